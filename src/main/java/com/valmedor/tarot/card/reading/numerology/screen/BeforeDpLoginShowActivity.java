/*
 * Routes a user who arrives on this screen, either with a defaultBackStack extra or through a deep
 * link, to the prediction screen or to profile setup when they are already logged in. Otherwise it
 * stays on screen and offers sign-up and login. handleIntent runs from both onCreate and
 * onNewIntent, and it sets the shared context field that onBackPressed and the click handlers use.
 * Each route sets AppState.profileSetupFirst, which FillUserProfileActivity reads after saving to
 * decide where to go next.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.databinding.BeforeDpLoginShowBinding;
import com.valmedor.tarot.card.reading.numerology.userauthentication.LoginActivity;
import com.valmedor.tarot.card.reading.numerology.userauthentication.SignUpActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.PreferenceHelper;

public class BeforeDpLoginShowActivity extends AppCompatActivity {

    BeforeDpLoginShowBinding binding;

    private Context context;
    private String logTag="--BeforeDpLogin";
    private boolean deepLinkOpened;

    /**
     * context is assigned here rather than in onCreate, so every other method depends on this
     * running first.
     */
    private void handleIntent(Intent intent) {

            context = this;
            // With the extra present, a logged-in user is routed and the method returns. A
            // logged-out user falls through to the deep-link check below.
            if (intent != null && intent.hasExtra("defaultBackStack")) {
                intent.getBooleanExtra("defaultBackStack", false);

                if (PreferenceHelper.getInstance(context).isLoggedIn(context)) {
                    // A completed profile goes straight to predictions. Otherwise
                    // profileSetupFirst is raised so that the profile screen opens predictions
                    // after a successful save.
                    if (PreferenceHelper.getInstance(context).isProfileCompleted(context)) {
                        startActivity(new Intent(context, PersonalizedPredActivity.class).putExtra("go_sub", 0));
                        finish();


                    } else {
                        AppState.profileSetupFirst = true;
                        startActivity(new Intent(context, FillUserProfileActivity.class));
                        finish();

                    }
                    return;

                }
            }


        Uri deeplinkUri = intent.getData();
        // A deep link without a login leaves the user here to sign up or log in. deepLinkOpened is
        // never reset, so it stays true for later intents.
        if (deeplinkUri != null) {
            deepLinkOpened = true;
            AppUtils.logDeepLink("TLA_DP_Src_Deep", deeplinkUri);
            if (PreferenceHelper.getInstance(context).isLoggedIn(context)) {
                if (PreferenceHelper.getInstance(context).isProfileCompleted(context)) {
                    startActivity(new Intent(context, PersonalizedPredActivity.class).putExtra("go_sub", 0));
                    finish();


                } else {
                    AppState.profileSetupFirst = true;
                    startActivity(new Intent(context, FillUserProfileActivity.class));
                    finish();

                }

            }


        }

    }


    @Override
    public void onBackPressed() {
        // After a deep link, finishAffinity clears this task and a fresh MainActivity is started
        // in a new task, so back does not return into whatever the link opened on top of.
        if (deepLinkOpened) {
            finishAffinity();
            Intent launchIntent = new Intent(context, MainActivity.class);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launchIntent);

        } else {
            // When this is the only activity in the task, MainActivity is started before
            // finishing, so back does not simply close the app.
            if (isTaskRoot()) {
                Intent home = new Intent(context, MainActivity.class);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(home);
            }
            finish();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (BeforeDpLoginShowBinding) DataBindingUtil.setContentView(this, R.layout.activity_before_dp_login_show);
        binding.setActivity(this);

        handleIntent(getIntent());

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public void onBackButtonClick()
    {
        onBackPressed();

    }

    /**
     * Both buttons set profileSetupFirst before finishing, so profile setup after authentication
     * leads to the prediction screen.
     */
    public void onSignUpClick()
    {
        AppUtils.logEvent(context,"TLA_DP_login_btn");
        context.startActivity(new Intent(context, SignUpActivity.class));
        AppState.profileSetupFirst=true;
        finish();

    }
    public void onLoginClick()
    {
        AppUtils.logEvent(context,"TLA_DP_login_btn");
        context.startActivity(new Intent(context, LoginActivity.class));
        AppState.profileSetupFirst=true;
        finish();
    }


}
