/*
 * Runnable that posts a transaction-detail request for the activity's current recharge plan and
 * passes the response, together with the ten views it holds, to PaymentResultListener2. The
 * constructor only stores the activity and the views, and run only enqueues the call, so the views
 * are filled in later by the listener, not here. Network errors go to PaymentCallback with kind 3,
 * which takes that class's default error path: it dismisses the activity's timer dialog if it is
 * showing and hides the progress dialog.
 */
package app.payment.chat;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.askquestion.stripepay.StripeSaveCardListActivity;
import com.valmedor.valmedor.askquestion.usertrans.CustomerTransactionDetailRequest;
import com.valmedor.valmedor.askquestion.usertrans.CustomerTransactionDetailResult;
import com.valmedor.valmedor.webretroservice.ApiClient;
import com.valmedor.valmedor.webretroservice.ApiService;
import com.valmedor.valmedor.webretroservice.RetroService;
import com.valmedor.tracking.SharedPrefUtil;

import retrofit2.Call;

public final class LoadTransactionsTask implements Runnable {
    public final StripeSaveCardListActivity activity;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final LottieAnimationView animationView1;
    public final LottieAnimationView animationView2;
    public final LinearLayout layout;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;

    public LoadTransactionsTask(StripeSaveCardListActivity stripeSaveCardListActivity, TextView textView, TextView textView2, TextView textView3, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2, LinearLayout linearLayout, TextView textView4, TextView textView5, TextView textView6) {
        this.activity = stripeSaveCardListActivity;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.animationView1 = lottieAnimationView;
        this.animationView2 = lottieAnimationView2;
        this.layout = linearLayout;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StripeSaveCardListActivity stripeSaveCardListActivity = this.activity;
        ApiService createCoreService = ApiClient.createCoreService(stripeSaveCardListActivity.activity);
        // getRechargePlan is read twice, for id and code, so a plan must be set on the activity
        // before run is called; a null plan throws here.
        int planId = stripeSaveCardListActivity.getRechargePlan().getPlanId();
        String planCode = stripeSaveCardListActivity.getRechargePlan().getCode();
        String sessionToken = stripeSaveCardListActivity.getSessionToken();
        stripeSaveCardListActivity.prefUtil.getClass();
        // Besides the plan id, plan code, session token and country code, the request carries two
        // empty strings and several fixed numeric values in the positions the request constructor
        // expects.
        Call<CustomerTransactionDetailResult> call = createCoreService.stripeHandler(new CustomerTransactionDetailRequest(planId, "", "", planCode, 1, 1, sessionToken, 0, SharedPrefUtil.getCountryCode(stripeSaveCardListActivity.activity), 0, 0, 0));
        RetroService retroService = RetroService.getInstance();
        stripeSaveCardListActivity.getString(R.string.str_processing_chat);
        retroService.getClass();
        // Success and error are split across two listeners: the views go to
        // PaymentResultListener2, while failures only reach PaymentCallback, which does not touch
        // these views.
        RetroService.enqueueWithErrorListener(stripeSaveCardListActivity.activity, call, new PaymentResultListener2(stripeSaveCardListActivity, this.textView1, this.textView2, this.textView3, this.animationView1, this.animationView2, this.layout, this.textView4, this.textView5, this.textView6), new PaymentCallback(stripeSaveCardListActivity, 3));
    }
}
