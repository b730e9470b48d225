package apiserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the API's users: registration, login by password or SMS code, the current user and
 * its update, the third-party accounts bound to a user (bound by registering the account with a
 * phone number, then signing in with it) and unbinding one. Users and their tokens
 * live in this area; other areas ask it who a token belongs to.
 */
public final class UserArea implements ApiServer.Area {
    /** The code every SMS "sent" by this stand-in carries. */
    public static final String SMS_CODE = "123456";

    /** A user as the app reads it (mine/moudle/UserEntity). */
    public static final class User {
        String id;
        String userId;
        String accessToken;
        String tel;
        String nickname;
        String name;
        String gender;
        long birthday;
        String university;
        String waterMarkName;
        boolean hasNewUser;
        boolean hasPassword;
        /** Whether the user's class pages take cloud notes (openCloudNotes). */
        boolean hasOpenCloudNotes;
        /** A user without a picture has one with an empty address (the profile screen reads its url). */
        Map<String, String> avatar = java.util.Collections.singletonMap("url", "");
        transient String password;
    }

    private final Map<String, User> byTel = new LinkedHashMap<>();
    private final Map<String, User> byToken = new LinkedHashMap<>();
    private final Map<String, String> sentCodes = new LinkedHashMap<>();
    /** Third-party accounts (id, type WECHAT/WEIBO/QQ, nickname) by user id. */
    private final Map<String, java.util.List<Map<String, String>>> socials = new LinkedHashMap<>();
    private int socialSerial;
    /** The last user's number: users are numbered in turn, a cancelled user's number is not given again. */
    private int userSerial;

    @Override
    public void register(ApiServer server) {
        server.get("/api/users/third/login", r -> socials(current(r).id));
        server.put("/api/users/third/untying/{id}", r -> {
            if (!socials(current(r).id).removeIf(account -> account.get("id").equals(r.param("id")))) {
                throw new ApiServer.Fail(404, "该账号未绑定");
            }
            return null;
        });
        server.post("/api/users/code/send/v2", r -> {
            sentCodes.put(tel(r), SMS_CODE);
            return null;
        });
        server.post("/api/users/code/verification", r -> {
            checkCode(tel(r), r.param("code"));
            return null;
        });
        server.post("/api/users/register/tel", r -> {
            String tel = required(r, "tel");
            checkCode(tel, r.param("code"));
            if (byTel.containsKey(tel)) throw new ApiServer.Fail(400, "该手机号已注册");
            User user = create(tel);
            user.password = r.param("password");
            user.hasPassword = user.password != null;
            return login(user);
        });
        server.post("/api/users/login/tel", r -> {
            User user = byTel.get(required(r, "tel"));
            if (user == null || user.password == null || !user.password.equals(r.param("password"))) {
                throw new ApiServer.Fail(400, "手机号或密码错误");
            }
            return login(user);
        });
        server.post("/api/users/login/tel_code", r -> {
            String tel = required(r, "tel");
            checkCode(tel, r.param("code"));
            User user = byTel.get(tel);
            if (user == null && !"true".equals(r.param("registerIfNotExists"))) throw new ApiServer.Fail(400, "该手机号未注册");
            return login(user != null ? user : create(tel));
        });
        server.post("/api/users/login/social", r -> {
            // A third-party account signs in the user it is bound to; an unbound one answers no user.
            User user = socialUser(r.param("type"), r.param("id"));
            return user == null ? null : login(user);
        });
        server.post("/api/users/register/social", r -> {
            // The phone's code is checked; the account is bound to the phone's user (a new one when
            // the number has none), unless it is bound already.
            String tel = required(r, "tel");
            checkCode(tel, r.param("code"));
            String type = required(r, "type"), key = required(r, "id");
            if (socialUser(type, key) != null) throw new ApiServer.Fail(400, "该账号已绑定");
            User user = byTel.containsKey(tel) ? byTel.get(tel) : create(tel);
            bindSocial(user.id, type, key, r.param("nickname"));
            return login(user);
        });
        server.get("/api/users/current", this::current);
        server.post("/api/users/logout", r -> {
            // Cancels the account: its phone number and tokens no longer reach it.
            User user = current(r);
            byTel.remove(user.tel);
            byToken.values().removeIf(u -> u == user);
            return null;
        });
        server.put("/api/users", r -> {
            User user = current(r);
            user.nickname = r.param("nickname", user.nickname);
            user.name = r.param("name", user.name);
            user.university = r.param("university", user.university);
            user.gender = r.param("gender", user.gender);
            String avatar = r.param("avatarImageUrl");
            if (avatar != null) user.avatar = java.util.Collections.singletonMap("url", avatar);
            String birthday = r.param("birthday");
            if (birthday != null) user.birthday = java.time.LocalDate.parse(birthday).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            return user;
        });
        server.put("/api/users/password", r -> {
            // Signed in, the old password must match; signed out (a forgotten password, the SMS
            // code checked before), the user is the phone number's.
            User user = currentOrNull(r);
            if (user == null) {
                user = byTel.get(required(r, "tel"));
                if (user == null) throw new ApiServer.Fail(400, "该手机号未注册");
            } else if (user.password != null && !user.password.equals(r.param("oldPassword"))) {
                throw new ApiServer.Fail(400, "原密码错误");
            }
            user.password = required(r, "newPassword");
            user.hasPassword = true;
            return null;
        });
        server.put("/api/users/phone", r -> {
            // The new number's SMS code is checked, and a number in use by another user is refused.
            User user = current(r);
            String tel = required(r, "tel");
            checkCode(tel, r.param("code"));
            if (byTel.containsKey(tel) && byTel.get(tel) != user) throw new ApiServer.Fail(400, "该手机号已被绑定");
            byTel.remove(user.tel);
            user.tel = tel;
            byTel.put(tel, user);
            return null;
        });
    }

    /** The user the request's token belongs to; fails with the app's "login expired" code. */
    public User current(ApiServer.Request request) {
        User user = request.token() == null ? null : byToken.get(request.token());
        if (user == null) throw new ApiServer.Fail(1001, "登录已过期，请重新登录");
        return user;
    }

    /** The user of the request's token, or null for a guest. */
    public User currentOrNull(ApiServer.Request request) {
        return request.token() == null ? null : byToken.get(request.token());
    }

    /** Registers a user with a password, as a test's starting point; returns its token. */
    public String addUser(String tel, String password) {
        User user = create(tel);
        user.password = password;
        user.hasPassword = true;
        return login(user).accessToken;
    }

    /** Binds a third-party account to the user, as a social sign-in does; returns the account's id. */
    public String bindSocial(String userId, String type, String nickname) {
        return bindSocial(userId, type, null, nickname);
    }

    /** Binds the account that the platform (type) knows by key. */
    private String bindSocial(String userId, String type, String key, String nickname) {
        Map<String, String> account = new LinkedHashMap<>();
        account.put("id", "social-" + (++socialSerial));
        account.put("type", type);
        account.put("nickname", nickname);
        account.put("key", key);
        socials(userId).add(account);
        return account.get("id");
    }

    /** The user a platform's (type) account known by key is bound to, or null. */
    private User socialUser(String type, String key) {
        for (User user : byTel.values()) {
            for (Map<String, String> account : socials(user.id)) {
                if (account.get("type").equals(type) && key != null && key.equals(account.get("key"))) return user;
            }
        }
        return null;
    }

    private java.util.List<Map<String, String>> socials(String userId) {
        return socials.computeIfAbsent(userId, k -> new java.util.ArrayList<>());
    }

    /** Every user, in the order they were added. */
    java.util.Collection<User> users() {
        return byTel.values();
    }

    /** Gives the user cloud notes (云笔记) in class and in replays, as the user's profile then says. */
    public void openCloudNotes(String userId) {
        for (User user : byTel.values()) if (user.id.equals(userId)) user.hasOpenCloudNotes = true;
    }

    /** The id of the user a token belongs to (a test's or another area's handle on that user). */
    public String idOf(String token) {
        User user = byToken.get(token);
        if (user == null) throw new IllegalArgumentException("no user has token " + token);
        return user.id;
    }

    private User create(String tel) {
        User user = new User();
        user.id = String.valueOf(++userSerial);
        user.userId = user.id;
        user.tel = tel;
        user.nickname = "用户" + tel.substring(Math.max(0, tel.length() - 4));
        user.waterMarkName = user.id;
        user.hasNewUser = true;
        byTel.put(tel, user);
        return user;
    }

    private User login(User user) {
        if (user.accessToken != null) byToken.remove(user.accessToken);
        user.accessToken = UUID.randomUUID().toString();
        byToken.put(user.accessToken, user);
        return user;
    }

    private void checkCode(String tel, String code) {
        // 9002 is the code the app reads as a wrong SMS code (the verify screens show their error state).
        if (code == null || !code.equals(sentCodes.get(tel))) throw new ApiServer.Fail(9002, "验证码错误");
    }

    /** The phone number, sent as "mobile" by the code requests and as "tel" by the others. */
    private static String tel(ApiServer.Request r) {
        String tel = r.param("mobile", r.param("tel"));
        if (tel == null || tel.isEmpty()) throw new ApiServer.Fail(400, "mobile is required");
        return tel;
    }

    private static String required(ApiServer.Request r, String name) {
        String value = r.param(name);
        if (value == null || value.isEmpty()) throw new ApiServer.Fail(400, name + " is required");
        return value;
    }
}
