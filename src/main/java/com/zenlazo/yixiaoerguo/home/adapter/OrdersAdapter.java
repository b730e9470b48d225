/*
 * Drives a fixed five-row order confirmation list: address, courses with coupon and code rows,
 * service package, price breakdown and logistics choice, each with its own holder and layout.
 * Callers push data through the setters; most store it in adapter fields and call
 * notifyDataSetChanged, and the holders read those shared fields when bound. User actions go back
 * out through five listener interfaces. The package and logistics holders also write their choice
 * into adapter fields. The address, package, price and logistics rows collapse to zero size when
 * there is nothing to show, instead of being removed, so positions never shift.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.AddressEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.OrderOkEntity;
import com.zenlazo.yixiaoerguo.new_enum.LogisticPaymentType;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.RoundedCornersTransform;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created once in the constructor and reused for every row layout.
     */
    private LayoutInflater inflater = null;
    private Context context;
    private AddressEntity address;
    private OrderOkEntity.ServicePackBean servicePack;
    private PricePreviewEntity.SchoolInvitationBean schoolInvitation;
    /**
     * Starts as an empty list rather than null; replaced wholesale by setOrderData or
     * setPriceData.
     */
    private List<OrderOkEntity.CoursesBean> courses = new ArrayList<>();//课程信息
    /**
     * Null until setPriceData runs; while null or empty, the whole price row stays collapsed.
     */
    private List<PricePreviewEntity.DeductionsBean> deductions;//抵扣
    /**
     * Zero means no best-discount line; any other value is shown as a negative amount in the
     * coupon row.
     */
    private double bestDiscount;
    private boolean hasCoupons;
    private double totalPrice;
    private boolean codeVisible;
    /**
     * Read only when the logistics row binds; its setter does not notify.
     */
    private boolean logisticsVisible;
    private boolean couponVisible;
    /**
     * Shared by setPackageSelected and the package holder's tap toggle, so a rebind keeps the
     * user's last choice.
     */
    private boolean packageSelected;
    public OnAddressModifyListener addressListener; //地址 修改的监听
    public OnPackageSelectListener packageListener; //套餐选择
    public OnCouponClickListener couponListener; //优惠券
    public OnCodeClickListener codeListener;//专属码
    public OnLogisticTypeListener logisticListener;//物流选择
    //物流方式 默认为普通物流
    private int logisticType = LogisticPaymentType.COMMON.getType();


    /**
     * View types are one-based, one per row; getItemViewType maps position n to type n+1, so
     * position 0 is TYPE_ADDRESS and position 4 is TYPE_LOGISTICS.
     */
    private static final int TYPE_ADDRESS = 0x01; //地址
    private static final int TYPE_COURSE = 0x02; //课程信息
    private static final int TYPE_PACKAGE = 0x03; //套餐
    private static final int TYPE_PRICE = 0x04; //价格
    private static final int TYPE_LOGISTICS = 0x05;//物流方式


    /**
     * The inflater comes from this context, and the nested course and price lines inflate from it
     * too.
     */
    public OrdersAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 修改地址后数据会变化
     */
    public void setAddress(AddressEntity address) {
        // Notifying the whole set rebinds all five rows, not only the address row; each row
        // rereads its shared fields.
        this.address = address;
        notifyDataSetChanged();
    }


    /**
     * The visible flag controls the exclusive-code row and couponVisible the coupon row, both
     * inside the course row. A null address or servicePack collapses that row on the next bind.
     */
    public void setOrderData(List<OrderOkEntity.CoursesBean> courses, AddressEntity address, OrderOkEntity.ServicePackBean servicePack, boolean visible, boolean couponVisible) {
        this.courses = courses;
        this.address = address;
        this.servicePack = servicePack;
        this.codeVisible = visible;
        this.couponVisible = couponVisible;
        notifyDataSetChanged();
    }

    /**
     * Courses are replaced here too, so a price refresh also rebuilds the course list. A null or
     * empty deductions list hides the whole price row, total included.
     */
    public void setPriceData(List<OrderOkEntity.CoursesBean> courses, double price, List<PricePreviewEntity.DeductionsBean> deductions, PricePreviewEntity.SchoolInvitationBean invitation) {
        this.courses = courses;
        this.totalPrice = price;
        this.deductions = deductions;
        this.schoolInvitation = invitation;
        notifyDataSetChanged();
    }

    /**
     * Zero removes the best-discount amount and restores the coupon hint text on the next bind.
     */
    public void setBestDiscount(double bestDiscount) {
        this.bestDiscount = bestDiscount;
        notifyDataSetChanged();
    }

    public void setHasCoupons(boolean hasCoupons) {
        this.hasCoupons = hasCoupons;
        notifyDataSetChanged();
    }


    /**
     * Dispatches by holder class rather than by position; each bind method reads the adapter's
     * current fields, so any notify redraws from the latest data.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder1) {
            ((ViewHolder1) holder).bindAddress(address);
        } else if (holder instanceof ViewHolder2) {
            ((ViewHolder2) holder).bindCourses(courses);
        } else if (holder instanceof ViewHolder3) {
            ((ViewHolder3) holder).bindPackage(servicePack);
        } else if (holder instanceof ViewHolder4) {
            ((ViewHolder4) holder).bindPrice(totalPrice, deductions);
        } else if (holder instanceof ViewHolder5) {
            ((ViewHolder5) holder).bindLogistics(logisticsVisible);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type inflates its own layout against parent with attachToRoot false. This gives the
        // item root the RecyclerView.LayoutParams that setItemVisible later casts.
        if (viewType == TYPE_ADDRESS) {
            View view = inflater.inflate(R.layout.item_order_1, parent, false);
            return new ViewHolder1(view);
        } else if (viewType == TYPE_COURSE) {
            View view = inflater.inflate(R.layout.item_order_2, parent, false);
            return new ViewHolder2(view);
        } else if (viewType == TYPE_PACKAGE) {
            View view = inflater.inflate(R.layout.item_order_3, parent, false);
            return new ViewHolder3(view);
        } else if (viewType == TYPE_PRICE) {
            View view = inflater.inflate(R.layout.item_order_4, parent, false);
            return new ViewHolder4(view);
        } else if (viewType == TYPE_LOGISTICS) {
            View view = inflater.inflate(R.layout.item_order_5, parent, false);
            return new ViewHolder5(view);
        }
        return null;
    }

    public void setLogisticListener(OnLogisticTypeListener logisticListener) {
        this.logisticListener = logisticListener;
    }

    public void setCodeListener(OnCodeClickListener codeListener) {
        this.codeListener = codeListener;
    }

    public void setCouponListener(OnCouponClickListener couponListener) {
        this.couponListener = couponListener;
    }

    public void setPackageListener(OnPackageSelectListener packageListener) {
        this.packageListener = packageListener;
    }

    public void setAddressListener(OnAddressModifyListener addressListener) {
        this.addressListener = addressListener;
    }

    public void setPackageSelected(boolean packageSelected) {
        this.packageSelected = packageSelected;
        notifyDataSetChanged();
    }

    /**
     * Unlike the other data setters this does not notify, so the logistics row shows or hides only
     * at its next bind, for example after another setter's notifyDataSetChanged.
     */
    public void setLogisticsVisible(boolean logisticsVisible) {
        this.logisticsVisible = logisticsVisible;
    }


    /**
     * Hiding sets GONE and also shrinks the layout params to 0 by 0, because RecyclerView still
     * reserves the item slot. Showing restores WRAP_CONTENT height and MATCH_PARENT width. The
     * view must carry RecyclerView.LayoutParams, which holds for an item root inflated against the
     * RecyclerView.
     */
    public void setItemVisible(View view, boolean isVisible) {
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (isVisible) {
            param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            param.width = RecyclerView.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
            // Each visibility change is also reported to VdsAgent, as everywhere else in this
            // adapter.
            VdsAgent.onSetViewVisibility(view, View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(view, View.GONE);
            param.height = 0;
            param.width = 0;
        }
        // Reapplying the params requests a new layout so the size change takes effect.
        view.setLayoutParams(param);
    }


    @Override
    public int getItemCount() {
        // Always five rows; empty rows are collapsed by setItemVisible rather than dropped from
        // the count.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_ADDRESS;
        } else if (position == 1) {
            return TYPE_COURSE;
        } else if (position == 2) {
            return TYPE_PACKAGE;
        } else if (position == 3) {
            return TYPE_PRICE;
        } else if (position == 4) {
            return TYPE_LOGISTICS;
        }
        // Reached only for positions outside 0 to 4, which getItemCount never produces.
        return 0;
    }


    /**
     * Address row: shows name, phone and a composed address line, and forwards taps on the modify
     * control to addressListener.
     */
    final class ViewHolder1 extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        public ViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindAddress(AddressEntity address) {
            // A null address collapses the row. A non-null one re-expands it, since a recycled
            // holder may have been hidden earlier.
            if (address != null) {
                setItemVisible(itemView, true);
                tvName.setText(address.getUserName());
                tvPhone.setText(address.getUserTel());
                // Each non-empty part except the street address is followed by a space. For
                // example, province "P", city "C", an empty district and address "X" give "P C X",
                // while an empty street address would leave "P C ".
                String addressLabel = "";
                if (!TextUtils.isEmpty(address.getProvince())) {
                    //省内容
                    addressLabel = addressLabel.concat(address.getProvince() + " ");
                }
                if (!TextUtils.isEmpty(address.getCity())) {
                    addressLabel = addressLabel.concat(address.getCity() + " ");
                }
                if (!TextUtils.isEmpty(address.getDistrict())) {
                    addressLabel = addressLabel.concat(address.getDistrict() + " ");
                }
                if (!TextUtils.isEmpty(address.getAddress())) {
                    addressLabel = addressLabel.concat(address.getAddress());
                }

                tvAddress.setText(addressLabel);
            } else {
                setItemVisible(itemView, false);
            }
        }

        @OnClick(R.id.tvd_modify)
        public void onViewClicked(View view) {
            // addressListener is called without a null check, so it must be set before the user
            // can tap modify.
            if (view.getId() == R.id.tvd_modify) {
                addressListener.onAddressModify();
            }
        }
    }

    /**
     * Course row: lists each course with image and prices, and holds the coupon and exclusive-code
     * rows. Their content depends on hasCoupons, bestDiscount, couponVisible, codeVisible and
     * schoolInvitation.
     */
    final class ViewHolder2 extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_group)
        LinearLayout llGroup;
        @BindView(R.id.rl_coupon)
        RelativeLayout rlCoupon;
        @BindView(R.id.iv_go)
        ImageView ivGo;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_hint)
        TextView tvHint;
        @BindView(R.id.rl_code)
        RelativeLayout rlCode;
        @BindView(R.id.iv_go_1)
        ImageView ivGo1;
        @BindView(R.id.tv_price_1)
        TextView tvPrice1;
        @BindView(R.id.tv_hint_1)
        TextView tvHint1;

        public ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindCourses(List<OrderOkEntity.CoursesBean> courses) {
            // Only a non-empty list rebuilds the lines. Calling removeAllViews first keeps a
            // rebind from appending duplicates, while a null or empty list leaves any earlier
            // lines in place.
            if (courses != null && courses.size() > 0) {
                llGroup.removeAllViews();
                for (OrderOkEntity.CoursesBean model : courses) {
                    // Inflated with a null parent, so each course line gets its layout params from
                    // llGroup.addView.
                    View view = LayoutInflater.from(context).inflate(R.layout.item_order_course, null);
                    ImageView ivPicture = (ImageView) view.findViewById(R.id.iv_picture);
                    TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                    TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
                    TextView tvOldPrice = (TextView) view.findViewById(R.id.tv_old_price);
                    // A 5 dp corner radius, converted to pixels for the image transform.
                    RoundedCornersTransform transform = new RoundedCornersTransform(context, ViewUtils.dp2px(5.0F));
                    if (model.getImage() != null) {
                        ImageLoader.loadImage(model.getImage().getUrl() + "", ivPicture, transform);
                    } else {
                        ImageLoader.loadImage("", ivPicture, transform);
                    }

                    tvName.setText(model.getName() + "");
                    // The fullwidth currency sign is the first character, so the 0 to 1 span draws
                    // only it at 60% size. If formatPrice gave "99.00", the text would be "￥99.00"
                    // with a small "￥".
                    SpannableString span = new SpannableString("\uffe5" + PriceUtils.formatPrice(model.getSellingPrice()));
                    span.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvPrice.setText(span);

                    // The struck-through original price appears only when it is above the selling
                    // price; an equal or lower original price hides it.
                    if (model.getSellingPrice() < model.getOriginalPrice()) {
                        tvOldPrice.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(tvOldPrice, View.VISIBLE);
                        SpannableString content = new SpannableString("\uffe5" + PriceUtils.formatPrice(model.getOriginalPrice()));
                        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                        content.setSpan(strikethroughSpan, 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvOldPrice.setText(content);
                    } else {
                        tvOldPrice.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tvOldPrice, View.GONE);
                    }
                    llGroup.addView(view);
                }
            }

            // This block covers the case with no best discount, and the block below overrides it
            // when bestDiscount is non-zero. For example, with hasCoupons true and bestDiscount 0,
            // tvPrice is hidden and the choose-coupon text is set. With bestDiscount 8, the
            // best-plan-applied hint shows and tvPrice reads "-", then formatPrice(8), then the
            // yuan character.
            if (hasCoupons) {
                tvPrice.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvPrice, View.GONE);
                tvHint.setText("选择优惠券");
            } else {
                tvHint.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvHint, View.VISIBLE);
                tvHint.setText("暂无优惠券");
                tvPrice.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvPrice, View.GONE);
            }

            //判断最优惠方案
            if (bestDiscount != 0D) {
                // Any non-zero bestDiscount takes this branch, a negative one included.
                tvHint.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvHint, View.VISIBLE);
                tvHint.setText("已使用最优惠方案");
                tvPrice.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvPrice, View.VISIBLE);
                tvPrice.setText("-" + PriceUtils.formatPrice(bestDiscount) + "元");
            } else {
                if (hasCoupons) {
                    tvHint.setText("选择优惠券");
                } else {
                    tvHint.setText("暂无优惠券");
                }
            }

            if (couponVisible) {
                rlCoupon.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlCoupon, View.VISIBLE);
            } else {
                rlCoupon.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlCoupon, View.GONE);
            }

            // A new listener replaces the previous one on every bind. couponListener is called
            // without a null check, so it must be set before the row can be tapped.
            rlCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    couponListener.onCouponClick();
                }
            });

            if (codeVisible) {
                rlCode.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlCode, View.VISIBLE);
            } else {
                rlCode.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlCode, View.GONE);
            }
            // A non-null invitation shows its deduction in place of the enter-code prompt.
            // codeVisible only decides whether rlCode is shown at all.
            if (schoolInvitation != null) {
                tvHint1.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvHint1, View.GONE);
                tvPrice1.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvPrice1, View.VISIBLE);
                tvPrice1.setText("-" + PriceUtils.formatPrice(schoolInvitation.getDeduction()) + "元");

            } else {
                tvHint1.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvHint1, View.VISIBLE);
                tvHint1.setText("请输入专属码");
                tvPrice1.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvPrice1, View.GONE);
            }
            // As with the coupon row, codeListener must be set before this row can be tapped.
            rlCode.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    codeListener.onCodeClick();
                }
            });
        }
    }

    /**
     * Package row: shows the service package with its price and two numbered clauses, and toggles
     * selection on tap.
     */
    final class ViewHolder3 extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_package)
        LinearLayout rlPackage;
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

        public ViewHolder3(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        public void bindPackage(OrderOkEntity.ServicePackBean servicePack) {
            if (servicePack != null) {
                setItemVisible(itemView, true);
                // The check mark follows the adapter's packageSelected, so a selection made by
                // tapping survives a rebind.
                if (packageSelected) {
                    ivSelectPackage.setSelected(true);
                } else {
                    ivSelectPackage.setSelected(false);
                }
                SpannableString span = new SpannableString("\uffe5" + PriceUtils.formatPrice(servicePack.getPrice()));
                span.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPackagePrice.setText(span);
                tvTitle.setText(servicePack.getName() + "");
                tvdClause1.setText("1、" + servicePack.getClause());
                // The second clause is "2、" followed by the package course name; without a course
                // it stays just "2、".
                String tempContent = "2、";
                if (servicePack.getCourse() != null) {
                    tempContent = tempContent.concat(servicePack.getCourse().getName() + "");
                } else {
                    tempContent = tempContent.concat("");
                }
                tvdClause2.setText(tempContent);
            } else {
                setItemVisible(itemView, false);
            }
        }


        @OnClick(R.id.ll_package)
        public void onViewClicked(View view) {
            if (view.getId() == R.id.ll_package) {
                // The current check state of the image, not packageSelected, decides the toggle.
                // Both are set to the new value and the listener receives it. No notify is issued,
                // so only this row changes.
                if (ivSelectPackage.isSelected()) {
                    ivSelectPackage.setSelected(false);
                    packageSelected = false;
                    packageListener.onPackageSelected(packageSelected);
                } else {
                    ivSelectPackage.setSelected(true);
                    packageSelected = true;
                    packageListener.onPackageSelected(packageSelected);
                }
            }
        }
    }

    /**
     * Price row: shows the total and one line per deduction, and is hidden when there are no
     * deductions.
     */
    final class ViewHolder4 extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_price_total)
        TextView tvPriceTotal;
        @BindView(R.id.ll_group)
        LinearLayout llGroup;

        public ViewHolder4(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindPrice(double p, List<PricePreviewEntity.DeductionsBean> deductions) {
            if (deductions != null && deductions.size() > 0) {
                setItemVisible(itemView, true);
                // Old deduction lines are removed before rebuilding, so each rebind shows only the
                // current list.
                llGroup.removeAllViews();
                SpannableString span = new SpannableString("\uffe5" + PriceUtils.formatPrice(p));
                span.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPriceTotal.setText(span);

                for (PricePreviewEntity.DeductionsBean bean : deductions) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_order_price, null);
                    TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                    TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
                    tvName.setText(bean.getName());

                    // Here the prefix is a minus plus the currency sign, so the small-size span
                    // covers the first two characters.
                    SpannableString spanPrice = new SpannableString("-\uffe5" + PriceUtils.formatPrice(bean.getValue()));
                    spanPrice.setSpan(new RelativeSizeSpan(0.6f), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvPrice.setText(spanPrice);
                    llGroup.addView(view);
                }
            } else {
                setItemVisible(itemView, false);
            }
        }
    }

    /**
     * Logistics row: a radio group choosing between the COMMON and SF logistic types, reported
     * through logisticListener.
     */
    class ViewHolder5 extends RecyclerView.ViewHolder {
        @BindView(R.id.rgLogistics)
        RadioGroup rgLogistics;
        @BindView(R.id.logisticsContainer)
        View logisticsContainer;

        public ViewHolder5(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindLogistics(boolean isVisible) {
            if (isVisible) {
                setItemVisible(itemView, true);
                // Gives the container a white background with a 10.0 corner radius through
                // ViewUtils.setRoundBackground.
                ViewUtils.setRoundBackground(logisticsContainer, "#ffffff", 10.0F);
                // 默认普通物流
                rgLogistics.check(R.id.rbCommonLogistics);
                // check() runs before the new listener is set. On a rebind the previous listener
                // is still attached, so going from SF back to common reports COMMON to
                // logisticListener; on the first bind nothing is reported. Every bind therefore
                // resets the choice to common.
                logisticType = LogisticPaymentType.COMMON.getType();

                rgLogistics.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    @Instrumented
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        VdsAgent.onCheckedChanged(this, group, checkedId);
                        // Ids other than the two radio buttons leave logisticType unchanged but
                        // still report it.
                        switch (checkedId) {
                            case R.id.rbCommonLogistics: {
                                //普通物流
                                logisticType = LogisticPaymentType.COMMON.getType();
                                break;
                            }

                            case R.id.rbSfLogistics: {
                                //顺丰物流
                                logisticType = LogisticPaymentType.SF.getType();
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                        // Unlike the other listeners this one is null-checked, so the row works
                        // without a listener set.
                        if (logisticListener != null)
                            logisticListener.onLogisticTypeChanged(logisticType);
                    }
                });
            } else {
                setItemVisible(itemView, false);
            }
        }
    }

    /**
     * Called when the user taps the address modify control.
     */
    public interface OnAddressModifyListener {
        void onAddressModify();
    }

    public interface OnCouponClickListener {
        void onCouponClick();
    }

    public interface OnCodeClickListener {
        void onCodeClick();
    }

    /**
     * Receives the package's new selected state after each tap.
     */
    public interface OnPackageSelectListener {
        void onPackageSelected(boolean clicked);
    }

    /**
     * Receives the getType value of LogisticPaymentType COMMON or SF, or the previous value for
     * any other checked id.
     */
    public interface OnLogisticTypeListener {
        void onLogisticTypeChanged(int type);
    }
}
