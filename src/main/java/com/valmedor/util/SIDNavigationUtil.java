/*
 * Turns a numeric navigation action and a set of optional string parameters into an Intent for one
 * of the app's screens, and can also start it. navigate and buildIntentWithLoginState both log the
 * login flag captured at construction and pass it to buildIntent, which holds the single switch
 * that picks the target class and its extras. The context, that login flag and the preferences
 * read through AppPref and SharedPrefUtil are the shared state. A stored chat, video or audio room
 * id overrides any requested action and sends the user to MainActivity. Some inner branches ask
 * the SharedPrefUtil singleton for login state instead of the captured flag, so the two checks can
 * disagree.
 */
package com.valmedor.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.valmedor.AppController;
import com.valmedor.WalletOfferModel;
import com.valmedor.activities.BlogDetailActivity;
import com.valmedor.activities.CategoryDetailsOptimizedActivity;
import com.valmedor.activities.MainActivity;
import com.valmedor.activities.MessageListActivity;
import com.valmedor.activities.PsyDetailActivity;
import com.valmedor.activities.PujaDetailActivity;
import com.valmedor.activities.WalletActivityNewUI;
import com.valmedor.activities.UiHelpers;
import com.valmedor.activities.newdesign.AccountSettingsNew;
import com.valmedor.activities.newdesign.RecommendRemediesActivity;
import com.valmedor.askaquestion.activity.PriveRaActivity;
import com.valmedor.clevertaprelated.CleverTapTrackingEvent;
import com.valmedor.gemsservice.GemsFrag;
import com.valmedor.gemsservice.ProductDetailsActivity;
import com.valmedor.horoscope.activity.HoroscopeDetailActivity;
import com.valmedor.horoscope.activity.HoroscopeLayoutActivity;
import com.valmedor.horoscope.myapplication.MyApplication;
import com.valmedor.calrolix.kundliactivities.FreeJanamKundaliActivity;
import com.valmedor.calrolix.kundliactivities.FreeMatchingKundaliActivity;
import com.valmedor.model.enums.OperationType;
import com.valmedor.model.enums.PujaTypeEnum;
import com.valmedor.puja.AstroRemedyFrag;
import com.valmedor.referandearn.activity.ReferAndEarnActivity;
import com.valmedor.subhmuhurat.activity.SubhMuhuratActivity;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.adfree.AdfreeActivity;
import com.valmedor.valmedor.adfree.SubManageActivity;
import com.valmedor.valmedor.askquestion.NewChatActivity;
import com.valmedor.valmedor.astrology.astrotalk.activity.AstroTalkReportActivity;
import com.valmedor.valmedor.astrology.astrotalk.activity.LifeReportActivity;
import com.valmedor.valmedor.astrology.astrotalk.activity.LoveCompatibilityReportActivity;
import com.valmedor.valmedor.astrology.astrotalk.activity.PersonalizedPredActivity;
import com.valmedor.valmedor.astrology.astrotalk.activity.PredictionsTimelineActivity;
import com.valmedor.valmedor.freereadings.CardoftheDayActivity;
import com.valmedor.valmedor.freereadings.mtarot.BirthCalculatorActivity;
import com.valmedor.valmedor.freereadings.mtarot.TarotActivity;
import com.valmedor.valmedor.freereadings.resolution.ResolutionFreeHome;
import com.valmedor.valmedor.freereadings.resolution.ResolutionFreeResult;
import com.valmedor.valmedor.freereadings.resolution.ResolutionPlanPurchesh;
import com.valmedor.valmedor.freereadings.spread_tarot.TrueLoveSuccessCareer;
import com.valmedor.valmedor.freereadings.yes_no_tarot.YesNoActivity;
import com.valmedor.valmedor.tarot_single.TarotCardDescMainPage;
import com.valmedor.valmedor.tarotutil.Constant;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.valmedor.yeartarot.MyReportsActivity;
import com.valmedor.tormedor.activity.TormeDorActivity;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.vratandupwaas.activity.VratAndUpwaasActivity;

import java.util.Locale;

/**
 * Holds the context and a login snapshot for one round of intent building. A new instance is
 * needed to see a login or logout that happened after construction.
 */
public class SIDNavigationUtil {
    /**
     * Serves three roles: it is the package context for every explicit Intent, the source for all
     * preference reads, and the object that navigate calls startActivity on.
     */
    public final android.content.ContextWrapper context;
    /**
     * Read once from the "is_logged_in" preference in the constructor and never refreshed.
     * navigate and buildIntentWithLoginState pass it to buildIntent, where actions 3, 8, 9, 10,
     * 11, 12, 21 and 23 gate on it. The inner branches of actions 33, 37, 38, 39 and 40 query
     * SharedPrefUtil.getInstance instead.
     */
    public final boolean isLoggedIn;
    /**
     * A per-instance SharedPrefUtil built on the same context. In buildIntent it is used only by
     * action 3, which writes the "purchase_manual" value before opening the wallet.
     */
    public final SharedPrefUtil sharedPrefUtil;

    /**
     * All preference reads here happen at construction time, not at navigate time. A caller that
     * keeps an instance across a login change therefore still routes with the old login state.
     */
    public SIDNavigationUtil(android.content.ContextWrapper context) {
        this.context = context;
        this.sharedPrefUtil = new SharedPrefUtil(context);
        this.isLoggedIn = AppPref.getBooleanPref(context, "is_logged_in");
    }

    /**
     * Builds the intent through buildIntent with the stored login flag and then starts it at once.
     * someCheckFlag is a boxed Boolean and is unboxed in the if below, so callers must pass a
     * non-null value. pujaItemId, pujaVariantId, productCategoryId, productId and expertSlug are
     * read only by actions 28, 30 and 5.
     */
    public final void navigate(int navigationAction, String actionData, String categoryId, String extraDtype,
                               String extraDiscount, String extraCoupon, String psyId, String extraTitle,
                               Boolean someCheckFlag,
                               String pujaItemId, String pujaVariantId,
                               String productCategoryId, String productId, String expertSlug) {

        AppController.getInstance().logger.writeLog("SIDNavigationUtil", "isUserLoggedIn = " + isLoggedIn);

        Intent intent = buildIntent(navigationAction, actionData, categoryId, extraDtype, extraDiscount, extraCoupon,
                psyId, extraTitle, isLoggedIn, pujaItemId, pujaVariantId,
                productCategoryId, productId, expertSlug);

        // setFlags replaces every flag the intent already carries instead of adding to them. A
        // login intent that buildIntent gave FLAG_ACTIVITY_CLEAR_TOP therefore leaves here with
        // only NEW_TASK and CLEAR_TASK, which clears the existing task before the target opens.
        if (someCheckFlag) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        // The intent returned by buildIntent is never null, so this call always runs. Even actions
        // that fall through to the initial MainActivity intent, such as action 39 while offline,
        // still start MainActivity.
        context.startActivity(intent);
    }

    /**
     * Does the same work as navigate without flags and without starting anything, so the caller
     * decides how to launch the result. Side effects inside buildIntent still happen here, such as
     * caching a wallet offer, saving "purchase_manual", tracking the refer-and-earn view or
     * showing the no-connection toast.
     */
    public final Intent buildIntentWithLoginState(int navigationAction, String actionData, String categoryId,
                                                  String extraDtype, String extraDiscount, String extraCoupon,
                                                  String psyId, String extraTitle, String pujaItemId, String pujaVariantId,
                                                  String productCategoryId, String productId, String expertSlug) {
        AppController.getInstance().logger.writeLog("SIDNavigationUtil", "isUserLoggedIn = " + isLoggedIn);

        return buildIntent(navigationAction, actionData, categoryId, extraDtype, extraDiscount, extraCoupon,
                psyId, extraTitle, isLoggedIn, pujaItemId, pujaVariantId,
                productCategoryId, productId, expertSlug);
    }


    /**
     * The isLoggedIn parameter shadows the field and is the value the switch reads. Callers inside
     * this class always pass the field. Several parameters go through Integer.parseInt without a
     * catch, so a non-numeric categoryId for action 2, or actionData for actions 13, 28, 33, 37,
     * 38 and 40, throws NumberFormatException out of this method.
     */
    public final Intent buildIntent(int navigationAction, String actionData, String categoryId, String extraDtype,
                                    String extraDiscount, String extraCoupon, String psyId, String extraTitle,
                                    Boolean isLoggedIn, String pujaItemId, String pujaVariantId,
                                    String productCategoryId, String productId, String expertSlug) {

        // This is the fallback result. Paths that never reassign it return a bare MainActivity
        // intent with no extras. Examples are action 33 or 37 with empty actionData, action 39
        // when not logged in or offline, and action 40 with any sub-value other than 1.
        Intent intent = new Intent(context, MainActivity.class);
        // All three room ids are read fresh on every call, unlike the login flag, so a session
        // that starts or ends after construction is still noticed.
        String roomid = AppPref.getStringPref(context, "room_id");
        String videoRoomId = AppPref.getStringPref(context, "video_room_id");
        String audioRoomId = AppPref.getStringPref(context, "audio_room_id");

        // An ongoing chat, video or audio session overrides the requested action
        if (!TextUtils.isEmpty(roomid) || !TextUtils.isEmpty(videoRoomId) || !TextUtils.isEmpty(audioRoomId)) {
            // No case handles 0, so the switch takes the default branch: MainActivity with
            // NOTIFICATION_ACTION 0. For example, action 5 for an expert profile while
            // "video_room_id" is non-empty produces that default intent, not PsyDetailActivity.
            navigationAction = 0;
        }

        switch (navigationAction) {
            case 1:
                // Action 1 opens MainActivity tagged with action 1. A numeric actionData is passed
                // on as an int; a non-numeric one only logs the stack trace and is passed as 0.
                // For example, "4" gives extra 4 and "x" gives extra 0. Empty or null actionData
                // adds no extra.
                intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 1, context, MainActivity.class);
                intent.putExtra("NOTIFICATION_ACTION", 1);
                if (!TextUtils.isEmpty(actionData)) {
                    int asIntExtraExpertFeatureType = 0;
                    try {
                        asIntExtraExpertFeatureType = Integer.parseInt(actionData);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    intent.putExtra("from_navigation_extra_expert_feature_type", asIntExtraExpertFeatureType);
                }
                break;

            case 2: //Single Category
                AppController.getInstance().logger.writeLog("SIDNavigationUtil", "cat id: " + categoryId);
                AppController.getInstance().logger.writeLog("SIDNavigationUtil", "NOTIFICATION_ACTION==" + 2);
                // Only null sends the user to MainActivity. A non-null string goes straight to
                // parseInt, so "12" opens CategoryDetailsOptimizedActivity with category_id 12,
                // while "" or "abc" throws NumberFormatException from this method.
                if (categoryId != null) {
                    int catId = Integer.parseInt(categoryId);
                    intent = new Intent(context, CategoryDetailsOptimizedActivity.class);
                    intent.putExtra("NOTIFICATION_ACTION", 2);
                    intent.putExtra("category_id", catId);
                } else {
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("NOTIFICATION_ACTION", 0);
                }
                break;

            case 3:
                AppController.getInstance().logger.writeLog("SIDNavigationUtil", "NOTIFICATION_ACTION==" + 3);
                // The offer is cached in UtilsKotlin.asOfferData, keyed by the action number 3,
                // only when dtype, discount and coupon are all non-empty. This happens before the
                // login check, so the offer is stored even when the user is sent to login first.
                if (!TextUtils.isEmpty(extraDtype) && !TextUtils.isEmpty(extraDiscount) && !TextUtils.isEmpty(extraCoupon))
                    UtilsKotlin.asOfferData.put(navigationAction, new WalletOfferModel(extraDtype, extraDiscount, extraCoupon));

                // Not logged in: replace the target with the app's login intent and add CLEAR_TOP.
                // Actions 8, 9, 10, 11, 12, 21 and 23 use the same redirect, so the requested
                // screen is not opened after login by this method.
                if (!isLoggedIn.booleanValue()) {
                    TarotUtils.Companion companion = TarotUtils.Companion;
                    intent = companion.getLoginIntent(context);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {

                    // A failure while saving the purchase marker is logged and ignored, so the
                    // wallet intent is still built.
                    try {
                        sharedPrefUtil.saveGenericInt(3, "purchase_manual");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    intent = new Intent(context, WalletActivityNewUI.class);
                    intent.putExtra("NOTIFICATION_ACTION", navigationAction);
                    // Each offer extra is added on its own, unlike the cache above, which needs
                    // all three. For example, a dtype and a discount without a coupon put two
                    // extras on the wallet intent but cache nothing.
                    if (!TextUtils.isEmpty(extraDtype))
                        intent.putExtra("dtype", extraDtype);
                    if (!TextUtils.isEmpty(extraDiscount))
                        intent.putExtra("discount", extraDiscount);
                    if (!TextUtils.isEmpty(extraCoupon))
                        intent.putExtra("couponcode", extraCoupon);
                }
                break;

            case 4:
                intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 4, context, MainActivity.class);
                break;

            case 5:
                // psy_id is put even when psyId is null, while expertslug is added only when
                // non-null. This lets the profile screen receive either key, or both.
                intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 5, context, PsyDetailActivity.class);
                intent.putExtra("psy_id", psyId);
                if (expertSlug != null) {
                    intent.putExtra("expertslug", expertSlug);
                }
                intent.putExtra("NOTIFICATION_ACTION", navigationAction);
                break;

            case 6:
                intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 6, context, MainActivity.class);
                intent.putExtra("NOTIFICATION_ACTION", navigationAction);
                // Same integer parsing as action 1: a non-numeric value becomes 0 after its stack
                // trace is printed.
                if (actionData != null && !actionData.isEmpty()) {
                    int asIntExtraExpertFeatureType = 0;
                    try {
                        asIntExtraExpertFeatureType = Integer.parseInt(actionData);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    intent.putExtra("from_navigation_extra_expert_feature_type", asIntExtraExpertFeatureType);
                }

                if (categoryId != null) {
                    // Walks the string by code point and stops at the first non-whitespace one, so
                    // a whitespace-only categoryId adds no extra. parseInt then receives the
                    // untrimmed string. "12" gives category_id 12, but " 12" passes this check and
                    // then makes parseInt throw NumberFormatException.
                    for (int i = 0, len = categoryId.length(); i < len; i += Character.charCount(Character.codePointAt(categoryId, i))) {
                        int cp = Character.codePointAt(categoryId, i);
                        if (!Character.isWhitespace(cp)) {
                            intent.putExtra("category_id", Integer.parseInt(categoryId));
                            break;
                        }
                    }
                }
                break;

            case 7: //Blog or youtube//social media
                AppController.getInstance().logger.writeLog("SIDNavigationUtil", "NOTIFICATION_ACTION==" + 7);
                // A web link to one of the listed social hosts becomes an ACTION_VIEW intent with
                // no explicit target, so the system picks the handling app. Any other non-empty
                // text, including a non-social URL, is passed as-is to BlogDetailActivity. An
                // empty value falls back to MainActivity with action 0.
                if (actionData != null && !actionData.isEmpty() && isSocialMediaUrl(actionData)) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(actionData));
                } else if (actionData != null && !actionData.isEmpty()) {

                    intent = new Intent(context, BlogDetailActivity.class);
                    intent.putExtra("from_navigation_extra_action", actionData);
                    // The title is optional and added only when non-empty, so BlogDetailActivity
                    // may receive the action extra alone.
                    if (extraTitle != null && !extraTitle.isEmpty())
                        intent.putExtra("from_navigation_extra_title", extraTitle);
                } else {
                    intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==Default", context, MainActivity.class);
                    intent.putExtra("NOTIFICATION_ACTION", 0);
                }
                break;

            case 8: //account setting

                AppController.getInstance().logger.writeLog("SIDNavigationUtil", "NOTIFICATION_ACTION==" + 8);
                // Account settings require the login flag passed into buildIntent. A logged-in
                // user gets AccountSettingsNew tagged with action 8.
                if (!isLoggedIn.booleanValue()) {
                    TarotUtils.Companion companion = TarotUtils.Companion;
                    intent = companion.getLoginIntent(context);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    intent = new Intent(context, AccountSettingsNew.class);
                    intent.putExtra("NOTIFICATION_ACTION", navigationAction);
                }
                break;

            case 9: //consult expert call

                AppController.getInstance().logger.writeLog("SIDNavigationUtil", "NOTIFICATION_ACTION==" + 9);
                if (!isLoggedIn.booleanValue()) {
                    TarotUtils.Companion companion = TarotUtils.Companion;
                    intent = companion.getLoginIntent(context);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    // Opens MainActivity with a tab chosen by the CALL operation type's value, and
                    // asks it to show the dashboard when the user goes back.
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("NOTIFICATION_ACTION", navigationAction);
                    intent.putExtra("extra_show_dashboard_on_back", true);
                    String categoryIdForCall = Constants.categoryIdForCall;
                    intent.putExtra("set_tab_selected", OperationType.CALL.getValue());

                }
                break;

            case 10:


                AppController.getInstance().logger.writeLog("SIDNavigationUtil", "NOTIFICATION_ACTION==" + 10);
                if (!isLoggedIn.booleanValue()) {
                    TarotUtils.Companion companion = TarotUtils.Companion;
                    intent = companion.getLoginIntent(context);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    // Same login gate as action 9, but no tab is chosen; MainActivity receives
                    // only the action and the dashboard-on-back flag.
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("extra_show_dashboard_on_back", true);
                    intent.putExtra("NOTIFICATION_ACTION", navigationAction);

                }
                break;

            case 11: //chat list

                AppController.getInstance().logger.writeLog("SIDNavigationUtil", "NOTIFICATION_ACTION==" + 11);
                if (!isLoggedIn.booleanValue()) {
                    TarotUtils.Companion companion = TarotUtils.Companion;
                    intent = companion.getLoginIntent(context);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    // Logged-in users go to the message list, tagged with action 11.
                    intent = new Intent(context, MessageListActivity.class);
                    intent.putExtra("NOTIFICATION_ACTION", navigationAction);
                }
                break;

            case 12:

                AppController.getInstance().logger.writeLog("SIDNavigationUtil", "NOTIFICATION_ACTION==" + 12);
                if (!isLoggedIn.booleanValue()) {
                    TarotUtils.Companion companion = TarotUtils.Companion;
                    intent = companion.getLoginIntent(context);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    // Action 12 reuses MainActivity and leaves the handling to it through the
                    // NOTIFICATION_ACTION extra.
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("NOTIFICATION_ACTION", navigationAction);
                }
                break;
            case 13: //Horoscope
                // The logger comes from the object returned by SharedSteps.logAndGetApp, and the
                // stored DOB is logged before the branch that uses it.
                Logger horoscopeLogger = com.valmedor.util.SharedSteps.logAndGetApp(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 13).logger;
                horoscopeLogger.writeLog("SIDNavigationUtil", "DOB==" + AppPref.getLongPref(context, "DOB"));
                // A DOB above 0 counts as known. The zodiac index derived from it is written to
                // the static MyApplication.count before HoroscopeDetailActivity opens. A missing,
                // zero or negative DOB opens HoroscopeLayoutActivity instead.
                if (AppPref.getLongPref(context, "DOB") > 0L) {
                    MyApplication.count = Utils.getZodiacIndexFromDob(context);
                    intent = new Intent(context, HoroscopeDetailActivity.class).putExtra(Constants.isFromNotificationKey, true);
                } else {
                    intent = new Intent(context, HoroscopeLayoutActivity.class);
                }
                // The horoscope action applies to either target. A non-numeric value throws
                // NumberFormatException because this parseInt has no catch.
                if (actionData != null && !actionData.isEmpty()) {
                    intent.putExtra(Constants.horoscopeActionKey, Integer.parseInt(actionData));
                }
                break;
            case 14: //Free Calrolix
                // Actions 14 and 15 open their kundali screens with no extras and no login check.
                intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 14, context, FreeJanamKundaliActivity.class);
                break;

            case 15: //Free Matching
                intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 15, context, FreeMatchingKundaliActivity.class);
                break;

            case 19:

                // Action 19 uses the same MainActivity pattern as action 10, but without a login
                // check.
                intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 19, context, MainActivity.class);
                intent.putExtra("extra_show_dashboard_on_back", true);
                intent.putExtra("NOTIFICATION_ACTION", navigationAction);
                break;

            case 20:
                intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 20, context, MainActivity.class);
                intent.putExtra("NOTIFICATION_ACTION", navigationAction);
                break;

            case 21:
                AppController.getInstance().logger.writeLog("SIDNavigationUtil", "NOTIFICATION_ACTION==" + 21);
                // Action 21 has the same login gate as action 8; logged-in users reach
                // PriveRaActivity tagged with 21.
                if (!isLoggedIn.booleanValue()) {
                    TarotUtils.Companion companion = TarotUtils.Companion;
                    intent = companion.getLoginIntent(context);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    intent = new Intent(context, PriveRaActivity.class);
                    intent.putExtra("NOTIFICATION_ACTION", navigationAction);
                }
                break;
            case 22:
                intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 22, context, MainActivity.class);
                intent.putExtra("NOTIFICATION_ACTION", navigationAction);
                break;

            case 23://refer and earn
                AppController.getInstance().logger.writeLog("SIDNavigationUtil", "NOTIFICATION_ACTION==" + 23);
                if (!isLoggedIn.booleanValue()) {
                    TarotUtils.Companion companion = TarotUtils.Companion;
                    intent = companion.getLoginIntent(context);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    CleverTapTrackingEvent cleverTapTrackingEvent = new CleverTapTrackingEvent(context);
                    // The refer-and-earn view is tracked with the label "Campaign" while the
                    // intent is being built. A caller of buildIntentWithLoginState records the
                    // event even if it never starts the returned intent.
                    CleverTapTrackingEvent.Companion.trackReferEarnView(context, "Campaign");

                    intent = new Intent(context, ReferAndEarnActivity.class);
                    intent.putExtra("NOTIFICATION_ACTION", navigationAction);
                }
                break;
            case 24:
                // Actions 24, 25 and 26 each open one screen with no extras and no login check.
                intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 24, context, TormeDorActivity.class);
                break;
            case 25:
                intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 25, context, SubhMuhuratActivity.class);
                break;
            case 26:
                intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 26, context, VratAndUpwaasActivity.class);
                break;
            case 28:
                AppController.getInstance().logger.writeLog("SIDNavigationUtil", "NOTIFICATION_ACTION==" + 28);
                // A puja item id opens the detail screen, and the same parsed number is put under
                // both pujaItemId and pujaMasterId. An empty id targets AstroRemedyFrag instead.
                if (!TextUtils.isEmpty(pujaItemId)) {
                    intent = new Intent(context, PujaDetailActivity.class);
                    intent.putExtra("pujaItemId", Integer.parseInt(pujaItemId));
                    intent.putExtra("pujaMasterId", Integer.parseInt(pujaItemId));
                    // The variant is optional. For example, pujaItemId "8" with an empty variant
                    // yields pujaItemId 8 and pujaMasterId 8 and no pujaVariantId.
                    if (pujaVariantId != null && !TextUtils.isEmpty(pujaVariantId)) {
                        intent.putExtra("pujaVariantId", Integer.parseInt(pujaVariantId));
                    }
                } else {
                    intent = new Intent(context, AstroRemedyFrag.class);
                }
                // These extras go on whichever target was chosen above. isFromVipPuja is true only
                // when the parsed action equals the VIP puja type's value.
                if (actionData != null && !actionData.isEmpty()) {
                    intent.putExtra("puja_action", Integer.parseInt(actionData));
                    intent.putExtra("isFromVipPuja", Integer.parseInt(actionData) == PujaTypeEnum.VIP.getValue());
                }
                break;
            case 29:
                intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 29, context, MainActivity.class);
                // Action 29 produces the same result as the default branch but logs its own
                // number.
                intent.putExtra("NOTIFICATION_ACTION", 0);
                break;
            case 30:
                // Starts with an intent for GemsFrag. A non-empty productId replaces it with a
                // ProductDetailsActivity intent carrying the parsed id under the sub-type key.
                intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 30, context, GemsFrag.class);
                if (productId != null && !TextUtils.isEmpty(productId)) {
                    intent = new Intent(context, ProductDetailsActivity.class);
                    intent.putExtra(Constants.subTypeIdKey, Integer.parseInt(productId));
                }
                // The category id is added to whichever intent was chosen. For example, productId
                // "5" and productCategoryId "2" give ProductDetailsActivity with sub-type 5,
                // category 2 and NOTIFICATION_ACTION 30.
                if (productCategoryId != null && !TextUtils.isEmpty(productCategoryId)) {
                    intent.putExtra(Constants.categoryIdKey, Integer.parseInt(productCategoryId));
                }
                intent.putExtra("NOTIFICATION_ACTION", navigationAction);
                break;
            case 31:
                intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 31, context, MainActivity.class);
                intent.putExtra("NOTIFICATION_ACTION", navigationAction);
                break;
            case 32:
                intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 32, context, RecommendRemediesActivity.class);
                break;
            case 33: // free tarot readings, selected by the action data
                AppController.getInstance().logger.writeLog("SIDNavigationUtil", "NOTIFICATION_ACTION==" + 33);
                // actionData selects a free reading from 1 to 14; any other number falls to the
                // inner default. Empty actionData skips the inner switch and returns the initial
                // bare MainActivity intent.
                if (!TextUtils.isEmpty(actionData)) {
                    int asIntExtraExpertFeatureType = Integer.parseInt(actionData);
                    switch (asIntExtraExpertFeatureType) {
                        case 1:
                            // TarotActivity and TrueLoveSuccessCareer both take a DATA_KEY and
                            // ARRAY_KEY pair, so the sub-value picks both the screen and the pair.
                            // For example, 1 and 2 both pass "love.json" and "Love" but open
                            // different activities. Each reading sets backstack true.
                            intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 1, context, TarotActivity.class);
                            intent.putExtra("DATA_KEY", "love.json");
                            intent.putExtra("ARRAY_KEY", "Love");
                            intent.putExtra("backstack", true);
                            break;
                        case 2:
                            intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 2, context, TrueLoveSuccessCareer.class).putExtra("DATA_KEY", "love.json").putExtra("ARRAY_KEY", "Love");
                            intent.putExtra("backstack", true);
                            break;
                        case 3:
                            intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 3, context, BirthCalculatorActivity.class);
                            intent.putExtra("backstack", true);
                            break;
                        case 4:
                            intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 4, context, TarotActivity.class);
                            intent.putExtra("DATA_KEY", "daily.json");
                            intent.putExtra("ARRAY_KEY", "Daily");
                            intent.putExtra("backstack", true);
                            break;
                        case 5:
                            intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 5, context, YesNoActivity.class);
                            intent.putExtra("backstack", true);
                            break;
                        case 6:
                            SharedPrefUtil.getInstance(context);
                            // This branch reads login state from the SharedPrefUtil singleton, not
                            // from the isLoggedIn parameter. The first getInstance call's result
                            // is discarded.
                            if (SharedPrefUtil.getInstance(context).isLoggedIn()) {
                                String name = AppPref.getStringPref(context, "USER_NAME_PREF");
                                boolean isUserNamePresent = false;
                                // Checks whether the stored user name has any non-whitespace code
                                // point. name.length() requires getStringPref to return a non-null
                                // value for "USER_NAME_PREF".
                                for (int i = 0, len = name.length(); i < len; i += Character.charCount(Character.codePointAt(name, i))) {
                                    int cp = Character.codePointAt(name, i);
                                    if (!Character.isWhitespace(cp)) {
                                        isUserNamePresent = true;
                                        break;
                                    }
                                }
                                if (isUserNamePresent) {
                                    // With a non-blank name, NewChatActivity opens with backstack
                                    // true and backfromthankyou always false.
                                    intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 6, context, NewChatActivity.class);
                                    intent.putExtra("backstack", true);
                                    boolean offerFlag = Constant.offerFlag;
                                    intent.putExtra("backfromthankyou", false);
                                } else {
                                    // A blank name sends the user to AccountSettingsNew first.
                                    // ComeFrom, RedirectTo and ENUMVALUE 1 tell that screen where
                                    // the user came from and which screen to go to next.
                                    intent = new Intent(context, AccountSettingsNew.class).putExtra("ComeFrom", "MainActivity").putExtra("RedirectTo", "AskJennifer").putExtra("ENUMVALUE", 1);
                                }
                            } else {
                                TarotUtils.Companion companion = TarotUtils.Companion;
                                intent = companion.getLoginIntent(context);
                                // Unlike the other login redirects, this uses setFlags, which
                                // leaves only NEW_TASK. Any flag set by getLoginIntent is cleared,
                                // and no CLEAR_TOP is added.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("ENUMVALUE", 1);
                                intent.putExtra("COMEFROMFCM", 1);
                            }
                            break;
                        case 7:
                            intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 7, context, TarotActivity.class);
                            intent.putExtra("DATA_KEY", "career.json");
                            intent.putExtra("ARRAY_KEY", "Career");
                            intent.putExtra("backstack", true);
                            break;
                        case 8:
                            intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 8, context, TrueLoveSuccessCareer.class);
                            intent.putExtra("DATA_KEY", "career.json");
                            intent.putExtra("ARRAY_KEY", "Career");
                            intent.putExtra("backstack", true);
                            break;
                        case 9:
                            intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 9, context, TarotActivity.class);
                            intent.putExtra("DATA_KEY", "finance.json");
                            intent.putExtra("ARRAY_KEY", "Finance");
                            intent.putExtra("backstack", true);
                            break;
                        case 10:
                            intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 10, context, TrueLoveSuccessCareer.class);
                            intent.putExtra("DATA_KEY", "finance.json");
                            intent.putExtra("ARRAY_KEY", "Finance");
                            intent.putExtra("backstack", true);
                            break;
                        case 11:
                            intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 11, context, TrueLoveSuccessCareer.class);
                            intent.putExtra("DATA_KEY", "birthday");
                            intent.putExtra("ARRAY_KEY", "Birthday");
                            intent.putExtra("backstack", true);
                            break;
                        case 12:
                            intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 12, context, TarotActivity.class);
                            intent.putExtra("DATA_KEY", "abc.json");
                            intent.putExtra("ARRAY_KEY", "ABC");
                            intent.putExtra("backstack", true);
                            break;
                        case 13:
                            intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 13, context, TarotActivity.class);
                            intent.putExtra("DATA_KEY", "sao.json");
                            intent.putExtra("ARRAY_KEY", "SAO");
                            intent.putExtra("backstack", true);
                            break;
                        case 14:
                            intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 14, context, TarotActivity.class);
                            intent.putExtra("DATA_KEY", "yyy.json");
                            intent.putExtra("ARRAY_KEY", "YYY");
                            intent.putExtra("backstack", true);
                            break;
                        // A numeric sub-value outside 1 to 14 falls back to MainActivity with
                        // action 0.
                        default:
                            intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==Default", context, MainActivity.class);
                            intent.putExtra("NOTIFICATION_ACTION", 0);
                            break;

                    }
                }
                break;
            case 34:
                // Action 34 opens MainActivity tagged with its own number.
                intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 34, context, MainActivity.class)
                        .putExtra("NOTIFICATION_ACTION", navigationAction);
                break;
            case 35:
                // Actions 35 and 36 open their tarot screens with backstack true and no other
                // extras.
                intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 35, context, TarotCardDescMainPage.class);
                intent.putExtra("backstack", true);
                break;

            case 36://Card of the Day
                intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 36, context, CardoftheDayActivity.class);
                intent.putExtra("backstack", true);
                break;

            case 37:
                AppController.getInstance().logger.writeLog("SIDNavigationUtil", "NOTIFICATION_ACTION==" + 37);
                // actionData picks a report screen. Empty actionData returns the initial bare
                // MainActivity intent; a numeric value outside 1 to 6 returns MainActivity with
                // action 0.
                if (!TextUtils.isEmpty(actionData)) {
                    int reportType = Integer.parseInt(actionData);
                    switch (reportType) {
                        case 1: {
                            // Report screens 1, 2, 4 and 6 all receive backstack true and
                            // backstackOffer false.
                            intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 1, context, AstroTalkReportActivity.class);
                            intent.putExtra("backstack", true);
                            boolean offerFlag = Constant.offerFlag;
                            intent.putExtra("backstackOffer", false);
                            break;
                        }
                        case 2: {
                            intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 2, context, LoveCompatibilityReportActivity.class);
                            intent.putExtra("backstack", true);
                            boolean offerFlag = Constant.offerFlag;
                            intent.putExtra("backstackOffer", false);
                            break;
                        }
                        case 3:
                            // Sub-value 3 opens MainActivity with no NOTIFICATION_ACTION extra,
                            // unlike the inner default below, which sets 0.
                            intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 3, context, MainActivity.class);
                            break;
                        case 4: {
                            intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 4, context, LifeReportActivity.class);
                            intent.putExtra("backstack", true);
                            boolean offerFlag = Constant.offerFlag;
                            intent.putExtra("backstackOffer", false);
                            break;
                        }
                        case 5:
                            AppController.getInstance().logger.writeLog("SIDNavigationUtil", "NOTIFICATION_ACTION==" + 5);
                            SharedPrefUtil.getInstance(context);
                            // Three outcomes, checked in order. Without a singleton login the user
                            // gets the plain login intent with no added flags. With a login and a
                            // stored profile, PersonalizedPredActivity opens. With a login but no
                            // profile, account settings open with ENUMVALUE 2.
                            if (!SharedPrefUtil.getInstance(context).isLoggedIn()) {
                                TarotUtils.Companion companion = TarotUtils.Companion;
                                intent = companion.getLoginIntent(context);
                            } else {
                                SharedPrefUtil.getInstance(context);
                                if (SharedPrefUtil.isProfileIn(context)) {
                                    intent = new Intent(context, PersonalizedPredActivity.class);
                                    // CLEAR_TOP and NEW_TASK are added here. If navigate is called
                                    // with someCheckFlag true, its setFlags replaces them with
                                    // NEW_TASK and CLEAR_TASK.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("go_sub", 0);
                                    intent.putExtra("ComeFrom", "Login");
                                } else {
                                    intent = new Intent(context, AccountSettingsNew.class);
                                    intent.putExtra("ENUMVALUE", 2);
                                }
                            }
                            break;
                        case 6: {
                            intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 6, context, PredictionsTimelineActivity.class);
                            intent.putExtra("backstack", true);
                            boolean offerFlag = Constant.offerFlag;
                            intent.putExtra("backstackOffer", false);
                            break;
                        }
                        default:
                            intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==Default", context, MainActivity.class);
                            intent.putExtra("NOTIFICATION_ACTION", 0);
                            break;
                    }
                }
                break;
            case 38:
                AppController.getInstance().logger.writeLog("SIDNavigationUtil", "NOTIFICATION_ACTION==" + 38);
                // actionData 1 opens the free resolution reading, 2 opens the plan screen, and any
                // other number opens MainActivity with 0. Empty actionData returns the initial
                // bare MainActivity intent.
                if (!TextUtils.isEmpty(actionData)) {
                    int resolutionType = Integer.parseInt(actionData);
                    switch (resolutionType) {
                        case 1:
                            AppController.getInstance().logger.writeLog("SIDNavigationUtil", "NOTIFICATION_ACTION==" + 1);
                            // A stored RESOLUTION_RESULT_SCREEN flag goes straight to the result
                            // screen, rebuilt from the saved card number and name. Otherwise the
                            // home screen opens. The same custom event is logged on both paths.
                            if (SharedPrefUtil.getInstance(context).getGenericBoolean("RESOLUTION_RESULT_SCREEN")) {
                                TarotUtils.logCustomEvent(context, "TLA_fb_Reso_home_Free");
                                int cardNumber = SharedPrefUtil.getInstance(context).getGenericInt("FREE_CARD_NUMBER");
                                String selectedCardName = SharedPrefUtil.getInstance(context).getGenericString("FREE_CARD_NAME");
                                intent = new Intent(context, ResolutionFreeResult.class);
                                intent.putExtra("card_pos", cardNumber);
                                intent.putExtra("card_name", selectedCardName);
                                intent.putExtra("random_nmb", 1);
                            } else {
                                TarotUtils.logCustomEvent(context, "TLA_fb_Reso_home_Free");
                                intent = new Intent(context, ResolutionFreeHome.class);
                                intent.putExtra("fb_notify_home", true);
                            }
                            break;
                        case 2:
                            // The plan screen always receives RESOLUTION_TYPE 2, backstack true,
                            // fb_notification true and resolution_offer false.
                            intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 2, context, ResolutionPlanPurchesh.class);
                            intent.putExtra("RESOLUTION_TYPE", 2);
                            intent.putExtra("backstack", true);
                            intent.putExtra("fb_notification", true);
                            boolean offerFlag = Constant.offerFlag;
                            intent.putExtra("resolution_offer", false);
                            break;
                        default:
                            intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==Default", context, MainActivity.class);
                            intent.putExtra("NOTIFICATION_ACTION", 0);
                            break;
                    }
                }
                break;
            case 39:
                AppController.getInstance().logger.writeLog("SIDNavigationUtil", "NOTIFICATION_ACTION==" + 39);
                // MyReportsActivity is built only for a logged-in user with a network connection.
                // Otherwise the initial bare MainActivity intent is returned.
                if (SharedPrefUtil.getInstance(context).isLoggedIn()) {
                    if (Utils.isNetworkConnected(context)) {
                        intent = new Intent(context, MyReportsActivity.class);
                    } else {
                        // The toast is shown while the intent is being built. A caller that only
                        // builds the intent still shows it, and the returned intent then opens
                        // MainActivity.
                        Toast.makeText(context, context.getString(R.string.noConnectionError), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case 40:
                AppController.getInstance().logger.writeLog("SIDNavigationUtil", "NOTIFICATION_ACTION==" + 40);
                if (!TextUtils.isEmpty(actionData)) {
                    // Only sub-value 1 is handled. Any other number, and empty actionData, return
                    // the initial bare MainActivity intent.
                    switch (Integer.parseInt(actionData)) {
                        case 1:
                            AppController.getInstance().logger.writeLog("SIDNavigationUtil", "NOTIFICATION_ACTION==" + 1);
                            // The stored ad-free flag picks the subscription management screen for
                            // users who have it and the purchase screen for users who do not. Both
                            // paths require a singleton login, or they return the login intent
                            // with ENUMVALUE 2.
                            if (SharedPrefUtil.getInstance(context).getGenericBoolean("is_ad_free")) {
                                if (SharedPrefUtil.getInstance(context).isLoggedIn()) {
                                    intent = new Intent(context, SubManageActivity.class);
                                    intent.putExtra("click_sub", 0);
                                } else {
                                    TarotUtils.Companion companion = TarotUtils.Companion;
                                    intent = companion.getLoginIntent(context);
                                    intent.putExtra("ENUMVALUE", 2);
                                }
                            } else {
                                if (SharedPrefUtil.getInstance(context).isLoggedIn()) {
                                    intent = new Intent(context, AdfreeActivity.class);
                                } else {
                                    TarotUtils.Companion companion = TarotUtils.Companion;
                                    intent = companion.getLoginIntent(context);
                                    intent.putExtra("ENUMVALUE", 2);
                                }
                            }
                            break;
                    }
                }
                break;
            case 41:
                // Action 41 opens MainActivity tagged with its own number.
                intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 41, context, MainActivity.class).putExtra("NOTIFICATION_ACTION", navigationAction);
                break;
            case 300:
                // Action 300 gives the same intent as the default branch but logs its number
                // instead of "Default".
                intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==" + 300, context, MainActivity.class);
                intent.putExtra("NOTIFICATION_ACTION", 0);
                break;
            default:
                // Catches 0, which the room-id override forces, and every number without a case,
                // such as 16, 17, 18 and 27, all mapped to MainActivity with action 0.
                intent = UiHelpers.logAndCreateIntent(AppController.getInstance().logger, "SIDNavigationUtil", "NOTIFICATION_ACTION==Default", context, MainActivity.class);
                intent.putExtra("NOTIFICATION_ACTION", 0);
                break;
        }
        // Never null: every path either assigns a new intent or keeps the initial MainActivity
        // intent.
        return intent;
    }

    /**
     * Decides whether action 7 opens a link outside the app or in BlogDetailActivity. A URL passes
     * only with an http or https scheme, a parsed host, and a host that is one of the three listed
     * domains or a subdomain of one.
     */
    private static boolean isSocialMediaUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        // Text without a scheme has no parsed host, so "youtube.com/watch" returns false and is
        // treated as a blog entry rather than a social link.
        if (scheme == null || host == null
                || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
            return false;
        }
        // Lowercasing with Locale.ROOT keeps the comparison independent of the device language.
        // For example, an "I" in a host is not turned into a dotless "ı" under a Turkish locale.
        host = host.toLowerCase(Locale.ROOT);
        for (String domain : new String[]{"instagram.com", "youtube.com", "facebook.com"}) {
            // Matching on "." plus the domain accepts subdomains but not lookalike names.
            // "m.youtube.com" ends with ".youtube.com" and matches. "notyoutube.com" neither
            // equals "youtube.com" nor ends with ".youtube.com", so it does not match.
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }
}
