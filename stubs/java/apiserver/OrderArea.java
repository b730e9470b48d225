package apiserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's orders: each user's list (filtered by the tab's status, a page at a time),
 * an order's detail, whether one is still unpaid, cancelling and deleting. Orders are made by
 * create, which the areas that sell call; payment is an outside service that answers unpaid, so
 * an order of a price stays unpaid until it runs out or is cancelled.
 */
public final class OrderArea implements ApiServer.Area {
    public static final int UNPAID = 1, ASSEMBLING = 2, COMPLETE = 3, CLOSED = 4, CANCELLED = 5;
    /** How long an unpaid order waits for its payment. */
    public static final long PAY_SECONDS = 30 * 60;
    /** The smallest order that Huabei instalments take, the period counts offered and the fee rate of each. */
    private static final double CREDIT_MINIMUM = 100;
    private static final int[] CREDIT_PERIODS = {3, 6, 12};
    private static final double[] CREDIT_RATES = {0.023, 0.045, 0.075};

    private final List<Map<String, Object>> orders = new ArrayList<>();
    private int serial;

    @Override
    public void register(ApiServer server) {
        server.get("/api/orders", r -> {
            String user = user(r);
            int tab = r.intParam("status", 0);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> order : orders) {
                if (user.equals(order.get("userId")) && !Boolean.TRUE.equals(order.get("deleted"))
                        && shownInTab(refresh(order), tab)) mine.add(order);
            }
            Collections.reverse(mine);
            int length = r.intParam("length", 20), page = r.intParam("page", 1);
            int from = Math.min(mine.size(), (page - 1) * length);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + length))));
            result.put("total", mine.size());
            return result;
        });
        server.get("/api/orders/unpaid/exists", r -> {
            String user = user(r);
            boolean unpaid = false;
            for (Map<String, Object> order : orders) {
                unpaid |= user.equals(order.get("userId")) && (int) refresh(order).get("status") == UNPAID;
            }
            return Collections.singletonMap("hasUnpaid", unpaid);
        });
        server.get("/api/orders/{id}", r -> refresh(find(r)));
        server.post("/api/orders/{id}/cancel", r -> {
            Map<String, Object> order = refresh(find(r));
            if ((int) order.get("status") != UNPAID) throw new ApiServer.Fail(400, "订单不能取消");
            order.put("status", CANCELLED);
            order.put("expireAfterSeconds", 0L);
            return null;
        });
        server.post("/api/orders/courses/cancel_all", r -> {
            // Before a course is ordered again, the user's unpaid orders of those courses are cancelled.
            String user = user(r);
            String courseIds = r.param("courseIds", "");
            for (Map<String, Object> order : orders) {
                Object product = order.get("product");
                Object courseId = product instanceof Map ? ((Map<?, ?>) product).get("id") : null;
                if (user.equals(order.get("userId")) && (int) refresh(order).get("status") == UNPAID
                        && courseId != null && courseIds.contains("\"" + courseId + "\"")) {
                    order.put("status", CANCELLED);
                    order.put("expireAfterSeconds", 0L);
                }
            }
            return null;
        });
        server.get("/api/orders/credit/{id}", r -> {
            // The instalment plans of an unpaid order: per period count, the capital and fee of each period and in all.
            double cash = (double) creditable(find(r)).get("cash");
            List<Map<String, Object>> periods = new ArrayList<>();
            for (int i = 0; i < CREDIT_PERIODS.length; i++) {
                int number = CREDIT_PERIODS[i];
                double fee = cents(cash * CREDIT_RATES[i]);
                Map<String, Object> period = new LinkedHashMap<>();
                period.put("number", number);
                period.put("eachCapital", cents(cash / number));
                period.put("eachFee", cents(fee / number));
                period.put("eachFeeAndCapital", cents((cash + fee) / number));
                period.put("totalFee", fee);
                period.put("totalFeeAndCapital", cents(cash + fee));
                periods.add(period);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("name", "花呗分期");
            result.put("orderCash", cash);
            result.put("periodInfos", periods);
            return result;
        });
        server.put("/api/orders/{id}/delete", r -> {
            Map<String, Object> order = refresh(find(r));
            if ((int) order.get("status") == UNPAID) throw new ApiServer.Fail(400, "待支付订单不能删除");
            order.put("deleted", true);
            return null;
        });
    }

    /**
     * A new order of the user for one product (a course: id, name, startTime, expiredTime,
     * classHour, image), at the price paid; free orders are complete at once.
     */
    public Map<String, Object> create(String userId, Map<String, Object> product, double cash) {
        Map<String, Object> order = new LinkedHashMap<>();
        long now = System.currentTimeMillis();
        serial++;
        order.put("id", "order-" + serial);
        order.put("tradeId", String.format("T%08d", serial));
        order.put("userId", userId);
        order.put("type", 1);
        order.put("typeName", "课程订单");
        order.put("status", cash > 0 ? UNPAID : COMPLETE);
        order.put("created", now);
        order.put("paidTime", cash > 0 ? 0L : now);
        order.put("paymentTypeName", cash > 0 ? "" : "免费");
        order.put("cash", cash);
        order.put("couldUseCreditPay", cash >= CREDIT_MINIMUM);
        order.put("totalAmount", cash);
        order.put("product", product);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("cash", cash);
        item.put("totalAmount", cash);
        item.put("course", product);
        order.put("items", Collections.singletonList(item));
        order.put("deductions", new ArrayList<>());
        order.put("address", ApiServer.area(AddressArea.class).defaultAddress(userId));
        orders.add(order);
        return refresh(order);
    }

    /**
     * The Alipay order string of paying the user's order (orderId) in creditType instalments, as
     * the trades call with paymentType CREDITPAY asks; Fail 400 for a period count not offered.
     */
    public String creditTrade(ApiServer.Request r) {
        Map<String, Object> order = creditable(find(user(r), r.param("orderId")));
        int periods = r.intParam("creditType", 0);
        if (Arrays.stream(CREDIT_PERIODS).noneMatch(n -> n == periods)) throw new ApiServer.Fail(400, "不支持的分期期数");
        return "orderId=" + order.get("id") + "&client=" + r.param("paymentClient") + "&creditType=" + periods;
    }

    /** The order when Huabei instalments can pay it: unpaid and not under the minimum. */
    private static Map<String, Object> creditable(Map<String, Object> order) {
        if ((int) refresh(order).get("status") != UNPAID || !Boolean.TRUE.equals(order.get("couldUseCreditPay"))) {
            throw new ApiServer.Fail(400, "该订单不支持花呗分期");
        }
        return order;
    }

    private static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    /** Closes an unpaid order whose payment time ran out, and sets the seconds it has left. */
    private static Map<String, Object> refresh(Map<String, Object> order) {
        if ((int) order.get("status") == UNPAID) {
            long left = PAY_SECONDS - (System.currentTimeMillis() - (long) order.get("created")) / 1000;
            if (left <= 0) order.put("status", CLOSED);
            order.put("expireAfterSeconds", Math.max(0, left));
        } else {
            order.put("expireAfterSeconds", 0L);
        }
        return order;
    }

    /** The list tabs: 0 all, 1 waiting for payment, 2 complete, 3 group buying. */
    private static boolean shownInTab(Map<String, Object> order, int tab) {
        int status = (int) order.get("status");
        switch (tab) {
            case 1: return status == UNPAID;
            case 2: return status == COMPLETE;
            case 3: return status == ASSEMBLING;
            default: return true;
        }
    }

    private Map<String, Object> find(ApiServer.Request r) {
        return find(user(r), r.param("id"));
    }

    private Map<String, Object> find(String user, String id) {
        for (Map<String, Object> order : orders) {
            if (order.get("id").equals(id) && user.equals(order.get("userId"))) return order;
        }
        throw new ApiServer.Fail(404, "订单不存在");
    }

    private static String user(ApiServer.Request r) {
        return ApiServer.area(UserArea.class).current(r).id;
    }
}
