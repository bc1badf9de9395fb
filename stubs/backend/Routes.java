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
import java.util.Map;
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
        if (m.equals("GET") && store.pictures.containsKey(c.path)) {
            return Reply.bytes(java.net.URLConnection.guessContentTypeFromName(c.path), store.pictures.get(c.path));
        }
        if (k.endsWith("/dashajson/live/index.json") || k.endsWith("/configjson/live/index.json")) return cdnIndex();
        // Expert listing rules (FetchExpertListingRules): one group of all the experts, in the app's own order, each free
        // one shown free (sfe 1: the free flag the card list gives stands; the free-expert wizard offer counts the
        // free experts of the groups); the recommended list ("rastro", the free consultation's expert panel) takes the
        // online experts in that order, up to its total.
        if (k.matches(".*/list_filter/live/expert_listing(_us)?\\.json")) {
            return Reply.text("{\"ver\": 1, \"groups\": [{\"sfe\": 1}], \"pgroups\": [], \"lpgroups\": [], \"vgroups\": [], \"priority\": [], \"settings\": {}, \"rastro\": {\"rgroups\": [], \"tot\": 3}}");
        }
        // User stories feed (TaskRunnable 6, stored as "generic_data" for NewTestimonialActivity).
        if (k.endsWith("/hor/review/review_v2.json")) return userStories();
        // Per-IP campaign file (ReferInfoAndTracking): the campaign stored for the address in the file name, else none.
        if (k.matches(".*/cards/live/android/[^/]+\\.txt")) {
            return Reply.text(store.ipCampaigns.getOrDefault(k.replaceAll(".*/([^/]+)\\.txt$", "$1"), ""));
        }
        switch (m + " " + k) {
            // ---- start (splash) ----
            case "GET /ipinfo": return ipInfo(c);
            case "GET /getutctime": return ok(new JsonPrimitive(Store.now()));
            case "GET /allcategories": return allCategories(c);
            case "GET /categories": return ok(experts.categoriesJson());
            case "POST /getoffer": return customerOffer();
            case "GET /banned/banned.txt": return Reply.text(String.join("\n", store.bannedIps));
            case "POST /auth/gettoken": return otpAuthToken();
            case "POST /accounts/me/appupdate": return appUpdate(c);
            // ---- login ----
            case "POST /recaptcha/api/siteverify": return captchaVerify(c);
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
            case "DELETE /accounts/me": return deleteAccount(c);
            case "POST /accounts/me/pictures": return uploadPicture(c);
            // ---- wallet ----
            case "GET /wallet": return wallet(c);
            case "POST /wallet/astromobileplans":
            case "POST /wallet/sessionplans":
            case "POST /wallet/livesessionplans": return walletPlans(c);
            case "GET /wallet/plansbyplateform": return plansByPlatform(c);
            case "GET /wallet/transactions": return transactions(c, false);
            case "GET /wallet/cbtransactions": return transactions(c, true);
            case "GET /wallet/purchase": return walletPurchase(c);
            case "GET /accounts/invoice": return invoice(c);
            // ---- experts ----
            case "POST /psychic/getpsychiccardlistasync":
            case "POST /psychic/getpsychiccardlistasyncv2": return cardList(c);
            case "GET /psychic/getpsychicdetailsbyid": return psychicDetails(c);
            case "GET /psychics": return psychicsPage(c, null, false);
            case "GET /favorites": return psychicsPage(c, null, true);
            case "GET /psychics/iscustomerblock": return customerBlock(c);
            // ---- remedies shop (h13) ----
            case "GET /product/getfilters": return gemFilters();
            case "GET /product/detaillist": return gemProducts(c, c.query("SearchProduct"), 0);
            case "GET /product/applyfilter": return gemProducts(c, null, c.queryInt("SortOrder", 0));
            case "GET /client/getdetaillist": return pujaList(c);
            case "GET /getpujadetail": return pujaDetail(c);
            case "GET /puja/getrecomendlist": return recommended(c, "puja");
            case "GET /gem/getrecomendlist": return recommended(c, "gem");
            case "GET /product/detail": return gemDetail(c);
            case "POST /cart/create": return cartAdd(c, true);
            case "POST /cart/additemv1": return cartAdd(c, false);
            case "GET /cart/mycart": return myCart(c);
            case "GET /order/history": return orderHistory(c);
            case "GET /order/detail": return orderDetail(c);
            case "POST /cart/deleteitem": return cartDelete(c);
            case "POST /cart/delete": return cartEmpty(c);
            case "GET /getschedulelistbystatus": return groupPujas(c);
            case "GET /scheduleitemdetail": return scheduledPujaDetail(c);
            case "POST /userjoingrouppujaasync": return joinGroupPuja(c);
            // ---- astrology tools (h13) ----
            case "POST /vrat/getsatyanarayandatesinyear": return fullMoonDates(c);
            case "POST /muhurat/getchoghadiya": return choghadiya(c);
            case "POST /muhurat/gethora": return hora(c);
            case "POST /muhurat/getgowripanchangam": return gowri(c);
            case "POST /muhurat/getrahukalamofday": return rahuKaalWeek(c);
            case "POST /panchang/getdaypanchang": return dayPanchang(c);
            case "POST /kundali/getcalrolixinfo": return kundliInfo(c);
            case "GET /kundali/getsavedkundalies": return savedKundlis(c);
            case "GET /kundali/deletetransaction": return deleteKundli(c);
            case "GET /geonames/getgeonames": return geoNames(c);
            case "POST /kundali/getvimshottaridasha": return vimshottari(c);
            case "POST /kundali/getvimshottarisubdasha": return vimshottariSub(c);
            case "POST /kundali/getyoginidasha": return yogini(c);
            case "POST /kundalimilan/getcalrolixmilanresponse": return milan(c);
            case "POST /horoscope/getalldailyhoroscope": return dailyHoroscopes(c);
            case "POST /horoscope/getweeklyzodiacdata": return weeklyHoroscopes(c);
            case "POST /horoscope/getallmonthhoroscope": return monthlyHoroscopes(c);
            case "POST /horoscope/getyearlyhoroscope": return yearlyHoroscope(c);
            case "GET /horoscope/getprediction": return predictions(c);
            case "GET /astrology/gettarotreports": return tarotReports(c);
            case "GET /reports/view": return reportPage(c);
            case "POST /resolution/insertbirthtarot": return insertBirthTarot(c);
            case "GET /account/verifyuserbyemail": return verifyUserByEmail(c);
            case "POST /paymentintent/createrazorpayintentforreport": return reportPayIntent(c);
            case "POST /paymentintent/createbuyplanintentforreport": return reportCardIntent(c);
            case "GET /wallet/getsavedcardlist": return savedCards(c);
            case "POST /prod/track": case "POST /": case "POST /appeventtracking/add": return trackEvent(c);
            // ---- wallet recharge and checkout (h8) ----
            case "GET /paymentgateway/list": return paymentGateways(c);
            case "POST /wallet/transactions/rpay/clientsecret": return rechargeOrder(c, 5, 0);
            case "POST /razorpay": return rechargeOrder(c, 5, 18);
            case "POST /wallet/transactions/paytm/clientsecret": return rechargeOrder(c, 6, 0);
            case "POST /wallet/transactions/recharge/clientsecret": return cardPaymentIntent(c);
            case "POST /wallet/transactions/confirm": return confirmOrder(c);
            case "GET /wallet/transactions/confirm": return confirmGemOrder(c);
            case "POST /wallet/applyoffer": return applyCoupon(c);
            case "GET /customerdeal/list/unusedv1": return dealsPage(c, false);
            case "GET /customerdeal/list/usedv1": return dealsPage(c, true);
            case "GET /paymentgateway/getuseractivesubscription": return activeSubscriptions(c);
            case "GET /wallet/gateway/dodocancelsubscription": return cancelSubscription(c);
            case "POST /subscription/updatemobilesubscription": return updateMobileSubscription(c);
            case "POST /psychics/walletdetail": return walletDetail(c);
            case "POST /accounts/me/updateprofile": return updateProfile(c);
            case "GET /questions/searchcity": return searchCity(c);
            case "GET /questions/getquestionsbycatid": return suggestedQuestions(c);
            case "POST /questions/addquestion": return addQuestion(c);
            case "POST /chats/startthread": return startChat(c);
            case "GET /psychic/updatewaittime": return updateWaitTime(c);
            case "GET /chat/summaryforcustomer": return chatSummary(c);
            case "POST /gift/send": return sendGift(c);
            case "GET /getwalletbanceandexpertprice": return liveWalletAndPrice(c);
            case "GET /customerschedulewc": return liveSchedule(c);
            case "GET /chatreading": return chatReadings(c);
            case "GET /accounts/hidefeature": return hideSession(c);
            case "GET /psychic/getlast5expertsessionwithaudiovideo": return lastSessions(c);
            case "POST /sessiondetails/add": return addSessionDetail(c);
            case "GET /sessiondetails/all": return sessionDetails(c);
            case "GET /cart/detail": return cartDetail(c);
            case "GET /myaddress": return myAddresses(c);
            case "POST /kundali/getprastharashtakandashtakvargas": return ashtakvarga(c);
            case "POST /addtocartitems": return pujaCart(c);
            case "POST /astrology/createbirthcharttransaction": return createReportOrder(c, 0);
            case "POST /astrology/createfriendlovertransaction": return createReportOrder(c, 1);
            case "POST /astrology/createtimelinetransaction": return createReportOrder(c, 10);
            case "POST /astrology/createbirthcharttransactionfree": return freeReportOrder(c, 0);
            case "POST /astrology/createfriendlovertransactionfree": return freeReportOrder(c, 1);
            case "POST /astrology/createtimelinetransactionfree": return freeReportOrder(c, 10);
            case "POST /ipnhandler/updatetransactionorderid": return payReportOrder(c);
            case "POST /plan/getallreportplan": return reportPlans(c);
            case "POST /audiocall/start":
            case "POST /videocall/start": return startCall(c);
            case "POST /audiocall/end":
            case "POST /videocall/end": return endCall(c);
            case "GET /audiocall/history/customer": return audioCallHistory(c);
            case "GET /call/getsummary": return callSummaries(c);
            case "POST /chatqueue/api/opqueue/create": return joinExpertQueue(c);
            case "GET /blog/feed.json": return blogFeed(c);
            case "PUT /accounts/me/displayname": return updateDisplayName(c);
            case "POST /chat/getchathistory": return askHistory(c);
            case "POST /tarotquestion/insertchatquestion": return askInsert(c);
            case "GET /userreferral/getreferralsetting": return referralSetting(c);
            case "POST /userreferral/applyreferralcode": return applyReferralCode(c);
            case "POST /pujasankalap": return pujaSankalp(c);
            case "GET /pujasankalap/getbyuser": return mySankalps(c);
            case "GET /getorderpurchaselist": return pujaOrders(c);
            case "GET /accounts/me/getemailpreference": return emailPreference(c, false);
            case "POST /accounts/me/setemailpreference": return emailPreference(c, true);
            case "POST /wallet/plansbytype": return walletPlans(c);
            case "GET /questionsession/list": return guruSessions(c);
            case "POST /question/create": return guruQuestionCreate(c);
            case "POST /freequestion/create": return freeQuestionCreate(c);
            case "GET /freequestionsession/list": return freeSessions(c);
            case "GET /userreferral/getreferralconfig": return referralConfig(c);
            case "POST /review/report": return reportReview(c);
            case "POST /paypooja": return payPujaFromWallet(c);
            case "GET /getpujavariantdetail": return pujaVariantDetail(c);
            case "GET /schedule/customer/detailwc": return liveChannelDetail(c);
            default: break;
        }
        Matcher x;
        if (m.equals("POST") && k.matches("/cart/updateaddress/\\d+")) return cartAddress(c, Integer.parseInt(k.substring(20)));
        if (m.equals("POST") && k.matches("/payment/createintent/\\w+")) return cartPaymentOrder(c, k.substring(22));
        if (m.equals("GET") && k.matches("/question/getanswer/\\d+/\\d+")) return guruAnswer(c, Integer.parseInt(k.split("/")[4]));
        if (m.equals("GET") && k.matches("/freequestion/getanswer/\\d+/\\d+")) return freeAnswer(c, Integer.parseInt(k.split("/")[3]), Integer.parseInt(k.split("/")[4]));
        if (m.equals("GET") && k.matches("/freequestion/getanswer/\\d+")) return freeAnswer(c, Integer.parseInt(k.split("/")[3]), 0);
        if (m.equals("GET") && k.matches("/question/getanswer/\\d+")) return guruSessionQuestions(c, Integer.parseInt(k.split("/")[3]));
        if (m.equals("GET") && k.matches("/(audio|video)call/summary/\\d+")) return callSummary(c, k.substring(k.lastIndexOf('/') + 1));
        if (m.equals("GET") && (x = PSYCHIC_NAME.matcher(c.path)).matches()) return psychicsPage(c, x.group(1), false);
        if (m.equals("GET") && (x = PSYCHIC_FREE.matcher(k)).matches()) return freeMinutes(c, Integer.parseInt(x.group(1)));
        if ((m.equals("POST") || m.equals("DELETE")) && (x = PSYCHIC_FAV.matcher(k)).matches()) {
            return favorite(c, Integer.parseInt(x.group(1)), m.equals("POST"));
        }
        if (m.equals("GET") && (x = PSYCHIC.matcher(k)).matches()) return psychicSummary(c, Integer.parseInt(x.group(1)));
        if (m.equals("GET") && k.matches("/expertpackage/list/\\d+")) return expertPackages(c, Integer.parseInt(k.substring(20)));
        Reply h7 = expertProfileRoute(c);
        if (h7 != null) return h7;
        if (m.equals("POST") && (x = CHAT_END.matcher(c.path)).matches()) return endChat(c, x.group(1));
        if (m.equals("GET") && (x = GIFT_LIST.matcher(k)).matches()) return giftList(c, Integer.parseInt(x.group(1)));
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

    /** The login's reCAPTCHA verification (raw JSON, as the service answers): a token from the check passes. */
    private Reply captchaVerify(Call c) {
        String token = c.query("response");
        JsonObject o = new JsonObject();
        o.addProperty("success", token != null && !token.trim().isEmpty());
        if (!o.get("success").getAsBoolean()) {
            JsonArray codes = new JsonArray();
            codes.add("missing-input-response");
            o.add("error-codes", codes);
        }
        return Reply.json(200, o);
    }

    private Reply allCategories(Call c) {
        JsonObject r = new JsonObject();
        r.add("config", configJson(user(c), 2));
        r.add("categories", experts.categoriesJson());
        return ok(r);
    }

    /** The free minutes a running customer offer gives a session (the app's offer timer, ofrmin_from_operation). */
    static final int OFFER_MINUTES = 3;

    /** The Store's running offer (type 0: none) as an ActiveOfferModel. */
    private Reply customerOffer() {
        JsonObject o = new JsonObject();
        o.addProperty("offerId", store.offerType);
        o.addProperty("offerType", store.offerType);
        o.addProperty("offerMinutes", store.offerType == 0 ? 0 : OFFER_MINUTES);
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
        JsonArray languages = new JsonArray(); // model.response.Language: Id, Lang and locale (culture id -> text)
        for (Experts.Language l : experts.languages) {
            JsonObject lang = new JsonObject();
            lang.addProperty("Id", l.id);
            lang.addProperty("Lang", l.name);
            JsonObject locale = new JsonObject();
            locale.addProperty("1", l.name); // Culture.EN_US
            lang.add("locale", locale);
            languages.add(lang);
        }
        mc.add("Languages", languages);
        mc.add("Badges", store.badges.deepCopy());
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
        mc.addProperty("CheckForCloudOffers", store.offerType != 0); // offers are fetched while one runs
        mc.addProperty("EnableGroupPujaNew", true); // group pujas are scheduled (getschedulelistbystatus)
        mc.addProperty("AndEnableAIExperts", true); // AI experts (experts.json "ai") are offered
        // The free-offer intake wizard's AI experts (AIWizard.eids): the app picks one of them as the wizard's expert.
        JsonObject aiWizard = new JsonObject();
        JsonArray aiIds = new JsonArray();
        for (Experts.Expert e : experts.experts) if (e.ai) aiIds.add(e.id);
        aiWizard.addProperty("eid", aiIds.size() > 0 ? aiIds.get(0).getAsInt() : 0);
        aiWizard.add("eids", aiIds);
        mc.add("AIWizard", aiWizard);
        mc.addProperty("wizMaxAge", 30); // the wizard leads a user younger than this straight to its AI expert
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

    /** DELETE accounts/me {delrsn, pltpe}: the account and every token of it end; the reason is kept. */
    private Reply deleteAccount(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        String reason = c.field("delrsn");
        store.deleteUser(u.id, reason == null ? "" : reason);
        return done();
    }

    /**
     * POST accounts/me/pictures (multipart, the file under "image"): stores the picture, which this stand-in then serves
     * at /pictures/USER/N.EXT, and makes its address the user's picture; answers model.response.UserPictureModel with
     * 201 (Created, the code AccountSettings takes as saved) and the address in result.picture.
     */
    private Reply uploadPicture(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        String type = c.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        String raw = new String(c.bodyBytes, java.nio.charset.StandardCharsets.ISO_8859_1);
        int part = raw.indexOf("name=\"image\"");
        int start = part < 0 ? -1 : raw.indexOf("\r\n\r\n", part);
        int end = start < 0 || b < 0 ? -1 : raw.indexOf("\r\n--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim(), start + 4);
        if (end <= start + 4) return fail(400, "No picture under \"image\"");
        Matcher file = Pattern.compile("filename=\"[^\"]*?(\\.[A-Za-z0-9]+)?\"").matcher(raw.substring(part, start));
        String ext = file.find() && file.group(1) != null ? file.group(1).toLowerCase(Locale.ROOT) : ".jpg";
        String url;
        synchronized (store) {
            String path = "/pictures/" + u.id + "/" + (store.pictures.size() + 1) + ext;
            store.pictures.put(path, java.util.Arrays.copyOfRange(c.bodyBytes, start + 4, end));
            url = "http://" + c.header("Host") + path;
            profiles.computeIfAbsent(u.id, k -> new JsonObject()).addProperty("picture", url);
        }
        JsonObject r = new JsonObject();
        r.addProperty("userId", u.id);
        r.addProperty("email", u.email == null ? "" : u.email);
        r.addProperty("displayName", u.displayName);
        r.addProperty("isActive", true);
        r.addProperty("picture", url);
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", 201);
        o.addProperty("success", true);
        o.add("result", r);
        o.addProperty("currentTime", Store.now());
        return Reply.json(201, o);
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

    /** The invoice of one of the user's recharges (TranId): its path under the CDN base; 404 for any other transaction. */
    private Reply invoice(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        int id = c.queryInt("TranId", 0);
        synchronized (store) {
            for (Store.Txn t : u.txns) {
                if (t.id == id && t.type == 1) return ok(new JsonPrimitive("invoices/" + u.id + "/" + t.refNumber + ".pdf"));
            }
        }
        return fail(404, "No invoice for that transaction");
    }

    /** The id of the user's currency's wallet plan of that amount, 0 when no plan has it. */
    static int planIdFor(int currencyId, double amount) {
        for (int[] plan : currencyId == 1 ? PLANS_INR : PLANS_USD) {
            if (plan[1] == amount) return plan[0];
        }
        return 0;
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
        List<Experts.Expert> list = filter(c.fieldInt(0, "ctid"), c.field("srch"), c.fieldBool("gfav"), u);
        sort(list, c.fieldInt(1, "ob"));
        // isfree (a free offer runs): the free experts rank first, the others follow (the app counts the free ones by ifree).
        if (c.fieldBool("isfree")) list.sort(Comparator.comparing((Experts.Expert e) -> e.freeMinutes <= 0));
        int size = c.fieldInt(10, "pgs");
        int page = Math.max(1, c.fieldInt(1, "pg"));
        // The list's feature (eftr): the call, video and audio-call lists price a card at its call rate (crt, brt).
        int feature = c.fieldInt(3, "eftr");
        JsonArray items = new JsonArray();
        for (Experts.Expert e : pageOf(list, page, size)) {
            JsonObject item = cardFor(e, cur, u);
            if (feature == 2 || feature >= 4) {
                item.addProperty("crt", e.callRate(cur));
                item.addProperty("brt", e.callRate(cur));
            }
            items.add(item);
        }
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

    /** An expert's card for the user: the user's favourite and block of that expert (isblk, and ibc as in the messages). */
    private JsonObject cardFor(Experts.Expert e, int cur, Store.User u) {
        JsonObject card = Experts.cardJson(e, cur, isFav(u, e));
        boolean blocked;
        synchronized (store) {
            blocked = u != null && store.blocked.getOrDefault(u.id, java.util.Collections.emptySet()).contains(e.id);
        }
        card.addProperty("isblk", blocked);
        card.addProperty("ibc", blocked);
        // What a new chat with the expert costs a minute now (tmpOfferPrice, the rate the chat screen counts down from):
        // nothing while a free session offer runs and the expert gives free minutes, else the chat rate.
        card.addProperty("tmpOfferPrice", FREE_OFFERS.contains(store.offerType) && freeMinutes(e) > 0 ? 0 : e.chatRate(cur));
        // Under the free-expert wizard offer (13) a signed-in user's free experts are listed free (fme, ifree: what the
        // app counts) once the intake wizard's answers are stored: before, the offer is the wizard.
        if (store.offerType == 13 && u != null && !sessionDetailsByUser.containsKey(u.id)) {
            card.addProperty("fme", 0);
            card.addProperty("ifree", 0);
        }
        return card;
    }

    /** The free minutes an expert gives a session: its own, or under the free-expert wizard offer (13) the offer's for an AI expert. */
    private int freeMinutes(Experts.Expert e) {
        return e.freeMinutes > 0 || !e.ai || store.offerType != 13 ? e.freeMinutes : OFFER_MINUTES;
    }

    /** The customer offers that make an expert's session free (sign-up, purchase, free chat or/and consultation, wizard). */
    private static final java.util.Set<Integer> FREE_OFFERS = java.util.Set.of(5, 6, 8, 9, 13);

    private Reply psychicDetails(Call c) {
        Store.User u = user(c);
        Experts.Expert e = experts.byId(c.queryInt("psychicId", 0));
        // The free-offer intake wizard names no expert (psychicId 0): it is given the first online one.
        if (e == null && c.queryInt("psychicId", 0) == 0) e = firstOnlineExpert();
        if (e == null) return fail(404, "No such expert");
        int cur = currency(c, u);
        JsonObject r = new JsonObject();
        r.add("config", configJson(u, cur));
        r.add("card", cardFor(e, cur, u));
        r.add("extended", Experts.extendedJson(e));
        r.add("psyglry", Experts.galleryJson(e));
        return ok(r);
    }

    /** CheckBlockedUser: whether the session with the expert is refused, as the expert's card says (ibc). */
    private Reply customerBlock(Call c) {
        // Without a signed-in user nothing is blocked.
        Store.User u = user(c);
        boolean blocked;
        synchronized (store) {
            blocked = u != null && store.blocked.getOrDefault(u.id, java.util.Collections.emptySet()).contains(c.queryInt("psychicId", 0));
        }
        JsonObject r = new JsonObject();
        r.addProperty("isBlockedCustomer", blocked);
        return ok(r);
    }

    /** PagedListOfPsychicSummaryViewModel for /psychics (orderBy, categoryId), /psychics/names/{name} and /favorites. */
    private Reply psychicsPage(Call c, String name, boolean favorites) {
        Store.User u = user(c);
        if (favorites && u == null) return unauthorized();
        int cur = currency(c, u);
        List<Experts.Expert> list = filter(c.queryInt("categoryId", 0), name, favorites, u);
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

    private List<Experts.Expert> filter(int categoryId, String search, boolean favoritesOnly, Store.User u) {
        List<Experts.Expert> out = new ArrayList<>();
        String s = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
        for (Experts.Expert e : experts.experts) {
            if (categoryId != 0 && !e.inCategory(categoryId)) continue;
            if (!s.isEmpty() && !e.name.toLowerCase(Locale.ROOT).contains(s)) continue;
            if (favoritesOnly && !isFav(u, e)) continue;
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
        o.addProperty("egpx", Experts.GALLERY_IMAGE_PREFIX);
        o.addProperty("evpx", Experts.GALLERY_VIDEO_PREFIX);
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
            o.addProperty("tob", "");
            o.addProperty("pob", "");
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
            JsonObject saved = profiles.get(u.id);
            if (saved != null) for (java.util.Map.Entry<String, JsonElement> e : saved.entrySet()) o.add(e.getKey(), e.getValue());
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
        o.addProperty("planId", t.planId);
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
            case "/_backend/recommend": return recommend(c);
            case "/_backend/report": return reportByHand(c);
            case "/_backend/zego/room": return zegoRoom(c);
            case "/_backend/firebase": return c.method.equals("POST") ? clientWrite(c) : firebaseWrites();
            case "/_backend/users": {
                JsonArray a = new JsonArray();
                for (Store.User u : store.users()) a.add(userJson(u, u.isNew));
                return ok(a);
            }
            default:
                return null;
        }
    }

    // ---- astrology tools (h13) ----

    /** The calrolix service's envelope: {ReturnValue, ErrorCode, ApplicationErrorCode, ErrorMessage, IsExceptionOccured}. */
    static Reply calrolix(JsonElement value) {
        JsonObject o = new JsonObject();
        o.add("ReturnValue", value == null ? JsonNull.INSTANCE : value);
        o.addProperty("ErrorCode", 0);
        o.addProperty("ApplicationErrorCode", 0);
        o.add("ErrorMessage", JsonNull.INSTANCE);
        o.addProperty("IsExceptionOccured", false);
        return Reply.json(200, o);
    }

    /** Mean synodic month and a reference new moon (2000-01-06 18:14 UTC), in days since the epoch. */
    private static final double LUNATION = 29.530588853;
    private static final double NEW_MOON_2000 = 10962.7597;

    /**
     * Satyanarayan vrat falls on Purnima: the days of the year asked for whose panchang at the place (GeoId, New Delhi
     * when none) reads Purnima at sunrise, each with the minute after its midnight at which Purnima ends (the mean
     * full moon). A Purnima that begins and ends between two sunrises (about once in five years) is listed on that
     * day, whose sunrise reads Chaturdashi.
     */
    private Reply fullMoonDates(Call c) {
        int year = c.fieldInt(LocalDate.now(ZoneOffset.UTC).getYear(), "Year");
        Object[] p = place(c.fieldInt(0, "GeoId"));
        JsonArray list = new JsonArray();
        for (LocalDate day = LocalDate.of(year, 1, 1); day.getYear() == year; day = day.plusDays(1)) {
            double phase = tithiAtSunrise(day, (double) p[3], (double) p[4]);
            if ((int) phase != 14 && ((int) phase != 13 || tithiAtSunrise(day.plusDays(1), (double) p[3], (double) p[4]) < 15)) continue;
            int minutes = (int) Math.round(sunTimes(day, (double) p[3], (double) p[4])[0] + (15 - phase) * LUNATION / 30 * 24 * 60);
            JsonObject t = new JsonObject();
            t.addProperty("TithiName", "Purnima");
            t.addProperty("DateString", String.format(Locale.ROOT, "%02d/%02d/%04d", day.getMonthValue(), day.getDayOfMonth(), year));
            t.addProperty("TithiDate", day + "T00:00:00");
            t.addProperty("TithiEndTime", minutes);
            t.add("Festivals", new JsonArray());
            list.add(t);
        }
        JsonObject r = new JsonObject();
        r.add("TithiForOtherDates", list);
        r.addProperty("Location", (String) p[1]);
        r.addProperty("GeoId", c.fieldInt(0, "GeoId"));
        return calrolix(r);
    }

    /** New Delhi, the place the tools use when the request names none (GeoId 0): latitude, longitude, UTC offset in minutes. */
    private static final double LAT = 28.61, LON = 77.21;
    private static final int TZ_MINUTES = 330;

    /** Sunrise and sunset of a day at New Delhi, in local minutes after midnight. */
    static double[] sunTimes(LocalDate day) {
        return sunTimes(day, LAT, LON);
    }

    /** Sunrise and sunset of a day at a place in India (UTC+5:30), in local minutes after midnight (NOAA's approximation). */
    static double[] sunTimes(LocalDate day, double latitude, double longitude) {
        double g = 2 * Math.PI / 365 * (day.getDayOfYear() - 1);
        double eq = 229.18 * (0.000075 + 0.001868 * Math.cos(g) - 0.032077 * Math.sin(g) - 0.014615 * Math.cos(2 * g)
                - 0.040849 * Math.sin(2 * g));
        double decl = 0.006918 - 0.399912 * Math.cos(g) + 0.070257 * Math.sin(g) - 0.006758 * Math.cos(2 * g)
                + 0.000907 * Math.sin(2 * g) - 0.002697 * Math.cos(3 * g) + 0.00148 * Math.sin(3 * g);
        double lat = Math.toRadians(latitude);
        double ha = Math.toDegrees(Math.acos(Math.cos(Math.toRadians(90.833)) / (Math.cos(lat) * Math.cos(decl))
                - Math.tan(lat) * Math.tan(decl)));
        return new double[]{720 - 4 * (longitude + ha) - eq + TZ_MINUTES, 720 - 4 * (longitude - ha) - eq + TZ_MINUTES};
    }

    /** The mean lunar phase at the day's sunrise at the place, in tithis (0 up to 30) from the new moon. */
    static double tithiAtSunrise(LocalDate day, double latitude, double longitude) {
        double atRise = day.toEpochDay() + (sunTimes(day, latitude, longitude)[0] - TZ_MINUTES) / (24 * 60);
        return ((atRise - NEW_MOON_2000) % LUNATION + LUNATION) % LUNATION / LUNATION * 30;
    }

    private static String clock(double minutes) {
        int m = (int) Math.round(minutes) % (24 * 60);
        return String.format(Locale.ROOT, "%02d:%02d", m / 60, m % 60);
    }

    /** The day a TodayRequest names (Day, Month, Year), today when absent. */
    private static LocalDate requestDay(Call c) {
        LocalDate now = LocalDate.now(ZoneOffset.UTC);
        return LocalDate.of(c.fieldInt(now.getYear(), "Year"), c.fieldInt(now.getMonthValue(), "Month"),
                c.fieldInt(now.getDayOfMonth(), "Day"));
    }

    /** Sunrise, sunset and the next sunrise of the requested day. */
    private static double[] dayAndNight(LocalDate day) {
        double[] today = sunTimes(day);
        return new double[]{today[0], today[1], sunTimes(day.plusDays(1))[0] + 24 * 60};
    }

    private static final String[] CHOGHADIYA = {"Udveg", "Char", "Labh", "Amrit", "Kaal", "Shubh", "Rog"};
    /** First day and night choghadiya by weekday (Monday first), and the day's Rahu Kaal eighth (0-based). */
    private static final int[] CHOG_DAY_FIRST = {3, 6, 2, 5, 1, 4, 0};
    private static final int[] CHOG_NIGHT_FIRST = {1, 4, 0, 3, 6, 2, 5};
    private static final int[] RAHU_EIGHTH = {1, 6, 4, 5, 3, 2, 7};

    /** Day and night each split in eight; the day's run steps through the choghadiya cycle, the night's steps back by two. */
    private Reply choghadiya(Call c) {
        LocalDate day = requestDay(c);
        double[] t = dayAndNight(day);
        int w = day.getDayOfWeek().getValue() - 1;
        JsonArray dayList = new JsonArray(), nightList = new JsonArray();
        for (int i = 0; i < 8; i++) {
            dayList.add(chogPeriod(t[0] + i * (t[1] - t[0]) / 8, t[0] + (i + 1) * (t[1] - t[0]) / 8,
                    CHOGHADIYA[(CHOG_DAY_FIRST[w] + i) % 7], i == RAHU_EIGHTH[w]));
            nightList.add(chogPeriod(t[1] + i * (t[2] - t[1]) / 8, t[1] + (i + 1) * (t[2] - t[1]) / 8,
                    CHOGHADIYA[((CHOG_NIGHT_FIRST[w] - 2 * i) % 7 + 7) % 7], false));
        }
        JsonObject today = new JsonObject();
        today.add("DayChoghadiya", dayList);
        today.add("NightChoghadiya", nightList);
        JsonArray days = new JsonArray();
        days.add(today);
        JsonObject r = new JsonObject();
        r.add("choghadiya", days);
        r.addProperty("Location", "New Delhi");
        r.addProperty("GeoId", c.fieldInt(0, "GeoId"));
        return calrolix(r);
    }

    private static JsonObject chogPeriod(double from, double to, String name, boolean rahuKaal) {
        JsonObject p = new JsonObject();
        // 2 the most auspicious (Amrit), 1 good (Shubh, Labh, Char), 0 not good
        p.addProperty("isGood", name.equals("Amrit") ? 2 : name.equals("Shubh") || name.equals("Labh") || name.equals("Char") ? 1 : 0);
        p.addProperty("StartTime", clock(from));
        p.addProperty("EndTime", clock(to));
        p.addProperty("Choghadiya", name);
        p.addProperty("Vela", "");
        p.addProperty("IsRahuKaal", rahuKaal);
        return p;
    }

    /** Planets in the hora order (each hora's lord is the next one here); index by weekday, Monday first, for the day's lord. */
    private static final String[] HORA = {"Sun", "Venus", "Mercury", "Moon", "Saturn", "Jupiter", "Mars"};
    private static final int[] HORA_DAY_LORD = {3, 6, 2, 5, 1, 4, 0};

    /** Twelve day horas from sunrise and twelve night horas from sunset, the first ruled by the weekday's lord. */
    private Reply hora(Call c) {
        LocalDate day = requestDay(c);
        double[] t = dayAndNight(day);
        int first = HORA_DAY_LORD[day.getDayOfWeek().getValue() - 1];
        JsonArray dayList = new JsonArray(), nightList = new JsonArray();
        for (int i = 0; i < 12; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("StartTime", clock(t[0] + i * (t[1] - t[0]) / 12));
            d.addProperty("EndTime", clock(t[0] + (i + 1) * (t[1] - t[0]) / 12));
            d.addProperty("Hora", HORA[(first + i) % 7]);
            dayList.add(d);
            JsonObject n = new JsonObject();
            n.addProperty("StartTime", clock(t[1] + i * (t[2] - t[1]) / 12));
            n.addProperty("EndTime", clock(t[1] + (i + 1) * (t[2] - t[1]) / 12));
            n.addProperty("Hora", HORA[(first + 12 + i) % 7]);
            nightList.add(n);
        }
        JsonObject today = new JsonObject();
        today.add("DayHora", dayList);
        today.add("NightHora", nightList);
        JsonArray days = new JsonArray();
        days.add(today);
        JsonObject r = new JsonObject();
        r.add("Hora", days);
        r.addProperty("Location", "New Delhi");
        r.addProperty("GeoId", c.fieldInt(0, "GeoId"));
        return calrolix(r);
    }

    // ---- h7: expert profile (reviews, availability, block) ----

    private static final Pattern PSYCHIC_REVIEWS = Pattern.compile("/psychics/(\\d+)/reviews");
    private static final Pattern SESSION_REVIEW = Pattern.compile("/chats/([^/]+)/review", Pattern.CASE_INSENSITIVE);
    private static final Pattern SCHEDULE = Pattern.compile("/exponlineschedule/(\\d+)");
    private static final Pattern SCHEDULE_NAMES = Pattern.compile("/pujasankalap/getnamesbyschedule/(\\d+)");

    private Reply expertProfileRoute(Call c) {
        Matcher x;
        if (c.method.equals("GET") && (x = PSYCHIC_REVIEWS.matcher(c.key)).matches()) {
            return reviews(c, Integer.parseInt(x.group(1)));
        }
        if (c.method.equals("POST") && (x = SESSION_REVIEW.matcher(c.path)).matches()) {
            return postReview(c, x.group(1));
        }
        if (c.method.equals("GET") && (x = SCHEDULE_NAMES.matcher(c.key)).matches()) {
            return sankalpsOfSchedule(Integer.parseInt(x.group(1)));
        }
        if (c.method.equals("GET") && (x = SCHEDULE.matcher(c.key)).matches()) {
            return schedule(c, Integer.parseInt(x.group(1)));
        }
        if (c.method.equals("POST") && c.key.equals("/blockpsychic/block")) return block(c);
        if (c.method.equals("POST") && c.key.equals("/call/sendotp")) return callOtp(c);
        if (c.method.equals("POST") && c.key.equals("/call/verifyotp")) return verifyCallOtp(c);
        if (c.method.equals("POST") && c.key.equals("/call/callrequest")) return callRequest(c);
        if (c.method.equals("GET") && c.key.equals("/emails/customer")) return customerEmails(c);
        if (c.method.equals("GET") && (x = EMAIL_CHAIN.matcher(c.key)).matches()) {
            return emailChain(c, Long.parseLong(x.group(1)));
        }
        if (c.method.equals("POST") && (x = EMAIL_REPLY.matcher(c.key)).matches()) {
            return emailReply(c, Long.parseLong(x.group(1)));
        }
        if (c.method.equals("POST") && c.key.equals("/messages")) return sendMessage(c);
        if (c.method.equals("GET") && c.key.equals("/messages/customer")) return customerThreads(c);
        if (c.method.equals("GET") && (x = PSY_MESSAGES.matcher(c.key)).matches()) {
            return psyMessages(c, Integer.parseInt(x.group(1)));
        }
        if (c.method.equals("GET") && (x = MESSAGE.matcher(c.key)).matches()) return message(c, Long.parseLong(x.group(1)));
        return null;
    }

    private static final Pattern PSY_MESSAGES = Pattern.compile("/messages/psychics/(\\d+)");
    private static final Pattern MESSAGE = Pattern.compile("/messages/(\\d+)");

    /** MessageViewModel: both the long and the short field names the app reads. */
    private static JsonObject messageJson(Store.Message m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("from", m.from);
        o.addProperty("content", m.content);
        o.addProperty("cntnt", m.content);
        o.addProperty("timestamp", m.timestamp);
        o.addProperty("tm", m.timestamp);
        o.addProperty("isSeen", false);
        o.addProperty("isn", false);
        return o;
    }

    /**
     * GET messages/customer?page=&pageSize= (MessagesResponse): the user's message threads, one an expert, newest first,
     * each with its last message and how many of the expert's messages came after the user's own last one.
     */
    private Reply customerThreads(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        java.util.Map<Integer, Store.Message> last = new java.util.LinkedHashMap<>();
        java.util.Map<Integer, Integer> unseen = new java.util.HashMap<>();
        synchronized (store) {
            for (Store.Message m : store.messages) {
                if (m.customerId != u.id) continue;
                last.put(m.expertId, m);
                unseen.put(m.expertId, m.from == u.id ? 0 : unseen.getOrDefault(m.expertId, 0) + 1);
            }
        }
        List<Store.Message> threads = new ArrayList<>(last.values());
        threads.sort((a, b) -> Long.compare(b.timestamp, a.timestamp));
        int page = c.queryInt("page", 1), size = c.queryInt("pageSize", 10);
        JsonArray items = new JsonArray();
        for (Store.Message m : pageOf(threads, page, size)) {
            Experts.Expert e = experts.byId(m.expertId);
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.addProperty("eid", m.expertId);
            o.addProperty("bdy", m.content);
            o.addProperty("tme", m.timestamp);
            o.addProperty("ucnt", unseen.get(m.expertId));
            o.addProperty("iact", true);
            o.addProperty("nm", e == null ? "" : e.name);
            o.addProperty("img", e == null ? "" : e.picture);
            o.addProperty("slg", "");
            o.addProperty("isblk", false);
            items.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("config", configJson(u, currency(c, u)));
        r.add("msgs", page(items, page, size, threads.size()));
        return ok(r);
    }

    /** MessageEditorViewModel {toUserId, content}: a new message from the customer to that expert; MessageViewModel back. */
    private Reply sendMessage(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        Experts.Expert e = experts.byId(c.fieldInt(0, "toUserId"));
        if (e == null) return fail(404, "No such expert");
        String content = c.field("content");
        if (content == null || content.trim().isEmpty()) return fail(400, "Message is empty");
        Store.Message m = new Store.Message();
        synchronized (store) {
            m.id = store.messages.size() + 1;
            m.customerId = u.id;
            m.expertId = e.id;
            m.from = u.id;
            m.content = content;
            m.timestamp = Store.now();
            store.messages.add(m);
        }
        return ok(messageJson(m));
    }

    /** MessageResponse {eid, ibc, data}: the customer's thread with the expert, page 1 the newest, each page oldest first. */
    private Reply psyMessages(Call c, int expertId) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        List<Store.Message> thread = new ArrayList<>();
        boolean blocked;
        synchronized (store) {
            for (Store.Message m : store.messages) if (m.customerId == u.id && m.expertId == expertId) thread.add(m);
            blocked = store.blocked.getOrDefault(u.id, java.util.Collections.emptySet()).contains(expertId);
        }
        int size = Math.max(1, c.queryInt("pageSize", 20));
        int page = Math.max(1, c.queryInt("page", 1));
        int to = Math.max(0, thread.size() - (page - 1) * size);
        JsonArray a = new JsonArray();
        for (Store.Message m : thread.subList(Math.max(0, to - size), to)) a.add(messageJson(m));
        JsonObject r = new JsonObject();
        r.addProperty("eid", expertId);
        r.addProperty("ibc", blocked);
        r.add("data", a);
        return ok(r);
    }

    /** MessageViewModel: one message of the customer's threads (a pushed message id). */
    private Reply message(Call c, long id) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        synchronized (store) {
            for (Store.Message m : store.messages) if (m.id == id && m.customerId == u.id) return ok(messageJson(m));
        }
        return fail(404, "No such message");
    }

    /** SendOtpRequestModel: a new 4-digit code for the customer's call request; SendOtpResponseModel (with the code) back. */
    private Reply callOtp(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        Experts.Expert e = experts.byId(c.fieldInt(0, "psychicId"));
        if (e == null) return fail(404, "No such expert");
        String phone = c.field("userMobile");
        if (phone == null || phone.trim().length() < 9) return fail(400, "Phone number too short");
        String code = String.format(Locale.ROOT, "%04d", new java.security.SecureRandom().nextInt(10000));
        synchronized (store) {
            store.callOtps.put(u.id, code);
            store.callOtpVerified.remove(u.id);
        }
        JsonObject o = new JsonObject();
        o.addProperty("callId", 0);
        o.addProperty("callMin", "");
        o.addProperty("countryCode", c.field("countryCode"));
        o.addProperty("expertMobile", "");
        o.addProperty("expertName", e.name);
        o.addProperty("otp", code);
        o.addProperty("psychicId", e.id);
        o.addProperty("typeOfSms", 1);
        o.addProperty("userId", u.id);
        o.addProperty("userMobile", phone);
        o.addProperty("userName", u.displayName);
        return ok(o);
    }

    /** ?otp=: the customer's last call-request code; a wrong code is refused (400). */
    private Reply verifyCallOtp(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        synchronized (store) {
            String code = store.callOtps.get(u.id);
            if (code == null || !code.equals(c.query("otp"))) return fail(400, "Wrong OTP");
            store.callOtpVerified.add(u.id);
        }
        return done();
    }

    /** CallRequestModel: recorded once the customer's phone was verified; CallNowResponse (ecode 200) back. */
    private Reply callRequest(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        Experts.Expert e = experts.byId(c.fieldInt(0, "psychicId"));
        if (e == null) return fail(404, "No such expert");
        Store.CallRequest r = new Store.CallRequest();
        synchronized (store) {
            if (!store.callOtpVerified.remove(u.id)) return fail(403, "Phone not verified");
            r.id = store.callRequests.size() + 1;
            r.customerId = u.id;
            r.expertId = e.id;
            r.phone = c.field("customerPhone");
            r.requestedAt = Store.now();
            store.callRequests.add(r);
        }
        JsonObject o = new JsonObject();
        o.addProperty("callId", r.id);
        o.addProperty("ecode", 200);
        o.addProperty("call_UUID", "call-" + r.id);
        o.addProperty("apiResponse", "queued");
        return ok(o);
    }

    private static final Pattern EMAIL_CHAIN = Pattern.compile("/emails/(\\d+)");
    private static final Pattern EMAIL_REPLY = Pattern.compile("/emails/(\\d+)/reply");

    private static JsonObject mailJson(Store.Mail m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("from", m.from);
        o.addProperty("frm", m.from);
        o.addProperty("body", m.body);
        o.addProperty("bdy", m.body);
        o.addProperty("timestamp", m.timestamp);
        o.addProperty("tm", m.timestamp);
        o.addProperty("isSeen", false);
        o.addProperty("isn", false);
        JsonArray a = new JsonArray();
        int n = 0;
        for (String url : m.attachmentUrls) {
            JsonObject at = new JsonObject();
            at.addProperty("id", m.id + "-" + (++n));
            at.addProperty("fileName", url.substring(url.lastIndexOf('/') + 1));
            at.addProperty("contentType", "application/octet-stream");
            at.addProperty("contentLength", 0);
            at.addProperty("url", url);
            at.addProperty("ref", url);
            a.add(at);
        }
        o.add("attachments", a);
        return o;
    }

    /**
     * GET emails/customer?page=&pageSize=&paidOnly= (EmailOptimizedResponse): the user's e-mail threads, newest first,
     * each with its last mail and how many of the expert's mails came after the user's own last one.
     */
    private Reply customerEmails(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        List<Store.EmailChain> chains = new ArrayList<>();
        synchronized (store) {
            for (Store.EmailChain ch : store.emailChains.values()) if (ch.customerId == u.id && !ch.mails.isEmpty()) chains.add(ch);
        }
        chains.sort((a, b) -> Long.compare(b.mails.get(b.mails.size() - 1).timestamp, a.mails.get(a.mails.size() - 1).timestamp));
        int page = c.queryInt("page", 1), size = c.queryInt("pageSize", 10);
        JsonArray items = new JsonArray();
        for (Store.EmailChain ch : pageOf(chains, page, size)) {
            Store.Mail m = ch.mails.get(ch.mails.size() - 1);
            int unseen = 0;
            for (Store.Mail each : ch.mails) unseen = each.from == u.id ? 0 : unseen + 1;
            Experts.Expert e = experts.byId(ch.expertId);
            JsonObject o = new JsonObject();
            o.addProperty("id", ch.id);
            o.addProperty("sub", ch.subject);
            o.addProperty("bdy", m.body);
            o.addProperty("tm", m.timestamp);
            o.addProperty("ucnt", unseen);
            o.addProperty("iact", true);
            o.addProperty("nm", e == null ? "" : e.name);
            o.addProperty("img", e == null ? "" : e.picture);
            o.addProperty("slg", "");
            items.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("config", configJson(u, currency(c, u)));
        r.add("emailReading", page(items, page, size, chains.size()));
        return ok(r);
    }

    /** EmailDetailResponse: the customer's thread with the expert, its mails oldest first, a page at a time. */
    private Reply emailChain(Call c, long id) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        Store.EmailChain ch;
        List<Store.Mail> mails;
        synchronized (store) {
            ch = store.emailChains.get(id);
            if (ch == null || ch.customerId != u.id) return fail(404, "No such e-mail thread");
            mails = new ArrayList<>(ch.mails);
        }
        Experts.Expert e = experts.byId(ch.expertId);
        int size = Math.max(1, c.queryInt("pageSize", 10));
        int page = Math.max(1, c.queryInt("page", 1));
        // Page 1 is the newest mails; each page is given oldest first.
        int to = Math.max(0, mails.size() - (page - 1) * size);
        int from = Math.max(0, to - size);
        JsonArray a = new JsonArray();
        for (Store.Mail m : mails.subList(from, to)) a.add(mailJson(m));
        JsonObject r = new JsonObject();
        r.addProperty("eid", ch.expertId);
        r.addProperty("ecid", ch.id);
        r.addProperty("dn", e == null ? "" : e.name);
        r.addProperty("sub", ch.subject);
        r.addProperty("img", e == null ? "" : e.picture);
        r.addProperty("ost", e != null && e.onlineStatus == 1);
        r.addProperty("iact", true);
        r.addProperty("ibc", false);
        r.add("config", configJson(u, currency(c, u)));
        r.add("mails", a);
        return ok(r);
    }

    /** EmailReplyEditorViewModel {body, attachments}: appended to the customer's thread; EmailViewModel back. */
    private Reply emailReply(Call c, long id) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        String body = c.field("body");
        if (body == null || body.trim().isEmpty()) return fail(400, "Reply body is empty");
        Store.Mail m = new Store.Mail();
        synchronized (store) {
            Store.EmailChain ch = store.emailChains.get(id);
            if (ch == null || ch.customerId != u.id) return fail(404, "No such e-mail thread");
            m.id = ch.mails.size() + 1;
            m.from = u.id;
            m.body = body;
            m.timestamp = Store.now();
            if (c.body().has("attachments") && c.body().get("attachments").isJsonArray()) {
                for (JsonElement at : c.body().getAsJsonArray("attachments")) {
                    if (at.isJsonObject() && at.getAsJsonObject().has("url")) {
                        m.attachmentUrls.add(at.getAsJsonObject().get("url").getAsString());
                    }
                }
            }
            ch.mails.add(m);
        }
        return ok(mailJson(m));
    }

    /** List of ReviewViewModel: the expert's posted reviews, newest first, a page at a time. */
    private Reply reviews(Call c, int expertId) {
        if (experts.byId(expertId) == null) return fail(404, "No such expert");
        List<Store.Review> mine = new ArrayList<>();
        Store.User viewer = user(c);
        java.util.Set<Integer> hidden = viewer == null ? java.util.Collections.emptySet()
                : blockedReviews.getOrDefault(viewer.id, java.util.Collections.emptySet());
        synchronized (store) {
            for (Store.Review r : store.reviews) if (r.expertId == expertId && !hidden.contains(r.id)) mine.add(0, r);
        }
        int size = Math.max(1, c.queryInt("pageSize", 10));
        int page = Math.max(1, c.queryInt("page", 1));
        JsonArray a = new JsonArray();
        for (Store.Review r : pageOf(mine, page, size)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", r.id);
            o.addProperty("customerId", r.customerId);
            // A reviewer who chose to stay anonymous is not named.
            o.addProperty("customerName", r.showIdentity == 1 ? r.customerName : "Anonymous");
            o.addProperty("rating", r.rating);
            o.addProperty("review", r.text);
            o.addProperty("reviewTimestamp", r.timestamp);
            o.addProperty("showIdentity", r.showIdentity);
            a.add(o);
        }
        return ok(a);
    }

    /** Reviews each user blocked (no longer listed for that user), by user id; review reports as sent, {user, review}. */
    private final java.util.Map<Integer, java.util.Set<Integer>> blockedReviews = new java.util.concurrent.ConcurrentHashMap<>();
    final List<int[]> reviewReports = java.util.Collections.synchronizedList(new ArrayList<>());

    /**
     * POST review/report (ReviewReportRequest): actionType 2 blocks the review (reviewId) for the user, answered with
     * statusCode 201; any other reports it (the review, or a testimonial or message by ReportType), answered with 200.
     */
    private Reply reportReview(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        int reviewId = c.fieldInt(0, "reviewId");
        if (c.fieldInt(0, "actionType") == 2) {
            boolean found = false;
            synchronized (store) {
                for (Store.Review r : store.reviews) found |= r.id == reviewId;
            }
            if (!found) return fail(404, "No such review");
            blockedReviews.computeIfAbsent(u.id, k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(reviewId);
            JsonObject o = new JsonObject();
            o.addProperty("statusCode", 201);
            o.addProperty("success", true);
            o.addProperty("result", true);
            o.addProperty("currentTime", Store.now());
            return Reply.json(200, o);
        }
        int type = c.fieldInt(1, "ReportType");
        int id = type == 2 ? c.fieldInt(0, "testimonialId") : type == 3 ? c.fieldInt(0, "messageId") : reviewId;
        reviewReports.add(new int[]{u.id, type, id});
        return done();
    }

    /** ReviewEditorViewModel for a held session: stored under the session's expert; SubmitReviewResponseModel back. */
    private Reply postReview(Call c, String sessionId) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        int rating = c.fieldInt(0, "rating");
        if (rating < 1 || rating > 5) return fail(400, "Rating must be 1 to 5");
        // A free (operationType 8) or guru (6) question session is rated on the session itself: it has no expert.
        if (c.fieldInt(0, "operationType") == 8) return rateQuestionSession(store.freeSessions, u, sessionId, rating);
        if (c.fieldInt(0, "operationType") == 6) return rateQuestionSession(store.guruSessions, u, sessionId, rating);
        Store.Review r = new Store.Review();
        synchronized (store) {
            Integer expertId = store.sessionExperts.get(sessionId);
            if (expertId == null) return fail(404, "No such session");
            r.id = store.reviews.size() + 1;
            r.expertId = expertId;
            r.customerId = u.id;
            r.customerName = u.displayName;
            r.rating = rating;
            r.text = c.field("content");
            // The rating dialog sends identityCheck 1 when the user hides the name (its isAnonymous).
            r.showIdentity = c.fieldInt(0, "identityCheck") == 1 ? 0 : 1;
            r.timestamp = Store.now();
            r.sessionId = sessionId;
            r.questions = reviewJson(c.body(), r.id);
            store.reviews.add(r);
        }
        Experts.Expert e = experts.byId(r.expertId);
        int count = 0;
        double sum = 0;
        synchronized (store) {
            for (Store.Review p : store.reviews) if (p.expertId == r.expertId) { count++; sum += p.rating; }
        }
        JsonObject o = new JsonObject();
        o.addProperty("psychicId", r.expertId);
        // The data file's rating and count, with the posted reviews added.
        int total = (e == null ? 0 : e.reviews) + count;
        o.addProperty("rating", total == 0 ? 0 : ((e == null ? 0 : e.rating * e.reviews) + sum) / total);
        o.addProperty("reviewCount", total);
        return ok(o);
    }

    /**
     * AvailabilityDataModel for the week from wStartTime: two slots a day (10:00-13:00 and 18:00-21:00 UTC) for an
     * expert who takes sessions; none for one who is unavailable (onlineStatus 3).
     */
    private Reply schedule(Call c, int expertId) {
        Experts.Expert e = experts.byId(expertId);
        if (e == null) return fail(404, "No such expert");
        String start = c.query("wStartTime");
        long from = start == null || start.isEmpty() ? Store.now() : Long.parseLong(start);
        LocalDate day = java.time.Instant.ofEpochMilli(from).atZone(ZoneOffset.UTC).toLocalDate();
        JsonArray slots = new JsonArray();
        if (e.onlineStatus != 3) {
            int id = 1;
            for (int d = 0; d < 7; d++) {
                long midnight = day.plusDays(d).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
                for (int[] h : new int[][]{{10, 13}, {18, 21}}) {
                    JsonObject s = new JsonObject();
                    s.addProperty("id", id++);
                    s.addProperty("from", midnight + h[0] * 3600_000L);
                    s.addProperty("to", midnight + h[1] * 3600_000L);
                    slots.add(s);
                }
            }
        }
        JsonObject r = new JsonObject();
        r.add("schedule", slots);
        r.addProperty("leave", e.onlineStatus == 3 ? 1 : 0);
        r.addProperty("template", 1);
        return ok(r);
    }

    /** PsychicBlockRequest: ActionType 3 unblocks, any other blocks (with ReportReason). */
    private Reply block(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        int expertId = c.fieldInt(0, "ExpertId", "expertId");
        if (experts.byId(expertId) == null) return fail(404, "No such expert");
        int action = c.fieldInt(0, "ActionType", "actionType");
        synchronized (store) {
            java.util.Set<Integer> set = store.blocked.computeIfAbsent(u.id, k -> new java.util.LinkedHashSet<>());
            if (action == 3) set.remove(expertId);
            else set.add(expertId);
        }
        return done();
    }

    // ---- free tarot readings and reports (h10) ----

    /** The kind of the free birthday tarot report: its ResolutionType as the app orders it, a kind the reports list names none for. */
    private static final int BIRTHDAY_TAROT_REPORT = 4;

    /** The report kinds the reports list (ReportListAdapter) names. */
    private static final java.util.Set<Integer> LISTED_REPORT_KINDS = java.util.Set.of(0, 1, 10, 12, 15);

    /**
     * Each report's kind as it was ordered (ReportType: 0 birth chart, 1 love compatibility, 10 timeline, 12 life report,
     * 15 twelve-month predictions, BIRTHDAY_TAROT_REPORT), and a sent report's address, by its wallet entry's id.
     */
    private final Map<Integer, Integer> reportTypes = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<Integer, String> reportUrls = new java.util.concurrent.ConcurrentHashMap<>();

    /** Records a report the user ordered, of its kind: the wallet entry "Report: <name>" that the reports list reads. */
    private Store.Txn addReport(int userId, String name, int type) {
        Store.Txn t = store.addTxn(userId, 0, 0, "Report: " + name, 0);
        reportTypes.put(t.id, type);
        return t;
    }

    /**
     * The signed-in user's ordered reports: the wallet entries whose note names a report ("Report: <name>"), each of the
     * kind it was ordered as, of the kinds the list names (not the birthday tarot report); a sent one carries its address.
     */
    private Reply tarotReports(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        JsonArray list = new JsonArray();
        for (Store.Txn t : u.txns) {
            if (t.note == null || !t.note.startsWith("Report: ") || !LISTED_REPORT_KINDS.contains(reportTypes.get(t.id))) continue;
            JsonObject r = new JsonObject();
            r.addProperty("OrderId", t.refNumber);
            r.addProperty("Name", t.note.substring(8));
            // The report service writes its dates as yyyy-MM-dd'T'HH:mm:ss (as the ask-a-question service does).
            r.addProperty("OrderDate", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new java.util.Date(t.timestamp)));
            r.addProperty("IsReportSent", reportUrls.containsKey(t.id));
            r.addProperty("ReportType", reportTypes.get(t.id));
            r.addProperty("ReportUrl", reportUrls.get(t.id));
            list.add(r);
        }
        return coreLive(list);
    }

    /**
     * POST /_backend/report?userId=N&name=X&type=T[&sent=true] -> a report the user ordered, of kind T (ReportType), as a
     * paid order stands; sent=true sends it, with the address of its page (GET reports/view). Answers its OrderId.
     */
    private Reply reportByHand(Call c) {
        int id = c.queryInt("userId", 0);
        String name = c.query("name");
        if (store.user(id) == null || name == null) return fail(404, "No such user or no name");
        Store.Txn t = addReport(id, name, c.queryInt("type", 0));
        if ("true".equals(c.query("sent"))) reportUrls.put(t.id, "https://www.example/reports/view?orderId=" + t.refNumber);
        return ok(new JsonPrimitive(t.refNumber));
    }

    /** GET reports/view?orderId= : a sent report's page, its name and order date; 404 for a report not sent. */
    private Reply reportPage(Call c) {
        for (Store.User u : store.users()) {
            for (Store.Txn t : u.txns) {
                if (!t.refNumber.equals(c.query("orderId")) || !reportUrls.containsKey(t.id)) continue;
                return new Reply(200, "text/html; charset=utf-8", "<html><body><h1>" + t.note.substring(8) + "</h1><p>Order " + t.refNumber + " of "
                        + new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date(t.timestamp)) + "</p></body></html>");
            }
        }
        return fail(404, "No such report sent");
    }

    /**
     * The free birthday tarot report (BirthdayTarotRequest, sent with the pre-login token, so the user is its UserId):
     * ordered for an address that can take mail, it stands among the user's reports; the answer (BirthTarotResult)
     * carries its Id and OrderId, the reference the reports list gives it. Another address is refused (AEC 400).
     */
    private Reply insertBirthTarot(Call c) {
        Store.User u = store.user(c.fieldInt(0, "UserId"));
        String email = c.field("Email");
        if (u == null || email == null || !EMAIL.matcher(email.trim()).matches()) {
            JsonObject o = new JsonObject();
            o.addProperty("EC", 200);
            o.addProperty("AEC", 400);
            o.addProperty("EM", u == null ? "No such user" : "Enter a valid email");
            o.addProperty("ISEX", false);
            o.add("RV", JsonNull.INSTANCE);
            return Reply.json(200, o);
        }
        Store.Txn t = addReport(u.id, "Birthday tarot", BIRTHDAY_TAROT_REPORT);
        JsonObject r = new JsonObject();
        r.addProperty("Id", t.id);
        r.addProperty("OrderId", t.refNumber);
        r.addProperty("UserId", u.id);
        r.addProperty("Email", email.trim());
        r.addProperty("PaymentStatus", c.field("PaymentStatus"));
        r.add("CardDetails", c.body().get("CardDetails"));
        return coreLive(r);
    }

    /** Whether the address a report is sent to can take mail: a name, an @ and a domain with a dot. */
    private Reply verifyUserByEmail(Call c) {
        String email = c.query("email");
        return coreLive(new JsonPrimitive(email != null && EMAIL.matcher(email.trim()).matches()));
    }

    /**
     * A report's Razorpay order (CreatePayIntentForReportResult): an unpaid order of the plan's value (PlanValue) for
     * the user of the request, with the amount in the smallest currency unit as Razorpay takes it.
     */
    private Reply reportPayIntent(Call c) {
        Store.User u = user(c);
        Orders.Order o = reportOrder(c, u);
        if (o == null) return coreLive(null);
        int userId = o.userId;
        double value = o.payable;
        JsonObject user = new JsonObject();
        user.addProperty("orderid", o.id);
        user.addProperty("amount", (long) Math.round(value * 100));
        user.addProperty("currency", c.fieldInt(2, "CurrencyId") == 1 ? "INR" : "USD");
        String email = c.field("Email");
        user.addProperty("email", email != null ? email : u != null && u.email != null ? u.email : "");
        user.addProperty("firstname", c.field("Name") == null ? "" : c.field("Name"));
        user.addProperty("userid", userId);
        user.addProperty("token", "txn-" + o.id);
        JsonObject keys = new JsonObject();
        keys.addProperty("Key", "rzp_stand_in");
        keys.addProperty("Secret", "");
        user.add("gatewaykeys", keys);
        JsonObject r = new JsonObject();
        r.addProperty("Code", 200);
        r.add("User", user);
        return coreLive(r);
    }

    /**
     * A report's card payment (CreateBuyPlanIntentForReportResult): an unpaid order of the plan's value for the user of
     * the request, and its Stripe payment intent, waiting for the card the app confirms (the card stand-in never pays).
     */
    private Reply reportCardIntent(Call c) {
        Orders.Order o = reportOrder(c, user(c));
        if (o == null) return coreLive(null);
        JsonObject r = new JsonObject();
        r.addProperty("IntentId", o.id);
        r.addProperty("ClientSecret", o.id + "_secret_stand_in");
        r.addProperty("ChargedCurrency", c.fieldInt(2, "CurrencyId") == 1 ? "INR" : "USD");
        r.addProperty("PlanId", o.planId);
        r.addProperty("Status", "requires_payment_method");
        return coreLive(r);
    }

    /** A report order (CreatePayIntentForReport): unpaid, of its PlanValue, for the user (else its UserId); null without a value. */
    private static Orders.Order reportOrder(Call c, Store.User u) {
        try {
            double value = Double.parseDouble(c.field("PlanValue"));
            return Orders.create(u != null ? u.id : c.fieldInt(0, "UserId"), c.fieldInt(0, "PlanId"), value, 0);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Wallet/GetSavedCardList (GetSavedCardListResult): the user's saved cards. A card is saved with a paid card
     * payment, and every payment here stays unpaid, so no user has one: AEC 68 (no saved card), as the card checkout
     * reads it to show the new-card form. (The report checkout's client sends no user token.)
     */
    private Reply savedCards(Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("EC", 200);
        o.addProperty("AEC", 68);
        o.addProperty("EM", "No saved card");
        o.addProperty("ISEX", false);
        o.add("RV", JsonNull.INSTANCE);
        return Reply.json(200, o);
    }

    /** The report service's envelope (BaseResponse): {EC, AEC, EM, ISEX, RV}. */
    static Reply coreLive(JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("EC", 200);
        o.addProperty("AEC", 0);
        o.add("EM", JsonNull.INSTANCE);
        o.addProperty("ISEX", false);
        o.add("RV", value == null ? JsonNull.INSTANCE : value);
        return Reply.json(200, o);
    }

    // ---- remedies shop (h13) ----

    /** The gem store's catalogue: item id, category id, name, price in INR, carat, price in USD, weight in grams. */
    private static final Object[][] GEMS = {
            {101, 1, "Yellow Sapphire (Pukhraj)", 12500, 3.25, 150, 0.65}, {102, 1, "Blue Sapphire (Neelam)", 18900, 4.10, 228, 0.82},
            {103, 1, "Ruby (Manik)", 9800, 2.80, 118, 0.56}, {104, 1, "Emerald (Panna)", 7600, 3.60, 92, 0.72},
            {105, 1, "Red Coral (Moonga)", 4200, 6.00, 51, 1.2}, {106, 1, "Pearl (Moti)", 3100, 5.25, 37, 1.05},
            {201, 2, "Rudraksha 5 Mukhi", 900, 0.0, 11, 2.8}, {202, 2, "Rudraksha 7 Mukhi", 2400, 0.0, 29, 4.5},
            {301, 3, "Sphatik Mala", 1500, 0.0, 18, 40.0}};

    /** A gem's weight in ratti, as its product page and cart lines give it: its carats times 1.1, to two places. */
    private static double gemRatti(Object[] g) {
        return Math.round((double) g[4] * 1.1 * 100) / 100.0;
    }

    /** A gem's price in the currency (1 INR, else USD). */
    private static int gemPrice(Object[] g, int currencyId) {
        return currencyId == 1 ? (int) g[3] : (int) g[5];
    }

    /** The catalogue's categories, by id (1 up). */
    private static final String[] GEM_CATEGORIES = {"Gemstones", "Rudraksha", "Malas"};

    /** Filter sheet options: the catalogue's categories and the sort orders applyfilter knows (1 price low to high, 2 high to low). */
    private Reply gemFilters() {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"shapes", "origin", "weightInCaret", "weightInRatti", "price"}) {
            r.add(k, new JsonArray());
        }
        JsonArray cats = new JsonArray();
        for (int i = 0; i < GEM_CATEGORIES.length; i++) {
            int n = 0;
            for (Object[] g : GEMS) if ((int) g[1] == i + 1) n++;
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("category_name", GEM_CATEGORIES[i]);
            o.addProperty("cat_slug", GEM_CATEGORIES[i].toLowerCase(Locale.ROOT));
            o.addProperty("totalItems", n);
            cats.add(o);
        }
        r.add("categories", cats);
        JsonArray sort = new JsonArray();
        String[] names = {"Price: low to high", "Price: high to low"};
        for (int i = 0; i < names.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("optionId", i + 1);
            o.addProperty("text", names[i]);
            o.addProperty("isChecked", false);
            sort.add(o);
        }
        r.add("sortBy", sort);
        return ok(r);
    }

    /** A page of the catalogue: by category (0 all), by a search word in the name, sorted by price when asked. */
    private Reply gemProducts(Call c, String search, int sortOrder) {
        int cat = c.queryInt("CategoryId", 0);
        int size = Math.max(1, c.queryInt("PageSize", 10));
        int page = Math.max(1, c.queryInt("Page", 1));
        List<Object[]> hits = new ArrayList<>();
        for (Object[] g : GEMS) {
            if (cat != 0 && (int) g[1] != cat) continue;
            if (search != null && !((String) g[2]).toLowerCase(Locale.ROOT).contains(search.trim().toLowerCase(Locale.ROOT))) continue;
            hits.add(g);
        }
        int cur = currency(c, user(c));
        if (sortOrder == 1) hits.sort(Comparator.comparingInt(g -> gemPrice(g, cur)));
        if (sortOrder == 2) hits.sort(Comparator.comparingInt((Object[] g) -> gemPrice(g, cur)).reversed());
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
            Object[] g = hits.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("itemMasterId", (int) g[0]);
            o.addProperty("itemName", (String) g[2]);
            o.addProperty("itemMasterSlug", ((String) g[2]).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"));
            o.addProperty("net_amt", gemPrice(g, cur));
            o.addProperty("base_amt", gemPrice(g, cur));
            o.addProperty("catId", (int) g[1]);
            o.addProperty("imgUrl", "gems/" + g[0] + ".jpg");
            o.addProperty("item_order", i + 1);
            o.addProperty("hasCertificates", (int) g[1] == 1);
            o.addProperty("isOutOfStock", false);
            items.add(o);
        }
        JsonObject r = new JsonObject();
        r.addProperty("cdnImgUrl", "https://cdn.example/assets/");
        r.addProperty("page", page);
        r.addProperty("pageSize", size);
        r.addProperty("totalPages", Math.max(1, (hits.size() + size - 1) / size));
        r.add("items", items);
        return ok(r);
    }

    // ---- core (h4) ----

    /** A tracking event (CustomTrackingEventServiceNew): kept in the store; the app ignores the answer. */
    private Reply trackEvent(Call c) {
        if (c.bodyText == null || c.bodyText.trim().isEmpty()) return fail(400, "Empty event");
        store.trackedEvents.add(c.bodyText);
        return done();
    }

    private static final String[] TITHI = {"Pratipada", "Dwitiya", "Tritiya", "Chaturthi", "Panchami", "Shashthi", "Saptami",
            "Ashtami", "Navami", "Dashami", "Ekadashi", "Dwadashi", "Trayodashi", "Chaturdashi", "Purnima"};
    private static final String[] SIGNS = {"Mesha", "Vrishabha", "Mithuna", "Karka", "Simha", "Kanya", "Tula", "Vrishchika",
            "Dhanu", "Makara", "Kumbha", "Meena"};
    private static final String[] YOGA = {"Vishkambha", "Priti", "Ayushman", "Saubhagya", "Shobhana", "Atiganda", "Sukarma",
            "Dhriti", "Shula", "Ganda", "Vriddhi", "Dhruva", "Vyaghata", "Harshana", "Vajra", "Siddhi", "Vyatipata", "Variyan",
            "Parigha", "Shiva", "Siddha", "Sadhya", "Shubha", "Shukla", "Brahma", "Indra", "Vaidhriti"};
    private static final String[] LUNAR_MONTHS = {"Chaitra", "Vaishakha", "Jyeshtha", "Ashadha", "Shravana", "Bhadrapada",
            "Ashwin", "Kartika", "Margashirsha", "Pausha", "Magha", "Phalguna"};
    private static final String[] SAMVATSARA = {"Prabhava", "Vibhava", "Shukla", "Pramoda", "Prajapati", "Angirasa",
            "Shrimukha", "Bhava", "Yuva", "Dhatri", "Ishvara", "Bahudhanya", "Pramathi", "Vikrama", "Vrisha", "Chitrabhanu",
            "Subhanu", "Tarana", "Parthiva", "Vyaya", "Sarvajit", "Sarvadhari", "Virodhi", "Vikriti", "Khara", "Nandana",
            "Vijaya", "Jaya", "Manmatha", "Durmukhi", "Hevilambi", "Vilambi", "Vikari", "Sharvari", "Plava", "Shubhakrit",
            "Shobhakrit", "Krodhi", "Vishvavasu", "Parabhava", "Plavanga", "Kilaka", "Saumya", "Sadharana", "Virodhikrit",
            "Paridhavi", "Pramadicha", "Ananda", "Rakshasa", "Nala", "Pingala", "Kalayukti", "Siddharthi", "Raudra", "Durmati",
            "Dundubhi", "Rudhirodgari", "Raktakshi", "Krodhana", "Akshaya"};

    /** The karana of a half-tithi (0 to 59) of the lunar month: Kimstughna, the seven movable ones in turn, then Shakuni, Chatushpada, Naga. */
    private static String karana(int half) {
        String[] fixed = {"Shakuni", "Chatushpada", "Naga"};
        String[] movable = {"Bava", "Balava", "Kaulava", "Taitila", "Garaja", "Vanija", "Vishti"};
        half %= 60;
        return half == 0 ? "Kimstughna" : half >= 57 ? fixed[half - 57] : movable[(half - 1) % 7];
    }

    /** Guli and Yamaganda kalam eighths of the day (0-based), Monday first. */
    private static final int[] GULI_EIGHTH = {5, 4, 3, 2, 1, 0, 6};
    private static final int[] YAMA_EIGHTH = {3, 2, 1, 0, 6, 5, 4};

    /**
     * The day's panchang at the place: sunrise and sunset, the tithi (from the mean lunar phase at sunrise) with the
     * hour it ends, paksha, the sun's sidereal sign, weekday, and the Rahu, Guli and Yamaganda kalams and Abhijit
     * muhurat; times are hours after the day's midnight. The place is the request's GeoId (New Delhi when unknown).
     */
    private Reply dayPanchang(Call c) {
        LocalDate day = requestDay(c);
        Object[] p = place(c.fieldInt(0, "GeoId"));
        double lat = (double) p[3], lon = (double) p[4];
        double[] sun = sunTimes(day, lat, lon);
        double rise = sun[0] / 60, set = sun[1] / 60;
        double phase = tithiAtSunrise(day, lat, lon);
        int tithi = (int) phase;
        double endsOn = rise + (tithi + 1 - phase) * LUNATION / 30 * 24;
        int w = day.getDayOfWeek().getValue() - 1;
        double eighth = (set - rise) / 8;
        // The sun's sidereal sign: Makara from about 14 January, a sign a month.
        int sunSign = (int) (((day.getDayOfYear() - 14 + 365) % 365) / (365.25 / 12) + 9) % 12;
        JsonObject cal = new JsonObject();
        cal.addProperty("GregDate", (day.toEpochDay() * 86400000L + 62135596800000L) * 10000L);
        cal.addProperty("Tithi", tithi % 15 + 1);
        cal.addProperty("TithiName", tithi == 29 ? "Amavasya" : TITHI[tithi % 15]);
        cal.addProperty("Paksha", tithi < 15 ? "S" : "K");
        // Today's panchang (a TodayRequest, with its CalcMethod) reads the rise and set times as hours; the kundli's
        // Panchang tab (Year, Month, Day and GeoId only) reads them as Julian days (PanchangJanamCalrolixFrag).
        boolean julian = !c.body().has("CalcMethod");
        double midnightJd = 2440587.5 + day.toEpochDay() - TZ_MINUTES / 1440.0;
        java.util.function.DoubleUnaryOperator at = h -> julian ? midnightJd + h / 24 : h;
        cal.addProperty("HinduSunRise", at.applyAsDouble(rise));
        cal.addProperty("HinduSunSet", at.applyAsDouble(set));
        // The moon rises and sets with the sun at new moon and about 48 minutes later for each tithi after it.
        cal.addProperty("HinduMoonRise", at.applyAsDouble((rise + phase * 0.8) % 24));
        cal.addProperty("HinduMoonSet", at.applyAsDouble((set + phase * 0.8) % 24));
        cal.addProperty("TithiEndsOn", endsOn);
        cal.addProperty("SunSign", sunSign + 1);
        cal.addProperty("SunSignName", SIGNS[sunSign]);
        cal.addProperty("DayOfWeek", day.getDayOfWeek().getValue() % 7);
        // Nakshatra, yoga and the two karanas at sunrise from the sidereal moon and sun, each with the hour it ends.
        double[] pts = chart(day.getYear(), day.getMonthValue(), day.getDayOfMonth(), (int) rise, (int) (rise * 60) % 60, 0, lat, lon);
        double part = 360.0 / 27, yoga = (pts[1] + pts[2]) % 360;
        cal.addProperty("NakshtraName", NAKSHATRA[(int) (pts[2] / part)]);
        cal.addProperty("NakshatraEndTime", rise + (part - pts[2] % part) / 13.176 * 24);
        cal.addProperty("YogaName", YOGA[(int) (yoga / part)]);
        cal.addProperty("YogaEndTime", rise + (part - yoga % part) / 14.162 * 24);
        int karan = (int) (phase * 2);
        cal.addProperty("FirstKaranName", karana(karan));
        cal.addProperty("FirstKaranEndTime", rise + (karan + 1 - phase * 2) * LUNATION / 60 * 24);
        cal.addProperty("SecondKaranName", karana(karan + 1));
        cal.addProperty("SecondKaranEndTime", rise + (karan + 2 - phase * 2) * LUNATION / 60 * 24);
        cal.addProperty("MoonSignName", SIGNS[(int) (pts[2] / 30)]);
        // The lunar month is named for the sun's sign at its new moon (Meena: Chaitra); the full-moon reckoning runs a fortnight ahead.
        LocalDate newMoon = day.minusDays((long) phase);
        int month = ((int) (((newMoon.getDayOfYear() - 14 + 365) % 365) / (365.25 / 12) + 9) % 12 + 1) % 12;
        cal.addProperty("AmantaMonthName", LUNAR_MONTHS[month]);
        cal.addProperty("PurnimantaMonthName", LUNAR_MONTHS[tithi < 15 ? month : (month + 1) % 12]);
        int shaka = day.getYear() - (month >= 11 || day.getMonthValue() < 3 ? 79 : 78);
        cal.addProperty("ShakaSamvatYear", shaka);
        cal.addProperty("ShakaSamvatName", SAMVATSARA[(shaka + 11) % 60]);
        cal.add("RahuKalam", span(rise + RAHU_EIGHTH[w] * eighth, eighth));
        cal.add("GuliKalam", span(rise + GULI_EIGHTH[w] * eighth, eighth));
        cal.add("YamaGandamKalam", span(rise + YAMA_EIGHTH[w] * eighth, eighth));
        cal.add("AbhijitMahurat", span((rise + set) / 2 - 0.4, 0.8));
        JsonObject r = new JsonObject();
        r.addProperty("GeoId", c.fieldInt(0, "GeoId"));
        r.addProperty("Location", (String) p[1]);
        r.addProperty("State", (String) p[2]);
        r.addProperty("Country", "India");
        r.addProperty("Latitude", String.valueOf(lat));
        r.addProperty("Longitude", String.valueOf(lon));
        r.add("Calender", cal);
        r.addProperty("TimeZone", "5.5");
        return calrolix(r);
    }

    private static JsonObject span(double start, double length) {
        JsonObject o = new JsonObject();
        o.addProperty("StartTime", start);
        o.addProperty("Endtime", start + length);
        return o;
    }

    // ---- wallet recharge and checkout (h8) ----

    /** Coupons the stand-in knows: code, id, percent off the plan's amount. */
    private static final Object[][] COUPONS = {{"SAVE10", 101, 10}, {"SAVE25", 102, 25}};

    private static Object[] coupon(String code) {
        if (code == null) return null;
        for (Object[] k : COUPONS) if (((String) k[0]).equalsIgnoreCase(code.trim())) return k;
        return null;
    }

    /** Package deals on offer: id, name, minutes, price, days until the offer expires (0: no expiry), regular price. */
    private static final Object[][] DEAL_OFFERS = {{201, "10 minutes", 10, 99, 2, 199}, {202, "30 minutes", 30, 249, 0, 499}};

    private static Object[] dealOffer(int id) {
        for (Object[] d : DEAL_OFFERS) if ((int) d[0] == id) return d;
        return null;
    }

    private static JsonObject plan(int currencyId, int planId) {
        for (JsonElement e : plansJson(currencyId)) {
            if (e.getAsJsonObject().get("id").getAsInt() == planId) return e.getAsJsonObject();
        }
        return null;
    }

    /** PaymentGateway/list: the gateways of the user's currency (Razorpay, the default, and Paytm for INR). */
    private Reply paymentGateways(Call c) {
        int cur = currency(c, user(c));
        JsonArray data = new JsonArray();
        String[][] gateways = cur == 1 ? new String[][]{{"5", "RazorPay", "true"}, {"6", "Paytm", "false"}}
                : new String[][]{{"5", "RazorPay", "true"}};
        for (int i = 0; i < gateways.length; i++) {
            JsonObject g = new JsonObject();
            g.addProperty("id", i + 1);
            g.addProperty("gatewayId", Integer.parseInt(gateways[i][0]));
            g.addProperty("gatewayName", gateways[i][1]);
            g.addProperty("text", gateways[i][1]);
            g.addProperty("value", "");
            g.addProperty("icon", "");
            g.addProperty("default", gateways[i][2]);
            g.addProperty("indexorder", i);
            data.add(g);
        }
        JsonObject config = new JsonObject();
        config.addProperty("icon_prefix", "");
        JsonObject r = new JsonObject();
        r.add("config", config);
        r.add("data", data);
        return ok(r);
    }

    /**
     * A recharge order for the plan (planid) less the coupon's discount, or else for a chat's custom top-up (customAmount)
     * with taxPercent on it, or a cart's amount (customAmount, a puja or gem cart) with the cart's tax on it; unpaid until
     * a test marks it paid. A plan's order adds taxPercent of its discounted price: a running session's top-up
     * (ChatExtensionPaymentHelper) shows a rupee plan's price with 18% tax on it.
     */
    private Reply rechargeOrder(Call c, int gatewayId, int taxPercent) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        Orders.Order o;
        Object[] deal = dealOffer(c.fieldInt(0, "dealId"));
        if (deal != null) {
            // A package deal: its catalogue price, no wallet credit (the postback records the deal).
            o = Orders.create(u.id, 0, (int) deal[3], 0);
            o.dealId = (int) deal[0];
        } else {
            JsonObject plan = plan(u.currencyId(), c.fieldInt(0, "planid"));
            double custom = c.field("customAmount") == null ? 0 : Double.parseDouble(c.field("customAmount"));
            if (plan == null && custom > 0 && c.fieldInt(0, "opactiontype") == 1) {
                // A running chat's custom top-up (the low-balance pop-up's plans): its amount with the tax, credited.
                o = Orders.create(u.id, 0, Math.round(custom * (100 + taxPercent)) / 100.0, custom);
            } else if (plan == null && custom > 0) {
                // A cart's amount (customAmount, a puja's cart item or a gem cart in trxid) with its tax: no wallet credit.
                o = Orders.create(u.id, 0, withCartTax(c, u, custom), 0);
            } else {
                if (plan == null) return fail(404, "No such plan");
                double amount = plan.get("amount").getAsDouble();
                Object[] k = orderCoupon(c, u, plan.get("id").getAsInt());
                double payable = k == null ? amount : Math.round(amount * (100 - (Integer) k[2])) / 100.0;
                o = Orders.create(u.id, plan.get("id").getAsInt(), Math.round(payable * (100 + taxPercent)) / 100.0, amount);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("orderid", o.id);
        r.addProperty("amount", o.payable);
        r.addProperty("currency", u.currencyId() == 1 ? "INR" : "USD");
        r.addProperty("email", u.email == null ? "" : u.email);
        r.addProperty("mobile", u.mobile == null ? "" : u.mobile);
        r.addProperty("userid", u.id);
        r.addProperty("token", "txn-" + o.id);
        r.addProperty("orderpostbackurl", "wallet/transactions/confirm?orderid={0}");
        JsonObject keys = new JsonObject();
        keys.addProperty("key", "rzp_stand_in");
        if (gatewayId == 6) keys.addProperty("mid", "stand-in-mid");
        r.add("gatewaykeys", keys);
        return ok(r);
    }

    /**
     * wallet/transactions/recharge/clientsecret (the card checkout's BuyPlanViewModelNew): an unpaid order for the deal
     * (deal_id), the plan (plan_id, less the coupon's discount) or the cart's amount (customAmount) with its tax, answered
     * as the card gateway's payment intent.
     */
    private Reply cardPaymentIntent(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        Orders.Order o;
        Object[] deal = dealOffer(c.fieldInt(0, "deal_id"));
        JsonObject plan = plan(u.currencyId(), c.fieldInt(0, "plan_id"));
        double custom = c.field("customAmount") == null ? 0 : Double.parseDouble(c.field("customAmount"));
        if (deal != null) {
            o = Orders.create(u.id, 0, (int) deal[3], 0);
            o.dealId = (int) deal[0];
        } else if (plan != null) {
            double amount = plan.get("amount").getAsDouble();
            Object[] k = orderCoupon(c, u, plan.get("id").getAsInt());
            double payable = k == null ? amount : Math.round(amount * (100 - (Integer) k[2])) / 100.0;
            o = Orders.create(u.id, plan.get("id").getAsInt(), payable, amount);
        } else if (custom > 0) {
            o = Orders.create(u.id, 0, withCartTax(c, u, custom), 0);
        } else {
            return fail(404, "No such plan");
        }
        return ok(stripeIntent(o, u));
    }

    /**
     * A cart's amount as its checkout totals it: the app sends the amount before tax (less any wallet credit) and the
     * checkout adds the cart's tax on top, for the user's puja cart (opactiontype 7, its cart item in trxid) the 18% its
     * line carries, for the user's gem cart (13, its cart in trxid) its cart's rate; any other amount is asked as sent.
     */
    private synchronized double withCartTax(Call c, Store.User u, double amount) {
        int type = c.fieldInt(0, "opactiontype");
        int cartId = c.fieldInt(0, "trxid");
        double percent = 0;
        if (type == 7 && pujaCarts.containsKey(cartId) && pujaCarts.get(cartId)[0] == u.id) {
            percent = 18;
        } else if (type == 13 && cartLines.containsKey(cartId) && cartOwner.get(cartId) == u.id) {
            JsonObject cart = cartJson(cartId);
            double gross = cart.get("grossAmount").getAsDouble();
            percent = gross > 0 ? Math.round(cart.get("taxAmount").getAsDouble() * 100 / gross) : 0;
        }
        return Math.round(amount * (100 + percent)) / 100.0;
    }

    /** A Stripe payment intent for the order, waiting for a payment method (the card stand-in never gives one). */
    private static JsonObject stripeIntent(Orders.Order o, Store.User u) {
        JsonObject r = new JsonObject();
        r.addProperty("intentId", o.id);
        r.addProperty("clientSecret", o.id + "_secret_stand_in");
        r.addProperty("stripeCustomerId", "cus_" + u.id);
        r.addProperty("email", u.email == null ? "" : u.email);
        r.addProperty("name", u.displayName == null ? "" : u.displayName);
        r.add("address", new JsonObject());
        r.addProperty("paymentMethodId", "");
        r.addProperty("status", "requires_payment_method");
        r.addProperty("ip", "");
        r.addProperty("istest", false);
        return r;
    }

    /** The order's postback (ApiResponsePostbackUrl, no envelope): a paid order credits the wallet once; else 402. */
    private Reply confirmOrder(Call c) {
        Orders.Order o = Orders.get(c.query("orderid"));
        JsonObject r = new JsonObject();
        if (o == null) {
            r.addProperty("StatusCode", 404);
            return Reply.json(200, r);
        }
        if (!o.paid) {
            r.addProperty("StatusCode", 402);
            return Reply.json(200, r);
        }
        synchronized (Orders.class) {
            if (!o.credited) {
                Object[] deal = dealOffer(o.dealId);
                if (deal != null) Orders.addDeal(o.userId, (String) deal[1], (int) deal[2], o.payable);
                else store.addTxn(o.userId, 1, o.credit, "recharge " + o.id, 0).planId = o.planId;
                o.credited = true;
                heldOffers.remove(o.userId);
            }
        }
        Store.User u = store.user(o.userId);
        r.addProperty("StatusCode", 200);
        JsonObject paid = new JsonObject();
        paid.addProperty("currency", u.currencyId() == 1 ? "INR" : "USD");
        paid.addProperty("amount", o.credit);
        r.add("paidresult", paid);
        JsonObject pm = new JsonObject();
        pm.addProperty("ChargedAmount", o.payable);
        r.add("PaymentModel", pm);
        return Reply.json(200, r);
    }

    /**
     * GET /wallet/transactions/confirm?orderid= (the gem host, after the gateway's answer): the signed-in user's gem
     * order in the envelope, as the POST's postback (StatusCode 200 with the amount paid, 402 while unpaid).
     */
    private Reply confirmGemOrder(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        Orders.Order o = Orders.get(c.query("orderid"));
        if (o == null || o.userId != u.id || o.cart == null) return fail(404, "No such order");
        JsonObject r = new JsonObject();
        r.addProperty("StatusCode", o.paid ? 200 : 402);
        if (o.paid) {
            JsonObject paid = new JsonObject();
            paid.add("currency", o.cart.get("currency"));
            paid.addProperty("amount", o.payable);
            r.add("paidresult", paid);
            JsonObject pm = new JsonObject();
            pm.addProperty("ChargedAmount", o.payable);
            r.add("PaymentModel", pm);
        }
        return ok(r);
    }

    /**
     * Offers applyoffer holds for a user (user id: plan id, coupon) until the user's next paid order. Offer type 1 is an
     * offer the backend applies itself: the card checkout's Pay names a coupon only for types 2, 4 and 5.
     */
    private final java.util.Map<Integer, Object[]> heldOffers = new java.util.HashMap<>();

    /** The coupon an order names, else the offer held for the user on that plan. */
    private Object[] orderCoupon(Call c, Store.User u, int planId) {
        Object[] k = coupon(c.field("couponCode")), held = heldOffers.get(u.id);
        return k != null || held == null || (int) held[0] != planId ? k : (Object[]) held[1];
    }

    /** wallet/applyoffer: the plan with the coupon's percent discount (offer type 1, held for the user); an unknown code is refused (1207). */
    private Reply applyCoupon(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        Object[] k = coupon(c.field("couponCode"));
        if (k == null) return fail(1207, "Promo code is not acceptable");
        JsonObject plan = plan(u.currencyId(), c.fieldInt(0, "planId"));
        if (plan == null) return fail(404, "No such plan");
        plan.addProperty("couponId", (Integer) k[1]);
        plan.addProperty("couponCode", (String) k[0]);
        plan.addProperty("discount", (Integer) k[2]);
        plan.addProperty("offerType", 1);
        heldOffers.put(u.id, new Object[]{plan.get("id").getAsInt(), k});
        return ok(plan);
    }

    /** Places the tools know: GeoId, city, state, latitude, longitude (all in India, UTC+5:30). */
    private static final Object[][] PLACES = {
            {1261481, "New Delhi", "Delhi", 28.61, 77.21}, {1275339, "Mumbai", "Maharashtra", 19.08, 72.88},
            {1264527, "Chennai", "Tamil Nadu", 13.08, 80.27}, {1275004, "Kolkata", "West Bengal", 22.57, 88.36},
            {1277333, "Bengaluru", "Karnataka", 12.97, 77.59}, {1253405, "Varanasi", "Uttar Pradesh", 25.32, 83.01}};

    private static Object[] place(int geoId) {
        for (Object[] p : PLACES) if ((int) p[0] == geoId) return p;
        return PLACES[0];
    }

    /** City search of the birth-place field: the known places whose name starts with the typed text. */
    private Reply geoNames(Call c) {
        String prefix = c.query("locationStartWith") == null ? "" : c.query("locationStartWith").trim().toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (Object[] p : PLACES) {
            if (!((String) p[1]).toLowerCase(Locale.ROOT).startsWith(prefix)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Location", (String) p[1]);
            o.addProperty("GeoNameId", (int) p[0]);
            o.addProperty("CountryCode", "IN");
            o.addProperty("Latitude", (double) p[3]);
            o.addProperty("Longitude", (double) p[4]);
            o.addProperty("State", (String) p[2]);
            o.addProperty("Country", "India");
            o.addProperty("TimeZoneHour", 5.5);
            list.add(o);
        }
        return calrolix(list);
    }

    /** Circular-orbit elements (mean longitude at J2000 in degrees, degrees a day, radius in AU): Mercury to Pluto and Earth. */
    private static final double[][] ORBITS = {
            {252.251, 4.09233445, 0.387}, {181.980, 1.60213034, 0.723}, {355.433, 0.52402068, 1.524},
            {34.351, 0.08308529, 5.203}, {50.077, 0.03344414, 9.537}, {314.055, 0.01172834, 19.19},
            {304.349, 0.00598103, 30.07}, {238.929, 0.00397557, 39.48}};
    private static final double[] EARTH = {100.464, 0.98560910, 1.0};

    private static double norm(double deg) {
        return (deg % 360 + 360) % 360;
    }

    /** Geocentric longitude of a body on a circular orbit, from the heliocentric positions of it and the Earth. */
    private static double geocentric(double[] orbit, double d) {
        double lp = Math.toRadians(orbit[0] + orbit[1] * d), le = Math.toRadians(EARTH[0] + EARTH[1] * d);
        return norm(Math.toDegrees(Math.atan2(orbit[2] * Math.sin(lp) - Math.sin(le), orbit[2] * Math.cos(lp) - Math.cos(le))));
    }

    /**
     * Sidereal (Lahiri) longitudes of the 13 chart points for a birth moment: ascendant, Sun, Moon, Mars, Mercury,
     * Jupiter, Venus, Saturn, Rahu, Ketu, Uranus, Neptune, Pluto (the app's planet order). Mean motions only: a
     * stand-in's chart, not an ephemeris.
     */
    static double[] chart(int year, int month, int dayOfMonth, int hour, int minute, int second, double lat, double lon) {
        double d = LocalDate.of(year, month, dayOfMonth).toEpochDay() - 10957.5
                + (hour * 3600 + minute * 60 + second - TZ_MINUTES * 60) / 86400.0;
        double ayanamsa = 23.853 + (d / 365.25) * 0.013969;
        double sun = norm(EARTH[0] + EARTH[1] * d + 180);
        double moonAnomaly = Math.toRadians(134.963 + 13.064993 * d);
        double moon = norm(218.316 + 13.176396 * d + 6.289 * Math.sin(moonAnomaly));
        double rahu = norm(125.045 - 0.0529538 * d);
        double eps = Math.toRadians(23.439);
        double ramc = Math.toRadians(norm(280.46061837 + 360.98564736629 * d + lon));
        double asc = norm(Math.toDegrees(Math.atan2(Math.cos(ramc),
                -(Math.sin(ramc) * Math.cos(eps) + Math.tan(Math.toRadians(lat)) * Math.sin(eps)))));
        double[] tropical = {asc, sun, moon, geocentric(ORBITS[2], d), geocentric(ORBITS[0], d), geocentric(ORBITS[3], d),
                geocentric(ORBITS[1], d), geocentric(ORBITS[4], d), rahu, norm(rahu + 180), geocentric(ORBITS[5], d),
                geocentric(ORBITS[6], d), geocentric(ORBITS[7], d)};
        double[] sidereal = new double[tropical.length];
        for (int i = 0; i < tropical.length; i++) sidereal[i] = norm(tropical[i] - ayanamsa);
        return sidereal;
    }

    private static final String[] NAKSHATRA = {"Ashwini", "Bharani", "Krittika", "Rohini", "Mrigashira", "Ardra", "Punarvasu",
            "Pushya", "Ashlesha", "Magha", "Purva Phalguni", "Uttara Phalguni", "Hasta", "Chitra", "Swati", "Vishakha",
            "Anuradha", "Jyeshtha", "Mula", "Purva Ashadha", "Uttara Ashadha", "Shravana", "Dhanishta", "Shatabhisha",
            "Purva Bhadrapada", "Uttara Bhadrapada", "Revati"};

    /** Saved kundlis by user id (the request's birth details, with the transaction id they were saved under). */
    private final java.util.Map<Integer, List<JsonObject>> savedKundlis = new java.util.HashMap<>();
    private int nextKundliId = 1;

    /** A birth chart: the rasi chart as one sign digit per point (the app's kundli string), the planets, signs, location; saved when asked. */
    private synchronized Reply kundliInfo(Call c) {
        JsonObject b = c.body();
        Object[] p = place(c.fieldInt(0, "GeoId"));
        double lat = c.field("Latitude") != null && Double.parseDouble(c.field("Latitude")) != 0 ? Double.parseDouble(c.field("Latitude")) : (double) p[3];
        double lon = c.field("Longitude") != null && Double.parseDouble(c.field("Longitude")) != 0 ? Double.parseDouble(c.field("Longitude")) : (double) p[4];
        LocalDate now = LocalDate.now(ZoneOffset.UTC);
        double[] pts = chart(c.fieldInt(now.getYear(), "Year"), c.fieldInt(now.getMonthValue(), "Month"), c.fieldInt(now.getDayOfMonth(), "Day"),
                c.fieldInt(0, "Hour"), c.fieldInt(0, "Minute"), c.fieldInt(0, "Second"), lat, lon);
        StringBuilder rasi = new StringBuilder();
        JsonArray planets = new JsonArray();
        for (int i = 0; i < pts.length; i++) {
            rasi.append(Character.forDigit((int) (pts[i] / 30), 12));
            int nak = (int) (pts[i] / (360.0 / 27));
            JsonObject o = new JsonObject();
            o.addProperty("Id", i);
            o.addProperty("Longitude", pts[i]);
            o.addProperty("NakshtraId", nak + 1);
            o.addProperty("NakshtraName", NAKSHATRA[nak]);
            o.addProperty("Pada", (int) (pts[i] % (360.0 / 27) / (360.0 / 108)) + 1);
            o.addProperty("IsCombusted", i >= 3 && i <= 7 && Math.abs(norm(pts[i] - pts[1] + 180) - 180) < 8);
            o.addProperty("IsRetrograde", i == 8 || i == 9);
            planets.add(o);
        }
        int transactionId = 0;
        int userId = c.fieldInt(0, "UserId");
        if (c.fieldBool("SaveRecord") && !c.fieldBool("DoNotSave") && userId != 0) {
            transactionId = nextKundliId++;
            JsonObject saved = new JsonObject();
            saved.addProperty("Id", transactionId);
            for (String k : new String[]{"Name", "Year", "Month", "Day", "Hour", "Minute", "Second", "City", "GeoId", "Email", "Gender"}) {
                if (c.field(k) != null) saved.add(k, b.get(k) != null ? b.get(k) : new JsonPrimitive(c.field(k)));
            }
            saved.addProperty("Latitude", lat);
            saved.addProperty("Longitude", lon);
            savedKundlis.computeIfAbsent(userId, k -> new ArrayList<>()).add(saved);
        }
        JsonArray kundlis = new JsonArray();
        kundlis.add(rasi.toString());
        // Navamsa: each point's sign in its ninth-part order.
        StringBuilder navamsa = new StringBuilder();
        for (double x : pts) navamsa.append(Character.forDigit((int) (x / (30.0 / 9)) % 12, 12));
        kundlis.add(navamsa.toString());
        JsonObject loc = new JsonObject();
        loc.addProperty("TimeZoneName", "Asia/Kolkata");
        loc.addProperty("Latitude", lat);
        loc.addProperty("Longitude", lon);
        loc.addProperty("City", c.field("City") != null && !c.field("City").isEmpty() ? c.field("City") : (String) p[1]);
        loc.addProperty("State", (String) p[2]);
        loc.addProperty("Country", "India");
        loc.addProperty("TimeZoneHour", 5.5);
        loc.addProperty("GeoId", (int) p[0]);
        loc.addProperty("CountryCode", "IN");
        JsonObject r = new JsonObject();
        r.add("Kundlis", kundlis);
        r.add("Planets", planets);
        r.addProperty("KarakamsaAscendent", SIGNS[(int) (pts[0] / 30)]);
        r.add("LocationInfo", loc);
        r.addProperty("TransactionId", transactionId);
        int mars = (int) (norm(pts[3] - pts[0]) / 30) + 1;
        r.addProperty("MangalDosha", mars == 1 || mars == 4 || mars == 7 || mars == 8 || mars == 12 ? 1 : 0);
        r.addProperty("MoonSign", SIGNS[(int) (pts[2] / 30)]);
        r.addProperty("SunSign", SIGNS[(int) (pts[1] / 30)]);
        r.addProperty("Nakshatra", NAKSHATRA[(int) (pts[2] / (360.0 / 27))]);
        return calrolix(r);
    }

    private synchronized Reply savedKundlis(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject o : savedKundlis.getOrDefault(c.queryInt("userId", 0), new ArrayList<>())) list.add(o);
        return calrolix(list);
    }

    private synchronized Reply deleteKundli(Call c) {
        int id = c.queryInt("transactionId", 0);
        boolean removed = false;
        for (List<JsonObject> l : savedKundlis.values()) removed |= l.removeIf(o -> o.get("Id").getAsInt() == id);
        return calrolix(new JsonPrimitive(removed));
    }

    // ---- login, sign-up, profile, settings ----

    /** Profile fields each user saved through updateprofile, in model.response.User's names. */
    private final java.util.Map<Integer, JsonObject> profiles = new java.util.HashMap<>();

    /**
     * POST /accounts/me/updateprofile (sign-up form: fn, ln, dob; profile form: also em, dn, tob, pob, cplc, ms, gdr,
     * pobgeoid, cpgeoid, ...): stores the fields given; a user's profile then answers with them.
     */
    private Reply updateProfile(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        JsonObject b = c.body();
        String fn = c.field("fn");
        if (fn == null || fn.trim().isEmpty()) return fail(400, "First name is required");
        String[][] names = {{"fn", "firstName"}, {"ln", "lastName"}, {"dob", "dob"}, {"tob", "tob"}, {"pob", "pob"},
                {"cadd", "currentAddress"}, {"cplc", "currentPlace"}, {"ms", "maritalStatus"}, {"gdr", "gender"},
                {"pin", "pinCode"}, {"msg", "message"}, {"pobgeoid", "pobGeoId"}, {"cpgeoid", "cpgeoid"},
                {"mob", "contactMobile"}, {"mobcode", "mobCode"}};
        synchronized (store) {
            JsonObject saved = profiles.computeIfAbsent(u.id, k -> new JsonObject());
            for (String[] n : names) if (b.has(n[0]) && !b.get(n[0]).isJsonNull()) saved.add(n[1], b.get(n[0]));
            String dn = c.field("dn");
            u.displayName = dn != null && !dn.isEmpty() ? dn : (fn.trim() + " " + (c.field("ln") == null ? "" : c.field("ln"))).trim();
            String em = c.field("em");
            if (em != null && EMAIL.matcher(em).matches()) u.email = em;
        }
        return done();
    }

    /** What a transit through each house (1 to 12, counted from the sign) brings. */
    private static final String[] HOUSE_THEMES = {
            "puts you in focus: your energy and presence carry the day", "turns your mind to money, savings and family",
            "favours short trips, messages and courage to begin", "draws you home: comfort, mother and property matter",
            "lights up creativity, romance and children", "asks for routine, health care and settling dues",
            "brings partners and agreements to the fore", "calls for caution, research and quiet change",
            "opens luck, teachers and long journeys", "raises career matters and recognition at work",
            "brings gains, friends and fulfilled wishes", "asks for rest, spending with care and letting go"};
    private static final String[] COLORS = {"Red", "White", "Green", "Silver", "Gold", "Yellow", "Pink", "Maroon",
            "Orange", "Blue", "Grey", "Sea green"};

    /** The house (1 to 12) a chart point occupies counted from a sign, on a date at noon in India. */
    private static int transitHouse(LocalDate day, int point, int sign) {
        double[] pts = chart(day.getYear(), day.getMonthValue(), day.getDayOfMonth(), 12, 0, 0, LAT, LON);
        return ((int) (pts[point] / 30) - sign + 12) % 12 + 1;
    }

    private static String reading(String who, String period, int house) {
        return who + " " + period + " " + HOUSE_THEMES[house - 1] + ".";
    }

    private static LocalDate isoDay(String s) {
        try {
            return LocalDate.parse(s.substring(0, 10));
        } catch (Exception e) {
            return LocalDate.now(ZoneOffset.UTC);
        }
    }

    /** Every sign's horoscope for the day asked (HoroscopeDate), read from the Moon's transit house. */
    private Reply dailyHoroscopes(Call c) {
        LocalDate day = isoDay(c.field("HoroscopeDate") == null ? "" : c.field("HoroscopeDate"));
        JsonArray list = new JsonArray();
        for (int sign = 0; sign < 12; sign++) {
            int house = transitHouse(day, 2, sign);
            JsonObject o = new JsonObject();
            o.addProperty("ZodiacSign", sign);
            o.addProperty("HoroscopeDate", day.toString());
            o.addProperty("HoroscopeDateLong", day.toEpochDay() * 86400000L);
            o.addProperty("MetaTitle", "Daily horoscope " + (sign + 1));
            o.addProperty("OG_Image_Url", "https://cdn.example/assets/zodiac/" + (sign + 1) + ".png");
            o.addProperty("Content", reading("The Moon in your house " + house, "today", house));
            o.addProperty("LuckyColor", COLORS[(house + day.getDayOfMonth()) % 12]);
            o.addProperty("LuckyNumber", String.valueOf((sign + day.getDayOfMonth() + house) % 9 + 1));
            o.addProperty("LanguageCode", 1);
            o.addProperty("LoveContent", reading("For love, the Moon", "today", (house + 6) % 12 + 1));
            o.addProperty("CareerContent", reading("For work, the Moon", "today", (house + 9) % 12 + 1));
            list.add(o);
        }
        return calrolix(list);
    }

    /** Every sign's week from the date asked (ZodiacDate), read from Venus's transit house. */
    private Reply weeklyHoroscopes(Call c) {
        LocalDate day = isoDay(c.field("ZodiacDate") == null ? "" : c.field("ZodiacDate"));
        JsonArray list = new JsonArray();
        for (int sign = 0; sign < 12; sign++) {
            int house = transitHouse(day, 6, sign);
            JsonObject o = new JsonObject();
            o.addProperty("Zodiac", sign);
            o.addProperty("Description", reading("Venus in your house " + house, "this week", house));
            list.add(o);
        }
        return calrolix(list);
    }

    /** Every sign's month (Year, Month), read from the Sun's house in mid-month. */
    private Reply monthlyHoroscopes(Call c) {
        LocalDate now = LocalDate.now(ZoneOffset.UTC);
        int year = c.fieldInt(now.getYear(), "Year"), month = c.fieldInt(now.getMonthValue(), "Month");
        LocalDate mid = LocalDate.of(year, month, 15);
        JsonArray list = new JsonArray();
        for (int sign = 0; sign < 12; sign++) {
            int house = transitHouse(mid, 1, sign);
            JsonObject o = new JsonObject();
            o.addProperty("ZodiacSign", sign);
            o.addProperty("Month", month);
            o.addProperty("Year", year);
            o.addProperty("Content", reading("The Sun in your house " + house, "this month", house));
            o.addProperty("OG_Image_Url", "https://cdn.example/assets/zodiac/" + (sign + 1) + ".png");
            o.addProperty("OG_Site_Name", "Horoscope");
            o.addProperty("LanguageCode", 1);
            list.add(o);
        }
        return calrolix(list);
    }

    /** One sign's year (Zodiac, SelectYear, LanguageCode), read from Jupiter's house at mid-year. */
    private Reply yearlyHoroscope(Call c) {
        int sign = c.fieldInt(0, "Zodiac");
        int year = c.fieldInt(LocalDate.now(ZoneOffset.UTC).getYear(), "SelectYear");
        int house = transitHouse(LocalDate.of(year, 7, 1), 5, sign);
        JsonObject o = new JsonObject();
        o.addProperty("Zodiac", sign);
        o.addProperty("HoroscopeDate", year + "-01-01");
        o.addProperty("Content", reading("Jupiter in your house " + house, "this year", house));
        o.addProperty("LanguageCode", c.fieldInt(1, "LanguageCode"));
        o.addProperty("SelectYear", year);
        return calrolix(o);
    }

    /** Daily prediction categories (the app's keys 0 to 5): name, the transiting chart point, its hora (HORA index). */
    private static final String[] PRED_NAMES = {"work", "money", "love", "family", "health", "luck"};
    private static final String[] PRED_PLANETS = {"the Sun", "Jupiter", "Venus", "the Moon", "Mars", "Mercury"};
    private static final int[] PRED_POINT = {1, 5, 6, 2, 3, 4};
    private static final int[] PRED_HORA = {0, 5, 1, 3, 6, 2};
    /** Houses counted from the natal Moon in which each of those planets' transit does good (classical gochara). */
    private static final int[][] PRED_GOOD = {{3, 6, 10, 11}, {2, 5, 7, 9, 11}, {1, 2, 3, 4, 5, 8, 9, 11, 12},
            {1, 3, 6, 7, 10, 11}, {3, 6, 11}, {2, 4, 6, 8, 10, 11}};
    /** The numerology number's planet colour (1 Sun ... 9 Mars). */
    private static final String[] NUMBER_COLORS = {"Gold", "White", "Yellow", "Grey", "Green", "Pink", "Sea green", "Blue", "Red"};

    private static int digitRoot(long n) {
        return n <= 0 ? 9 : (int) ((n - 1) % 9 + 1);
    }

    /** Latitude, longitude and time zone of the profile's place (its city search's geo ids, or the tools' places); null when none is saved. */
    private static final Object[][] CITY_PLACES = {{1101, 18.52, 73.86, "Asia/Kolkata"}, {1102, 19.08, 72.88, "Asia/Kolkata"},
            {1103, 28.61, 77.21, "Asia/Kolkata"}, {1104, 26.91, 75.79, "Asia/Kolkata"}, {2101, 30.27, -97.74, "America/Chicago"},
            {2102, 42.36, -71.06, "America/New_York"}, {2103, 45.52, -122.68, "America/Los_Angeles"},
            {3101, 51.51, -0.13, "Europe/London"}};

    private static Object[] cityPlace(JsonObject prof, String key) {
        int id = prof.has(key) && !prof.get(key).isJsonNull() ? prof.get(key).getAsInt() : 0;
        for (Object[] p : CITY_PLACES) if ((int) p[0] == id) return new Object[]{p[1], p[2], java.time.ZoneId.of((String) p[3])};
        if (id == 0 && key.equals("cpgeoid")) return null;
        Object[] p = place(id);
        return new Object[]{p[3], p[4], java.time.ZoneId.of("Asia/Kolkata")};
    }

    /**
     * GET GetPrediction?userId=: the signed-in (else the named) user's six predictions for today, worked out from the
     * birth details the profile saved (dob, tob, pobGeoId): each planet's transit counted from the natal Moon's sign
     * and the Moon's tara from the birth nakshatra give the score and text; the lucky number and colour come from the
     * birth and today's dates; the auspicious time is the day's first hora of the planet where the user lives (the current city, else the birth place). None
     * (null) while no birth date is saved.
     */
    private Reply predictions(Call c) {
        Store.User u = user(c);
        if (u == null) u = store.user(c.queryInt("userId", 0));
        JsonObject prof;
        synchronized (store) {
            prof = u == null ? null : profiles.get(u.id);
        }
        long dob = prof != null && prof.has("dob") && !prof.get("dob").isJsonNull() ? prof.get("dob").getAsLong() : 0;
        if (dob == 0) return calrolix(null);
        LocalDate born = java.time.Instant.ofEpochMilli(dob).atZone(ZoneOffset.UTC).toLocalDate();
        int h = 12, mi = 0;
        Matcher t = Pattern.compile("(\\d{1,2}):(\\d{1,2})").matcher(str(prof, "tob"));
        if (t.find()) {
            h = Integer.parseInt(t.group(1)) % 24;
            mi = Integer.parseInt(t.group(2));
            String tob = str(prof, "tob").toUpperCase(Locale.ROOT);
            if (tob.endsWith("PM") && h < 12) h += 12;
            if (tob.endsWith("AM") && h == 12) h = 0;
        }
        Object[] birthPlace = cityPlace(prof, "pobGeoId"), here = cityPlace(prof, "cpgeoid");
        if (here == null) here = birthPlace;
        // The chart takes India's clock time: the birth moment at its place is moved to it.
        java.time.LocalDateTime bornAt = java.time.LocalDateTime.of(born, java.time.LocalTime.of(h, mi))
                .atZone((java.time.ZoneId) birthPlace[2]).withZoneSameInstant(ZoneOffset.ofHoursMinutes(5, 30)).toLocalDateTime();
        double[] natal = chart(bornAt.getYear(), bornAt.getMonthValue(), bornAt.getDayOfMonth(), bornAt.getHour(), bornAt.getMinute(), 0,
                (double) birthPlace[0], (double) birthPlace[1]);
        double lat = (double) here[0], lon = (double) here[1];
        LocalDate today = java.time.Instant.ofEpochMilli(Store.now()).atZone((java.time.ZoneId) here[2]).toLocalDate();
        double[] now = chart(today.getYear(), today.getMonthValue(), today.getDayOfMonth(), 12, 0, 0, lat, lon);
        int moonSign = (int) (natal[2] / 30), sunSign = (int) (natal[1] / 30);
        double span = 360.0 / 27;
        int tara = (((int) (now[2] / span) - (int) (natal[2] / span)) + 27) % 27 % 9;
        boolean goodTara = tara == 1 || tara == 3 || tara == 5 || tara == 7 || tara == 8;
        int luckyNumber = digitRoot(digitRoot(born.getYear() * 10000L + born.getMonthValue() * 100 + born.getDayOfMonth())
                + digitRoot(today.getYear() * 10000L + today.getMonthValue() * 100 + today.getDayOfMonth()));
        String luckyColor = NUMBER_COLORS[luckyNumber - 1];
        // Sunrise and sunset in the place's own clock (sunTimes answers in India's).
        int offset = ((java.time.ZoneId) here[2]).getRules().getOffset(today.atTime(12, 0)).getTotalSeconds() / 60;
        double[] sun = sunTimes(today, lat, lon);
        sun = new double[]{sun[0] - TZ_MINUTES + offset, sun[1] - TZ_MINUTES + offset};
        int firstHora = HORA_DAY_LORD[today.getDayOfWeek().getValue() - 1];
        JsonArray list = new JsonArray();
        for (int k = 0; k < 6; k++) {
            int house = ((int) (now[PRED_POINT[k]] / 30) - moonSign + 12) % 12 + 1;
            boolean good = false;
            for (int g : PRED_GOOD[k]) good |= g == house;
            int score = (good ? 6 : 3) + (goodTara ? 3 : 1) + (house == 11 ? 1 : 0);
            StringBuilder text = new StringBuilder();
            text.append("With your Moon in ").append(SIGNS[moonSign]).append(" and your Sun in ").append(SIGNS[sunSign])
                    .append(", ").append(PRED_PLANETS[k]).append(" in your house ").append(house).append(" today ")
                    .append(HOUSE_THEMES[house - 1]).append(". ")
                    .append(good ? "For " + PRED_NAMES[k] + " the day supports you" : "For " + PRED_NAMES[k] + " go slowly and avoid quarrels")
                    .append(goodTara ? ", and the Moon's star is kind to you." : ", and the Moon's star asks for patience.")
                    .append(" Lucky number ").append(luckyNumber).append(", lucky colour ").append(luckyColor).append(".");
            int i = 0;
            while ((firstHora + i) % 7 != PRED_HORA[k]) i++;
            double len = (sun[1] - sun[0]) / 12;
            JsonObject window = new JsonObject();
            window.addProperty("StartTime", ticks(today.toEpochDay() + (sun[0] + i * len) / (24 * 60)));
            window.addProperty("EndTime", ticks(today.toEpochDay() + (sun[0] + (i + 1) * len) / (24 * 60)));
            JsonArray times = new JsonArray();
            times.add(window);
            JsonObject v = new JsonObject();
            v.addProperty("Category", k);
            v.addProperty("Score", score);
            v.addProperty("NormalizedScore", score * 10);
            v.addProperty("PredictionText", text.toString());
            v.addProperty("PredictionTextResourceKey", "dp_" + PRED_NAMES[k] + "_" + house);
            v.addProperty("Color", score >= 8 ? "2E7D32" : score >= 5 ? "EF8F00" : "C62828");
            v.addProperty("ImagePath", "https://cdn.example/assets/dailyprediction/" + k + ".png");
            v.add("AuspiciousTimes", times);
            JsonObject o = new JsonObject();
            o.addProperty("Key", k);
            o.add("Value", v);
            list.add(o);
        }
        return calrolix(list);
    }

    /** .NET ticks of a moment given in epoch days. */
    private static long ticks(double epochDays) {
        return (long) (epochDays * 864000000000.0) + 621355968000000000L;
    }

    private static double epochDays(long ticks) {
        return (ticks - 621355968000000000L) / 864000000000.0;
    }

    /** The birth moment of a GetDataRequest (Year, Month, Day, Hour, Minute, Second, India's time) in epoch days, and its Moon. */
    private static double[] birth(Call c) {
        LocalDate now = LocalDate.now(ZoneOffset.UTC);
        int y = c.fieldInt(now.getYear(), "Year"), mo = c.fieldInt(now.getMonthValue(), "Month"), d = c.fieldInt(now.getDayOfMonth(), "Day");
        int h = c.fieldInt(0, "Hour"), mi = c.fieldInt(0, "Minute"), se = c.fieldInt(0, "Second");
        Object[] p = place(c.fieldInt(0, "GeoId"));
        double at = LocalDate.of(y, mo, d).toEpochDay() + (h * 3600 + mi * 60 + se - TZ_MINUTES * 60) / 86400.0;
        return new double[]{at, chart(y, mo, d, h, mi, se, (double) p[3], (double) p[4])[2]};
    }

    /** Vimshottari lords from Ketu (the app's order) and their years. */
    private static final int[] VIMSHOTTARI_YEARS = {7, 20, 6, 10, 7, 18, 16, 19, 17};
    private static final double YEAR_DAYS = 365.25;

    /** The nine mahadashas from birth: the Moon's nakshatra gives the first lord, its unrun part the balance. */
    private Reply vimshottari(Call c) {
        double[] b = birth(c);
        double span = 360.0 / 27;
        int nak = (int) (b[1] / span);
        int lord = nak % 9;
        double run = (b[1] % span) / span;
        double start = b[0] - run * VIMSHOTTARI_YEARS[lord] * YEAR_DAYS;
        JsonArray ends = new JsonArray();
        double t = start;
        for (int i = 0; i < 9; i++) {
            t += VIMSHOTTARI_YEARS[(lord + i) % 9] * YEAR_DAYS;
            ends.add(ticks(t));
        }
        JsonObject r = new JsonObject();
        r.addProperty("Start", lord);
        r.addProperty("StartTime", ticks(start));
        r.add("EndTimes", ends);
        return calrolix(r);
    }

    /** The nine sub-periods of the period whose lords (maha, then deeper) are given, from its start; each takes its share of 120 years. */
    private Reply vimshottariSub(Call c) {
        JsonObject body = c.body();
        long startTicks = body.has("StartTime") ? body.get("StartTime").getAsLong() : ticks(LocalDate.now(ZoneOffset.UTC).toEpochDay());
        List<Integer> lords = new ArrayList<>();
        if (body.has("Lords") && body.get("Lords").isJsonArray()) for (JsonElement e : body.getAsJsonArray("Lords")) lords.add(e.getAsInt());
        if (lords.isEmpty()) lords.add(0);
        double length = YEAR_DAYS * 120;
        for (int l : lords) length = length * VIMSHOTTARI_YEARS[((l % 9) + 9) % 9] / 120.0;
        int first = ((lords.get(lords.size() - 1) % 9) + 9) % 9;
        JsonArray ends = new JsonArray();
        double t = epochDays(startTicks);
        for (int i = 0; i < 9; i++) {
            t += length * VIMSHOTTARI_YEARS[(first + i) % 9] / 120.0;
            ends.add(ticks(t));
        }
        return calrolix(ends);
    }

    /** Yogini dashas (Mangala 1 year to Sankata 8, a 36-year round) from birth, each with its eight sub-periods. */
    private Reply yogini(Call c) {
        double[] b = birth(c);
        double span = 360.0 / 27;
        int nak = (int) (b[1] / span);
        int first = (nak + 3) % 8;
        double start = b[0] - (b[1] % span) / span * (first + 1) * YEAR_DAYS;
        JsonArray ends = new JsonArray(), subs = new JsonArray();
        double t = start;
        for (int i = 0; i < 8; i++) {
            int y = (first + i) % 8;
            JsonArray sub = new JsonArray();
            double st = t;
            for (int j = 0; j < 8; j++) {
                st += (y + 1) * ((y + j) % 8 + 1) / 36.0 * YEAR_DAYS;
                sub.add(ticks(st));
            }
            t += (y + 1) * YEAR_DAYS;
            ends.add(ticks(t));
            subs.add(sub);
        }
        JsonObject r = new JsonObject();
        r.addProperty("Start", first);
        r.addProperty("StartTime", ticks(start));
        r.add("EndTimes", ends);
        r.add("SubPeriodEndTimes", subs);
        return calrolix(r);
    }

    private static final String[] VARNA = {"Shudra", "Vaishya", "Kshatriya", "Brahmin"};
    private static final int[] SIGN_VARNA = {2, 1, 0, 3, 2, 1, 0, 3, 2, 1, 0, 3};
    /** Vashya groups by sign: 0 quadruped, 1 human, 2 water, 3 insect, 4 wild. */
    private static final int[] SIGN_VASHYA = {0, 0, 1, 2, 4, 1, 1, 3, 1, 0, 1, 2};
    private static final String[] YONI = {"Horse", "Elephant", "Sheep", "Serpent", "Serpent", "Dog", "Cat", "Sheep", "Cat", "Rat",
            "Rat", "Cow", "Buffalo", "Tiger", "Buffalo", "Tiger", "Deer", "Deer", "Dog", "Monkey", "Mongoose", "Monkey", "Lion",
            "Horse", "Lion", "Cow", "Elephant"};
    /** Sign lords (0 Sun, 1 Moon, 2 Mars, 3 Mercury, 4 Jupiter, 5 Venus, 6 Saturn) and each lord's natural friends. */
    private static final int[] SIGN_LORD = {2, 5, 3, 1, 0, 3, 5, 2, 4, 6, 6, 4};
    private static final int[][] FRIENDS = {{1, 2, 4}, {0, 3}, {0, 1, 4}, {0, 5}, {0, 1, 2}, {3, 6}, {3, 5}};
    private static final String[] GANA = {"Deva", "Manushya", "Rakshasa"};
    private static final int[] NAK_GANA = {0, 1, 2, 1, 0, 1, 0, 0, 2, 2, 1, 1, 0, 2, 0, 2, 0, 2, 2, 1, 1, 0, 1, 2, 1, 1, 0};
    private static final int[] NADI_OF = {0, 1, 2, 2, 1, 0};

    private static boolean friend(int a, int b) {
        for (int f : FRIENDS[a]) if (f == b) return true;
        return false;
    }

    /** The eight kootas of two Moons (36 points): varna, vashya, tara, yoni, graha maitri, gana, bhakuta, nadi. */
    static JsonArray kootas(double maleMoon, double femaleMoon) {
        double span = 360.0 / 27;
        int nm = (int) (maleMoon / span), nf = (int) (femaleMoon / span);
        int rm = (int) (maleMoon / 30), rf = (int) (femaleMoon / 30);
        int tm = ((nm - nf + 27) % 27 + 1) % 9, tf = ((nf - nm + 27) % 27 + 1) % 9;
        int lm = SIGN_LORD[rm], lf = SIGN_LORD[rf];
        int gm = NAK_GANA[nm], gf = NAK_GANA[nf];
        int bhakut = (rm - rf + 12) % 12 + 1;
        Object[][] rows = {
                {"Varna", 1, SIGN_VARNA[rm] >= SIGN_VARNA[rf] ? 1f : 0f, VARNA[SIGN_VARNA[rm]], VARNA[SIGN_VARNA[rf]]},
                {"Vashya", 2, SIGN_VASHYA[rm] == SIGN_VASHYA[rf] ? 2f : SIGN_VASHYA[rm] == 1 || SIGN_VASHYA[rf] == 1 ? 1f : 0f,
                        String.valueOf(SIGN_VASHYA[rm]), String.valueOf(SIGN_VASHYA[rf])},
                {"Tara", 3, (tm == 3 || tm == 5 || tm == 7 ? 0f : 1.5f) + (tf == 3 || tf == 5 || tf == 7 ? 0f : 1.5f), String.valueOf(tm), String.valueOf(tf)},
                {"Yoni", 4, YONI[nm].equals(YONI[nf]) ? 4f : 2f, YONI[nm], YONI[nf]},
                {"Graha Maitri", 5, lm == lf || (friend(lm, lf) && friend(lf, lm)) ? 5f : friend(lm, lf) || friend(lf, lm) ? 3f : 0.5f,
                        SIGNS[rm], SIGNS[rf]},
                {"Gana", 6, gm == gf ? 6f : gm + gf == 1 ? 5f : gm == 2 && gf == 1 ? 1f : 0f, GANA[gm], GANA[gf]},
                {"Bhakuta", 7, bhakut == 2 || bhakut == 12 || bhakut == 5 || bhakut == 9 || bhakut == 6 || bhakut == 8 ? 0f : 7f, SIGNS[rm], SIGNS[rf]},
                {"Nadi", 8, NADI_OF[nm % 6] == NADI_OF[nf % 6] ? 0f : 8f, String.valueOf(NADI_OF[nm % 6]), String.valueOf(NADI_OF[nf % 6])}};
        JsonArray list = new JsonArray();
        for (Object[] row : rows) {
            JsonObject guna = new JsonObject();
            guna.addProperty("Id", (int) row[1]);
            guna.addProperty("Name", (String) row[0]);
            guna.addProperty("Description", row[0] + " koota");
            guna.addProperty("TotalPoints", (int) row[1]);
            JsonObject d = new JsonObject();
            d.add("Guna", guna);
            d.addProperty("MaleGuna", (String) row[3]);
            d.addProperty("FemaleGuna", (String) row[4]);
            d.addProperty("MatchedPoints", (float) row[2]);
            d.addProperty("Description", row[0] + ": " + row[2] + " of " + row[1]);
            list.add(d);
        }
        return list;
    }

    /** One partner's details of a match request: moon, chart string, summary. */
    private static Object[] partner(JsonObject p) {
        LocalDate now = LocalDate.now(ZoneOffset.UTC);
        int y = p.has("Year") ? p.get("Year").getAsInt() : now.getYear();
        int mo = p.has("Month") ? p.get("Month").getAsInt() : 1, d = p.has("Day") ? p.get("Day").getAsInt() : 1;
        double tob = p.has("TimeOfBirth") ? p.get("TimeOfBirth").getAsDouble() : 0;
        int h = (int) tob, mi = (int) Math.round((tob - h) * 60) % 60;
        Object[] place = place(p.has("GeoId") ? p.get("GeoId").getAsInt() : 0);
        double[] pts = chart(y, mo, d, h, mi, 0, (double) place[3], (double) place[4]);
        StringBuilder rasi = new StringBuilder();
        for (double x : pts) rasi.append(Character.forDigit((int) (x / 30), 12));
        JsonObject m = new JsonObject();
        m.addProperty("Name", p.has("Name") ? p.get("Name").getAsString() : "");
        m.addProperty("DateOfBirth", String.format(Locale.ROOT, "%02d-%02d-%04d", d, mo, y));
        m.addProperty("TimeOfBirth", tob);
        m.addProperty("City", (String) place[1]);
        m.addProperty("State", (String) place[2]);
        m.addProperty("Country", "India");
        m.addProperty("CityLatitude", String.valueOf(place[3]));
        m.addProperty("CityLongitude", String.valueOf(place[4]));
        m.addProperty("TimeZoneName", "Asia/Kolkata");
        m.addProperty("LunarLongitude", pts[2]);
        m.addProperty("MoonSign", SIGNS[(int) (pts[2] / 30)]);
        m.addProperty("Nakshtra", NAKSHATRA[(int) (pts[2] / (360.0 / 27))]);
        JsonObject lagan = new JsonObject();
        lagan.addProperty("CalrolixType", 1);
        lagan.addProperty("Data", rasi.toString());
        int mars = (int) (norm(pts[3] - pts[0]) / 30) + 1;
        return new Object[]{pts[2], m, lagan, mars == 1 || mars == 4 || mars == 7 || mars == 8 || mars == 12 ? 1 : 0};
    }

    /** Kundli matching of a couple: the eight kootas from their Moons, both partners' details and charts, mangal dosha. */
    private Reply milan(Call c) {
        JsonObject body = c.body();
        Object[] male = partner(body.has("MaleBirthDetails") ? body.getAsJsonObject("MaleBirthDetails") : new JsonObject());
        Object[] female = partner(body.has("FemaleBirthDetails") ? body.getAsJsonObject("FemaleBirthDetails") : new JsonObject());
        JsonObject r = new JsonObject();
        r.add("CalrolixMilanDetails", kootas((double) male[0], (double) female[0]));
        r.add("MaleMatchDetails", (JsonObject) male[1]);
        r.add("FemaleMatchDetails", (JsonObject) female[1]);
        JsonObject mangal = new JsonObject();
        mangal.addProperty("Male", (int) male[3]);
        mangal.addProperty("Female", (int) female[3]);
        r.add("MangalDosh", mangal);
        r.add("LaganKundaliMale", (JsonObject) male[2]);
        r.add("LaganKundaliFemale", (JsonObject) female[2]);
        r.addProperty("TransactionId", 0);
        r.addProperty("IsPadUsedForMatching", false);
        int nm = (int) ((double) male[0] / (360.0 / 27)), nf = (int) ((double) female[0] / (360.0 / 27));
        // Vedha pairs of nakshatras (Ashwini-Jyeshtha and the like) sum to 17 or 26 in this numbering.
        r.addProperty("IsVedaDoshPresent", nm + nf == 17 || nm + nf == 26 && nm != nf);
        return calrolix(r);
    }

    /** Pujas offered one to one (VIP): master id, item id, name, category id, price in INR, price in USD. */
    private static final Object[][] PUJAS = {
            {11, 501, "Navagraha Shanti Puja", 1, 5100, 61}, {12, 502, "Maha Mrityunjaya Jaap", 1, 11000, 133},
            {13, 503, "Kaal Sarp Dosh Nivaran Puja", 2, 7100, 86}, {14, 504, "Mangal Dosh Nivaran Puja", 2, 4100, 49},
            {15, 505, "Lakshmi Kubera Puja", 3, 3100, 37}, {16, 506, "Rudrabhishek", 1, 2100, 25}};

    /** A VIP puja's price in the currency (1 INR, else USD); a group puja (a schedule) costs a tenth of it. */
    private static int pujaPrice(Object[] p, int currencyId) {
        return currencyId == 1 ? (int) p[4] : (int) p[5];
    }

    private static JsonObject page(JsonArray items, int page, int size, int total) {
        JsonObject r = new JsonObject();
        r.addProperty("page", page);
        r.addProperty("pageSize", size);
        r.addProperty("totalPages", Math.max(1, (total + size - 1) / size));
        r.add("items", items);
        r.addProperty("totalRecords", total);
        return r;
    }

    /** A page of the VIP pujas: by category (0 all) and by a search word in the name. */
    private Reply pujaList(Call c) {
        int cat = c.queryInt("CategoryId", 0);
        int size = Math.max(1, c.queryInt("Pagesize", 10));
        int pg = Math.max(1, c.queryInt("Page", 1));
        String search = c.query("SearchPuja");
        int cur = currency(c, user(c));
        List<Object[]> hits = new ArrayList<>();
        for (Object[] p : PUJAS) {
            if (cat != 0 && (int) p[3] != cat) continue;
            if (search != null && !((String) p[2]).toLowerCase(Locale.ROOT).contains(search.trim().toLowerCase(Locale.ROOT))) continue;
            hits.add(p);
        }
        JsonArray items = new JsonArray();
        for (int i = (pg - 1) * size; i < Math.min(hits.size(), pg * size); i++) {
            Object[] p = hits.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("masterId", (int) p[0]);
            o.addProperty("itemId", (int) p[1]);
            o.addProperty("pujaName", (String) p[2]);
            o.addProperty("itemMasterSlug", ((String) p[2]).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"));
            o.addProperty("has_variants", false);
            o.addProperty("net_amt", pujaPrice(p, cur));
            o.addProperty("base_amt", pujaPrice(p, cur));
            o.addProperty("catId", (int) p[3]);
            o.addProperty("imgUrl", "puja/" + p[1] + ".jpg");
            o.addProperty("pujaType", 1);
            o.addProperty("item_order", i + 1);
            items.add(o);
        }
        JsonObject r = page(items, pg, size, hits.size());
        r.addProperty("cdnImgUrl", "https://cdn.example/assets/");
        return ok(r);
    }

    /**
     * Group pujas that have not ended, the earliest schedule first, a page at a time: asked for status 3 (Live), only
     * those running now; for any other status, the running and the upcoming ones.
     */
    private Reply groupPujas(Call c) {
        int size = Math.max(1, c.queryInt("Pagesize", 10));
        int pg = Math.max(1, c.queryInt("Page", 1));
        int status = c.queryInt("status", 0);
        int cur = currency(c, user(c));
        List<JsonObject> hits = new ArrayList<>();
        for (int i = 0; i < PUJAS.length; i++) {
            JsonObject o = scheduledPuja(i, cur);
            int st = o.get("scheduleStatus").getAsInt();
            if (st == PUJA_COMPLETED || status == PUJA_LIVE && st != PUJA_LIVE) continue;
            hits.add(o);
        }
        JsonArray items = new JsonArray();
        for (JsonObject o : pageOf(hits, pg, size)) items.add(o);
        JsonObject r = new JsonObject();
        r.add("config", pujaConfig());
        r.add("modelList", page(items, pg, size, hits.size()));
        r.add("purchasedListId", new JsonArray());
        return ok(r);
    }

    /** A group puja's schedule status as the app numbers it (ScheduleStatus): upcoming, running, ended. */
    private static final int PUJA_SCHEDULED = 2, PUJA_LIVE = 3, PUJA_COMPLETED = 4;

    /**
     * The group puja of schedule id 9000 + i, two hours long: the last puja began ten minutes before the backend
     * started (so it is live for the first 110 minutes), the others once from tomorrow at 10:00, one a day; its status
     * follows from the time now.
     */
    private JsonObject scheduledPuja(int i, int currencyId) {
        long day = 86400000L;
        long today = Store.now() / day * day;
        Object[] p = PUJAS[i];
        long at = i == PUJAS.length - 1 ? experts.loadedAt - 10 * 60000L : today + (i + 1) * day + 10 * 3600000L;
        long now = Store.now();
        JsonObject o = new JsonObject();
        o.addProperty("id", 9000 + i);
        o.addProperty("agentId", 0);
        o.addProperty("scheduleStatus", now < at ? PUJA_SCHEDULED : now < at + 2 * 3600000L ? PUJA_LIVE : PUJA_COMPLETED);
        o.addProperty("baseAmt", pujaPrice(p, currencyId) / 10);
        o.addProperty("discount", 0);
        o.addProperty("netAmt", pujaPrice(p, currencyId) / 10);
        o.addProperty("catId", (int) p[3]);
        o.addProperty("itemImage", "puja/" + p[1] + ".jpg");
        o.addProperty("itemId", (int) p[1]);
        o.addProperty("itemName", (String) p[2]);
        o.addProperty("variantName", "Group");
        o.addProperty("variantId", 0);
        o.addProperty("isFree", false);
        java.text.SimpleDateFormat hhmm = new java.text.SimpleDateFormat("HH:mm", Locale.US);
        hhmm.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        o.addProperty("scheduleTime", hhmm.format(new java.util.Date(at)));
        o.addProperty("scheduleDateTimestamp", at);
        o.addProperty("scheduleDateTimestampTo", at + 2 * 3600000L);
        o.addProperty("agentName", "");
        o.addProperty("isPoojaBySelf", false);
        o.addProperty("shortdescription", "Performed for every participant by name");
        return o;
    }

    private static JsonObject pujaConfig() {
        JsonObject config = new JsonObject();
        config.addProperty("cdnImgUrl", "https://cdn.example/assets/");
        config.addProperty("cdnImgUrlThumb", "https://cdn.example/assets/thumb/");
        config.addProperty("cdnExpertUrl", "https://cdn.example/experts/");
        config.addProperty("taxPercent", 18);
        config.addProperty("webUrl", "https://www.example/");
        return config;
    }

    /** GET /scheduleitemdetail?ScheduleId=N: one scheduled group puja (SchedulePujaDetailsResponseModel), its config inside. */
    private Reply scheduledPujaDetail(Call c) {
        int i = c.queryInt("ScheduleId", 0) - 9000;
        if (i < 0 || i >= PUJAS.length) return fail(404, "No such schedule");
        JsonObject o = scheduledPuja(i, currency(c, user(c)));
        o.add("config", pujaConfig());
        o.addProperty("description", "<p>" + PUJAS[i][2] + ", performed for every participant by name.</p>");
        o.addProperty("mobiledescription", "<p>" + PUJAS[i][2] + ", performed for every participant by name.</p>");
        return ok(o);
    }

    /** The group pujas' viewers: schedule id to the users who joined it, each with the join's id (primaryId). */
    private final java.util.Map<Integer, java.util.Map<Integer, Integer>> pujaJoins = new java.util.HashMap<>();
    private int nextPujaJoinId = 1;

    /**
     * POST UserJoinGroupPujaAsync (JoinGroupPujaAsyncRequestModel): the signed-in user joins a running group puja; the
     * room (channel) is the schedule id, and a user joining again keeps the join's id. A puja not running is refused.
     */
    private Reply joinGroupPuja(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        int schedule = c.body().has("scheduleId") ? c.body().get("scheduleId").getAsInt() : 0;
        int i = schedule - 9000;
        if (i < 0 || i >= PUJAS.length) return fail(404, "No such schedule");
        if (scheduledPuja(i, u.currencyId()).get("scheduleStatus").getAsInt() != PUJA_LIVE) {
            return fail(400, "The puja is not live");
        }
        int joinId;
        synchronized (pujaJoins) {
            joinId = pujaJoins.computeIfAbsent(schedule, k -> new java.util.HashMap<>())
                    .computeIfAbsent(u.id, k -> nextPujaJoinId++);
        }
        JsonObject r = new JsonObject();
        r.addProperty("channel", schedule);
        r.addProperty("uid", u.id);
        r.addProperty("primaryId", joinId);
        r.addProperty("rtmToken", "rtm-" + schedule + "-" + u.id);
        r.addProperty("rtcToken", "rtc-" + schedule + "-" + u.id);
        return ok(r);
    }

    /** Stories the feed starts with: user, date, story, rating. */
    private static final String[][] STORIES = {
            {"Meera", "2026-11-02", "The reading about my new job was spot on, and the expert was kind and patient.", "5"},
            {"Daniel", "2026-11-20", "Quick answers by chat; the kundli report helped me plan the move.", "4"}};

    /**
     * GET …/hor/review/review_v2.json: the user stories by language ("En"): every review a
     * customer posted with a text, newest first (the name only when the customer chose to show it), then the stories above.
     */
    private Reply userStories() {
        JsonArray en = new JsonArray();
        java.util.List<String[]> rows = new ArrayList<>(java.util.Arrays.asList(STORIES));
        synchronized (store) {
            for (Store.Review r : store.reviews) {
                if (r.text == null || r.text.trim().isEmpty()) continue;
                String day = java.time.Instant.ofEpochMilli(r.timestamp).atZone(java.time.ZoneOffset.UTC).toLocalDate().toString();
                rows.add(0, new String[]{r.showIdentity == 1 ? r.customerName : "Anonymous", day, r.text, String.valueOf(r.rating)});
            }
        }
        for (int i = 0; i < rows.size(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", String.valueOf(i + 1));
            o.addProperty("Username", rows.get(i)[0]);
            o.addProperty("Review Date", rows.get(i)[1]);
            o.addProperty("Review", rows.get(i)[2]);
            o.addProperty("Pics", "");
            o.addProperty("Rating", rows.get(i)[3]);
            o.addProperty("Review Link", "NA");
            en.add(o);
        }
        JsonObject feed = new JsonObject();
        feed.add("En", en);
        return Reply.text(feed.toString());
    }

    /** Cities the city search knows: geo id, city, state, country, country code. */
    private static final String[][] CITIES = {
            {"1101", "Pune", "Maharashtra", "India", "IN"}, {"1102", "Mumbai", "Maharashtra", "India", "IN"},
            {"1103", "Delhi", "Delhi", "India", "IN"}, {"1104", "Jaipur", "Rajasthan", "India", "IN"},
            {"2101", "Austin", "Texas", "United States", "US"}, {"2102", "Boston", "Massachusetts", "United States", "US"},
            {"2103", "Portland", "Oregon", "United States", "US"}, {"3101", "London", "England", "United Kingdom", "GB"}};

    /**
     * GET /questions/searchcity?CityPrefixChar=..&nomatch=..: the cities whose name starts with the prefix (SearchCityResponse:
     * gid, loc city, st state, gc country, cc country code); none found and nomatch=true gives the typed text as a place
     * without geo id.
     */
    private Reply searchCity(Call c) {
        if (user(c) == null) return unauthorized();
        String prefix = c.query("CityPrefixChar");
        if (prefix == null || prefix.trim().isEmpty()) return fail(400, "CityPrefixChar is required");
        String q = prefix.trim().toLowerCase(Locale.ROOT);
        JsonArray a = new JsonArray();
        for (String[] city : CITIES) {
            if (!city[1].toLowerCase(Locale.ROOT).startsWith(q)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("gid", Integer.parseInt(city[0]));
            o.addProperty("loc", city[1]);
            o.addProperty("st", city[2]);
            o.addProperty("gc", city[3]);
            o.addProperty("cc", city[4]);
            a.add(o);
        }
        if (a.size() == 0 && "true".equalsIgnoreCase(c.query("nomatch"))) {
            JsonObject o = new JsonObject();
            o.addProperty("gid", 0);
            o.addProperty("loc", prefix.trim());
            a.add(o);
        }
        return ok(a);
    }

    // ---- chat (h11) ----

    private static final Pattern CHAT_END = Pattern.compile("(?:/api)?/chats/([^/]+)/end", Pattern.CASE_INSENSITIVE);

    /** A chat session the backend opened: who, with whom, at what rate, and when it began and ended. */
    private static final class ChatSession {
        String id;
        int userId;
        int expertId;
        int currencyId;
        double rate;
        int freeMinutes;
        long begin;
        long end;
        long endReason;
        double charged;
        int paidMinutes;
        boolean video;
        boolean hidden;
        /** A chat with an AI expert: the backend answers each of the user's messages (answers, by message key). */
        boolean ai;
        final Map<String, JsonObject> answers = new java.util.LinkedHashMap<>();
        /** The birth details the user sent in this AI chat (its details message): the user's own and a partner's. */
        Birth own, partner;
        /** The question the AI asked birth details for, answered once they come. */
        String pending;
    }

    /** One person's birth details as the AI reads them: name, birth date, time (as written) and place. */
    private static final class Birth {
        String name = "", time = "", place = "";
        LocalDate date;
    }

    private final java.util.Map<String, ChatSession> chats = new java.util.HashMap<>();
    private int nextChatId = 9001;

    /**
     * POST /chats/startthread (StartChatCreator): opens a chat with an online expert for a user whose wallet covers a
     * minute at the expert's rate (or who asks for the expert's free minutes); StartThreadChatModel back. The thread id
     * is the user's id (the app's chat path is thread/chats/chatId). An expert in a session is refused with the app's busy
     * code (1405, "busy with other users"), one not online with its not-online code (1402).
     */
    private Reply startChat(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        Experts.Expert e = experts.byId(c.fieldInt(0, "psychicId"));
        if (e == null) return fail(404, "No such expert");
        if (e.onlineStatus == 2) return fail(1405, "Expert is busy");
        if (e.onlineStatus != 1) return fail(1402, "Expert is not online");
        ChatSession s = new ChatSession();
        s.userId = u.id;
        s.expertId = e.id;
        s.currencyId = u.currencyId();
        s.rate = e.chatRate(s.currencyId);
        s.freeMinutes = c.fieldBool("isRequestedFree") ? freeMinutes(e) : 0;
        s.ai = e.ai;
        if (s.freeMinutes == 0 && u.balance < s.rate) return fail(402, "Insufficient balance");
        s.begin = Store.now();
        synchronized (store) {
            s.id = "chat-" + nextChatId++;
            chats.put(s.id, s);
            store.sessionExperts.put(s.id, e.id);
        }
        JsonObject o = new JsonObject();
        o.addProperty("beginTimeStamp", 0);
        o.addProperty("chatId", s.id);
        o.addProperty("ept", 0);
        o.addProperty("freeMin", s.freeMinutes);
        o.addProperty("inviteCreated", true);
        o.addProperty("inviteTimeStamp", 0);
        o.addProperty("moduleOfferId", 0);
        o.addProperty("threadId", String.valueOf(u.id));
        return ok(o);
    }

    /**
     * POST /chats/{id}/end (ChatEndModel): closes the user's open chat and charges the started minutes beyond the free
     * ones at the chat's rate (at most the balance); ending twice changes nothing.
     */
    private Reply endChat(Call c, String chatId) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        ChatSession s = chats.get(chatId);
        if (s == null || s.userId != u.id) return fail(404, "No such chat");
        synchronized (store) {
            if (s.end == 0) {
                s.end = Store.now();
                s.endReason = c.fieldInt(0, "rsn");
                int minutes = (int) Math.max(1, (s.end - s.begin + 59_999) / 60_000);
                s.paidMinutes = Math.max(0, minutes - s.freeMinutes);
                s.charged = Math.min(u.balance, Math.round(s.paidMinutes * s.rate * 100) / 100.0);
                if (s.charged > 0) store.addTxn(u.id, 2, -s.charged, "Chat " + s.id, 0);
            }
        }
        return done();
    }

    /** GET /chat/summaryForCustomer?ChatId=: the ended chat as the app's ChatViewModel, with the wallet after it. */
    private Reply chatSummary(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        ChatSession s = chats.get(c.query("ChatId"));
        if (s == null || s.userId != u.id) return fail(404, "No such chat");
        Experts.Expert e = experts.byId(s.expertId);
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("beginTimestamp", s.begin);
        o.addProperty("endTimestamp", s.end);
        o.addProperty("isActive", s.end == 0);
        o.addProperty("isAccepted", true);
        o.addProperty("endReason", s.endReason);
        o.addProperty("chargePaid", s.charged);
        o.addProperty("chargePerMinute", s.rate);
        o.addProperty("chargePerMinuteCustomer", s.rate);
        o.addProperty("currencyId", s.currencyId);
        o.addProperty("freeMinutes", s.freeMinutes);
        o.addProperty("freeMinConsumed", s.end == 0 ? 0 : Math.min(s.freeMinutes, (int) Math.max(1, (s.end - s.begin + 59_999) / 60_000)));
        o.addProperty("paidMinutes", s.paidMinutes);
        o.addProperty("isReviewAllowed", s.end != 0);
        o.addProperty("isOfferRedeemed", s.freeMinutes > 0);
        o.addProperty("userId", s.expertId);
        o.addProperty("userDisplayName", e == null ? "" : e.name);
        o.addProperty("userPicture", e == null ? "" : Experts.IMAGE_PREFIX + e.picture);
        // The chat's review, if the user left one; experts do not reply here.
        Store.Review rv = reviewOf(s.id);
        o.addProperty("rating", rv == null ? 0 : rv.rating);
        o.addProperty("review", rv == null ? "" : rv.text);
        o.addProperty("reply", "");
        o.add("wallet", walletJson(u, s.currencyId, false));
        return ok(o);
    }

    /** CustomerDeal/list/unusedV1 and usedV1: the user's bought or consumed deal packages, paged (page 1-based). */
    private Reply dealsPage(Call c, boolean consumed) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        List<Orders.Deal> all = Orders.deals(u.id, consumed);
        int size = Math.max(1, c.queryInt("pageSize", 10));
        int page = Math.max(1, c.queryInt("page", 1));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            Orders.Deal d = all.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", d.id);
            o.addProperty("dealId", d.id);
            o.addProperty("dealName", d.name);
            o.addProperty("dealMinutes", d.minutes);
            o.addProperty("dealPrice", d.price);
            o.addProperty("dealType", 1);
            o.addProperty("chargeType", 0);
            o.addProperty("purchaseTime", d.purchaseTime);
            o.addProperty("paymentRefId", "deal-" + d.id);
            o.addProperty("expertId", 0);
            o.addProperty("expertName", "");
            o.addProperty("expertRating", 0);
            o.addProperty("expertRate", 0);
            if (consumed) {
                o.addProperty("redeemTime", d.redeemTime);
                o.addProperty("isRefund", false);
            }
            items.add(o);
        }
        JsonObject r = new JsonObject();
        r.addProperty("page", page);
        r.addProperty("pageSize", size);
        r.addProperty("totalPages", pages(all.size(), size));
        r.add("items", items);
        r.addProperty("totalRecords", all.size());
        return ok(r);
    }

    /** PaymentGateway/GetUserActiveSubscription: the user's active auto-recharges (SubscriptionListModel). */
    private Reply activeSubscriptions(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        JsonArray subs = new JsonArray();
        for (Orders.Subscription s : Orders.activeSubscriptions(u.id)) {
            JsonObject o = new JsonObject();
            o.addProperty("createdOn", s.createdOn);
            o.addProperty("gatewayType", s.gatewayId);
            o.addProperty("paymentGatewayId", s.gatewayId);
            o.addProperty("lastCardNo", "");
            o.addProperty("lastPaymentDate", s.createdOn);
            o.addProperty("subscription", s.id);
            o.addProperty("subscriptionStatus", s.status);
            o.addProperty("gatewayMethod", "card");
            o.addProperty("statusText", "Active");
            subs.add(o);
        }
        JsonObject r = new JsonObject();
        r.addProperty("razorPayCustomerId", "cust_" + u.id);
        r.add("subscriptions", subs);
        return ok(r);
    }

    /** wallet/gateway/dodocancelsubscription?subscriptionId=: true when the user's active subscription was cancelled. */
    private Reply cancelSubscription(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        return ok(new JsonPrimitive(Orders.cancelSubscription(u.id, c.query("subscriptionId"))));
    }

    /**
     * Subscription/UpdateMobileSubscription (UpdateMobileSubscriptionResult, in the report service's envelope): the Play
     * subscription the app reports bought (its order, plan code, start and end) is kept as the user's (of the token,
     * else the body's UserId: the report service's client sends no user token) until its end; RV is null for a report
     * without a known user, an order, a plan or an end.
     */
    private Reply updateMobileSubscription(Call c) {
        Store.User u = user(c) != null ? user(c) : store.user(c.fieldInt(0, "UserId"));
        String order = c.field("OrderId"), plan = c.field("MainProductPlanCode");
        long start = time(c.field("StartTime"), Store.now(), false), end = time(c.field("EndTime"), 0, false);
        if (u == null || order == null || order.trim().isEmpty() || plan == null || plan.trim().isEmpty() || end <= 0) return coreLive(null);
        synchronized (store) {
            u.playSubscriptions.put(plan, end);
        }
        JsonObject r = new JsonObject();
        r.addProperty("OrderId", order);
        r.addProperty("AutoRenewing", true);
        r.addProperty("PaymentState", 1);
        r.addProperty("StartTimeMillis", start);
        r.addProperty("ExpiryTimeMillis", end);
        return coreLive(r);
    }

    /** psychics/walletdetail (OperationResponse): the signed-in user's balance (wamt) and wallet, from the Store. */
    private Reply walletDetail(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        JsonObject w = walletJson(u, u.currencyId(), false);
        JsonObject o = new JsonObject();
        o.addProperty("wamt", w.get("balance").getAsDouble());
        o.addProperty("ltamt", w.get("lastTransactedAmount").getAsDouble());
        o.addProperty("stus", "ok");
        o.add("config", configJson(u, u.currencyId()));
        o.add("wallet", w);
        return ok(o);
    }

    // ---- h12 live tab ----

    /**
     * customerschedulewc?PageSize=&Page=&istest= (the Live tab): the live sessions of experts.json that have not ended,
     * earliest first, with cstatus 2 (live) while running and 1 (scheduled) before; times in epoch seconds and as text.
     */
    private Reply liveSchedule(Call c) {
        long now = Store.now();
        List<Experts.LiveSession> open = new ArrayList<>();
        for (Experts.LiveSession l : experts.liveSessions) if (l.to(experts.loadedAt) > now) open.add(l);
        open.sort((a, b) -> Long.compare(a.from(experts.loadedAt), b.from(experts.loadedAt)));
        int size = Math.max(1, c.queryInt("PageSize", 10));
        int page = Math.max(1, c.queryInt("Page", 1));
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("HH:mm", java.util.Locale.US);
        JsonArray items = new JsonArray();
        for (Experts.LiveSession l : pageOf(open, page, size)) {
            Experts.Expert e = experts.byId(l.expert);
            long from = l.from(experts.loadedAt), to = l.to(experts.loadedAt);
            JsonObject o = new JsonObject();
            o.addProperty("chnlid", l.channel);
            o.addProperty("sestpe", 1);
            o.addProperty("expid", l.expert);
            o.addProperty("schdt", day.format(new java.util.Date(from)));
            o.addProperty("schfrm", time.format(new java.util.Date(from)));
            o.addProperty("schto", time.format(new java.util.Date(to)));
            o.addProperty("tname", l.title);
            o.addProperty("cname", "live_" + l.channel);
            o.addProperty("cimg", "");
            o.addProperty("desc", l.title);
            o.addProperty("isaud", !l.video);
            o.addProperty("isvid", l.video);
            o.addProperty("expimg", e == null ? "" : e.picture);
            o.addProperty("expnme", e == null ? "" : e.name);
            o.addProperty("cstatus", from <= now ? 2 : 1);
            o.addProperty("lschfrm", from / 1000); // epoch seconds: the list and the join screen scale them by 1000
            o.addProperty("lschto", to / 1000);
            o.addProperty("pltfrm", 1);
            items.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("page", page);
        data.addProperty("pageSize", size);
        data.addProperty("totalPages", pages(open.size(), size));
        data.add("items", items);
        data.addProperty("totalRecords", open.size());
        JsonObject config = new JsonObject();
        config.addProperty("lscdnprefix", Experts.IMAGE_PREFIX);
        JsonObject r = new JsonObject();
        r.add("config", config);
        r.add("data", data);
        return ok(r);
    }

    /**
     * GET schedule/customer/detailwc/?id=&currencyId= (a live session opened from its push): the session of channel id,
     * with its expert's name and picture and the expert's audio (A) and video (V) call rates in the currency asked (else
     * the user's): base rate BR, discount DP, charged rate CR, as GetWalletBanceAndExpertPrice rates them.
     */
    private Reply liveChannelDetail(Call c) {
        Experts.LiveSession l = null;
        for (Experts.LiveSession s : experts.liveSessions) if (s.channel == c.queryInt("id", 0)) l = s;
        if (l == null) return fail(404, "No such live session");
        Experts.Expert e = experts.byId(l.expert);
        if (e == null) return fail(404, "No such expert");
        int cur = currency(c, user(c));
        JsonObject rate = new JsonObject();
        rate.addProperty("BR", e.callRate(cur));
        rate.addProperty("DP", 0);
        rate.addProperty("CR", e.callRate(cur));
        JsonObject er = new JsonObject();
        er.add("A", rate);
        er.add("V", rate.deepCopy());
        long now = Store.now(), from = l.from(experts.loadedAt), to = l.to(experts.loadedAt);
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("HH:mm", java.util.Locale.US);
        JsonObject d = new JsonObject();
        d.add("ER", er);
        d.addProperty("chnlid", l.channel);
        d.addProperty("cimg", "");
        d.addProperty("cname", "live_" + l.channel);
        d.addProperty("cstatus", from <= now ? 2 : 1);
        d.addProperty("desc", l.title);
        d.addProperty("expid", l.expert);
        d.addProperty("expimg", Experts.IMAGE_PREFIX + e.picture);
        d.addProperty("expnme", e.name);
        d.addProperty("isaudio", !l.video);
        d.addProperty("isvdeo", l.video);
        d.addProperty("schdt", day.format(new java.util.Date(from)));
        d.addProperty("schfrm", time.format(new java.util.Date(from)));
        d.addProperty("schto", time.format(new java.util.Date(to)));
        d.addProperty("sestpe", 1);
        d.addProperty("tname", l.title);
        d.addProperty("lsthumb", "");
        d.addProperty("lspre", "");
        JsonObject config = new JsonObject();
        config.addProperty("lscdnprefix", Experts.IMAGE_PREFIX);
        JsonObject r = new JsonObject();
        r.add("config", config);
        r.add("data", d);
        return ok(r);
    }

    /** chatreading?page=&pageSize= (session history, chat tab): the user's ended chats, newest first, paged (page 1-based). */
    private Reply chatReadings(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        List<ChatSession> ended = endedChats(u);
        int size = Math.max(1, c.queryInt("pageSize", 10));
        int page = Math.max(1, c.queryInt("page", 1));
        JsonArray items = new JsonArray();
        for (ChatSession s : pageOf(ended, page, size)) {
            Experts.Expert e = experts.byId(s.expertId);
            JsonObject o = new JsonObject();
            o.addProperty("id", s.id);
            o.addProperty("eid", s.expertId);
            o.addProperty("edn", e == null ? "" : e.name);
            o.addProperty("slg", e == null ? "" : e.slug);
            o.addProperty("ep", e == null ? "" : e.picture);
            o.addProperty("its", s.begin);
            o.addProperty("bts", s.begin);
            o.addProperty("ets", s.end);
            o.addProperty("fm", s.freeMinutes);
            o.addProperty("pm", s.paidMinutes);
            o.addProperty("cchr", s.charged);
            o.addProperty("echr", s.rate);
            o.addProperty("cpmc", s.rate);
            o.addProperty("ira", true);
            Store.Review rv = reviewOf(s.id);
            o.addProperty("rt", rv == null ? 0 : rv.rating);
            o.addProperty("rv", rv == null ? "" : rv.text);
            if (rv != null) o.addProperty("rvjson", rv.questions);
            o.addProperty("iact", e != null);
            o.addProperty("ern", s.endReason);
            o.addProperty("currencyId", s.currencyId);
            o.addProperty("onlstat", e == null ? 3 : e.onlineStatus);
            o.addProperty("crt", s.rate);
            items.add(o);
        }
        JsonObject list = new JsonObject();
        list.addProperty("page", page);
        list.addProperty("pageSize", size);
        list.addProperty("totalPages", pages(ended.size(), size));
        list.add("items", items);
        list.addProperty("totalRecords", ended.size());
        JsonObject r = new JsonObject();
        r.add("config", configJson(u, u.currencyId()));
        r.add("chatReading", list);
        return ok(r);
    }

    private static Object[] gem(int itemMasterId) {
        for (Object[] g : GEMS) if ((int) g[0] == itemMasterId) return g;
        return null;
    }

    /** A gem's product page: the catalogue entry with its weight and the details the page lists. */
    private Reply gemDetail(Call c) {
        Object[] g = gem(c.queryInt("ItemMasterId", 0));
        if (g == null) return fail(404, "No such product");
        int cur = currency(c, user(c));
        JsonObject d = new JsonObject();
        d.addProperty("itemMasterId", (int) g[0]);
        d.addProperty("hasCertificates", (int) g[1] == 1);
        d.addProperty("sku_id", "G" + g[0]);
        d.add("images", gemMedia(g));
        d.addProperty("net_amt", gemPrice(g, cur));
        d.addProperty("base_amt", gemPrice(g, cur));
        d.addProperty("productName", (String) g[2]);
        d.addProperty("imgUrl", "gems/" + g[0] + ".jpg");
        d.addProperty("shortdescription", (String) g[2]);
        d.addProperty("item_description", (String) g[2]);
        d.addProperty("catId", (int) g[1]);
        d.addProperty("caret", (double) g[4]);
        d.addProperty("ratti", gemRatti(g));
        d.addProperty("gram", (double) g[6]);
        d.addProperty("isOutOfStock", false);
        JsonObject r = new JsonObject();
        r.addProperty("cdnImgUrl", "https://cdn.example/assets/");
        r.addProperty("shareLink", "https://www.example/gems/" + g[0]);
        r.addProperty("showOnlyGemstones", false);
        r.add("productDetails", d);
        return ok(r);
    }

    /** Carts by id: the owner's user id and the lines (item id, quantity). */
    private final java.util.Map<Integer, Integer> cartOwner = new java.util.HashMap<>();
    /** Each cart's currency (1 INR, 2 USD), as the request that created it names it (else its owner's). */
    private final java.util.Map<Integer, Integer> cartCurrency = new java.util.HashMap<>();
    private final java.util.Map<Integer, java.util.LinkedHashMap<Integer, Integer>> cartLines = new java.util.HashMap<>();
    private int nextCartId = 700;

    /** Creates the user's cart with its first product, or adds a product to the cart the request names. */
    private synchronized Reply cartAdd(Call c, boolean create) {
        JsonObject product = create && c.body().has("productDetails") ? c.body().getAsJsonObject("productDetails") : c.body();
        int cartId;
        if (create) {
            JsonObject user = c.body().has("userDetails") ? c.body().getAsJsonObject("userDetails") : new JsonObject();
            cartId = nextCartId++;
            cartOwner.put(cartId, user.has("userId") && !user.get("userId").isJsonNull() ? user.get("userId").getAsInt() : 0);
            cartLines.put(cartId, new java.util.LinkedHashMap<>());
            int cur = user.has("currency") && !user.get("currency").isJsonNull() ? user.get("currency").getAsInt() : 0;
            Store.User owner = store.user(cartOwner.get(cartId));
            cartCurrency.put(cartId, cur == 1 || cur == 2 ? cur : owner != null ? owner.currencyId() : 2);
        } else {
            cartId = product.has("cartid") ? product.get("cartid").getAsInt() : 0;
            if (!cartLines.containsKey(cartId)) return fail(404, "No such cart");
        }
        int item = product.has("itemMasterId") ? product.get("itemMasterId").getAsInt() : 0;
        if (gem(item) == null) return fail(404, "No such product");
        int qty = product.has("qty") ? Math.max(1, product.get("qty").getAsInt()) : 1;
        cartLines.get(cartId).merge(item, qty, Integer::sum);
        return ok(cartJson(cartId));
    }

    private synchronized Reply myCart(Call c) {
        int uid = c.queryInt("uId", 0);
        for (java.util.Map.Entry<Integer, Integer> e : cartOwner.entrySet()) {
            if (e.getValue() == uid) return ok(cartJson(e.getKey()));
        }
        return ok(JsonNull.INSTANCE);
    }

    private synchronized Reply cartDelete(Call c) {
        int cartId = c.queryInt("cartId", 0);
        if (!cartLines.containsKey(cartId)) return fail(404, "No such cart");
        cartLines.get(cartId).remove(c.queryInt("cartDetailId", 0) - cartId * 1000);
        return ok(cartJson(cartId));
    }

    /** POST /cart/delete?cartId=: the cart's last item removed empties the cart (the app keeps its id for the next item). */
    private synchronized Reply cartEmpty(Call c) {
        int cartId = c.queryInt("cartId", 0);
        if (!cartLines.containsKey(cartId)) return fail(404, "No such cart");
        cartLines.get(cartId).clear();
        return ok(new JsonPrimitive("Cart deleted"));
    }

    /**
     * A cart with its lines and totals in its currency, shipping free: an INR cart (shipped in India) pays 18% tax on the
     * items, a USD cart none.
     */
    private JsonObject cartJson(int cartId) {
        JsonArray lines = new JsonArray();
        double gross = 0;
        int cur = cartCurrency.getOrDefault(cartId, 2);
        double taxRate = cur == 1 ? 0.18 : 0;
        for (java.util.Map.Entry<Integer, Integer> e : cartLines.get(cartId).entrySet()) {
            Object[] g = gem(e.getKey());
            double amount = gemPrice(g, cur) * e.getValue();
            JsonObject l = new JsonObject();
            l.addProperty("id", cartId * 1000 + e.getKey());
            l.addProperty("cartId", cartId);
            l.addProperty("itemMasterId", (int) g[0]);
            l.addProperty("itemBaseAmt", gemPrice(g, cur));
            l.addProperty("itemDiscount", 0);
            l.addProperty("itemAmt", gemPrice(g, cur));
            l.addProperty("qty", e.getValue());
            l.addProperty("grossAmount", amount);
            l.addProperty("taxAmount", Math.round(amount * taxRate * 100) / 100.0);
            l.addProperty("netAmount", Math.round(amount * (1 + taxRate) * 100) / 100.0);
            l.addProperty("productName", (String) g[2]);
            l.addProperty("img", "gems/" + g[0] + ".jpg");
            l.addProperty("sku_id", "G" + g[0]);
            l.addProperty("isOutOfStock", false);
            l.addProperty("caret", (double) g[4]);
            l.addProperty("ratti", gemRatti(g));
            l.addProperty("gram", (double) g[6]);
            lines.add(l);
            gross += amount;
        }
        JsonObject r = new JsonObject();
        r.addProperty("cdnImgUrl", "https://cdn.example/assets/");
        r.addProperty("cartId", cartId);
        r.addProperty("currency", cur == 1 ? "INR" : "USD");
        r.add("cartItemQueryModel", lines);
        r.addProperty("grossAmount", gross);
        r.addProperty("discountAmount", 0);
        r.addProperty("taxAmount", Math.round(gross * taxRate * 100) / 100.0);
        r.addProperty("netAmount", Math.round(gross * (1 + taxRate) * 100) / 100.0);
        r.addProperty("userId", cartOwner.get(cartId));
        r.addProperty("shippingCharges", 0);
        r.addProperty("estDelHour", 96);
        return r;
    }

    /** Remedies experts recommended, by user id: kind ("puja" or "gem"), item id, expert id, when, puja type (1 one to one, 2 group). */
    private final java.util.Map<Integer, List<Object[]>> recommendations = new java.util.HashMap<>();

    /**
     * POST /_backend/recommend?userId=N&kind=puja|gem&itemId=X&expertId=E[&pujaType=1|2] -> an expert recommends a remedy
     * to the user (as a session does); a puja one to one (pujaType 1, the default) or in its group schedule (2).
     */
    private synchronized Reply recommend(Call c) {
        int uid = c.queryInt("userId", 0);
        String kind = "gem".equals(c.query("kind")) ? "gem" : "puja";
        int item = c.queryInt("itemId", 0);
        if (kind.equals("gem") ? gem(item) == null : puja(item) == null) return fail(404, "No such item");
        recommendations.computeIfAbsent(uid, k -> new ArrayList<>()).add(new Object[]{kind, item, c.queryInt("expertId", 0), Store.now(),
                c.queryInt("pujaType", 1) == 2 ? 2 : 1});
        return done();
    }

    private static Object[] puja(int itemId) {
        for (Object[] p : PUJAS) if ((int) p[1] == itemId) return p;
        return null;
    }

    /**
     * The signed-in user's recommended pujas or gems, newest first, a page at a time: a puja as its kind, one to one at its
     * page's price, or group at its schedule's price with the schedule's start.
     */
    private synchronized Reply recommended(Call c, String kind) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        List<Object[]> mine = new ArrayList<>();
        for (Object[] r : recommendations.getOrDefault(u.id, new ArrayList<>())) if (r[0].equals(kind)) mine.add(0, r);
        int size = Math.max(1, c.queryInt("PageSize", 10));
        int pg = Math.max(1, c.queryInt("Page", 1));
        JsonArray items = new JsonArray();
        for (int i = (pg - 1) * size; i < Math.min(mine.size(), pg * size); i++) {
            Object[] r = mine.get(i);
            Experts.Expert e = experts.byId((int) r[2]);
            String expert = e == null ? "" : e.name;
            JsonObject o = new JsonObject();
            o.addProperty("trackId", i + 1);
            o.addProperty("psychicId", (int) r[2]);
            o.addProperty("dateRecomended", (long) r[3]);
            o.addProperty("expertName", expert);
            o.addProperty("orderStatus", 0);
            o.addProperty("isTest", 0);
            o.addProperty("itemId", (int) r[1]);
            if (kind.equals("puja")) {
                Object[] p = puja((int) r[1]);
                JsonObject group = (int) r[4] == 2 ? scheduledPuja(java.util.Arrays.asList(PUJAS).indexOf(p), u.currencyId()) : null;
                int price = group != null ? group.get("netAmt").getAsInt() : pujaPrice(p, u.currencyId());
                o.addProperty("pujaName", (String) p[2]);
                o.addProperty("pujaPrice", price);
                o.addProperty("basePrice", price);
                o.addProperty("pujaImgUrl", "puja/" + p[1] + ".jpg");
                o.addProperty("pujaType", (int) r[4]);
                if (group != null) o.addProperty("grpPujaStartDate", group.get("scheduleDateTimestamp").getAsLong());
                o.addProperty("itemMstId", (int) p[0]);
            } else {
                Object[] g = gem((int) r[1]);
                o.addProperty("gemsName", (String) g[2]);
                o.addProperty("gemsPrice", gemPrice(g, u.currencyId()));
                o.addProperty("basePrice", gemPrice(g, u.currencyId()));
                o.addProperty("gemImgUrl", "gems/" + g[0] + ".jpg");
                o.addProperty("itemMstId", (int) g[0]);
            }
            items.add(o);
        }
        JsonObject model = new JsonObject();
        model.addProperty("page", pg);
        model.addProperty("pageSize", size);
        model.addProperty("totalPages", Math.max(1, (mine.size() + size - 1) / size));
        model.add("items", items);
        JsonObject config = new JsonObject();
        config.addProperty("lscdnprefix", "https://cdn.example/assets/");
        JsonObject r = new JsonObject();
        r.add("itemListModel", model);
        r.add("config", config);
        return ok(r);
    }

    /**
     * The signed-in user's gem orders, newest first, a row for each line (AstroMallItems): the line as the cart ordered
     * it, with its order's id, number (transactionId), date, currency and status (placed, not yet shipped), a page at a
     * time. An order exists once its cart is paid (only a test's own call marks one paid).
     */
    private Reply orderHistory(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        int size = Math.max(1, c.queryInt("pageSize", 10));
        int pg = Math.max(1, c.queryInt("pageNo", 1));
        List<JsonObject> rows = new ArrayList<>();
        for (Orders.Order o : Orders.paidCartOrders(u.id)) {
            for (JsonElement e : o.cart.getAsJsonArray("cartItemQueryModel")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("orderId", o.id);
                row.addProperty("transactionId", o.number);
                row.addProperty("OrderDate", o.createdOn);
                row.addProperty("orderStatus", 1);
                row.add("currencyId", o.cart.get("currency"));
                row.add("shippingCharges", o.cart.get("shippingCharges"));
                row.addProperty("certName", "None");
                rows.add(row);
            }
        }
        JsonArray items = new JsonArray();
        for (int i = (pg - 1) * size; i < Math.min(rows.size(), pg * size); i++) items.add(rows.get(i));
        JsonObject r = new JsonObject();
        r.addProperty("cdnImgUrl", "https://cdn.example/assets/");
        r.add("list", page(items, pg, size, rows.size()));
        return ok(r);
    }

    /**
     * GET /order/detail?OrderId=: the signed-in user's gem order (OrderResultModel): the lines and totals of the cart it
     * paid for, placed when it was made, not yet shipped. An unpaid order is no order yet (404), as in the history.
     */
    private Reply orderDetail(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        Orders.Order o = Orders.get(c.query("OrderId"));
        if (o == null || o.userId != u.id || o.cart == null || !o.paid) return fail(404, "No such order");
        JsonObject r = new JsonObject();
        for (String k : new String[]{"cdnImgUrl", "cartId", "currency", "grossAmount", "discountAmount", "taxAmount", "netAmount"}) {
            r.add(k, o.cart.get(k));
        }
        r.add("orderDetailList", o.cart.get("cartItemQueryModel"));
        r.add("shipping", o.cart.get("shippingCharges"));
        r.addProperty("OrderDate", o.createdOn);
        r.addProperty("shippingDate", 0);
        r.addProperty("deliveryDate", 0);
        r.addProperty("refOrderId", o.id);
        return ok(r);
    }

    // ---- live-session gifts (h11) ----

    private static final Pattern GIFT_LIST = Pattern.compile("/gift/list/(\\d+)");

    /** Gifts a viewer can send an expert in a live session: id, name, price in USD and in INR. */
    private static final Object[][] GIFTS = {{1, "Rose", 0.99, 29.0}, {2, "Candle", 1.99, 59.0}, {3, "Crystal", 4.99, 149.0}};

    private static double giftPrice(Object[] gift, int currencyId) {
        return (double) (currencyId == 1 ? gift[3] : gift[2]);
    }

    /** GET /gift/list/{currency}?type=: GiftsListResponseModel; currency 0 means the signed-in user's currency. */
    private Reply giftList(Call c, int currency) {
        Store.User u = user(c);
        int cur = currency == 1 || currency == 2 ? currency : u == null ? 2 : u.currencyId();
        JsonArray items = new JsonArray();
        for (Object[] g : GIFTS) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (int) g[0]);
            o.addProperty("name", (String) g[1]);
            o.addProperty("price", giftPrice(g, cur));
            o.addProperty("basePrice", giftPrice(g, cur));
            o.addProperty("discountPer", 0);
            o.addProperty("giftIcon", ((String) g[1]).toLowerCase(Locale.ROOT) + ".png");
            o.addProperty("animationFileName", ((String) g[1]).toLowerCase(Locale.ROOT) + ".json");
            items.add(o);
        }
        JsonObject r = new JsonObject();
        r.addProperty("iconUrl", "https://cdn.example/gifts/icons/");
        r.addProperty("animationUrl", "https://cdn.example/gifts/animations/");
        r.add("items", items);
        return ok(r);
    }

    /** POST /gift/send (SendGiftRequestModel): takes the gift's price from the user's wallet for an existing expert. */
    private Reply sendGift(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        Experts.Expert e = experts.byId(c.fieldInt(0, "expertId"));
        if (e == null) return fail(404, "No such expert");
        Object[] gift = null;
        for (Object[] g : GIFTS) if ((int) g[0] == c.fieldInt(0, "giftId")) gift = g;
        if (gift == null) return fail(404, "No such gift");
        double price = giftPrice(gift, u.currencyId());
        synchronized (store) {
            if (u.balance < price) return fail(402, "Insufficient balance");
            store.addTxn(u.id, 2, -price, "Gift " + gift[1] + " to " + e.name, 0);
        }
        return done();
    }

    /**
     * GET /GetWalletBanceAndExpertPrice?channelId=&ExpertId=&CustomerId=&CurrencyId=&IsBlock=: the viewer's wallet and the
     * expert's per-minute audio (a) and video (v) call rates in the live session (base rate br, discount dp, charged rate cr).
     */
    private Reply liveWalletAndPrice(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        Experts.Expert e = experts.byId(c.queryInt("ExpertId", 0));
        if (e == null) return fail(404, "No such expert");
        int cur = u.currencyId();
        JsonObject audio = new JsonObject();
        audio.addProperty("br", e.callRate(cur));
        audio.addProperty("dp", 0);
        audio.addProperty("cr", e.callRate(cur));
        JsonObject video = audio.deepCopy();
        JsonObject wallet = new JsonObject();
        wallet.addProperty("balance", u.balance);
        wallet.addProperty("lastTransactedAmount", u.txns.isEmpty() ? 0 : u.txns.get(0).amount);
        wallet.addProperty("isBlock", false);
        wallet.addProperty("minimumMinute", 1);
        JsonObject o = new JsonObject();
        o.add("a", audio);
        o.add("v", video);
        o.add("wallet", wallet);
        return ok(o);
    }

    // ---- intake wizard (h12b) ----

    /** Intake answers (CustomerPreference) each user saved, by user id; prefId is the position + 1. */
    private final java.util.Map<Integer, JsonArray> sessionDetailsByUser = new java.util.HashMap<>();

    /** POST SessionDetails/add: stores the wizard's CustomerPreference, answers its new prefId. */
    private Reply addSessionDetail(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        JsonObject pref = c.body().deepCopy();
        if (pref.get("fn") == null || pref.get("fn").getAsString().isBlank()) return fail(400, "Name is required");
        JsonArray list = sessionDetailsByUser.computeIfAbsent(u.id, k -> new JsonArray());
        int id = list.size() + 1;
        pref.addProperty("prefId", id);
        list.add(pref);
        return ok(new JsonPrimitive(id));
    }

    /** GET SessionDetails/all: the user's saved intake answers, newest first (at most "records"). */
    private Reply sessionDetails(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        JsonArray list = sessionDetailsByUser.getOrDefault(u.id, new JsonArray());
        JsonArray r = new JsonArray();
        int max = c.queryInt("records", 20);
        for (int i = list.size() - 1; i >= 0 && r.size() < max; i--) r.add(list.get(i));
        return ok(r);
    }

    // ---- home tab (h12b) ----

    /** The user's ended chats, newest first. */
    private List<ChatSession> endedChats(Store.User u) {
        List<ChatSession> ended = new ArrayList<>();
        synchronized (store) {
            for (ChatSession s : chats.values()) if (s.userId == u.id && s.end != 0 && !s.hidden) ended.add(s);
        }
        ended.sort((a, b) -> Long.compare(b.begin, a.begin));
        return ended;
    }

    /** GET accounts/hidefeature?Id=&type= (history delete): hides the user's chat (type 1) or call session; true when hidden. */
    private Reply hideSession(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        String id = c.query("Id");
        synchronized (store) {
            for (ChatSession s : (c.queryInt("type", 0) == 1 ? chats : calls).values()) {
                if (s.id.equals(id) && s.userId == u.id) {
                    s.hidden = true;
                    return ok(new JsonPrimitive(true));
                }
            }
        }
        return ok(new JsonPrimitive(false));
    }

    /** GET psychic/GetLast5ExpertSessionWithAudioVideo: the user's ended chats, newest first, at most RecordCount. */
    private Reply lastSessions(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        List<ChatSession> ended = endedChats(u);
        JsonArray r = new JsonArray();
        int max = c.queryInt("RecordCount", 5);
        for (ChatSession s : ended) {
            if (r.size() >= max) break;
            Experts.Expert e = experts.byId(s.expertId);
            JsonObject o = new JsonObject();
            o.addProperty("chatId", s.id);
            o.addProperty("psychicId", s.expertId);
            o.addProperty("expertName", e == null ? "" : e.name);
            o.addProperty("expertImage", e == null ? "" : e.picture);
            o.addProperty("inviteTimestamp", s.begin);
            o.addProperty("opType", 1);
            o.addProperty("categoryId", e == null ? 0 : e.category);
            o.addProperty("chargePerMin", s.rate);
            o.addProperty("originalChargeRate", s.rate);
            r.add(o);
        }
        return ok(r);
    }

    private Experts.Expert firstOnlineExpert() {
        for (Experts.Expert e : experts.experts) if (e.onlineStatus == 1) return e;
        return null;
    }

    private static final String[] GOWRI = {"Uthi", "Amirdha", "Rogam", "Laabam", "Dhanam", "Sugam", "Soram", "Visham"};

    /** Gowri panchangam: day and night in eight parts each, the run of names starting one later each weekday (Monday first). */
    private Reply gowri(Call c) {
        LocalDate day = requestDay(c);
        double[] t = dayAndNight(day);
        int w = day.getDayOfWeek().getValue() - 1;
        JsonArray dayList = new JsonArray(), nightList = new JsonArray();
        for (int i = 0; i < 8; i++) {
            dayList.add(gowriPart(t[0] + i * (t[1] - t[0]) / 8, t[0] + (i + 1) * (t[1] - t[0]) / 8, GOWRI[(w + i) % 8]));
            nightList.add(gowriPart(t[1] + i * (t[2] - t[1]) / 8, t[1] + (i + 1) * (t[2] - t[1]) / 8, GOWRI[(w + 4 + i) % 8]));
        }
        JsonObject part = new JsonObject();
        part.add("DayGowriPanchangam", dayList);
        part.add("NightGowriPanchangam", nightList);
        JsonArray parts = new JsonArray();
        parts.add(part);
        JsonObject r = new JsonObject();
        r.add("GawriPanjang", parts);
        r.addProperty("Location", "New Delhi");
        r.addProperty("GeoId", c.fieldInt(0, "GeoId"));
        return calrolix(r);
    }

    private static JsonObject gowriPart(double from, double to, String name) {
        JsonObject p = new JsonObject();
        p.addProperty("IsGood", name.equals("Rogam") || name.equals("Soram") || name.equals("Visham") ? 0 : 1);
        p.addProperty("StartTime", clock(from));
        p.addProperty("EndTime", clock(to));
        p.addProperty("GowriPanchangam", name);
        return p;
    }

    /**
     * Rahu, Yamaganda and Gulika kaal for each day (Monday first) of the week holding CurrentDate (epoch ms): "North"
     * from each day's sunrise and sunset at the place, "South" from the traditional 06:00 to 18:00 day.
     */
    private Reply rahuKaalWeek(Call c) {
        JsonObject b = c.body();
        long ms = b.has("CurrentDate") ? b.get("CurrentDate").getAsLong() : Store.now();
        LocalDate day = java.time.Instant.ofEpochMilli(ms).atOffset(java.time.ZoneOffset.ofHoursMinutes(5, 30)).toLocalDate();
        LocalDate monday = day.minusDays(day.getDayOfWeek().getValue() - 1);
        JsonArray[] lists = new JsonArray[6];
        for (int k = 0; k < 6; k++) lists[k] = new JsonArray();
        int[][] eighths = {RAHU_EIGHTH, YAMA_EIGHTH, GULI_EIGHTH};
        for (int w = 0; w < 7; w++) {
            double[] sun = sunTimes(monday.plusDays(w));
            for (int k = 0; k < 3; k++) {
                double e = (sun[1] - sun[0]) / 8;
                lists[k].add(clock(sun[0] + eighths[k][w] * e) + " - " + clock(sun[0] + (eighths[k][w] + 1) * e));
                lists[k + 3].add(clock(360 + eighths[k][w] * 90) + " - " + clock(360 + (eighths[k][w] + 1) * 90));
            }
        }
        double[] today = sunTimes(day);
        int w = day.getDayOfWeek().getValue() - 1;
        double e = (today[1] - today[0]) / 8;
        JsonObject r = new JsonObject();
        r.addProperty("StartTime", (today[0] + RAHU_EIGHTH[w] * e) / 60);
        r.addProperty("Endtime", (today[0] + (RAHU_EIGHTH[w] + 1) * e) / 60);
        r.addProperty("Location", "New Delhi");
        String[] names = {"RahuKaalamNorth", "YamgadamKaalamNorth", "GulikaiKaalamNorth", "RahuKaalamSouth", "YamgadamKaalamSouth", "GulikaiKaalamSouth"};
        for (int k = 0; k < 6; k++) r.add(names[k], lists[k]);
        return calrolix(r);
    }

    /**
     * GET getPujaVariantDetail?VariantId=&ItemMasterId=: a puja's page for one of its variants. Each puja here comes in
     * one variant, its VIP one-to-one form, numbered by the puja's item id: that variant's page is the puja's.
     */
    private Reply pujaVariantDetail(Call c) {
        Object[] p = puja(c.queryInt("ItemMasterId", 0));
        if (p == null) for (Object[] q : PUJAS) if ((int) q[0] == c.queryInt("ItemMasterId", 0)) p = q;
        if (p == null || (int) p[1] != c.queryInt("VariantId", 0)) return fail(404, "No such puja variant");
        return pujaDetail(c);
    }

    /** A VIP puja's page, by its item (or master) id: price with the 18% tax rate, description, its one variant listed. */
    private Reply pujaDetail(Call c) {
        int id = c.queryInt("ItemMasterId", 0);
        Object[] p = puja(id);
        if (p == null) for (Object[] q : PUJAS) if ((int) q[0] == id) p = q;
        if (p == null) return fail(404, "No such puja");
        int cur = currency(c, user(c));
        JsonObject d = new JsonObject();
        d.addProperty("shareUrl", "https://www.example/puja/" + p[1]);
        d.addProperty("itemMasterId", (int) p[0]);
        d.addProperty("has_variants", false);
        d.addProperty("pujaType", 1);
        d.add("variantIds", new JsonArray());
        d.getAsJsonArray("variantIds").add((int) p[1]);
        d.addProperty("net_amt", pujaPrice(p, cur));
        d.addProperty("base_amt", pujaPrice(p, cur));
        d.addProperty("pujaName", (String) p[2]);
        d.addProperty("item_description", (String) p[2] + ", performed in your name with your sankalp.");
        d.addProperty("mobiledescription", (String) p[2]);
        d.addProperty("shortdescription", (String) p[2]);
        d.addProperty("imgUrl", "puja/" + p[1] + ".jpg");
        d.addProperty("catId", (int) p[3]);
        d.addProperty("taxPercent", 18);
        d.addProperty("discount", 0);
        d.addProperty("itemId", (int) p[1]);
        d.addProperty("isFree", false);
        JsonObject r = new JsonObject();
        r.addProperty("cdnImgUrl", "https://cdn.example/assets/");
        r.add("pujaDetails", d);
        return ok(r);
    }

    // ---- hz live sessions and wait list ----

    /**
     * GET /_backend/firebase (for the Realtime Database stand-in): what the experts' apps keep in the realtime database,
     * liveChannels/EXPERT/cid (the channel) for each live session running now, room-metadata/CHAT/status for each open chat;
     * and what the backend sets there, agq/USER/QUESTION for each answered free AI question.
     */
    private Reply firebaseWrites() {
        long now = Store.now();
        JsonObject channels = new JsonObject();
        for (Experts.LiveSession l : experts.liveSessions) {
            if (l.from(experts.loadedAt) > now || l.to(experts.loadedAt) <= now) continue;
            JsonObject node = new JsonObject();
            node.addProperty("cid", l.channel);
            channels.add(String.valueOf(l.expert), node);
        }
        // The room of each chat the backend opened and has not ended, as the expert's app marks it on accepting: status 1.
        JsonObject rooms = new JsonObject();
        synchronized (store) {
            for (ChatSession s : chats.values()) {
                if (s.end != 0) continue;
                JsonObject room = new JsonObject();
                room.addProperty("status", 1);
                rooms.add(s.id, room);
            }
        }
        JsonObject r = new JsonObject();
        r.add("liveChannels", channels);
        r.add("room-metadata", rooms);
        // agq/USER/QUESTION = 1 for each answered free AI question: the answer is ready to fetch.
        JsonObject agq = new JsonObject();
        freeAnswersDue();
        synchronized (store) {
            for (Map.Entry<Integer, List<JsonObject>> e : store.freeSessions.entrySet()) {
                JsonObject questions = new JsonObject();
                for (JsonObject s : e.getValue()) {
                    JsonObject q = s.getAsJsonObject("firstQuestion");
                    if (q.has("answer")) questions.addProperty(q.get("id").getAsString(), 1);
                }
                if (questions.size() > 0) agq.add(String.valueOf(e.getKey()), questions);
            }
        }
        // The AI's answers to the user's messages in each open AI chat: agq/USER/chats/CHAT/msg/exp/KEY.
        synchronized (store) {
            for (ChatSession s : chats.values()) {
                if (s.answers.isEmpty()) continue;
                JsonObject exp = new JsonObject();
                for (Map.Entry<String, JsonObject> a : s.answers.entrySet()) exp.add(a.getKey(), a.getValue());
                JsonObject msg = new JsonObject();
                msg.add("exp", exp);
                JsonObject chat = new JsonObject();
                chat.add("msg", msg);
                String user = String.valueOf(s.userId);
                if (!agq.has(user)) agq.add(user, new JsonObject());
                JsonObject userNode = agq.getAsJsonObject(user);
                if (!userNode.has("chats")) userNode.add("chats", new JsonObject());
                userNode.getAsJsonObject("chats").add(s.id, chat);
            }
        }
        r.add("agq", agq);
        // mconfig/mfec_and: under the free-expert wizard offer the chat list shows its free experts while at least this
        // many are free (the experts that give free minutes of their own); with fewer, it shows the free-offer sheet that
        // leads to the wizard (and the wizard a user under wizMaxAge to its AI expert, an older one to the free experts).
        JsonObject mconfig = new JsonObject();
        int freeExperts = 0;
        for (Experts.Expert e : experts.experts) if (e.freeMinutes > 0) freeExperts++;
        mconfig.addProperty("mfec_and", freeExperts);
        // mconfig/mmfe (Constants.graceSeconds): a chat's top-up checkout stays open this many seconds before it closes
        // back to the chat, as the short-payment one does (chatAutoCharge); a free chat's paid minutes count from this many.
        mconfig.addProperty("mmfe", 30);
        r.add("mconfig", mconfig);
        return ok(r);
    }

    /**
     * POST /_backend/firebase (from the Realtime Database stand-in): a value the app wrote, {path, value}. A user's
     * message in an open AI chat (agq/USER/chats/CHAT/msg/cust/KEY, {m, ts}) gets the AI's answer, worked out from it,
     * which GET /_backend/firebase then serves under the chat's msg/exp.
     */
    private Reply clientWrite(Call c) {
        String path = c.field("path") == null ? "" : c.field("path");
        com.google.gson.JsonElement value = c.body().get("value");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("agq/(\\d+)/chats/([^/]+)(?:/msg(?:/cust(?:/([^/]+))?)?)?").matcher(path);
        if (!m.matches() || value == null || !value.isJsonObject()) return done();
        JsonObject node = value.getAsJsonObject();
        // The write may hold the chat, its msg, its cust messages or one message: walk down to the messages.
        if (m.group(3) == null && !path.endsWith("/cust")) node = path.endsWith("/msg") ? obj(node, "cust") : obj(obj(node, "msg"), "cust");
        else if (m.group(3) != null) {
            JsonObject one = new JsonObject();
            one.add(m.group(3), node);
            node = one;
        }
        synchronized (store) {
            ChatSession s = chats.get(m.group(2));
            if (s == null || !s.ai || s.end != 0 || s.userId != Integer.parseInt(m.group(1))) return done();
            for (Map.Entry<String, com.google.gson.JsonElement> e : node.entrySet()) {
                if (!e.getValue().isJsonObject()) continue;
                String text = str(e.getValue().getAsJsonObject(), "m");
                String key = "a-" + e.getKey();
                if (text.isEmpty() || s.answers.containsKey(key)) continue;
                JsonObject answer = new JsonObject();
                answer.addProperty("m", aiChatAnswer(s, text));
                // A second after the message it answers (its ts, the app's clock, which the app shows it by).
                answer.addProperty("ts", Math.max(Store.now(), e.getValue().getAsJsonObject().has("ts")
                        ? e.getValue().getAsJsonObject().get("ts").getAsLong() : 0) + 1000);
                s.answers.put(key, answer);
            }
        }
        return done();
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    /**
     * The AI expert's answer to one message of its chat. A details message (the chat's "Enter details" form: "Name: ..",
     * "Date of Birth: yyyy-MM-dd", .., a partner's after "Other Details:") is stored and answered from what it gives,
     * with the question the details were asked for. A question gets the topic it names and the step the user's Sun sign
     * advises; while the AI lacks the details it needs it asks for them as the app reads an ask: [DOB] for the user's own
     * (none in the chat, the intake or the profile), [PDOB] for a partner's on a question of love or marriage.
     */
    private String aiChatAnswer(ChatSession s, String message) {
        Experts.Expert e = experts.byId(s.expertId);
        StringBuilder a = new StringBuilder();
        a.append(s.answers.isEmpty() ? "Hello, I am " + (e == null ? "your AI astrologer" : e.name) + ". " : "");
        if (message.contains("Date of Birth:")) {
            String[] parts = message.split("Other Details:", 2);
            s.own = birth(parts[0]);
            if (parts.length > 1) s.partner = birth(parts[1]);
            if (s.own.date == null) return a.append("I could not read your birth date: please enter your details again. [DOB]").toString();
            a.append("Thank you, ").append(s.own.name.isEmpty() ? "friend" : s.own.name).append(". ").append(signLine(s.own, "you"));
            if (s.partner != null && s.partner.date != null) {
                a.append(' ').append(signLine(s.partner, s.partner.name.isEmpty() ? "your partner" : s.partner.name))
                        .append(' ').append(harmony(s.own, s.partner));
            }
            String question = s.pending;
            s.pending = null;
            if (question == null) return a.append(" Ask me about love, career, money or health.").toString();
            return a.append(" On your question \"").append(question).append("\": ").append(advice(topic(question), s.own)).toString();
        }
        String topic = topic(message);
        a.append("You asked: \"").append(message.trim()).append("\". ");
        boolean aboutPartner = topic.equals("love") || topic.equals("marriage");
        Birth own = ownBirth(s);
        if (aboutPartner && (s.partner == null || s.partner.date == null)) {
            s.pending = message.trim();
            return a.append("To compare your charts on ").append(topic).append(" I need your birth details and your"
                    + " partner's: tap Enter details and share them. [PDOB]").toString();
        }
        if (own == null) {
            s.pending = message.trim();
            return a.append("To read your chart I need your birth details: tap Enter details and share your date, time"
                    + " and place of birth. [DOB]").toString();
        }
        a.append(advice(topic, own));
        if (aboutPartner) a.append(' ').append(harmony(own, s.partner));
        if (message.trim().endsWith("?")) a.append(" Ask me more about ").append(topic).append(" if you like.");
        return a.toString();
    }

    /** The topic a message names (love, marriage, career, money, health, family), else "your life". */
    private static String topic(String message) {
        String text = message.toLowerCase(java.util.Locale.ROOT);
        String[][] topics = {{"love", "love"}, {"relationship", "love"}, {"partner", "love"}, {"marri", "marriage"},
                {"career", "your career"}, {"job", "your career"}, {"work", "your career"}, {"money", "money"},
                {"financ", "money"}, {"health", "your health"}, {"family", "your family"}};
        for (String[] t : topics) if (text.contains(t[0])) return t[1];
        return "your life";
    }

    /** What the user's Sun sign advises for the topic. */
    private static String advice(String topic, Birth own) {
        String[] sign = sunSign(own.date.getMonthValue(), own.date.getDayOfMonth());
        return "For " + topic + ", with the Sun in " + sign[0] + ", the coming weeks favour you if you " + sign[2] + ".";
    }

    /** "Born on .. at .. in .., you have the Sun in X, a Y sign." for the person (who: "you" or a name). */
    private static String signLine(Birth b, String who) {
        String[] sign = sunSign(b.date.getMonthValue(), b.date.getDayOfMonth());
        return "Born on " + b.date.format(java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH))
                + (b.time.isEmpty() ? "" : " at " + b.time) + (b.place.isEmpty() ? "" : " in " + b.place) + ", "
                + who + (who.equals("you") ? " have" : " has") + " the Sun in " + sign[0] + ", " + (sign[1].equals("air") ? "an " : "a ")
                + sign[1] + " sign.";
    }

    /** How the two Sun signs' elements meet. */
    private static String harmony(Birth own, Birth partner) {
        String mine = sunSign(own.date.getMonthValue(), own.date.getDayOfMonth())[1];
        String theirs = sunSign(partner.date.getMonthValue(), partner.date.getDayOfMonth())[1];
        if (mine.equals(theirs)) return "You share the " + mine + " element, so you understand each other easily.";
        boolean feed = (mine + theirs).matches("fireair|airfire|earthwater|waterearth");
        return feed ? "Your " + mine + " and their " + theirs + " feed each other: build on what you share."
                : "Your " + mine + " and their " + theirs + " differ: patience and open talk bring you closer.";
    }

    /** One person's block of a details message ("Name: ..", "Date of Birth: yyyy-MM-dd", "Time of Birth: ..", "Place of Birth: .."). */
    private static Birth birth(String block) {
        Birth b = new Birth();
        Matcher m = Pattern.compile("(?m)^(Name|Date of Birth|Time of Birth|Place of Birth):[ \\t]*(.*?)\\s*$").matcher(block);
        while (m.find()) {
            String v = m.group(2).replace("null", "").trim();
            switch (m.group(1)) {
                case "Name": b.name = v; break;
                case "Time of Birth": b.time = v; break;
                case "Place of Birth": b.place = v; break;
                default:
                    try {
                        b.date = LocalDate.parse(v);
                    } catch (java.time.format.DateTimeParseException ignored) {
                        b.date = null;
                    }
            }
        }
        return b;
    }

    /** The user's own birth details the AI has: the chat's details message, else the newest intake, else the profile; null without a birth date. */
    private Birth ownBirth(ChatSession s) {
        if (s.own != null && s.own.date != null) return s.own;
        JsonArray intakes = sessionDetailsByUser.get(s.userId);
        JsonObject[] known = {intakes == null || intakes.size() == 0 ? null : intakes.get(intakes.size() - 1).getAsJsonObject(),
                profiles.get(s.userId)};
        for (JsonObject o : known) {
            long dob = o != null && o.has("dob") && !o.get("dob").isJsonNull() ? o.get("dob").getAsLong() : 0;
            if (dob == 0) continue;
            Birth b = new Birth();
            b.name = o.has("fn") ? str(o, "fn") : str(o, "firstName");
            b.date = java.time.Instant.ofEpochMilli(dob).atZone(ZoneOffset.UTC).toLocalDate();
            b.place = str(o, "pob");
            return b;
        }
        return null;
    }

    /**
     * GET /_backend/zego/room?roomID= (for the Zego stand-in): the streams of a live session's room (roomID is its channel)
     * while it has not ended: the expert's stream live_CHANNEL_EXPERT, published startsIn ms from now (0 once it runs).
     */
    private Reply zegoRoom(Call c) {
        long now = Store.now();
        JsonArray streams = new JsonArray();
        long startsIn = 0;
        for (Experts.LiveSession l : experts.liveSessions) {
            if (!String.valueOf(l.channel).equals(c.query("roomID")) || l.to(experts.loadedAt) <= now) continue;
            Experts.Expert e = experts.byId(l.expert);
            JsonObject s = new JsonObject();
            s.addProperty("streamID", "live_" + l.channel + "_" + l.expert);
            s.addProperty("userID", String.valueOf(l.expert));
            s.addProperty("userName", e == null ? "" : e.name);
            s.addProperty("video", l.video);
            streams.add(s);
            startsIn = Math.max(0, l.from(experts.loadedAt) - now);
        }
        JsonObject r = new JsonObject();
        r.add("streams", streams);
        r.addProperty("startsIn", startsIn);
        return ok(r);
    }

    // ---- remedies shop and astrology tools (h1314) ----

    /** Shipping addresses by user id, newest first, and the address each cart ships to. */
    private final java.util.Map<Integer, List<JsonObject>> addresses = new java.util.HashMap<>();
    private final java.util.Map<Integer, JsonObject> cartAddresses = new java.util.HashMap<>();

    /** GET /cart/detail?cartId=: the cart with its lines and totals. */
    private synchronized Reply cartDetail(Call c) {
        int cartId = c.queryInt("cartId", 0);
        if (!cartLines.containsKey(cartId)) return fail(404, "No such cart");
        return ok(cartJson(cartId));
    }

    /**
     * POST /payment/createintent/{method} (CartClientSecretApiRequest): an unpaid order of the cart's total (cartId, the
     * signed-in user's cart with an address), answered for the card gateway ("stripe") as its payment intent, else as the
     * gateway's order (currency, order id, keys, postback).
     */
    private synchronized Reply cartPaymentOrder(Call c, String method) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        int cartId = c.fieldInt(0, "cartId");
        if (!cartLines.containsKey(cartId) || cartOwner.get(cartId) != u.id) return fail(404, "No such cart");
        if (cartLines.get(cartId).isEmpty() || !cartAddresses.containsKey(cartId)) return fail(400, "The cart has no items or no address");
        JsonObject cart = cartJson(cartId);
        Orders.Order o = Orders.create(u.id, 0, cart.get("netAmount").getAsDouble(), 0);
        o.cart = cart;
        JsonObject r = new JsonObject();
        if (method.equals("stripe")) {
            return ok(stripeIntent(o, u));
        }
        r.addProperty("currency", cart.get("currency").getAsString());
        r.addProperty("orderid", o.id);
        r.addProperty("token", "txn-" + o.id);
        r.addProperty("orderpostbackurl", "wallet/transactions/confirm?orderid={0}");
        JsonObject keys = new JsonObject();
        keys.addProperty("key", "rzp_stand_in");
        if (method.equals("paytm")) keys.addProperty("mid", "stand-in-mid");
        r.add("gatewaykeys", keys);
        return ok(r);
    }

    /** GET /MyAddress: the signed-in user's shipping addresses, newest first. */
    private synchronized Reply myAddresses(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        JsonArray list = new JsonArray();
        for (JsonObject a : addresses.getOrDefault(u.id, new ArrayList<>())) list.add(a);
        return ok(list);
    }

    /** POST /cart/updateAddress/{cartId}?isNew=: the cart ships to the address sent, which joins the user's addresses. */
    private synchronized Reply cartAddress(Call c, int cartId) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        if (!cartLines.containsKey(cartId)) return fail(404, "No such cart");
        JsonObject a = c.body().deepCopy();
        for (String k : new String[]{"firstName", "lastName", "phone", "addresss", "postal"}) {
            if (!a.has(k) || a.get(k).isJsonNull() || a.get(k).getAsString().trim().isEmpty()) return fail(400, k + " is required");
        }
        List<JsonObject> mine = addresses.computeIfAbsent(u.id, k -> new ArrayList<>());
        if (!"true".equalsIgnoreCase(c.query("isNew")) && !mine.isEmpty()) mine.remove(0);
        mine.add(0, a);
        cartAddresses.put(cartId, a);
        return ok(cartJson(cartId));
    }

    /**
     * Benefic houses (1-12, as hex digits) each contributor (Sun, Moon, Mars, Mercury, Jupiter, Venus, Saturn, ascendant)
     * gives, counted from its own sign, in the ashtakvarga of Sun .. Saturn (the classical tables, 337 bindus in all).
     */
    private static final String[][] BINDUS = {
            {"124789ab", "36ab", "124789ab", "3569abc", "569b", "67c", "124789ab", "346abc"},
            {"3678ab", "1367ab", "23569ab", "134578ab", "1478abc", "34579ab", "356b", "36ab"},
            {"356ab", "36b", "12478ab", "356b", "6abc", "68bc", "14789ab", "136ab"},
            {"569bc", "2468ab", "124789ab", "13569abc", "68bc", "1234589b", "124789ab", "12468ab"},
            {"1234789ab", "2579b", "12478ab", "124569ab", "123478ab", "2569ab", "356c", "1245679ab"},
            {"8bc", "1234589bc", "3569bc", "3569b", "589ab", "1234589ab", "34589ab", "1234589b"},
            {"12478ab", "36b", "356abc", "689abc", "56bc", "6bc", "356b", "1346ab"}};

    /**
     * POST /Kundali/GetPrastharashtakAndAshtakVargas (GetDataRequest): from the birth moment and place, each planet's
     * prastharashtakvarga (one row of 12 signs and a total per contributor, then a total row) and the ashtakvarga (each
     * planet's sign totals, then the sum of all).
     */
    private Reply ashtakvarga(Call c) {
        LocalDate now = LocalDate.now(ZoneOffset.UTC);
        Object[] p = place(c.fieldInt(0, "GeoId"));
        double[] pts = chart(c.fieldInt(now.getYear(), "Year"), c.fieldInt(now.getMonthValue(), "Month"), c.fieldInt(now.getDayOfMonth(), "Day"),
                c.fieldInt(0, "Hour"), c.fieldInt(0, "Minute"), c.fieldInt(0, "Second"), (double) p[3], (double) p[4]);
        JsonArray prastara = new JsonArray(), ashtak = new JsonArray();
        int[] all = new int[12];
        for (int planet = 0; planet < 7; planet++) {
            JsonArray vargas = new JsonArray();
            int[] sum = new int[13];
            for (int k = 0; k < 8; k++) {
                int from = (int) (pts[k == 7 ? 0 : k + 1] / 30);
                JsonArray row = new JsonArray();
                int total = 0;
                for (int sign = 0; sign < 12; sign++) {
                    int house = (sign - from + 12) % 12 + 1;
                    int bindu = BINDUS[planet][k].indexOf(Character.forDigit(house, 13)) >= 0 ? 1 : 0;
                    row.add(bindu);
                    total += bindu;
                    sum[sign] += bindu;
                }
                row.add(total);
                sum[12] += total;
                vargas.add(row);
            }
            JsonArray totals = new JsonArray(), signs = new JsonArray();
            for (int i = 0; i < 13; i++) totals.add(sum[i]);
            for (int i = 0; i < 12; i++) {
                signs.add(sum[i]);
                all[i] += sum[i];
            }
            vargas.add(totals);
            JsonObject o = new JsonObject();
            o.addProperty("Planet", planet + 1);
            o.add("Vargas", vargas);
            prastara.add(o);
            ashtak.add(signs);
        }
        JsonArray sarva = new JsonArray();
        for (int v : all) sarva.add(v);
        ashtak.add(sarva);
        JsonObject r = new JsonObject();
        r.add("Prastharashtakvargas", prastara);
        r.add("Ashtakvarga", ashtak);
        return calrolix(r);
    }

    // ---- astrology report orders (h10) ----

    /** Report orders made and not yet paid: order id -> "<user id>:<kind>:<name>". */
    private final java.util.Map<Integer, String> reportOrders = new java.util.TreeMap<>();

    /**
     * A report order of its kind (AstroTalkRequest: 0 birth chart, LoveCompatibilityRequest: 1 love compatibility,
     * AstroTimeLineRequest: 10 timeline): kept
     * unpaid under a new id, which the answer carries.
     */
    private Reply createReportOrder(Call c, int type) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        String name = c.field("name");
        if (name == null || name.trim().isEmpty()) return fail(400, "Name is required");
        synchronized (reportOrders) {
            int id = reportOrders.size() + 1;
            reportOrders.put(id, u.id + ":" + type + ":" + name.trim());
            return coreLive(new JsonPrimitive(id));
        }
    }

    /**
     * A report the astrology plan gives (FreeBirthChart, FreeLoveModel, FreeTimeLine: its Request's Name, its Transaction
     * "processed"): for a signed-in user whose Play plan astro_unlimited_monthly runs, it stands at once among the user's
     * reports under its kind (a birth chart order sent as Free_Life_Report is a life report, 12), and the answer
     * (Create*TransactionFreeResult) carries its OrderId; RV is null without the plan, a name or a processed transaction.
     */
    private Reply freeReportOrder(Call c, int kind) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        JsonObject request = c.body().has("Request") ? c.body().getAsJsonObject("Request") : new JsonObject();
        JsonObject txn = c.body().has("Transaction") ? c.body().getAsJsonObject("Transaction") : new JsonObject();
        String name = request.has("Name") ? request.get("Name").getAsString().trim() : "";
        Long plan = u.playSubscriptions.get("astro_unlimited_monthly");
        if (plan == null || plan < Store.now() || name.isEmpty() || !txn.has("Status")
                || !"processed".equals(txn.get("Status").getAsString())) return coreLive(null);
        if (kind == 0 && txn.has("MainProductPlanCode") && "Free_Life_Report".equals(txn.get("MainProductPlanCode").getAsString())) kind = 12;
        JsonObject r = new JsonObject();
        r.addProperty("OrderId", addReport(u.id, name, kind).refNumber);
        r.addProperty("IsUserAccountUpdated", false);
        return coreLive(r);
    }

    /**
     * Report plans by TransCode (0 birth chart, 1 love compatibility, 10 timeline, 12 resolution): transcode, months
     * (the timeline's periods), price in USD and in INR, offer price in USD and in INR (0: no offer plan).
     */
    private static final double[][] REPORT_PLANS = {
            {0, 0, 19.99, 999, 9.99, 499}, {1, 0, 19.99, 999, 9.99, 499},
            {10, 1, 4.99, 199, 0, 0}, {10, 3, 9.99, 449, 0, 0}, {10, 6, 14.99, 699, 0, 0},
            {10, 12, 24.99, 1199, 12.99, 599}, {12, 0, 9.99, 499, 4.99, 249}};

    /**
     * Plan/GetAllReportPlan (CreateGetAllReportPlanRequest): the report plans of plan type 10 as GetAllReportPlanResult
     * {Key: transcode, Value: TransCodePlan list}, in INR for CountryCode IN, else in USD; another plan type has none.
     */
    private Reply reportPlans(Call c) {
        boolean inr = "IN".equalsIgnoreCase(c.field("CountryCode"));
        Map<String, JsonArray> byCode = new java.util.LinkedHashMap<>();
        int rows = c.fieldInt(0, "PlanType") == 10 ? REPORT_PLANS.length : 0;
        for (int i = 0; i < rows; i++) {
            double[] r = REPORT_PLANS[i];
            JsonArray plans = byCode.computeIfAbsent(String.valueOf((int) r[0]), k -> new JsonArray());
            double price = inr ? r[3] : r[2];
            double offer = inr ? r[5] : r[4];
            for (int o = 0; o < (offer > 0 ? 2 : 1); o++) {
                JsonObject p = new JsonObject();
                p.addProperty("Id", 100 + 2 * i + o);
                p.addProperty("PlanCode", "REPORT" + (100 + 2 * i + o));
                p.addProperty("PlanValue", o == 1 ? offer : price);
                p.addProperty("GrossValue", price);
                p.addProperty("DiscountPercent", o == 1 ? (int) Math.round(100 - 100 * offer / price) : 0);
                p.addProperty("IsOfferPlan", o == 1);
                p.addProperty("TimePeriod", (int) r[1]);
                p.addProperty("Currency", inr ? "INR" : "USD");
                p.addProperty("CurrencySymbol", inr ? "\u20b9" : "$");
                plans.add(p);
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byCode.entrySet()) {
            JsonObject r = new JsonObject();
            r.addProperty("Key", e.getKey());
            r.add("Value", e.getValue());
            list.add(r);
        }
        return coreLive(list);
    }

    /**
     * A report order's payment (UpdateTransactionOrderIdRequest): status "processed" with an order id pays the signed-in
     * user's order Id once; the report then stands among the user's reports. Answers whether it was recorded.
     */
    private Reply payReportOrder(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        int id = c.fieldInt(0, "Id");
        String order = c.field("OrderId");
        synchronized (reportOrders) {
            String o = reportOrders.get(id);
            if (o == null || !o.startsWith(u.id + ":") || !"processed".equals(c.field("Status")) || order == null
                    || order.isEmpty()) return coreLive(new JsonPrimitive(false));
            reportOrders.put(id, "paid " + o);
            String[] kindAndName = o.split(":", 3);
            addReport(u.id, kindAndName[2], Integer.parseInt(kindAndName[1]));
        }
        return coreLive(new JsonPrimitive(true));
    }

    // ---- calls (h11) ----

    private final java.util.Map<String, ChatSession> calls = new java.util.HashMap<>();
    private int nextCallId = 7001;

    /**
     * POST audiocall/start and videocall/start (StartVideoCallRequestModel): opens a call in room rid with the online
     * expert eid when the wallet covers a minute at the expert's call rate; StartVideoCallResponseModel (id, st) back.
     */
    private Reply startCall(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        Experts.Expert e = experts.byId(c.fieldInt(0, "eid"));
        String room = c.field("rid");
        if (e == null || room == null || room.isEmpty()) return fail(400, "No such expert or room");
        if (e.onlineStatus != 1) return fail(410, "Expert is not online");
        ChatSession s = new ChatSession();
        s.userId = u.id;
        s.expertId = e.id;
        s.currencyId = u.currencyId();
        s.rate = e.callRate(s.currencyId);
        if (u.balance < s.rate) return fail(402, "Insufficient balance");
        s.begin = Store.now();
        s.video = c.key.startsWith("/videocall");
        synchronized (store) {
            s.id = String.valueOf(nextCallId++);
            calls.put(room, s);
            store.sessionExperts.put(s.id, e.id);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(s.id));
        o.addProperty("st", s.begin);
        return ok(o);
    }

    /**
     * POST audiocall/end and videocall/end (EndVideoCallRequestModel): ends the user's call in room rid and charges the
     * started minutes at its rate (at most the balance); EndVideoCallResponseModel back. Ending twice charges once. As the
     * backend closes the call in the realtime database (the Firebase stand-in of this process), the user's session entry
     * users/USER/rooms/rid and the expert's invite users/EXPERT/audioInvite (videoInvite)/rid go, so the app lets the
     * user start the next session, and the expert takes the next call.
     */
    private Reply endCall(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        ChatSession s = calls.get(c.field("rid"));
        if (s == null || s.userId != u.id) return fail(404, "No such call");
        synchronized (store) {
            if (s.end == 0) {
                s.end = Store.now();
                s.endReason = c.fieldInt(0, "er");
                s.paidMinutes = (int) Math.max(1, (s.end - s.begin + 59_999) / 60_000);
                s.charged = Math.min(u.balance, Math.round(s.paidMinutes * s.rate * 100) / 100.0);
                if (s.charged > 0) store.addTxn(u.id, 2, -s.charged, "Call " + s.id, 0);
            }
        }
        com.google.firebase.database.FirebaseDatabase db = com.google.firebase.database.FirebaseDatabase.getInstance();
        db.getReference("users/" + u.id + "/rooms/" + c.field("rid")).removeValue();
        db.getReference("users/" + s.expertId + (s.video ? "/videoInvite/" : "/audioInvite/") + c.field("rid")).removeValue();
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(s.id));
        o.addProperty("rid", c.field("rid"));
        o.addProperty("st", s.begin);
        o.addProperty("et", s.end);
        o.addProperty("eby", c.fieldInt(0, "eby"));
        o.addProperty("er", s.endReason);
        o.addProperty("pm", s.paidMinutes);
        o.addProperty("ctc", s.charged);
        o.addProperty("curid", s.currencyId);
        return ok(o);
    }

    /** Puja carts by cart item id: owner's user id, puja's item id, amount, puja type, group schedule (index, else -1). */
    private final java.util.Map<Integer, int[]> pujaCarts = new java.util.HashMap<>();
    private int nextPujaCartId = 900;

    /**
     * POST /AddToCartItems (AddToCartRequest): a new cart holding the puja the request names, priced as its page shows
     * it, with 18% tax on top (as the checkout sums it), for the signed-in user; the checkout pays it under the cart's plan id.
     */
    private synchronized Reply pujaCart(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        JsonObject d = c.body().has("pujaDetails") ? c.body().getAsJsonObject("pujaDetails") : new JsonObject();
        Object[] p = puja(d.has("itemId") ? d.get("itemId").getAsInt() : 0);
        if (p == null) return fail(404, "No such puja");
        int cartId = nextPujaCartId++;
        int pujaType = d.has("pujaType") ? d.get("pujaType").getAsInt() : 0;
        // Priced in the currency the request's userDetails name (else the user's).
        JsonObject buyer = c.body().has("userDetails") ? c.body().getAsJsonObject("userDetails") : new JsonObject();
        int asked = buyer.has("currency") ? buyer.get("currency").getAsInt() : 0;
        int cur = asked == 1 || asked == 2 ? asked : u.currencyId();
        // A group puja's schedule (its id) sets the price the schedule lists; a VIP puja costs its page price.
        int schedule = d.has("scheduleId") ? d.get("scheduleId").getAsInt() - 9000 : -1;
        boolean scheduled = schedule >= 0 && schedule < PUJAS.length && (int) PUJAS[schedule][1] == (int) p[1];
        double amount = scheduled ? scheduledPuja(schedule, cur).get("netAmt").getAsInt() : pujaPrice(p, cur);
        pujaCarts.put(cartId, new int[]{u.id, (int) p[1], (int) amount, pujaType, scheduled ? schedule : -1});
        JsonObject l = new JsonObject();
        l.addProperty("cartItemId", cartId);
        l.addProperty("cartDetailId", cartId * 10 + 1);
        l.addProperty("itemId", (int) p[1]);
        l.addProperty("variantName", "");
        l.addProperty("baseAmt", amount);
        l.addProperty("amount", amount);
        l.addProperty("netAmount", amount);
        l.addProperty("currency", cur);
        l.addProperty("pujaName", (String) p[2]);
        l.addProperty("img", "puja/" + p[1] + ".jpg");
        l.addProperty("taxAmount", Math.round(amount * 18) / 100.0);
        l.addProperty("tax", 18);
        l.addProperty("isShipping", false);
        l.addProperty("pujaType", pujaType);
        JsonArray lines = new JsonArray();
        lines.add(l);
        JsonObject r = new JsonObject();
        r.addProperty("planId", cartId);
        r.addProperty("cdnImgUrl", "https://cdn.example/assets/");
        r.add("cartItemQueryModel", lines);
        return ok(r);
    }

    /** The minutes each queued customer's wallet pays for, by expert and customer (psychic/UpdateWaitTime). */
    private final java.util.Map<Integer, java.util.Map<Integer, Integer>> queueWaitMinutes = new java.util.HashMap<>();

    /**
     * GET psychic/UpdateWaitTime?ExpertId=&Minutes=: the signed-in customer, joining the expert's queue, adds the minutes
     * its wallet pays for (a later call replaces them); answers the expert's wait time, the minutes of all queued customers.
     */
    private Reply updateWaitTime(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        int eid = c.queryInt("ExpertId", 0);
        if (experts.byId(eid) == null) return fail(404, "No such expert");
        synchronized (queueWaitMinutes) {
            java.util.Map<Integer, Integer> waits = queueWaitMinutes.computeIfAbsent(eid, k -> new java.util.HashMap<>());
            waits.put(u.id, Math.max(0, c.queryInt("Minutes", 0)));
            int total = 0;
            for (int m : waits.values()) total += m;
            return ok(new JsonPrimitive(total));
        }
    }

    /** Each expert's chat queue: the entries customers joined (OpQueue/create), in joining order. */
    private final java.util.Map<Integer, java.util.List<JsonObject>> expertQueues = new java.util.HashMap<>();

    /**
     * POST chatqueue/api/OpQueue/create (AddToQueueRequest): the signed-in customer joins an existing expert's queue under
     * the record id sent (joining again replaces the earlier entry); answers the customer's place in that queue (1-based).
     */
    private Reply joinExpertQueue(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        int eid = c.fieldInt(0, "Eid");
        if (experts.byId(eid) == null) return fail(404, "No such expert");
        JsonObject entry = c.body().deepCopy();
        entry.addProperty("Cid", u.id);
        synchronized (expertQueues) {
            java.util.List<JsonObject> queue = expertQueues.computeIfAbsent(eid, k -> new ArrayList<>());
            queue.removeIf(e -> e.get("Cid").getAsInt() == u.id);
            queue.add(entry);
            return ok(new JsonPrimitive(queue.size()));
        }
    }

    // ---- login, profile, settings and web pages ----

    /** GET blog/feed.json?paged=..&pagesize=.. (CDN feed, no envelope): that page of the Store's blog posts. */
    private Reply blogFeed(Call c) {
        int page = Math.max(1, c.queryInt("paged", 1)), size = Math.max(1, c.queryInt("pagesize", 10));
        JsonArray list = new JsonArray();
        synchronized (store.blogPosts) {
            for (int i = (page - 1) * size; i < Math.min(store.blogPosts.size(), page * size); i++) {
                String[] p = store.blogPosts.get(i);
                JsonObject o = new JsonObject();
                String[] keys = {"Header", "HeaderUrl", "Author", "CategoryName", "PublishDateStr", "ShortContent"};
                for (int k = 0; k < keys.length; k++) o.addProperty(keys[k], p[k]);
                o.addProperty("ImagePath", "https://cdn.example/assets/blog/" + (i + 1) + ".png");
                list.add(o);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("RespCode", 200);
        r.add("resData", list);
        return Reply.json(200, r);
    }

    /** PUT accounts/me/displayname {displayName}: renames the signed-in user; a blank name is refused, the same name conflicts. */
    private Reply updateDisplayName(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        String name = c.field("displayName");
        if (name == null || name.trim().isEmpty()) return fail(400, "displayName is required");
        if (name.equals(u.displayName)) return fail(409, "The name is unchanged");
        u.displayName = name;
        return ok(new JsonPrimitive(true));
    }

    // ---- ask a question (g10) ----

    /** Free tarot questions each customer may ask before paying. */
    private static final int ASK_FREE_QUESTIONS = 1;

    private int askUser(Call c) {
        Store.User u = user(c);
        return u != null ? u.id : c.fieldInt(0, "UserId");
    }

    private static int askFreeLeft(List<JsonObject> qs) {
        int used = 0;
        for (JsonObject q : qs) if (q.get("IsFreeQuestion").getAsBoolean()) used++;
        return Math.max(0, ASK_FREE_QUESTIONS - used);
    }

    /** GetChatHistory: the customer's questions and how many free ones are left. Unpaid questions have no price. */
    private Reply askHistory(Call c) {
        JsonObject r = new JsonObject();
        JsonArray h = new JsonArray();
        synchronized (store) {
            List<JsonObject> qs = store.askQuestions.computeIfAbsent(askUser(c), k -> new ArrayList<>());
            int left = askFreeLeft(qs);
            r.addProperty("FreeQuestionAvailable", left);
            r.addProperty("IsFreeQuestionAvailable", left > 0);
            for (JsonObject q : qs) h.add(q.deepCopy());
        }
        r.addProperty("IsComplimentaryQuestionAvailable", false);
        r.addProperty("TotalPoints", 0);
        r.add("History", h);
        return coreLive(r);
    }

    /**
     * InsertChatQuestion: stores the question with its cards. A free question (asked free while one is left) is
     * answered at once from the picked cards; any other waits unpaid (no order id, no price).
     */
    private Reply askInsert(Call c) {
        JsonObject b = c.body();
        int userId = askUser(c);
        String question = c.field("Question");
        if (question == null || question.trim().isEmpty()) return fail(400, "Question is required");
        StringBuilder names = new StringBuilder();
        JsonArray cards = b.has("Cards") && b.get("Cards").isJsonArray() ? b.getAsJsonArray("Cards") : new JsonArray();
        for (JsonElement e : cards) {
            JsonObject card = e.getAsJsonObject();
            if (card.has("Title") && !card.get("Title").isJsonNull()) {
                names.append(names.length() == 0 ? "" : ", ").append(card.get("Title").getAsString());
            }
        }
        String when = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new java.util.Date(Store.now()));
        JsonObject q = new JsonObject();
        synchronized (store) {
            List<JsonObject> qs = store.askQuestions.computeIfAbsent(userId, k -> new ArrayList<>());
            boolean free = c.fieldBool("IsFreeQuestion") && askFreeLeft(qs) > 0;
            q.addProperty("Id", 1000 * userId + qs.size() + 1);
            q.addProperty("UserId", userId);
            q.addProperty("Question", question.trim());
            q.addProperty("CreatedDate", when);
            q.addProperty("ReadingType", c.fieldInt(0, "ReadingType"));
            q.add("Cards", cards.deepCopy());
            q.addProperty("CardsSelected", cards.size());
            q.addProperty("TarotCardId", c.fieldInt(0, "TarotCardId"));
            q.addProperty("TarotCardName", c.field("TarotCardName"));
            q.addProperty("IsFreeQuestion", free);
            q.addProperty("IsComplimentaryQuestion", false);
            q.addProperty("CurrencySymbol", "$");
            q.addProperty("Currency", "USD");
            q.addProperty("SessionId", "ask-" + userId + "-" + (qs.size() + 1));
            if (free) {
                q.addProperty("OrderId", "ASK" + q.get("Id").getAsInt());
                q.addProperty("Price", "0");
                q.addProperty("PaymentStatus", "processed");
                q.addProperty("QuestionStatus", "Replied");
                q.addProperty("Answer", "The cards you drew (" + (names.length() == 0 ? "none" : names) + ") answer \""
                        + question.trim() + "\": trust what they show and take the next step.");
                q.addProperty("AnswerDate", when);
            } else {
                q.addProperty("OrderId", "");
                q.addProperty("Price", "");
                q.addProperty("PaymentStatus", "pending");
                q.addProperty("QuestionStatus", "Pending");
            }
            qs.add(q);
        }
        JsonObject r = q.deepCopy();
        if (!q.get("IsFreeQuestion").getAsBoolean()) r.add("OrderId", JsonNull.INSTANCE);
        return coreLive(r);
    }

    // ---- ask a question form (i50) ----

    /** The suggested questions of each category of experts.json (by name); a category not listed has none. */
    private static final Map<String, String[]> SUGGESTED_QUESTIONS = Map.of(
            "Love", new String[]{"What do the cards say about my love life?", "When will I get married?",
                    "Is my partner the right one for me?"},
            "Career", new String[]{"Which path should I take at work?", "Is this a good year for my career?",
                    "How will my finances change this year?"},
            "Conflict", new String[]{"How can I settle this quarrel?", "Will this dispute end soon?",
                    "How do I make peace with my family?"});

    /** The name of the experts.json category with this id, or null. */
    private String categoryName(int id) {
        for (Experts.Category k : experts.categories) if (k.id == id) return k.name;
        return null;
    }

    /** Questions/GetQuestionsByCatId?categoryId=: the category's suggested questions (QuestionsByCatIdResponse: qid, cq); qid is the category id times 100 plus the place. */
    private Reply suggestedQuestions(Call c) {
        int categoryId = c.queryInt("categoryId", 0);
        String name = categoryName(categoryId);
        JsonArray list = new JsonArray();
        String[] questions = name == null ? new String[0] : SUGGESTED_QUESTIONS.getOrDefault(name, new String[0]);
        for (int i = 0; i < questions.length; i++) {
            JsonObject q = new JsonObject();
            q.addProperty("qid", categoryId * 100 + i + 1);
            q.addProperty("cq", questions[i]);
            list.add(q);
        }
        return ok(list);
    }

    /**
     * Questions/AddQuestion (AskQuestionRequest): stores the signed-in user's question (category, text, the suggested
     * question picked, name, gender, birth date, time and place) for an expert to answer; answers its id. 400 without
     * a question, a name or a known category.
     */
    private Reply addQuestion(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        JsonObject b = c.body();
        JsonObject editor = b.has("oQuestionEditorNewViewModel") && b.get("oQuestionEditorNewViewModel").isJsonObject()
                ? b.getAsJsonObject("oQuestionEditorNewViewModel") : new JsonObject();
        JsonObject details = b.has("oAskQuestionUserDetailsViewModel") && b.get("oAskQuestionUserDetailsViewModel").isJsonObject()
                ? b.getAsJsonObject("oAskQuestionUserDetailsViewModel") : new JsonObject();
        String text = editor.has("dsc") && !editor.get("dsc").isJsonNull() ? editor.get("dsc").getAsString().trim() : "";
        String name = details.has("un") && !details.get("un").isJsonNull() ? details.get("un").getAsString().trim() : "";
        int categoryId = editor.has("cid") ? editor.get("cid").getAsInt() : 0;
        if (text.isEmpty()) return fail(400, "Question is required");
        if (name.isEmpty()) return fail(400, "Name is required");
        if (categoryName(categoryId) == null) return fail(400, "No such category");
        JsonObject q = new JsonObject();
        synchronized (store) {
            int next = 1;
            for (List<JsonObject> l : store.userQuestions.values()) next += l.size();
            q.addProperty("id", next);
            q.addProperty("userId", u.id);
            q.addProperty("categoryId", categoryId);
            q.addProperty("question", text);
            q.addProperty("suggestedQuestionId", editor.has("qid") ? editor.get("qid").getAsInt() : 0);
            q.addProperty("currencyId", editor.has("curid") ? editor.get("curid").getAsInt() : 0);
            for (String k : new String[]{"un", "gid", "bd", "bt", "pn"}) {
                if (details.has(k)) q.add(k, details.get(k).deepCopy());
            }
            q.addProperty("CreateStamp", System.currentTimeMillis());
            q.addProperty("status", "Pending");
            store.userQuestions.computeIfAbsent(u.id, k -> new ArrayList<>()).add(q);
        }
        return ok(new JsonPrimitive(q.get("id").getAsLong()));
    }

    // ---- refer and earn (g12) ----

    /** model.response.GetReferralSettingsResponseModel: the signed-in user's code and link (as the login answer gives them). */
    private Reply referralSetting(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        JsonObject o = new JsonObject();
        o.addProperty("referralCode", "REF" + u.id);
        o.addProperty("referralDeepLink", "https://www.example/r/REF" + u.id);
        o.addProperty("userId", u.id);
        return ok(o);
    }

    /**
     * UserReferral/ApplyReferralCode?refCode=: another user's code (REF + id) adds the signup bonus to the wallet once;
     * an unknown or own code is refused with 400, a second code with 409.
     */
    private Reply applyReferralCode(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        String code = c.query("refCode") == null ? "" : c.query("refCode").trim();
        Store.User referrer = code.matches("REF\\d+") ? store.user(Integer.parseInt(code.substring(3))) : null;
        if (referrer == null || referrer == u) return fail(400, "Invalid referral code");
        synchronized (store) {
            if (u.referredBy != 0) return fail(409, "A referral code is already applied");
            u.referredBy = referrer.id;
            u.balance += (currency(c, u) == 1 ? PLANS_INR : PLANS_USD)[0][1] / 2.0;
        }
        return ok(new JsonPrimitive(1));
    }

    // ---- gem product gallery (g12) ----

    /** model.response.Images of a gem's page: its picture (the catalogue imgUrl's file) and its video, under "<catId>/". */
    private static JsonArray gemMedia(Object[] g) {
        JsonArray a = new JsonArray();
        String[] files = {g[0] + ".jpg", g[0] + ".mp4"};
        for (int i = 0; i < files.length; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("media_url", g[1] + "/" + files[i]);
            m.addProperty("media_type", i + 1);
            m.addProperty("isDefault", i == 0);
            a.add(m);
        }
        return a;
    }

    // ---- remedies and astrology tools (g1314) ----

    /** Sankalp forms sent for booked pujas, by the puja cart they name. */
    private final java.util.Map<Integer, JsonObject> pujaSankalps = new java.util.LinkedHashMap<>();

    /** A puja's sankalp form: kept by its cart, which must be one of the user's puja carts; answers the cart id. */
    private synchronized Reply pujaSankalp(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        JsonObject form = c.body();
        int cartId = form.has("cartId") ? form.get("cartId").getAsInt() : 0;
        int[] cart = pujaCarts.get(cartId);
        if (cart == null || cart[0] != u.id) return fail(404, "No such puja booking");
        // The form sends its time of birth as shown ("06:30 AM", "00:00 AM" when not known): kept as HH:mm:ss; a form
        // with no time field (a group puja's sends "") keeps none.
        Matcher t = Pattern.compile("(?i)(\\d{1,2}):(\\d{2}) ([AP])M").matcher(str(form, "tob"));
        if (t.matches()) form.addProperty("tob", String.format(Locale.ROOT, "%02d:%s:00",
                Integer.parseInt(t.group(1)) % 12 + (t.group(3).equalsIgnoreCase("P") ? 12 : 0), t.group(2)));
        else if (str(form, "tob").isEmpty()) form.remove("tob");
        form.addProperty("sentAt", Store.now());
        pujaSankalps.put(cartId, form);
        return ok(new com.google.gson.JsonPrimitive(cartId));
    }

    /** Puja carts paid from the wallet (paypooja): cart id to the time it was booked. */
    private final java.util.Map<Integer, Long> pujaWalletBookings = new java.util.HashMap<>();

    /**
     * POST paypooja (PujaPurchaseRequestModel): books the user's puja cart (cartId) paid from the wallet, which the
     * checkout sends once the wallet covers the puja's price: takes that price from the wallet; answers the order id.
     */
    private synchronized Reply payPujaFromWallet(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        int cartId = c.fieldInt(0, "cartId");
        int[] cart = pujaCarts.get(cartId);
        if (cart == null || cart[0] != u.id) return fail(404, "No such puja cart");
        if (pujaWalletBookings.containsKey(cartId)) return fail(409, "This puja is already booked");
        synchronized (store) {
            if (u.balance < cart[2]) return fail(402, "Insufficient balance");
            store.addTxn(u.id, 2, -cart[2], "Puja " + puja(cart[1])[2], 0);
        }
        pujaWalletBookings.put(cartId, Store.now());
        return ok(new JsonPrimitive("PJ" + cartId));
    }

    /**
     * GET /GetOrderPurchaseList: the user's booked pujas (the puja carts paid from the wallet or whose sankalp form was
     * sent), newest first.
     */
    private synchronized Reply pujaOrders(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        JsonArray list = new JsonArray();
        java.util.Set<Integer> booked = new java.util.HashSet<>(pujaSankalps.keySet());
        booked.addAll(pujaWalletBookings.keySet());
        List<Integer> carts = new ArrayList<>(booked);
        carts.sort(Comparator.reverseOrder());
        for (int cartId : carts) {
            int[] cart = pujaCarts.get(cartId);
            if (cart[0] != u.id) continue;
            JsonObject o = new JsonObject();
            o.addProperty("cartId", cartId);
            o.addProperty("itemId", cart[1]);
            o.addProperty("title", (String) puja(cart[1])[2]);
            o.addProperty("pujaType", cart[3]);
            if (cart[4] >= 0) o.addProperty("scheduleDateTimestamp", scheduledPuja(cart[4], u.currencyId()).get("scheduleDateTimestamp").getAsLong());
            o.addProperty("baseAmount", cart[2]);
            o.addProperty("orderAmount", cart[2]);
            o.addProperty("netAmount", cart[2]);
            o.addProperty("orderId", "PJ" + cartId);
            o.addProperty("purchaseOId", "PJ" + cartId);
            o.addProperty("orderDateTimestampTo", pujaSankalps.containsKey(cartId)
                    ? pujaSankalps.get(cartId).get("sentAt").getAsLong() : pujaWalletBookings.get(cartId));
            o.addProperty("pujaSankalapExists", pujaSankalps.containsKey(cartId));
            o.addProperty("isPujaSankalapCompleted", false);
            o.addProperty("defaultImg", "puja/" + cart[1] + ".jpg");
            list.add(o);
        }
        JsonObject r = new JsonObject();
        r.addProperty("cdnImgUrl", "https://cdn.example/assets/");
        r.add("orderDetailList", list);
        return ok(r);
    }

    /**
     * GET PujaSankalap/GetNamesBySchedule/{scheduleId} (the puja room's sankalp list): the sankalp forms sent for group
     * bookings (pujaType 2) of that schedule's puja, in the order sent.
     */
    private synchronized Reply sankalpsOfSchedule(int schedule) {
        int i = schedule - 9000;
        if (i < 0 || i >= PUJAS.length) return fail(404, "No such schedule");
        JsonArray list = new JsonArray();
        List<Integer> carts = new ArrayList<>(pujaSankalps.keySet());
        java.util.Collections.sort(carts);
        for (int cartId : carts) {
            int[] cart = pujaCarts.get(cartId);
            if (cart[1] == (int) PUJAS[i][1] && cart[3] == 2) list.add(pujaSankalps.get(cartId));
        }
        return ok(list);
    }

    /** The user's sent sankalp forms, the last sent first. */
    private synchronized Reply mySankalps(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        java.util.List<java.util.Map.Entry<Integer, JsonObject>> sent = new java.util.ArrayList<>(pujaSankalps.entrySet());
        java.util.Collections.reverse(sent);
        JsonArray forms = new JsonArray();
        for (java.util.Map.Entry<Integer, JsonObject> e : sent) {
            if (pujaCarts.get(e.getKey())[0] == u.id) forms.add(e.getValue());
        }
        return ok(forms);
    }

    // ---- w7-w7b ----

    /** ExpertPackage/List/{expid}: the package deals on offer for a listed expert (chat deals), with its rating. */
    private Reply expertPackages(Call c, int expertId) {
        Experts.Expert e = experts.byId(expertId);
        if (e == null) return fail(404, "No such expert");
        JsonObject r = new JsonObject();
        r.addProperty("expertName", e.name);
        r.addProperty("expertRating", e.rating);
        JsonArray deals = new JsonArray();
        for (Object[] d : DEAL_OFFERS) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (int) d[0]);
            o.addProperty("dealName", (String) d[1]);
            o.addProperty("ofrMinutes", (int) d[2]);
            o.addProperty("chargeType", 1);
            o.addProperty("isPublic", true);
            o.addProperty("psychicId", expertId);
            o.addProperty("currencyId", c.queryInt("currencyId", 1));
            o.addProperty("totalChargableRate", (int) d[5]);
            o.addProperty("discountAmount", (int) d[5] - (int) d[3]);
            o.addProperty("discount", Math.round(100.0 * ((int) d[5] - (int) d[3]) / (int) d[5]));
            o.addProperty("dealAmount", (int) d[3]);
            o.addProperty("taxAmount", 0);
            o.addProperty("totalPayAmount", (int) d[3]);
            if ((int) d[4] > 0) o.addProperty("expiryDate", Store.now() + (int) d[4] * 86400000L);
            deals.add(o);
        }
        r.add("deals", deals);
        return ok(r);
    }

    // ---- w7-w7a ----

    /** The latest review posted for a session, or null. */
    private Store.Review reviewOf(String sessionId) {
        synchronized (store) {
            for (int i = store.reviews.size() - 1; i >= 0; i--) if (sessionId.equals(store.reviews.get(i).sessionId)) return store.reviews.get(i);
        }
        return null;
    }

    /** A review request's questArray (question id to value) as the review JSON the history rows carry. */
    private static String reviewJson(JsonObject body, int reviewId) {
        JsonArray a = new JsonArray();
        if (body != null && body.has("questArray") && body.get("questArray").isJsonObject()) {
            for (java.util.Map.Entry<String, JsonElement> q : body.getAsJsonObject("questArray").entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("QuestId", Integer.parseInt(q.getKey()));
                o.addProperty("Id", a.size() + 1);
                o.addProperty("ReviewId", reviewId);
                o.addProperty("QuestValue", q.getValue().getAsInt());
                a.add(o);
            }
        }
        return a.toString();
    }

    // ---- e-mail preferences ----

    /** The user's e-mail preference flags (all off until saved); a save replaces them with the posted ones. */
    private Reply emailPreference(Call c, boolean save) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        if (!save) return ok(u.emailPreferences);
        u.emailPreferences = c.body().deepCopy();
        return done();
    }

    // ---- w8-evrenor ----

    /** QuestionSession/list: one page (1-based pageNumber, pageSize) of the user's paid guru question sessions, newest first. */
    private Reply guruSessions(Call c) {
        return sessionsPage(c, store.guruSessions);
    }

    /** One page (1-based pageNumber, pageSize) of the user's sessions in byUser, newest first. */
    private Reply sessionsPage(Call c, java.util.Map<Integer, List<JsonObject>> byUser) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        List<JsonObject> all;
        synchronized (store) {
            all = new ArrayList<>(byUser.getOrDefault(u.id, new ArrayList<>()));
        }
        java.util.Collections.reverse(all);
        int size = Math.max(1, c.queryInt("pageSize", 10));
        int page = Math.max(1, c.queryInt("pageNumber", 1));
        JsonArray items = new JsonArray();
        for (JsonObject o : pageOf(all, page, size)) items.add(o.deepCopy());
        return ok(page(items, page, size, all.size()));
    }

    // ---- w8-evrenor2 ----

    /**
     * Question/Create (paid guru question): the plan's price (planId among the wallet's plans) is debited from the
     * wallet; the question joins the given session or opens a new one. 402 when the wallet does not cover it.
     */
    private Reply guruQuestionCreate(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        int planId = c.fieldInt(0, "planId");
        double price = -1;
        for (JsonElement p : plansJson(currency(c, u))) {
            if (p.getAsJsonObject().get("id").getAsInt() == planId) price = p.getAsJsonObject().get("price").getAsDouble();
        }
        if (price < 0) return fail(400, "No such plan");
        synchronized (store) {
            if (u.balance + 0.0001 < price) return fail(402, "Insufficient wallet balance");
            Store.Txn txn = store.addTxn(u.id, 2, -price, "Question", 0);
            List<JsonObject> sessions = store.guruSessions.computeIfAbsent(u.id, k -> new ArrayList<>());
            int sessionId = c.fieldInt(0, "sessionId");
            JsonObject session = null;
            for (JsonObject s : sessions) if (s.get("id").getAsInt() == sessionId) session = s;
            if (session == null) {
                int next = 1;
                for (List<JsonObject> l : store.guruSessions.values()) for (JsonObject s : l) next = Math.max(next, s.get("id").getAsInt() + 1);
                session = new JsonObject();
                session.addProperty("id", next);
                session.addProperty("categoryId", c.fieldInt(0, "categoryId"));
                session.addProperty("CreateStamp", System.currentTimeMillis());
                session.addProperty("questionCount", 0);
                session.addProperty("totalCharge", 0.0);
                session.addProperty("rating", 0);
                sessions.add(session);
            }
            session.addProperty("questionCount", session.get("questionCount").getAsInt() + 1);
            session.addProperty("totalCharge", session.get("totalCharge").getAsDouble() + price);
            JsonObject q = new JsonObject();
            q.addProperty("id", store.guruQuestions.size() + 1);
            q.addProperty("sessionId", session.get("id").getAsInt());
            q.addProperty("userId", u.id);
            q.addProperty("question", c.field("question"));
            q.addProperty("questionDetail", c.field("QuestionDetail"));
            q.addProperty("categoryId", c.fieldInt(0, "categoryId"));
            q.addProperty("CreateStamp", System.currentTimeMillis());
            q.addProperty("transactionId", txn.id);
            q.addProperty("isManual", false);
            store.guruQuestions.put(q.get("id").getAsInt(), q);
            JsonObject r = new JsonObject();
            r.addProperty("questionId", q.get("id").getAsInt());
            r.addProperty("sessionId", session.get("id").getAsInt());
            r.addProperty("prefId", c.fieldInt(0, "prefId"));
            r.addProperty("isManual", false);
            JsonObject t = new JsonObject();
            t.addProperty("transactionId", txn.id);
            t.addProperty("balance", u.balance);
            r.add("transaction", t);
            return ok(r);
        }
    }

    /** Question/GetAnswer/{sessionId}: the user's questions of that guru session, oldest first, with answers once written. */
    private Reply guruSessionQuestions(Call c, int sessionId) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        JsonArray items = new JsonArray();
        synchronized (store) {
            for (JsonObject q : store.guruQuestions.values()) {
                if (q.get("userId").getAsInt() == u.id && q.get("sessionId").getAsInt() == sessionId) items.add(q.deepCopy());
            }
        }
        return ok(page(items, 1, Math.max(1, items.size()), items.size()));
    }

    /** Question/GetAnswer/{sessionId}/{questionId}: the user's question with the guru's answer once written (else no items). */
    private Reply guruAnswer(Call c, int questionId) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        JsonArray items = new JsonArray();
        synchronized (store) {
            JsonObject q = store.guruQuestions.get(questionId);
            if (q != null && q.get("userId").getAsInt() == u.id && q.has("answer")) items.add(q.deepCopy());
        }
        return ok(page(items, 1, Math.max(1, items.size()), items.size()));
    }

    // ---- w8-garlanix ----

    /** FreeQuestion/Create (the free AI question): opens a session holding the question; answers its ids and the customer's preference id. */
    private Reply freeQuestionCreate(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        JsonObject q = new JsonObject();
        JsonObject session = new JsonObject();
        synchronized (store) {
            List<JsonObject> sessions = store.freeSessions.computeIfAbsent(u.id, k -> new ArrayList<>());
            int next = 1;
            for (List<JsonObject> l : store.freeSessions.values()) next += l.size();
            q.addProperty("id", next);
            q.addProperty("question", c.field("question"));
            q.addProperty("CreateStamp", System.currentTimeMillis());
            // The AI's answer, ready FREE_ANSWER_MS later (freeAnswersDue); its flag (agq/USER/QUESTION, see
            // firebaseWrites) then tells the app to fetch it.
            q.addProperty("pendingAnswer", freeAnswerText(c));
            q.addProperty("answerAt", Store.now() + FREE_ANSWER_MS);
            session.addProperty("id", next);
            session.addProperty("categoryId", c.fieldInt(0, "categoryId"));
            session.addProperty("CreateStamp", System.currentTimeMillis());
            session.add("firstQuestion", q);
            session.add("lastQuestion", q);
            session.addProperty("questionCount", 1);
            session.addProperty("totalCharge", 0.0);
            // Unrated until the customer rates it from the history.
            session.addProperty("rating", 0.0);
            sessions.add(session);
        }
        JsonObject r = new JsonObject();
        r.addProperty("questionId", q.get("id").getAsInt());
        r.addProperty("sessionId", session.get("id").getAsInt());
        r.addProperty("prefId", c.fieldInt(0, "prefId"));
        return ok(r);
    }

    /** How long the AI takes to answer a free question. */
    static final long FREE_ANSWER_MS = 5000;

    /** Stores, as its answer, each free question's pending answer whose time has come. */
    private void freeAnswersDue() {
        synchronized (store) {
            for (List<JsonObject> sessions : store.freeSessions.values()) {
                for (JsonObject s : sessions) {
                    JsonObject q = s.getAsJsonObject("firstQuestion");
                    if (q.has("pendingAnswer") && q.get("answerAt").getAsLong() <= Store.now()) {
                        q.add("answer", q.remove("pendingAnswer"));
                        q.remove("answerAt");
                    }
                }
            }
        }
    }

    /** The free question categories (the app's category_question_free_consult.json) by id, as the topic of the answer. */
    private static final String[] FREE_TOPICS = {"your life", "love", "marriage", "your career", "money", "your family", "your life"};

    /** The Sun's sign for a birth day (month 1-12): its name, element and the element's advice. */
    private static String[] sunSign(int month, int day) {
        String[] signs = {"Capricorn", "Aquarius", "Pisces", "Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo",
                "Libra", "Scorpio", "Sagittarius"};
        // The day of each month (January first) on which the next sign begins.
        int[] starts = {20, 19, 21, 20, 21, 21, 23, 23, 23, 23, 22, 22};
        int i = day >= starts[month - 1] ? month % 12 : month - 1;
        // From Capricorn the elements run earth, air, water, fire.
        String[] elements = {"earth", "air", "water", "fire"};
        String[] advice = {"go step by step and keep to a plan", "talk it through and widen your circle",
                "trust what you feel and give it time", "act on it boldly and early"};
        return new String[]{signs[i], elements[i % 4], advice[i % 4]};
    }

    /**
     * The free AI question's answer, worked out from the request: the question and its details, the category, and the
     * intake's name, birth date (the Sun's sign), birthplace and marital status.
     */
    private static String freeAnswerText(Call c) {
        JsonObject in = c.body().has("intakeDetail") && c.body().get("intakeDetail").isJsonObject()
                ? c.body().getAsJsonObject("intakeDetail") : new JsonObject();
        String name = str(in, "fn");
        String place = str(in, "pob");
        int category = c.fieldInt(0, "categoryId");
        String topic = FREE_TOPICS[category >= 1 && category < FREE_TOPICS.length ? category : 0];
        String question = c.field("question") == null ? "" : c.field("question").trim();
        String detail = c.field("questionDetail") == null ? "" : c.field("questionDetail").trim();
        StringBuilder a = new StringBuilder();
        a.append(name.isEmpty() ? "You" : name + ", you").append(" asked: \"").append(question).append("\"");
        if (!detail.isEmpty()) a.append(" (").append(detail).append(")");
        a.append(". ");
        long dob = in.has("dob") && !in.get("dob").isJsonNull() ? in.get("dob").getAsLong() : 0;
        if (dob != 0) {
            LocalDate born = java.time.Instant.ofEpochMilli(dob).atZone(ZoneOffset.UTC).toLocalDate();
            String[] sign = sunSign(born.getMonthValue(), born.getDayOfMonth());
            a.append("Born in ").append(born.getYear()).append(place.isEmpty() ? "" : " in " + place)
                    .append(" with the Sun in ").append(sign[0]).append(", a ").append(sign[1])
                    .append(" sign, you do best in ").append(topic).append(" when you ").append(sign[2]).append(". ");
        } else if (!place.isEmpty()) {
            a.append("From ").append(place).append(", you do best in ").append(topic).append(" when you keep to a plan. ");
        }
        int status = in.has("ms") && !in.get("ms").isJsonNull() ? in.get("ms").getAsInt() : 0;
        if (status == 1) a.append("Being single leaves you free to choose: the next few months favour a fresh start.");
        else if (status == 2) a.append("Your marriage steadies you: share the decision at home and the next few months favour it.");
        else a.append("The next few months favour a fresh start.");
        return a.toString();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }

    /** The rating of one of the user's free or guru question sessions (from its history row); ReviewViewModel back. */
    private Reply rateQuestionSession(Map<Integer, List<JsonObject>> sessions, Store.User u, String sessionId, int rating) {
        synchronized (store) {
            for (JsonObject s : sessions.getOrDefault(u.id, new ArrayList<>())) {
                if (s.get("id").getAsString().equals(sessionId)) {
                    s.addProperty("rating", (double) rating);
                    JsonObject o = new JsonObject();
                    o.addProperty("rating", rating);
                    o.addProperty("reviewCount", 1);
                    return ok(o);
                }
            }
        }
        return fail(404, "No such session");
    }

    /** FreeQuestionSession/list: one page (1-based pageNumber, pageSize) of the user's free question sessions, newest first. */
    private Reply freeSessions(Call c) {
        freeAnswersDue();
        return sessionsPage(c, store.freeSessions);
    }

    /**
     * FreeQuestion/GetAnswer/{sid}/{qid}: the user's free question with its answer once written (else no items);
     * FreeQuestion/GetAnswer/{sid} (questionId 0): the session's question, answered or not.
     */
    private Reply freeAnswer(Call c, int sessionId, int questionId) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        freeAnswersDue();
        JsonArray items = new JsonArray();
        synchronized (store) {
            for (JsonObject s : store.freeSessions.getOrDefault(u.id, new ArrayList<>())) {
                JsonObject q = s.getAsJsonObject("firstQuestion");
                if (s.get("id").getAsInt() == sessionId && (questionId == 0 || q.get("id").getAsInt() == questionId && q.has("answer"))) {
                    JsonObject a = q.deepCopy();
                    a.addProperty("sessionId", sessionId);
                    a.addProperty("categoryId", s.get("categoryId").getAsInt());
                    a.addProperty("isManual", false);
                    items.add(a);
                }
            }
        }
        return ok(page(items, 1, Math.max(1, items.size()), items.size()));
    }

    // ---- w9-referral ----

    /** UserReferral/GetReferralConfig (ReferralConfigModel) for the currency asked: the bonuses follow its recharge plans. */
    private Reply referralConfig(Call c) {
        int[][] plans = currency(c, user(c)) == 1 ? PLANS_INR : PLANS_USD;
        JsonObject o = new JsonObject();
        o.addProperty("referralBonus", plans[0][1]);
        o.addProperty("signupBonus", plans[0][1] / 2.0);
        o.addProperty("maxReferralBonus", plans[plans.length - 1][1]);
        o.addProperty("minPurchaseAmount", plans[0][1]);
        return ok(o);
    }

    // ---- w10-call-history ----

    /**
     * GET AudioCall/history/customer (AudioCallHistoryResponseModel): a page of the user's ended audio calls, newest
     * first, with what each charged.
     */
    private Reply audioCallHistory(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        List<ChatSession> ended = new ArrayList<>();
        synchronized (store) {
            for (ChatSession s : calls.values()) if (s.userId == u.id && !s.video && s.end != 0 && !s.hidden) ended.add(s);
        }
        ended.sort((a, b) -> Long.compare(b.begin, a.begin));
        int page = c.queryInt("page", 1), size = c.queryInt("pageSize", 10);
        JsonArray items = new JsonArray();
        for (ChatSession s : pageOf(ended, page, size)) items.add(callJson(s));
        JsonObject r = new JsonObject();
        r.add("config", new JsonObject());
        r.add("sessionList", page(items, page, size, ended.size()));
        return ok(r);
    }

    /**
     * GET audiocall/summary/{id} and videocall/summary/{id}?role= (EndVideoCallResponseModel): the user's call with that
     * session id, as the history lists it.
     */
    private Reply callSummary(Call c, String id) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        synchronized (store) {
            for (ChatSession s : calls.values()) if (s.id.equals(id) && s.userId == u.id) return ok(callJson(s));
        }
        return fail(404, "No such call");
    }

    /** A call as the history and the summary give it; every call here was connected (constat 1). */
    private JsonObject callJson(ChatSession s) {
        Experts.Expert e = experts.byId(s.expertId);
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(s.id));
        o.addProperty("eid", s.expertId);
        o.addProperty("ename", e == null ? "" : e.name);
        o.addProperty("epic", e == null ? "" : e.picture);
        o.addProperty("st", s.begin);
        o.addProperty("et", s.end);
        o.addProperty("er", s.endReason);
        o.addProperty("pm", s.paidMinutes);
        o.addProperty("ctc", s.charged);
        o.addProperty("crpm", s.rate);
        o.addProperty("curid", s.currencyId);
        o.addProperty("constat", 1);
        Store.Review rv = reviewOf(s.id);
        o.addProperty("rating", rv == null ? 0 : rv.rating);
        return o;
    }

    /**
     * GET Call/getsummary?page=&pageSize= (CallReadingResponse): a page of the user's phone call requests (POST
     * Call/Request), newest first; no phone network is reached here, so none connected and none charged.
     */
    private Reply callSummaries(Call c) {
        Store.User u = user(c);
        if (u == null) return unauthorized();
        List<Store.CallRequest> mine = new ArrayList<>();
        synchronized (store) {
            for (Store.CallRequest r : store.callRequests) if (r.customerId == u.id) mine.add(0, r);
        }
        int page = c.queryInt("page", 1), size = c.queryInt("pageSize", 10);
        JsonArray items = new JsonArray();
        for (Store.CallRequest r : pageOf(mine, page, size)) {
            Experts.Expert e = experts.byId(r.expertId);
            JsonObject o = new JsonObject();
            o.addProperty("id", r.id);
            o.addProperty("enme", e == null ? "" : e.name);
            o.addProperty("rdt", r.requestedAt);
            o.addProperty("pm", 0);
            o.addProperty("ps", 0);
            o.addProperty("ctc", 0);
            o.addProperty("cstat", "Not connected");
            o.addProperty("pic", e == null ? "" : e.picture);
            o.addProperty("slg", "");
            o.addProperty("iact", true);
            o.addProperty("exptid", r.expertId);
            items.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("config", new JsonObject());
        r.add("callSummary", page(items, page, size, mine.size()));
        return ok(r);
    }
}
