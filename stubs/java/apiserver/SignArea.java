package apiserver;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the API's daily sign-in: a week of days, the seventh with a special gift, each
 * signed day worth coins (paid through the coins area), the run of days signed in a row, and the
 * signed days of a month for the calendar.
 */
public final class SignArea implements ApiServer.Area {
    public static final int DAILY_COINS = 5, SEVENTH_DAY_COINS = 20;
    private static final ZoneId ZONE = ZoneId.systemDefault();

    /** Signed days by user id (the sign-in screen asks for its info and its week at once, on two threads). */
    private final Map<String, TreeSet<LocalDate>> signed = new ConcurrentHashMap<>();

    @Override
    public void register(ApiServer server) {
        server.get("/api/markets/sign/info", r -> {
            String user = user(r);
            int run = run(user, LocalDate.now(ZONE));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("continuousDays", run);
            info.put("totalDays", days(user).size());
            info.put("totalScore", total(user));
            info.put("todaySigned", days(user).contains(LocalDate.now(ZONE)));
            info.put("description", "已连续签到" + run + "天");
            info.put("dictum", "学而时习之");
            return info;
        });
        server.get("/api/markets/sign/share", r -> {
            String user = user(r);
            int run = run(user, LocalDate.now(ZONE));
            String text = "我已连续签到" + run + "天，累计签到" + days(user).size() + "天";
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("continueDays", run);
            share.put("totalDays", days(user).size());
            share.put("totalScore", total(user));
            share.put("now", System.currentTimeMillis());
            share.put("content", text);
            share.put("wechatContent", text);
            share.put("microBlogContent", text);
            return share;
        });
        server.get("/api/markets/sign/dates", r -> {
            // The week shown is the run so far (today or up to yesterday) with the days still to come.
            String user = user(r);
            LocalDate today = LocalDate.now(ZONE);
            int done = run(user, today) % 7;
            if (done == 0 && days(user).contains(today)) done = 7;
            List<Map<String, Object>> week = new ArrayList<>();
            for (int day = 1; day <= 7; day++) {
                Map<String, Object> gift = new LinkedHashMap<>();
                gift.put("name", (day == 7 ? SEVENTH_DAY_COINS : DAILY_COINS) + "过币");
                gift.put("imageUrl", AdArea.imageUrl("coin.png"));
                Map<String, Object> date = new LinkedHashMap<>();
                date.put("dayNumber", String.valueOf(day));
                date.put("signed", day <= done);
                date.put("specialGift", day == 7);
                date.put("giftDesc", day == 7 ? "连续签到7天" : "");
                date.put("gift", gift);
                week.add(date);
            }
            return week;
        });
        server.post("/api/markets/sign/sign", r -> {
            String user = user(r);
            LocalDate today = LocalDate.now(ZONE);
            if (!days(user).add(today)) throw new ApiServer.Fail(400, "今天已签到");
            int run = run(user, today);
            ApiServer.area(ScoreArea.class).earn(user, run % 7 == 0 ? SEVENTH_DAY_COINS : DAILY_COINS, "每日签到", "第" + run + "天");
            return null;
        });
        server.get("/api/markets/sign/calendar", r -> {
            long start = Long.parseLong(r.param("startTime", "0"));
            long end = Long.parseLong(r.param("endTime", String.valueOf(Long.MAX_VALUE)));
            List<Map<String, Object>> list = new ArrayList<>();
            for (LocalDate day : days(user(r))) {
                long at = day.atStartOfDay(ZONE).toInstant().toEpochMilli();
                if (at >= start && at < end) list.add(java.util.Collections.singletonMap("date", at));
            }
            return list;
        });
    }

    /** Days signed in a row up to today, or up to yesterday when today is not signed yet. */
    private int run(String user, LocalDate today) {
        LocalDate day = days(user).contains(today) ? today : today.minusDays(1);
        int run = 0;
        while (days(user).contains(day)) {
            run++;
            day = day.minusDays(1);
        }
        return run;
    }

    private int total(String user) {
        int total = 0, run = 0;
        LocalDate last = null;
        for (LocalDate day : days(user)) {
            run = last != null && last.plusDays(1).equals(day) ? run + 1 : 1;
            total += run % 7 == 0 ? SEVENTH_DAY_COINS : DAILY_COINS;
            last = day;
        }
        return total;
    }

    private TreeSet<LocalDate> days(String user) {
        return signed.computeIfAbsent(user, k -> new TreeSet<>());
    }

    private static String user(ApiServer.Request r) {
        return ApiServer.area(UserArea.class).current(r).id;
    }
}
