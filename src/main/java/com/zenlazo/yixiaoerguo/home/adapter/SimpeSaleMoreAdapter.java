/*
 * Lists group-enrolment rules on a course detail screen, one item_joint_rule row per
 * JointGroupRuleBean.GroupRulesBean. Each bind fills the explanation, a selling price with a small
 * currency sign, and the total amount struck through. It also titles the row from the course count
 * and rebuilds a strip of course cards separated by plus icons. The sign-up button checks a login
 * flag in SpUtil, then sends the rule's course ids through SignedGetApi.loadSignedGet, and on its
 * callback opens OrdersActivity with those ids, the rule id and the joint id. Every click path
 * casts context to NewCourseDetailActivity, so the adapter must be created with that activity as
 * its context.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.PriceUtil;
import com.zenlazo.yixiaoerguo.utils.RoundedCornersTransform;
import com.zenlazo.yixiaoerguo.utils.ScreenUtil;
import com.zenlazo.yixiaoerguo.utils.SpUtil;
import com.zenlazo.yixiaoerguo.utils.ToastUtil;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.ad.repo.SignedGetApi;
import com.zenlazo.yixiaoerguo.home.activity.NewCourseDetailActivity;
import com.zenlazo.yixiaoerguo.home.activity.OrdersActivity;
import com.zenlazo.yixiaoerguo.home.moudle.JointGroupRuleBean;
import com.zenlazo.yixiaoerguo.mine.activity.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SimpeSaleMoreAdapter extends BaseRecyclerAdapter<JointGroupRuleBean.GroupRulesBean> {
    /**
     * Built once from the adapter's context; used only to create row holders.
     */
    private LayoutInflater inflater;

    public SimpeSaleMoreAdapter(Context context, List<JointGroupRuleBean.GroupRulesBean> data) {
        super(context, data);
        inflater = LayoutInflater.from(this.context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_joint_rule, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of other types are ignored.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindData(position);
        }
    }

    /**
     * A non-static inner class, so it can reach the adapter's data and context.
     */
    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;
        @BindView(R.id.ll_group)
        LinearLayout llGroup;
        @BindView(R.id.tv_selling_price)
        TextView tvSellingPrice;
        @BindView(R.id.tv_original_price)
        TextView tvOriginalPrice;
        @BindView(R.id.tv_go)
        TextView tvGo;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position) {
            // The position must be a valid index into data, or get throws.
            if (data.get(position) != null) {
                final JointGroupRuleBean.GroupRulesBean groupRulesBean = data.get(position);
                if (groupRulesBean != null) {
                    // Prefixing "" makes a null explanation show as "null" rather than passing
                    // null to setText.
                    tvDescribe.setText("" + groupRulesBean.getExplain());

                    //课程的实际售价
                    SpannableString sellingPrice = new SpannableString("\uffe5" + PriceUtil.formatPrice(groupRulesBean.getActualAmount()));
                    // Span range 0 to 1 covers only the currency sign at the start, drawing it at
                    // 60% size.
                    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
                    sellingPrice.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvSellingPrice.setText(sellingPrice);
                    //课程的原价
                    tvOriginalPrice.setVisibility(View.VISIBLE);
                    SpannableString original_price = new SpannableString("\uffe5" + PriceUtil.formatPrice(groupRulesBean.getTotalAmount()));
                    // A single strikethrough spans the whole string, from 0 to its length, sign
                    // included.
                    StrikethroughSpan span = new StrikethroughSpan();
                    //所有文字加入删除线
                    original_price.setSpan(span, 0, original_price.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvOriginalPrice.setText(original_price);


                    //报名
                    tvGo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps that isFastClick reports as too quick are dropped, so one press
                            // cannot start two requests.
                            if (ScreenUtil.isFastClick()) {
                                return;
                            }
                            // The stored value is read with default 0 and cast to int, so it must
                            // be stored as an Integer; only the value 2 counts as logged in.
                            int isLogin = (int) SpUtil.get(ScApplication.getContext(), "isLogin", 0);
                            if (isLogin != 2) {
                                Bundle bundle = new Bundle();
                                // The login screen receives a "from" extra with the value
                                // CourseDetailActivity.
                                bundle.putString("from", "CourseDetailActivity");
                                ((NewCourseDetailActivity) context).navigateToWithBundle(LoginActivity.class, bundle);
                            } else {
                                List<JointGroupRuleBean.GroupRulesBean.CoursesBean> coursesBeans =
                                        groupRulesBean.getCourses();
                                // With a null course list, a logged-in tap does nothing.
                                if (coursesBeans != null) {
                                    final ArrayList<String> courseIds = new ArrayList<>();
                                    // Ids are collected in list order; null entries are skipped
                                    // and duplicates are kept.
                                    for (int i = 0; i < coursesBeans.size(); i++) {
                                        JointGroupRuleBean.GroupRulesBean.CoursesBean coursesBean = coursesBeans.get(i);
                                        if (coursesBean != null) {
                                            courseIds.add(coursesBean.getId());
                                        }
                                    }
                                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                                    // The request parameters hold the id list under the key
                                    // courseIds.
                                    stringObjectHashMap.put("courseIds", courseIds);

                                    // The callback's entity is not inspected; any onLoaded call
                                    // leads to the order step below.
                                    SignedGetApi.loadSignedGet((NewCourseDetailActivity) context, stringObjectHashMap, new
                                            SignedGetApi.SignedGetCallback() {
                                                @Override
                                                public void onLoaded(BaseEntity<Object> objectBaseEntity) {
                                                    //跳转到订单页面
                                                    Bundle bundle = new Bundle();
                                                    // The order screen gets type 2, the same course ids
                                                    // that were sent, and this rule's id.
                                                    bundle.putInt("type", 2);
                                                    bundle.putStringArrayList("courseIds", courseIds);
                                                    bundle.putString("groupRuleId", groupRulesBean.getId());
                                                    // Navigation happens only when the rule has a joint;
                                                    // otherwise a toast is shown and the user stays on
                                                    // this screen.
                                                    if (groupRulesBean.getJoint() != null) {
                                                        bundle.putString("jointId", groupRulesBean.getJoint().getId());
                                                        ((NewCourseDetailActivity) context).navigateToWithBundle(OrdersActivity.class,
                                                                bundle);
                                                    } else {
                                                        ToastUtil.show("joinId不能为空");
                                                    }

                                                }
                                            });
                                }
                            }


                        }
                    });
                    //课程列表
                    final List<JointGroupRuleBean.GroupRulesBean.CoursesBean> coursesBeans = groupRulesBean.getCourses();
                    // Clearing first is needed because the holder is reused; without it, cards
                    // from earlier bindings would pile up.
                    llGroup.removeAllViews();
                    if (coursesBeans != null && coursesBeans.size() > 0) {
                        // The title is the formatted course count followed by a fixed suffix, e.g.
                        // three courses give formatCount(3) plus that suffix; null entries still
                        // count toward the size.
                        tvName.setText(PriceUtil.formatCount(coursesBeans.size()) + "科联报");
                        // This local inflater, taken from the adapter context, shadows the
                        // adapter's field of the same name.
                        LayoutInflater inflater = LayoutInflater.from(context);
                        for (int i = 0; i < coursesBeans.size(); i++) {
                            final JointGroupRuleBean.GroupRulesBean.CoursesBean coursesBean = coursesBeans.get(i);
                            //添加一个课程
                            if (coursesBean != null) {
                                // Inflated with no parent, so the card's XML root layout params
                                // are dropped and llGroup supplies defaults in addView.
                                View view = inflater.inflate(R.layout.item_union_enroll_2, null);
                                ImageView imageView = view.findViewById(R.id.iv_image);
                                // Rounds all four corners of the course image by 5dp.
                                RoundedCornersTransform transform = new RoundedCornersTransform(context,
                                        ScreenUtil.dp2px(5f));
                                transform.setCorners(true, true, true, true);
                                // A course without an image object still goes through the loader
                                // with the same rounded transform.
                                if (coursesBean.getImage() != null) {
                                    ImageLoader.load("" + coursesBean.getImage().getUrl(), imageView,
                                            transform);
                                } else {
                                    ImageLoader.load("", imageView,
                                            transform);

                                }
                                ((TextView) view.findViewById(R.id.tv_name)).setText("" + coursesBean.getName());
                                // Tapping a card opens a new NewCourseDetailActivity for that
                                // course id, again ignoring too-fast taps.
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!ScreenUtil.isFastClick()) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("courseId", coursesBean.getId());
                                            ((NewCourseDetailActivity) context).navigateToWithBundle(NewCourseDetailActivity.class, bundle);
                                        }
                                    }
                                });
                                llGroup.addView(view);
                                //添加"+"号 最后一个不加
                                if (i < coursesBeans.size() - 1) {
                                    ImageView separator = new ImageView(context);
                                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup
                                            .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // The plus gets 10dp of margin on its left, right and bottom
                                    // and none on top.
                                    lp.setMargins(ScreenUtil.dp2px(10f), 0, ScreenUtil.dp2px(10f), ScreenUtil.dp2px(10f));
                                    separator.setLayoutParams(lp);
                                    separator.setImageResource(R.mipmap.icon_add);
                                    llGroup.addView(separator);
                                }
                            }
                        }
                    } else {
                        // An empty or null course list clears the title and leaves the strip empty
                        // after the removeAllViews above.
                        tvName.setText("");
                    }
                }
            }


        }
    }
}
