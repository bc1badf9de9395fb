package com.valmedor.activities;

import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;

/**
 * Update screen. Leaving it by Back ends the whole app rather than returning to earlier screens.
 * It shows the version name and notes of the stored "app_update_config" (remote config JSON with
 * version_name and version_desc); the update button opens the store (ActivityClickListener 1).
 */
public final class ActivityAppUpdate extends ParentAdActivity {

    public static final int STABLE = 0;

    public final String tag = "ActivityAppUpdate";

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
        // The root is a RelativeLayout holding the animation, the version texts and the button.
        View view = this.getLayoutInflater().inflate(R.layout.activity_app_update, null, false);
        this.setContentView(view);
        Log.e(tag, "ActivityAppUpdate ");

        AppCompatTextView currentVersion = view.findViewById(R.id.tv_currentVersion);
        TextView ota = view.findViewById(R.id.tv_ota);
        AppCompatTextView updateBtn = view.findViewById(R.id.tv_updateBtn);
        AppCompatTextView whatsNew = view.findViewById(R.id.tv_whatsNew);

        String immenseText = this.getResources().getString(R.string.Immense);
        ota.setText(HtmlCompat.fromHtml(immenseText, HtmlCompat.FROM_HTML_MODE_LEGACY));

        String configJson = sharedPrefUtil.getGenericString("app_update_config");
        String versionName = "";
        String versionDesc = "";
        if (!TextUtils.isEmpty(configJson)) {
            try {
                JsonObject config = JsonParser.parseString(configJson).getAsJsonObject();
                if (config.has("version_name")) versionName = config.get("version_name").getAsString();
                if (config.has("version_desc")) versionDesc = config.get("version_desc").getAsString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        currentVersion.setText(this.getString(R.string.kp_txt_current_version, versionName));
        whatsNew.setText(versionDesc);
        // The force-update flag is only logged here. It is read as a long defaulting to 0, and
        // nothing on this screen branches on it.
        Log.e(tag, "isForceUpdate:" + this.getIntent().getLongExtra("is_force_update", 0L));
        updateBtn.setOnClickListener(new ActivityClickListener(this, 1));
    }
}
