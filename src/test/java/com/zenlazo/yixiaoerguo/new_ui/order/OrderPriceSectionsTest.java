/*
 * Builds OrderModelAction's price sections without Android. Gson turns JSON text into the preview
 * and order entities, the action builds each section from them, and the test reads the results
 * back. The action and the test share one OrderFormState, so the coupon id that buildCouponData
 * stores there can be checked through the same object.
 */
package com.zenlazo.yixiaoerguo.new_ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.OrderOkEntity;
import com.zenlazo.yixiaoerguo.new_ui.order.order.OrderFormState;
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderModelAction;
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.CouponDataVo;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

/** The order page's sections built from a price preview: the coupon row and the courses' prices. */
public class OrderPriceSectionsTest {
    private final Gson gson = new Gson();
    private final OrderModelAction action = new OrderModelAction();
    private final OrderFormState state = new OrderFormState();

    @Before
    public void setUp() {
        // This must run before any build call, because the coupon assertions read what the action
        // stored in this exact state instance.
        action.orderMemberVariables = state;
    }

    @Test
    public void couponRowShowsTheAppliedCouponAndKeepsItForTheOrder() {
        PricePreviewEntity withCoupon = gson.fromJson("{\"coupon\":{\"id\":\"c1\",\"deduction\":20}}", PricePreviewEntity.class);
        // The preview's deduction of 20 becomes the price text "-" + formatPrice(20) + "元", and
        // its id c1 is stored as the order's coupon.
        CouponDataVo applied = action.buildCouponData(true, withCoupon);
        assertEquals("c1", state.getCouponId());
        assertEquals("-" + PriceUtils.formatPrice(20) + "元", applied.getTvPriceStr());

        // A preview without a coupon resets the stored id to null, so no earlier coupon stays on
        // the order, and the row shows the no-coupon hint.
        CouponDataVo none = action.buildCouponData(true, new PricePreviewEntity());
        assertNull(state.getCouponId());
        assertEquals("暂无可用优惠券", none.getTvHintStr());
        // With false as the first argument no row is built, even for a preview that does carry a
        // coupon.
        assertNull(action.buildCouponData(false, withCoupon));
    }

    @Test
    public void previewPricesReplaceOnlyTheirCourses() {
        OrderOkEntity order = gson.fromJson("{\"courses\":[{\"id\":\"a\",\"sellingPrice\":100},{\"id\":\"b\",\"sellingPrice\":50}]}", OrderOkEntity.class);
        PricePreviewEntity preview = gson.fromJson("{\"courses\":[{\"id\":\"a\",\"sellingPrice\":80,\"originalPrice\":100}]}", PricePreviewEntity.class);
        // Course a is in the preview, so its 100 becomes 80 with original price 100. Course b is
        // absent from the preview and keeps its own 50 at its own position.
        List<OrderOkEntity.CoursesBean> courses = action.buildCourseList(order, preview);
        assertEquals(80, courses.get(0).getSellingPrice(), 0);
        assertEquals(100, courses.get(0).getOriginalPrice(), 0);
        assertEquals(50, courses.get(1).getSellingPrice(), 0);
    }
}
