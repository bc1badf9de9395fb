package com.valmedor.tarot.card.reading.numerology.appupdater;

import viewutil.ViewFinder;

import kotlinutil.KotlinIntrinsics;

import fromOffersList.ClickListener;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.media.d_2;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.models.AppUpdateConfig;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

/**
 * Update screen. Leaving it by Back ends the whole app rather than returning to earlier screens.
 */
public final class ActivityAppUpdate extends ParentAdActivity {

    public static final int STABLE = 0;

    public final String tag = "javaClass";

    public d_2 binding;

    @Override
    public final void onBackPressed() {
        // Finish every activity in this task before killing the process, so nothing stays on the
        // back stack once the process is gone.
        this.finishAffinity();
        Process.killProcess(Process.myPid());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is later cast to RelativeLayout, so the layout's top element must stay a
        // RelativeLayout or this screen throws ClassCastException.
        View view = this.getLayoutInflater().inflate(R.layout.activity_app_update, null, false);
        // missingId always holds the id of the lookup in progress. If any lookup returns null, the
        // code falls through to the throw at the end, and the message names that id. The lookup
        // order therefore decides which view gets reported.
        int missingId = R.id.animationView_forceUpdate;
        LottieAnimationView animationViewForceUpdate = (LottieAnimationView) ViewFinder.findView(missingId, view);
        if (animationViewForceUpdate != null) {
            missingId = R.id.close;
            ImageView close = (ImageView) ViewFinder.findView(missingId, view);
            if (close != null) {
                missingId = R.id.layout_updateVersion;
                ScrollView scrollView = (ScrollView) ViewFinder.findView(missingId, view);
                if (scrollView != null) {
                    missingId = R.id.tv_currentVersion;
                    AppCompatTextView currentVersion = (AppCompatTextView) ViewFinder.findView(missingId, view);
                    if (currentVersion != null) {
                        missingId = R.id.tv_ota;
                        TextView ota = (TextView) ViewFinder.findView(missingId, view);
                        if (ota != null) {
                            missingId = R.id.tv_updateBtn;
                            AppCompatTextView updateBtn = (AppCompatTextView) ViewFinder.findView(missingId, view);
                            if (updateBtn != null) {
                                missingId = R.id.tv_whatsNew;
                                AppCompatTextView whatsNew = (AppCompatTextView) ViewFinder.findView(missingId, view);
                                if (whatsNew != null) {
                                    RelativeLayout root = (RelativeLayout)view;
                                    this.binding = new d_2(
                                            root,
                                            (LottieAnimationView) animationViewForceUpdate, (ImageView) close, (ScrollView) scrollView,
                                            (AppCompatTextView) currentVersion, (TextView) ota, (AppCompatTextView) updateBtn,
                                            (AppCompatTextView) whatsNew, 3
                                    );
                                    this.setContentView(root);
                                    String logTag = this.tag;
                                    Log.e(logTag, "ActivityAppUpdate ");
                                    d_2 currentBinding = this.binding;

                                    if (currentBinding == null) {
                                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    // reading the holder makes sure it is initialised
                                    Dialog dialog = DialogHolder.dialog;
                                    String immenseText = this.getResources().getString(R.string.Immense);
                                    // Throws at once if the string resource lookup yields null,
                                    // instead of failing later inside formatText.
                                    KotlinIntrinsics.checkNotNullExpressionValue(immenseText, "getString(...)");
                                    ((TextView) currentBinding.f).setText(AppUtils.formatText(immenseText));
                                    SharedPrefUtil prefs = this.sharedPrefUtil;
                                    // sharedPrefUtil must already be non-null by this point, or
                                    // this throws.
                                    KotlinIntrinsics.checkNotNull(prefs);
                                    // The stored update config is parsed without a null check on
                                    // the result. An empty or unparsable value that yields null
                                    // fails at the next config call.
                                    String configJson = prefs.getString("app_update_config");
                                    KotlinIntrinsics.checkNotNullExpressionValue(configJson, "getString(...)");
                                    AppUpdateConfig config = this.parseAppUpdateConfigUsingGson(configJson);
                                    currentBinding = this.binding;

                                    if (currentBinding == null) {
                                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    ((AppCompatTextView) currentBinding.e).setText(this.getString(R.string.kp_txt_current_version, config.getVersionName()));
                                    currentBinding = this.binding;

                                    if (currentBinding == null) {
                                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    ((AppCompatTextView) currentBinding.h).setText(config.getVersionDesc());
                                    // The force-update flag is only logged here. It is read as a
                                    // long defaulting to 0, and nothing on this screen branches on
                                    // it.
                                    Log.e(logTag, "isForceUpdate:" + this.getIntent().getLongExtra("is_force_update", 0L));
                                    currentBinding = this.binding;

                                    if (currentBinding == null) {
                                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    ((AppCompatTextView) currentBinding.g).setOnClickListener(new ClickListener(this, 11));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null. The message carries that
        // view's resource name, for example "...:id/close".
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
