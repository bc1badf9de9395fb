// Stand-in for the app's backend: the endpoints of backend.BackendServer. Paths are the app's
// Retrofit paths after the host, with "/api" dropped (all API base URLs end in "/api/"), matched
// without case. Answers use the app's envelope {statusCode, success, result, currentTime,
// errorMessage}; a refused call is HTTP 200 with success=false and the code in statusCode (the app
// reads that code), except a missing or expired access token, which is HTTP 401 (the app's
// authenticator then refreshes the token).
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Routes {

    private static final Pattern PSYCHIC = Pattern.compile("/psychics/(\\d+)");
    private static final Pattern PSYCHIC_FREE = Pattern.compile("/psychics/(\\d+)/freeminutes");
    private static final Pattern PSYCHIC_FAV = Pattern.compile("/psychics/(\\d+)/favorite");
    private static final Pattern PSYCHIC_NAME = Pattern.compile("/psychics/names/(.+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** Recharge plans by currency id (1 INR, 2 USD): id, price. */
    private static final int[][] PLANS_INR = {{1, 100}, {2, 200}, {3, 500}, {4, 1000}};
    private static final int[][] PLANS_USD = {{11, 5}, {12, 10}, {13, 25}, {14, 50}};

    private final Store store;
    private final Experts experts;

    Routes(Store store, Experts experts) {
        this.store = store;
        this.experts = experts;
    }

    /** The reply for a call, or null when no route knows the path. */
    Reply route(Call c) {
        String k = c.key;
        String m = c.method;
        if (k.startsWith("/_backend/")) return admin(c);
        if (k.endsWith("/dashajson/live/index.json")) return cdnIndex();
        switch (m + " " + k) {
            // ---- start (splash) ----
            case "GET /ipinfo": return ipInfo(c);
            case "GET /getutctime": return ok(new JsonPrimitive(Store.now()));
            case "GET /allcategories": return allCategories(c);
            case "GET /categories": return ok(experts.categoriesJson());
            case "POST /getoffer": return customerOffer();
            case "GET /banned/banned.txt": return Reply.text("");
            case "POST /auth/gettoken": return otpAuthToken();
            case "POST /accounts/me/appupdate": return appUpdate(c);
            // ---- login ----
            case "POST /accounts/me/loginviaotp":
            case "POST /v2/accounts/me/loginviaotp":
            case "POST /v2/accounts/me/emailloginotp": return sendOtp(c);
            case "POST /accounts/me/resendotp":
            case "POST /v2/accounts/me/resendotp": return resendOtp(c);
            case "POST /v2/accounts/me/verifyemailotp":
            case "POST /v2/accounts/me/verifyotp":
            case "POST /accounts/me/verifyotp": return verifyOtp(c);
            // ---- tokens and profile ----
            case "PUT /accounts/me/tokens": return refreshTokens(c);
            case "DELETE /accounts/me/tokens": return logout(c);
            case "PUT /accounts/me/tokens/fcm": return fcmToken(c);
            case "POST /accounts/me/getprofile": return profile(c);
            // ---- wallet ----
            case "GET /wallet": return wallet(c);
            case "POST /wallet/astromobileplans":
            case "POST /wallet/sessionplans":
            case "POST /wallet/livesessionplans": return walletPlans(c);
            case "GET /wallet/plansbyplateform": return plansByPlatform(c);
            case "GET /wallet/transactions": return transactions(c, false);
            case "GET /wallet/cbtransactions": return transactions(c, true);
            case "GET /wallet/purchase": return walletPurchase(c);
            // ---- experts ----
            case "POST /psychic/getpsychiccardlistasync":
            case "POST /psychic/getpsychiccardlistasyncv2": return cardList(c);
            case "GET /psychic/getpsychicdetailsbyid": return psychicDetails(c);
            case "GET /psychics": return psychicsPage(c, null, false);
            case "GET /favorites": return psychicsPage(c, null, true);
            default: break;
        }
        Matcher x;
        if (m.equals("GET") && (x = PSYCHIC_NAME.matcher(c.path)).matches()) return psychicsPage(c, x.group(1), false);
        if (m.equals("GET") && (x = PSYCHIC_FREE.matcher(k)).matches()) return freeMinutes(c, Integer.parseInt(x.group(1)));
        if ((m.equals("POST") || m.equals("DELETE")) && (x = PSYCHIC_FAV.matcher(k)).matches()) {
            return favorite(c, Integer.parseInt(x.group(1)), m.equals("POST"));
        }
        if (m.equals("GET") && (x = PSYCHIC.matcher(k)).matches()) return psychicSummary(c, Integer.parseInt(x.group(1)));
        return null;
    }

    // ---- envelope ----

    static Reply ok(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", 200);
        o.addProperty("success", true);
        o.add("result", result == null ? JsonNull.INSTANCE : result);
        o.addProperty("currentTime", Store.now());
        return Reply.json(200, o);
    }

    /** Refused: HTTP 200, success=false, the reason in statusCode and errorMessage. */
    static Reply fail(int statusCode, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", statusCode);
        o.addProperty("success", false);
        o.add("result", JsonNull.INSTANCE);
        o.addProperty("currentTime", Store.now());
        o.addProperty("errorMessage", message);
        return Reply.json(200, o);
    }

    static Reply unauthorized() {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", 401);
        o.addProperty("success", false);
        o.addProperty("currentTime", Store.now());
        o.addProperty("errorMessage", "Unauthorized");
        return Reply.json(401, o);
    }

    /** BlankApiResponse. */
    static Reply done() {
        return ok(new JsonPrimitive(true));
    }

    private Store.User user(Call c) {
        return store.userForAccessToken(c.token());
    }

    private int currency(Call c, Store.User u) {
        int cur = c.queryInt("currencyId", 0);
        if (cur == 0) cur = c.fieldInt(0, "currencyId", "cur");
        if (cur == 1 || cur == 2) return cur;
        return u == null ? 2 : u.currencyId();
    }

    // ---- start ----

    private Reply ipInfo(Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("ip", c.remoteIp);
        o.addProperty("cn", System.getProperty("backend.country", "US"));
        return Reply.json(200, o);
    }

    private Reply allCategories(Call c) {
        JsonObject r = new JsonObject();
        r.add("config", configJson(user(c), 2));
        r.add("categories", experts.categoriesJson());
        return ok(r);
    }

    /** No offer running: an ActiveOfferModel with offer id and type 0. */
    private Reply customerOffer() {
        JsonObject o = new JsonObject();
        o.addProperty("offerId", 0);
        o.addProperty("offerType", 0);
        o.addProperty("offerMinutes", 0);
        return ok(o);
    }

    private Reply otpAuthToken() {
        Store.Token t = store.issueOtpAuthToken();
        JsonObject o = new JsonObject();
        o.addProperty("token", t.value);
        o.addProperty("expiryTimestamp", t.expiresAt);
        return ok(o);
    }

    private Reply appUpdate(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        String v = c.field("AppVersion");
        if (v != null) u.appVersion = v;
        return done();
    }

    /** The CDN master config index (CdnResponse), read by CdnMasterConfigIntentService. */
    private Reply cdnIndex() {
        JsonObject mc = new JsonObject();
        mc.add("Languages", new JsonArray());
        mc.add("Badges", new JsonArray());
        JsonObject call = new JsonObject();
        call.addProperty("Min", 1);
        mc.add("CallConfig", call);
        JsonObject chat = new JsonObject();
        chat.addProperty("Min", 1);
        chat.addProperty("Max", 60);
        chat.addProperty("AllowedFreeChat", false);
        chat.addProperty("InviteTimerSeconds", 60);
        chat.addProperty("FreeMinutesAllowed", 0);
        mc.add("ChatConfig", chat);
        mc.addProperty("cdnprefix", "https://cdn.example/content");
        mc.addProperty("cdnBaseUrl", "https://cdn.example/assets");
        mc.addProperty("blogfeedsurl", "https://cdn.example/blog/feed.json");
        mc.addProperty("WebsiteUrl", "https://www.example/");
        mc.addProperty("AwsTrackUrl", "https://track.example/");
        mc.addProperty("offerConfigUrl", "https://service.example/");
        mc.addProperty("AndroidDefaultSources", "");
        mc.addProperty("iOSDefaultSources", "");
        mc.addProperty("WebDefaultSources", "");
        mc.addProperty("CheckForCloudOffers", false);
        mc.add("AutoExtendsMinutes", new JsonArray());
        mc.add("ManualExtendsMinutes", new JsonArray());
        JsonObject updates = new JsonObject();
        updates.addProperty("LanguageEnums", 1);
        updates.addProperty("TestExperts", 1);
        updates.addProperty("CategoryEnums", 1);
        updates.addProperty("CurrencyConversions", 1);
        updates.addProperty("EmailBudgets", 1);
        updates.addProperty("QuestionBudgets", 1);
        JsonObject o = new JsonObject();
        o.addProperty("FileVersion", 1);
        o.add("MasterConfigs", mc);
        o.add("MasterConfigUpdates", updates);
        return Reply.json(200, o);
    }

    // ---- login ----

    /** Email (emailloginotp, or a body with an email) or phone (contactMobile + mobCode) login: sends an OTP. */
    private Reply sendOtp(Call c) {
        String email = c.field("email");
        String mobile = c.field("contactMobile");
        String country = c.field("countryCode");
        Store.User u;
        String contact;
        if (email != null && !email.trim().isEmpty()) {
            if (!EMAIL.matcher(email.trim()).matches()) return fail(400, "Invalid email address");
            contact = email.trim();
            u = store.userByEmail(contact, country);
        } else if (mobile != null && mobile.replaceAll("[^0-9]", "").length() >= 6) {
            contact = mobile.replaceAll("[^0-9]", "");
            u = store.userByMobile(c.field("mobCode"), mobile, country);
        } else if (c.key.endsWith("emailloginotp")) {
            return fail(400, "Email address is required");
        } else {
            return fail(400, "Mobile number is required");
        }
        int digits = c.fieldBool("OtpDigit") ? 4 : 6;
        Store.Otp otp = store.issueOtp(u, contact, digits);
        System.out.println("[backend] OTP for " + contact + " (user " + u.id + "): " + otp.code);
        JsonObject r = new JsonObject();
        r.addProperty("userId", u.id);
        r.addProperty("message", "OTP sent to " + contact);
        r.addProperty("otpRequestId", otp.requestId);
        return ok(r);
    }

    /** A new code for an earlier request (by otpRequestId), or for the given phone number/email. */
    private Reply resendOtp(Call c) {
        Store.Otp old = store.otp(c.field("otpRequestId"));
        Store.User u = old == null ? null : store.user(old.userId);
        if (u == null) {
            String mobile = c.field("contactMobile");
            String email = c.field("email");
            if (email != null && EMAIL.matcher(email.trim()).matches()) {
                u = store.userByEmail(email.trim(), null);
            } else if (mobile != null && mobile.replaceAll("[^0-9]", "").length() >= 6) {
                u = store.userByMobile(c.field("mobCode"), mobile, null);
            } else {
                return fail(400, "Unknown OTP request");
            }
        }
        String contact = u.email != null ? u.email : u.mobile;
        int digits = old != null ? old.code.length() : (c.fieldBool("OtpDigit") ? 4 : 6);
        Store.Otp otp = store.issueOtp(u, contact, digits);
        System.out.println("[backend] OTP for " + contact + " (user " + u.id + "): " + otp.code);
        JsonObject r = new JsonObject();
        r.addProperty("userId", u.id);
        r.addProperty("message", "OTP sent to " + contact);
        r.addProperty("otpRequestId", otp.requestId);
        return ok(r);
    }

    /** Checks the OTP (by otpRequestId, else the user's newest request) and signs the user in. */
    private Reply verifyOtp(Call c) {
        Store.Otp otp = store.otp(c.field("otpRequestId"));
        int userId = c.fieldInt(0, "userId");
        if ((otp == null || otp.used) && userId != 0) {
            // A stale request id (the code was resent since) falls back to the user's newest code.
            Store.Otp latest = store.latestOtpFor(userId);
            if (latest != null) otp = latest;
        }
        if (otp != null && userId != 0 && otp.userId != userId) otp = null;
        switch (store.checkOtp(otp, c.field("otp"))) {
            case OK: break;
            case WRONG: return fail(400, "Invalid OTP");
            case EXPIRED: return fail(410, "OTP expired");
            case TOO_MANY: return fail(429, "Too many attempts");
            default: return fail(404, "No OTP request for this user");
        }
        Store.User u = store.user(otp.userId);
        boolean isNew;
        synchronized (store) {
            isNew = u.isNew;
            u.isNew = false;
            if (u.mobile != null) u.mobileVerified = true;
            String fcm = c.field("fcmToken");
            if (fcm != null) u.fcmToken = fcm;
            String v = c.field("appVersion");
            if (v != null) u.appVersion = v;
        }
        Store.TokenPair tokens = store.issueTokens(u);
        return ok(accountJson(u, tokens, isNew, c.remoteIp));
    }

    // ---- tokens and profile ----

    private Reply refreshTokens(Call c) {
        Store.TokenPair p = store.refresh(c.field("refreshToken", "refresh_token", "token"));
        if (p == null) return fail(401, "Refresh token is invalid or expired");
        Store.User u = store.user(p.access.userId);
        String fcm = c.field("fcmToken");
        if (fcm != null) u.fcmToken = fcm;
        return ok(tokenJson(p));
    }

    private Reply logout(Call c) {
        if (user(c) == null) return unauthorized();
        store.revoke(c.token());
        return done();
    }

    private Reply fcmToken(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        String fcm = c.field("fcmToken", "token");
        if (fcm != null) u.fcmToken = fcm;
        return done();
    }

    private Reply profile(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        return ok(userJson(u, false));
    }

    // ---- wallet ----

    private Reply wallet(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        return ok(walletJson(u, u.currencyId(), true));
    }

    /** The plans for the currency asked (currencyCode INR/USD or currencyId); the balance of the signed-in user, else 0. */
    private Reply walletPlans(Call c) {
        Store.User u = user(c);
        String code = c.field("currencyCode");
        int cur = "INR".equalsIgnoreCase(code) ? 1 : "USD".equalsIgnoreCase(code) ? 2 : currency(c, u);
        return ok(walletJson(u, cur, true));
    }

    private Reply plansByPlatform(Call c) {
        Store.User u = user(c);
        return ok(plansJson(currency(c, u)));
    }

    /** The user's transactions, newest first; page is 1-based, from/to are epoch ms or yyyy-MM-dd. */
    private Reply transactions(Call c, boolean cashbackOnly) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        long from = time(c.query("from"), Long.MIN_VALUE, false);
        long to = time(c.query("to"), Long.MAX_VALUE, true);
        List<Store.Txn> all = new ArrayList<>();
        synchronized (store) {
            for (Store.Txn t : u.txns) {
                if (t.timestamp < from || t.timestamp > to) continue;
                if (cashbackOnly && t.cashbackAmt == 0) continue;
                all.add(t);
            }
        }
        int size = c.queryInt("pageSize", 0);
        int page = Math.max(1, c.queryInt("page", 1));
        int start = size <= 0 ? 0 : (page - 1) * size;
        int end = size <= 0 ? all.size() : Math.min(all.size(), start + size);
        JsonArray a = new JsonArray();
        for (int i = start; i < end; i++) a.add(txnJson(all.get(i), u.currencyId()));
        return ok(a);
    }

    private static long time(String s, long def, boolean endOfDay) {
        if (s == null || s.trim().isEmpty()) return def;
        s = s.trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            try {
                LocalDate d = LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
                long ms = d.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
                return endOfDay ? ms + 24L * 60 * 60 * 1000 - 1 : ms;
            } catch (Exception e2) {
                return def;
            }
        }
    }

    /** The sum of recharges in the last `days` days. */
    private Reply walletPurchase(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        long since = Store.now() - c.queryInt("days", 30) * 24L * 60 * 60 * 1000;
        double sum = 0;
        synchronized (store) {
            for (Store.Txn t : u.txns) if (t.type == 1 && t.timestamp >= since) sum += t.amount;
        }
        JsonObject r = new JsonObject();
        r.addProperty("currencyId", u.currencyId());
        r.addProperty("amount", sum);
        return ok(r);
    }

    // ---- experts ----

    /** GetPsychicCardListAsync(V2): ctid (0 = all), srch, gfav, isfree, ob (order), pg (1-based), pgs. */
    private Reply cardList(Call c) {
        Store.User u = user(c);
        int cur = currency(c, u);
        List<Experts.Expert> list = filter(c.fieldInt(0, "ctid"), c.field("srch"), c.fieldBool("gfav"), c.fieldBool("isfree"), u);
        sort(list, c.fieldInt(1, "ob"));
        int size = c.fieldInt(10, "pgs");
        int page = Math.max(1, c.fieldInt(1, "pg"));
        JsonArray items = new JsonArray();
        for (Experts.Expert e : pageOf(list, page, size)) items.add(Experts.cardJson(e, cur, isFav(u, e)));
        JsonObject card = new JsonObject();
        card.addProperty("page", page);
        card.addProperty("pageSize", size);
        card.addProperty("totalPages", pages(list.size(), size));
        card.add("items", items);
        card.addProperty("totalRecords", list.size());
        JsonObject r = new JsonObject();
        r.add("card", card);
        r.add("config", configJson(u, cur));
        return ok(r);
    }

    private Reply psychicDetails(Call c) {
        Store.User u = user(c);
        Experts.Expert e = experts.byId(c.queryInt("psychicId", 0));
        if (e == null) return fail(404, "No such expert");
        int cur = currency(c, u);
        JsonObject r = new JsonObject();
        r.add("config", configJson(u, cur));
        r.add("card", Experts.cardJson(e, cur, isFav(u, e)));
        r.add("extended", Experts.extendedJson(e));
        r.add("psyglry", new JsonArray());
        return ok(r);
    }

    /** PagedListOfPsychicSummaryViewModel for /psychics (orderBy, categoryId), /psychics/names/{name} and /favorites. */
    private Reply psychicsPage(Call c, String name, boolean favorites) {
        Store.User u = user(c);
        if (favorites && u == null) return unauthorized();
        int cur = currency(c, u);
        List<Experts.Expert> list = filter(c.queryInt("categoryId", 0), name, favorites, false, u);
        sort(list, c.queryInt("orderBy", 1));
        int size = c.queryInt("pageSize", 10);
        int page = Math.max(1, c.queryInt("page", 1));
        JsonArray items = new JsonArray();
        for (Experts.Expert e : pageOf(list, page, size)) items.add(experts.summaryJson(e, cur, isFav(u, e)));
        JsonObject r = new JsonObject();
        r.add("items", items);
        r.addProperty("totalPages", pages(list.size(), size));
        r.addProperty("page", page);
        r.addProperty("pageSize", size);
        return ok(r);
    }

    private Reply psychicSummary(Call c, int id) {
        Store.User u = user(c);
        Experts.Expert e = experts.byId(id);
        if (e == null) return fail(404, "No such expert");
        return ok(experts.summaryJson(e, currency(c, u), isFav(u, e)));
    }

    private Reply freeMinutes(Call c, int id) {
        Experts.Expert e = experts.byId(id);
        if (e == null) return fail(404, "No such expert");
        return ok(new JsonPrimitive(e.freeMinutes));
    }

    private Reply favorite(Call c, int id, boolean add) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        if (experts.byId(id) == null) return fail(404, "No such expert");
        synchronized (store) {
            if (add) u.favorites.add(id);
            else u.favorites.remove(id);
        }
        return done();
    }

    private List<Experts.Expert> filter(int categoryId, String search, boolean favoritesOnly, boolean freeOnly, Store.User u) {
        List<Experts.Expert> out = new ArrayList<>();
        String s = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
        for (Experts.Expert e : experts.experts) {
            if (categoryId != 0 && !e.inCategory(categoryId)) continue;
            if (!s.isEmpty() && !e.name.toLowerCase(Locale.ROOT).contains(s)) continue;
            if (favoritesOnly && !isFav(u, e)) continue;
            if (freeOnly && e.freeMinutes <= 0) continue;
            out.add(e);
        }
        return out;
    }

    /** The app's PsychicOrderBy codes: 1 online first, 2 newest, 3 oldest, 4/5 price up/down, 6 rating, 7 reviews. */
    private static void sort(List<Experts.Expert> list, int orderBy) {
        Comparator<Experts.Expert> cmp;
        switch (orderBy) {
            case 2: cmp = Comparator.comparingLong((Experts.Expert e) -> e.joined).reversed(); break;
            case 3: cmp = Comparator.comparingLong(e -> e.joined); break;
            case 4: cmp = Comparator.comparingDouble(e -> e.chatUsd); break;
            case 5: cmp = Comparator.comparingDouble((Experts.Expert e) -> e.chatUsd).reversed(); break;
            case 6: cmp = Comparator.comparingDouble((Experts.Expert e) -> e.rating).reversed(); break;
            case 7: cmp = Comparator.comparingInt((Experts.Expert e) -> e.reviews).reversed(); break;
            default: cmp = Comparator.comparingInt((Experts.Expert e) -> e.onlineStatus)
                    .thenComparing(Comparator.comparingDouble((Experts.Expert e) -> e.rating).reversed()); break;
        }
        list.sort(cmp.thenComparingInt(e -> e.id));
    }

    private static <T> List<T> pageOf(List<T> list, int page, int size) {
        if (size <= 0) return list;
        int start = (page - 1) * size;
        if (start >= list.size()) return new ArrayList<>();
        return list.subList(start, Math.min(list.size(), start + size));
    }

    private static int pages(int count, int size) {
        return size <= 0 ? 1 : Math.max(1, (count + size - 1) / size);
    }

    private boolean isFav(Store.User u, Experts.Expert e) {
        if (u == null) return false;
        synchronized (store) {
            return u.favorites.contains(e.id);
        }
    }

    // ---- shapes ----

    /** model.response.Config: currency and image settings that come with expert lists. */
    private JsonObject configJson(Store.User u, int currencyId) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", 1);
        o.addProperty("uc", currencyId == 1 ? "INR" : "USD");
        o.addProperty("ucr", 1);
        o.addProperty("eipx", Experts.IMAGE_PREFIX);
        o.addProperty("espx", Experts.IMAGE_PREFIX);
        o.addProperty("cusybl", currencyId == 1 ? "\u20b9" : "$");
        o.addProperty("cpx", "https://cdn.example/content");
        o.addProperty("offtime", 0);
        o.addProperty("iscal", false);
        o.addProperty("usefm", false);
        o.addProperty("usdToInr", 83.0);
        o.addProperty("fmoft", 0);
        o.addProperty("fmo", 0);
        o.add("purchaseddeals", new JsonArray());
        o.addProperty("fsroe", false);
        boolean sessionTaken = false;
        if (u != null) {
            synchronized (store) {
                for (Store.Txn t : u.txns) if (t.type == 2) sessionTaken = true;
            }
        }
        o.addProperty("istc", sessionTaken);
        o.addProperty("lfrdt", 0);
        return o;
    }

    private static JsonObject tokenJson(Store.TokenPair p) {
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", p.access.value);
        o.addProperty("accessTokenExpiry", p.access.expiresAt);
        o.addProperty("refreshToken", p.refresh.value);
        o.addProperty("refreshTokenExpiry", p.refresh.expiresAt);
        return o;
    }

    /** model.response.User. */
    private JsonObject userJson(Store.User u, boolean isSignUp) {
        JsonObject o = new JsonObject();
        synchronized (store) {
            o.addProperty("userId", u.id);
            o.addProperty("email", u.email == null ? "" : u.email);
            o.addProperty("displayName", u.displayName);
            o.addProperty("hasPassword", false);
            o.addProperty("currencyId", u.currencyId());
            o.addProperty("testUser", false);
            o.addProperty("slug", "user-" + u.id);
            o.addProperty("isActive", true);
            o.addProperty("otherDeviceLoggedIn", false);
            o.addProperty("contactMobile", u.mobile == null ? "" : u.mobile);
            o.addProperty("mobCode", u.mobCode == null ? "" : u.mobCode);
            o.addProperty("isMobileVerified", u.mobileVerified);
            o.addProperty("dob", 0);
            o.addProperty("maritalStatus", 0);
            o.addProperty("gender", 0);
            o.addProperty("pobGeoId", 0);
            o.addProperty("cpgeoid", 0);
            o.addProperty("country", u.countryCode);
            o.addProperty("registrationDate", u.registeredAt);
            int orders = 0;
            double revenue = 0;
            for (Store.Txn t : u.txns) {
                if (t.type == 1) {
                    orders++;
                    revenue += t.amount;
                }
            }
            o.addProperty("ordersTillDate", orders);
            o.addProperty("revenueContributed", revenue);
            o.addProperty("walletAmount", u.balance);
            o.addProperty("isProfileUpdatedInLocalDb", 0);
            o.addProperty("isSignUp", isSignUp);
            o.addProperty("userParams", "");
        }
        return o;
    }

    /** model.response.AccountViewModel: what a successful OTP verification returns. */
    private JsonObject accountJson(Store.User u, Store.TokenPair tokens, boolean isSignUp, String ip) {
        JsonObject o = new JsonObject();
        o.add("user", userJson(u, isSignUp));
        o.addProperty("deviceId", u.id);
        o.add("token", tokenJson(tokens));
        o.addProperty("firebaseToken", "fb-" + u.id);
        o.add("wallet", walletJson(u, u.currencyId(), false));
        o.addProperty("ipAddress", ip);
        o.addProperty("countryCode", u.countryCode);
        o.addProperty("offSetTime", 0.0);
        o.addProperty("userParams", "");
        o.addProperty("isSignInOffer", false);
        o.addProperty("signInFreeMinutes", 0);
        o.addProperty("customerModuleOfferId", 0);
        o.addProperty("fmoft", 0);
        o.addProperty("referralCode", "REF" + u.id);
        o.addProperty("referralLink", "https://www.example/r/REF" + u.id);
        return o;
    }

    /** model.response.WalletViewModel; u may be null (not signed in: balance 0). */
    private JsonObject walletJson(Store.User u, int currencyId, boolean withPlans) {
        JsonObject o = new JsonObject();
        double balance = 0;
        double cashback = 0;
        double lastAmount = 0;
        Long lastTime = null;
        int orders = 0;
        double total = 0;
        Long first = null;
        if (u != null) {
            synchronized (store) {
                balance = u.balance;
                cashback = u.cashback;
                if (!u.txns.isEmpty()) {
                    lastAmount = u.txns.get(0).amount;
                    lastTime = u.txns.get(0).timestamp;
                }
                for (Store.Txn t : u.txns) {
                    if (t.type == 1) {
                        orders++;
                        total += t.amount;
                        first = t.timestamp;
                    }
                }
            }
        }
        o.addProperty("balance", balance);
        o.addProperty("actualBalance", balance);
        o.addProperty("cashBackBalance", cashback);
        o.addProperty("lastTransactedAmount", lastAmount);
        if (lastTime != null) o.addProperty("lastTransactionTimestamp", lastTime);
        if (withPlans) o.add("rechargePlans", plansJson(currencyId));
        o.addProperty("offerType", 0);
        o.addProperty("couponId", 0);
        if (first != null) o.addProperty("firstOrderDate", first);
        if (lastTime != null && orders > 0) o.addProperty("lastOrderDate", lastTime);
        o.addProperty("orderTillDate", orders);
        o.addProperty("cummulativePurchases", total);
        o.addProperty("usdToInrRate", 83.0);
        o.addProperty("isSessionTaken", false);
        o.addProperty("isFirstSessionOverriden", false);
        o.addProperty("lastFreeSessionDate", 0);
        o.add("planCouponOffers", new JsonArray());
        return o;
    }

    /** PlanViewModel list for a currency. */
    private static JsonArray plansJson(int currencyId) {
        boolean inr = currencyId == 1;
        int[][] plans = inr ? PLANS_INR : PLANS_USD;
        String symbol = inr ? "\u20b9" : "$";
        JsonArray a = new JsonArray();
        for (int i = 0; i < plans.length; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("id", plans[i][0]);
            p.addProperty("name", symbol + plans[i][1]);
            p.addProperty("amount", plans[i][1]);
            p.addProperty(inr ? "inrCharge" : "usdCharge", plans[i][1]);
            p.addProperty("discount", 0);
            p.addProperty("cashback", 0);
            p.addProperty("cashbackAmount", 0);
            p.addProperty("price", plans[i][1]);
            p.addProperty("gstVal", 0);
            p.addProperty("tax", 0);
            p.addProperty("total", plans[i][1]);
            p.addProperty("currencyId", currencyId);
            p.addProperty("icon", "");
            p.addProperty("planType", 1);
            p.addProperty("code", "PLAN" + plans[i][0]);
            p.addProperty("currency_symbole", symbol);
            p.addProperty("currencyISO", inr ? "INR" : "USD");
            p.addProperty("planOrder", i + 1);
            p.addProperty("isDefault", i == 1);
            p.addProperty("platform", 1);
            p.addProperty("badge", 0);
            a.add(p);
        }
        return a;
    }

    /** One transaction (the fields the app's transaction list reads). */
    private static JsonObject txnJson(Store.Txn t, int currencyId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("type", t.type);
        o.addProperty("amount", t.amount);
        o.addProperty("balance", t.balance);
        o.addProperty("timestamp", t.timestamp);
        o.addProperty("refNumber", t.refNumber);
        o.addProperty("description", t.note);
        o.addProperty("currencyId", currencyId);
        o.addProperty("planId", 0);
        o.addProperty("dealConsumeCount", 0);
        o.addProperty("bonusType", 0);
        o.addProperty("bonusName", "");
        o.addProperty("walletDeductionAmount", t.amount < 0 ? -t.amount : 0);
        o.addProperty("cashBacktDeductionAmount", 0);
        o.addProperty("cashbackAmt", t.cashbackAmt);
        return o;
    }

    // ---- checks by hand and from tests: /_backend/... ----

    private Reply admin(Call c) {
        switch (c.key) {
            case "/_backend/otp": {
                // GET /_backend/otp?contact=EMAIL_OR_PHONE -> the last code sent there
                String code = store.lastOtp(c.query("contact"));
                return code == null ? fail(404, "No OTP sent to that contact") : ok(new JsonPrimitive(code));
            }
            case "/_backend/credit": {
                // POST /_backend/credit?userId=N&amount=X -> a recharge transaction
                int id = c.queryInt("userId", 0);
                if (store.user(id) == null) return fail(404, "No such user");
                String amount = c.query("amount");
                Store.Txn t = store.credit(id, amount == null ? 0 : Double.parseDouble(amount), "credit by hand");
                return ok(txnJson(t, store.user(id).currencyId()));
            }
            case "/_backend/expire": {
                // POST /_backend/expire?userId=N -> the user's access tokens stop working (the app must refresh)
                int id = c.queryInt("userId", 0);
                if (store.user(id) == null) return fail(404, "No such user");
                store.expireAccessTokens(id);
                return done();
            }
            case "/_backend/users": {
                JsonArray a = new JsonArray();
                for (Store.User u : store.users()) a.add(userJson(u, u.isNew));
                return ok(a);
            }
            default:
                return null;
        }
    }
}
