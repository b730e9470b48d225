/*
 * Shows a sale list of course groups followed by one footer for a service package, and reports
 * course and package taps to an OnSelectListener. updateData supplies both the group list and the
 * package, then redraws everything. Each group row inflates one sub-view per course showing name,
 * class hours, teachers, price and selection mark. The footer shows the package, or collapses to
 * nothing when there is none. The footer's package choice is kept in packageSelected and sent with
 * each later course tap, so setListener must be called before any tap.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.home.moudle.SaleDescEntity;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;

import java.util.ArrayList;
import java.util.List;

public class SaleDescAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount works before updateData; updateData must not pass null.
     */
    private List<SaleDescEntity.CourseClassificationsBean> classifications;
    private SaleDescEntity.ServicePackBean servicePack;
    private final LayoutInflater inflater;
    private Context context;
    public OnSelectListener listener;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * The number of footer rows. It is fixed at 1, so the footer row exists even when servicePack
     * is null, in which case it is collapsed.
     */
    private int hasFooter = 1;
    /**
     * Shared by both holder types: the footer's tap writes it and course taps read it.
     */
    private boolean packageSelected;

    public SaleDescAdapter(Context context) {
        classifications = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void updateData(List<SaleDescEntity.CourseClassificationsBean> list,
                           SaleDescEntity.ServicePackBean beans) {
        // The list is kept by reference, not copied, so later changes the caller makes to it show
        // up on the next bind.
        classifications = list;
        servicePack = beans;
        notifyDataSetChanged();
    }

    public void setListener(OnSelectListener l) {
        this.listener = l;
    }

    /**
     * Hiding marks the row GONE and shrinks its RecyclerView layout params to 0 by 0, so it takes
     * no space. Showing restores full width and wrapped height. VdsAgent is told of each
     * visibility change.
     */
    public void setItemVisible(View view, boolean visible) {
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (visible) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view, View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(view, View.GONE);
            param.height = 0;
            param.width = 0;
        }
        view.setLayoutParams(param);
    }

    @Override
    public int getItemCount() {
        // With three groups this is 4: positions 0 to 2 are groups and position 3 is the footer.
        return classifications.size() + hasFooter;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the group count is the footer while hasFooter is non-zero.
        if (hasFooter != 0 && position >= classifications.size()) {
            //最后一个item设置为FooterView
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer always binds from the current servicePack, null included, so its visibility
        // is set again on each bind.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(position);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindPackage(servicePack);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_sale_group, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        } else if (viewType == TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.footer_simple_timetable, parent, false);
            FooterViewHolder holder = new FooterViewHolder(view);
            return holder;
        }

        return null;
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_group)
        LinearLayout llGroup;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            if (classifications.get(position) == null) {
                return;
            }
            // Course sub-views are rebuilt from scratch on each bind, so the ones left from a
            // recycled row are removed first.
            llGroup.removeAllViews();
            SaleDescEntity.CourseClassificationsBean item = classifications.get(position);
            tvTitle.setText(item.getMainTitle());

            List<SaleDescEntity.CourseClassificationsBean.CoursesBean> list = item.getCourses();
            for (int i = 0; i < list.size(); i++) {
                SaleDescEntity.CourseClassificationsBean.CoursesBean bean = list.get(i);
                if (bean == null) {
                    continue;
                }
                // Inflated with no parent, so the XML root's layout params are not applied;
                // llGroup gives it default ones when it is added.
                View view = inflater.inflate(R.layout.item_sale_desc, null);
                LinearLayout rootView = view.findViewById(R.id.ll_root);
                ImageView ivSelectCourse = view.findViewById(R.id.iv_select_course);
                TextView tvCoursePrice = view.findViewById(R.id.tv_course_price);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                TextView tvContent = view.findViewById(R.id.tv_content);

                // The tag holds the course's index within this group and is read back as an
                // Integer when the course is tapped.
                view.setTag(i);
                tvTitle.setText("" + bean.getName());
                List<SaleDescEntity.CourseClassificationsBean.CoursesBean.TeachersBean> teachers = bean.getTeachers();
                String teacherStr = "";
                // Each teacher name is followed by one space, so two teachers give "A B " with a
                // trailing space.
                if (teachers != null && teachers.size() > 0) {
                    for (SaleDescEntity.CourseClassificationsBean.CoursesBean.TeachersBean teacher : teachers) {
                        teacherStr += teacher.getName() + " ";
                    }
                }
                // The line shows the formatted class hours, a fixed label, a bar, then the teacher
                // names.
                String content = PriceUtils.formatDecimal(bean.getClassHour()) + "课时 | " + teacherStr;
                tvContent.setText("" + content);

                SpannableString price = new SpannableString("\uffe5" + PriceUtils.formatPrice(bean.getSellingPrice()));
                // RelativeSizeSpan 0.6 shrinks only the leading sign character to 60% of the text
                // size; the digits keep full size.
                price.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvCoursePrice.setText(price);

                // The mark follows bean.isSelect() at bind time; the tap handler below does not
                // toggle it.
                ivSelectCourse.setSelected(bean.isSelect());
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Reports the group position, the course index from the tag and the
                        // current package choice. listener must be non-null by now.
                        listener.onCourseSelected(position, (Integer) rootView.getTag(), packageSelected);
                    }
                });

                llGroup.addView(view);
            }

        }
    }

    final class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select_package)
        ImageView ivSelectPackage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tvd_clause_1)
        TextViewDrawable tvdClause1;
        @BindView(R.id.tvd_clause_2)
        TextViewDrawable tvdClause2;
        @BindView(R.id.tv_package_price)
        TextView tvPackagePrice;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindPackage(SaleDescEntity.ServicePackBean bean) {
            // A null package hides the footer instead of removing the row, which keeps the fixed
            // footer slot counted in getItemCount valid.
            if (bean != null) {
                setItemVisible(itemView, true);
                SpannableString string = new SpannableString("\uffe5" + PriceUtils.formatPrice(bean.getPrice()));
                string.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPackagePrice.setText(string);
                tvTitle.setText("" + bean.getName());
                tvdClause1.setText("1、" + bean.getClause());
                String course = "";
                if (bean.getCourse() != null) {
                    course = "" + bean.getCourse().getName();
                }
                tvdClause2.setText("2、" + course);
            } else {
                setItemVisible(itemView, false);
            }
        }

        @OnClick({R.id.ll_package})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.ll_package:
                    // Toggles the mark from its own current state, then stores the new state in
                    // packageSelected before telling the listener, so the next course tap carries
                    // it.
                    if (ivSelectPackage.isSelected()) {
                        ivSelectPackage.setSelected(false);
                        packageSelected = false;
                        listener.onPackageSelected(packageSelected);
                    } else {
                        ivSelectPackage.setSelected(true);
                        packageSelected = true;
                        listener.onPackageSelected(packageSelected);
                    }
                    break;
            }
        }
    }

    public interface OnSelectListener {
        /**
         * groupPosition is the adapter position of the group row; coursePosition is the course's
         * index inside that group.
         */
        void onCourseSelected(int groupPosition, int coursePosition, boolean isPackageSelected);

        void onPackageSelected(boolean isPackageSelected);
    }
}
