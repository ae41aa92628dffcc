// Stand-in for the app's backend server (stubs/server), not part of the app: see Main.
package com.cytevan.health.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend server: the account service (UserApi) and the sign-in services
 * the app calls by absolute URL (AuthApi: WeChat, QQ, Weibo). Phone login by SMS code (the code
 * is printed to the log and accepted once), third-party login and binding, profile, preferences,
 * diseases, BMI records, collections, invite codes, points, messages and feedback.
 */
final class UserHandlers {

    /** Login types as the app sends them: 0 phone, 1 WeChat, 2 Weibo, 3 QQ. */
    private static final String[] THIRD_NAMES = {"手机", "微信", "微博", "QQ"};

    private final Data data;
    private final Store store;
    private final Cards cards;
    private final SecureRandom random = new SecureRandom();

    UserHandlers(Data data, Store store) {
        this.data = data;
        this.store = store;
        this.cards = new Cards(data, store);
    }

    void register(Router r) {
        // ---- sign in ----
        r.post("dtea-user-service/information/phone/authCode", this::sendCode);
        r.post("dtea-user-service/login/phone/authCode", this::loginByPhone);
        r.post("dtea-user-service/login/thirdParty", this::loginThirdParty);
        r.get("dtea-user-service/login/logout", req -> {
            store.forget(req.user());
            return null;
        });
        r.post("dtea-user-service/information/phone/exist", req ->
                store.byPhone.containsKey(phoneOf(req.obj())) ? new Router.Coded(11015, "该手机号已注册", null) : null);
        r.post("dtea-user-service/information/phone/bind", this::bindPhone);
        r.get("dtea-user-service/information/bind/status", req -> bindStatus(req.user()));
        r.post("dtea-user-service/information/thirdParty/exist", req -> {
            Store.User user = req.user();
            Store.User owner = store.byThird.get(Data.num(req.obj(), "type") + ":" + Data.str(req.obj(), "uid"));
            return owner != null && owner != user ? new Router.Coded(11015, "该账号已绑定其他用户", null) : null;
        });
        r.post("dtea-user-service/information/thirdParty/bind", req -> {
            bindThird(req.user(), req.obj());
            return null;
        });
        r.get("dtea-user-service/information/thirdParty/unbind/{type}", this::unbindThird);

        // ---- profile ----
        r.get("dtea-user-service/information/common", req -> req.user().toJson());
        r.post("dtea-user-service/information/common", this::updateProfile);
        r.post("dtea-user-service/userInfo/picture/upload/{type}", this::upload);
        r.get("dtea-user-service/userInfo/bmi/record", req -> bmi(req.user()));
        r.post("dtea-user-service/userInfo/suggest/feedback", this::feedback);
        r.get("dtea-user-service/information/user/my-code", req -> req.user().toJson());
        r.post("dtea-user-service/information/user/invite-code/{inviteCode}", this::bindInviteCode);

        // ---- archive: preferences, diseases, progress ----
        r.get("dtea-business-service/factor/preference/{type}", this::preferences);
        r.post("dtea-business-service/factor/user/preference", req -> {
            Store.User user = req.user();
            user.preferences.put(Data.num(req.obj(), "type"), Data.ints(req.obj().get("preferenceIds")));
            return null;
        });
        r.get("dtea-business-service/factor/disease/all/attention/{type}", this::diseases);
        r.post("dtea-business-service/factor/user/disease", req -> {
            Store.User user = req.user();
            int type = Data.num(req.obj(), "type");
            List<Integer> ids = Data.ints(req.obj().get("diseaseIds"));
            for (int id : ids) {
                if (diseaseName(type, id) == null) {
                    throw new Router.ApiError(-1, "疾病不存在: " + id);
                }
            }
            user.diseases.put(type, ids);
            return null;
        });
        r.get("dtea-business-service/factor/user/disease/input/{type}", req ->
                req.user().diseaseInputs.getOrDefault(req.pathInt("type"), new ArrayList<>()));
        r.post("dtea-business-service/factor/user/disease/input", req -> {
            Store.User user = req.user();
            List<String> names = new ArrayList<>();
            JsonElement input = req.obj().get("inputNames");
            if (input != null && input.isJsonArray()) {
                for (JsonElement name : input.getAsJsonArray()) {
                    String n = name.getAsString().trim();
                    if (!n.isEmpty() && !names.contains(n)) {
                        names.add(n);
                    }
                }
            }
            user.diseaseInputs.put(Data.num(req.obj(), "type"), names);
            return names;
        });
        r.get("dtea-business-service/factor/user/document", req -> document(req.user()));
        r.get("dtea-business-service/factor/user/progress", req -> progress(req.user()));

        // ---- collections, messages, points, badges ----
        r.post("dtea-business-service/target/{type}/{id}/collect", req -> collect(req, true));
        r.delete("dtea-business-service/target/{type}/{id}/collect", req -> collect(req, false));
        r.get("dtea-business-service/eachTeaMsgCenter/getSysMessage", this::messages);
        r.get("dtea-business-service/eachTeaBanner/getBanner", this::banners);
        r.get("dtea-business-service/target/user/dynamic", req -> {
            Store.User user = req.user();
            JsonObject o = new JsonObject();
            o.addProperty("unreadAnswerNumber", user.unreadAnswers);
            o.addProperty("unreadPraiseMeNumber", user.unreadPraise);
            return o;
        });
        r.get("dtea-business-service/home/read", req -> {
            Store.User user = req.user();
            user.unreadAnswers = 0;
            user.unreadPraise = 0;
            return null;
        });
        r.get("dtea-business-service/home/share", req -> {
            Store.User user = req.user();
            if (!Data.today().equals(user.lastHomeShareDay)) {
                user.lastHomeShareDay = Data.today();
                user.points += 5;
            }
            return null;
        });
        r.get("dtea-activity/eachTeaIntegralActivity/getUserSendPrizeNumber", req -> {
            int count = 0;
            for (JsonObject prize : req.user().prizes) {
                if (Data.num(prize, "sendStatus") == 0) {
                    count++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", count);
            return o;
        });
        r.get("dtea-business-service/home/user/point", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("pointNum", req.user().points);
            return o;
        });
        r.get("dtea-business-service/day/sign/continuous", req -> {
            Store.User user = req.user();
            JsonObject o = new JsonObject();
            o.addProperty("isSign", user.signDays.contains(Data.today()) ? 1 : 0);
            o.addProperty("continuousDays", MainHandlers.continuousDays(user));
            return o;
        });

        // ---- sign-in services, called by absolute URL ----
        r.get("sns/oauth2/access_token", this::wechatToken);
        r.get("sns/userinfo", this::wechatUser);
        r.get("oauth2.0/me", this::qqOpenId);
        r.get("2/users/show.json", this::weiboUser);
    }

    // ---------------------------------------------------------------- sign in

    /**
     * The app sends the phone number AES-encrypted (AesUtils: AES/CBC, the key doubling as IV);
     * the server reads it back with the same key, as the app's backend does. Unreadable text is
     * kept as it came, so it still names one phone.
     */
    static String phoneOf(JsonObject body) {
        String aes = Data.str(body, "phoneNumberAes");
        try {
            byte[] key = "PLACEHOLDER_KEY_".getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return new String(cipher.doFinal(Base64.getDecoder().decode(aes)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return aes;
        }
    }

    private Object sendCode(Req req) {
        String phone = phoneOf(req.obj());
        if (phone.isEmpty()) {
            throw new Router.ApiError(11014, "请输入正确的手机号");
        }
        // four digits: the app's code input (VerifyCodeView) takes four
        String code = String.format("%04d", random.nextInt(10000));
        store.smsCodes.put(phone, code);
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
        return null;
    }

    /** Checks and uses up the SMS code sent to the phone of the body: 11014 none sent, 11007 wrong. */
    private String takeCode(JsonObject body) {
        String phone = phoneOf(body);
        String expected = store.smsCodes.get(phone);
        if (expected == null) {
            throw new Router.ApiError(11014, "验证码已失效，请重新获取");
        }
        if (!expected.equals(Data.str(body, "authCode"))) {
            throw new Router.ApiError(11007, "验证码错误");
        }
        store.smsCodes.remove(phone);
        return phone;
    }

    private Object loginByPhone(Req req) {
        String phone = takeCode(req.obj());
        Store.User user = store.byPhone.get(phone);
        if (user == null) {
            user = store.newUser();
            user.phone = phone;
            store.byPhone.put(phone, user);
        }
        user.loginType = 0;
        store.remember(user);
        return user.toJson();
    }

    private Object loginThirdParty(Req req) {
        JsonObject body = req.obj();
        int type = Data.num(body, "type");
        String uid = Data.str(body, "uid");
        if (uid.isEmpty() || type < 1 || type > 3) {
            throw new Router.ApiError(-1, "第三方账号信息不完整");
        }
        Store.User user = store.byThird.get(type + ":" + uid);
        if (user == null) {
            user = store.newUser();
            if (!Data.str(body, "nickname").isEmpty()) {
                user.profile.addProperty("nickname", Data.str(body, "nickname"));
            }
            if (!Data.str(body, "headPic").isEmpty()) {
                user.profile.addProperty("headPic", Data.str(body, "headPic"));
            }
            user.profile.addProperty("sex", "1".equals(Data.str(body, "sex")) ? "1" : "0");
            bindThird(user, body);
        }
        user.loginType = type;
        store.remember(user);
        return user.toJson();
    }

    private void bindThird(Store.User user, JsonObject shareUser) {
        int type = Data.num(shareUser, "type");
        String uid = Data.str(shareUser, "uid");
        if (uid.isEmpty() || type < 1 || type > 3) {
            throw new Router.ApiError(-1, "第三方账号信息不完整");
        }
        Store.User owner = store.byThird.get(type + ":" + uid);
        if (owner != null && owner != user) {
            // Combining accounts: the third-party account moves to this user.
            owner.third.remove(type);
        }
        JsonObject old = user.third.get(type);
        if (old != null) {
            store.byThird.remove(type + ":" + Data.str(old, "uid"));
        }
        JsonObject account = new JsonObject();
        account.addProperty("uid", uid);
        account.addProperty("nickname", Data.str(shareUser, "nickname"));
        user.third.put(type, account);
        store.byThird.put(type + ":" + uid, user);
    }

    private Object unbindThird(Req req) {
        Store.User user = req.user();
        int type = req.pathInt("type");
        JsonObject account = user.third.get(type);
        if (account == null) {
            throw new Router.ApiError(-1, "该账号未绑定" + (type >= 1 && type <= 3 ? THIRD_NAMES[type] : ""));
        }
        if (user.loginType == type) {
            throw new Router.ApiError(-1, "当前登录的账号不能解绑");
        }
        user.third.remove(type);
        store.byThird.remove(type + ":" + Data.str(account, "uid"));
        return null;
    }

    private Object bindPhone(Req req) {
        Store.User user = req.user();
        String phone = takeCode(req.obj());
        Store.User owner = store.byPhone.get(phone);
        if (owner != null && owner != user) {
            throw new Router.ApiError(11016, "该手机号已绑定其他账号");
        }
        store.byPhone.remove(user.phone);
        user.phone = phone;
        store.byPhone.put(phone, user);
        return null;
    }

    private JsonObject bindStatus(Store.User user) {
        JsonObject o = new JsonObject();
        o.addProperty("phoneStatus", user.phone.isEmpty() ? 0 : 1);
        o.addProperty("phoneNumber", user.phone);
        String[] keys = {null, "wechat", "webo", "qq"};
        for (int type = 1; type <= 3; type++) {
            JsonObject account = user.third.get(type);
            o.addProperty(keys[type] + "Status", account == null ? 0 : 1);
            o.addProperty(keys[type] + "Nickname", account == null ? "" : Data.str(account, "nickname"));
        }
        return o;
    }

    // ---------------------------------------------------------------- profile

    private Object updateProfile(Req req) {
        Store.User user = req.user();
        JsonObject body = req.obj();
        for (String key : new String[]{"nickname", "sex", "headPic", "birthday", "profession"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                user.profile.addProperty(key, body.get(key).getAsString());
            }
        }
        int stature = body.has("stature") ? Data.num(body, "stature") : user.num("stature");
        int weight = body.has("weight") ? Data.num(body, "weight") : user.num("weight");
        if ((stature != user.num("stature") || weight != user.num("weight")) && stature > 0 && weight > 0) {
            user.profile.addProperty("stature", stature);
            user.profile.addProperty("weight", weight);
            JsonObject record = new JsonObject();
            record.addProperty("gmtCreate", Data.now());
            record.addProperty("bmi", bmiOf(stature, weight));
            user.bmiRecords.removeIf(r -> Data.str(r, "gmtCreate").startsWith(Data.today()));
            user.bmiRecords.add(0, record);
        }
        return user.toJson();
    }

    /** BMI = weight (kg) / height (m) squared, one decimal. */
    static float bmiOf(int statureCm, int weightKg) {
        double meters = statureCm / 100.0;
        return (float) (Math.round(weightKg / (meters * meters) * 10) / 10.0);
    }

    private JsonObject bmi(Store.User user) {
        JsonObject o = new JsonObject();
        int stature = user.num("stature");
        int weight = user.num("weight");
        o.addProperty("stature", stature);
        o.addProperty("weight", weight);
        o.addProperty("bmi", stature > 0 && weight > 0 ? bmiOf(stature, weight) : 0);
        o.add("bmiRecords", Data.array(user.bmiRecords));
        return o;
    }

    private Object upload(Req req) {
        req.user();
        byte[] file = filePart(req);
        if (file == null || file.length == 0) {
            throw new Router.ApiError(-1, "请选择图片");
        }
        String path = "/img/upload/" + req.pathInt("type") + "-" + store.nextId() + ".jpg";
        store.uploads.put(path, file);
        JsonObject o = new JsonObject();
        o.addProperty("url", path);
        return o;
    }

    /** The bytes of the multipart field "file". */
    private static byte[] filePart(Req req) {
        String type = req.contentType == null ? "" : req.contentType;
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return req.body;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        String text = new String(req.body, StandardCharsets.ISO_8859_1);
        int from = 0;
        while ((from = text.indexOf(boundary, from)) >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", from);
            int next = text.indexOf(boundary, from + boundary.length());
            if (headersEnd < 0 || next < 0) {
                break;
            }
            if (text.substring(from, headersEnd).contains("name=\"file\"")) {
                return text.substring(headersEnd + 4, next - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
            from = next;
        }
        return null;
    }

    private Object feedback(Req req) {
        Store.User user = req.user();
        JsonObject body = req.obj();
        if (Data.str(body, "content").trim().isEmpty()) {
            throw new Router.ApiError(-1, "请填写反馈内容");
        }
        body.addProperty("gmtCreate", Data.now());
        user.feedback.add(0, body);
        return null;
    }

    private Object bindInviteCode(Req req) {
        Store.User user = req.user();
        String code = req.params.get("inviteCode").trim().toUpperCase();
        Store.User inviter = store.byCode.get(code);
        if (inviter == null) {
            throw new Router.ApiError(11020, "邀请码不存在");
        }
        if (inviter == user) {
            throw new Router.ApiError(11021, "不能填写自己的邀请码");
        }
        if (!user.inviteCode.isEmpty()) {
            throw new Router.ApiError(11022, "您已填写过邀请码");
        }
        user.inviteCode = code;
        // the app credits the one who enters a code with 100 points (SharePrizeViewModel)
        user.points += 100;
        inviter.personNum++;
        inviter.points += 50;
        MainHandlers.message(store, inviter, "邀请成功", Data.str(user.profile, "nickname") + " 填写了您的邀请码，奖励50积分。");
        JsonObject item = new JsonObject();
        item.addProperty("id", inviter.id);
        item.addProperty("name", Data.str(inviter.profile, "nickname"));
        return item;
    }

    // ---------------------------------------------------------------- archive

    private Object preferences(Req req) {
        int type = req.pathInt("type");
        Store.User user = req.optUser();
        List<Integer> chosen = user == null ? new ArrayList<>() : user.preferences.getOrDefault(type, new ArrayList<>());
        JsonObject all = data.obj("home", "preferences");
        if (!all.has(String.valueOf(type))) {
            throw new Router.ApiError(-1, "偏好类型不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonElement item : all.getAsJsonArray(String.valueOf(type))) {
            JsonObject o = item.getAsJsonObject();
            o.addProperty("isAttention", chosen.contains(Data.num(o, "preferenceId")) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    private Object diseases(Req req) {
        int type = req.pathInt("type");
        Store.User user = req.optUser();
        List<Integer> chosen = user == null ? new ArrayList<>() : user.diseases.getOrDefault(type, new ArrayList<>());
        JsonObject all = data.obj("home", "diseases");
        if (!all.has(String.valueOf(type))) {
            throw new Router.ApiError(-1, "疾病类型不存在");
        }
        JsonArray classes = all.getAsJsonArray(String.valueOf(type));
        for (JsonElement c : classes) {
            for (JsonElement d : c.getAsJsonObject().getAsJsonArray("diseases")) {
                JsonObject disease = d.getAsJsonObject();
                disease.addProperty("isAttention", chosen.contains(Data.num(disease, "id")) ? 1 : 0);
            }
        }
        JsonObject o = new JsonObject();
        o.add("classDiseases", classes);
        return o;
    }

    private String diseaseName(int type, int id) {
        JsonObject all = data.obj("home", "diseases");
        if (!all.has(String.valueOf(type))) {
            return null;
        }
        for (JsonElement c : all.getAsJsonArray(String.valueOf(type))) {
            for (JsonElement d : c.getAsJsonObject().getAsJsonArray("diseases")) {
                if (Data.num(d.getAsJsonObject(), "id") == id) {
                    return Data.str(d.getAsJsonObject(), "name");
                }
            }
        }
        return null;
    }

    private JsonArray preferenceNames(Store.User user, int type) {
        JsonArray out = new JsonArray();
        JsonObject all = data.obj("home", "preferences");
        for (int id : user.preferences.getOrDefault(type, new ArrayList<>())) {
            for (JsonElement item : all.getAsJsonArray(String.valueOf(type))) {
                if (Data.num(item.getAsJsonObject(), "preferenceId") == id) {
                    JsonObject o = new JsonObject();
                    o.addProperty("preferenceName", Data.str(item.getAsJsonObject(), "preferenceName"));
                    out.add(o);
                }
            }
        }
        return out;
    }

    private JsonArray diseaseNames(Store.User user, int type) {
        JsonArray out = new JsonArray();
        List<String> names = new ArrayList<>();
        for (int id : user.diseases.getOrDefault(type, new ArrayList<>())) {
            names.add(diseaseName(type, id));
        }
        names.addAll(user.diseaseInputs.getOrDefault(type, new ArrayList<>()));
        for (String name : names) {
            JsonObject o = new JsonObject();
            o.addProperty("diseaseName", name);
            out.add(o);
        }
        return out;
    }

    private JsonObject document(Store.User user) {
        JsonObject o = new JsonObject();
        o.addProperty("physique", QuestionnaireHandlers.physiqueName(data, user.physiqueId));
        o.add("taste", preferenceNames(user, 1));
        o.add("fragrance", preferenceNames(user, 2));
        o.add("preventDisease", diseaseNames(user, 1));
        o.add("cureDisease", diseaseNames(user, 2));
        return o;
    }

    /**
     * Each part of the archive: 0 not filled in. physique 1 tested, 2 the last test is more than
     * half a year old; disease 1 diseases to prevent, 2 diseases under care.
     */
    private JsonObject progress(Store.User user) {
        JsonObject o = new JsonObject();
        o.addProperty("personality", user.homeTags.isEmpty() ? 0 : 1);
        o.addProperty("basic", user.num("stature") > 0 && user.num("weight") > 0 ? 1 : 0);
        boolean cure = diseaseNames(user, 2).size() > 0;
        boolean prevent = diseaseNames(user, 1).size() > 0;
        o.addProperty("disease", cure ? 2 : prevent ? 1 : 0);
        int physique = 0;
        if (user.physiqueId > 0) {
            physique = 1;
            if (!user.exams.isEmpty() && Data.str(user.exams.get(0), "gmtCreate").compareTo(halfYearAgo()) < 0) {
                physique = 2;
            }
        }
        o.addProperty("physique", physique);
        o.addProperty("preference", user.preferences.isEmpty() ? 0 : 1);
        return o;
    }

    private static String halfYearAgo() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() - 183L * 24 * 3600 * 1000));
    }

    // ---------------------------------------------------------------- collections, messages

    private Object collect(Req req, boolean add) {
        Store.User user = req.user();
        String type = req.params.get("type");
        int id = req.pathInt("id");
        cards.need(type, id, user);
        String key = type + ":" + id;
        if (add && !user.collects.containsKey(key)) {
            user.collects.put(key, Data.now());
            store.collectCounts.merge(key, 1, Integer::sum);
        } else if (!add && user.collects.remove(key) != null) {
            store.collectCounts.merge(key, -1, Integer::sum);
        }
        return null;
    }

    private Object messages(Req req) {
        Store.User user = req.user();
        List<JsonObject> all = new ArrayList<>(user.messages);
        all.addAll(data.list("home", "messages"));
        all.sort((a, b) -> Data.str(b, "sentTime").compareTo(Data.str(a, "sentTime")));
        return Data.cursor(all, "sentTime", req);
    }

    private Object banners(Req req) {
        int location = req.qInt("locationId", 0);
        String now = Data.now();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject banner : data.list("activity", "banners")) {
            if (Data.num(banner, "locationId") == location
                    && Data.str(banner, "startTime").compareTo(now) <= 0 && Data.str(banner, "endTime").compareTo(now) >= 0) {
                out.add(banner);
            }
        }
        out.sort((a, b) -> Data.str(a, "serialNumber").compareTo(Data.str(b, "serialNumber")));
        return out;
    }

    // ---------------------------------------------------------------- sign-in services

    private Object wechatToken(Req req) {
        // Only the code is read here: appid, secret and grant_type are ignored. Any non-empty code
        // is accepted any number of times, and the same code always hashes to the same openid.
        // WeChat checks the app's credentials and accepts each code only once.
        String code = req.q("code");
        JsonObject o = new JsonObject();
        if (code == null || code.isEmpty()) {
            o.addProperty("errcode", 40029);
            o.addProperty("errmsg", "invalid code");
            return Router.Raw.json(o);
        }
        String openId = "wx" + Integer.toHexString(code.hashCode());
        String token = "wxat" + Long.toHexString(random.nextLong());
        store.oauthTokens.put(token, openId);
        o.addProperty("access_token", token);
        o.addProperty("expires_in", 7200);
        // The refresh token is random and is not stored anywhere. Unlike a WeChat refresh token,
        // it cannot be traded for a new access token.
        o.addProperty("refresh_token", "wxrt" + Long.toHexString(random.nextLong()));
        o.addProperty("openid", openId);
        o.addProperty("scope", "snsapi_userinfo");
        // A unionid is returned every time. WeChat includes it only for apps linked to an open
        // platform account.
        o.addProperty("unionid", "u" + openId);
        return Router.Raw.json(o);
    }

    private Object wechatUser(Req req) {
        String openId = store.oauthTokens.get(req.q("access_token"));
        JsonObject o = new JsonObject();
        // A token passes here only if this server issued it and the openid matches. This handler
        // does not expire it after the 7200 seconds it announces, as WeChat does.
        if (openId == null || !openId.equals(req.q("openid"))) {
            o.addProperty("errcode", 40001);
            o.addProperty("errmsg", "invalid credential, access_token is invalid");
            return Router.Raw.json(o);
        }
        // The profile is made up: the nickname comes from the openid's last four characters, sex
        // is always 1 and the avatar is a local path. WeChat instead returns the signed-in
        // account's own profile, with a full image URL and location fields that are missing here.
        o.addProperty("openid", openId);
        o.addProperty("nickname", "微信茶友" + openId.substring(openId.length() - 4));
        o.addProperty("sex", 1);
        o.addProperty("headimgurl", "/img/avatar/wechat.png");
        o.addProperty("unionid", "u" + openId);
        return Router.Raw.json(o);
    }

    /** The QQ service answers JSONP: callback( {...} ); */
    private Object qqOpenId(Req req) {
        String token = req.q("access_token");
        JsonObject o = new JsonObject();
        // Only emptiness is checked. Any other token gets an openid derived from its hash code,
        // and the client_id is a fixed name rather than the app's id. QQ validates the token and
        // reports the app it was issued to.
        if (token == null || token.isEmpty()) {
            o.addProperty("error", 100016);
            o.addProperty("error_description", "access token check failed");
        } else {
            String openId = "QQ" + Integer.toHexString(token.hashCode()).toUpperCase();
            o.addProperty("client_id", "stub-qq-app");
            o.addProperty("openid", openId);
            o.addProperty("unionid", "UID_" + openId);
        }
        return new Router.Raw("text/plain;charset=UTF-8", ("callback( " + o + " );\n").getBytes(StandardCharsets.UTF_8));
    }

    private Object weiboUser(Req req) {
        String uid = req.q("uid");
        JsonObject o = new JsonObject();
        // An empty access_token passes this check, and no token is ever validated, while Weibo
        // rejects tokens it did not issue. A uid is required here, although Weibo also accepts a
        // screen_name instead.
        if (uid == null || uid.isEmpty() || req.q("access_token") == null) {
            o.addProperty("error", "invalid_access_token");
            o.addProperty("error_code", 21332);
            return Router.Raw.json(o);
        }
        // The id is sent as text, while Weibo gives a number in id and the same value as text in
        // idstr. The screen name, image path and gender "m" are fixed patterns, not the account's
        // real profile.
        o.addProperty("id", uid);
        o.addProperty("idstr", uid);
        o.addProperty("screen_name", "微博茶友" + (uid.length() > 4 ? uid.substring(uid.length() - 4) : uid));
        o.addProperty("profile_image_url", "/img/avatar/weibo.png");
        o.addProperty("gender", "m");
        return Router.Raw.json(o);
    }
}
