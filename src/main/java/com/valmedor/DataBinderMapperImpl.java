/*
 * Maps Android layout resources to the data-binding classes that wrap their inflated views, for
 * the androidx data binding runtime. A static SparseIntArray turns each R.layout id into a small
 * local constant from 1 to 115. getDataBinder switches on that constant, checks the root view's
 * tag against the expected "layout/<name>_0" string and constructs the matching BindingImpl.
 * getLayoutId runs the reverse path, from a tag string to an R.layout id, through a lazily built
 * HashMap, and convertBrIdToString turns one of five BR ids back into its property name. Every
 * table is filled once during class initialization and only read afterwards, so a layout added or
 * removed must be changed in the constants, both tables and the switch together.
 */
package com.valmedor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.databinding.ActivityAccountCreateBindingImpl;
import com.valmedor.databinding.ActivityAstroTalkReportBindingImpl;
import com.valmedor.databinding.ActivityAstroUnlimitedBindingImpl;
import com.valmedor.databinding.ActivityBlogDetailBindingImpl;
import com.valmedor.databinding.ActivityBlogListBindingImpl;
import com.valmedor.databinding.ActivityCheckoutBindingImpl;
import com.valmedor.databinding.ActivityDashboardBindingImpl;
import com.valmedor.databinding.ActivityDashboardNewBindingImpl;
import com.valmedor.databinding.ActivityDpauspiciousTimeBindingImpl;
import com.valmedor.databinding.ActivityEvnevikFormBindingImpl;
import com.valmedor.databinding.ActivityFailureBindingImpl;
import com.valmedor.databinding.ActivityForgotPassNewBindingImpl;
import com.valmedor.databinding.ActivityFreeServicesItemBindingImpl;
import com.valmedor.databinding.ActivityKundaliBindingImpl;
import com.valmedor.databinding.ActivityLifeReportBindingImpl;
import com.valmedor.databinding.ActivityLifeReportValmeDorBindingImpl;
import com.valmedor.databinding.ActivityLoginNew2BindingImpl;
import com.valmedor.databinding.ActivityLoginNewBindingImpl;
import com.valmedor.databinding.ActivityLoveCompatibilityReportValmeDorBindingImpl;
import com.valmedor.databinding.ActivityManageSubscriptionBindingImpl;
import com.valmedor.databinding.ActivityMyDealsBindingImpl;
import com.valmedor.databinding.ActivityMyReportsBindingImpl;
import com.valmedor.databinding.ActivityMySessionsBindingImpl;
import com.valmedor.databinding.ActivityNewLoginBindingImpl;
import com.valmedor.databinding.ActivityNewTutorialBindingImpl;
import com.valmedor.databinding.ActivityOtpBindingImpl;
import com.valmedor.databinding.ActivityPersonalizedPredBindingImpl;
import com.valmedor.databinding.ActivityPlan1BindingImpl;
import com.valmedor.databinding.ActivityPlanTimelineBindingImpl;
import com.valmedor.databinding.ActivityPlanTimelineValmeDorBindingImpl;
import com.valmedor.databinding.ActivityPredictionsTimelineBindingImpl;
import com.valmedor.databinding.ActivityPridictionDescriptionBindingImpl;
import com.valmedor.databinding.ActivityProductDetailsBindingImpl;
import com.valmedor.databinding.ActivityProfileNewBindingImpl;
import com.valmedor.databinding.ActivityPsyAudioCallBindingImpl;
import com.valmedor.databinding.ActivityPsyListBindingImpl;
import com.valmedor.databinding.ActivityPsyVideoCallBindingImpl;
import com.valmedor.databinding.ActivityPujaFormBindingImpl;
import com.valmedor.databinding.ActivityReviewPreviewBindingImpl;
import com.valmedor.databinding.ActivitySelectLanguageBindingImpl;
import com.valmedor.databinding.ActivitySendMsgBindingImpl;
import com.valmedor.databinding.ActivitySettingsBindingImpl;
import com.valmedor.databinding.ActivitySignUpBindingImpl;
import com.valmedor.databinding.ActivitySubManageBindingImpl;
import com.valmedor.databinding.ActivitySubscriptionInfoBindingImpl;
import com.valmedor.databinding.ActivityTarotResultBindingImpl;
import com.valmedor.databinding.ActivityThankYouBindingImpl;
import com.valmedor.databinding.ActivityTutorialBindingImpl;
import com.valmedor.databinding.ActivityWizardLaunchBindingImpl;
import com.valmedor.databinding.ActivityYesNoResultBindingImpl;
import com.valmedor.databinding.ChatRequestDialogBindingImpl;
import com.valmedor.databinding.CheckoutAllPaymentsBindingImpl;
import com.valmedor.databinding.CheckoutCcavenueForWebviewBindingImpl;
import com.valmedor.databinding.CheckoutCcavenueNewBindingImpl;
import com.valmedor.databinding.CheckoutGoogleBindingImpl;
import com.valmedor.databinding.CheckoutReportPaymentsBindingImpl;
import com.valmedor.databinding.CheckoutStripeNewBindingImpl;
import com.valmedor.databinding.CommonToolbarBindingImpl;
import com.valmedor.databinding.ContentAdfreeBindingImpl;
import com.valmedor.databinding.DashboardFragBindingImpl;
import com.valmedor.databinding.DialogBonusAmountCreditBindingImpl;
import com.valmedor.databinding.DialogCountryCodePickerBindingImpl;
import com.valmedor.databinding.DialogDailyPredictionBindingImpl;
import com.valmedor.databinding.DialogDeleteUserBindingImpl;
import com.valmedor.databinding.DialogExtendLiveSessionCallBindingImpl;
import com.valmedor.databinding.DialogFreeChatInfoBindingImpl;
import com.valmedor.databinding.DialogHireBindingImpl;
import com.valmedor.databinding.DialogItemMessageBindingImpl;
import com.valmedor.databinding.DialogUpdateAppBindingImpl;
import com.valmedor.databinding.FragTransactionsBindingImpl;
import com.valmedor.databinding.FragmentAllReportBindingImpl;
import com.valmedor.databinding.FragmentAstroRemedyFragBindingImpl;
import com.valmedor.databinding.FragmentCallSessionBindingImpl;
import com.valmedor.databinding.FragmentPurchaseBindingImpl;
import com.valmedor.databinding.FragmentRahuKaalBindingImpl;
import com.valmedor.databinding.FragmentShubhaHoraBindingImpl;
import com.valmedor.databinding.FragmentSunriseChartBindingImpl;
import com.valmedor.databinding.FragmentTodayPlanetaryPositionBindingImpl;
import com.valmedor.databinding.GarlaNixOfferDialogBindingImpl;
import com.valmedor.databinding.ImageviewerBindingImpl;
import com.valmedor.databinding.ItemDealsLayoutBindingImpl;
import com.valmedor.databinding.ItemEmailPreferenceBindingImpl;
import com.valmedor.databinding.ItemHomeChatRecyclerBindingImpl;
import com.valmedor.databinding.ItemSaveCardListBindingImpl;
import com.valmedor.databinding.ItemTestimonialsLayoutBindingImpl;
import com.valmedor.databinding.LayoutAdFreePriceItemBindingImpl;
import com.valmedor.databinding.LayoutCardBottomSheetBindingImpl;
import com.valmedor.databinding.LayoutChatStripePaymentBindingImpl;
import com.valmedor.databinding.LayoutDashboardListItemBindingImpl;
import com.valmedor.databinding.LayoutLanguageItemBindingImpl;
import com.valmedor.databinding.LayoutOtherSignInOptionsBindingImpl;
import com.valmedor.databinding.ListItemsTarotBindingImpl;
import com.valmedor.databinding.LowBalanceDialogBindingImpl;
import com.valmedor.databinding.LowBalanceOfferItemBindingImpl;
import com.valmedor.databinding.ManualUpdateDialogBindingImpl;
import com.valmedor.databinding.NativeAdWithWhiteBgBindingImpl;
import com.valmedor.databinding.NewTestimonialLayoutBindingImpl;
import com.valmedor.databinding.NoRecordsLayoutBindingImpl;
import com.valmedor.databinding.OfferItemBindingImpl;
import com.valmedor.databinding.PriveRaRatingDialogBindingImpl;
import com.valmedor.databinding.ProgressLoadingBindingImpl;
import com.valmedor.databinding.ReferralBonusEarnedDialogBindingImpl;
import com.valmedor.databinding.ReferralCodeDialogBindingImpl;
import com.valmedor.databinding.SelectPaymentLayBindingImpl;
import com.valmedor.databinding.SignupFragmentBindingImpl;
import com.valmedor.databinding.SimiliarAstrologersItemBindingImpl;
import com.valmedor.databinding.ToolbarBindingImpl;
import com.valmedor.databinding.UserTestimonialDialogBindingImpl;
import com.valmedor.databinding.ActivityEvneVikFromGurujiBindingImpl;
import com.valmedor.databinding.ActivityEvneVikNewBindingImpl;
import com.valmedor.databinding.FragmentGowriPanchangamBindingImpl;
import com.valmedor.databinding.FragmentChoghadiyaBindingImpl;
import com.anytimeastro.livesessions.databinding.LeaveAQueueBindingImpl;
import com.anytimeastro.livesessions.databinding.CallRequestAcceptDailogBindingImpl;
import com.valmedor.databinding.ActivityCcavenueWebViewBindingImpl;

import java.util.HashMap;

/** Data binding's generated mapper for the app module: creates the binding class of each data-binding layout. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout ids, numbered 1 through 115 with no gaps, one per data-binding layout. They start
   * at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0 is kept free to
   * mean the layout has no case here. A new constant must be positive and unique: a duplicate
   * value makes two case labels equal, which Java rejects at compile time.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTCREATE = 1;

  /**
   * The numbering follows the order of the lookup table and the switch, not any R.layout value; R
   * ids are only ever read through INTERNAL_LAYOUT_ID_LOOKUP and are never compared with these
   * constants directly.
   */
  private static final int LAYOUT_ACTIVITYASTROTALKREPORT = 2;

  private static final int LAYOUT_ACTIVITYASTROUNLIMITED = 3;

  private static final int LAYOUT_ACTIVITYBLOGDETAIL = 4;

  private static final int LAYOUT_ACTIVITYBLOGLIST = 5;

  private static final int LAYOUT_ACTIVITYCHECKOUT = 6;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 7;

  /**
   * activity_dashboard and activity_dashboard_new get separate constants, 7 and 8, and separate
   * tags; the tag check later compares whole strings, so the shared prefix cannot make one layout
   * pass as the other.
   */
  private static final int LAYOUT_ACTIVITYDASHBOARDNEW = 8;

  private static final int LAYOUT_ACTIVITYDPAUSPICIOUSTIME = 9;

  private static final int LAYOUT_ACTIVITYEVNEVIKFORM = 10;

  private static final int LAYOUT_ACTIVITYFAILURE = 11;

  private static final int LAYOUT_ACTIVITYFORGOTPASSNEW = 12;

  private static final int LAYOUT_ACTIVITYFREESERVICESITEM = 13;

  private static final int LAYOUT_ACTIVITYKUNDALI = 14;

  private static final int LAYOUT_ACTIVITYLIFEREPORT = 15;

  private static final int LAYOUT_ACTIVITYLIFEREPORTVALMEDOR = 16;

  /**
   * LOGINNEW2 is 17 and LOGINNEW is 18, the reverse of what the names might suggest; only
   * uniqueness matters, since the values are looked up and switched on but never ordered or
   * compared by size.
   */
  private static final int LAYOUT_ACTIVITYLOGINNEW2 = 17;

  private static final int LAYOUT_ACTIVITYLOGINNEW = 18;

  private static final int LAYOUT_ACTIVITYLOVECOMPATIBILITYREPORTVALMEDOR = 19;

  private static final int LAYOUT_ACTIVITYMANAGESUBSCRIPTION = 20;

  private static final int LAYOUT_ACTIVITYMYDEALS = 21;

  private static final int LAYOUT_ACTIVITYMYREPORTS = 22;

  private static final int LAYOUT_ACTIVITYMYSESSIONS = 23;

  private static final int LAYOUT_ACTIVITYNEWLOGIN = 24;

  private static final int LAYOUT_ACTIVITYNEWTUTORIAL = 25;

  private static final int LAYOUT_ACTIVITYOTP = 26;

  private static final int LAYOUT_ACTIVITYPERSONALIZEDPRED = 27;

  /**
   * The digit in the name is part of the layout name activity_plan1, so this constant and its tag
   * keep it as written.
   */
  private static final int LAYOUT_ACTIVITYPLAN1 = 28;

  private static final int LAYOUT_ACTIVITYPLANTIMELINE = 29;

  private static final int LAYOUT_ACTIVITYPLANTIMELINEVALMEDOR = 30;

  private static final int LAYOUT_ACTIVITYPREDICTIONSTIMELINE = 31;

  private static final int LAYOUT_ACTIVITYPRIDICTIONDESCRIPTION = 32;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAILS = 33;

  private static final int LAYOUT_ACTIVITYPROFILENEW = 34;

  private static final int LAYOUT_ACTIVITYPSYAUDIOCALL = 35;

  private static final int LAYOUT_ACTIVITYPSYLIST = 36;

  private static final int LAYOUT_ACTIVITYPSYVIDEOCALL = 37;

  private static final int LAYOUT_ACTIVITYPUJAFORM = 38;

  private static final int LAYOUT_ACTIVITYREVIEWPREVIEW = 39;

  private static final int LAYOUT_ACTIVITYSELECTLANGUAGE = 40;

  private static final int LAYOUT_ACTIVITYSENDMSG = 41;

  private static final int LAYOUT_ACTIVITYSETTINGS = 42;

  private static final int LAYOUT_ACTIVITYSIGNUP = 43;

  private static final int LAYOUT_ACTIVITYSUBMANAGE = 44;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTIONINFO = 45;

  private static final int LAYOUT_ACTIVITYTAROTRESULT = 46;

  private static final int LAYOUT_ACTIVITYTHANKYOU = 47;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 48;

  private static final int LAYOUT_ACTIVITYWIZARDLAUNCH = 49;

  private static final int LAYOUT_ACTIVITYYESNORESULT = 50;

  /**
   * From 51 on the constants belong to layouts whose names do not begin with activity_; nothing in
   * the code treats the two groups differently, and the same one-positive-unique-value rule holds.
   */
  private static final int LAYOUT_CHATREQUESTDIALOG = 51;

  private static final int LAYOUT_CHECKOUTALLPAYMENTS = 52;

  private static final int LAYOUT_CHECKOUTCCAVENUEFORWEBVIEW = 53;

  private static final int LAYOUT_CHECKOUTCCAVENUENEW = 54;

  private static final int LAYOUT_CHECKOUTGOOGLE = 55;

  private static final int LAYOUT_CHECKOUTREPORTPAYMENTS = 56;

  private static final int LAYOUT_CHECKOUTSTRIPENEW = 57;

  /**
   * common_toolbar (58) and toolbar (107) are two distinct layouts with distinct binding classes,
   * CommonToolbarBindingImpl and ToolbarBindingImpl, so one cannot stand in for the other.
   */
  private static final int LAYOUT_COMMONTOOLBAR = 58;

  private static final int LAYOUT_CONTENTADFREE = 59;

  private static final int LAYOUT_DASHBOARDFRAG = 60;

  private static final int LAYOUT_DIALOGBONUSAMOUNTCREDIT = 61;

  private static final int LAYOUT_DIALOGCOUNTRYCODEPICKER = 62;

  private static final int LAYOUT_DIALOGDAILYPREDICTION = 63;

  private static final int LAYOUT_DIALOGDELETEUSER = 64;

  private static final int LAYOUT_DIALOGEXTENDLIVESESSIONCALL = 65;

  private static final int LAYOUT_DIALOGFREECHATINFO = 66;

  private static final int LAYOUT_DIALOGHIRE = 67;

  private static final int LAYOUT_DIALOGITEMMESSAGE = 68;

  private static final int LAYOUT_DIALOGUPDATEAPP = 69;

  private static final int LAYOUT_FRAGTRANSACTIONS = 70;

  private static final int LAYOUT_FRAGMENTALLREPORT = 71;

  private static final int LAYOUT_FRAGMENTASTROREMEDYFRAG = 72;

  private static final int LAYOUT_FRAGMENTCALLSESSION = 73;

  private static final int LAYOUT_FRAGMENTPURCHASE = 74;

  private static final int LAYOUT_FRAGMENTRAHUKAAL = 75;

  private static final int LAYOUT_FRAGMENTSHUBHAHORA = 76;

  private static final int LAYOUT_FRAGMENTSUNRISECHART = 77;

  private static final int LAYOUT_FRAGMENTTODAYPLANETARYPOSITION = 78;

  private static final int LAYOUT_GARLANIXOFFERDIALOG = 79;

  private static final int LAYOUT_IMAGEVIEWER = 80;

  private static final int LAYOUT_ITEMDEALSLAYOUT = 81;

  private static final int LAYOUT_ITEMEMAILPREFERENCE = 82;

  private static final int LAYOUT_ITEMHOMECHATRECYCLER = 83;

  private static final int LAYOUT_ITEMSAVECARDLIST = 84;

  private static final int LAYOUT_ITEMTESTIMONIALSLAYOUT = 85;

  private static final int LAYOUT_LAYOUTADFREEPRICEITEM = 86;

  private static final int LAYOUT_LAYOUTCARDBOTTOMSHEET = 87;

  private static final int LAYOUT_LAYOUTCHATSTRIPEPAYMENT = 88;

  private static final int LAYOUT_LAYOUTDASHBOARDLISTITEM = 89;

  private static final int LAYOUT_LAYOUTLANGUAGEITEM = 90;

  private static final int LAYOUT_LAYOUTOTHERSIGNINOPTIONS = 91;

  private static final int LAYOUT_LISTITEMSTAROT = 92;

  private static final int LAYOUT_LOWBALANCEDIALOG = 93;

  private static final int LAYOUT_LOWBALANCEOFFERITEM = 94;

  private static final int LAYOUT_MANUALUPDATEDIALOG = 95;

  private static final int LAYOUT_NATIVEADWITHWHITEBG = 96;

  private static final int LAYOUT_NEWTESTIMONIALLAYOUT = 97;

  private static final int LAYOUT_NORECORDSLAYOUT = 98;

  private static final int LAYOUT_OFFERITEM = 99;

  private static final int LAYOUT_PRIVERARATINGDIALOG = 100;

  private static final int LAYOUT_PROGRESSLOADING = 101;

  private static final int LAYOUT_REFERRALBONUSEARNEDDIALOG = 102;

  private static final int LAYOUT_REFERRALCODEDIALOG = 103;

  private static final int LAYOUT_SELECTPAYMENTLAY = 104;

  private static final int LAYOUT_SIGNUPFRAGMENT = 105;

  private static final int LAYOUT_SIMILIARASTROLOGERSITEM = 106;

  /**
   * Second toolbar constant; see 58 for common_toolbar, which is a different layout with its own
   * tag.
   */
  private static final int LAYOUT_TOOLBAR = 107;

  private static final int LAYOUT_USERTESTIMONIALDIALOG = 108;

  /**
   * Constants 109 and 110 are named after the layouts activity_chat_in_take_from_guruji and
   * activity_chat_intake_new, while the classes their cases construct are
   * ActivityEvneVikFromGurujiBindingImpl and ActivityEvneVikNewBindingImpl; when tracing them,
   * search by layout name rather than by class name.
   */
  private static final int LAYOUT_ACTIVITYCHATINTAKEFROMGURUJI = 109;

  private static final int LAYOUT_ACTIVITYCHATINTAKENEW = 110;

  private static final int LAYOUT_FRAGMENTGOWRIPANCHANGAM = 111;

  private static final int LAYOUT_FRAGMENTCHOGHADIYA = 112;

  /**
   * 113 and 114 belong to layouts whose binding classes are imported from a package outside
   * com.valmedor.databinding; their R.layout ids are still read from the same R class as every
   * other entry.
   */
  private static final int LAYOUT_LEAVEAQUEUE = 113;

  private static final int LAYOUT_CALLREQUESTACCEPTDAILOG = 114;

  /**
   * 115 is the highest value and equals the number of layouts, which is the figure both tables are
   * created with as their initial capacity.
   */
  private static final int LAYOUT_ACTIVITYCCAVENUEWEBVIEW = 115;

  /**
   * Translates an R.layout id into the local constant above. SparseIntArray keeps its int keys
   * sorted and finds them by binary search, so a lookup costs O(log n) and needs no boxing; get on
   * an absent key returns 0, which getDataBinder reads as a layout this mapper does not handle.
   * The 115 is only an initial capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(115);

  static {
    // The field is declared above this block, so Java's textual order of static initializers
    // assigns it before these puts run. Each put stores one R.layout id as key with its local
    // constant as value; for example the id of activity_account_create is stored with value 1, so
    // a later get with that id selects LAYOUT_ACTIVITYACCOUNTCREATE.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_account_create, LAYOUT_ACTIVITYACCOUNTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_astro_talk_report, LAYOUT_ACTIVITYASTROTALKREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_astro_unlimited, LAYOUT_ACTIVITYASTROUNLIMITED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_blog_detail, LAYOUT_ACTIVITYBLOGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_blog_list, LAYOUT_ACTIVITYBLOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_checkout, LAYOUT_ACTIVITYCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_dashboard_new, LAYOUT_ACTIVITYDASHBOARDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_dpauspicious_time, LAYOUT_ACTIVITYDPAUSPICIOUSTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_evnevik_form, LAYOUT_ACTIVITYEVNEVIKFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_failure, LAYOUT_ACTIVITYFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_forgot_pass_new, LAYOUT_ACTIVITYFORGOTPASSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_free_services_item, LAYOUT_ACTIVITYFREESERVICESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_kundali, LAYOUT_ACTIVITYKUNDALI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_life_report, LAYOUT_ACTIVITYLIFEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_life_report_valme_dor, LAYOUT_ACTIVITYLIFEREPORTVALMEDOR);
    // activity_login_new2 goes in with 17 and activity_login_new on the next line with 18; the two
    // R ids are different keys, so neither put replaces the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_login_new2, LAYOUT_ACTIVITYLOGINNEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_login_new, LAYOUT_ACTIVITYLOGINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_love_compatibility_report_valme_dor, LAYOUT_ACTIVITYLOVECOMPATIBILITYREPORTVALMEDOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_manage_subscription, LAYOUT_ACTIVITYMANAGESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_my_deals, LAYOUT_ACTIVITYMYDEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_my_reports, LAYOUT_ACTIVITYMYREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_my_sessions, LAYOUT_ACTIVITYMYSESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_new_login, LAYOUT_ACTIVITYNEWLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_new_tutorial, LAYOUT_ACTIVITYNEWTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_personalized_pred, LAYOUT_ACTIVITYPERSONALIZEDPRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_plan1, LAYOUT_ACTIVITYPLAN1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_plan_timeline, LAYOUT_ACTIVITYPLANTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_plan_timeline_valme_dor, LAYOUT_ACTIVITYPLANTIMELINEVALMEDOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_predictions_timeline, LAYOUT_ACTIVITYPREDICTIONSTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_pridiction_description, LAYOUT_ACTIVITYPRIDICTIONDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_product_details, LAYOUT_ACTIVITYPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_profile_new, LAYOUT_ACTIVITYPROFILENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_psy_audio_call, LAYOUT_ACTIVITYPSYAUDIOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_psy_list, LAYOUT_ACTIVITYPSYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_psy_video_call, LAYOUT_ACTIVITYPSYVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_puja_form, LAYOUT_ACTIVITYPUJAFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_review_preview, LAYOUT_ACTIVITYREVIEWPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_select_language, LAYOUT_ACTIVITYSELECTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_send_msg, LAYOUT_ACTIVITYSENDMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_sub_manage, LAYOUT_ACTIVITYSUBMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_subscription_info, LAYOUT_ACTIVITYSUBSCRIPTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_tarot_result, LAYOUT_ACTIVITYTAROTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_thank_you, LAYOUT_ACTIVITYTHANKYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_wizard_launch, LAYOUT_ACTIVITYWIZARDLAUNCH);
    // Last entry whose layout name begins with activity_ in this run; the entries that follow
    // cover dialogs, checkout screens, fragments and list items, all through the same kind of put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_yes_no_result, LAYOUT_ACTIVITYYESNORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.chat_request_dialog, LAYOUT_CHATREQUESTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.checkout_all_payments, LAYOUT_CHECKOUTALLPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.checkout_ccavenue_for_webview, LAYOUT_CHECKOUTCCAVENUEFORWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.checkout_ccavenue_new, LAYOUT_CHECKOUTCCAVENUENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.checkout_google, LAYOUT_CHECKOUTGOOGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.checkout_report_payments, LAYOUT_CHECKOUTREPORTPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.checkout_stripe_new, LAYOUT_CHECKOUTSTRIPENEW);
    // common_toolbar maps to 58 here and toolbar maps to 107 further down; both keys must stay
    // present for both binding classes to be reachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.common_toolbar, LAYOUT_COMMONTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.content_adfree, LAYOUT_CONTENTADFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.dashboard_frag, LAYOUT_DASHBOARDFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.dialog_bonus_amount_credit, LAYOUT_DIALOGBONUSAMOUNTCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.dialog_country_code_picker, LAYOUT_DIALOGCOUNTRYCODEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.dialog_daily_prediction, LAYOUT_DIALOGDAILYPREDICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.dialog_delete_user, LAYOUT_DIALOGDELETEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.dialog_extend_live_session_call, LAYOUT_DIALOGEXTENDLIVESESSIONCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.dialog_free_chat_info, LAYOUT_DIALOGFREECHATINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.dialog_hire, LAYOUT_DIALOGHIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.dialog_item_message, LAYOUT_DIALOGITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.dialog_update_app, LAYOUT_DIALOGUPDATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.frag_transactions, LAYOUT_FRAGTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_all_report, LAYOUT_FRAGMENTALLREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_astro_remedy_frag, LAYOUT_FRAGMENTASTROREMEDYFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_call_session, LAYOUT_FRAGMENTCALLSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_purchase, LAYOUT_FRAGMENTPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_rahu_kaal, LAYOUT_FRAGMENTRAHUKAAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_shubha_hora, LAYOUT_FRAGMENTSHUBHAHORA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_sunrise_chart, LAYOUT_FRAGMENTSUNRISECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_today_planetary_position, LAYOUT_FRAGMENTTODAYPLANETARYPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.garla_nix_offer_dialog, LAYOUT_GARLANIXOFFERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.imageviewer, LAYOUT_IMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.item_deals_layout, LAYOUT_ITEMDEALSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.item_email_preference, LAYOUT_ITEMEMAILPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.item_home_chat_recycler, LAYOUT_ITEMHOMECHATRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.item_save_card_list, LAYOUT_ITEMSAVECARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.item_testimonials_layout, LAYOUT_ITEMTESTIMONIALSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.layout_ad_free_price_item, LAYOUT_LAYOUTADFREEPRICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.layout_card_bottom_sheet, LAYOUT_LAYOUTCARDBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.layout_chat_stripe_payment, LAYOUT_LAYOUTCHATSTRIPEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.layout_dashboard_list_item, LAYOUT_LAYOUTDASHBOARDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.layout_language_item, LAYOUT_LAYOUTLANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.layout_other_sign_in_options, LAYOUT_LAYOUTOTHERSIGNINOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.list_items_tarot, LAYOUT_LISTITEMSTAROT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.low_balance_dialog, LAYOUT_LOWBALANCEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.low_balance_offer_item, LAYOUT_LOWBALANCEOFFERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.manual_update_dialog, LAYOUT_MANUALUPDATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.native_ad_with_white_bg, LAYOUT_NATIVEADWITHWHITEBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.new_testimonial_layout, LAYOUT_NEWTESTIMONIALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.no_records_layout, LAYOUT_NORECORDSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.offer_item, LAYOUT_OFFERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.prive_ra_rating_dialog, LAYOUT_PRIVERARATINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.progress_loading, LAYOUT_PROGRESSLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.referral_bonus_earned_dialog, LAYOUT_REFERRALBONUSEARNEDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.referral_code_dialog, LAYOUT_REFERRALCODEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.select_payment_lay, LAYOUT_SELECTPAYMENTLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.signup_fragment, LAYOUT_SIGNUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.similiar_astrologers_item, LAYOUT_SIMILIARASTROLOGERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.user_testimonial_dialog, LAYOUT_USERTESTIMONIALDIALOG);
    // Key is R.layout.activity_chat_in_take_from_guruji and value is constant 109; the layout
    // name, the constant name and the tag string all agree, and only the binding class chosen in
    // the switch carries a different name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_chat_in_take_from_guruji, LAYOUT_ACTIVITYCHATINTAKEFROMGURUJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_chat_intake_new, LAYOUT_ACTIVITYCHATINTAKENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_gowri_panchangam, LAYOUT_FRAGMENTGOWRIPANCHANGAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_choghadiya, LAYOUT_FRAGMENTCHOGHADIYA);
    // These two ids come from the app's R class like the others, even though the classes built for
    // them are imported from another package, so the same table and the same switch serve them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.leave_a_queue, LAYOUT_LEAVEAQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.call_request_accept_dailog, LAYOUT_CALLREQUESTACCEPTDAILOG);
    // Last of the 115 puts. A layout left out of this block makes get return 0, and getDataBinder
    // then returns null for it even if a constant and a case exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valmedor.tarot.card.reading.numerology.R.layout.activity_ccavenue_web_view, LAYOUT_ACTIVITYCCAVENUEWEBVIEW);
  }

  /**
   * Builds the binding for a single inflated root view. The layout id first selects a local
   * constant; with none, the method returns null to report that it has no binding for that layout.
   * Otherwise the view's tag decides: it must be non-null and exactly equal the layout's expected
   * tag, else an exception is thrown, and on a match a new BindingImpl is constructed for
   * component and view on every call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: passing R.layout.activity_otp returns 26 here, which picks the
    // LAYOUT_ACTIVITYOTP case below; passing the id of a layout not in the table returns 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Real constants run from 1 to 115, so only a positive value is treated as recognised; 0 skips
    // straight to the final return null, and no tag check is made for layouts this mapper does not
    // know.
    if (localizedLayoutId > 0) {
      // The root view's tag holds the layout's tag string, such as "layout/activity_otp_0", and it
      // is the only thing checked against the layout id before a binding is built. view must not
      // be null, since getTag is called on it directly and a null view would throw
      // NullPointerException.
      final Object tag = view.getTag();
      // A recognised layout id with an untagged view is treated as an error: a RuntimeException is
      // thrown instead of returning null, so the caller cannot mistake it for an unknown layout.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with "layout/<layout name>_0" through
      // String.equals, so a tag that is not a String or differs in any character fails; on a match
      // construct the binding, otherwise throw IllegalArgumentException naming the layout and the
      // tag received. No case falls through, as each path either returns or throws.
      switch (localizedLayoutId) {
        // Case 1: for a view inflated from activity_account_create the tag is
        // "layout/activity_account_create_0" and an ActivityAccountCreateBindingImpl is returned;
        // any other tag, such as one belonging to a different layout, reaches the throw below.
        case LAYOUT_ACTIVITYACCOUNTCREATE: {
          if ("layout/activity_account_create_0".equals(tag)) {
            return new ActivityAccountCreateBindingImpl(component, view);
          }
          // The received tag is appended to the message; because all tags share the
          // "layout/<name>_0" shape, a view passed with the wrong layout id shows its real layout
          // here.
          throw new IllegalArgumentException("The tag for activity_account_create is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYASTROTALKREPORT: {
          if ("layout/activity_astro_talk_report_0".equals(tag)) {
            return new ActivityAstroTalkReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_astro_talk_report is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYASTROUNLIMITED: {
          if ("layout/activity_astro_unlimited_0".equals(tag)) {
            return new ActivityAstroUnlimitedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_astro_unlimited is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYBLOGDETAIL: {
          if ("layout/activity_blog_detail_0".equals(tag)) {
            return new ActivityBlogDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blog_detail is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYBLOGLIST: {
          if ("layout/activity_blog_list_0".equals(tag)) {
            return new ActivityBlogListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blog_list is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCHECKOUT: {
          if ("layout/activity_checkout_0".equals(tag)) {
            return new ActivityCheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
        }
        // Case 7 accepts only "layout/activity_dashboard_0"; the tag of activity_dashboard_new is
        // longer and fails equals, so it is rejected here rather than matched by prefix.
        case LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        // Case 8 requires "layout/activity_dashboard_new_0"; the tag "layout/activity_dashboard_0"
        // of case 7 does not equal it, so a view from the older dashboard layout passed with this
        // id ends in IllegalArgumentException instead of the wrong binding.
        case LAYOUT_ACTIVITYDASHBOARDNEW: {
          if ("layout/activity_dashboard_new_0".equals(tag)) {
            return new ActivityDashboardNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard_new is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYDPAUSPICIOUSTIME: {
          if ("layout/activity_dpauspicious_time_0".equals(tag)) {
            return new ActivityDpauspiciousTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dpauspicious_time is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYEVNEVIKFORM: {
          if ("layout/activity_evnevik_form_0".equals(tag)) {
            return new ActivityEvnevikFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evnevik_form is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYFAILURE: {
          if ("layout/activity_failure_0".equals(tag)) {
            return new ActivityFailureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_failure is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYFORGOTPASSNEW: {
          if ("layout/activity_forgot_pass_new_0".equals(tag)) {
            return new ActivityForgotPassNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_pass_new is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYFREESERVICESITEM: {
          if ("layout/activity_free_services_item_0".equals(tag)) {
            return new ActivityFreeServicesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_services_item is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYKUNDALI: {
          if ("layout/activity_kundali_0".equals(tag)) {
            return new ActivityKundaliBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kundali is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYLIFEREPORT: {
          if ("layout/activity_life_report_0".equals(tag)) {
            return new ActivityLifeReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_life_report is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYLIFEREPORTVALMEDOR: {
          if ("layout/activity_life_report_valme_dor_0".equals(tag)) {
            return new ActivityLifeReportValmeDorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_life_report_valme_dor is invalid. Received: " + tag);
        }
        // Case 17 expects "layout/activity_login_new2_0"; a view tagged
        // "layout/activity_login_new_0" fails this exact comparison and throws, so the two login
        // layouts never share a binding class.
        case LAYOUT_ACTIVITYLOGINNEW2: {
          if ("layout/activity_login_new2_0".equals(tag)) {
            return new ActivityLoginNew2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_new2 is invalid. Received: " + tag);
        }
        // Case 18 is the shorter login name; its tag "layout/activity_login_new_0" is not a
        // substring match target, only an exact one, so the tag of case 17 is rejected here.
        case LAYOUT_ACTIVITYLOGINNEW: {
          if ("layout/activity_login_new_0".equals(tag)) {
            return new ActivityLoginNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_new is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYLOVECOMPATIBILITYREPORTVALMEDOR: {
          if ("layout/activity_love_compatibility_report_valme_dor_0".equals(tag)) {
            return new ActivityLoveCompatibilityReportValmeDorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_love_compatibility_report_valme_dor is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYMANAGESUBSCRIPTION: {
          if ("layout/activity_manage_subscription_0".equals(tag)) {
            return new ActivityManageSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_subscription is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYMYDEALS: {
          if ("layout/activity_my_deals_0".equals(tag)) {
            return new ActivityMyDealsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_deals is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYMYREPORTS: {
          if ("layout/activity_my_reports_0".equals(tag)) {
            return new ActivityMyReportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_reports is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYMYSESSIONS: {
          if ("layout/activity_my_sessions_0".equals(tag)) {
            return new ActivityMySessionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_sessions is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYNEWLOGIN: {
          if ("layout/activity_new_login_0".equals(tag)) {
            return new ActivityNewLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_login is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYNEWTUTORIAL: {
          if ("layout/activity_new_tutorial_0".equals(tag)) {
            return new ActivityNewTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_tutorial is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYOTP: {
          if ("layout/activity_otp_0".equals(tag)) {
            return new ActivityOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPERSONALIZEDPRED: {
          if ("layout/activity_personalized_pred_0".equals(tag)) {
            return new ActivityPersonalizedPredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personalized_pred is invalid. Received: " + tag);
        }
        // The digit belongs to the layout name, so the tag is "layout/activity_plan1_0": the
        // trailing _0 follows the name and does not replace the 1.
        case LAYOUT_ACTIVITYPLAN1: {
          if ("layout/activity_plan1_0".equals(tag)) {
            return new ActivityPlan1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_plan1 is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPLANTIMELINE: {
          if ("layout/activity_plan_timeline_0".equals(tag)) {
            return new ActivityPlanTimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_plan_timeline is invalid. Received: " + tag);
        }
        // Case 30 and case 29 differ only by the _valme_dor suffix in the layout name; each checks
        // its own full tag, so neither accepts the other's view.
        case LAYOUT_ACTIVITYPLANTIMELINEVALMEDOR: {
          if ("layout/activity_plan_timeline_valme_dor_0".equals(tag)) {
            return new ActivityPlanTimelineValmeDorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_plan_timeline_valme_dor is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPREDICTIONSTIMELINE: {
          if ("layout/activity_predictions_timeline_0".equals(tag)) {
            return new ActivityPredictionsTimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_predictions_timeline is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPRIDICTIONDESCRIPTION: {
          if ("layout/activity_pridiction_description_0".equals(tag)) {
            return new ActivityPridictionDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pridiction_description is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPRODUCTDETAILS: {
          if ("layout/activity_product_details_0".equals(tag)) {
            return new ActivityProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_details is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPROFILENEW: {
          if ("layout/activity_profile_new_0".equals(tag)) {
            return new ActivityProfileNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_new is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPSYAUDIOCALL: {
          if ("layout/activity_psy_audio_call_0".equals(tag)) {
            return new ActivityPsyAudioCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_psy_audio_call is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPSYLIST: {
          if ("layout/activity_psy_list_0".equals(tag)) {
            return new ActivityPsyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_psy_list is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPSYVIDEOCALL: {
          if ("layout/activity_psy_video_call_0".equals(tag)) {
            return new ActivityPsyVideoCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_psy_video_call is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPUJAFORM: {
          if ("layout/activity_puja_form_0".equals(tag)) {
            return new ActivityPujaFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_puja_form is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYREVIEWPREVIEW: {
          if ("layout/activity_review_preview_0".equals(tag)) {
            return new ActivityReviewPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_preview is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSELECTLANGUAGE: {
          if ("layout/activity_select_language_0".equals(tag)) {
            return new ActivitySelectLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_language is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSENDMSG: {
          if ("layout/activity_send_msg_0".equals(tag)) {
            return new ActivitySendMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_msg is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSUBMANAGE: {
          if ("layout/activity_sub_manage_0".equals(tag)) {
            return new ActivitySubManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_manage is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSUBSCRIPTIONINFO: {
          if ("layout/activity_subscription_info_0".equals(tag)) {
            return new ActivitySubscriptionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription_info is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTAROTRESULT: {
          if ("layout/activity_tarot_result_0".equals(tag)) {
            return new ActivityTarotResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tarot_result is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTHANKYOU: {
          if ("layout/activity_thank_you_0".equals(tag)) {
            return new ActivityThankYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_thank_you is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTUTORIAL: {
          if ("layout/activity_tutorial_0".equals(tag)) {
            return new ActivityTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYWIZARDLAUNCH: {
          if ("layout/activity_wizard_launch_0".equals(tag)) {
            return new ActivityWizardLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wizard_launch is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYYESNORESULT: {
          if ("layout/activity_yes_no_result_0".equals(tag)) {
            return new ActivityYesNoResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_yes_no_result is invalid. Received: " + tag);
        }
        // First case for a layout whose name does not begin with activity_; the tag check and
        // construction work the same way, with the text after "layout/" being the layout name
        // chat_request_dialog.
        case LAYOUT_CHATREQUESTDIALOG: {
          if ("layout/chat_request_dialog_0".equals(tag)) {
            return new ChatRequestDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_request_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_CHECKOUTALLPAYMENTS: {
          if ("layout/checkout_all_payments_0".equals(tag)) {
            return new CheckoutAllPaymentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_all_payments is invalid. Received: " + tag);
        }
        case LAYOUT_CHECKOUTCCAVENUEFORWEBVIEW: {
          if ("layout/checkout_ccavenue_for_webview_0".equals(tag)) {
            return new CheckoutCcavenueForWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_ccavenue_for_webview is invalid. Received: " + tag);
        }
        case LAYOUT_CHECKOUTCCAVENUENEW: {
          if ("layout/checkout_ccavenue_new_0".equals(tag)) {
            return new CheckoutCcavenueNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_ccavenue_new is invalid. Received: " + tag);
        }
        case LAYOUT_CHECKOUTGOOGLE: {
          if ("layout/checkout_google_0".equals(tag)) {
            return new CheckoutGoogleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_google is invalid. Received: " + tag);
        }
        case LAYOUT_CHECKOUTREPORTPAYMENTS: {
          if ("layout/checkout_report_payments_0".equals(tag)) {
            return new CheckoutReportPaymentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_report_payments is invalid. Received: " + tag);
        }
        case LAYOUT_CHECKOUTSTRIPENEW: {
          if ("layout/checkout_stripe_new_0".equals(tag)) {
            return new CheckoutStripeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_stripe_new is invalid. Received: " + tag);
        }
        // Case 58 requires "layout/common_toolbar_0"; a view tagged "layout/toolbar_0" fails
        // equals here even though it ends in the same text.
        case LAYOUT_COMMONTOOLBAR: {
          if ("layout/common_toolbar_0".equals(tag)) {
            return new CommonToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
        }
        case LAYOUT_CONTENTADFREE: {
          if ("layout/content_adfree_0".equals(tag)) {
            return new ContentAdfreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_adfree is invalid. Received: " + tag);
        }
        case LAYOUT_DASHBOARDFRAG: {
          if ("layout/dashboard_frag_0".equals(tag)) {
            return new DashboardFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_frag is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGBONUSAMOUNTCREDIT: {
          if ("layout/dialog_bonus_amount_credit_0".equals(tag)) {
            return new DialogBonusAmountCreditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bonus_amount_credit is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGCOUNTRYCODEPICKER: {
          if ("layout/dialog_country_code_picker_0".equals(tag)) {
            return new DialogCountryCodePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_country_code_picker is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGDAILYPREDICTION: {
          if ("layout/dialog_daily_prediction_0".equals(tag)) {
            return new DialogDailyPredictionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_daily_prediction is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGDELETEUSER: {
          if ("layout/dialog_delete_user_0".equals(tag)) {
            return new DialogDeleteUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_user is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGEXTENDLIVESESSIONCALL: {
          if ("layout/dialog_extend_live_session_call_0".equals(tag)) {
            return new DialogExtendLiveSessionCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_extend_live_session_call is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGFREECHATINFO: {
          if ("layout/dialog_free_chat_info_0".equals(tag)) {
            return new DialogFreeChatInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_free_chat_info is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGHIRE: {
          if ("layout/dialog_hire_0".equals(tag)) {
            return new DialogHireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hire is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGITEMMESSAGE: {
          if ("layout/dialog_item_message_0".equals(tag)) {
            return new DialogItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_item_message is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGUPDATEAPP: {
          if ("layout/dialog_update_app_0".equals(tag)) {
            return new DialogUpdateAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_app is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGTRANSACTIONS: {
          if ("layout/frag_transactions_0".equals(tag)) {
            return new FragTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_transactions is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTALLREPORT: {
          if ("layout/fragment_all_report_0".equals(tag)) {
            return new FragmentAllReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_report is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTASTROREMEDYFRAG: {
          if ("layout/fragment_astro_remedy_frag_0".equals(tag)) {
            return new FragmentAstroRemedyFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_astro_remedy_frag is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCALLSESSION: {
          if ("layout/fragment_call_session_0".equals(tag)) {
            return new FragmentCallSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_session is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPURCHASE: {
          if ("layout/fragment_purchase_0".equals(tag)) {
            return new FragmentPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTRAHUKAAL: {
          if ("layout/fragment_rahu_kaal_0".equals(tag)) {
            return new FragmentRahuKaalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rahu_kaal is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSHUBHAHORA: {
          if ("layout/fragment_shubha_hora_0".equals(tag)) {
            return new FragmentShubhaHoraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shubha_hora is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSUNRISECHART: {
          if ("layout/fragment_sunrise_chart_0".equals(tag)) {
            return new FragmentSunriseChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sunrise_chart is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTTODAYPLANETARYPOSITION: {
          if ("layout/fragment_today_planetary_position_0".equals(tag)) {
            return new FragmentTodayPlanetaryPositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_today_planetary_position is invalid. Received: " + tag);
        }
        case LAYOUT_GARLANIXOFFERDIALOG: {
          if ("layout/garla_nix_offer_dialog_0".equals(tag)) {
            return new GarlaNixOfferDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for garla_nix_offer_dialog is invalid. Received: " + tag);
        }
        // A layout name without underscores still follows the same tag shape, here
        // "layout/imageviewer_0".
        case LAYOUT_IMAGEVIEWER: {
          if ("layout/imageviewer_0".equals(tag)) {
            return new ImageviewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for imageviewer is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMDEALSLAYOUT: {
          if ("layout/item_deals_layout_0".equals(tag)) {
            return new ItemDealsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_deals_layout is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMEMAILPREFERENCE: {
          if ("layout/item_email_preference_0".equals(tag)) {
            return new ItemEmailPreferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_email_preference is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMHOMECHATRECYCLER: {
          if ("layout/item_home_chat_recycler_0".equals(tag)) {
            return new ItemHomeChatRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_chat_recycler is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSAVECARDLIST: {
          if ("layout/item_save_card_list_0".equals(tag)) {
            return new ItemSaveCardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_save_card_list is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMTESTIMONIALSLAYOUT: {
          if ("layout/item_testimonials_layout_0".equals(tag)) {
            return new ItemTestimonialsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_testimonials_layout is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTADFREEPRICEITEM: {
          if ("layout/layout_ad_free_price_item_0".equals(tag)) {
            return new LayoutAdFreePriceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ad_free_price_item is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTCARDBOTTOMSHEET: {
          if ("layout/layout_card_bottom_sheet_0".equals(tag)) {
            return new LayoutCardBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_bottom_sheet is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTCHATSTRIPEPAYMENT: {
          if ("layout/layout_chat_stripe_payment_0".equals(tag)) {
            return new LayoutChatStripePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_stripe_payment is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTDASHBOARDLISTITEM: {
          if ("layout/layout_dashboard_list_item_0".equals(tag)) {
            return new LayoutDashboardListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dashboard_list_item is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTLANGUAGEITEM: {
          if ("layout/layout_language_item_0".equals(tag)) {
            return new LayoutLanguageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_language_item is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTOTHERSIGNINOPTIONS: {
          if ("layout/layout_other_sign_in_options_0".equals(tag)) {
            return new LayoutOtherSignInOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_other_sign_in_options is invalid. Received: " + tag);
        }
        case LAYOUT_LISTITEMSTAROT: {
          if ("layout/list_items_tarot_0".equals(tag)) {
            return new ListItemsTarotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_items_tarot is invalid. Received: " + tag);
        }
        case LAYOUT_LOWBALANCEDIALOG: {
          if ("layout/low_balance_dialog_0".equals(tag)) {
            return new LowBalanceDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for low_balance_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_LOWBALANCEOFFERITEM: {
          if ("layout/low_balance_offer_item_0".equals(tag)) {
            return new LowBalanceOfferItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for low_balance_offer_item is invalid. Received: " + tag);
        }
        case LAYOUT_MANUALUPDATEDIALOG: {
          if ("layout/manual_update_dialog_0".equals(tag)) {
            return new ManualUpdateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for manual_update_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_NATIVEADWITHWHITEBG: {
          if ("layout/native_ad_with_white_bg_0".equals(tag)) {
            return new NativeAdWithWhiteBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_ad_with_white_bg is invalid. Received: " + tag);
        }
        case LAYOUT_NEWTESTIMONIALLAYOUT: {
          if ("layout/new_testimonial_layout_0".equals(tag)) {
            return new NewTestimonialLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_testimonial_layout is invalid. Received: " + tag);
        }
        case LAYOUT_NORECORDSLAYOUT: {
          if ("layout/no_records_layout_0".equals(tag)) {
            return new NoRecordsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_records_layout is invalid. Received: " + tag);
        }
        case LAYOUT_OFFERITEM: {
          if ("layout/offer_item_0".equals(tag)) {
            return new OfferItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_item is invalid. Received: " + tag);
        }
        case LAYOUT_PRIVERARATINGDIALOG: {
          if ("layout/prive_ra_rating_dialog_0".equals(tag)) {
            return new PriveRaRatingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prive_ra_rating_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_PROGRESSLOADING: {
          if ("layout/progress_loading_0".equals(tag)) {
            return new ProgressLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_loading is invalid. Received: " + tag);
        }
        case LAYOUT_REFERRALBONUSEARNEDDIALOG: {
          if ("layout/referral_bonus_earned_dialog_0".equals(tag)) {
            return new ReferralBonusEarnedDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for referral_bonus_earned_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_REFERRALCODEDIALOG: {
          if ("layout/referral_code_dialog_0".equals(tag)) {
            return new ReferralCodeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for referral_code_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_SELECTPAYMENTLAY: {
          if ("layout/select_payment_lay_0".equals(tag)) {
            return new SelectPaymentLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_payment_lay is invalid. Received: " + tag);
        }
        case LAYOUT_SIGNUPFRAGMENT: {
          if ("layout/signup_fragment_0".equals(tag)) {
            return new SignupFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for signup_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_SIMILIARASTROLOGERSITEM: {
          if ("layout/similiar_astrologers_item_0".equals(tag)) {
            return new SimiliarAstrologersItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for similiar_astrologers_item is invalid. Received: " + tag);
        }
        // Case 107 requires exactly "layout/toolbar_0"; the tag "layout/common_toolbar_0" of case
        // 58 ends with the same characters but fails equals, so it throws here.
        case LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case LAYOUT_USERTESTIMONIALDIALOG: {
          if ("layout/user_testimonial_dialog_0".equals(tag)) {
            return new UserTestimonialDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_testimonial_dialog is invalid. Received: " + tag);
        }
        // Constant 109 and the tag both use the layout name activity_chat_in_take_from_guruji,
        // while the object constructed is an ActivityEvneVikFromGurujiBindingImpl; the tag text,
        // not the class name, decides whether this case succeeds.
        case LAYOUT_ACTIVITYCHATINTAKEFROMGURUJI: {
          if ("layout/activity_chat_in_take_from_guruji_0".equals(tag)) {
            return new ActivityEvneVikFromGurujiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_in_take_from_guruji is invalid. Received: " + tag);
        }
        // Constant 110 checks the tag "layout/activity_chat_intake_new_0" and constructs
        // ActivityEvneVikNewBindingImpl; as with case 109, the layout name and the class name
        // differ.
        case LAYOUT_ACTIVITYCHATINTAKENEW: {
          if ("layout/activity_chat_intake_new_0".equals(tag)) {
            return new ActivityEvneVikNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_intake_new is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTGOWRIPANCHANGAM: {
          if ("layout/fragment_gowri_panchangam_0".equals(tag)) {
            return new FragmentGowriPanchangamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gowri_panchangam is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCHOGHADIYA: {
          if ("layout/fragment_choghadiya_0".equals(tag)) {
            return new FragmentChoghadiyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choghadiya is invalid. Received: " + tag);
        }
        // LeaveAQueueBindingImpl and the class in the next case come from the separately imported
        // package, yet they are chosen and checked exactly like the bindings from
        // com.valmedor.databinding.
        case LAYOUT_LEAVEAQUEUE: {
          if ("layout/leave_a_queue_0".equals(tag)) {
            return new LeaveAQueueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leave_a_queue is invalid. Received: " + tag);
        }
        case LAYOUT_CALLREQUESTACCEPTDAILOG: {
          if ("layout/call_request_accept_dailog_0".equals(tag)) {
            return new CallRequestAcceptDailogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for call_request_accept_dailog is invalid. Received: " + tag);
        }
        // Last of the 115 cases; together the cases cover every value from 1 to 115, so every
        // value the lookup table can return is handled inside the switch.
        case LAYOUT_ACTIVITYCCAVENUEWEBVIEW: {
          if ("layout/activity_ccavenue_web_view_0".equals(tag)) {
            return new ActivityCcavenueWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ccavenue_web_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, since each recognised id either returns
    // a binding or throws inside the switch; for example an id of 0, or of a layout without data
    // binding, ends here with null.
    return null;
  }

  /**
   * Overload for a layout whose root is several sibling views. It returns null for a null or empty
   * array and for an unknown layout id; for a known id it requires the first view to carry a tag,
   * throwing RuntimeException if it has none, and then also returns null, as no branch here
   * constructs a binding from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup so that views[0] below never indexes into an empty array or
    // dereferences a null one.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same table and same 0-for-unknown rule as the single-view overload above.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining entries of views are never inspected.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both the unknown-id path and the tagged known-id path end here with null.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a root-view tag string into its R.layout id.
   * A null tag returns 0 without touching the map and a string not in the map also returns 0, so 0
   * is the single not-found answer; for example "layout/toolbar_0" yields R.layout.toolbar while
   * "layout/toolbar_1" yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null also keeps InnerLayoutIdLookup from being loaded when no real tag is
    // given.
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup.sKeys triggers that class's initialization, which fills
    // the map; HashMap.get returns null for a missing key, which is why the result is held as
    // Integer rather than int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null case becomes 0 before
    // conversion to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR property id back into its name, for example BR.activity into "activity". Unlike
   * getLayoutId it has no fallback value: an id that is not among the five registered ones makes
   * SparseArray.get return null, and that null is returned to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys here is what first loads InnerBrLookup, so the BR table is built only on the
    // first conversion and reused on every later one.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose static initializer builds the BR-id-to-name table. Placing the table in its
   * own nested class means the JVM initializes it only when convertBrIdToString first reads it,
   * not when DataBinderMapperImpl itself is loaded; class initialization completes before any
   * thread can read sKeys, and nothing writes to it afterwards.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 5 matches the five puts below for _all, activity, clickListener,
     * productDetail and result.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // BR._all is stored under the name "_all" like any other entry; each value is the exact
      // identifier text of its BR field, so a new BR property needs its own put with the same
      // spelling.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.activity, "activity");
      sKeys.put(BR.clickListener, "clickListener");
      sKeys.put(BR.productDetail, "productDetail");
      sKeys.put(BR.result, "result");
    }
  }

  /**
   * Holder class for the tag-to-layout-id map, loaded on the first getLayoutId call in the same
   * lazy way as InnerBrLookup. Its 115 keys are the same tag strings the switch in getDataBinder
   * compares against, so a layout added to one place must be added to the other with identical
   * text or the two directions of lookup will disagree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap is used because the keys are Strings; 115 is only an initial capacity, and the map
     * resizes on its own as entries are added, so the number of puts is not limited by it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(115);

    static {
      // Each key is "layout/" plus the layout name plus "_0" and each value is the R.layout id;
      // this entry makes getLayoutId("layout/activity_account_create_0") return
      // R.layout.activity_account_create, the same id that INTERNAL_LAYOUT_ID_LOOKUP maps to 1.
      sKeys.put("layout/activity_account_create_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_account_create);
      sKeys.put("layout/activity_astro_talk_report_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_astro_talk_report);
      sKeys.put("layout/activity_astro_unlimited_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_astro_unlimited);
      sKeys.put("layout/activity_blog_detail_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_blog_detail);
      sKeys.put("layout/activity_blog_list_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_blog_list);
      sKeys.put("layout/activity_checkout_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_checkout);
      sKeys.put("layout/activity_dashboard_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_dashboard);
      sKeys.put("layout/activity_dashboard_new_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_dashboard_new);
      sKeys.put("layout/activity_dpauspicious_time_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_dpauspicious_time);
      sKeys.put("layout/activity_evnevik_form_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_evnevik_form);
      sKeys.put("layout/activity_failure_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_failure);
      sKeys.put("layout/activity_forgot_pass_new_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_forgot_pass_new);
      sKeys.put("layout/activity_free_services_item_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_free_services_item);
      sKeys.put("layout/activity_kundali_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_kundali);
      sKeys.put("layout/activity_life_report_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_life_report);
      sKeys.put("layout/activity_life_report_valme_dor_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_life_report_valme_dor);
      // The two login tags differ only by the 2 before "_0"; as distinct String keys they map to
      // distinct R ids, and a tag with a typo in that digit returns 0 from getLayoutId.
      sKeys.put("layout/activity_login_new2_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_login_new2);
      sKeys.put("layout/activity_login_new_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_login_new);
      sKeys.put("layout/activity_love_compatibility_report_valme_dor_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_love_compatibility_report_valme_dor);
      sKeys.put("layout/activity_manage_subscription_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_manage_subscription);
      sKeys.put("layout/activity_my_deals_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_my_deals);
      sKeys.put("layout/activity_my_reports_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_my_reports);
      sKeys.put("layout/activity_my_sessions_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_my_sessions);
      sKeys.put("layout/activity_new_login_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_new_login);
      sKeys.put("layout/activity_new_tutorial_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_new_tutorial);
      sKeys.put("layout/activity_otp_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_otp);
      sKeys.put("layout/activity_personalized_pred_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_personalized_pred);
      sKeys.put("layout/activity_plan1_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_plan1);
      sKeys.put("layout/activity_plan_timeline_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_plan_timeline);
      sKeys.put("layout/activity_plan_timeline_valme_dor_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_plan_timeline_valme_dor);
      sKeys.put("layout/activity_predictions_timeline_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_predictions_timeline);
      sKeys.put("layout/activity_pridiction_description_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_pridiction_description);
      sKeys.put("layout/activity_product_details_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_product_details);
      sKeys.put("layout/activity_profile_new_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_profile_new);
      sKeys.put("layout/activity_psy_audio_call_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_psy_audio_call);
      sKeys.put("layout/activity_psy_list_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_psy_list);
      sKeys.put("layout/activity_psy_video_call_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_psy_video_call);
      sKeys.put("layout/activity_puja_form_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_puja_form);
      sKeys.put("layout/activity_review_preview_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_review_preview);
      sKeys.put("layout/activity_select_language_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_select_language);
      sKeys.put("layout/activity_send_msg_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_send_msg);
      sKeys.put("layout/activity_settings_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_settings);
      sKeys.put("layout/activity_sign_up_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_sign_up);
      sKeys.put("layout/activity_sub_manage_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_sub_manage);
      sKeys.put("layout/activity_subscription_info_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_subscription_info);
      sKeys.put("layout/activity_tarot_result_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_tarot_result);
      sKeys.put("layout/activity_thank_you_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_thank_you);
      sKeys.put("layout/activity_tutorial_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_tutorial);
      sKeys.put("layout/activity_wizard_launch_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_wizard_launch);
      sKeys.put("layout/activity_yes_no_result_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_yes_no_result);
      sKeys.put("layout/chat_request_dialog_0", com.valmedor.tarot.card.reading.numerology.R.layout.chat_request_dialog);
      sKeys.put("layout/checkout_all_payments_0", com.valmedor.tarot.card.reading.numerology.R.layout.checkout_all_payments);
      sKeys.put("layout/checkout_ccavenue_for_webview_0", com.valmedor.tarot.card.reading.numerology.R.layout.checkout_ccavenue_for_webview);
      sKeys.put("layout/checkout_ccavenue_new_0", com.valmedor.tarot.card.reading.numerology.R.layout.checkout_ccavenue_new);
      sKeys.put("layout/checkout_google_0", com.valmedor.tarot.card.reading.numerology.R.layout.checkout_google);
      sKeys.put("layout/checkout_report_payments_0", com.valmedor.tarot.card.reading.numerology.R.layout.checkout_report_payments);
      sKeys.put("layout/checkout_stripe_new_0", com.valmedor.tarot.card.reading.numerology.R.layout.checkout_stripe_new);
      // common_toolbar and, further down, toolbar are separate keys with separate R ids, matching
      // the separate cases 58 and 107 in getDataBinder.
      sKeys.put("layout/common_toolbar_0", com.valmedor.tarot.card.reading.numerology.R.layout.common_toolbar);
      sKeys.put("layout/content_adfree_0", com.valmedor.tarot.card.reading.numerology.R.layout.content_adfree);
      sKeys.put("layout/dashboard_frag_0", com.valmedor.tarot.card.reading.numerology.R.layout.dashboard_frag);
      sKeys.put("layout/dialog_bonus_amount_credit_0", com.valmedor.tarot.card.reading.numerology.R.layout.dialog_bonus_amount_credit);
      sKeys.put("layout/dialog_country_code_picker_0", com.valmedor.tarot.card.reading.numerology.R.layout.dialog_country_code_picker);
      sKeys.put("layout/dialog_daily_prediction_0", com.valmedor.tarot.card.reading.numerology.R.layout.dialog_daily_prediction);
      sKeys.put("layout/dialog_delete_user_0", com.valmedor.tarot.card.reading.numerology.R.layout.dialog_delete_user);
      sKeys.put("layout/dialog_extend_live_session_call_0", com.valmedor.tarot.card.reading.numerology.R.layout.dialog_extend_live_session_call);
      sKeys.put("layout/dialog_free_chat_info_0", com.valmedor.tarot.card.reading.numerology.R.layout.dialog_free_chat_info);
      sKeys.put("layout/dialog_hire_0", com.valmedor.tarot.card.reading.numerology.R.layout.dialog_hire);
      sKeys.put("layout/dialog_item_message_0", com.valmedor.tarot.card.reading.numerology.R.layout.dialog_item_message);
      sKeys.put("layout/dialog_update_app_0", com.valmedor.tarot.card.reading.numerology.R.layout.dialog_update_app);
      sKeys.put("layout/frag_transactions_0", com.valmedor.tarot.card.reading.numerology.R.layout.frag_transactions);
      sKeys.put("layout/fragment_all_report_0", com.valmedor.tarot.card.reading.numerology.R.layout.fragment_all_report);
      sKeys.put("layout/fragment_astro_remedy_frag_0", com.valmedor.tarot.card.reading.numerology.R.layout.fragment_astro_remedy_frag);
      sKeys.put("layout/fragment_call_session_0", com.valmedor.tarot.card.reading.numerology.R.layout.fragment_call_session);
      sKeys.put("layout/fragment_purchase_0", com.valmedor.tarot.card.reading.numerology.R.layout.fragment_purchase);
      sKeys.put("layout/fragment_rahu_kaal_0", com.valmedor.tarot.card.reading.numerology.R.layout.fragment_rahu_kaal);
      sKeys.put("layout/fragment_shubha_hora_0", com.valmedor.tarot.card.reading.numerology.R.layout.fragment_shubha_hora);
      sKeys.put("layout/fragment_sunrise_chart_0", com.valmedor.tarot.card.reading.numerology.R.layout.fragment_sunrise_chart);
      sKeys.put("layout/fragment_today_planetary_position_0", com.valmedor.tarot.card.reading.numerology.R.layout.fragment_today_planetary_position);
      sKeys.put("layout/garla_nix_offer_dialog_0", com.valmedor.tarot.card.reading.numerology.R.layout.garla_nix_offer_dialog);
      sKeys.put("layout/imageviewer_0", com.valmedor.tarot.card.reading.numerology.R.layout.imageviewer);
      sKeys.put("layout/item_deals_layout_0", com.valmedor.tarot.card.reading.numerology.R.layout.item_deals_layout);
      sKeys.put("layout/item_email_preference_0", com.valmedor.tarot.card.reading.numerology.R.layout.item_email_preference);
      sKeys.put("layout/item_home_chat_recycler_0", com.valmedor.tarot.card.reading.numerology.R.layout.item_home_chat_recycler);
      sKeys.put("layout/item_save_card_list_0", com.valmedor.tarot.card.reading.numerology.R.layout.item_save_card_list);
      sKeys.put("layout/item_testimonials_layout_0", com.valmedor.tarot.card.reading.numerology.R.layout.item_testimonials_layout);
      sKeys.put("layout/layout_ad_free_price_item_0", com.valmedor.tarot.card.reading.numerology.R.layout.layout_ad_free_price_item);
      sKeys.put("layout/layout_card_bottom_sheet_0", com.valmedor.tarot.card.reading.numerology.R.layout.layout_card_bottom_sheet);
      sKeys.put("layout/layout_chat_stripe_payment_0", com.valmedor.tarot.card.reading.numerology.R.layout.layout_chat_stripe_payment);
      sKeys.put("layout/layout_dashboard_list_item_0", com.valmedor.tarot.card.reading.numerology.R.layout.layout_dashboard_list_item);
      sKeys.put("layout/layout_language_item_0", com.valmedor.tarot.card.reading.numerology.R.layout.layout_language_item);
      sKeys.put("layout/layout_other_sign_in_options_0", com.valmedor.tarot.card.reading.numerology.R.layout.layout_other_sign_in_options);
      sKeys.put("layout/list_items_tarot_0", com.valmedor.tarot.card.reading.numerology.R.layout.list_items_tarot);
      sKeys.put("layout/low_balance_dialog_0", com.valmedor.tarot.card.reading.numerology.R.layout.low_balance_dialog);
      sKeys.put("layout/low_balance_offer_item_0", com.valmedor.tarot.card.reading.numerology.R.layout.low_balance_offer_item);
      sKeys.put("layout/manual_update_dialog_0", com.valmedor.tarot.card.reading.numerology.R.layout.manual_update_dialog);
      sKeys.put("layout/native_ad_with_white_bg_0", com.valmedor.tarot.card.reading.numerology.R.layout.native_ad_with_white_bg);
      sKeys.put("layout/new_testimonial_layout_0", com.valmedor.tarot.card.reading.numerology.R.layout.new_testimonial_layout);
      sKeys.put("layout/no_records_layout_0", com.valmedor.tarot.card.reading.numerology.R.layout.no_records_layout);
      sKeys.put("layout/offer_item_0", com.valmedor.tarot.card.reading.numerology.R.layout.offer_item);
      sKeys.put("layout/prive_ra_rating_dialog_0", com.valmedor.tarot.card.reading.numerology.R.layout.prive_ra_rating_dialog);
      sKeys.put("layout/progress_loading_0", com.valmedor.tarot.card.reading.numerology.R.layout.progress_loading);
      sKeys.put("layout/referral_bonus_earned_dialog_0", com.valmedor.tarot.card.reading.numerology.R.layout.referral_bonus_earned_dialog);
      sKeys.put("layout/referral_code_dialog_0", com.valmedor.tarot.card.reading.numerology.R.layout.referral_code_dialog);
      sKeys.put("layout/select_payment_lay_0", com.valmedor.tarot.card.reading.numerology.R.layout.select_payment_lay);
      sKeys.put("layout/signup_fragment_0", com.valmedor.tarot.card.reading.numerology.R.layout.signup_fragment);
      sKeys.put("layout/similiar_astrologers_item_0", com.valmedor.tarot.card.reading.numerology.R.layout.similiar_astrologers_item);
      sKeys.put("layout/toolbar_0", com.valmedor.tarot.card.reading.numerology.R.layout.toolbar);
      sKeys.put("layout/user_testimonial_dialog_0", com.valmedor.tarot.card.reading.numerology.R.layout.user_testimonial_dialog);
      // Tag and R id both use the layout name activity_chat_in_take_from_guruji, in step with
      // constant 109 and its case in getDataBinder.
      sKeys.put("layout/activity_chat_in_take_from_guruji_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_chat_in_take_from_guruji);
      sKeys.put("layout/activity_chat_intake_new_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_chat_intake_new);
      sKeys.put("layout/fragment_gowri_panchangam_0", com.valmedor.tarot.card.reading.numerology.R.layout.fragment_gowri_panchangam);
      sKeys.put("layout/fragment_choghadiya_0", com.valmedor.tarot.card.reading.numerology.R.layout.fragment_choghadiya);
      // These two tags resolve to ids in the app's R class, the same ids the first table maps to
      // 113 and 114, so both directions of lookup cover the layouts whose bindings are imported
      // from the other package.
      sKeys.put("layout/leave_a_queue_0", com.valmedor.tarot.card.reading.numerology.R.layout.leave_a_queue);
      sKeys.put("layout/call_request_accept_dailog_0", com.valmedor.tarot.card.reading.numerology.R.layout.call_request_accept_dailog);
      // Last of the 115 entries; the order of these puts has no effect on lookups, since HashMap
      // finds keys by hash and does not depend on insertion order.
      sKeys.put("layout/activity_ccavenue_web_view_0", com.valmedor.tarot.card.reading.numerology.R.layout.activity_ccavenue_web_view);
    }
  }
}
