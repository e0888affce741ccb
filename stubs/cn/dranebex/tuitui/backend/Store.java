/**
 * Stand-in for the app's server, its state and rules: users and passwords, SMS codes, orders and
 * their states 0-6, wallet, ledger, ratings, recharges and withdrawals, all in memory. Reference
 * tables (places, labels, ads, messages) come from data.json beside this class.
 */
package cn.dranebex.tuitui.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class Store {
    static final String FILES = "http://backend.example/files/";
    private static final String DATA = "/cn/dranebex/tuitui/backend/data.json";
    // funCodes whose body is a list: errors get [] instead of {}
    private static final Set<String> LISTS = new HashSet<>(Arrays.asList("sys/getPlaces", "sys/getLabels",
            "sys/getJudges2Leger", "sys/getJudges2Lazyer", "sys/getAdverList", "sys/getMessages",
            "sys/getMandonList", "user/getUserPurses", "order/getJudges", "order/getList1", "order/getList2",
            "order/getList3", "order/getList4"));

    final Gson mGson = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final SecureRandom mRandom = new SecureRandom();
    private JsonObject mData;
    private final Map<String, User> mUsers = new LinkedHashMap<>();
    private final Map<String, Order> mOrders = new LinkedHashMap<>();
    private final List<Rating> mRatings = new ArrayList<>();
    private final Map<String, Recharge> mRecharges = new HashMap<>();
    private final Map<String, String> mCodes = new HashMap<>();
    private final Set<String> mVerified = new HashSet<>();
    private final Map<String, byte[]> mFiles = new HashMap<>();
    private int mUserSeq, mOrderSeq, mRatingSeq, mFileSeq;

    static class User {
        String userId, cell, name, headImageUrl, age, gender, sex, stayPlace, address, schoolId;
        String refereeCell, token, jpushCode;
        String face = "0", onTime = "0", charm = "0", heart = "0", rich = "0", total = "0";
        String judgeTimes = "0", helpTimes = "0", auth = "0";
        String money = "0.00", bail = "0.00", purseIn = "0.00", purseOut = "0.00";
        ArrayList<String> impress = new ArrayList<>();
        Integer paySetting = 1;
        String warnSwitch = "true", timePreference = "0";
        transient String passwd;
        transient List<Purse> purses = new ArrayList<>();
    }

    static class Purse {
        String transTime, flag, fee, desc;
    }

    static class Order {
        String orderId, status, createTime, serviceTime, finishTime, grabTime, win, accepted = "false";
        String takeAddressName, takeLatitude, takeLongitude, serviceAddressName, serviceLatitude, serviceLongitude;
        String supportValue, commision, message, express;
        String lazyerCeller, legerCeller, lazyerContent, legerContent;
        String judgedFromLazyer = "false", judgedFromLeger = "false";
        transient long created;
        transient BigDecimal held;
    }

    static class Rating {
        String judgeId, orderId, lazyerCell, legerCell, judgeTime, total, onTime, charm, heart, content, type;
    }

    static class Recharge {
        String cell, type;
        BigDecimal fee;
        boolean paid;
    }

    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Reply {
        String code, msg;
        Object body;

        Reply(String code, String msg, Object body) {
            this.code = code;
            this.msg = msg;
            this.body = body;
        }
    }

    Store() {
        reset();
    }

    synchronized void reset() {
        mUsers.clear();
        mOrders.clear();
        mRatings.clear();
        mRecharges.clear();
        mCodes.clear();
        mVerified.clear();
        mFiles.clear();
        mUserSeq = mOrderSeq = mRatingSeq = mFileSeq = 0;
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream(DATA), StandardCharsets.UTF_8)) {
            mData = mGson.fromJson(r, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("缺少 " + DATA, e);
        }
    }

    // ---------------------------------------------------------------- reads for tests and /files

    synchronized String smsCode(String cell) {
        return mCodes.get(cell);
    }

    synchronized Map<String, Object> user(String cell) {
        return toMap(mUsers.get(cell));
    }

    synchronized Map<String, Object> order(String orderId) {
        return toMap(mOrders.get(orderId));
    }

    synchronized byte[] file(String name) {
        return mFiles.get(name);
    }

    private Map<String, Object> toMap(Object o) {
        return o == null ? null : mGson.<Map<String, Object>>fromJson(mGson.toJsonTree(o),
                new TypeToken<Map<String, Object>>() {}.getType());
    }

    // ---------------------------------------------------------------- dispatch

    /** The reply as JSON, written under the lock: replies may hold live users. */
    synchronized String handle(String fun, Map<String, String> p, String fileName, byte[] file) {
        Reply reply;
        try {
            reply = route(fun, p, fileName, file);
        } catch (Fail f) {
            reply = error(fun, f.code, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(fun, "500", "服务器错误");
        }
        return mGson.toJson(reply);
    }

    private Reply error(String fun, String code, String msg) {
        return new Reply(code, msg, LISTS.contains(fun) ? new JsonArray() : new JsonObject());
    }

    private Reply ok(String msg, Object body) {
        return new Reply("200", msg, body);
    }

    private Reply route(String fun, Map<String, String> p, String fileName, byte[] file) {
        switch (fun) {
            case "user/checkCell":
                return ok("成功", one("isReg", !mUsers.containsKey(need(p, "cell", "手机号"))));
            case "user/randCode":
                return randCode(p);
            case "user/register":
                return ok("注册成功", register(p));
            case "user/login":
                return ok("登录成功", login(p));
            case "user/getUser":
                return ok("成功", caller(p, "cell", "userId"));
            case "user/updateUser":
                return ok("修改成功", updateUser(p));
            case "user/updatePasswd":
                return updatePasswd(p);
            case "user/resetPasswd":
                return resetPasswd(p);
            case "user/setWarmParams":
                return setWarmParams(p);
            case "user/getUserPurses":
                return ok("成功", purses(caller(p, "cell", "userId")));
            case "sys/getPlaces":
                return ok("成功", places(p.get("parentId")));
            case "sys/getLabels":
                return ok("成功", labels(p.get("type")));
            case "sys/uploadFile":
                return ok("上传成功", upload(p, fileName, file));
            case "sys/getAdverList":
                return ok("成功", withUrls(mData.getAsJsonArray("ads"), "picUrl"));
            case "sys/getMessages":
                return ok("成功", withUrls(mData.getAsJsonArray("messages"), "imageUrl"));
            case "sys/judge":
                return judge(p);
            case "sys/getJudges2Leger":
                return ok("成功", ratingsOf(caller(p, "cell", "userId"), "0"));
            case "sys/getJudges2Lazyer":
                return ok("成功", ratingsOf(caller(p, "cell", "userId"), "1"));
            case "sys/getMandonList":
                return ok("成功", mandonList(p.get("schoolId")));
            case "order/create":
                Order created = create(p);
                return ok("发布成功", orderJson(created, created.lazyerCeller, null));
            case "order/getCanLegerCount":
                return ok("成功", canLegerCount(p));
            case "order/grab":
                return grab(p);
            case "order/cancel":
                return cancel(p);
            case "order/perPay":
                return ok("成功", perPay(p));
            case "order/pay":
                return pay(p);
            case "order/confirm":
                return confirm(p);
            case "order/getList1":
            case "order/getList2":
            case "order/getList3":
            case "order/getList4":
                return ok("成功", orderList(caller(p, "cell", "userId"), fun.substring(fun.length() - 1)));
            case "order/getJudges":
                return ok("成功", judgesOf(caller(p, "cell", "userId")));
            case "wxpay/submitPrepayRequest":
            case "alipay/submitPrepayRequest":
                return ok("成功", prepay(p));
            case "wxpay/noticeResultFromApp":
            case "alipay/noticePayResultFromApp":
                return notice(p);
            case "wxpay/withdraw":
            case "alipay/withdraw":
                return ok("提现成功", withdraw(p));
            default:
                throw new Fail("404", "未知接口");
        }
    }

    // ---------------------------------------------------------------- users

    private Reply randCode(Map<String, String> p) {
        String cell = needCell(p.get("cell"));
        if ("1".equals(p.get("type"))) {
            String code = String.format("%06d", mRandom.nextInt(1000000));
            mCodes.put(cell, code);
            mVerified.remove(cell);
            System.out.println("[StubBackend] 短信验证码 " + cell + ": " + code);
            return ok("验证码已发送", new JsonObject());
        }
        if ("2".equals(p.get("type"))) {
            String code = mCodes.get(cell);
            if (code == null) {
                throw new Fail("400", "验证码已失效，请重新获取");
            }
            if (!code.equals(p.get("rand"))) {
                throw new Fail("400", "验证码错误");
            }
            mVerified.add(cell);
            return ok("验证成功", new JsonObject());
        }
        throw new Fail("400", "类型错误");
    }

    private User register(Map<String, String> p) {
        String cell = needCell(p.get("cell"));
        if (mUsers.containsKey(cell)) {
            throw new Fail("409", "该手机号已注册");
        }
        if (!mVerified.contains(cell)) {
            throw new Fail("400", "请先验证手机号");
        }
        User u = new User();
        u.name = checkName(need(p, "name", "昵称"));
        String gender = p.get("gender");
        if (!"男".equals(gender) && !"女".equals(gender)) {
            throw new Fail("400", "性别错误");
        }
        JsonObject school = school(need(p, "schoolId", "学校"));
        String referee = p.get("refereeCell");
        if (!empty(referee) && !mUsers.containsKey(referee)) {
            throw new Fail("404", "推荐人不存在");
        }
        u.passwd = need(p, "passwd", "密码");
        u.userId = String.valueOf(++mUserSeq);
        u.cell = cell;
        u.gender = gender;
        u.sex = gender;
        u.address = need(p, "dormitory", "地址");
        u.schoolId = school.get("placeId").getAsString();
        u.stayPlace = school.get("name").getAsString();
        u.refereeCell = empty(referee) ? null : referee;
        mUsers.put(cell, u);
        mVerified.remove(cell);
        return u;
    }

    private User login(Map<String, String> p) {
        User u = mUsers.get(need(p, "cell", "手机号"));
        if (u == null) {
            throw new Fail("404", "该手机号未注册");
        }
        if (!need(p, "passwd", "密码").equals(u.passwd)) {
            throw new Fail("401", "密码错误");
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        if (p.containsKey("jpushCode")) {
            u.jpushCode = p.get("jpushCode");
        }
        return u;
    }

    private User updateUser(Map<String, String> p) {
        User u = caller(p, "cell", "userId");
        // the school first: an unknown one refuses the update before anything is written
        JsonObject school = empty(p.get("schoolId")) ? null : school(p.get("schoolId"));
        if (p.containsKey("address")) {
            u.address = p.get("address");
        }
        if (p.containsKey("name")) {
            u.name = p.get("name");
        }
        if (p.containsKey("age")) {
            u.age = p.get("age");
        }
        if (p.containsKey("paySetting")) {
            u.paySetting = Integer.valueOf(p.get("paySetting"));
        }
        if (p.containsKey("impress")) {
            u.impress = new ArrayList<>();
            for (String s : p.get("impress").split(",")) {
                if (!s.trim().isEmpty()) {
                    u.impress.add(s.trim());
                }
            }
        }
        if (school != null) {
            u.schoolId = school.get("placeId").getAsString();
            u.stayPlace = empty(p.get("stayPlace")) ? school.get("name").getAsString() : p.get("stayPlace");
        }
        return u;
    }

    private Reply updatePasswd(Map<String, String> p) {
        User u = caller(p, "cell");
        if (!mVerified.contains(u.cell)) {
            throw new Fail("400", "请先验证手机号");
        }
        u.passwd = need(p, "passwd", "新密码");
        mVerified.remove(u.cell);
        return ok("密码已重置", new JsonObject());
    }

    private Reply resetPasswd(Map<String, String> p) {
        User u = caller(p, "cell", "userId");
        if (!nz(p.get("oldPasswd")).equals(u.passwd)) {
            throw new Fail("401", "原密码错误");
        }
        u.passwd = need(p, "passwd", "新密码");
        return ok("密码修改成功", new JsonObject());
    }

    private Reply setWarmParams(Map<String, String> p) {
        User u = caller(p, "cell", "userId");
        String sw = p.get("warnSwitch"), pref = p.get("timePreference");
        if (sw != null) {
            u.warnSwitch = sw;
        }
        if (pref != null) {
            u.timePreference = pref;
        }
        return ok("设置成功", new JsonObject());
    }

    private JsonObject upload(Map<String, String> p, String fileName, byte[] file) {
        User u = caller(p, "cell", "userId");
        if (file == null || file.length == 0) {
            throw new Fail("400", "请选择图片");
        }
        String name = "head_" + u.userId + "_" + (++mFileSeq) + fileName.substring(fileName.lastIndexOf('.'));
        mFiles.put(name, file);
        u.headImageUrl = FILES + name;
        return one("headUrl", u.headImageUrl);
    }

    private List<Purse> purses(User u) {
        List<Purse> list = new ArrayList<>(u.purses);
        Collections.reverse(list);
        return list;
    }

    // ---------------------------------------------------------------- reference tables

    private JsonArray places(String parentId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mData.getAsJsonArray("areas")) {
            JsonObject area = e.getAsJsonObject();
            if ("0".equals(parentId)) {
                out.add(place(area));
            } else if (area.get("placeId").getAsString().equals(parentId)) {
                for (JsonElement s : area.getAsJsonArray("schools")) {
                    out.add(place(s.getAsJsonObject()));
                }
            }
        }
        return out;
    }

    private JsonObject place(JsonObject o) {
        JsonObject p = new JsonObject();
        p.add("placeId", o.get("placeId"));
        p.add("name", o.get("name"));
        return p;
    }

    private JsonObject school(String id) {
        for (JsonElement e : mData.getAsJsonArray("areas")) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("schools")) {
                if (s.getAsJsonObject().get("placeId").getAsString().equals(id)) {
                    return s.getAsJsonObject();
                }
            }
        }
        throw new Fail("404", "学校不存在");
    }

    private JsonArray labels(String type) {
        JsonArray list = type == null ? null : mData.getAsJsonObject("labels").getAsJsonArray(type);
        if (list == null) {
            throw new Fail("400", "标签类型错误");
        }
        return list.deepCopy();
    }

    private JsonArray withUrls(JsonArray rows, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            String v = o.has(key) ? o.get(key).getAsString() : "";
            o.addProperty(key, v.isEmpty() || v.contains("://") ? v : FILES + v);
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- orders

    private Order create(Map<String, String> p) {
        User u = caller(p, "lazyerCeller", "cell", "userId");
        Order o = new Order();
        o.serviceTime = need(p, "serviceTime", "交付时间");
        try {
            if (dates().parse(o.serviceTime).getTime() <= System.currentTimeMillis()) {
                throw new Fail("400", "交付时间不能早于当前时间");
            }
        } catch (ParseException e) {
            throw new Fail("400", "交付时间格式错误");
        }
        o.takeAddressName = need(p, "takeAddressName", "取快递处");
        o.serviceAddressName = need(p, "serviceAddressName", "收快递处");
        o.supportValue = money(nz(p.get("supportValue")).isEmpty() ? "0" : p.get("supportValue")).toPlainString();
        o.commision = money(nz(p.get("commision")).isEmpty() ? "0" : p.get("commision")).toPlainString();
        o.takeLatitude = p.get("takeLatitude");
        o.takeLongitude = p.get("takeLongitude");
        o.serviceLatitude = p.get("serviceLatitude");
        o.serviceLongitude = p.get("serviceLongitude");
        o.message = nz(p.get("message"));
        o.lazyerCeller = u.cell;
        o.orderId = String.valueOf(100000 + (++mOrderSeq));
        o.status = "1";
        o.created = System.currentTimeMillis();
        o.createTime = now();
        mOrders.put(o.orderId, o);
        return o;
    }

    private JsonObject canLegerCount(Map<String, String> p) {
        Order o = order(p);
        int sum = 0;
        for (User u : mUsers.values()) {
            if (!u.cell.equals(o.lazyerCeller)) {
                sum++;
            }
        }
        return one("sum", String.valueOf(sum));
    }

    private Reply grab(Map<String, String> p) {
        User u = caller(p, "cell", "userId");
        Order o = order(p);
        if (u.cell.equals(o.lazyerCeller)) {
            throw new Fail("400", "不能抢自己的订单");
        }
        if (!"1".equals(o.status)) {
            throw new Fail("409", "0".equals(o.status) ? "订单已取消" : "订单已被抢");
        }
        o.legerCeller = u.cell;
        o.status = "2";
        o.accepted = "true";
        o.grabTime = String.valueOf((System.currentTimeMillis() - o.created) / 1000);
        // the share of earlier grabs that took longer
        int slower = 0, all = 0;
        for (Order x : mOrders.values()) {
            if (x != o && x.grabTime != null) {
                all++;
                slower += Long.parseLong(x.grabTime) > Long.parseLong(o.grabTime) ? 1 : 0;
            }
        }
        o.win = (all == 0 ? 100 : slower * 100 / all) + "%";
        return ok("抢单成功", new JsonObject());
    }

    private Reply cancel(Map<String, String> p) {
        User u = caller(p, "cell", "userId");
        Order o = order(p);
        boolean open = "1".equals(o.status) || "2".equals(o.status) || "3".equals(o.status);
        if (u.cell.equals(o.lazyerCeller)) {
            if (!open) {
                throw new Fail("409", "该订单不能取消");
            }
            o.status = "0";
            return ok("订单已取消", new JsonObject());
        }
        if (u.cell.equals(o.legerCeller)) {
            if (!open || "1".equals(o.status)) {
                throw new Fail("409", "该订单不能取消");
            }
            // the runner backs out: the order is open again
            o.status = "1";
            o.legerCeller = null;
            o.accepted = "false";
            o.win = null;
            o.grabTime = null;
            o.express = null;
            return ok("已取消抢单", new JsonObject());
        }
        throw new Fail("403", "无权操作该订单");
    }

    private JsonObject perPay(Map<String, String> p) {
        User u = caller(p, "cell", "userId");
        Order o = myOrder(p, u, "2", "3");
        String express = nz(p.get("expressCode"));
        String[] parts = express.split(",", -1);
        if (parts.length != 2 || parts[0].trim().isEmpty() || parts[1].trim().isEmpty()) {
            throw new Fail("400", "请填写快递公司和单号");
        }
        o.express = express;
        o.status = "3";
        boolean can = money(u.money).compareTo(money(o.commision)) >= 0;
        JsonObject b = new JsonObject();
        b.addProperty("orderId", o.orderId);
        b.addProperty("commision", o.commision);
        b.addProperty("supportValue", o.supportValue);
        b.addProperty("balance", u.money);
        b.addProperty("canPay", String.valueOf(can));
        b.addProperty("desc", can ? "" : "余额不足，请先充值");
        b.addProperty("expressCode", express);
        return b;
    }

    private Reply pay(Map<String, String> p) {
        User u = caller(p, "cell", "userId");
        Order o = myOrder(p, u, "2", "3");
        BigDecimal fee = money(o.commision);
        if (money(u.money).compareTo(fee) < 0) {
            throw new Fail("400", "余额不足，请先充值");
        }
        balance(u, "out", fee, "支付订单" + o.orderId);
        o.held = fee;
        o.status = "4";
        return ok("支付成功", new JsonObject());
    }

    private Reply confirm(Map<String, String> p) {
        User u = caller(p, "cell", "userId");
        Order o = myOrder(p, u, "4");
        User runner = mUsers.get(o.legerCeller);
        BigDecimal fee = o.held == null ? BigDecimal.ZERO : o.held;
        runner.helpTimes = String.valueOf(Integer.parseInt(runner.helpTimes) + 1);
        balance(runner, "in", fee, "订单" + o.orderId + "跑腿收入");
        o.held = null;
        o.status = "5";
        o.finishTime = now();
        return ok("确认收货成功", new JsonObject());
    }

    private List<JsonObject> orderList(User u, String scene) {
        List<JsonObject> out = new ArrayList<>();
        for (Order o : newestFirst()) {
            int st = Integer.parseInt(o.status);
            boolean mine = u.cell.equals(o.lazyerCeller);
            boolean take = "1".equals(scene) ? mine && st >= 1 && st <= 5
                    : "2".equals(scene) ? mine
                    : "3".equals(scene) ? !mine && st == 1
                    : u.cell.equals(o.legerCeller);
            if (take) {
                out.add(orderJson(o, u.cell, scene));
            }
        }
        return out;
    }

    private List<Order> newestFirst() {
        List<Order> list = new ArrayList<>(mOrders.values());
        Collections.reverse(list);
        return list;
    }

    /** The order as the app reads it: its own fields plus both parties' profile fields. */
    private JsonObject orderJson(Order o, String caller, String scene) {
        JsonObject j = mGson.toJsonTree(o).getAsJsonObject();
        j.addProperty("type", o.lazyerCeller.equals(caller) ? "0" : "1");
        if (scene != null) {
            j.addProperty("sceneNum", scene);
        }
        party(j, "lazyer", mUsers.get(o.lazyerCeller));
        party(j, "leger", o.legerCeller == null ? null : mUsers.get(o.legerCeller));
        return j;
    }

    private void party(JsonObject j, String side, User u) {
        if (u == null) {
            return;
        }
        j.addProperty(side + "ImgUrl", u.headImageUrl);
        j.addProperty(side + "Name", u.name);
        j.addProperty(side + "Age", u.age);
        j.addProperty(side + "Gender", u.gender);
        j.addProperty(side + "Auth", u.auth);
        j.addProperty(side + "Total", u.total);
        j.addProperty(side + "HelpTimes", u.helpTimes);
        j.addProperty(side + "OrderTimes", String.valueOf(postedBy(u)));
        j.addProperty(side + "Labels", String.join(",", u.impress));
        j.addProperty(side + "Charm", u.charm);
        j.addProperty(side + "Heart", u.heart);
        j.addProperty(side + "Rich", u.rich);
        j.addProperty(side + "OnTime", u.onTime);
    }

    private int postedBy(User u) {
        int n = 0;
        for (Order o : mOrders.values()) {
            if (u.cell.equals(o.lazyerCeller)) {
                n++;
            }
        }
        return n;
    }

    private List<JsonObject> mandonList(String schoolId) {
        List<JsonObject> out = new ArrayList<>();
        for (Order o : newestFirst()) {
            User requester = mUsers.get(o.lazyerCeller);
            if (("5".equals(o.status) || "6".equals(o.status)) && (empty(schoolId) || schoolId.equals(requester.schoolId))) {
                JsonObject j = new JsonObject();
                mandonSide(j, "lazyer", requester, o.lazyerContent);
                mandonSide(j, "leger", mUsers.get(o.legerCeller), o.legerContent);
                j.addProperty("createTime", o.createTime);
                out.add(j);
            }
        }
        return out;
    }

    private void mandonSide(JsonObject j, String side, User u, String comment) {
        String posted = String.valueOf(postedBy(u));
        j.addProperty(side + "Cell", u.cell);
        j.addProperty(side + "Name", u.name);
        j.addProperty(side + "HeadImageUrl", u.headImageUrl);
        j.addProperty(side + "Age", u.age);
        j.addProperty(side + "Auth", u.auth);
        j.addProperty(side + "Gender", u.gender);
        j.addProperty(side + "Sex", u.sex);
        j.addProperty(side + "Face", u.face);
        j.addProperty(side + "OnTime", u.onTime);
        j.addProperty(side + "Loveing", u.heart);
        j.addProperty(side + "Rich", u.rich);
        j.addProperty(side + "Judge", nz(comment));
        j.addProperty(side + "Impress", String.join(",", u.impress));
        j.addProperty(side + "OrderTime", posted);
        // the square shows the requester's count as requests posted, the runner's as runs
        j.addProperty(side + "HelpTime", "lazyer".equals(side) ? posted : u.helpTimes);
    }

    // ---------------------------------------------------------------- ratings

    private Reply judge(Map<String, String> p) {
        // the screens send wrong lazyerCell/legerCell: the parties come from the order
        User u = caller(p, "cell", "userId", "lazyerCell");
        Order o = order(p);
        String type = p.get("type");
        boolean asLazyer = "0".equals(type);
        if (!asLazyer && !"1".equals(type)) {
            throw new Fail("400", "评价类型错误");
        }
        if (!u.cell.equals(asLazyer ? o.lazyerCeller : o.legerCeller)) {
            throw new Fail("403", "无权评价该订单");
        }
        if ("true".equals(asLazyer ? o.judgedFromLazyer : o.judgedFromLeger)) {
            throw new Fail("409", "已评价过该订单");
        }
        // status 6 here only means the other side has rated already
        if (!"5".equals(o.status) && !"6".equals(o.status)) {
            throw new Fail("409", "订单尚未完成，不能评价");
        }
        Rating r = new Rating();
        r.total = score(p.get("total"));
        r.onTime = score(p.get("onTime"));
        r.charm = score(p.get("charm"));
        r.heart = score(p.get("heart"));
        r.content = nz(p.get("content"));
        r.judgeId = String.valueOf(++mRatingSeq);
        r.orderId = o.orderId;
        r.lazyerCell = o.lazyerCeller;
        r.legerCell = o.legerCeller;
        r.judgeTime = now();
        r.type = type;
        mRatings.add(r);
        if (asLazyer) {
            o.judgedFromLazyer = "true";
            o.lazyerContent = r.content;
        } else {
            o.judgedFromLeger = "true";
            o.legerContent = r.content;
        }
        o.status = "6";
        rescore(mUsers.get(asLazyer ? o.legerCeller : o.lazyerCeller));
        return ok("评价成功", new JsonObject());
    }

    /** Averages of every rating the user received, in either role. */
    private void rescore(User u) {
        double total = 0, onTime = 0, charm = 0, heart = 0;
        int n = 0;
        for (Rating r : mRatings) {
            if (u.cell.equals("0".equals(r.type) ? r.legerCell : r.lazyerCell)) {
                total += Double.parseDouble(r.total);
                onTime += Double.parseDouble(r.onTime);
                charm += Double.parseDouble(r.charm);
                heart += Double.parseDouble(r.heart);
                n++;
            }
        }
        u.total = avg(total, n);
        u.onTime = avg(onTime, n);
        u.charm = avg(charm, n);
        u.face = u.charm;
        u.heart = avg(heart, n);
        u.judgeTimes = String.valueOf(n);
    }

    /** Ratings the user received: type "0" (as runner) or "1" (as requester), newest first. */
    private List<JsonObject> ratingsOf(User u, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = mRatings.size() - 1; i >= 0; i--) {
            Rating r = mRatings.get(i);
            if (r.type.equals(type) && u.cell.equals("0".equals(type) ? r.legerCell : r.lazyerCell)) {
                JsonObject j = mGson.toJsonTree(r).getAsJsonObject();
                j.addProperty("lazyerName", mUsers.get(r.lazyerCell).name);
                j.addProperty("legerName", mUsers.get(r.legerCell).name);
                j.addProperty("face", r.charm);
                Order o = mOrders.get(r.orderId);
                j.addProperty("myContent", nz("0".equals(type) ? o.legerContent : o.lazyerContent));
                out.add(j);
            }
        }
        return out;
    }

    /** One row per rated order of the user; flag "0" if the user was the requester, "1" if the runner. */
    private List<JsonObject> judgesOf(User u) {
        List<JsonObject> out = new ArrayList<>();
        for (Order o : newestFirst()) {
            boolean lazyer = u.cell.equals(o.lazyerCeller);
            boolean rated = "true".equals(o.judgedFromLazyer) || "true".equals(o.judgedFromLeger);
            if (rated && (lazyer || u.cell.equals(o.legerCeller))) {
                JsonObject j = new JsonObject();
                j.addProperty("orderId", o.orderId);
                j.addProperty("flag", lazyer ? "0" : "1");
                j.addProperty("createDate", o.createTime);
                j.addProperty("serviceTime", o.serviceTime);
                User requester = mUsers.get(o.lazyerCeller), runner = mUsers.get(o.legerCeller);
                judgesSide(j, "lazyer", requester, o.lazyerContent);
                judgesSide(j, "leger", runner, o.legerContent);
                j.addProperty("ord_startUserId", requester.userId);
                j.addProperty("ord_getUserId", runner.userId);
                out.add(j);
            }
        }
        return out;
    }

    private void judgesSide(JsonObject j, String side, User u, String comment) {
        j.addProperty(side + "Celler", u.cell);
        j.addProperty(side + "Name", u.name);
        j.addProperty(side + "ImgUrl", u.headImageUrl);
        j.addProperty(side + "Gender", u.gender);
        j.addProperty(side + "Ontime", u.onTime);
        j.addProperty(side + "Heart", u.heart);
        j.addProperty(side + "Charm", u.charm);
        j.addProperty(side + "Rich", u.rich);
        j.addProperty(side + "Content", nz(comment));
    }

    // ---------------------------------------------------------------- money

    private JsonObject prepay(Map<String, String> p) {
        User u = caller(p, "cell", "userId");
        String type = p.get("type");
        if (!"3".equals(type) && !"1".equals(type)) {
            throw new Fail("400", "充值类型错误");
        }
        BigDecimal fee = money(need(p, "totalFee", "金额"));
        if (fee.signum() <= 0) {
            throw new Fail("400", "充值金额必须大于0");
        }
        Recharge r = new Recharge();
        r.cell = u.cell;
        r.type = type;
        r.fee = fee;
        String id = UUID.randomUUID().toString().replace("-", "");
        mRecharges.put(id, r);
        JsonObject b = new JsonObject();
        b.addProperty("appId", "wx-stub");
        b.addProperty("partnerId", "stub");
        b.addProperty("prepayId", id);
        b.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        b.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The appId and partnerId are fixed strings, and sign is only a readable query string. A
        // WeChat Pay prepay answer carries the merchant's real app id and a sign computed over the
        // parameters with the merchant key.
        b.addProperty("sign", "out_trade_no=" + id + "&total_fee=" + fmt(fee));
        return b;
    }

    private Reply notice(Map<String, String> p) {
        User u = caller(p, "cell", "userId");
        Recharge r = mRecharges.get(nz(p.get("prepayId")));
        if (r == null || !r.cell.equals(u.cell)) {
            throw new Fail("404", "充值订单不存在");
        }
        if (!"true".equals(p.get("result"))) {
            throw new Fail("400", "支付未成功");
        }
        if (r.paid) {
            return ok("已到账", new JsonObject());
        }
        r.paid = true;
        if ("3".equals(r.type)) {
            balance(u, "in", r.fee, "余额充值");
        } else {
            u.bail = fmt(money(u.bail).add(r.fee));
            ledger(u, "in", r.fee, "保证金充值");
        }
        return ok("充值成功", new JsonObject());
    }

    private JsonObject withdraw(Map<String, String> p) {
        User u = caller(p, "cell", "userId");
        String type = p.get("type");
        if (!"3".equals(type) && !"1".equals(type)) {
            throw new Fail("400", "提现类型错误");
        }
        BigDecimal sum = money(need(p, "sum", "金额"));
        boolean balance = "3".equals(type);
        if (sum.signum() <= 0) {
            throw new Fail("400", "提现金额必须大于0");
        }
        if (sum.compareTo(money(balance ? u.money : u.bail)) > 0) {
            throw new Fail("400", balance ? "余额不足" : "保证金不足");
        }
        if (balance) {
            balance(u, "out_tx", sum, "余额提现");
        } else {
            u.bail = fmt(money(u.bail).subtract(sum));
            ledger(u, "out_tx", sum, "保证金提现");
        }
        return new JsonObject();
    }

    /** Moves fee into ("in") or out of the user's balance, with its ledger entry. */
    private void balance(User u, String flag, BigDecimal fee, String desc) {
        if ("in".equals(flag)) {
            u.money = fmt(money(u.money).add(fee));
            u.purseIn = fmt(money(u.purseIn).add(fee));
        } else {
            u.money = fmt(money(u.money).subtract(fee));
            u.purseOut = fmt(money(u.purseOut).add(fee));
        }
        ledger(u, flag, fee, desc);
    }

    private void ledger(User u, String flag, BigDecimal fee, String desc) {
        Purse e = new Purse();
        e.transTime = now();
        e.flag = flag;
        e.fee = fmt(fee);
        e.desc = desc;
        u.purses.add(e);
    }

    // ---------------------------------------------------------------- helpers

    /** The caller: the first of the given params that names a user ("userId" by id, the others by cell). */
    private User caller(Map<String, String> p, String... keys) {
        for (String k : keys) {
            String v = p.get(k);
            if (empty(v)) {
                continue;
            }
            if ("userId".equals(k)) {
                for (User u : mUsers.values()) {
                    if (v.equals(u.userId)) {
                        return u;
                    }
                }
            } else if (mUsers.containsKey(v)) {
                return mUsers.get(v);
            }
            break;
        }
        throw new Fail("404", "用户不存在");
    }

    private Order order(Map<String, String> p) {
        Order o = mOrders.get(nz(p.get("orderId")));
        if (o == null) {
            throw new Fail("404", "订单不存在");
        }
        return o;
    }

    /** An order of the requester u, in one of the given states. */
    private Order myOrder(Map<String, String> p, User u, String... states) {
        Order o = order(p);
        if (!u.cell.equals(o.lazyerCeller)) {
            throw new Fail("403", "无权操作该订单");
        }
        if (!Arrays.asList(states).contains(o.status)) {
            throw new Fail("409", "订单状态不允许该操作");
        }
        return o;
    }

    private String need(Map<String, String> p, String key, String what) {
        String v = p.get(key);
        if (empty(v)) {
            throw new Fail("400", "请输入" + what);
        }
        return v.trim();
    }

    private String needCell(String cell) {
        if (cell == null || !cell.matches("1\\d{10}")) {
            throw new Fail("400", "手机号格式错误");
        }
        return cell;
    }

    private String checkName(String name) {
        int n = name == null ? 0 : name.trim().codePointCount(0, name.trim().length());
        if (n < 1 || n > 6) {
            throw new Fail("400", "昵称应为1到6个字");
        }
        return name.trim();
    }

    private static BigDecimal money(String s) {
        // yuan with at most two decimals: no sign, no exponent
        if (s == null || !s.trim().matches("\\d{1,9}(\\.\\d{1,2})?")) {
            throw new Fail("400", "金额格式错误");
        }
        return new BigDecimal(s.trim());
    }

    private static String fmt(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String score(String s) {
        try {
            double d = Double.parseDouble(s);
            if (d >= 0 && d <= 5) {
                return String.valueOf(d);
            }
        } catch (NumberFormatException | NullPointerException e) {
            // falls through
        }
        throw new Fail("400", "评分应在0到5之间");
    }

    private static String avg(double sum, int n) {
        return n == 0 ? "0" : BigDecimal.valueOf(sum / n).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    private static SimpleDateFormat dates() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    private static String now() {
        return dates().format(new Date());
    }

    private static JsonObject one(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Boolean) {
            o.addProperty(key, (Boolean) value);
        } else {
            o.addProperty(key, String.valueOf(value));
        }
        return o;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
