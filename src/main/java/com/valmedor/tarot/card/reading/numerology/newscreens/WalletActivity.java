/*
 * Loads wallet recharge plans from the server, lets the user pick one, apply or remove a coupon,
 * and then opens a payment screen with the chosen plan. onCreate binds every required view, wires
 * the click and refresh listeners and calls fetchPlanDetails. That method shows a loading shimmer
 * and enqueues a request whose outcomes go to ActionCallback objects built around this activity.
 * selectPlan records selectedIndex and the coupon state, then fills the amount fields through
 * applyOffer, setDiscountValues and showPriceBreakdown; openPaymentScreen later copies those
 * fields into a new RechargePlan. The remove-coupon branch, showPriceBreakdown and
 * openPaymentScreen all read rechargePlans at selectedIndex, so they need a loaded, non-empty list
 * with a valid index.
 */
package com.valmedor.tarot.card.reading.numerology.newscreens;

import payment.PaymentMethodPicker;

import dialogs.DialogButtonListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import formatting.ExceptionFormatter;

import extras.IntentExtras;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.AnalyticsTracker;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.awschat.TransactionActivity;
import com.valmedor.tarot.card.reading.numerology.awschat.model.WalletPlans.GetPlanDetailsRequest;
import com.valmedor.tarot.card.reading.numerology.awschat.model.WalletPlans.RechargePlan;
import com.valmedor.tarot.card.reading.numerology.awschat.model.getAllPsychicDetailsResult.Item;
import com.valmedor.tarot.card.reading.numerology.awschat.model.promocode.PromoCodeBundle;
import com.valmedor.tarot.card.reading.numerology.awschat.model.promocode.PromoCodeRequest;
import com.valmedor.tarot.card.reading.numerology.awschat.model.promocode.RV;
import com.valmedor.tarot.card.reading.numerology.awschat.stripepay.StripeSaveCardListActivity;
import com.valmedor.tarot.card.reading.numerology.helpers.RazorpayChatPaymentHelper;
import com.valmedor.tarot.card.reading.numerology.mtarot.BillingCallback;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiService;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallback;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;

import java.util.ArrayList;

import databinding.ActivityWalletBinding;
import databinding.LayoutAdFreePriceItemBinding;

import builders.HtmlBuilder;

import textutils.StringUtils;

import retrofit2.Call;

import callbacks.ActionCallback;

import bindingutil.ViewLookup;

import holders.ViewBindingPair;

import pairs.MessagePair;

/**
 * Implements View.OnClickListener itself, so one onClick method handles the back, pay,
 * transactions, apply-coupon and remove-coupon views by comparing the tapped view with the bound
 * ones.
 */
public final class WalletActivity extends ParentAdActivity implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Set to this in onCreate and then used as the Context for network checks, API clients, toasts
     * and intents; before onCreate sets it, fetchPlanDetails and the apply-coupon branch treat a
     * null value as no connection.
     */
    public WalletActivity activityRef;
    /**
     * Stays null until onCreate has found every required child view; each method null-checks it
     * and its children, so a call before binding only skips the view updates.
     */
    public ActivityWalletBinding binding;

    /**
     * Read from the "expert_item" extra; when present it supplies the display name for analytics
     * and is forwarded to the payment screen, otherwise the payment intent carries "screen_name" 1
     * instead.
     */
    public Item expertItem;
    /**
     * Plans indexed by selectedIndex; ArrayList.get throws IndexOutOfBoundsException when this is
     * empty or the index is out of range, which covers remove-coupon, showPriceBreakdown,
     * selectPlan and openPaymentScreen.
     */
    public ArrayList<RechargePlan> rechargePlans = new ArrayList<>();

    /**
     * Position of the current plan in rechargePlans, written only by selectPlan; starts at 0.
     */
    public int selectedIndex;
    /**
     * elapsedRealtime of the last accepted tap, shared by every onClick branch, so a tap on one
     * button within 1000 ms of an accepted tap on another button is dropped as well.
     */
    public long lastClickTime;

    /**
     * Chosen in onCreate from the stored country code and used for offer texts, the price
     * breakdown built by selectPlan, and the plan sent to payment.
     */
    public String currencySymbol;
    /**
     * Written as a side effect of buildCashbackMessages and buildDiscountMessages and read by
     * showAppliedCoupon as the highlighted part of the offer details, so a builder has to run
     * before showAppliedCoupon.
     */
    public String formattedAmount;

    /**
     * New snapshot built on each openPaymentScreen call and sent as JSON under
     * "user_recharge_plan"; it is a separate object from the list entries.
     */
    public RechargePlan rechargePlan;
    /**
     * Coupon id, code and total sent as "COUPON_DETAIL"; selectPlan fills it from a plan that
     * carries a coupon, and selectPlan or remove-coupon reset it to id 0, empty code and total
     * 0.0.
     */
    public PromoCodeBundle couponBundle;

    /**
     * Sent as "is_apply_coupon"; true only after selectPlan picks a plan with a non-zero coupon
     * id, and cleared by remove-coupon.
     */
    public Boolean isCouponApplied = false;

    /**
     * showPriceBreakdown sets totalAmount and taxAmount, setDiscountValues sets the three fields
     * below, and applyOffer sets isUpto and uptoAmount; openPaymentScreen reads all of them and
     * throws through checkNotNull if any holds null.
     */
    public Double totalAmount = 0.0;
    public Double taxAmount = 0.0;
    public Double discountedAmount = 0.0;
    public Double cashbackAmount = 0.0;
    public Double flatCashbackAmount = 0.0;
    public Boolean isUpto = false;
    public Double uptoAmount = 0.0;

    /**
     * Registered in the constructor because registerForActivityResult has to be called before the
     * activity is started; openPaymentScreen launches it, and the result goes to
     * ActionCallback(this, 1).
     */
    public final ActivityResultLauncher<Intent> resultLauncher;

    public WalletActivity() {
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActionCallback(this, 1));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        resultLauncher = launcher;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // The layout is inflated without a parent; it becomes the content view only after every
        // required child has been found.
        View root = layoutInflater.inflate(2131558503, null, false);
        // Updated before each lookup, so when a lookup fails and the block is left, the exception
        // at the end names the first view that was missing.
        int missingId;
        // Each missing child view leaves the block and ends in the exception below
        bind:
        {
            missingId = 2131362447;
            AppCompatEditText etCouponCode = (AppCompatEditText) ViewLookup.findChildViewById(2131362447, root);
            if (etCouponCode == null) {
                break bind;
            }
            missingId = 2131362947;
            View shimmerRoot = ViewLookup.findChildViewById(2131362947, root);
            if (shimmerRoot == null) {
                break bind;
            }
            // Looked up inside shimmerRoot rather than root, and its absence throws at once with
            // this child's resource name instead of going through missingId.
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewLookup.findChildViewById(2131363715, shimmerRoot);
            if (shimmerLayout == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(shimmerRoot.getResources().getResourceName(2131363715)));
            }
            ViewBindingPair layoutShimmer = new ViewBindingPair((LinearLayout) shimmerRoot, shimmerLayout, 23);
            missingId = 2131363074;
            LinearLayout layoutPlanInfo = (LinearLayout) ViewLookup.findChildViewById(2131363074, root);
            if (layoutPlanInfo == null) {
                break bind;
            }
            missingId = 2131363165;
            LinearLayout layoutPriceDetails = (LinearLayout) ViewLookup.findChildViewById(2131363165, root);
            if (layoutPriceDetails == null) {
                break bind;
            }
            missingId = 2131363168;
            // Some views are only checked for presence and not kept; a missing one still stops
            // binding just like a stored view.
            if ((LinearLayout) ViewLookup.findChildViewById(2131363168, root) == null) {
                break bind;
            }
            missingId = 2131363169;
            if ((LinearLayout) ViewLookup.findChildViewById(2131363169, root) == null) {
                break bind;
            }
            missingId = 2131363201;
            if ((LinearLayout) ViewLookup.findChildViewById(2131363201, root) == null) {
                break bind;
            }
            missingId = 2131363217;
            RelativeLayout layoutWalletContent = (RelativeLayout) ViewLookup.findChildViewById(2131363217, root);
            if (layoutWalletContent == null) {
                break bind;
            }
            missingId = 2131363358;
            if ((AppCompatImageView) ViewLookup.findChildViewById(2131363358, root) == null) {
                break bind;
            }
            missingId = 2131363584;
            RelativeLayout layoutCouponInput = (RelativeLayout) ViewLookup.findChildViewById(2131363584, root);
            if (layoutCouponInput == null) {
                break bind;
            }
            missingId = 2131363592;
            RelativeLayout layoutAppliedCoupon = (RelativeLayout) ViewLookup.findChildViewById(2131363592, root);
            if (layoutAppliedCoupon == null) {
                break bind;
            }
            missingId = 2131363594;
            RelativeLayout layoutPayment = (RelativeLayout) ViewLookup.findChildViewById(2131363594, root);
            if (layoutPayment == null) {
                break bind;
            }
            missingId = 2131363656;
            RecyclerView rvPlans = (RecyclerView) ViewLookup.findChildViewById(2131363656, root);
            if (rvPlans == null) {
                break bind;
            }
            missingId = 2131363683;
            NestedScrollView scrollView = (NestedScrollView) ViewLookup.findChildViewById(2131363683, root);
            if (scrollView == null) {
                break bind;
            }
            missingId = 2131363800;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewLookup.findChildViewById(2131363800, root);
            if (swipeRefresh == null) {
                break bind;
            }
            missingId = 2131363965;
            View toolbarView = ViewLookup.findChildViewById(2131363965, root);
            if (toolbarView == null) {
                break bind;
            }
            // The toolbar view is bound as LayoutAdFreePriceItemBinding, whose btnBack,
            // btnTransactions and tvTitle serve below as back button, transactions button and
            // title.
            LayoutAdFreePriceItemBinding toolbarBinding = LayoutAdFreePriceItemBinding.bind(toolbarView);
            missingId = 2131364154;
            AppCompatTextView tvApplyCoupon = (AppCompatTextView) ViewLookup.findChildViewById(2131364154, root);
            if (tvApplyCoupon == null) {
                break bind;
            }
            missingId = 2131364168;
            AppCompatTextView tvOfferDetails = (AppCompatTextView) ViewLookup.findChildViewById(2131364168, root);
            if (tvOfferDetails == null) {
                break bind;
            }
            missingId = 2131364198;
            AppCompatTextView tvOfferTitle = (AppCompatTextView) ViewLookup.findChildViewById(2131364198, root);
            if (tvOfferTitle == null) {
                break bind;
            }
            missingId = 2131364054;
            AppCompatTextView tvWalletNote = (AppCompatTextView) ViewLookup.findChildViewById(2131364054, root);
            if (tvWalletNote == null) {
                break bind;
            }
            missingId = 2131364059;
            if ((TextView) ViewLookup.findChildViewById(2131364059, root) == null) {
                break bind;
            }
            missingId = 2131364060;
            if ((TextView) ViewLookup.findChildViewById(2131364060, root) == null) {
                break bind;
            }
            missingId = 2131364236;
            AppCompatTextView tvTaxDetails = (AppCompatTextView) ViewLookup.findChildViewById(2131364236, root);
            if (tvTaxDetails == null) {
                break bind;
            }
            missingId = 2131364238;
            AppCompatTextView tvPay = (AppCompatTextView) ViewLookup.findChildViewById(2131364238, root);
            if (tvPay == null) {
                break bind;
            }
            missingId = 2131364239;
            AppCompatTextView tvCouponCode = (AppCompatTextView) ViewLookup.findChildViewById(2131364239, root);
            if (tvCouponCode == null) {
                break bind;
            }
            missingId = 2131364252;
            AppCompatTextView tvRemoveCoupon = (AppCompatTextView) ViewLookup.findChildViewById(2131364252, root);
            if (tvRemoveCoupon == null) {
                break bind;
            }
            missingId = 2131364297;
            AppCompatTextView tvTotalAmount = (AppCompatTextView) ViewLookup.findChildViewById(2131364297, root);
            if (tvTotalAmount == null) {
                break bind;
            }
            RelativeLayout rootLayout = (RelativeLayout) root;
            // Assigned only after every lookup has succeeded, so a partly bound layout is never
            // stored in the field.
            this.binding = new ActivityWalletBinding(rootLayout, etCouponCode, layoutShimmer, layoutPlanInfo,
                    layoutPriceDetails, layoutWalletContent, layoutCouponInput, layoutAppliedCoupon, layoutPayment,
                    rvPlans, scrollView, swipeRefresh, toolbarBinding, tvApplyCoupon, tvOfferDetails, tvOfferTitle,
                    tvWalletNote, tvTaxDetails, tvPay, tvCouponCode, tvRemoveCoupon, tvTotalAmount);
            setContentView(rootLayout);

            this.activityRef = this;
            // Starts in the no-coupon state (id 0, empty code, total 0.0), the same state that
            // selectPlan and remove-coupon reset to.
            this.couponBundle = new PromoCodeBundle(0, "", 0.0d, 4, null);
            Dialog dialog = DialogHolder.dialog;
            SharedPrefUtil.getInstance(this);
            // The rupee sign is used when the stored country code matches "IN", and the dollar
            // sign otherwise; remove-coupon shows the plan's own symbol instead, while selectPlan
            // uses this one.
            this.currencySymbol = StringUtils.equals(SharedPrefUtil.getCountryCode(this), "IN", true) ? "\u20b9" : "$";

            // Read only when the extra is present; API 33 and later go through IntentExtras, older
            // versions through getSerializableExtra.
            if (getIntent() != null && getIntent().hasExtra("expert_item")) {
                this.expertItem = (Build.VERSION.SDK_INT >= 33) ? (Item) IntentExtras.getSerializableItem(getIntent()) : (Item) getIntent().getSerializableExtra("expert_item");
            }

            // Each listener is attached only if both the binding and the child view are non-null;
            // here all are bound, so every view gets this activity as its listener.
            ActivityWalletBinding activityWalletBinding = this.binding;
            if (activityWalletBinding != null) {
                LayoutAdFreePriceItemBinding layoutAdFreePriceItemBinding = activityWalletBinding.toolbar;
                View view = layoutAdFreePriceItemBinding != null ? layoutAdFreePriceItemBinding.btnBack : null;
                if (view != null) {
                    view.setOnClickListener(this);
                }
            }
            ActivityWalletBinding activityWalletBinding1 = this.binding;
            View view2 = activityWalletBinding1 != null ? activityWalletBinding1.tvPay : null;
            if (view2 != null) {
                view2.setOnClickListener(this);
            }

            ActivityWalletBinding activityWalletBinding2 = this.binding;
            LayoutAdFreePriceItemBinding layoutAdFreePriceItemBinding2 = activityWalletBinding2 != null ? activityWalletBinding2.toolbar : null;
            View view3 = layoutAdFreePriceItemBinding2 != null ? layoutAdFreePriceItemBinding2.btnTransactions : null;
            if (view3 != null) {
                view3.setOnClickListener(this);
            }
            ActivityWalletBinding activityWalletBinding3 = this.binding;
            View view4 = activityWalletBinding3 != null ? activityWalletBinding3.tvRemoveCoupon : null;
            if (view4 != null) {
                view4.setOnClickListener(this);
            }
            ActivityWalletBinding activityWalletBinding4 = this.binding;
            View view5 = activityWalletBinding4 != null ? activityWalletBinding4.tvApplyCoupon : null;
            if (view5 != null) {
                view5.setOnClickListener(this);
            }
            ActivityWalletBinding activityWalletBinding5 = this.binding;
            LayoutAdFreePriceItemBinding layoutAdFreePriceItemBinding3;
            TextView textView = (activityWalletBinding5 == null || (layoutAdFreePriceItemBinding3 = activityWalletBinding5.toolbar) == null) ? null : layoutAdFreePriceItemBinding3.tvTitle;
            if (textView != null) {
                textView.setText(getResources().getString(R.string.premium_options));
            }
            ActivityWalletBinding activityWalletBinding6 = this.binding;
            LayoutAdFreePriceItemBinding layoutAdFreePriceItemBinding4;
            // The transactions button is made visible (0 is View.VISIBLE); its tap opens
            // TransactionActivity in onClick.
            View infoIcon = (activityWalletBinding6 == null || (layoutAdFreePriceItemBinding4 = activityWalletBinding6.toolbar) == null) ? null : layoutAdFreePriceItemBinding4.btnTransactions;
            if (infoIcon != null) {
                infoIcon.setVisibility(0);
            }

            // Loading starts before the refresh listener is attached; fetchPlanDetails disables
            // pull-to-refresh anyway until hideShimmer turns it back on.
            fetchPlanDetails();

            ActivityWalletBinding activityWalletBinding7 = this.binding;
            SwipeRefreshLayout swipeRefreshLayout = activityWalletBinding7 != null ? activityWalletBinding7.swipeRefresh : null;
            if (swipeRefreshLayout != null) {
                // Pull-to-refresh is handled by ActionCallback with code 0.
                swipeRefreshLayout.setOnRefreshListener(new ActionCallback(this, 0));
            }

            AnalyticsTracker analyticsTracker = AnalyticsTracker.Companion.getInstance(this);
            Item item = this.expertItem;
            String displayName = item != null ? item.getDisplayName() : null;
            // Logs "Insufficient Balance" for the "Wallet" screen on each creation, with the
            // expert's display name or an empty string when there is no expert.
            analyticsTracker.logEvent("Insufficient Balance", displayName == null ? "" : displayName, "Wallet");
            return;
        }
        // Reached only through a break; for example, if tvPay's lookup fails, missingId still
        // holds tvPay's id and the message carries that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        SharedPrefUtil sharedPrefUtil = this.sharedPrefUtil;
        // Throws NullPointerException if the parent's sharedPrefUtil field is null, before any
        // balance is shown.
        Intrinsics.checkNotNull(sharedPrefUtil);
        if (sharedPrefUtil.getUserDetailsString("wallet_balance_with_currency") != null) {
            // The null check above uses the parent's instance while the value shown comes from the
            // static SharedPrefUtil.instance; the balance header is refreshed each time the screen
            // becomes active again.
            String userDetailsString = SharedPrefUtil.instance.getUserDetailsString("wallet_balance_with_currency");
            Intrinsics.checkNotNullExpressionValue(userDetailsString, "getUserDetailsString(...)");
            showWalletBalance(userDetailsString);
        }
        ActivityWalletBinding activityWalletBinding = this.binding;
        NestedScrollView nestedScrollView = activityWalletBinding != null ? activityWalletBinding.scrollView : null;
        if (nestedScrollView != null) {
            // Returns to the top each time the activity resumes.
            nestedScrollView.scrollTo(0, 0);
        }
    }

    public final void fetchPlanDetails() {
        WalletActivity context = this.activityRef;
        // With no activity reference or no connection, only a toast is shown, and the list,
        // shimmer and refresh state stay as they were.
        if (context == null || !AppUtils.isInternetConnected(context)) {
            Toast.makeText(this.activityRef, getString(R.string.dialog_td_no_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog dialog = DialogHolder.dialog;
        ViewBindingPair layoutShimmerBinding;
        ViewBindingPair layoutShimmerBinding2;
        ActivityWalletBinding activityWalletBinding = this.binding;
        ShimmerFrameLayout shimmerFrameLayout = null;
        // The loading state shows the shimmer content and calls its b(), then hides the plan list,
        // price details and plan info until the response is handled.
        ShimmerFrameLayout shimmerFrameLayout2 = (activityWalletBinding == null || (layoutShimmerBinding2 = activityWalletBinding.layoutShimmer) == null) ? null : (ShimmerFrameLayout) layoutShimmerBinding2.content;
        if (shimmerFrameLayout2 != null) {
            shimmerFrameLayout2.setVisibility(0);
        }

        ActivityWalletBinding activityWalletBinding2 = this.binding;
        if (activityWalletBinding2 != null && (layoutShimmerBinding = activityWalletBinding2.layoutShimmer) != null) {
            shimmerFrameLayout = (ShimmerFrameLayout) layoutShimmerBinding.content;
        }
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.b();
        }

        ActivityWalletBinding activityWalletBinding3 = this.binding;
        RecyclerView recyclerView = activityWalletBinding3 != null ? activityWalletBinding3.rvPlans : null;
        if (recyclerView != null) {
            recyclerView.setVisibility(8);
        }
        ActivityWalletBinding activityWalletBinding4 = this.binding;
        LinearLayout linearLayout = activityWalletBinding4 != null ? activityWalletBinding4.layoutPriceDetails : null;
        if (linearLayout != null) {
            linearLayout.setVisibility(8);
        }
        ActivityWalletBinding activityWalletBinding5 = this.binding;
        LinearLayout linearLayout2 = activityWalletBinding5 != null ? activityWalletBinding5.layoutPlanInfo : null;
        if (linearLayout2 != null) {
            linearLayout2.setVisibility(8);
        }
        ActivityWalletBinding activityWalletBinding6 = this.binding;
        SwipeRefreshLayout swipeRefreshLayout = activityWalletBinding6 != null ? activityWalletBinding6.swipeRefresh : null;
        if (swipeRefreshLayout != null) {
            // Disabling pull-to-refresh keeps a second request from starting while this one is in
            // flight; hideShimmer enables it again.
            swipeRefreshLayout.setEnabled(false);
        }

        ApiService service = ApiClient.getApiService(this.activityRef);
        SharedPrefUtil sharedPrefUtil = this.sharedPrefUtil;
        // The request carries 0 and 10, the country code (null when the parent's sharedPrefUtil is
        // null), the stored int "CHAT_DEFAULT_SOURCE" (null under the same condition), and the
        // tracking id.
        GetPlanDetailsRequest request = new GetPlanDetailsRequest(0, 10, this.sharedPrefUtil != null ? SharedPrefUtil.getCountryCode(this.activityRef) : null, sharedPrefUtil != null ? Integer.valueOf(sharedPrefUtil.getInt("CHAT_DEFAULT_SOURCE")) : null, getReferInfoAndTracking().getTrackingId());
        Call planDetails = service.getPlanDetails(request);
        ApiCallHelper helper = ApiCallHelper.getInstance();
        WalletActivity context2 = this.activityRef;
        getString(R.string.err_something_went_wrong);
        ActionCallback actionCallback = new ActionCallback(this, 4);
        ActionCallback actionCallback2 = new ActionCallback(this, 5);
        getReferInfoAndTracking();
        helper.getClass();
        // The call is asynchronous and this method returns at once; the outcomes go to
        // ActionCallback codes 4 and 5, with code 5 passed in two positions.
        planDetails.enqueue(new ApiCallback(helper, planDetails, actionCallback2, actionCallback, actionCallback2, context2, 1));
    }

    @Override
    public void onClick(View view) {
        LayoutAdFreePriceItemBinding layoutAdFreePriceItemBinding;
        ActivityWalletBinding activityWalletBinding = this.binding;
        AppCompatEditText appCompatEditText = null;
        RelativeLayout relativeLayout = null;
        View infoIcon = null;

        // Taps within one second of the previous one are ignored
        if (Intrinsics.areEqual(view, activityWalletBinding != null ? activityWalletBinding.tvPay : null)) {
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
                return;
            }
            this.lastClickTime = SystemClock.elapsedRealtime();

            // The pay tap only builds a PaymentMethodPicker for this activity with
            // BillingCallback(this, 1); this branch does nothing else.
            new PaymentMethodPicker(this, new BillingCallback(this, 1));
            return;
        }
        ActivityWalletBinding activityWalletBinding2 = this.binding;
        if (activityWalletBinding2 != null && (layoutAdFreePriceItemBinding = activityWalletBinding2.toolbar) != null) {
            relativeLayout = layoutAdFreePriceItemBinding.btnBack;
        }
        // btnBack sits in the toolbar binding; if it cannot be reached, relativeLayout stays null
        // and this branch matches no view.
        if (Intrinsics.areEqual(view, relativeLayout)) {
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
                return;
            }
            this.lastClickTime = SystemClock.elapsedRealtime();
            // Goes through the overridden onBackPressed, so the task-root case below applies to
            // the toolbar button too.
            onBackPressed();
            return;
        }
        ActivityWalletBinding activityWalletBinding3 = this.binding;
        if (Intrinsics.areEqual(view, activityWalletBinding3 != null ? activityWalletBinding3.tvRemoveCoupon : null)) {
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
                return;
            }
            this.lastClickTime = SystemClock.elapsedRealtime();

            // Puts the coupon area back into input mode: the applied-coupon row and offer title
            // are hidden, and the input and price details are shown.
            ActivityWalletBinding activityWalletBinding4 = this.binding;
            RelativeLayout relativeLayout2 = activityWalletBinding4 != null ? activityWalletBinding4.layoutAppliedCoupon : null;
            if (relativeLayout2 != null) {
                relativeLayout2.setVisibility(8);
            }
            ActivityWalletBinding activityWalletBinding5 = this.binding;
            TextView textView3 = activityWalletBinding5 != null ? activityWalletBinding5.tvOfferTitle : null;
            if (textView3 != null) {
                textView3.setVisibility(8);
            }
            ActivityWalletBinding activityWalletBinding6 = this.binding;
            RelativeLayout relativeLayout3 = activityWalletBinding6 != null ? activityWalletBinding6.layoutCouponInput : null;
            if (relativeLayout3 != null) {
                relativeLayout3.setVisibility(0);
            }
            ActivityWalletBinding activityWalletBinding7 = this.binding;
            LinearLayout linearLayout2 = activityWalletBinding7 != null ? activityWalletBinding7.layoutPriceDetails : null;
            if (linearLayout2 != null) {
                linearLayout2.setVisibility(0);
            }
            // Clears the coupon state as selectPlan does for a plan without a coupon, so
            // openPaymentScreen sends is_apply_coupon false and an empty bundle.
            this.isCouponApplied = false;

            PromoCodeBundle promoCodeBundle = this.couponBundle;
            if (promoCodeBundle != null) {
                promoCodeBundle.setCouponId(0);
            }
            PromoCodeBundle promoCodeBundle2 = this.couponBundle;
            if (promoCodeBundle2 != null) {
                promoCodeBundle2.setCouponCode("");
            }
            PromoCodeBundle promoCodeBundle3 = this.couponBundle;
            if (promoCodeBundle3 != null) {
                promoCodeBundle3.setTotal(0.0d);
            }
            ActivityWalletBinding activityWalletBinding8 = this.binding;
            if (activityWalletBinding8 != null && (appCompatEditText = activityWalletBinding8.etCouponCode) != null) {
                Editable text = appCompatEditText.getText();
                if (text != null) {
                    text.clear();
                }
            }
            ActivityWalletBinding activityWalletBinding9 = this.binding;
            // Clearing the error as well as the text removes a message left by an earlier blank
            // apply attempt.
            TextView textView = activityWalletBinding9 != null ? activityWalletBinding9.etCouponCode : null;
            if (textView != null) {
                textView.setError(null);
            }

            // Needs a loaded plan at selectedIndex; with an empty list this get throws before any
            // price is shown.
            RechargePlan rechargePlan2 = this.rechargePlans.get(this.selectedIndex);
            double amount = rechargePlan2.getAmount();
            double tax = rechargePlan2.getTax();
            // The plan's tax only decides whether tax applies; the amount itself is recomputed
            // from gSTVal as a percentage, e.g. amount 500 and gSTVal 18 give tax 90 and a total
            // of 590. When tax is not positive, the total stays the plain amount and tax keeps the
            // plan's value.
            if (rechargePlan2.getTax() > 0.0d) {
                ActivityWalletBinding activityWalletBinding10 = this.binding;
                TextView textView2 = activityWalletBinding10 != null ? activityWalletBinding10.tvTaxDetails : null;
                if (textView2 != null) {
                    textView2.setVisibility(0);
                }
                double amount2 = rechargePlan2.getAmount();
                tax = (rechargePlan2.getgSTVal() * amount2) / 100;
                amount += tax;
            } else {
                ActivityWalletBinding activityWalletBinding11 = this.binding;
                TextView textView4 = activityWalletBinding11 != null ? activityWalletBinding11.tvTaxDetails : null;
                if (textView4 != null) {
                    textView4.setVisibility(8);
                }
            }
            // Zeroing all three discount fields makes a later openPaymentScreen send no discount
            // or cashback for this plan.
            setDiscountValues(0.0d, 0.0d, 0.0d);
            // Passes the plan's own currency symbol and the recomputed total, which
            // showPriceBreakdown stores as totalAmount and taxAmount.
            showPriceBreakdown(rechargePlan2.getCurrencySymbole(), amount, rechargePlan2.getAmount(), tax, rechargePlan2.getgSTVal());
            return;
        }
        ActivityWalletBinding activityWalletBinding12 = this.binding;
        AppCompatTextView appCompatTextView = activityWalletBinding12 != null ? activityWalletBinding12.tvApplyCoupon : null;
        if (Intrinsics.areEqual(view, appCompatTextView)) {
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
                return;
            }
            this.lastClickTime = SystemClock.elapsedRealtime();

            ActivityWalletBinding activityWalletBinding13 = this.binding;
            AppCompatEditText appCompatEditText2;
            String valueOf = String.valueOf((activityWalletBinding13 == null || (appCompatEditText2 = activityWalletBinding13.etCouponCode) == null) ? null : appCompatEditText2.getText());
            // Blank input sends no request; the keypad is hidden and an error is shown on the
            // coupon field instead.
            if (StringUtils.isBlank(valueOf)) {
                WalletActivity context = this.activityRef;
                if (context != null) {
                    hideSofttKeyPad(context);
                }
                ActivityWalletBinding activityWalletBinding14 = this.binding;
                AppCompatEditText couponInput = activityWalletBinding14 != null ? activityWalletBinding14.etCouponCode : null;
                if (couponInput == null) {
                    return;
                }
                couponInput.setError(getString(R.string.err_please_enter_coupon_code));
                return;
            }
            WalletActivity context2 = this.activityRef;
            if (context2 != null) {
                Dialog dialog = DialogHolder.dialog;
                if (AppUtils.isInternetConnected(context2)) {
                    // The "checking" toast appears before the request is enqueued, so it shows
                    // even if the request then fails.
                    AppUtils.showToast(this, getString(R.string.checking_coupon_code));
                    // The check request carries 0, the entered code and the tracking id; the
                    // outcomes go to ActionCallback codes 2 and 3.
                    PromoCodeRequest promoCodeCheckRequest = new PromoCodeRequest(0, valueOf, getReferInfoAndTracking().getTrackingId());
                    Call applyCustomCoupon = ApiClient.getApiService(this.activityRef).applyCustomCoupon(promoCodeCheckRequest);
                    ApiCallHelper helper = ApiCallHelper.getInstance();
                    WalletActivity context3 = this.activityRef;
                    getString(R.string.err_something_went_wrong);
                    ActionCallback actionCallback = new ActionCallback(this, 2);
                    ActionCallback actionCallback2 = new ActionCallback(this, 3);
                    getReferInfoAndTracking();
                    helper.getClass();
                    applyCustomCoupon.enqueue(new ApiCallback(helper, applyCustomCoupon, actionCallback2, actionCallback, actionCallback2, context3, 1));
                    return;
                }
            }
            // Reached when activityRef is null or there is no connection.
            Toast.makeText(this.activityRef, getString(R.string.dialog_td_no_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        ActivityWalletBinding activityWalletBinding15 = this.binding;
        LayoutAdFreePriceItemBinding layoutAdFreePriceItemBinding2;
        if (activityWalletBinding15 != null && (layoutAdFreePriceItemBinding2 = activityWalletBinding15.toolbar) != null) {
            infoIcon = layoutAdFreePriceItemBinding2.btnTransactions;
        }
        if (Intrinsics.areEqual(view, infoIcon)) {
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
                return;
            }
            this.lastClickTime = SystemClock.elapsedRealtime();
            Dialog dialog2 = DialogHolder.dialog;
            // The connection is checked first; TransactionActivity opens with the slide
            // transition, otherwise a snackbar on the content view reports the missing connection.
            if (AppUtils.isInternetConnected(this)) {
                startActivity(new Intent(this.activityRef, (Class<?>) TransactionActivity.class));
                nextScreenCallSlide();
            } else {
                View findViewById = findViewById(android.R.id.content);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                AppUtils.showSnackbar(findViewById, getString(R.string.err_no_internet));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // When this is the only activity in its task, MainActivity is started with
        // "isComingFromChat" true and the given flags before this one finishes, so the app still
        // has a screen; otherwise the dispatcher's normal back handling runs.
        if (isTaskRoot()) {
            startActivity(new Intent(this, (Class<?>) MainActivity.class).putExtra("isComingFromChat", true).setFlags(872415232));
            finish();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    public final void showWalletBalance(String str) {
        TextView textView;
        LayoutAdFreePriceItemBinding layoutAdFreePriceItemBinding;
        ActivityWalletBinding activityWalletBinding = this.binding;
        // Does nothing if the toolbar title cannot be reached.
        if (activityWalletBinding == null || (layoutAdFreePriceItemBinding = activityWalletBinding.toolbar) == null || (textView = layoutAdFreePriceItemBinding.tvTitle) == null) {
            return;
        }
        Dialog dialog = DialogHolder.dialog;
        // The title becomes the premium-options text, " : " and the balance, with the balance
        // string highlighted; e.g. a balance "$12" ends the title with " : $12".
        AppUtils.setHighlightedText(str, textView, getResources().getString(R.string.premium_options) + " : " + str);
    }

    public final void showPaymentView() {
        View paymentLayout;
        View walletContentLayout;
        ActivityWalletBinding activityWalletBinding = this.binding;
        // Shows the payment layout and hides the wallet content; nothing in this class switches
        // them back.
        if (activityWalletBinding != null && (paymentLayout = activityWalletBinding.layoutPayment) != null) {
            paymentLayout.setVisibility(0);
        }
        ActivityWalletBinding activityWalletBinding2 = this.binding;
        if (activityWalletBinding2 == null || (walletContentLayout = activityWalletBinding2.layoutWalletContent) == null) {
            return;
        }
        walletContentLayout.setVisibility(8);
    }

    public final void showAppliedCoupon(String description, String title) {
        // Switches the coupon area to applied mode: the input is hidden and the offer title and
        // applied-coupon row are shown, which undoes the reset done by applyOffer.
        ActivityWalletBinding activityWalletBinding = this.binding;
        View couponInputLayout = activityWalletBinding != null ? activityWalletBinding.layoutCouponInput : null;
        if (couponInputLayout != null) {
            couponInputLayout.setVisibility(8);
        }
        ActivityWalletBinding activityWalletBinding2 = this.binding;
        View offerTitleView = activityWalletBinding2 != null ? activityWalletBinding2.tvOfferTitle : null;
        if (offerTitleView != null) {
            offerTitleView.setVisibility(0);
        }
        ActivityWalletBinding activityWalletBinding3 = this.binding;
        View appliedCouponLayout = activityWalletBinding3 != null ? activityWalletBinding3.layoutAppliedCoupon : null;
        if (appliedCouponLayout != null) {
            appliedCouponLayout.setVisibility(0);
        }
        ActivityWalletBinding activityWalletBinding4 = this.binding;
        TextView offerTitle = activityWalletBinding4 != null ? activityWalletBinding4.tvOfferTitle : null;
        if (offerTitle != null) {
            // The description goes into tvOfferTitle and the title into tvOfferDetails, the
            // reverse of what the view names suggest.
            offerTitle.setText(description);
        }
        ActivityWalletBinding activityWalletBinding5 = this.binding;
        if (activityWalletBinding5 != null) {
            AppCompatTextView offerDetails = activityWalletBinding5.tvOfferDetails;
            if (offerDetails != null) {
                Dialog dialog = DialogHolder.dialog;
                // Highlights formattedAmount inside the title; if no builder has run,
                // String.valueOf turns the null field into the text "null".
                AppUtils.setHighlightedText(String.valueOf(this.formattedAmount), offerDetails, title);
            }
        }
    }

    public final void setDiscountValues(double d, double cashBack, double flatCashBack) {
        // Callers pass at most one non-zero value: applyOffer sets only the one that matches the
        // offer, and selectPlan and remove-coupon pass all zeros.
        this.discountedAmount = d;
        this.cashbackAmount = cashBack;
        this.flatCashbackAmount = flatCashBack;
    }

    public final void showPriceBreakdown(String str, double d, double baseAmount, double tax, double gstVal) {
        TextView textView;
        LinearLayout linearLayout;
        TextView textView2;
        ActivityWalletBinding activityWalletBinding = this.binding;
        if (activityWalletBinding != null && (textView2 = activityWalletBinding.tvTotalAmount) != null) {
            String string = getString(R.string.total_amount_to_pay);
            String separator = ": " + str;
            Dialog dialog = DialogHolder.dialog;
            // For example, symbol "$" and d 590 give the total-amount text, ": $" and
            // formatAmount(590).
            String str2 = string + separator + AppUtils.formatAmount(d);
            Intrinsics.checkNotNullExpressionValue(str2, "toString(...)");
            textView2.setText(str2);
        }
        // Stored for openPaymentScreen, so the amount sent to payment is whatever total was last
        // shown here.
        this.totalAmount = Double.valueOf(d);
        this.taxAmount = Double.valueOf(tax);

        ActivityWalletBinding activityWalletBinding2 = this.binding;
        if (activityWalletBinding2 != null && (linearLayout = activityWalletBinding2.layoutPriceDetails) != null) {
            linearLayout.setVisibility(0);
        }
        // Whether the tax line is shown depends on the selected plan's tax, not on the tax
        // argument, so it needs a valid selectedIndex.
        if (this.rechargePlans.get(this.selectedIndex).getTax() > 0.0d) {
            ActivityWalletBinding activityWalletBinding3 = this.binding;
            TextView textView3 = activityWalletBinding3 != null ? activityWalletBinding3.tvTaxDetails : null;
            if (textView3 != null) {
                textView3.setVisibility(0);
            }
            ActivityWalletBinding activityWalletBinding4 = this.binding;
            if (activityWalletBinding4 == null || (textView = activityWalletBinding4.tvTaxDetails) == null) {
                return;
            }
            StringBuilder builder = HtmlBuilder.newBuilder(str);
            Dialog dialog2 = DialogHolder.dialog;
            // Builds symbol and base, " + ", symbol and tax, then the GST percentage; e.g. "$",
            // 500, 90 and 18 give the parts "$500", " + $90" and " (18% GST)" as formatAmount
            // renders them.
            String dialogMessage = builder.append(AppUtils.formatAmount(baseAmount)).append(" + " + str).append(AppUtils.formatAmount(tax)).append(" (" + AppUtils.formatAmount(gstVal) + "% GST)").toString();
            Intrinsics.checkNotNullExpressionValue(dialogMessage, "toString(...)");
            textView.setText(dialogMessage);
            return;
        }
        ActivityWalletBinding activityWalletBinding5 = this.binding;
        TextView textView4 = activityWalletBinding5 != null ? activityWalletBinding5.tvTaxDetails : null;
        if (textView4 == null) {
            return;
        }
        textView4.setVisibility(8);
    }

    public final void applyOffer(int offerType, String couponCode, double discount, double cashback, double cashbackValue,
            double flatCashbackValue, double discountedValue, double amount, boolean upto, double uptoValue) {
        // First resets to the no-coupon layout; only when an offer applies does showAppliedCoupon
        // switch it back, so offerType 0 or all-zero values leave the input visible.
        ActivityWalletBinding activityWalletBinding = this.binding;
        View couponInputLayout = activityWalletBinding != null ? activityWalletBinding.layoutCouponInput : null;
        if (couponInputLayout != null) {
            couponInputLayout.setVisibility(0);
        }
        ActivityWalletBinding activityWalletBinding2 = this.binding;
        View appliedCouponLayout = activityWalletBinding2 != null ? activityWalletBinding2.layoutAppliedCoupon : null;
        if (appliedCouponLayout != null) {
            appliedCouponLayout.setVisibility(8);
        }
        ActivityWalletBinding activityWalletBinding3 = this.binding;
        View offerTitleView = activityWalletBinding3 != null ? activityWalletBinding3.tvOfferTitle : null;
        if (offerTitleView != null) {
            offerTitleView.setVisibility(8);
        }
        // Stored even when no offer applies, and sent to payment as "upto" data.
        this.isUpto = upto;
        this.uptoAmount = uptoValue;
        if (offerType != 0) {
            ActivityWalletBinding activityWalletBinding4 = this.binding;
            TextView couponCodeView = activityWalletBinding4 != null ? activityWalletBinding4.tvCouponCode : null;
            if (couponCodeView != null) {
                couponCodeView.setText(couponCode);
            }
            // The first value whose int truncation is non-zero wins, in the order discount,
            // cashback, flat cashback; e.g. a discount of 0.5 truncates to 0, so cashback is
            // checked next.
            if ((int) discount != 0) {
                // The builder runs while the arguments are evaluated, before showAppliedCoupon, so
                // formattedAmount already holds the new title amount; it is called twice with the
                // same inputs to get first and second.
                showAppliedCoupon(buildDiscountMessages(discount, amount, uptoValue, this.currencySymbol, upto).first, buildDiscountMessages(discount, amount, uptoValue, this.currencySymbol, upto).second);
                // A percentage discount records the plan's discountedValue, and cashback offers
                // record their own amount in their own field.
                setDiscountValues(discountedValue, 0.0d, 0.0d);
            } else if ((int) cashback != 0) {
                showAppliedCoupon(buildCashbackMessages(amount, cashbackValue, uptoValue, this.currencySymbol, upto).first, buildCashbackMessages(amount, cashbackValue, uptoValue, this.currencySymbol, upto).second);
                setDiscountValues(0.0d, cashbackValue, 0.0d);
            } else if ((int) flatCashbackValue != 0) {
                showAppliedCoupon(buildCashbackMessages(amount, flatCashbackValue, uptoValue, this.currencySymbol, upto).first, buildCashbackMessages(amount, flatCashbackValue, uptoValue, this.currencySymbol, upto).second);
                setDiscountValues(0.0d, 0.0d, flatCashbackValue);
            }
        }
    }

    public final void onRefreshComplete() {
        ActivityWalletBinding activityWalletBinding = this.binding;
        SwipeRefreshLayout swipeRefreshLayout = activityWalletBinding != null ? activityWalletBinding.swipeRefresh : null;
        if (swipeRefreshLayout != null) {
            // Stops the refresh indicator and hides both coupon layouts; they stay hidden until
            // applyOffer shows the input again for a selected plan.
            swipeRefreshLayout.setRefreshing(false);
        }
        RelativeLayout couponInputLayout = activityWalletBinding != null ? activityWalletBinding.layoutCouponInput : null;
        if (couponInputLayout != null) {
            couponInputLayout.setVisibility(8);
        }
        RelativeLayout relativeLayout = activityWalletBinding != null ? activityWalletBinding.layoutAppliedCoupon : null;
        if (relativeLayout != null) {
            relativeLayout.setVisibility(8);
        }
        fetchPlanDetails();
    }

    public final void selectPlan(int i) {
        AppCompatEditText couponInput;
        // Sets the index first, because applyOffer and showPriceBreakdown below read the selected
        // plan through it.
        this.selectedIndex = i;
        RechargePlan rechargePlan2 = this.rechargePlans.get(i);
        // A non-zero coupon id on the plan counts as a pre-applied coupon, and its id, code and
        // total are copied into couponBundle; otherwise the bundle returns to the no-coupon state.
        if (rechargePlan2.getCouponId() != 0) {
            this.isCouponApplied = true;
            PromoCodeBundle promoCodeBundle = this.couponBundle;
            if (promoCodeBundle != null) {
                promoCodeBundle.setCouponId(rechargePlan2.getCouponId());
            }
            PromoCodeBundle promoCodeBundle2 = this.couponBundle;
            if (promoCodeBundle2 != null) {
                String couponCode = rechargePlan2.getCouponCode();
                // checkNotNullExpressionValue throws if the plan has a coupon id but a null code.
                Intrinsics.checkNotNullExpressionValue(couponCode, "getCouponCode(...)");
                promoCodeBundle2.setCouponCode(couponCode);
            }
            PromoCodeBundle promoCodeBundle3 = this.couponBundle;
            if (promoCodeBundle3 != null) {
                promoCodeBundle3.setTotal(rechargePlan2.getTotal());
            }
        } else {
            this.isCouponApplied = false;
            PromoCodeBundle promoCodeBundle4 = this.couponBundle;
            if (promoCodeBundle4 != null) {
                promoCodeBundle4.setCouponId(0);
            }
            PromoCodeBundle promoCodeBundle5 = this.couponBundle;
            if (promoCodeBundle5 != null) {
                promoCodeBundle5.setCouponCode("");
            }
            PromoCodeBundle promoCodeBundle6 = this.couponBundle;
            if (promoCodeBundle6 != null) {
                promoCodeBundle6.setTotal(0.0d);
            }
        }
        // Clears any earlier plan's values before applyOffer sets the one that fits this plan.
        setDiscountValues(0.0d, 0.0d, 0.0d);
        int offerType = rechargePlan2.getOfferType();
        String couponCode2 = rechargePlan2.getCouponCode();
        // A null code becomes "" so applyOffer always gets text for the coupon view.
        if (couponCode2 == null) {
            couponCode2 = "";
        }
        applyOffer(offerType, couponCode2, rechargePlan2.getDiscount(), rechargePlan2.getCashback(), rechargePlan2.getCashbackAmount(), rechargePlan2.getFlatCashbackAmount(), rechargePlan2.getDiscountedAmount(), rechargePlan2.getAmount(), rechargePlan2.isUpto(), rechargePlan2.getUptoAmount());
        ActivityWalletBinding activityWalletBinding = this.binding;
        if (activityWalletBinding != null && (couponInput = activityWalletBinding.etCouponCode) != null) {
            Editable text = couponInput.getText();
            if (text != null) {
                text.clear();
            }
        }
        // Uses the plan's own total, price, tax and GST value with this activity's currency
        // symbol, not the symbol carried by the plan.
        showPriceBreakdown(this.currencySymbol, rechargePlan2.getTotal(), rechargePlan2.getPrice(), rechargePlan2.getTax(), rechargePlan2.getgSTVal());

        String str = "External";
        // The analytics channel is "AI" only when the expert is flagged as an AI agent, and
        // "External" otherwise, including when there is no expert.
        if (this.expertItem != null && Intrinsics.areEqual(this.expertItem.getIsAIAgent(), Boolean.TRUE)) {
            str = "AI";
        }
        ArrayList<RechargePlan> arrayList = this.rechargePlans;
        int i2 = this.selectedIndex;
        RechargePlan rechargePlan3 = arrayList.get(i2);
        Intrinsics.checkNotNullExpressionValue(rechargePlan3, "get(...)");
        RechargePlan rechargePlan4 = rechargePlan3;

        AnalyticsTracker analyticsTracker = AnalyticsTracker.Companion.getInstance(this);
        Item item = this.expertItem;
        String displayName = item != null ? item.getDisplayName() : null;
        if (displayName == null) {
            displayName = "";
        }
        int planId = rechargePlan4.getPlanId();
        double amount = rechargePlan4.getAmount();
        String currencyISO = rechargePlan4.getCurrencyISO();
        Intrinsics.checkNotNullExpressionValue(currencyISO, "getCurrencyISO(...)");
        // A payment event with plan id, amount and ISO currency is logged on every selection, not
        // only on payment.
        analyticsTracker.logPaymentEvent(amount, planId, "Insufficient Balance", "Wallet", str, displayName, currencyISO);
    }

    public static final void openPaymentScreen(WalletActivity activity, int i) {
        Dialog dialog = DialogHolder.dialog;
        // Without a connection, only a toast is shown and nothing is launched.
        if (AppUtils.isInternetConnected(activity)) {
            // Combines two sources: amount and offer settings come from the selected list entry,
            // while total, tax, discounts and upto values come from the fields the screen last
            // set.
            activity.rechargePlan = new RechargePlan();
            RechargePlan rechargePlan2 = activity.rechargePlan;
            if (rechargePlan2 != null) {
                rechargePlan2.setAmount(activity.rechargePlans.get(activity.selectedIndex).getAmount());
            }
            RechargePlan rechargePlan3 = activity.rechargePlan;
            if (rechargePlan3 != null) {
                rechargePlan3.setDiscount(activity.rechargePlans.get(activity.selectedIndex).getDiscount());
            }
            RechargePlan rechargePlan4 = activity.rechargePlan;
            if (rechargePlan4 != null) {
                rechargePlan4.setCashback(activity.rechargePlans.get(activity.selectedIndex).getCashback());
            }
            RechargePlan rechargePlan5 = activity.rechargePlan;
            if (rechargePlan5 != null) {
                rechargePlan5.setFlatCashback(activity.rechargePlans.get(activity.selectedIndex).getFlatCashback());
            }
            RechargePlan rechargePlan6 = activity.rechargePlan;
            if (rechargePlan6 != null) {
                Double d = activity.totalAmount;
                Intrinsics.checkNotNull(d);
                rechargePlan6.setTotal(d.doubleValue());
            }
            RechargePlan rechargePlan7 = activity.rechargePlan;
            if (rechargePlan7 != null) {
                rechargePlan7.setCurrencySymbole(activity.currencySymbol);
            }
            RechargePlan rechargePlan8 = activity.rechargePlan;
            if (rechargePlan8 != null) {
                Double d2 = activity.taxAmount;
                Intrinsics.checkNotNull(d2);
                rechargePlan8.setTax(d2.doubleValue());
            }
            RechargePlan rechargePlan9 = activity.rechargePlan;
            if (rechargePlan9 != null) {
                Double d3 = activity.discountedAmount;
                Intrinsics.checkNotNull(d3);
                rechargePlan9.setDiscountedAmount(d3.doubleValue());
            }
            RechargePlan rechargePlan10 = activity.rechargePlan;
            if (rechargePlan10 != null) {
                Double d4 = activity.cashbackAmount;
                Intrinsics.checkNotNull(d4);
                rechargePlan10.setCashbackAmount(d4.doubleValue());
            }
            RechargePlan rechargePlan11 = activity.rechargePlan;
            if (rechargePlan11 != null) {
                Double d5 = activity.flatCashbackAmount;
                Intrinsics.checkNotNull(d5);
                rechargePlan11.setFlatCashbackAmount(d5.doubleValue());
            }
            RechargePlan rechargePlan12 = activity.rechargePlan;
            if (rechargePlan12 != null) {
                Boolean bool = activity.isUpto;
                Intrinsics.checkNotNull(bool);
                rechargePlan12.setUpto(bool.booleanValue());
            }
            RechargePlan rechargePlan13 = activity.rechargePlan;
            if (rechargePlan13 != null) {
                Double d6 = activity.uptoAmount;
                Intrinsics.checkNotNull(d6);
                rechargePlan13.setUptoAmount(d6.doubleValue());
            }
            // 1 selects Razorpay, anything else the Stripe card list
            Intent intent = i == 1 ? new Intent(activity.activityRef, (Class<?>) RazorpayChatPaymentHelper.class) : new Intent(activity.activityRef, (Class<?>) StripeSaveCardListActivity.class);
            // The snapshot goes as JSON, alongside the raw selected plan and the coupon bundle
            // below.
            intent.putExtra("user_recharge_plan", new Gson().toJson(activity.rechargePlan));
            // An expert is forwarded when present; otherwise "screen_name" is set to 1.
            if (activity.expertItem != null) {
                intent.putExtra("expert_item", activity.expertItem);
            } else {
                intent.putExtra("screen_name", 1);
            }
            // Comes from the plan's own total rather than totalAmount, so after the remove-coupon
            // recalculation the two can differ.
            intent.putExtra("product_price", activity.rechargePlans.get(activity.selectedIndex).getTotal());
            intent.putExtra("is_apply_coupon", activity.isCouponApplied);
            intent.putExtra("recharge_plan_item", new Gson().toJson(activity.rechargePlans.get(activity.selectedIndex)));
            intent.putExtra("COUPON_DETAIL", new Gson().toJson(activity.couponBundle));
            // Launched through the launcher registered in the constructor, so the payment result
            // comes back to ActionCallback(this, 1).
            activity.resultLauncher.launch(intent);
            return;
        }
        Toast.makeText(activity.activityRef, activity.getResources().getString(R.string.dialog_td_no_internet), Toast.LENGTH_SHORT).show();
    }

    public static double limitToUptoAmount(RV rv, double discount) {
        // Caps a discount only for upto coupons; e.g. upto 100 with a computed discount of 150
        // returns 100 and logs it, while 80 is returned unchanged.
        if (rv.isUpto() && discount > rv.getUptoAmount()) {
            Log.e(ParentAdActivity.TAG, "isCouponCodeValid: max discount value is " + rv.getUptoAmount());
            return rv.getUptoAmount();
        }
        return discount;
    }

    public final void hideShimmer() {
        ViewBindingPair layoutShimmerBinding;
        ViewBindingPair layoutShimmerBinding2;
        ShimmerFrameLayout shimmerFrameLayout;
        ActivityWalletBinding activityWalletBinding = this.binding;
        ShimmerFrameLayout shimmerFrameLayout2 = (activityWalletBinding == null || (layoutShimmerBinding2 = activityWalletBinding.layoutShimmer) == null) ? null : (ShimmerFrameLayout) layoutShimmerBinding2.content;
        // Acts only while the shimmer is visible; if it is already hidden, the list stays as it is
        // and pull-to-refresh is not enabled again here.
        if (shimmerFrameLayout2 == null || shimmerFrameLayout2.getVisibility() != 0) {
            return;
        }
        ActivityWalletBinding activityWalletBinding2 = this.binding;
        ShimmerFrameLayout shimmerFrameLayout3 = (activityWalletBinding2 == null || (layoutShimmerBinding = activityWalletBinding2.layoutShimmer) == null) ? null : (ShimmerFrameLayout) layoutShimmerBinding.content;
        if (shimmerFrameLayout3 != null) {
            // Hides the shimmer and calls its c(), then shows the plan list and enables
            // pull-to-refresh, undoing the loading state set in fetchPlanDetails.
            shimmerFrameLayout3.setVisibility(8);
        }
        ActivityWalletBinding activityWalletBinding3 = this.binding;
        if (activityWalletBinding3 != null && (layoutShimmerBinding = activityWalletBinding3.layoutShimmer) != null && (shimmerFrameLayout = (ShimmerFrameLayout) layoutShimmerBinding.content) != null) {
            shimmerFrameLayout.c();
        }

        ActivityWalletBinding activityWalletBinding5 = this.binding;
        RecyclerView recyclerView = activityWalletBinding5 != null ? activityWalletBinding5.rvPlans : null;
        if (recyclerView != null) {
            recyclerView.setVisibility(0);
        }
        ActivityWalletBinding activityWalletBinding4 = this.binding;
        SwipeRefreshLayout swipeRefreshLayout = activityWalletBinding4 != null ? activityWalletBinding4.swipeRefresh : null;
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setEnabled(true);
    }

    public final void showMessageDialog(String str) {
        Dialog dialog = new Dialog(this);
        // Feature 1 is Window.FEATURE_NO_TITLE, and the transparent ColorDrawable lets the
        // layout's own background show.
        dialog.requestWindowFeature(1);
        if (dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setContentView(R.layout.layout_insufficient_balance_dialog);
        // Back presses and outside taps do not close it; the OK button's DialogButtonListener gets
        // this dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window2 = dialog.getWindow();
        Intrinsics.checkNotNull(window2);
        // The window fills the screen (-1 is MATCH_PARENT) and centres its content (17 is
        // Gravity.CENTER).
        window2.setLayout(-1, -1);
        Window window3 = dialog.getWindow();
        Intrinsics.checkNotNull(window3);
        window3.setGravity(17);
        View findViewById = dialog.findViewById(R.id.tv_dialog_message);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        TextView textView = (TextView) findViewById;
        View findViewById2 = dialog.findViewById(R.id.btn_ok);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        Button button = (Button) findViewById2;
        View findViewById3 = dialog.findViewById(R.id.iv_dialog_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        ImageView imageView = (ImageView) findViewById3;
        // Building the dialog zeroes all three discount fields, so a later openPaymentScreen sends
        // none unless selectPlan or applyOffer sets them again.
        this.discountedAmount = Double.valueOf(0.0d);
        this.cashbackAmount = Double.valueOf(0.0d);
        this.flatCashbackAmount = Double.valueOf(0.0d);
        imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_insufficient_balance));
        imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_black_opacity160)));
        textView.setText(str);
        button.setOnClickListener(new DialogButtonListener(14, this, dialog));
        // Skipped once the activity is finishing, since a dialog cannot be shown for a finishing
        // activity.
        if (isFinishing() || dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    // Returns the description as first and the title as second
    public final MessagePair buildCashbackMessages(double originalPrice, double cashback, double upto, String currencySymbol, boolean isUpto) {
        String format;
        // The title uses the cap amount for upto offers and the cashback amount otherwise; either
        // way formattedAmount is overwritten with that symbol-and-amount text.
        if (isUpto) {
            Dialog dialog = DialogHolder.dialog;
            this.formattedAmount = ExceptionFormatter.concat(currencySymbol, AppUtils.formatAmount(upto));
            format = getResources().getString(R.string.upto_cashback, this.formattedAmount);
        } else {
            Dialog dialog2 = DialogHolder.dialog;
            this.formattedAmount = ExceptionFormatter.concat(currencySymbol, AppUtils.formatAmount(cashback));
            format = getResources().getString(R.string.flat_cashback, this.formattedAmount);
        }
        Intrinsics.checkNotNull(format);
        String str;
        // The description always includes the original price, e.g. price 500 with an upto cap of
        // 50 and "$" fills upto_cashback_description with "$"+500 and "$"+50 as formatAmount
        // renders them.
        if (isUpto) {
            str = getResources().getString(R.string.upto_cashback_description, ExceptionFormatter.concat(currencySymbol, AppUtils.formatAmount(originalPrice)), ExceptionFormatter.concat(currencySymbol, AppUtils.formatAmount(upto)));
        } else {
            str = getResources().getString(R.string.flat_cashback_description, ExceptionFormatter.concat(currencySymbol, AppUtils.formatAmount(originalPrice)), ExceptionFormatter.concat(currencySymbol, AppUtils.formatAmount(cashback)));
        }
        Intrinsics.checkNotNull(str);
        return new MessagePair(str, format);
    }

    // Returns the description as first and the title as second
    public final MessagePair buildDiscountMessages(double discountPercent, double originalPrice, double upto, String currencySymbol, boolean isUpto) {
        String format;
        // For upto offers the title shows the cap with the currency symbol; otherwise it shows the
        // percentage, e.g. 20 becomes formatAmount(20) followed by "%" in percent_off, and
        // formattedAmount holds that text.
        if (isUpto) {
            Dialog dialog = DialogHolder.dialog;
            this.formattedAmount = ExceptionFormatter.concat(currencySymbol, AppUtils.formatAmount(upto));
            format = getResources().getString(R.string.upto_discount, this.formattedAmount);
        } else {
            Dialog dialog2 = DialogHolder.dialog;
            this.formattedAmount = ExceptionFormatter.concat(AppUtils.formatAmount(discountPercent), "%");
            format = getResources().getString(R.string.percent_off, this.formattedAmount);
        }
        Intrinsics.checkNotNull(format);
        String str;
        // An upto offer's description is just the percent-off text, while a plain discount uses
        // percent_off_description with the percentage and the original price in the currency
        // symbol.
        if (isUpto) {
            str = getResources().getString(R.string.percent_off, ExceptionFormatter.concat(AppUtils.formatAmount(discountPercent), "%"));
        } else {
            str = getResources().getString(R.string.percent_off_description, ExceptionFormatter.concat(AppUtils.formatAmount(discountPercent), "%"), ExceptionFormatter.concat(currencySymbol, AppUtils.formatAmount(originalPrice)));
        }
        Intrinsics.checkNotNull(str);
        return new MessagePair(str, format);
    }

}
