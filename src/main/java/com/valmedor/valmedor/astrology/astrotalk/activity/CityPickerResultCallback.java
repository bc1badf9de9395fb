package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.tarotutil.Constant;

/**
 * Receives the city chosen in the picker for three report screens. The activity must match i: 0
 * AstroTalkReportActivity, 1 LifeReportActivity, any other value PredictionsTimelineActivity.
 */
public final class CityPickerResultCallback implements ActivityResultCallback {
    // Selects which activity type this callback serves
    public final int i;
    public final ParentAdActivity activity;

    public CityPickerResultCallback(ParentAdActivity tobActivity, int i) {
        this.i = i;
        this.activity = tobActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ParentAdActivity tobActivity = this.activity;
        switch (this.i) {
            case 0:
                AstroTalkReportActivity tobActivity2 = (AstroTalkReportActivity) tobActivity;
                // Fields change only when the result equals -1, the value of Activity.RESULT_OK.
                // Any other result leaves them as they were.
                if (((ActivityResult) obj).getResultCode() == -1) {
                    Intent intent = ((ActivityResult) obj).getData();
                    // Each extra is read only when present. A missing latitude or longitude keeps
                    // the earlier value, so the 0.0 defaults are never used.
                    if (intent != null && intent.hasExtra("selected_city")) {
                        String stringExtra = intent.getStringExtra("selected_city");
                        tobActivity2.pobTextView.setText(stringExtra);
                    }
                    if (intent != null && intent.hasExtra("selected_city_latitude")) {
                        tobActivity2.latitude = intent.getDoubleExtra("selected_city_latitude", 0.0d);
                    }
                    if (intent != null && intent.hasExtra("selected_city_longitude")) {
                        tobActivity2.longitude = intent.getDoubleExtra("selected_city_longitude", 0.0d);
                    }
                    // With no geo id the report is requested at once and Constant.cityRequestFlag
                    // resets to 0. With a geo id only birthCityId is stored and no request is made
                    // here.
                    if (intent == null || !intent.hasExtra("selected_city_geo_id")) {
                        tobActivity2.requestReport();
                        Constant.cityRequestFlag = 0;
                        return;
                    }
                    tobActivity2.birthCityId = intent.getIntExtra("selected_city_geo_id", 0);
                    return;
                }
                return;
            case 1:
                LifeReportActivity tobActivity3 = (LifeReportActivity) tobActivity;
                // Follows the same order as case 0. A missing geo id requests the report and
                // resets the flag.
                if (((ActivityResult) obj).getResultCode() == -1) {
                    Intent intent2 = ((ActivityResult) obj).getData();
                    if (intent2 != null && intent2.hasExtra("selected_city")) {
                        String stringExtra2 = intent2.getStringExtra("selected_city");
                        tobActivity3.pobView.setText(stringExtra2);
                    }
                    if (intent2 != null && intent2.hasExtra("selected_city_latitude")) {
                        tobActivity3.latitude = intent2.getDoubleExtra("selected_city_latitude", 0.0d);
                    }
                    if (intent2 != null && intent2.hasExtra("selected_city_longitude")) {
                        tobActivity3.longitude = intent2.getDoubleExtra("selected_city_longitude", 0.0d);
                    }
                    if (intent2 == null || !intent2.hasExtra("selected_city_geo_id")) {
                        tobActivity3.requestReport();
                        Constant.cityRequestFlag = 0;
                        return;
                    }
                    tobActivity3.pobId = intent2.getIntExtra("selected_city_geo_id", 0);
                    return;
                }
                return;
            default:
                PredictionsTimelineActivity tobActivity4 = (PredictionsTimelineActivity) tobActivity;
                // Follows the same order as case 0. A missing geo id requests the report and
                // resets the flag.
                if (((ActivityResult) obj).getResultCode() == -1) {
                    Intent intent3 = ((ActivityResult) obj).getData();
                    if (intent3 != null && intent3.hasExtra("selected_city")) {
                        String stringExtra3 = intent3.getStringExtra("selected_city");
                        tobActivity4.pobText.setText(stringExtra3);
                    }
                    if (intent3 != null && intent3.hasExtra("selected_city_latitude")) {
                        tobActivity4.latitude = intent3.getDoubleExtra("selected_city_latitude", 0.0d);
                    }
                    if (intent3 != null && intent3.hasExtra("selected_city_longitude")) {
                        tobActivity4.longitude = intent3.getDoubleExtra("selected_city_longitude", 0.0d);
                    }
                    if (intent3 == null || !intent3.hasExtra("selected_city_geo_id")) {
                        tobActivity4.requestReport();
                        Constant.cityRequestFlag = 0;
                        return;
                    }
                    tobActivity4.discountPercent = intent3.getIntExtra("selected_city_geo_id", 0);
                    return;
                }
                return;
        }
    }
}
