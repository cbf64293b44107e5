/*
 * Runs an OkHttp MockWebServer whose dispatcher handles one request at a time under a lock on this
 * ApiServer object; requestLog() copies the log under that same lock, and the Random is seeded
 * with 7, so reward amounts repeat from run to run when the calls come in the same order. Each
 * request is first logged as its method and path, its form body is decoded, and it is then routed
 * by whether it has an Authorization header. A request with that header must carry the Basic app
 * key and secret and a mac equal to SHA-1 of its timestamp, its random_str and SHA-1(key +
 * secret). A request without it must name a known user in its token query parameter, and that
 * user's token and mac key must reproduce the mac. Users are created by a device login or a first
 * Google or Facebook login, are indexed by token, uid and device id, and live only in memory.
 * Errors, unknown routes included, come back as JSON bodies with MockResponse's default 200
 * status, so callers must read errcode, not the HTTP code.
 */
package com.evlaza.stubs.server;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the game's API server (not rebuilt here): a local HTTP server on this machine that
 * answers the endpoints the app's jobs call, from the requests it gets. It checks each request's
 * signature as AuthInterceptor makes it (Basic: app key and secret; Token: the user's token and mac
 * key), keeps users, balances, lucky bags and slot spins in memory, and answers errors as the API
 * does: {"errcode": N, "errmsg": "..."}.
 */
public class ApiServer {
    public static final String APP_KEY = "ball_sort_android";
    public static final String APP_SECRET = "ball_sort_android_secret";

    /** Latest app version code; a request with a lower "version" is told to upgrade. */
    public int latestVersionCode = 206;
    public boolean forceUpdate = false;
    /** Lucky-play is on for versions that are not "fake". */
    public boolean fake = false;

    private static final Gson GSON = new Gson();

    private final MockWebServer server = new MockWebServer();
    private final AtomicLong nextUid = new AtomicLong(100001);
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<Long, User> usersByUid = new HashMap<>();
    private final Map<String, User> usersByDevice = new HashMap<>();
    private final List<String> requestLog = new ArrayList<>();
    private final Random random = new Random(7);

    static final class User {
        long uid;
        String token = UUID.randomUUID().toString().replace("-", "");
        String macKey = UUID.randomUUID().toString().replace("-", "");
        boolean isNew = true;
        String googleId;
        String facebookId;
        long joy;
        long cash;
        int slotLeft = 3;
        int nextBagId = 1;
        final Map<Integer, Integer> closedBags = new HashMap<>();
        final Set<String> taken = new HashSet<>();
    }

    public void start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (ApiServer.this) {
                    return handle(request);
                }
            }
        });
        server.start();
    }

    public String url() {
        return server.url("/").toString();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    public synchronized List<String> requestLog() {
        return new ArrayList<>(requestLog);
    }

    // ---------------- dispatch ----------------

    private MockResponse handle(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        requestLog.add(request.getMethod() + " " + path);
        Map<String, String> form = form(request);
        String route = request.getMethod() + " " + path;

        if (request.getHeader("Authorization") != null) {
            // Basic requests carry the app's key in the header and sign with it.
            if (!"Basic".equals(authScheme(request)) || !signedWithAppKey(url)) {
                return error(10009, "invalid signature");
            }
            return basic(route, url, form);
        }
        User user = usersByToken.get(url.queryParameter("token"));
        if (user == null || !signedWithToken(url, user)) {
            return error(10009, "token error");
        }
        return token(route, user, form);
    }

    private MockResponse basic(String route, HttpUrl url, Map<String, String> form) {
        switch (route) {
            case "POST /tokens/device": {
                User user = usersByDevice.get(form.get("device_id"));
                if (user == null) {
                    user = newUser();
                    usersByDevice.put(form.get("device_id"), user);
                } else {
                    user.isNew = false;
                }
                return ok(self(user));
            }
            case "POST /tokens/google":
                return ok(self(thirdParty(form.get("google_id_token"), true)));
            case "POST /tokens/facebook":
                return ok(self(thirdParty(form.get("fb_token"), false)));
            case "GET /common/latest_version": {
                int version = parseInt(url.queryParameter("version"), latestVersionCode);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("need_upgrade", version < latestVersionCode);
                info.put("force_update", forceUpdate);
                info.put("latest", "2.0." + latestVersionCode);
                info.put("latest_version_code", latestVersionCode);
                info.put("download_url", "https://play.google.com/store/apps/details?id=com.ball.sort.puzzle2021");
                info.put("fake", fake);
                return ok(info);
            }
            case "POST /common/branch_data":
                return ok(Map.of("result", true));
            default:
                return error(404, "no such endpoint: " + route);
        }
    }

    private MockResponse token(String route, User user, Map<String, String> form) {
        Matcher bag = Pattern.compile("POST /lucky_bag/(\\d+)/open").matcher(route);
        if (bag.matches()) {
            Integer amount = user.closedBags.remove(Integer.parseInt(bag.group(1)));
            if (amount == null) {
                return error(23401, "lucky bag not found");
            }
            user.cash += amount;
            return ok(bag(Integer.parseInt(bag.group(1)), "cash", amount));
        }
        Matcher bind = Pattern.compile("POST /users/(\\d+)/bind_(google|facebook)").matcher(route);
        if (bind.matches()) {
            if (Long.parseLong(bind.group(1)) != user.uid) {
                return error(10010, "not your account");
            }
            boolean google = "google".equals(bind.group(2));
            String id = "id_" + sha1(form.get(google ? "google_id_token" : "fb_token")).substring(0, 12);
            if (google) user.googleId = id; else user.facebookId = id;
            return ok(self(user));
        }
        if (route.matches("GET /users/\\d+")) {
            User other = usersByUid.get(Long.parseLong(route.substring("GET /users/".length())));
            return other == null ? error(20001, "no such user") : ok(self(other));
        }
        switch (route) {
            case "GET /joy/balance":
                return ok(Map.of("balance", user.joy));
            case "GET /bonus_cash/balance":
                return ok(Map.of("balance", user.cash));
            case "POST /common/push":
                return ok(Map.of("result", !form.getOrDefault("fcm_reg_id", "").isEmpty()));
            case "POST /lucky_bag/receive_reward": {
                // Every other bag is joy, paid at once; the others hold cash until opened.
                if (user.nextBagId % 2 == 1) {
                    int amount = 10 + random.nextInt(40);
                    user.joy += amount;
                    return ok(bag(user.nextBagId++, "joy", amount));
                }
                int amount = 5 + random.nextInt(20);
                user.closedBags.put(user.nextBagId, amount);
                return ok(bag(user.nextBagId++, "cash", 0));
            }
            case "POST /ad/receive_reward": {
                user.joy += 5;
                Map<String, Object> reward = new LinkedHashMap<>();
                reward.put("joy_balance", user.joy);
                reward.put("error_code", 0);
                return ok(reward);
            }
            case "POST /ad/receive_screen_reward": {
                int amount = parseInt(form.get("reward_amount"), 20);
                String type = form.getOrDefault("reward_type", "joy");
                if ("cash".equals(type)) user.cash += amount; else user.joy += amount;
                return ok(screenReward(user, type, amount));
            }
            case "POST /newb/receive_red_envelope": {
                if (!user.taken.add("red_envelope")) {
                    return error(23509, "red envelope already received");
                }
                int amount = parseInt(form.get("remote_newcomer_red_envelope_yuan"), 0);
                user.cash += amount;
                return ok(Map.of("reward_amount", amount));
            }
            case "GET /lucky_slot/info":
                return ok(Map.of("left_count", user.slotLeft));
            case "POST /lucky_slot/spin_normal":
            case "POST /lucky_slot/spin_jackpot": {
                if (user.slotLeft <= 0) {
                    return error(23601, "no spins left");
                }
                user.slotLeft--;
                boolean jackpot = route.endsWith("jackpot");
                int amount = (jackpot ? 50 : 5) + random.nextInt(jackpot ? 100 : 20);
                user.joy += amount;
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("reward_type", "joy");
                result.put("reward_amount", amount);
                result.put("left_count", user.slotLeft);
                result.put("cash_balance", user.cash);
                result.put("joy_balance", user.joy);
                return ok(result);
            }
            case "POST /lucky_slot/reset_user_left_count":
                user.slotLeft += 3;
                return ok(Map.of("left_count", user.slotLeft));
            case "POST /lucky_slot/incr_user_left_count":
                user.slotLeft += parseInt(form.get("incr_count"), 0);
                return ok(Map.of("left_count", user.slotLeft));
            default:
                return error(404, "no such endpoint: " + route);
        }
    }

    // ---------------- users ----------------

    private User newUser() {
        User user = new User();
        user.uid = nextUid.getAndIncrement();
        usersByToken.put(user.token, user);
        usersByUid.put(user.uid, user);
        return user;
    }

    private User thirdParty(String token, boolean google) {
        String id = "id_" + sha1(token).substring(0, 12);
        for (User user : usersByUid.values()) {
            if (id.equals(google ? user.googleId : user.facebookId)) {
                user.isNew = false;
                return user;
            }
        }
        User user = newUser();
        if (google) user.googleId = id; else user.facebookId = id;
        return user;
    }

    private static Map<String, Object> self(User user) {
        Map<String, Object> self = new LinkedHashMap<>();
        self.put("uid", user.uid);
        self.put("id", String.valueOf(user.uid));
        self.put("username", "Player" + user.uid);
        self.put("gender", 0);
        self.put("token", user.token);
        self.put("mac_key", user.macKey);
        self.put("is_new", user.isNew);
        self.put("google_id", user.googleId);
        self.put("facebook_id", user.facebookId);
        return self;
    }

    private static Map<String, Object> bag(int id, String type, int amount) {
        Map<String, Object> bag = new LinkedHashMap<>();
        bag.put("id", id);
        bag.put("reward_type", type);
        bag.put("reward_amount", amount);
        return bag;
    }

    private static Map<String, Object> screenReward(User user, String type, int amount) {
        Map<String, Object> reward = new LinkedHashMap<>();
        reward.put("reward_type", type);
        reward.put("reward_amount", amount);
        reward.put("cash_balance", user.cash);
        reward.put("joy_balance", user.joy);
        return reward;
    }

    // ---------------- signatures, as AuthInterceptor makes them ----------------

    private static String authScheme(RecordedRequest request) {
        String header = request.getHeader("Authorization");
        if (header == null || !header.startsWith("Basic ")) {
            return null;
        }
        String expected = Base64.getEncoder().encodeToString((APP_KEY + ":" + APP_SECRET).getBytes(StandardCharsets.UTF_8));
        return header.substring("Basic ".length()).equals(expected) ? "Basic" : null;
    }

    private static boolean signedWithAppKey(HttpUrl url) {
        String signKey = sha1(APP_KEY + APP_SECRET);
        String toHash = "timestamp=" + url.queryParameter("timestamp") + "random_str="
                + url.queryParameter("random_str") + "mac_key=" + signKey;
        return sha1(toHash).equals(url.queryParameter("mac"));
    }

    private static boolean signedWithToken(HttpUrl url, User user) {
        String toHash = "token=" + user.token + "timestamp=" + url.queryParameter("timestamp")
                + "random_str=" + url.queryParameter("random_str") + "mac_key=" + user.macKey;
        return sha1(toHash).equals(url.queryParameter("mac"));
    }

    static String sha1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            return String.format("%040x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------- bodies ----------------

    private static Map<String, String> form(RecordedRequest request) {
        Map<String, String> form = new HashMap<>();
        String body = request.getBody().readUtf8();
        if (body.isEmpty()) {
            return form;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static MockResponse ok(Map<String, ?> body) {
        return json(GSON.toJson(body));
    }

    private static MockResponse error(int errcode, String errmsg) {
        return json(GSON.toJson(Map.of("errcode", errcode, "errmsg", errmsg)));
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }
}
