/*
 * Serves exam categories built from EXAMS and keeps each user's tickets in a list made on first
 * use. POST refuses a second ticket for the same category, and both POST and PUT go through fill,
 * which requires a number. sittings steps month by month from this month's first day until it
 * finds two exam months, so both times move forward as the date passes.
 */
package apiserver;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's admission tickets: the exams they are for (CET-4 and CET-6 in June and
 * December, the postgraduate exam in December) with their next two sittings, and each user's
 * tickets, one per exam, added and edited.
 */
public final class TicketArea implements ApiServer.Area {
    private static final String[][] EXAMS = {{"cet4", "英语四级"}, {"cet6", "英语六级"}, {"postgraduate", "考研"}};
    private static final ZoneId ZONE = ZoneId.systemDefault();

    private final Map<String, List<Map<String, Object>>> byUser = new LinkedHashMap<>();
    private int serial;

    @Override
    public void register(ApiServer server) {
        server.get("/api/admissionTickets/categorys", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] exam : EXAMS) list.add(category(exam[0]));
            return java.util.Collections.singletonMap("list", list);
        });
        server.get("/api/admissionTickets", r -> java.util.Collections.singletonMap("list", tickets(user(r))));
        server.post("/api/admissionTickets", r -> {
            List<Map<String, Object>> tickets = tickets(user(r));
            Map<String, Object> category = category(type(r.param("categoryId")));
            for (Map<String, Object> ticket : tickets) {
                if (ticket.get("category").equals(category)) throw new ApiServer.Fail(400, "该考试的准考证已添加");
            }
            Map<String, Object> ticket = new LinkedHashMap<>();
            ticket.put("id", "ticket-" + (++serial));
            ticket.put("category", category);
            fill(ticket, r);
            tickets.add(ticket);
            return null;
        });
        server.put("/api/admissionTickets/{id}", r -> {
            for (Map<String, Object> ticket : tickets(user(r))) {
                if (ticket.get("id").equals(r.param("id"))) {
                    fill(ticket, r);
                    return null;
                }
            }
            throw new ApiServer.Fail(404, "准考证不存在");
        });
    }

    private static void fill(Map<String, Object> ticket, ApiServer.Request r) {
        String number = r.param("number");
        if (number == null || number.trim().isEmpty()) throw new ApiServer.Fail(400, "请填写准考证号");
        ticket.put("userName", r.param("userName"));
        ticket.put("number", number.trim());
        ticket.put("examTime", Long.parseLong(r.param("examTime", "0")));
    }

    private static Map<String, Object> category(String type) {
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("id", "category-" + type);
        category.put("type", type);
        for (String[] exam : EXAMS) if (exam[0].equals(type)) category.put("name", exam[1]);
        long[] sittings = sittings(type);
        category.put("thisTime", sittings[0]);
        category.put("nextTime", sittings[1]);
        return category;
    }

    /** The first day of the next two exam months from today. */
    private static long[] sittings(String type) {
        int[] months = "postgraduate".equals(type) ? new int[]{12} : new int[]{6, 12};
        long[] next = new long[2];
        LocalDate day = LocalDate.now(ZONE).withDayOfMonth(1);
        for (int found = 0; found < 2; day = day.plusMonths(1)) {
            for (int month : months) {
                if (day.getMonthValue() == month) next[found++] = day.atStartOfDay(ZONE).toInstant().toEpochMilli();
            }
        }
        return next;
    }

    private static String type(String categoryId) {
        for (String[] exam : EXAMS) if (("category-" + exam[0]).equals(categoryId)) return exam[0];
        throw new ApiServer.Fail(400, "考试类型不存在");
    }

    private List<Map<String, Object>> tickets(String userId) {
        return byUser.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private static String user(ApiServer.Request r) {
        return ApiServer.area(UserArea.class).current(r).id;
    }
}
