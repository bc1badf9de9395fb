/*
 * Runs a settings screen that shows or hides its account, privacy-options and passkey rows in
 * onCreate, based on login state, consent status and passkey support. Feedback arriving through
 * the FeedbackListener callback goes to submitFeedback, which sends it to the API asynchronously
 * and hands the result to success and error handlers. logout saves a set of preference values,
 * clears user and app data, signs out of Firebase and writes those values back. It then resets
 * global AppState and holder state, closes every activity in the task and starts the splash screen
 * in a fresh task. Both the system back action and the header back layout slide the screen out and
 * finish it.
 */
package com.valmedor.tarot.card.reading.numerology.newscreens;

import passkey.PasskeyHelper;

import handler.ErrorHandler;

import Q6.f_2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.AnalyticsTracker;
import analytics.LogoutTrackingTask;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.firebase.auth.FirebaseAuth;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.TarotApp;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.FieldValidator;
import com.valmedor.tarot.card.reading.numerology.mnumerology.UtilDate;
import com.valmedor.tarot.card.reading.numerology.models.SetUserFeedbackRequest;
import com.valmedor.tarot.card.reading.numerology.screen.NewSplashActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallback;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;

import listener.FeedbackListener;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import databinding.ActivitySettingsBinding;
import databinding.SettingsBinding;

import qa.N_2;

import retrofit2.Call;

import t1.d_2;

import callback.SettingsCallback;

/** @noinspection deprecation*/
public class SettingsActivity extends ParentAdActivity implements View.OnClickListener, FeedbackListener {

    /**
     * Set to this instance in onCreate; submitFeedback and logout use it as their Context, so
     * neither can run before onCreate.
     */
    public SettingsActivity activity;
    public SharedPrefUtil prefs;
    /**
     * Filled in logout from the "generic_data" preferences before data is cleared, so the
     * first-launch window survives the logout.
     */
    public int firstLaunchWindow = 0;
    public ActivitySettingsBinding binding;
    public Dialog dialog;
    public PasskeyHelper passkeyHelper;
    public zzj consentInfo;

    public final static int DEFAULT_INT = 0;
    public long lastClickTime;


    @Override
    public final void onFeedbackSubmit(int feedback, String appDeviceId, String androidId) {
        try {
            submitFeedback(appDeviceId, androidId, feedback, getAndroidDeviceId);

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        backScreenCallSlide();
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the header back layout is handled; clicks on any other view are ignored.
        if (view.getId() == R.id.relativeback_layout){
            onBackPressed();
        }
    }

    public final AtomicBoolean isProcessing = new AtomicBoolean(false);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySettingsBinding) d_2.c(this, R.layout.activity_settings);
        // Binds this activity to the layout's activity variable and requests a rebind
        SettingsBinding settingsBinding = (SettingsBinding) binding;
        settingsBinding.mActivity = this;
        synchronized (settingsBinding) {
            settingsBinding.mDirtyFlags |= 1L;
        }
        settingsBinding.notifyPropertyChanged(1);
        settingsBinding.i();
        activity = this;

        prefs=SharedPrefUtil.getInstance(this);
        TextView sessionName = findViewById(R.id.header_name);
        final RelativeLayout backPress = findViewById(R.id.relativeback_layout);
        sessionName.setText(getString(R.string.settings));
        backPress.setOnClickListener(this);
        new DialogHolder(activity);
        // The account section and its divider are shown only to a logged-in user.
        if (prefs.isLoggedIn(activity)){
            binding.accountSection.setVisibility(View.VISIBLE);
            binding.accountDivider.setVisibility(View.VISIBLE);
        }else{
            binding.accountSection.setVisibility(View.GONE);
            binding.accountDivider.setVisibility(View.GONE);
        }

        // The privacy-options button appears only when the consent information reports the
        // REQUIRED status; any other status hides it.
        consentInfo = zza.zza(this).zzb();
        if (consentInfo.getPrivacyOptionsRequirementStatus()
                == f_2.REQUIRED) {
            binding.privacyOptionsButton.setVisibility(View.VISIBLE);
        } else {
            binding.privacyOptionsButton.setVisibility(View.GONE);
        }
        // On devices below API 23 passkeyHelper is never created and stays null. On newer devices
        // its callback is a SettingsCallback with code 1.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
            passkeyHelper=new PasskeyHelper(this);
            passkeyHelper.callback = new SettingsCallback(this,1);
        }
        // The passkey row needs all three conditions: device support, a stored "passkey available"
        // flag, and IS_PASSKEY_CREATED still false. Once a passkey exists, the row is hidden on
        // the next onCreate.
        if (AppUtils.supportsPasskey(this)) {
            if (prefs.isPasskeyAvailable() && !prefs.getBoolean("IS_PASSKEY_CREATED")) {
                binding.passkeyButton.setVisibility(View.VISIBLE);
                binding.passkeyDivider.setVisibility(View.VISIBLE);
            } else {
                binding.passkeyButton.setVisibility(View.GONE);
                binding.passkeyDivider.setVisibility(View.GONE);
            }
        } else {
            binding.passkeyButton.setVisibility(View.GONE);
            binding.passkeyDivider.setVisibility(View.GONE);
        }
    }


    /**
     * Shows a loading dialog, then builds a SetUserFeedbackRequest from the feedback value and the
     * two strings and enqueues it. A SettingsCallback with code 4 handles success and an
     * ErrorHandler with code 21 handles errors.
     */
    public final void submitFeedback(String email, String message, int exp, String unique_id) {
        AppUtils.showProgressDialog(activity, getString(R.string.loading));
        prefs = SharedPrefUtil.getInstance(activity);
        // FieldValidator.reset runs in two cases: the user is logged out, or the user is logged in
        // but has no stored user id.
        if(prefs.isLoggedIn(activity)) {
            if (prefs.getUserId(activity)==null) {
                FieldValidator.reset();
            }
        }else{
            FieldValidator.reset();
        }

        Call call = ApiClient.getApiService(activity).sendUserFeedBack(new SetUserFeedbackRequest(exp,email,message,unique_id, "YOUR_API_SECRET","YOUR_API_SECRET","android"));
        ApiCallHelper apiCallHelper = ApiCallHelper.getInstance();
        getString(R.string.please_wait);
        SettingsCallback onSuccess = new SettingsCallback(this, 4);
        ErrorHandler onError = new ErrorHandler(21);
        // enqueue returns at once and the request runs in the background; the same ErrorHandler
        // instance fills both error positions of ApiCallback.
        call.enqueue(new ApiCallback(apiCallHelper, call, onError, onSuccess, onError, activity, 1));
    }

    /**
     * A status of 1 produces the logout toast; any other value, for example 0, produces the
     * account-deleted message.
     */
    public final void logout(int status) {
        AnalyticsTracker tracker = AnalyticsTracker.Companion.getInstance(activity);
        String stringDateByMilli = UtilDate.getStringDateByMilli(System.currentTimeMillis(), "dd-MM-yyyy");
        HashMap map = new HashMap();
        map.put("Last Logout Date", stringDateByMilli);
        map.put("Identity", SharedPrefUtil.getInstance(tracker.context).getIdentity());
        // Reports the logout date and identity asynchronously
        W4.j_2.N(R6.l_2.a(N_2.b), null, null, new LogoutTrackingTask(tracker, map, null), 3);

        final String TAGL = ParentAdActivity.TAG + "";
        AppUtils.logDebug(TAGL, "SettingsActivity Logout..");
        SharedPrefUtil.getInstance(activity);
        firstLaunchWindow = activity.getSharedPreferences("generic_data", Context.MODE_PRIVATE)
                .getInt("splash_first_launch_window", 0);

        // These values are read before the clears below so they can be written back afterwards; a
        // missing key gives whatever defaults these getters return.
        int randomNumberjson = prefs.getInt( "randomNumberjson");
        int randomNumbercard = prefs.getInt( "randomNumbercard");
        int FREE_CARD_NUMBER = prefs.getInt("FREE_CARD_NUMBER");
        String FREE_CARD_NAME = prefs.getString("FREE_CARD_NAME");
        String last_updates = prefs.getString( "LAST_UPDATES");
        boolean RESOLUTION_RESULT_SCREEN = prefs.getBoolean( "RESOLUTION_RESULT_SCREEN");
        AppState.isSessionActive = false;



        // User data is cleared and the email-verified flag is reset before the sign-outs, so no
        // signed-in state stays behind in preferences.
        SharedPrefUtil.getInstance(activity).clearUserData(activity);
        prefs.putBoolean( "IS_USER_EMAIL_VERIFY", false);

        TarotApp.auth.signOut();
        t5.y_2.b.r().a();
        FirebaseAuth.getInstance().signOut();

        // The saved window and card values are restored after clearUserData; with this putInt the
        // value comes first and the key second.
        SharedPrefUtil.getInstance(activity).restoreFirstLaunchWindow(firstLaunchWindow, activity);
        prefs.putInt( randomNumberjson, "randomNumberjson");
        prefs.putInt( randomNumbercard, "randomNumbercard");
        prefs.putInt( FREE_CARD_NUMBER, "FREE_CARD_NUMBER");
        prefs.putString( "FREE_CARD_NAME", FREE_CARD_NAME);

        // Ad-free status is turned off both in preferences and in the in-memory AppState, so the
        // rest of this process also sees it as off.
        prefs.setBoolean( "is_ad_free", false);
        AppState.isAdFree = false;

        SharedPrefUtil.clearAppData(this,null);


        // Both branches store the value captured before clearing, null included, so LAST_UPDATES
        // keeps its pre-logout value after clearAppData.
        if (last_updates == null) {
            prefs.putString( "LAST_UPDATES", null);
        } else {
            prefs.putString( "LAST_UPDATES", last_updates);
        }
        AppState.isFirstLaunch = false;
        AppState.isNotificationShown = false;
        AppState.isChatOpened = false;
        prefs.setBoolean("RESOLUTION_RESULT_SCREEN", RESOLUTION_RESULT_SCREEN);

        // commit writes synchronously, so IS_COME_FROM_LOGOUT is on disk before the activities are
        // finished and the splash screen starts.
        SharedPreferences.Editor editor=prefs.editor;
        editor.putBoolean("IS_COME_FROM_LOGOUT", true);
        editor.commit();
        prefs.setBoolean("IS_CLEVERTAP_PROFILE_SENT", false);
        prefs.setBoolean("is_fcm_token_sent", false);


        if (status==1) {
            toast(getString(R.string.successfully_logout));
        } else {
            toast(getString(R.string.as_requested_account_deleted));
        }
        TarotApp.getInstance().stateHolder.clear();
        TarotApp.getInstance().stateHolder.reset();
        // finishAffinity closes this task's activities before the splash screen starts with
        // NEW_TASK and CLEAR_TOP, so back cannot return to the settings screen.
        finishAffinity();
        Intent splashActivityIntent = new Intent(activity, NewSplashActivity.class)
                .putExtra("isComingFromChat", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(splashActivityIntent);

    }

}
