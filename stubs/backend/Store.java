// Stand-in for the app's backend: the in-memory state of backend.BackendServer (users, OTP
// requests, tokens, wallets and their transactions). Everything is computed from the requests
// the server receives; nothing is persisted.
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {

    /** A customer account. */
    public static final class User {
        public final int id;
        public String email;
        public String mobile;
        public String mobCode;
        /** The country the stand-in serves (backend.country, default US), unless the login names another. */
        public String countryCode = System.getProperty("backend.country", "US");
        public String displayName = "";
        public String fcmToken = "";
        public String appVersion = "";
        public final long registeredAt;
        /** True until the first successful OTP verification (the app then shows sign-up). */
        public boolean isNew = true;
        public boolean mobileVerified;
        public final Set<Integer> favorites = new LinkedHashSet<>();
        public final List<Txn> txns = new ArrayList<>();
        public double balance;
        public double cashback;
        /** The user whose referral code this user applied (0: none). */
        public int referredBy;
        /** The e-mail preference flags the user saved (EmailPreferenceJsonModel's fields). */
        public com.google.gson.JsonObject emailPreferences = new com.google.gson.JsonObject();
        /** The Play subscriptions the app reported bought (Subscription/UpdateMobileSubscription): plan code to its end (ms). */
        public final Map<String, Long> playSubscriptions = new HashMap<>();

        User(int id, long now) {
            this.id = id;
            this.registeredAt = now;
        }

        /** 1 = INR for India, 2 = USD for everyone else (as the app's splash picks it). */
        public int currencyId() {
            return "IN".equalsIgnoreCase(countryCode) ? 1 : 2;
        }
    }

    /** One wallet transaction. type: 1 recharge, 2 chat payment, 5 chat refund (the app's codes). */
    public static final class Txn {
        public final int id;
        public final int type;
        public final double amount;
        public final double balance;
        public final long timestamp;
        public final String refNumber;
        public final String note;
        public final double cashbackAmt;
        /** The wallet plan a recharge bought; 0 for anything else (a package purchase among recharges). */
        public int planId;

        Txn(int id, int type, double amount, double balance, long timestamp, String note, double cashbackAmt) {
            this.id = id;
            this.type = type;
            this.amount = amount;
            this.balance = balance;
            this.timestamp = timestamp;
            this.refNumber = "TXN" + id;
            this.note = note;
            this.cashbackAmt = cashbackAmt;
        }
    }

    /** An OTP sent to an email address or a phone number. */
    public static final class Otp {
        public final String requestId;
        public final int userId;
        public final String code;
        public final long expiresAt;
        public int attempts;
        public boolean used;

        Otp(String requestId, int userId, String code, long expiresAt) {
            this.requestId = requestId;
            this.userId = userId;
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    /** An access or refresh token; userId 0 marks a pre-login ("OTP") token from auth/gettoken. */
    public static final class Token {
        public final String value;
        public final int userId;
        public final long expiresAt;

        Token(String value, int userId, long expiresAt) {
            this.value = value;
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    /** A fresh access/refresh pair. */
    public static final class TokenPair {
        public final Token access;
        public final Token refresh;

        TokenPair(Token access, Token refresh) {
            this.access = access;
            this.refresh = refresh;
        }
    }

    public enum OtpCheck { OK, WRONG, EXPIRED, TOO_MANY, UNKNOWN }

    public static final int MAX_OTP_ATTEMPTS = 5;

    /** Lifetimes; tests may shorten them. The app refreshes an access token within 1 h of expiry. */
    public volatile long accessTtlMillis = 24L * 60 * 60 * 1000;
    /**
     * The customer offer POST /getoffer serves (ActiveOfferModel offerType; 0 = none, 8/9 = free chat or/and
     * consultation): -Dbackend.offer=9 (the start command passes it on) or a test sets it.
     */
    public volatile int offerType = Integer.getInteger("backend.offer", 0);
    /** The master config's expert badges (Id, Badge, locale: culture id -> text); none unless a test adds some. */
    public final com.google.gson.JsonArray badges = new com.google.gson.JsonArray();
    public volatile long refreshTtlMillis = 30L * 24 * 60 * 60 * 1000;
    public volatile long otpTtlMillis = 5L * 60 * 1000;
    public volatile long otpAuthTtlMillis = 24L * 60 * 60 * 1000;
    /** When set (or -Dbackend.otp=...), every OTP is this code; otherwise codes are random. */
    public volatile String fixedOtp = System.getProperty("backend.otp");

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    private final Map<String, Token> otpAuthTokens = new HashMap<>();
    private final Map<String, String> lastOtpByContact = new HashMap<>();

    // ---- h7: reviews and blocks ----
    /** A customer's review of an expert, posted after a session. */
    public static final class Review {
        public int id;
        public int expertId;
        public int customerId;
        public String customerName;
        public int rating;
        public String text;
        public int showIdentity;
        public long timestamp;
        /** The session reviewed and its answered questions as the app's review JSON (QuestId, QuestValue per answer). */
        public String sessionId;
        public String questions = "[]";
    }

    /** Posted reviews, oldest first. */
    public final List<Review> reviews = new ArrayList<>();
    /** Published blog posts, newest first: header, page url, author, category, publish date (yyyy-MM-dd, as the blog list reads it), short content. */
    public final List<String[]> blogPosts = new ArrayList<>(java.util.Arrays.asList(
            new String[]{"Moon signs and moods", "https://www.app-site.example/blog/moon-signs", "Asha Rao", "Astrology", "2026-12-12", "What the moon's sign says."},
            new String[]{"Reading the tarot spread", "https://www.app-site.example/blog/tarot-spread", "Ravi Sen", "Tarot", "2026-12-10", "Three cards, three times."},
            new String[]{"Numbers of the year", "https://www.app-site.example/blog/year-numbers", "Asha Rao", "Numerology", "2026-12-02", "Your personal year number."}));
    /** The expert of each chat or call session by its id (set when a session is held). */
    public final Map<String, Integer> sessionExperts = new HashMap<>();
    /** Experts each customer has blocked: customer id to expert ids. */
    public final Map<Integer, Set<Integer>> blocked = new HashMap<>();

    /** One mail of an e-mail reading thread; from is the sender's user id (customer) or expert id. */
    public static final class Mail {
        public int id;
        public int from;
        public String body;
        public long timestamp;
        public final List<String> attachmentUrls = new ArrayList<>();
    }

    /** An e-mail reading thread between a customer and an expert. */
    public static final class EmailChain {
        public long id;
        public int customerId;
        public int expertId;
        public String subject;
        public final List<Mail> mails = new ArrayList<>();
    }

    /** E-mail threads by id. */
    public final Map<Long, EmailChain> emailChains = new HashMap<>();

    /** A message of a customer's thread with an expert; from is the sender's user id (customer) or expert id. */
    public static final class Message {
        public long id;
        public int customerId;
        public int expertId;
        public int from;
        public String content;
        public long timestamp;
    }

    /** Customers' messages to and from experts, oldest first. */
    public final List<Message> messages = new ArrayList<>();

    /** Ask-a-question chat: each customer's tarot questions (InsertChatQuestion rows), oldest first. */
    public final Map<Integer, List<com.google.gson.JsonObject>> askQuestions = new HashMap<>();

    /** Ask-a-question form: each customer's questions (Questions/AddQuestion rows: id, categoryId, question, un, gid, bd, bt, pn, status), oldest first. */
    public final Map<Integer, List<com.google.gson.JsonObject>> userQuestions = new HashMap<>();

    /** Paid guru question sessions (QuestionSession/list rows: id, categoryId, CreateStamp, questionCount, totalCharge, rating) by customer, oldest first. */
    public final Map<Integer, List<com.google.gson.JsonObject>> guruSessions = new HashMap<>();

    /** Free AI question sessions (FreeQuestionSession/list rows: id, categoryId, CreateStamp, firstQuestion, lastQuestion, questionCount) by customer, oldest first. */
    public final Map<Integer, List<com.google.gson.JsonObject>> freeSessions = new HashMap<>();

    /** Paid guru questions (Question/Create rows: id, sessionId, userId, question, questionDetail, answer once the guru wrote it) by id. */
    public final Map<Integer, com.google.gson.JsonObject> guruQuestions = new HashMap<>();

    /** A customer's request to be called by an expert. */
    public static final class CallRequest {
        public int id;
        public int customerId;
        public int expertId;
        public String phone;
        public long requestedAt;
    }

    /** The last call-request OTP sent to each customer, and whether it was verified. */
    public final Map<Integer, String> callOtps = new HashMap<>();
    public final Set<Integer> callOtpVerified = new LinkedHashSet<>();
    /** Call requests, oldest first. */
    public final List<CallRequest> callRequests = new ArrayList<>();
    private int nextUserId = 1001;
    private int nextTxnId = 5001;

    static long now() {
        return System.currentTimeMillis();
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---- users ----

    public synchronized User user(int id) {
        return users.get(id);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    /** Finds the user with this email (case-insensitive), creating one when there is none. */
    public synchronized User userByEmail(String email, String countryCode) {
        for (User u : users.values()) {
            if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        }
        User u = newUser(countryCode);
        u.email = email.trim();
        u.displayName = email.trim().split("@")[0];
        return u;
    }

    /** Finds the user with this phone number (digits compared), creating one when there is none. */
    public synchronized User userByMobile(String mobCode, String mobile, String countryCode) {
        String digits = mobile.replaceAll("[^0-9]", "");
        for (User u : users.values()) {
            if (u.mobile != null && u.mobile.equals(digits)) return u;
        }
        User u = newUser(countryCode);
        u.mobile = digits;
        u.mobCode = mobCode == null ? "" : mobCode;
        return u;
    }

    /** The user with this id, created (email user<id>@example.com) when there is none; for tests that sign in as a given id. */
    public synchronized User userWithId(int id) {
        User u = users.get(id);
        if (u != null) return u;
        u = new User(id, now());
        u.email = "user" + id + "@example.com";
        u.displayName = "user" + id;
        u.isNew = false;
        users.put(id, u);
        if (id >= nextUserId) nextUserId = id + 1;
        return u;
    }

    private User newUser(String countryCode) {
        User u = new User(nextUserId++, now());
        if (countryCode != null && !countryCode.isEmpty()) u.countryCode = countryCode;
        users.put(u.id, u);
        return u;
    }

    // ---- OTP ----

    /** Issues a new OTP for the user; contact is the email or phone it was "sent" to. */
    public synchronized Otp issueOtp(User user, String contact, int digits) {
        String code = fixedOtp;
        if (code == null || code.isEmpty()) {
            int bound = digits == 4 ? 10000 : 1000000;
            code = String.format(digits == 4 ? "%04d" : "%06d", random.nextInt(bound));
        }
        Otp otp = new Otp(randomHex(8), user.id, code, now() + otpTtlMillis);
        // A new code replaces the user's earlier ones.
        for (Otp o : otps.values()) if (o.userId == user.id) o.used = true;
        otps.put(otp.requestId, otp);
        if (contact != null) lastOtpByContact.put(contact.toLowerCase(), code);
        return otp;
    }

    public synchronized Otp otp(String requestId) {
        return requestId == null ? null : otps.get(requestId);
    }

    /** The newest OTP request of a user (when the app sends only the user id). */
    public synchronized Otp latestOtpFor(int userId) {
        Otp best = null;
        for (Otp o : otps.values()) {
            if (o.userId == userId && !o.used && (best == null || o.expiresAt > best.expiresAt)) best = o;
        }
        return best;
    }

    /** The last code sent to an email or phone number (for tests and manual checks). */
    public synchronized String lastOtp(String contact) {
        return contact == null ? null : lastOtpByContact.get(contact.toLowerCase());
    }

    public synchronized OtpCheck checkOtp(Otp otp, String code) {
        if (otp == null || otp.used) return OtpCheck.UNKNOWN;
        if (now() > otp.expiresAt) return OtpCheck.EXPIRED;
        if (otp.attempts >= MAX_OTP_ATTEMPTS) return OtpCheck.TOO_MANY;
        otp.attempts++;
        if (code == null || !otp.code.equals(code.trim())) return OtpCheck.WRONG;
        otp.used = true;
        return OtpCheck.OK;
    }

    // ---- tokens ----

    public synchronized TokenPair issueTokens(User user) {
        long t = now();
        Token access = new Token("at-" + randomHex(16), user.id, t + accessTtlMillis);
        Token refresh = new Token("rt-" + randomHex(16), user.id, t + refreshTtlMillis);
        accessTokens.put(access.value, access);
        refreshTokens.put(refresh.value, refresh);
        return new TokenPair(access, refresh);
    }

    /** Swaps a valid refresh token for a new pair (the old refresh token stops working); null if invalid. */
    public synchronized TokenPair refresh(String refreshToken) {
        Token old = refreshToken == null ? null : refreshTokens.get(refreshToken);
        if (old == null || now() > old.expiresAt || !users.containsKey(old.userId)) return null;
        refreshTokens.remove(refreshToken);
        return issueTokens(users.get(old.userId));
    }

    /** The user an access token belongs to, or null when the token is unknown or expired. */
    public synchronized User userForAccessToken(String token) {
        Token t = token == null ? null : accessTokens.get(token);
        if (t == null || now() > t.expiresAt) return null;
        return users.get(t.userId);
    }

    /** Logs out: every access and refresh token of the token's user stops working. */
    public synchronized void revoke(String accessToken) {
        Token t = accessTokens.get(accessToken);
        if (t == null) return;
        accessTokens.values().removeIf(a -> a.userId == t.userId);
        refreshTokens.values().removeIf(r -> r.userId == t.userId);
    }

    /** Deleted accounts (DELETE accounts/me): user id to the reason given. */
    public final Map<Integer, String> deletedAccounts = new java.util.concurrent.ConcurrentHashMap<>();

    /** Deletes an account: the user and every token of theirs are gone; the reason is kept. */
    public synchronized void deleteUser(int userId, String reason) {
        users.remove(userId);
        accessTokens.values().removeIf(a -> a.userId == userId);
        refreshTokens.values().removeIf(r -> r.userId == userId);
        deletedAccounts.put(userId, reason);
    }

    /** Profile pictures users uploaded (POST accounts/me/pictures), by the path the stand-in serves them at. */
    public final Map<String, byte[]> pictures = new java.util.concurrent.ConcurrentHashMap<>();

    /** Expires every access token of the user now (to make the app refresh). */
    public synchronized void expireAccessTokens(int userId) {
        accessTokens.values().removeIf(t -> t.userId == userId);
    }

    /** A pre-login token for the calls the app marks as OTP-authenticated. */
    public synchronized Token issueOtpAuthToken() {
        Token t = new Token("ot-" + randomHex(16), 0, now() + otpAuthTtlMillis);
        otpAuthTokens.put(t.value, t);
        return t;
    }

    // ---- wallet ----

    /** Adds (amount > 0) or takes (amount < 0) money and records the transaction. */
    public synchronized Txn addTxn(int userId, int type, double amount, String note, double cashbackAmt) {
        User u = users.get(userId);
        if (u == null) throw new IllegalArgumentException("no user " + userId);
        if (amount < 0 && u.balance + amount < -0.0001) throw new IllegalStateException("insufficient balance");
        u.balance = Math.round((u.balance + amount) * 100) / 100.0;
        u.cashback = Math.round((u.cashback + cashbackAmt) * 100) / 100.0;
        Txn txn = new Txn(nextTxnId++, type, amount, u.balance, now(), note, cashbackAmt);
        u.txns.add(0, txn);
        return txn;
    }

    /** Tracking events the app posted (POST /prod/track or the CDN's track URL), oldest first, as sent. */
    public final List<String> trackedEvents = java.util.Collections.synchronizedList(new ArrayList<>());

    /** Credits a user's wallet as a recharge (type 1); for tests and the /_backend/credit check. */
    public Txn credit(int userId, double amount, String note) {
        Txn txn = addTxn(userId, 1, amount, note, 0);
        txn.planId = Routes.planIdFor(users.get(userId).currencyId(), amount);
        return txn;
    }

    /** Campaign params per client address (the per-IP file's key=value lines), by address with "_" for "." (tracking). */
    public final Map<String, String> ipCampaigns = new java.util.concurrent.ConcurrentHashMap<>();

    /** Banned client addresses, one pattern a line ("*" for any number), as the banned-IP file lists them (splash). */
    public final List<String> bannedIps = new java.util.concurrent.CopyOnWriteArrayList<>();
}
