package apiserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's coins: each user's balance and what was earned yesterday, the goods that
 * coins buy (put up with addGoods), exchanging coins for one (kept as an expense with its delivery address), and the lists
 * of incomes and expenses. Coins are earned through earn, which the areas that reward call.
 */
public final class ScoreArea implements ApiServer.Area {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /** Goods: id, name, coin price, type (1 a course, 2 a coupon, 3 a gift that is posted), as the order screen reads them. */
    private final List<Object[]> goodsList = new ArrayList<>();

    private final Map<String, Integer> balances = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> incomes = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> expenses = new LinkedHashMap<>();
    /** Coins the user was told of already, so each reward is announced once. */
    private final Map<String, Integer> announced = new LinkedHashMap<>();

    @Override
    public void register(ApiServer server) {
        server.get("/api/scores", r -> {
            String user = user(r);
            int yesterday = 0;
            long start = startOfToday() - DAY;
            for (Map<String, Object> income : incomes(user)) {
                long at = (long) income.get("created");
                if (at >= start && at < start + DAY) yesterday += (int) income.get("inComeScore");
            }
            Map<String, Object> scores = new LinkedHashMap<>();
            scores.put("balance", balances.getOrDefault(user, 0));
            scores.put("yesterdayIncome", yesterday);
            return scores;
        });
        server.get("/api/scores/incomes/live", r -> {
            String user = user(r);
            int earned = 0;
            for (Map<String, Object> income : incomes(user)) earned += (int) income.get("inComeScore");
            int fresh = earned - announced.getOrDefault(user, 0);
            announced.put(user, earned);
            Map<String, Object> alert = new LinkedHashMap<>();
            alert.put("score", fresh);
            alert.put("seconds", 3);
            alert.put("firstText", "恭喜获得");
            alert.put("lastText", "过币");
            return alert;
        });
        server.get("/api/scores/goods", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] goods : goodsList) list.add(goods((String) goods[0]));
            return page(list, r);
        });
        server.get("/api/scores/goods/{id}", r -> {
            Map<String, Object> goods = goods(r.param("id"));
            goods.put("needFillAddress", (int) goods.get("type") == 3);
            Map<String, Object> address = ApiServer.area(AddressArea.class).defaultAddress(user(r));
            goods.put("defaultAddress", address);
            return goods;
        });
        server.post("/api/scores/exchange", r -> {
            String user = user(r);
            Map<String, Object> goods = goods(r.param("goodsId"));
            int price = (int) goods.get("sellingPrice");
            int balance = balances.getOrDefault(user, 0);
            if (balance < price) throw new ApiServer.Fail(400, "过币不足");
            Map<String, Object> address = ApiServer.area(AddressArea.class).defaultAddress(user);
            if ((int) goods.get("type") == 3 && (r.param("logisticsUserAddressId") == null || address == null)) {
                throw new ApiServer.Fail(400, "请填写收货地址");
            }
            balances.put(user, balance - price);
            Map<String, Object> expense = new LinkedHashMap<>();
            expense.put("name", goods.get("name"));
            expense.put("score", price);
            // a posted gift is listed with its delivery (type 6), as the expenses list reads it
            expense.put("type", (int) goods.get("type") == 3 ? 6 : goods.get("type"));
            expense.put("created", System.currentTimeMillis());
            if ((int) goods.get("type") == 3) {
                Map<String, Object> logistics = new LinkedHashMap<>(address);
                logistics.put("paymentType", r.intParam("logisticPaymentType", 0));
                logistics.put("hasDelivered", false);
                expense.put("logistics", logistics);
                ApiServer.area(ExpressArea.class).send(user, "INTEGRAL", (String) goods.get("name"), null, logistics);
            }
            expenses(user).add(0, expense);
            return null;
        });
        server.get("/api/scores/incomes", r -> page(incomes(user(r)), r));
        server.get("/api/scores/exchanges", r -> page(expenses(user(r)), r));
    }

    /** Adds coins to the user's balance and incomes, as a reward named by what earned it. */
    public void earn(String userId, int score, String courseName, String sectionName) {
        balances.merge(userId, score, Integer::sum);
        Map<String, Object> liveInfo = new LinkedHashMap<>();
        liveInfo.put("courseName", courseName);
        liveInfo.put("sectionName", sectionName);
        liveInfo.put("remark", "听课奖励");
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("score", score);
        entry.put("type", 1);
        entry.put("liveInfo", liveInfo);
        Map<String, Object> income = new LinkedHashMap<>();
        income.put("created", System.currentTimeMillis());
        income.put("changeDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        income.put("inComeScore", score);
        income.put("incomes", Collections.singletonList(entry));
        incomes(userId).add(0, income);
    }

    /** Puts up goods that coins buy (type 1 a course, 2 a coupon, 3 a gift that is posted); returns its id. */
    public String addGoods(String name, int price, int type) {
        String id = "goods-" + (goodsList.size() + 1);
        goodsList.add(new Object[]{id, name, price, type});
        return id;
    }

    private Map<String, Object> goods(String id) {
        for (Object[] row : goodsList) {
            if (row[0].equals(id)) {
                Map<String, Object> goods = new LinkedHashMap<>();
                goods.put("id", row[0]);
                goods.put("imageUrl", AdArea.imageUrl(row[0] + ".png"));
                goods.put("price", row[2]);
                goods.put("sellingPrice", row[2]);
                goods.put("type", row[3]);
                goods.put("target", Collections.singletonMap("name", row[1]));
                goods.put("name", row[1]);
                return goods;
            }
        }
        throw new ApiServer.Fail(404, "商品不存在");
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, ApiServer.Request r) {
        int length = r.intParam("length", 20), page = r.intParam("page", 1);
        int from = Math.min(all.size(), (page - 1) * length);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + length))));
        result.put("total", all.size());
        return result;
    }

    private List<Map<String, Object>> incomes(String user) {
        return incomes.computeIfAbsent(user, k -> new ArrayList<>());
    }

    private List<Map<String, Object>> expenses(String user) {
        return expenses.computeIfAbsent(user, k -> new ArrayList<>());
    }

    private static long startOfToday() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static String user(ApiServer.Request r) {
        return ApiServer.area(UserArea.class).current(r).id;
    }
}
