/*
 * Builds the generated binding object for an inflated layout root view, chosen by layout resource
 * id. LAYOUT_IDS turns the id into a dense index from 1 to 80. b then checks that the view's plain
 * tag equals the exact "layout/<name>_0" string expected for that index, and builds the binding in
 * one of two ways: a one-argument constructor, or a sequence that casts slots from j_2.h into a
 * constructor, sets dirtyFlags and calls f. A missing tag throws RuntimeException, a wrong tag
 * throws IllegalArgumentException, and an unmapped id returns null. a supplies one further mapper
 * from the androidx baseAdapters package, and c takes an array of root views.
 */
package com.valmedor.tarot.card.reading.numerology;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.skydoves.androidribbon.RibbonView;
import com.stripe.android.view.CardInputWidget;

import de.hdodenhof.circleimageview.CircleImageView;

import h4.CheckChangeHandler;
import h4.CheckChangeListener;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

import java.util.ArrayList;
import java.util.List;

import k8.NativeAdLightBgAboutBinding;
import k8.ActivityNewUserProfileCreateBinding;
import k8.ItemExpertSearchBinding;
import k8.NativeAdWithWhiteBgBinding;
import k8.ItemFreeReadingListViewBinding;
import k8.ActivityPersonalizSubManageBinding;
import k8.NetworkErrorBinding;
import k8.ItemGuruJiChatLeftBinding;
import k8.ActivityPersonalizedPredBinding;
import k8.ItemGuruJiChatRightBinding;
import k8.NewTestimonialLayoutBinding;
import k8.ItemHomeChatRecyclerBinding;
import k8.RvCountryCodeItemBinding;
import k8.ActivityPlanTimelineBinding;
import k8.ActivityBindingImpl;
import k8.ItemJenniferChatLeftBinding;
import k8.RvFilterBasisItemBinding;
import k8.ItemJenniferChatRightBinding;
import k8.RvFilterCategoryItemBinding;
import k8.ActivityPridictionDescriptionBinding;
import k8.ItemLayoutChatHistoryBinding;
import k8.RvFilterLangItemBinding;
import k8.ActivitySearchBinding;
import k8.ItemLayoutTransactionBinding;
import k8.RvFilterSortByItemBinding;
import k8.ActivitySelectLanguageBinding;
import k8.ItemSaveCardListBinding;
import k8.ItemTestimonialsLayoutBinding;
import k8.SelectPaymentLayBinding;
import k8.ActivitySettingsBinding;
import k8.StoriesShimmerBinding;
import k8.LayoutAdFreePriceItemBinding;
import k8.ActivitySubManageBinding;
import k8.LayoutAstrologersBinding;
import k8.ContentAdfreeBinding;
import k8.ActivitySubscriptionInfoBinding;
import k8.LayoutAwsChatStripePaymentBinding;
import k8.FragmentDashBoardBinding;
import k8.ActivityTarotResultBinding;
import k8.LayoutCardBottomSheetBinding;
import k8.LayoutChatHistoryBinding;
import k8.ActivityTestimonialsBinding;
import k8.ActivityThankYouBinding;
import k8.LayoutChatStripePaymentBinding;
import k8.ActivityAnimSplashBinding;
import k8.LayoutCountryItemBinding;
import k8.ActivityTimelineShowBinding;
import k8.ActivityPriveRaJiBinding;
import k8.LayoutDashboardListItemBinding;
import k8.ActivityTransactionSummaryBinding;
import k8.ActivityAstroTalkReportBinding;
import k8.LayoutItemUpsalePlansBinding;
import k8.ActivityUserDataBinding;
import k8.ActivityAstroUnlimitedBinding;
import k8.LayoutItemWalletPlansBinding;
import k8.ActivityUserProfileBinding;
import k8.ActivityAstrologerDetailsBinding;
import k8.LayoutLanguageItemBinding;
import k8.ActivityAwsChatBinding;
import k8.ActivityYesNoResultBinding;
import k8.LayoutOtherSignInOptionsBinding;
import k8.LayoutOtherSpecBinding;
import k8.ActivityChangePasswordBinding;
import k8.AskJenniferActivityBinding;
import k8.BottomSheetPaymentGatewaysBinding;
import k8.LayoutRatingAstrologerBinding;
import k8.LayoutStripeCardBinding;
import k8.ActivityLifeReportBinding;
import k8.EvneVikFormWithPartnerBinding;
import k8.LayoutTimelineShowBinding;
import k8.LayoutAdFreePriceItemBinding2;
import k8.LayoutUserReviewsBinding;
import k8.ActivityLoveCompatibilityReportBinding;
import k8.CommonToolbarBinding;
import k8.LayoutWalletHistoryBinding;
import k8.ActivityNewLoginBinding;
import k8.ContentAdfreeBinding2;
import k8.LayoutWalletPaymentSheetBinding;
import k8.ActivityNewSplashBinding;
import k8.FragmentDashBoardBinding2;
import k8.ListItemsTarotBinding;
import k8.ActivityNewTutorialBinding;
import k8.ItemExpertListViewBinding;

import t1.c_2;
import t1.j_2;

import x5.CheckChangeCallback;

/**
 * Overrides a, b and c of c_2 as final methods. The only state they share is the static LAYOUT_IDS
 * table, which is filled once when the class initialises and is only read by the methods here.
 */
public class DataBinderMapperImpl extends c_2 {
    // Maps layout resource ids to the local indexes used by the switches below.
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(80);

    static {
        // Each put pairs one layout resource id with an index from 1 to 80. Keys rise with the
        // index and no index repeats, so one id selects exactly one switch case. A lookup of
        // 2131558430 yields 1, and b routes that to the activity_anim_splash branch. Index 0 is
        // never stored, because SparseIntArray.get returns 0 for a missing key and b treats 0 as
        // "not handled here".
        LAYOUT_IDS.put(2131558430, 1);
        
        LAYOUT_IDS.put(2131558431, 2);
        
        LAYOUT_IDS.put(2131558432, 3);
        
        LAYOUT_IDS.put(2131558433, 4);
        
        LAYOUT_IDS.put(2131558434, 5);
        
        LAYOUT_IDS.put(2131558435, 6);
        
        LAYOUT_IDS.put(2131558442, 7);
        
        LAYOUT_IDS.put(2131558451, 8);
        
        LAYOUT_IDS.put(2131558454, 9);
        
        LAYOUT_IDS.put(2131558457, 10);
        
        LAYOUT_IDS.put(2131558458, 11);
        
        LAYOUT_IDS.put(2131558459, 12);
        
        LAYOUT_IDS.put(2131558460, 13);
        
        LAYOUT_IDS.put(2131558469, 14);
        
        LAYOUT_IDS.put(2131558470, 15);
        
        LAYOUT_IDS.put(2131558471, 16);
        
        LAYOUT_IDS.put(2131558472, 17);
        
        LAYOUT_IDS.put(2131558473, 18);
        
        LAYOUT_IDS.put(2131558479, 19);
        
        LAYOUT_IDS.put(2131558481, 20);
        
        LAYOUT_IDS.put(2131558482, 21);
        
        LAYOUT_IDS.put(2131558487, 22);
        
        LAYOUT_IDS.put(2131558488, 23);
        
        LAYOUT_IDS.put(2131558493, 24);
        
        LAYOUT_IDS.put(2131558494, 25);
        
        LAYOUT_IDS.put(2131558495, 26);
        
        LAYOUT_IDS.put(2131558498, 27);
        
        LAYOUT_IDS.put(2131558500, 28);
        
        LAYOUT_IDS.put(2131558501, 29);
        
        LAYOUT_IDS.put(2131558502, 30);
        
        LAYOUT_IDS.put(2131558511, 31);
        
        LAYOUT_IDS.put(2131558522, 32);
        
        LAYOUT_IDS.put(2131558530, 33);
        
        LAYOUT_IDS.put(2131558547, 34);
        
        LAYOUT_IDS.put(2131558556, 35);
        
        LAYOUT_IDS.put(2131558558, 36);
        
        LAYOUT_IDS.put(2131558623, 37);
        
        LAYOUT_IDS.put(2131558660, 38);
        
        LAYOUT_IDS.put(2131558661, 39);
        
        LAYOUT_IDS.put(2131558663, 40);
        
        LAYOUT_IDS.put(2131558664, 41);
        
        LAYOUT_IDS.put(2131558665, 42);
        
        LAYOUT_IDS.put(2131558666, 43);
        
        LAYOUT_IDS.put(2131558670, 44);
        
        LAYOUT_IDS.put(2131558671, 45);
        
        LAYOUT_IDS.put(2131558673, 46);
        
        LAYOUT_IDS.put(2131558674, 47);
        
        LAYOUT_IDS.put(2131558679, 48);
        
        // Index 49 belongs to the last group that the first switch in b handles; that switch
        // covers indexes 1 through 50 in one flat switch.
        LAYOUT_IDS.put(2131558682, 49);
        
        // Index 51 is the first index with no case in b's first switch. It and every higher index
        // reach their builders through the second block, where (51 - 1) / 50 = 1 selects the inner
        // switch.
        LAYOUT_IDS.put(2131558686, 50);
        
        LAYOUT_IDS.put(2131558687, 51);
        
        LAYOUT_IDS.put(2131558688, 52);
        
        LAYOUT_IDS.put(2131558692, 53);
        
        LAYOUT_IDS.put(2131558693, 54);
        
        LAYOUT_IDS.put(2131558694, 55);
        
        LAYOUT_IDS.put(2131558696, 56);
        
        LAYOUT_IDS.put(2131558697, 57);
        
        LAYOUT_IDS.put(2131558705, 58);
        
        LAYOUT_IDS.put(2131558706, 59);
        
        LAYOUT_IDS.put(2131558707, 60);
        
        LAYOUT_IDS.put(2131558712, 61);
        
        LAYOUT_IDS.put(2131558713, 62);
        
        LAYOUT_IDS.put(2131558719, 63);
        
        LAYOUT_IDS.put(2131558726, 64);
        
        LAYOUT_IDS.put(2131558728, 65);
        
        LAYOUT_IDS.put(2131558732, 66);
        
        LAYOUT_IDS.put(2131558734, 67);
        
        LAYOUT_IDS.put(2131558735, 68);
        
        LAYOUT_IDS.put(2131558740, 69);
        
        LAYOUT_IDS.put(2131558802, 70);
        
        LAYOUT_IDS.put(2131558804, 71);
        
        LAYOUT_IDS.put(2131558806, 72);
        
        LAYOUT_IDS.put(2131558809, 73);
        
        LAYOUT_IDS.put(2131558845, 74);
        
        LAYOUT_IDS.put(2131558846, 75);
        
        LAYOUT_IDS.put(2131558847, 76);
        
        LAYOUT_IDS.put(2131558848, 77);
        
        LAYOUT_IDS.put(2131558849, 78);
        
        LAYOUT_IDS.put(2131558861, 79);
        
        // 80 is the highest index and matches the initial capacity of 80 given to the array. A new
        // layout would need a put with index 81 and a new inner case; (81 - 1) / 50 is still 1, so
        // the same outer case covers indexes up to 100.
        LAYOUT_IDS.put(2131558877, 80);
        
    }

    @Override
    public final List<c_2> a() {
        // Capacity 1 matches the single entry added below.
        ArrayList<c_2> result = new ArrayList<c_2>(1);
        // This class has the same simple name as the enclosing one but lives in the
        // androidx.databinding.library.baseAdapters package, so it is written fully qualified to
        // avoid resolving to this class.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final j_2 b(View view, int layoutId) {
        // Example: 2131558445 is not a key, because the table jumps from 2131558442 to 2131558451,
        // so the result is 0 and the method ends at return null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read before the switch. A view with no tag therefore fails here even when
            // its index (51 to 80) has no case in this switch, so the second block never meets a
            // null tag.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only indexes 1 to 50 have cases here. For 51 to 80 no case matches, and control
            // leaves this switch without returning and continues to the second block.
            switch(localizedLayoutId) {
            case  1: {
                // Branches of this shape hand the whole view to a one-argument constructor; any
                // gathering of child views happens inside that binding class. The tag comparison
                // is exact, case-sensitive String.equals.
                if ("layout/activity_anim_splash_0".equals(tag)) {
                    return new ActivityAnimSplashBinding(view);
                }
                // The message names the layout and echoes the tag actually found. If a view tagged
                // "layout/activity_new_login_0" arrives here, that string appears in the
                // exception, which points to a view inflated from one layout but bound with
                // another layout's id.
                throw new IllegalArgumentException("The tag for activity_anim_splash is invalid. Received: " + tag);
            }
            case  2: {
                // The tag string and the class built differ in wording here. The string is what
                // must match the view's tag; ActivityPriveRaJiBinding is what gets constructed.
                if ("layout/activity_ask_guru_ji_0".equals(tag)) {
                    return new ActivityPriveRaJiBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_ask_guru_ji is invalid. Received: " + tag);
            }
            case  3: {
                if ("layout/activity_astro_talk_report_0".equals(tag)) {
                    return new ActivityAstroTalkReportBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_astro_talk_report is invalid. Received: " + tag);
            }
            case  4: {
                if ("layout/activity_astro_unlimited_0".equals(tag)) {
                    return new ActivityAstroUnlimitedBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_astro_unlimited is invalid. Received: " + tag);
            }
            case  5: {
                if ("layout/activity_astrologer_details_0".equals(tag)) {
                    return new ActivityAstrologerDetailsBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_astrologer_details is invalid. Received: " + tag);
            }
            case  6: {
                if ("layout/activity_aws_chat_0".equals(tag)) {
                    // Only this branch passes an includes table (ActivityAwsChatBinding.sIncludes)
                    // to h; every other call in b passes null in that position. The constructor
                    // below reads slots 0 to 24, one under the count 25 given to h, and slots 1, 2
                    // and 3 hold the included layouts' bindings.
                    Object[] bindings = j_2.h(view, 25, ActivityAwsChatBinding.sIncludes, ActivityAwsChatBinding.sViewsWithIds);
                    // Arguments are positional. Each cast picks a fixed slot, and the order of
                    // casts follows the constructor's parameter list, not slot order, which is why
                    // bindings[22] comes first and bindings[9] last. A slot holding the wrong
                    // widget type fails with ClassCastException at this call.
                    ActivityAwsChatBinding binding = new ActivityAwsChatBinding(null, view,
                            (AppCompatImageView) bindings[22], (AppCompatImageView) bindings[23],
                            (AppCompatImageView) bindings[24], (RelativeLayout) bindings[0],
                            (AppCompatEditText) bindings[21], (FloatingActionButton) bindings[15],
                            (FloatingActionButton) bindings[12], (FloatingActionButton) bindings[13],
                            (FloatingActionButton) bindings[14], (FragmentDashBoardBinding) bindings[3],
                            (ContentAdfreeBinding) bindings[2], (LinearLayout) bindings[16],
                            (LinearLayout) bindings[10], (LinearLayout) bindings[11],
                            (RecyclerView) bindings[7], (RelativeLayout) bindings[4],
                            (RelativeLayout) bindings[17], (LayoutAdFreePriceItemBinding2) bindings[1],
                            (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[18],
                            (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[20],
                            (View) bindings[9]);
                    // -1L has all 64 bits set, so every flag in dirtyFlags is raised before f is
                    // first called.
                    binding.dirtyFlags = -1L;
                    // Clears the plain tag on the binding's rootView. The "layout/..._0" string is
                    // compared only once, at the top of b.
                    binding.rootView.setTag(null);
                    // link the included layouts to their containing binding
                    j_2 fragmentDashBoard = binding.fragmentDashBoard;
                    // The three included bindings are linked to this parent through their field s
                    // before j and f run. Each is null-checked because casting a null slot yields
                    // null, and assigning s through it would throw NullPointerException.
                    if (fragmentDashBoard != null) {
                        fragmentDashBoard.s = binding;
                    }
                    j_2 contentAdfree = binding.contentAdfree;
                    if (contentAdfree != null) {
                        contentAdfree.s = binding;
                    }
                    j_2 layoutAdFreePriceItem = binding.layoutAdFreePriceItem;
                    if (layoutAdFreePriceItem != null) {
                        layoutAdFreePriceItem.s = binding;
                    }
                    // j receives the original view and f follows. Every multi-step branch for
                    // indexes 1 to 50 ends with these same two calls in this order.
                    binding.j(view);
                    binding.f();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for activity_aws_chat is invalid. Received: " + tag);
            }
            case  7: {
                if ("layout/activity_change_password_0".equals(tag)) {
                    // Single-argument branches skip the dirtyFlags, tag clearing and j/f steps
                    // seen in the multi-step branches.
                    return new ActivityChangePasswordBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
            }
            case  8: {
                if ("layout/activity_life_report_0".equals(tag)) {
                    return new ActivityLifeReportBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_life_report is invalid. Received: " + tag);
            }
            case  9: {
                if ("layout/activity_love_compatibility_report_0".equals(tag)) {
                    return new ActivityLoveCompatibilityReportBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_love_compatibility_report is invalid. Received: " + tag);
            }
            case  10: {
                // Index 10; its id 2131558457 comes straight after 2131558454 in the table, and
                // the gap between them has no mapping.
                if ("layout/activity_new_login_0".equals(tag)) {
                    return new ActivityNewLoginBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_new_login is invalid. Received: " + tag);
            }
            case  11: {
                if ("layout/activity_new_splash_0".equals(tag)) {
                    return new ActivityNewSplashBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_new_splash is invalid. Received: " + tag);
            }
            case  12: {
                if ("layout/activity_new_tutorial_0".equals(tag)) {
                    return new ActivityNewTutorialBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_new_tutorial is invalid. Received: " + tag);
            }
            case  13: {
                if ("layout/activity_new_user_profile_create_0".equals(tag)) {
                    return new ActivityNewUserProfileCreateBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_new_user_profile_create is invalid. Received: " + tag);
            }
            case  14: {
                if ("layout/activity_personaliz_sub_manage_0".equals(tag)) {
                    return new ActivityPersonalizSubManageBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_personaliz_sub_manage is invalid. Received: " + tag);
            }
            case  15: {
                if ("layout/activity_personalized_pred_0".equals(tag)) {
                    return new ActivityPersonalizedPredBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_personalized_pred is invalid. Received: " + tag);
            }
            case  16: {
                if ("layout/activity_plan_timeline_0".equals(tag)) {
                    return new ActivityPlanTimelineBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_plan_timeline is invalid. Received: " + tag);
            }
            case  17: {
                // The layout name and the class built differ: activity_predictions_timeline is
                // constructed as ActivityBindingImpl.
                if ("layout/activity_predictions_timeline_0".equals(tag)) {
                    return new ActivityBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_predictions_timeline is invalid. Received: " + tag);
            }
            case  18: {
                if ("layout/activity_pridiction_description_0".equals(tag)) {
                    return new ActivityPridictionDescriptionBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_pridiction_description is invalid. Received: " + tag);
            }
            case  19: {
                if ("layout/activity_search_0".equals(tag)) {
                    return new ActivitySearchBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            }
            case  20: {
                if ("layout/activity_select_language_0".equals(tag)) {
                    return new ActivitySelectLanguageBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_select_language is invalid. Received: " + tag);
            }
            case  21: {
                if ("layout/activity_settings_0".equals(tag)) {
                    return new ActivitySettingsBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            }
            case  22: {
                // Index 22 maps to activity_sub_manage, a separate layout from
                // activity_personaliz_sub_manage at index 14; each has its own tag string and
                // binding class.
                if ("layout/activity_sub_manage_0".equals(tag)) {
                    return new ActivitySubManageBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_sub_manage is invalid. Received: " + tag);
            }
            case  23: {
                if ("layout/activity_subscription_info_0".equals(tag)) {
                    return new ActivitySubscriptionInfoBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_subscription_info is invalid. Received: " + tag);
            }
            case  24: {
                if ("layout/activity_tarot_result_0".equals(tag)) {
                    return new ActivityTarotResultBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_tarot_result is invalid. Received: " + tag);
            }
            case  25: {
                if ("layout/activity_testimonials_0".equals(tag)) {
                    return new ActivityTestimonialsBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_testimonials is invalid. Received: " + tag);
            }
            case  26: {
                if ("layout/activity_thank_you_0".equals(tag)) {
                    return new ActivityThankYouBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_thank_you is invalid. Received: " + tag);
            }
            case  27: {
                if ("layout/activity_timeline_show_0".equals(tag)) {
                    return new ActivityTimelineShowBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_timeline_show is invalid. Received: " + tag);
            }
            case  28: {
                if ("layout/activity_transaction_summary_0".equals(tag)) {
                    return new ActivityTransactionSummaryBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_transaction_summary is invalid. Received: " + tag);
            }
            case  29: {
                if ("layout/activity_user_data_0".equals(tag)) {
                    return new ActivityUserDataBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_user_data is invalid. Received: " + tag);
            }
            case  30: {
                if ("layout/activity_user_profile_0".equals(tag)) {
                    return new ActivityUserProfileBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
            }
            case  31: {
                if ("layout/activity_yes_no_result_0".equals(tag)) {
                    return new ActivityYesNoResultBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_yes_no_result is invalid. Received: " + tag);
            }
            case  32: {
                if ("layout/ask_jennifer_activity_0".equals(tag)) {
                    return new AskJenniferActivityBinding(view);
                }
                throw new IllegalArgumentException("The tag for ask_jennifer_activity is invalid. Received: " + tag);
            }
            case  33: {
                if ("layout/bottom_sheet_payment_gateways_0".equals(tag)) {
                    // Count 5, with reads at slots 0, 1, 3 and 4. Slot 2 is never cast, so the
                    // constructor takes four views.
                    Object[] bindings = j_2.h(view, 5, null, BottomSheetPaymentGatewaysBinding.sViewsWithIds);
                    BottomSheetPaymentGatewaysBinding binding = new BottomSheetPaymentGatewaysBinding(null, view,
                            (LinearLayout) bindings[3], (RelativeLayout) bindings[0],
                            (RecyclerView) bindings[4], (RelativeLayout) bindings[1]);
                    binding.dirtyFlags = -1L;
                    ((RelativeLayout) binding.rootView).setTag(null);
                    binding.j(view);
                    binding.f();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_payment_gateways is invalid. Received: " + tag);
            }
            case  34: {
                // The tag names chat_intake_form_with_partner while the class built is
                // EvneVikFormWithPartnerBinding; only the tag string has to match the view.
                if ("layout/chat_intake_form_with_partner_0".equals(tag)) {
                    return new EvneVikFormWithPartnerBinding(view);
                }
                throw new IllegalArgumentException("The tag for chat_intake_form_with_partner is invalid. Received: " + tag);
            }
            case  35: {
                if ("layout/common_toolbar_0".equals(tag)) {
                    // The count is 21, but only nine slots are passed on (0, 1, 2, 4, 6, 7, 8, 10
                    // and 20). Slot 10 goes in as AppCompatImageView while slots 2 and 7 go in as
                    // plain ImageView.
                    Object[] bindings = j_2.h(view, 21, null, CommonToolbarBinding.sViewsWithIds);
                    CommonToolbarBinding binding = new CommonToolbarBinding(null, view,
                            (RelativeLayout) bindings[1], (EditText) bindings[6], (ImageView) bindings[2],
                            (AppCompatImageView) bindings[10], (ImageView) bindings[7],
                            (RelativeLayout) bindings[0], (LinearLayout) bindings[4],
                            (TextView) bindings[8], (TextView) bindings[20]);
                    binding.dirtyFlags = -1L;
                    binding.rootView.setTag(null);
                    binding.j(view);
                    binding.f();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
            }
            case  36: {
                // The standalone content_adfree layout is built as ContentAdfreeBinding2, whereas
                // activity_aws_chat casts its included slot 2 to ContentAdfreeBinding, a
                // differently named type.
                if ("layout/content_adfree_0".equals(tag)) {
                    return new ContentAdfreeBinding2(view);
                }
                throw new IllegalArgumentException("The tag for content_adfree is invalid. Received: " + tag);
            }
            case  37: {
                if ("layout/fragment_dash_board_0".equals(tag)) {
                    // fragment_dash_board on its own is built as FragmentDashBoardBinding2, while
                    // activity_aws_chat casts its included slot 3 to FragmentDashBoardBinding.
                    // Here the root at slot 0 is a NestedScrollView, passed eighth.
                    Object[] bindings = j_2.h(view, 19, null, FragmentDashBoardBinding2.sViewsWithIds);
                    // Two RecyclerViews come from slots 18 and 15, and the four TextViews are
                    // passed as 8, 7, 6, 9, so argument order does not follow slot order.
                    FragmentDashBoardBinding2 binding = new FragmentDashBoardBinding2(null, view,
                            (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[11],
                            (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[17],
                            (RecyclerView) bindings[18], (RelativeLayout) bindings[1],
                            (RecyclerView) bindings[15], (NestedScrollView) bindings[0],
                            (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6],
                            (TextView) bindings[9]);
                    binding.dirtyFlags = -1L;
                    binding.rootView.setTag(null);
                    binding.j(view);
                    binding.f();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_dash_board is invalid. Received: " + tag);
            }
            case  38: {
                if ("layout/item_expert_list_view_0".equals(tag)) {
                    return new ItemExpertListViewBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_expert_list_view is invalid. Received: " + tag);
            }
            case  39: {
                if ("layout/item_expert_search_0".equals(tag)) {
                    // Count 7, but slots 5 and 6 are not passed; the highest read is 4.
                    Object[] bindings = j_2.h(view, 7, null, ItemExpertSearchBinding.sViewsWithIds);
                    // The first two text arguments come from slots 3 and then 2. Keeping each cast
                    // on its slot, not on its argument position, is what puts each text view in
                    // the right field.
                    ItemExpertSearchBinding binding = new ItemExpertSearchBinding(null, view,
                            (CardView) bindings[0], (ShapeableImageView) bindings[1],
                            (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2],
                            (AppCompatTextView) bindings[4]);
                    binding.dirtyFlags = -1L;
                    binding.rootView.setTag(null);
                    binding.j(view);
                    binding.f();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_expert_search is invalid. Received: " + tag);
            }
            case  40: {
                if ("layout/item_free_reading_list_view_0".equals(tag)) {
                    // Only the root LinearLayout at slot 0 is passed on, although the count is 3.
                    Object[] bindings = j_2.h(view, 3, null, ItemFreeReadingListViewBinding.sViewsWithIds);
                    ItemFreeReadingListViewBinding binding = new ItemFreeReadingListViewBinding(null, view,
                            (LinearLayout) bindings[0]);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) binding.rootView).setTag(null);
                    binding.j(view);
                    binding.f();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_free_reading_list_view is invalid. Received: " + tag);
            }
            case  41: {
                if ("layout/item_guru_ji_chat_left_0".equals(tag)) {
                    return new ItemGuruJiChatLeftBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_guru_ji_chat_left is invalid. Received: " + tag);
            }
            case  42: {
                if ("layout/item_guru_ji_chat_right_0".equals(tag)) {
                    return new ItemGuruJiChatRightBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_guru_ji_chat_right is invalid. Received: " + tag);
            }
            case  43: {
                if ("layout/item_home_chat_recycler_0".equals(tag)) {
                    // The root at slot 0 and the TextView at slot 3 are passed; slots 1, 2 and 4
                    // are not.
                    Object[] bindings = j_2.h(view, 5, null, ItemHomeChatRecyclerBinding.sViewsWithIds);
                    ItemHomeChatRecyclerBinding binding = new ItemHomeChatRecyclerBinding(null, view,
                            (LinearLayout) bindings[0], (TextView) bindings[3]);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) binding.rootView).setTag(null);
                    binding.j(view);
                    binding.f();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_home_chat_recycler is invalid. Received: " + tag);
            }
            case  44: {
                // This tag contains a double underscore. Because equals compares exactly, a view
                // tagged with a single underscore would throw here.
                if ("layout/item_jennifer_chat__left_0".equals(tag)) {
                    return new ItemJenniferChatLeftBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_jennifer_chat__left is invalid. Received: " + tag);
            }
            case  45: {
                if ("layout/item_jennifer_chat_right_0".equals(tag)) {
                    return new ItemJenniferChatRightBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_jennifer_chat_right is invalid. Received: " + tag);
            }
            case  46: {
                if ("layout/item_layout_chat_history_0".equals(tag)) {
                    // Count 9 with reads at 0, 1, 7 and 6; the two later TextViews are passed in
                    // reverse slot order.
                    Object[] bindings = j_2.h(view, 9, null, ItemLayoutChatHistoryBinding.sViewsWithIds);
                    ItemLayoutChatHistoryBinding binding = new ItemLayoutChatHistoryBinding(null, view,
                            (CardView) bindings[0], (TextView) bindings[1], (TextView) bindings[7],
                            (TextView) bindings[6]);
                    binding.dirtyFlags = -1L;
                    ((CardView) binding.rootView).setTag(null);
                    binding.j(view);
                    binding.f();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_layout_chat_history is invalid. Received: " + tag);
            }
            case  47: {
                if ("layout/item_layout_transaction_0".equals(tag)) {
                    Object[] bindings = j_2.h(view, 7, null, ItemLayoutTransactionBinding.sViewsWithIds);
                    // Count 7, yet the constructor takes only the root CardView at slot 0.
                    ItemLayoutTransactionBinding binding = new ItemLayoutTransactionBinding(null, view,
                            (CardView) bindings[0]);
                    binding.dirtyFlags = -1L;
                    binding.rootView.setTag(null);
                    binding.j(view);
                    binding.f();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_layout_transaction is invalid. Received: " + tag);
            }
            case  48: {
                if ("layout/item_save_card_list_0".equals(tag)) {
                    return new ItemSaveCardListBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_save_card_list is invalid. Received: " + tag);
            }
            case  49: {
                if ("layout/item_testimonials_layout_0".equals(tag)) {
                    Object[] bindings = j_2.h(view, 9, null, ItemTestimonialsLayoutBinding.sViewsWithIds);
                    // This constructor takes an extra int argument, 1, between the view and the
                    // first widget; no other branch in b passes one.
                    ItemTestimonialsLayoutBinding binding = new ItemTestimonialsLayoutBinding(null, view, 1,
                            (CardView) bindings[0], (CircleImageView) bindings[2], (ImageView) bindings[7],
                            (RatingBar) bindings[4], (RelativeLayout) bindings[1], (TextView) bindings[5],
                            (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[3]);
                    binding.dirtyFlags = -1L;
                    ((CardView) binding.rootView).setTag(null);
                    binding.j(view);
                    binding.f();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_testimonials_layout is invalid. Received: " + tag);
            }
            case  50: {
                if ("layout/layout_ad_free_price_item_0".equals(tag)) {
                    // The layout built here uses LayoutAdFreePriceItemBinding, while
                    // activity_aws_chat casts its included slot 1 to
                    // LayoutAdFreePriceItemBinding2, a separately named type.
                    Object[] bindings = j_2.h(view, 5, null, LayoutAdFreePriceItemBinding.sViewsWithIds);
                    // All five slots, 0 to 4, are passed, with the TextViews in the order 3, 2, 1,
                    // 4.
                    LayoutAdFreePriceItemBinding binding = new LayoutAdFreePriceItemBinding(null, view,
                            (RelativeLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2],
                            (TextView) bindings[1], (TextView) bindings[4]);
                    binding.dirtyFlags = -1L;
                    binding.rootView.setTag(null);
                    binding.j(view);
                    binding.f();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for layout_ad_free_price_item is invalid. Received: " + tag);
            }
            }
        }
        // Reached only after the first switch ends without returning, which happens just for
        // indexes 51 to 80, since cases 1 to 50 each return or throw. The tag is read again, but
        // the first block has already thrown for a null tag at any index above 0.
        if(localizedLayoutId > 50) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Integer division groups indexes in blocks of 50: 51 gives 50 / 50 = 1 and 80 gives
            // 79 / 50 = 1, so every current index lands in case 1. An index of 101 or more would
            // give 2 or higher, find no case and end at return null.
            switch((localizedLayoutId - 1) / 50) {
                case  1: {
                    switch(localizedLayoutId) {
                        case  51: {
                            if ("layout/layout_astrologers_0".equals(tag)) {
                                // Count 17 with slots 0 to 16 all read; the RibbonView at slot 16
                                // is passed fifth.
                                Object[] bindings = j_2.h(view, 17, null, LayoutAstrologersBinding.sViewsWithIds);
                                // From index 51 on, the multi-step branches finish differently
                                // from those below 51. Instead of calling j(view), they store the
                                // binding on the view with setTag under the integer key
                                // 2131362329, then call f.
                                LayoutAstrologersBinding binding = new LayoutAstrologersBinding(null, view,
                                        (CardView) bindings[0], (AppCompatImageView) bindings[14],
                                        (ShapeableImageView) bindings[1], (LinearLayout) bindings[13],
                                        (RibbonView) bindings[16], (AppCompatTextView) bindings[12],
                                        (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[6],
                                        (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[3],
                                        (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[2],
                                        (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[7],
                                        (AppCompatTextView) bindings[8]);
                                binding.dirtyFlags = -1L;
                                binding.rootView.setTag(null);
                                // tag the root view with its binding
                                view.setTag(2131362329, binding);
                                binding.f();
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for layout_astrologers is invalid. Received: " + tag);
                        }
                        case  52: {
                            if ("layout/layout_aws_chat_stripe_payment_0".equals(tag)) {
                                // Count 42. The highest slot read is 37, and the Stripe
                                // CardInputWidget sits at slot 34 with the AppCompatCheckBox at
                                // 35.
                                Object[] bindings = j_2.h(view, 42, null, LayoutAwsChatStripePaymentBinding.sViewsWithIds);
                                // Twenty-two views are passed in constructor order, skipping many
                                // slots between 0 and 37; the RelativeLayout at slot 0 is the
                                // eleventh argument.
                                LayoutAwsChatStripePaymentBinding binding = new LayoutAwsChatStripePaymentBinding(null, view,
                                        (CardInputWidget) bindings[34], (AppCompatCheckBox) bindings[35],
                                        (EditText) bindings[33], (EditText) bindings[32],
                                        (AppCompatImageView) bindings[2], (LinearLayout) bindings[31],
                                        (LinearLayout) bindings[27], (LinearLayout) bindings[18],
                                        (LinearLayout) bindings[21], (AppCompatRadioButton) bindings[30],
                                        (RelativeLayout) bindings[0], (RelativeLayout) bindings[6],
                                        (RecyclerView) bindings[28], (TextView) bindings[19],
                                        (TextView) bindings[20], (TextView) bindings[11],
                                        (TextView) bindings[22], (TextView) bindings[16],
                                        (TextView) bindings[7], (TextView) bindings[8],
                                        (TextView) bindings[25], (TextView) bindings[37]);
                                binding.dirtyFlags = -1L;
                                binding.rootView.setTag(null);
                                view.setTag(2131362329, binding);
                                binding.f();
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for layout_aws_chat_stripe_payment is invalid. Received: " + tag);
                        }
                        case  53: {
                            if ("layout/layout_card_bottom_sheet_0".equals(tag)) {
                                Object[] bindings = j_2.h(view, 7, null, LayoutCardBottomSheetBinding.sViewsWithIds);
                                // The FeatureCoverFlow at slot 5 is passed first; all slots 0 to 6
                                // are read, and the RecyclerView at 6 is passed last.
                                LayoutCardBottomSheetBinding binding = new LayoutCardBottomSheetBinding(null, view,
                                        (FeatureCoverFlow) bindings[5], (AppCompatImageView) bindings[2],
                                        (LinearLayout) bindings[4], (LinearLayout) bindings[1],
                                        (RelativeLayout) bindings[0], (RecyclerView) bindings[6]);
                                binding.dirtyFlags = -1L;
                                binding.rootView.setTag(null);
                                view.setTag(2131362329, binding);
                                binding.f();
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for layout_card_bottom_sheet is invalid. Received: " + tag);
                        }
                        case  54: {
                            if ("layout/layout_chat_history_0".equals(tag)) {
                                // layout_chat_history uses a one-argument constructor, unlike
                                // item_layout_chat_history at index 46, which is assembled from
                                // slots.
                                return new LayoutChatHistoryBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_chat_history is invalid. Received: " + tag);
                        }
                        case  55: {
                            if ("layout/layout_chat_stripe_payment_0".equals(tag)) {
                                // Count 35, but only the root at slot 0 is passed to the
                                // constructor.
                                Object[] bindings = j_2.h(view, 35, null, LayoutChatStripePaymentBinding.sViewsWithIds);
                                LayoutChatStripePaymentBinding binding = new LayoutChatStripePaymentBinding(null, view,
                                        (RelativeLayout) bindings[0]);
                                binding.dirtyFlags = -1L;
                                binding.rootView.setTag(null);
                                view.setTag(2131362329, binding);
                                binding.f();
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for layout_chat_stripe_payment is invalid. Received: " + tag);
                        }
                        case  56: {
                            if ("layout/layout_country_item_0".equals(tag)) {
                                return new LayoutCountryItemBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_country_item is invalid. Received: " + tag);
                        }
                        case  57: {
                            if ("layout/layout_dashboard_list_item_0".equals(tag)) {
                                // Count 4, and slots 0 to 3 are all read, so no view is dropped.
                                Object[] bindings = j_2.h(view, 4, null, LayoutDashboardListItemBinding.sViewsWithIds);
                                LayoutDashboardListItemBinding binding = new LayoutDashboardListItemBinding(null, view,
                                        (ShapeableImageView) bindings[1], (RelativeLayout) bindings[0],
                                        (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
                                binding.dirtyFlags = -1L;
                                binding.rootView.setTag(null);
                                view.setTag(2131362329, binding);
                                binding.f();
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for layout_dashboard_list_item is invalid. Received: " + tag);
                        }
                        case  58: {
                            if ("layout/layout_item_upsale_plans_0".equals(tag)) {
                                Object[] bindings = j_2.h(view, 5, null, LayoutItemUpsalePlansBinding.sViewsWithIds);
                                LayoutItemUpsalePlansBinding binding = new LayoutItemUpsalePlansBinding(null, view,
                                        (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[1],
                                        (TextView) bindings[2], (TextView) bindings[4]);
                                binding.dirtyFlags = -1L;
                                binding.rootView.setTag(null);
                                view.setTag(2131362329, binding);
                                binding.f();
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for layout_item_upsale_plans is invalid. Received: " + tag);
                        }
                        case  59: {
                            if ("layout/layout_item_wallet_plans_0".equals(tag)) {
                                // Count 3 with all three slots passed: the root and two TextViews.
                                Object[] bindings = j_2.h(view, 3, null, LayoutItemWalletPlansBinding.sViewsWithIds);
                                LayoutItemWalletPlansBinding binding = new LayoutItemWalletPlansBinding(null, view,
                                        (RelativeLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
                                binding.dirtyFlags = -1L;
                                binding.rootView.setTag(null);
                                view.setTag(2131362329, binding);
                                binding.f();
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for layout_item_wallet_plans is invalid. Received: " + tag);
                        }
                        case  60: {
                            if ("layout/layout_language_item_0".equals(tag)) {
                                // Count 5, with slot 2 never cast; two ImageViews come from slots
                                // 3 and 1 in that order.
                                Object[] bindings = j_2.h(view, 5, null, LayoutLanguageItemBinding.sViewsWithIds);
                                LayoutLanguageItemBinding binding = new LayoutLanguageItemBinding(null, view,
                                        (ConstraintLayout) bindings[0], (ImageView) bindings[3],
                                        (ImageView) bindings[1], (TextView) bindings[4]);
                                binding.dirtyFlags = -1L;
                                binding.rootView.setTag(null);
                                view.setTag(2131362329, binding);
                                binding.f();
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for layout_language_item is invalid. Received: " + tag);
                        }
                        case  61: {
                            if ("layout/layout_other_sign_in_options_0".equals(tag)) {
                                return new LayoutOtherSignInOptionsBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_other_sign_in_options is invalid. Received: " + tag);
                        }
                        case  62: {
                            if ("layout/layout_other_spec_0".equals(tag)) {
                                return new LayoutOtherSpecBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_other_spec is invalid. Received: " + tag);
                        }
                        case  63: {
                            if ("layout/layout_rating_astrologer_0".equals(tag)) {
                                // Count 11, yet only the root at slot 0 reaches the constructor.
                                Object[] bindings = j_2.h(view, 11, null, LayoutRatingAstrologerBinding.sViewsWithIds);
                                LayoutRatingAstrologerBinding binding = new LayoutRatingAstrologerBinding(null, view,
                                        (RelativeLayout) bindings[0]);
                                binding.dirtyFlags = -1L;
                                binding.rootView.setTag(null);
                                view.setTag(2131362329, binding);
                                binding.f();
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for layout_rating_astrologer is invalid. Received: " + tag);
                        }
                        case  64: {
                            if ("layout/layout_stripe_card_0".equals(tag)) {
                                Object[] bindings = j_2.h(view, 5, null, LayoutStripeCardBinding.sViewsWithIds);
                                LayoutStripeCardBinding binding = new LayoutStripeCardBinding(null, view,
                                        (RelativeLayout) bindings[0], (TextView) bindings[4]);
                                binding.dirtyFlags = -1L;
                                ((RelativeLayout) binding.rootView).setTag(null);
                                view.setTag(2131362329, binding);
                                binding.f();
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for layout_stripe_card is invalid. Received: " + tag);
                        }
                        case  65: {
                            if ("layout/layout_timeline_show_0".equals(tag)) {
                                return new LayoutTimelineShowBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_timeline_show is invalid. Received: " + tag);
                        }
                        case  66: {
                            if ("layout/layout_user_reviews_0".equals(tag)) {
                                return new LayoutUserReviewsBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for layout_user_reviews is invalid. Received: " + tag);
                        }
                        case  67: {
                            if ("layout/layout_wallet_history_0".equals(tag)) {
                                // Count 6 with slots 0 to 5 all read; the TextView at slot 5 is
                                // passed before slots 1 to 4.
                                Object[] bindings = j_2.h(view, 6, null, LayoutWalletHistoryBinding.sViewsWithIds);
                                LayoutWalletHistoryBinding binding = new LayoutWalletHistoryBinding(null, view,
                                        (CardView) bindings[0], (TextView) bindings[5], (TextView) bindings[1],
                                        (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
                                binding.dirtyFlags = -1L;
                                binding.rootView.setTag(null);
                                view.setTag(2131362329, binding);
                                binding.f();
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for layout_wallet_history is invalid. Received: " + tag);
                        }
                        case  68: {
                            if ("layout/layout_wallet_payment_sheet_0".equals(tag)) {
                                Object[] bindings = j_2.h(view, 5, null, LayoutWalletPaymentSheetBinding.sViewsWithIds);
                                LayoutWalletPaymentSheetBinding binding = new LayoutWalletPaymentSheetBinding(null, view,
                                        (AppCompatImageView) bindings[2], (RelativeLayout) bindings[0],
                                        (RecyclerView) bindings[4]);
                                binding.dirtyFlags = -1L;
                                binding.rootView.setTag(null);
                                view.setTag(2131362329, binding);
                                binding.f();
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for layout_wallet_payment_sheet is invalid. Received: " + tag);
                        }
                        case  69: {
                            if ("layout/list_items_tarot_0".equals(tag)) {
                                return new ListItemsTarotBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for list_items_tarot is invalid. Received: " + tag);
                        }
                        case  70: {
                            if ("layout/native_ad_light_bg_about_0".equals(tag)) {
                                return new NativeAdLightBgAboutBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for native_ad_light_bg_about is invalid. Received: " + tag);
                        }
                        case  71: {
                            if ("layout/native_ad_with_white_bg_0".equals(tag)) {
                                return new NativeAdWithWhiteBgBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for native_ad_with_white_bg is invalid. Received: " + tag);
                        }
                        case  72: {
                            if ("layout/network_error_0".equals(tag)) {
                                // Count 4; slot 3 is not passed, and the Button at slot 2 comes
                                // before the TextView at slot 1.
                                Object[] bindings = j_2.h(view, 4, null, NetworkErrorBinding.sViewsWithIds);
                                NetworkErrorBinding binding = new NetworkErrorBinding(null, view,
                                        (RelativeLayout) bindings[0], (Button) bindings[2], (TextView) bindings[1]);
                                binding.dirtyFlags = -1L;
                                binding.rootView.setTag(null);
                                view.setTag(2131362329, binding);
                                binding.f();
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for network_error is invalid. Received: " + tag);
                        }
                        case  73: {
                            if ("layout/new_testimonial_layout_0".equals(tag)) {
                                return new NewTestimonialLayoutBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for new_testimonial_layout is invalid. Received: " + tag);
                        }
                        case  74: {
                            if ("layout/rv_country_code_item_0".equals(tag)) {
                                return new RvCountryCodeItemBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for rv_country_code_item is invalid. Received: " + tag);
                        }
                        case  75: {
                            if ("layout/rv_filter_basis_item_0".equals(tag)) {
                                // Count 5 with every slot read. The three plain View slots are
                                // passed in the order 2, 1, 3.
                                Object[] bindings = j_2.h(view, 5, null, RvFilterBasisItemBinding.sViewsWithIds);
                                RvFilterBasisItemBinding binding = new RvFilterBasisItemBinding(null, view,
                                        (ConstraintLayout) bindings[0], (TextView) bindings[4], (View) bindings[2],
                                        (View) bindings[1], (View) bindings[3]);
                                binding.dirtyFlags = -1L;
                                binding.rootView.setTag(null);
                                // Besides the root, this branch clears the plain tags of the three
                                // View fields boundView2, boundView1 and boundView3.
                                binding.boundView2.setTag(null);
                                binding.boundView1.setTag(null);
                                binding.boundView3.setTag(null);
                                view.setTag(2131362329, binding);
                                binding.f();
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for rv_filter_basis_item is invalid. Received: " + tag);
                        }
                        case  76: {
                            if ("layout/rv_filter_category_item_0".equals(tag)) {
                                // Both table arguments to h are null here, unlike every branch
                                // before index 76; indexes 77 and 78 do the same. Count 2 covers
                                // the root at 0 and the CheckBox at 1.
                                Object[] bindings = j_2.h(view, 2, null, null);
                                RvFilterCategoryItemBinding binding = new RvFilterCategoryItemBinding(null, view,
                                        (CheckBox) bindings[1], (ConstraintLayout) bindings[0]);
                                // The listener is created from the binding and the constant 25
                                // before dirtyFlags is set and f is called, so it already exists
                                // when f first runs.
                                binding.listener = new CheckChangeListener(binding, 25);
                                binding.dirtyFlags = -1L;
                                // The CheckBox's plain tag is cleared as well as the root's.
                                binding.checkBox.setTag(null);
                                binding.rootView.setTag(null);
                                view.setTag(2131362329, binding);
                                binding.f();
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for rv_filter_category_item is invalid. Received: " + tag);
                        }
                        case  77: {
                            if ("layout/rv_filter_lang_item_0".equals(tag)) {
                                // Count 4 with slots 0 to 3 all read, and again no tables passed
                                // to h.
                                Object[] bindings = j_2.h(view, 4, null, null);
                                RvFilterLangItemBinding binding = new RvFilterLangItemBinding(null, view,
                                        (CheckBox) bindings[1], (TextView) bindings[3],
                                        (ConstraintLayout) bindings[0], (ImageView) bindings[2]);
                                // Same ordering as the category item: the listener exists before f
                                // runs. This branch uses a different listener class and the
                                // constant 14.
                                binding.listener = new CheckChangeCallback(binding, 14);
                                binding.dirtyFlags = -1L;
                                binding.checkBox.setTag(null);
                                // Every one of the four views taken from slots has its plain tag
                                // cleared: checkBox, labelText, rootView and iconImage.
                                binding.labelText.setTag(null);
                                binding.rootView.setTag(null);
                                binding.iconImage.setTag(null);
                                view.setTag(2131362329, binding);
                                binding.f();
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for rv_filter_lang_item is invalid. Received: " + tag);
                        }
                        case  78: {
                            if ("layout/rv_filter_sort_by_item_0".equals(tag)) {
                                Object[] bindings = j_2.h(view, 2, null, null);
                                RvFilterSortByItemBinding binding = new RvFilterSortByItemBinding(null, view,
                                        (ConstraintLayout) bindings[0], (RadioButton) bindings[1]);
                                // The third filter-item branch uses yet another listener class,
                                // built from the binding and the constant 23, again before the
                                // flags and f.
                                binding.listener = new CheckChangeHandler(binding, 23);
                                binding.dirtyFlags = -1L;
                                binding.rootView.setTag(null);
                                binding.radioButton.setTag(null);
                                view.setTag(2131362329, binding);
                                binding.f();
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for rv_filter_sort_by_item is invalid. Received: " + tag);
                        }
                        case  79: {
                            if ("layout/select_payment_lay_0".equals(tag)) {
                                // Count 5, but only the root RelativeLayout at slot 0 is passed.
                                Object[] bindings = j_2.h(view, 5, null, SelectPaymentLayBinding.sViewsWithIds);
                                SelectPaymentLayBinding binding = new SelectPaymentLayBinding(null, view,
                                        (RelativeLayout) bindings[0]);
                                binding.dirtyFlags = -1L;
                                binding.rootView.setTag(null);
                                view.setTag(2131362329, binding);
                                binding.f();
                                return binding;
                            }
                            throw new IllegalArgumentException("The tag for select_payment_lay is invalid. Received: " + tag);
                        }
                        case  80: {
                            if ("layout/stories_shimmer_0".equals(tag)) {
                                // Index 80, the last case, uses a one-argument constructor.
                                return new StoriesShimmerBinding(view);
                            }
                            throw new IllegalArgumentException("The tag for stories_shimmer is invalid. Received: " + tag);
                        }
                    }
                    // break leaves the outer switch when the inner switch finds no case. With
                    // indexes 51 to 80 all covered, this happens only for an index from 81 to 100
                    // without a matching inner case.
                    break;
                }
            }
        }
        // Reached for an id missing from LAYOUT_IDS (index 0), or for an index that finds no case
        // in either switch; callers get null, not an exception.
        return null;
    }

    @Override
    public final j_2 c(View[] views, int layoutId) {
        // The empty array is handled before the table lookup, so no tag is read and no exception
        // can arise from a zero-length input.
        if(views.length == 0) {
            return null;
        }
        // Same lookup as in b: an unmapped id gives 0, skips the tag check and ends at return
        // null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first element is examined; if views[0] itself is null, getTag throws
            // NullPointerException.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
