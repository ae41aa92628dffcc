// Stand-in for the app's backend server (stubs/server), not part of the app: see Main.
package com.cytevan.health.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

/**
 * Stand-in for the app's backend server: its state, in memory. Users (one store per user, found
 * by token, phone, third-party account or invite code), pending SMS codes and the state shared by
 * all users (forum posts, play and collect counters, statistics).
 */
final class Store {

    /** Everything the server keeps for one user. */
    static final class User {
        final int id;
        final String token = UUID.randomUUID().toString().replace("-", "");
        final String myCode;
        String phone = "";
        int loginType;
        boolean isNew = true;
        final JsonObject profile = new JsonObject();
        int physiqueId;
        String inviteCode = "";
        int personNum;
        long points;
        final Map<Integer, JsonObject> third = new HashMap<>();
        final Map<Integer, List<Integer>> preferences = new HashMap<>();
        final Map<Integer, List<Integer>> diseases = new HashMap<>();
        final Map<Integer, List<String>> diseaseInputs = new HashMap<>();
        /** BMI records, newest first, one a day (a change replaces that day's record). */
        final List<JsonObject> bmiRecords = new ArrayList<>();
        /** "targetType:id" -> time collected, oldest first. */
        final Map<String, String> collects = new LinkedHashMap<>();
        final List<Integer> homeTags = new ArrayList<>();
        /** Daily sign cards drawn, newest first. */
        final List<JsonObject> dayRecords = new ArrayList<>();
        /** Shares of a sign card per day ("yyyy-MM-dd" -> count); each share adds a draw. */
        final Map<String, Integer> dayShares = new HashMap<>();
        final Set<String> signDays = new TreeSet<>();
        /** Cash bonus tasks done, as "yyyy-MM-dd code". */
        final Set<String> bonusTasks = new TreeSet<>();
        /** Prizes and coupons won, newest first. */
        final List<JsonObject> prizes = new ArrayList<>();
        /** Tea plans started, newest first. */
        final List<JsonObject> plans = new ArrayList<>();
        /** Constitution tests, newest first. */
        final List<JsonObject> exams = new ArrayList<>();
        /** Illness self-checks, newest first. */
        final List<JsonObject> illnessExams = new ArrayList<>();
        /** Daily physique question id -> option id, and the day of the last answer. */
        final Map<Integer, Integer> dailyAnswers = new LinkedHashMap<>();
        String lastDailyAnswerDay = "";
        /** Messages sent to this user only, newest first. */
        final List<JsonObject> messages = new ArrayList<>();
        long unreadAnswers;
        long unreadPraise;
        String lastHomeShareDay = "";
        final List<JsonObject> feedback = new ArrayList<>();

        User(int id) {
            this.id = id;
            // four characters: the app binds a friend's code once four are typed (36^4 codes)
            String code = Integer.toString(id * 7919 % 1679616, 36).toUpperCase();
            this.myCode = "0000".substring(code.length()) + code;
            profile.addProperty("nickname", "茶友" + id);
            profile.addProperty("sex", "1");
            profile.addProperty("headPic", "/img/avatar/default.png");
            profile.addProperty("birthday", "");
            profile.addProperty("profession", "");
            profile.addProperty("stature", 0);
            profile.addProperty("weight", 0);
        }

        /** The user as the app's UserModel reads it (always with the token). */
        JsonObject toJson() {
            JsonObject o = profile.deepCopy();
            o.addProperty("id", id);
            o.addProperty("token", token);
            o.addProperty("phoneNumber", phone);
            o.addProperty("physiqueId", physiqueId);
            o.addProperty("step", isNew ? 0 : 1);
            o.addProperty("myCode", myCode);
            o.addProperty("inviteCode", inviteCode);
            o.addProperty("personNum", personNum);
            o.addProperty("pointNum", points);
            o.addProperty("type", loginType);
            o.addProperty("isNew", isNew ? 1 : 0);
            return o;
        }

        int num(String key) {
            return Data.num(profile, key);
        }
    }

    final Map<String, User> byToken = new HashMap<>();
    final Map<Integer, User> byId = new HashMap<>();
    final Map<String, User> byPhone = new HashMap<>();
    final Map<String, User> byThird = new HashMap<>();
    final Map<String, User> byCode = new HashMap<>();
    /** phone -> SMS code not used yet. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** Sign-in service access token -> open id. */
    final Map<String, String> oauthTokens = new HashMap<>();

    final List<JsonObject> forumQuestions = new ArrayList<>();
    final List<JsonObject> forumAnswers = new ArrayList<>();
    final List<JsonObject> complaints = new ArrayList<>();
    final List<JsonObject> qaFeedback = new ArrayList<>();
    /** Answer ids the tea Q&A has given, which feedback may name. */
    final Set<String> qaAnswers = new java.util.HashSet<>();
    final List<JsonObject> statistics = new ArrayList<>();
    /** "questionId:optionId" -> answers of all users to the daily physique question. */
    final Map<String, Integer> optionCounts = new HashMap<>();
    /** Counters added to the data files' numbers: "media-course:3" plays, "choiceness:3" topic reads, "tea-six:1" collects. */
    final Map<String, Integer> plays = new HashMap<>();
    final Map<String, Integer> collectCounts = new HashMap<>();
    final Map<Integer, Integer> planJoins = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    int examTotal;

    private int seq = 1000;
    private int nextUserId = 10001;

    int nextId() {
        return ++seq;
    }

    User newUser() {
        User user = new User(nextUserId++);
        byId.put(user.id, user);
        byToken.put(user.token, user);
        byCode.put(user.myCode, user);
        return user;
    }

    /** Signing out: the token is forgotten, the account stays. */
    void forget(User user) {
        byToken.remove(user.token);
    }

    /** Signing in again: a forgotten token is known again. */
    void remember(User user) {
        byToken.put(user.token, user);
    }
}
