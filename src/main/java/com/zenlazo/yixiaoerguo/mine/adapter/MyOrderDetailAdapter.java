/*
 * Shows one order's details as a RecyclerView list with four rows, always in the same order:
 * course items with the order status, service packets, the delivery address and price deductions.
 * The host passes everything in through setOrderData, which stores the order entity, a key-value
 * map of order fields and the section lists, then redraws every row. Each ViewHolder reads these
 * shared fields when it is bound and collapses its row when its section has no data. For orders
 * awaiting payment or group completion, the first row starts an ExpireCountDownTimer that rewrites
 * the status text every second and reopens the detail screen when it runs out. Taps go out through
 * the three listener fields, which the host must set beforehand.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.mine.activity.MyOrderDetailActivity;
import com.zenlazo.yixiaoerguo.mine.moudle.AddressEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.OrderDetailEntity;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity;
import com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.adapter.ClickCallback;
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ServicePacket;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.RoundedCornersTransform;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MyOrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View-type codes: getItemViewType maps the four fixed positions onto them, and
     * onCreateViewHolder inflates one layout per code.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_ADDRESS = 2;
    private static final int TYPE_SERVICE_PACKET = 3;
    private static final int TYPE_DEDUCTION = 4;
    /**
     * The holders call these listeners without null checks, so each must be set before its control
     * can be tapped: modifyListener by the address edit icon, jointSaleListener by a service
     * packet's clause link, actionListener by the two pay-panel buttons.
     */
    public ModifyListener modifyListener;
    public ClickCallback jointSaleListener;
    public OrderActionListener actionListener;
    private LayoutInflater inflater = null;
    /**
     * setOrderData replaces this empty default with the caller's own list reference.
     */
    private List<OrderDetailEntity.ItemsBean> items = new ArrayList<>();
    /**
     * Final and never null; setOrderData clears it and copies the incoming entries, so later adds
     * or removes on the caller's list are not seen until the next setOrderData.
     */
    private final List<ServicePacket> servicePackets = new ArrayList<>();
    private AddressEntity address;
    private List<OrderDetailEntity.DeductionsBean> deductions;
    private OrderDetailEntity.ServicePackBean servicePack;
    private Context context;
    /**
     * Order fields are read from this map with casts: "status" as Integer, "id" and "tradeId" as
     * String, "expireAfterSeconds" and "create" as Long where cast with (long), "totalAmount" as
     * Double. A value of another type makes that cast throw ClassCastException.
     */
    private HashMap<String, Object> orderData;

    private OrderDetailEntity orderEntity;


    /**
     * The context must be a BaseActivity, because course taps and the countdown's expiry cast it
     * to open screens.
     */
    public MyOrderDetailAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Last status read from orderData, written by isAnotherPayShown and bindItems; onTick reads it
     * to choose its suffix, so a running timer uses whichever status was bound most recently.
     */
    private int orderStatus;

    /**
     * Stores every section's data and redraws all four rows at once; ViewHolder4 and the
     * countdown's onFinish read orderData without a null check, so it must be supplied here before
     * those run.
     */
    public void setOrderData(OrderDetailEntity orderEntity, HashMap<String, Object> orderData, List<OrderDetailEntity.ItemsBean> items, AddressEntity address, List<ServicePacket> servicePackets, List<OrderDetailEntity.DeductionsBean> deductions) {
        this.orderEntity = orderEntity;
        this.orderData = orderData;
        this.items = items;
        this.address = address;
        this.servicePackets.clear();
        this.servicePackets.addAll(servicePackets);
        this.deductions = deductions;

        notifyDataSetChanged();
    }


    /**
     * At most one timer runs through this field; bindItems cancels any existing timer before it
     * starts a new one.
     */
    private ExpireCountDownTimer countDownTimer;

    /**
     * Calling it again when no timer is held does nothing, because the field is nulled after
     * cancel.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void setActionListener(OrderActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setJointSaleListener(ClickCallback callback) {
        jointSaleListener = callback;
    }

    /**
     * 文本倒计时类
     */
    public class ExpireCountDownTimer extends CountDownTimer {

        /**
         * Target for the formatted remaining time; only the three-argument constructor sets it.
         */
        private TextView countDownView;

        public ExpireCountDownTimer(long millisInFuture, long interval, TextView countDownView) {
            super(millisInFuture, interval);
            this.countDownView = countDownView;
        }

        public ExpireCountDownTimer(long millisInFuture, long interval) {
            super(millisInFuture, interval);
        }

        /**
         * On expiry, reopens the detail screen for the same order with no transition animation. It
         * passes the String under "id" and the Integer under "status_order" in the bundle.
         */
        @Override
        public void onFinish() {
            countDownTimer.cancel();

            Bundle bundle = new Bundle();
            bundle.putString("orderId", (String) orderData.get("id"));
            bundle.putInt("status_order", (Integer) orderData.get("status_order"));
            ((BaseActivity) context).navigateToWithBundle(MyOrderDetailActivity.class, bundle);
            ((BaseActivity) context).overridePendingTransition(0, 0);
        }

        //(millisUntilFinished)剩余时间 毫秒
        @Override
        public void onTick(long millisUntilFinished) {
            //因为是毫秒级的 除1000
            String dateTimes = DateUtils2.formatDuration(millisUntilFinished / 1000);
            // Splits the formatted duration at its four unit markers; each part is the text
            // between two markers, so if formatDuration leaves out a marker, indexOf returns -1
            // and substring throws.
            int first = dateTimes.indexOf("天");
            int second = dateTimes.indexOf("时");
            int third = dateTimes.indexOf("分");
            int fourd = dateTimes.indexOf("秒");
            String day = dateTimes.substring(0, first);
            String hour = dateTimes.substring(first + 1, second);
            // Days are folded into the hour count so the display has no day part: for a text of
            // "1天2时3分4秒", day is 1 and hour is 2, so hourI is 1*24+2 = 26 and the view shows "26:
            // 3: 4" plus the suffix. The minute and second parts keep their text as is.
            int hourI = Integer.parseInt(day) * 24 + Integer.parseInt(hour);
            String hour2 = "" + hourI;//小时
            String minute = dateTimes.substring(second + 1, third);//分钟
            String second2 = dateTimes.substring(third + 1, fourd);//秒

            // Status 1 gets the auto-cancel suffix and status 2 the group-closing suffix; any
            // other status leaves the text as it was.
            if (orderStatus == 1) {
                countDownView.setText(hour2 + ": " + minute + ": " + second2 + "后自动取消");
            } else if (orderStatus == 2) {
                countDownView.setText(hour2 + ": " + minute + ": " + second2 + "后拼团关闭");
            }

        }
    }

    public void setModifyListener(ModifyListener modifyListener) {
        this.modifyListener = modifyListener;
    }

    /**
     * Hiding sets GONE and also shrinks the row's layout size to zero. The item count stays at
     * four, so a section with no data keeps its slot, and the zero size collapses that slot.
     * Showing restores full width and wrapped height. The cast requires the view to be a
     * RecyclerView row root.
     */
    public void setItemVisible(View item, boolean isVisible) {
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) item.getLayoutParams();
        if (isVisible) {
            param.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            param.width = LinearLayout.LayoutParams.MATCH_PARENT;
            item.setVisibility(View.VISIBLE);
        } else {
            item.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        item.setLayoutParams(param);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, not on position; each holder reads the adapter's
        // current fields, so one setOrderData call refreshes every section.
        if (holder instanceof ViewHolder1) {
            ((ViewHolder1) holder).bindItems(items);
        } else if (holder instanceof ViewHolder2) {
            ((ViewHolder2) holder).bindAddress(address);
        } else if (holder instanceof ViewHolder3) {
            ((ViewHolder3) holder).bindServicePackets(servicePackets);
        } else if (holder instanceof ViewHolder4) {
            ((ViewHolder4) holder).bindDeductions(deductions);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each code gets its own layout; getItemViewType returns only codes 1 to 4 for the four
        // positions.
        if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_myorder_1, parent, false);
            return new ViewHolder1(view);
        } else if (viewType == TYPE_ADDRESS) {
            View view = inflater.inflate(R.layout.item_myorder_2, parent, false);
            return new ViewHolder2(view);
        } else if (viewType == TYPE_SERVICE_PACKET) {
            View view = inflater.inflate(R.layout.item_my_order_service_packet, parent, false);
            return new ViewHolder3(view);
        } else if (viewType == TYPE_DEDUCTION) {
            View view = inflater.inflate(R.layout.item_myorder_4, parent, false);
            return new ViewHolder4(view);
        }
        return null;

    }

    @Override
    public int getItemCount() {
        // There are always four rows, one per section, whether or not a section has data; empty
        // sections are collapsed by setItemVisible rather than removed.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Display order is items, service packets, address, deductions; the codes do not follow
        // position order, so position 1 maps to code 3 and position 2 to code 2.
        if (position == 0) {
            return TYPE_ITEM;
        } else if (position == 1) {
            return TYPE_SERVICE_PACKET;
        } else if (position == 2) {
            return TYPE_ADDRESS;
        } else if (position == 3) {
            return TYPE_DEDUCTION;
        }
        return 0;
    }

    /**
     * Raised when the address edit icon is tapped.
     */
    public interface ModifyListener {

        void onModify();
    }

    /**
     * Raised by the pay panel: onQueryAnotherPay receives the order "id", and onShareWx receives
     * the "cash" amount and the same id.
     */
    public interface OrderActionListener {

        void onQueryAnotherPay(String orderId);

        void onShareWx(Number orderPaidAmount, String orderId);
    }

    /**
     * First row: the course list, the status icon with text or countdown, the trade id with a copy
     * action, creation time, payment and order type names, and the optional pay panel.
     */
    final class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_order_type)
        ImageView ivOrderType;
        @BindView(R.id.tv_order_des)
        TextView tvOrderDes;
        @BindView(R.id.ll_group)
        LinearLayout llGroup;
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_copy)
        TextView tvCopy;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_pay_type)
        TextView tvPayType;

        @BindView(R.id.tv_order_type)
        TextView tvOrderType;

        //代付款
        @BindView(R.id.llAnotherPayTopContainer)
        LinearLayout llAnotherPayTopContainer;
        @BindView(R.id.llAnotherPayBottomContainer)
        LinearLayout llAnotherPayBottomContainer;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvQueryAnotherPay)
        TextView tvQueryAnotherPay;
        @BindView(R.id.tvShareWx)
        TextView tvShareWx;

        public ViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills one inflated course row: an image with 5dp rounded corners, the title, and a date
         * range plus class hours when both timestamps are non-zero. The price is shown with its
         * digits enlarged 1.4 times while the leading ￥ keeps its size, and isReal decides whether
         * the price block shows. Tapping the row opens the course detail screen for courseId,
         * unless ViewUtils.isFastClick reports a repeat tap.
         */
        private void bindCourseItem(View wrapContainer,
                                    ImageView imageView,
                                    TextView courseTitle,
                                    TextView playBackExpired,
                                    TextView price,
                                    LinearLayout priceContainer,
                                    boolean isReal,
                                    String courseUrl,
                                    String name,
                                    long startTime,
                                    long expiredTime,
                                    double classHour,
                                    double totalAmount,
                                    String courseId) {
            //课程图片
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, ViewUtils.dp2px(5f));
            // A null URL is passed on as an empty string, so the loader always receives a non-null
            // string.
            if (courseUrl != null) {
                ImageLoader.loadImage("" + courseUrl, imageView, roundedCornersTransform);
            } else {
                ImageLoader.loadImage("", imageView, roundedCornersTransform);
            }
            //课程标题
            courseTitle.setText(name);
            // A zero in either timestamp means there is no validity period, so the line is hidden;
            // for example, startTime 0 with any expiredTime still hides it.
            if (startTime != 0 && expiredTime != 0) {
                playBackExpired.setVisibility(View.VISIBLE);
                String intervalStr = PriceUtils.joinDateRangeTilde(DateUtils2.formatTimestamp(startTime, "yyyy-MM-dd HH:mm:ss"), DateUtils2.formatTimestamp(expiredTime, "yyyy-MM-dd HH:mm:ss"));
                playBackExpired.setText(intervalStr + " " + PriceUtils.trimTrailingZeros(classHour) + "课时");
            } else {
                playBackExpired.setVisibility(View.GONE);
            }

            SpannableString spannableString = new SpannableString("￥" + PriceUtils.formatMoney(totalAmount));
            // The span starts at index 1 to skip the ￥; for a six-character text it covers indices
            // 1 to 6, enlarging the five amount characters.
            spannableString.setSpan(new RelativeSizeSpan(1.4f), 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            price.setText(spannableString);

            if (isReal) {
                priceContainer.setVisibility(View.VISIBLE);
            } else {
                priceContainer.setVisibility(View.GONE);
            }

            wrapContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ViewUtils.isFastClick()) {
                        CourseDetailActivity.launch((BaseActivity) context, courseId, ScApplication.getInstance().getString(R.string.myOrder));
                    }
                }
            });
        }

        /**
         * Returns true only when the Boolean under showAnotherPayKey is true, the status is 1, and
         * "expireAfterSeconds" is a Number above zero; a missing, non-Number or zero expiry gives
         * false. It also stores the status in orderStatus. A null or differently typed flag or
         * status makes the cast or unboxing throw.
         */
        private boolean isAnotherPayShown() {
            boolean showAnotherPay = (Boolean) orderData.get(MyOrderDetailActivity.showAnotherPayKey);
            orderStatus = (Integer) orderData.get("status");
            boolean isPayNow = false;
            if (orderStatus == 1) {
                Object expreTime = orderData.get("expireAfterSeconds");
                if (expreTime instanceof Number) {
                    if (((Number) expreTime).longValue() > 0) {
                        isPayNow = true;
                    }
                }
            }
            return showAnotherPay && isPayNow;
        }

        private void onQueryAnotherPayClick(View view) {
            String orderId = (String) orderData.get("id");
            actionListener.onQueryAnotherPay(orderId);
        }

        /**
         * Shares only when "cash" is a Number and "id" is a String; otherwise the tap does
         * nothing.
         */
        private void onShareWxClick(View view) {
            Object cash = orderData.get("cash");
            Object orderId = orderData.get("id");
            if (cash instanceof Number && orderId instanceof String) {
                actionListener.onShareWx((Number) cash, (String) orderId);
            }
        }

        private void refreshAnotherPayState() {
            if (isAnotherPayShown()) {
                showAnotherPay();
            } else {
                hideAnotherPay();
            }
        }

        /**
         * Replaces the status icon with the pay panel and gives the query button an outlined
         * background with a 22dp radius, converted through AutoSizeUtils. The amount is written
         * only when "cash" is a Number; otherwise tvMoney keeps its earlier text.
         */
        private void showAnotherPay() {
            llAnotherPayBottomContainer.setVisibility(View.VISIBLE);
            llAnotherPayTopContainer.setVisibility(View.VISIBLE);
            ivOrderType.setVisibility(View.GONE);

            int radius = AutoSizeUtils.dp2px(ScApplication.getAppContext(), 22);
            ViewUtils.setStrokeBackground(tvQueryAnotherPay, "#EC8654", 1, "#FFFFFF", radius);
            Object totalAmount = orderData.get("cash");
            if (totalAmount instanceof Number) {
                SpannableString spannableString = new SpannableString("￥" + PriceUtils.formatMoney(((Number) totalAmount).doubleValue()));
                spannableString.setSpan(new RelativeSizeSpan(1.4f), 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvMoney.setText(spannableString);
            }
            // The listeners are set again on every bind and replace any earlier ones.
            tvQueryAnotherPay.setOnClickListener(view -> onQueryAnotherPayClick(view));
            tvShareWx.setOnClickListener(view -> onShareWxClick(view));
        }

        private void hideAnotherPay() {
            llAnotherPayBottomContainer.setVisibility(View.GONE);
            llAnotherPayTopContainer.setVisibility(View.GONE);
            ivOrderType.setVisibility(View.VISIBLE);
        }

        /**
         * Rebuilds the course rows, then, if orderData is present, refreshes the pay panel and the
         * status area. For type 11 orders, it lists every course in each item's deposit product
         * with the price block hidden. Other orders show one course per item with its price. Null
         * items, products and courses are skipped, and every row passes the item's totalAmount.
         */
        public void bindItems(List<OrderDetailEntity.ItemsBean> itemsBeans) {
            if (itemsBeans != null && itemsBeans.size() > 0) {
                llGroup.removeAllViews();
                for (OrderDetailEntity.ItemsBean item : itemsBeans) {
                    if (item == null) {
                        continue;
                    }
                    // When orderEntity is null, the type counts as 0 and the plain-order branch
                    // runs.
                    if (11 == (orderEntity != null ? orderEntity.getType() : 0)) {
                        OrderDetailEntity.ItemsBean.DepositProduct depositProduct = item.getDepositProduct();
                        if (depositProduct == null) {
                            continue;
                        }
                        List<OrderDetailEntity.ItemsBean.DepositProduct.CourseBean> courses = depositProduct.getCourses();
                        if (courses == null || courses.isEmpty()) {
                            continue;
                        }
                        int size = courses.size();
                        for (int i = 0; i < size; i++) {
                            OrderDetailEntity.ItemsBean.DepositProduct.CourseBean courseBean = courses.get(i);
                            if (courseBean == null) {
                                continue;
                            }
                            // Inflated without a parent, so the root's layout_ attributes are
                            // ignored and addView gives the row llGroup's default parameters.
                            View wrapContainer = LayoutInflater.from(context).inflate(R.layout.item_myorder_course, null);
                            ImageView imageView = wrapContainer.findViewById(R.id.iv_picture);
                            //课程标题
                            TextView courseTitle = wrapContainer.findViewById(R.id.tv_name);
                            //课程回放有限期
                            TextView playBackExpired = wrapContainer.findViewById(R.id.tv_playback_expird);

                            //课程支付价格
                            LinearLayout priceContainer = wrapContainer.findViewById(R.id.llPriceContainer);
                            TextView price = wrapContainer.findViewById(R.id.tv_price);
                            OrderDetailEntity.ItemsBean.DepositProduct.CourseBean.ImageBean imageBean = courseBean.getImage();
                            bindCourseItem(wrapContainer,
                                    imageView,
                                    courseTitle,
                                    playBackExpired,
                                    price,
                                    priceContainer,
                                    false,
                                    (imageBean == null ? "" : imageBean.getUrl()),
                                    courseBean.getName(),
                                    courseBean.getStartTime(),
                                    courseBean.getExpiredTime(),
                                    courseBean.getClassHour(),
                                    item.getTotalAmount(),
                                    courseBean.getId());
                            llGroup.addView(wrapContainer);
                        }
                    } else {
                        //普通订单
                        OrderDetailEntity.ItemsBean.CourseBean courseBean = item.getCourse();
                        if (courseBean == null) {
                            continue;
                        }
                        View wrapContainer = LayoutInflater.from(context).inflate(R.layout.item_myorder_course, null);
                        ImageView imageView = wrapContainer.findViewById(R.id.iv_picture);
                        //课程标题
                        TextView courseTitle = wrapContainer.findViewById(R.id.tv_name);
                        //课程回放有限期
                        TextView playBackExpired = wrapContainer.findViewById(R.id.tv_playback_expird);

                        //课程支付价格
                        LinearLayout priceContainer = wrapContainer.findViewById(R.id.llPriceContainer);
                        TextView price = wrapContainer.findViewById(R.id.tv_price);
                        OrderDetailEntity.ItemsBean.CourseBean.ImageBean imageBean = courseBean.getImage();
                        bindCourseItem(wrapContainer,
                                imageView,
                                courseTitle,
                                playBackExpired,
                                price,
                                priceContainer,
                                true,
                                (imageBean == null ? "" : imageBean.getUrl()),
                                courseBean.getName(),
                                courseBean.getStartTime(),
                                courseBean.getExpiredTime(),
                                courseBean.getClassHour(),
                                item.getTotalAmount(),
                                courseBean.getId());
                        llGroup.addView(wrapContainer);
                    }
                }
            }

            // Without orderData, only the course rows are drawn; status, id and time keep what
            // they showed before.
            if (orderData == null) {
                return;
            }
            refreshAnotherPayState();
            // The status must be a non-null Integer, or this cast and unboxing throw.
            orderStatus = (Integer) orderData.get("status");

            // Stops any running timer first, so a rebind never leaves an old countdown writing
            // into tvOrderDes.
            cancelCountDown();
            // Status codes without a branch here leave the icon and text as previously bound.
            if (orderStatus == 3) {//已经完成交易
                ivOrderType.setImageResource(R.mipmap.icon_order_complate);
                tvOrderDes.setText("已完成");

            } else if (orderStatus == 6 || orderStatus == 4) {//交易失败
                ivOrderType.setImageResource(R.mipmap.icon_order_error);
                tvOrderDes.setText("交易失败");
            } else if (orderStatus == 5) {//交易取消
                ivOrderType.setImageResource(R.mipmap.icon_order_error);
                tvOrderDes.setText("交易取消");
            } else if (orderStatus == 8) {//待退款
                ivOrderType.setImageResource(R.mipmap.icon_order_wait);
                tvOrderDes.setText("待退款");
            } else if (orderStatus == 1) {//待付款
                ivOrderType.setImageResource(R.mipmap.icon_order_wait);
                // The (long) cast needs a Long here, unlike the Number check in isAnotherPayShown.
                // A positive value starts a countdown that ticks once a second; for example, 90
                // seconds becomes a 90000 ms timer. Zero or less shows the cancelled text instead.
                long countDownSecond = (long) orderData.get("expireAfterSeconds");

                if (countDownSecond > 0) {
                    cancelCountDown();
                    countDownTimer = new ExpireCountDownTimer(countDownSecond * 1000, 1000, tvOrderDes);
                    countDownTimer.start();
                } else {
                    tvOrderDes.setText("已取消");
                }
            } else if (orderStatus == 2) {//待付成团
                ivOrderType.setImageResource(R.mipmap.icon_order_wait);
                // Group orders count down from "assemble_expireAfterSeconds" in the same way, and
                // onTick picks the group-closing suffix because orderStatus is 2.
                long countDownSecond = (long) orderData.get("assemble_expireAfterSeconds");

                if (countDownSecond > 0) {
                    cancelCountDown();
                    countDownTimer = new ExpireCountDownTimer(countDownSecond * 1000, 1000, tvOrderDes);
                    countDownTimer.start();
                } else {
                    tvOrderDes.setText("交易关闭");
                }
            }

            // The copy action reads the text back from tvOrderId, so it copies the trade id bound
            // most recently, trimmed.
            tvOrderId.setText((String) orderData.get("tradeId"));
            tvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ViewUtils.isFastClick()) {
                        String order = tvOrderId.getText().toString().trim();
                        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Replaces the clipboard content with the plain text of the order id.
                        clipboardManager.setText(order);
                        ToastUtils2.showToast("复制成功");
                    }
                }
            });
            // "create" must be a Long timestamp; it is formatted with the same pattern as the
            // course dates.
            tvTime.setText(DateUtils2.formatTimestamp((long) orderData.get("create"), "yyyy-MM-dd HH:mm:ss"));
            tvPayType.setText((String) orderData.get("paymentTypeName"));
            String typeName = (String) orderData.get("typeName");
            // Concatenating "" turns a missing typeName into the text "null" rather than passing
            // null to setText.
            tvOrderType.setText(typeName + "");
        }
    }

    /**
     * Address row: recipient, phone, the joined address, an edit icon, and an optional logistic
     * label.
     */
    final class ViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_modify)
        ImageView ivModify;
        @BindView(R.id.tvLogisticLabel)
        TextView tvLogisticLabel;//物流标签

        public ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null address collapses the whole row. The edit icon shows only when orderData exists
         * and its "status" is 1.
         */
        public void bindAddress(AddressEntity addressEntity) {
            if (addressEntity != null) {
                if (orderData != null) {
                    if ((Integer) orderData.get("status") == 1) {//可修改地址
                        ivModify.setVisibility(View.VISIBLE);
                    } else {
                        ivModify.setVisibility(View.GONE);
                    }
                } else {
                    ivModify.setVisibility(View.GONE);
                }
                setItemVisible(itemView, true);
                tvName.setText("" + addressEntity.getUserName());
                tvPhone.setText("" + addressEntity.getUserTel());
                // Non-empty parts are joined, with a single space after the province, city and
                // district; for example, province P, empty city, district D and street S give "P D
                // S".
                String addressall = "";
                if (!TextUtils.isEmpty(addressEntity.getProvince())) {
                    addressall = addressall.concat(addressEntity.getProvince() + " ");
                }
                if (!TextUtils.isEmpty(addressEntity.getCity())) {
                    addressall = addressall.concat(addressEntity.getCity() + " ");
                }
                if (!TextUtils.isEmpty(addressEntity.getDistrict())) {
                    addressall = addressall.concat(addressEntity.getDistrict() + " ");
                }
                if (!TextUtils.isEmpty(addressEntity.getAddress())) {
                    addressall = addressall.concat(addressEntity.getAddress());
                }
                tvAddress.setText(addressall);

                String paymentTypeShow = addressEntity.getPaymentTypeShow();

                // The label is shown with its outlined background only for a non-empty value; null
                // or empty hides it.
                if (!TextUtils.isEmpty(paymentTypeShow)) {
                    tvLogisticLabel.setVisibility(View.VISIBLE);
                    tvLogisticLabel.setText(paymentTypeShow);
                    ViewUtils.setStrokeBackground(tvLogisticLabel, "#FFA202", 1, "#ffffff", 3);
                } else {
                    tvLogisticLabel.setVisibility(View.GONE);
                }

            } else {
                setItemVisible(itemView, false);
            }

        }

        /**
         * Receives the click passed on by the ViewHolder2 binding's debouncing listener;
         * modifyListener must be set by then.
         */
        @OnClick({R.id.iv_modify})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.iv_modify:
                    //编辑
                    modifyListener.onModify();
                    break;
            }
        }
    }

    /**
     * Service-packet row: one inflated card per packet, with its title, price and clause text.
     */
    final class ViewHolder3 extends RecyclerView.ViewHolder {

        @BindView(R.id.llServiceGroup)
        LinearLayout llServiceGroup;

        public ViewHolder3(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Receives the adapter's servicePackets list, which is never null; an empty list collapses
         * the row, and null entries are skipped.
         */
        public void bindServicePackets(List<ServicePacket> deductions) {
            if (!deductions.isEmpty()) {
                setItemVisible(itemView, true);
                llServiceGroup.removeAllViews();

                int len = deductions.size();
                for (int i = 0; i < len; i++) {
                    ServicePacket servicePacket = deductions.get(i);
                    if (servicePacket == null) {
                        continue;
                    }

                    // Inflating against llServiceGroup without attaching keeps the card's XML
                    // layout parameters; addView at the end of the loop attaches it.
                    View rootView = LayoutInflater.from(context).inflate(R.layout.item_rv_service_packet, llServiceGroup, false);
                    ConstraintLayout clItemContainer = rootView.findViewById(R.id.clItemContainer);
                    ImageView ivSelect = rootView.findViewById(R.id.ivSelect);
                    TextView tvTitle = rootView.findViewById(R.id.tvTitle);
                    TextView tvServicePrice = rootView.findViewById(R.id.tvServicePrice);

                    ConstraintLayout clClause = rootView.findViewById(R.id.clClause);
                    TextView tvClause = rootView.findViewById(R.id.tvClause);
                    TextView tvClauseDetail = rootView.findViewById(R.id.tvClauseDetail);

                    // The selection icon is always hidden in this row.
                    ivSelect.setVisibility(View.GONE);
                    String title = servicePacket.getName() != null ? servicePacket.getName() : "";
                    tvTitle.setText(title);
                    // Here the 0.6 span covers only index 0 to 1, shrinking the ￥ sign while the
                    // amount keeps the base size, the reverse of the course price styling.
                    SpannableString spanString2 = new SpannableString("￥" + PriceUtils.formatMoney(servicePacket.getCash()));
                    spanString2.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvServicePrice.setText(spanString2);
                    int right = ViewUtils.dp2px(8f);
                    ViewUtils.setStrokeBackgroundWithRadii(tvServicePrice, "#ffffff", 1, "#FF7F46", new float[]{right, right, right, right, right, right, 0, 0});
                    ViewUtils.setSolidBackground(clClause, "#FFF7F2", 8f);

                    String clause = servicePacket.getClause() != null ? servicePacket.getClause() : "";
                    tvClause.setText(clause);

                    // title and clause are captured per packet, so each card's link reports its
                    // own texts; jointSaleListener must be set before a tap.
                    tvClauseDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jointSaleListener.onClauseClick(title, clause);
                        }
                    });

                    llServiceGroup.addView(rootView);
                }

            } else {
                setItemVisible(itemView, false);
            }
        }

    }

    /**
     * Deduction row: the order total plus one line per deduction.
     */
    final class ViewHolder4 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price_total)
        TextView tvPriceTotal;
        @BindView(R.id.ll_group)
        LinearLayout llGroup;

        public ViewHolder4(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


        /**
         * A null or empty list collapses the row. orderData must be present and hold a Double
         * under "totalAmount", because this code reads it without a check.
         */
        public void bindDeductions(List<OrderDetailEntity.DeductionsBean> deductions) {
            if (deductions != null && deductions.size() > 0) {
                setItemVisible(itemView, true);
                llGroup.removeAllViews();
                SpannableString spanString2 = new SpannableString("￥" + PriceUtils.formatMoney((Double) orderData.get("totalAmount")));
                spanString2.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPriceTotal.setText(spanString2);
                for (OrderDetailEntity.DeductionsBean bean : deductions) {
                    // The group was cleared above, so a rebind rebuilds the lines instead of
                    // adding duplicates.
                    View viewhb = LayoutInflater.from(context).inflate(R.layout.item_myorder_price, null);
                    TextView tv_title2 = viewhb.findViewById(R.id.tv_name);
                    TextView tv_price2 = viewhb.findViewById(R.id.tv_price);
                    tv_title2.setText(bean.getName());
                    // The span covers the first two characters, shrinking both the minus sign and
                    // the ￥; for example, in "-￥5.00" only "5.00" stays at full size.
                    SpannableString spanString = new SpannableString("-" + "￥" + PriceUtils.formatMoney(bean.getValue()));
                    spanString.setSpan(new RelativeSizeSpan(0.6f), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_price2.setText(spanString);
                    llGroup.addView(viewhb);
                }


            } else {
                setItemVisible(itemView, false);
            }
        }
    }
}
