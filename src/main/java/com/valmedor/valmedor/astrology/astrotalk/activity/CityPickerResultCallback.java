/*
 * Copies the result of a city picker back into one of three report screens. Depending on what the
 * result carries, it either stores a city id or starts the report request. Each branch reads the
 * same extras: the city name goes into the place-of-birth view, latitude and longitude go into the
 * activity's fields, and then the geo id is read. A non-OK result leaves the activity untouched.
 * When the geo id extra is missing, the branch calls requestReport and resets
 * Constant.cityRequestFlag to 0. When it is present, only the id is stored and no request is made.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.tarotutil.Constant;

/**
 * Receives the city chosen in the picker for three report screens. The activity must match screenType: 0
 * AstroTalkReportActivity, 1 LifeReportActivity, any other value PredictionsTimelineActivity.
 */
public final class CityPickerResultCallback implements ActivityResultCallback {
    // Selects which activity type this callback serves
    public final int screenType;
    /**
     * Cast on every result to the class chosen by screenType. A mismatched pair fails with
     * ClassCastException at that moment, not at construction.
     */
    public final ParentAdActivity activity;

    public CityPickerResultCallback(ParentAdActivity tobActivity, int screenType) {
        this.screenType = screenType;
        this.activity = tobActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        ParentAdActivity tobActivity = this.activity;
        switch (this.screenType) {
            case 0:
                AstroTalkReportActivity tobActivity2 = (AstroTalkReportActivity) tobActivity;
                // -1 is Activity.RESULT_OK. Cancelling the picker returns here without any change.
                if (((ActivityResult) result).getResultCode() == -1) {
                    Intent intent = ((ActivityResult) result).getData();
                    // Each extra is checked on its own. A result that carries only some of them
                    // updates only those fields and keeps the earlier values of the rest.
                    if (intent != null && intent.hasExtra("selected_city")) {
                        String stringExtra = intent.getStringExtra("selected_city");
                        tobActivity2.pobTextView.setText(stringExtra);
                    }
                    if (intent != null && intent.hasExtra("selected_city_latitude")) {
                        // hasExtra guards the read, so the 0.0 default applies only when the extra
                        // holds a value that is not a double.
                        tobActivity2.latitude = intent.getDoubleExtra("selected_city_latitude", 0.0d);
                    }
                    if (intent != null && intent.hasExtra("selected_city_longitude")) {
                        tobActivity2.longitude = intent.getDoubleExtra("selected_city_longitude", 0.0d);
                    }
                    // A null intent also lands here. An OK result with no data therefore still
                    // calls requestReport, using whatever place, latitude and longitude the
                    // activity already holds.
                    if (intent == null || !intent.hasExtra("selected_city_geo_id")) {
                        tobActivity2.requestReport();
                        // The flag is reset only after requestReport returns. Code run inside
                        // requestReport still sees the previous value.
                        Constant.cityRequestFlag = 0;
                        return;
                    }
                    // Storing the id ends the branch without requesting the report.
                    tobActivity2.birthCityId = intent.getIntExtra("selected_city_geo_id", 0);
                    return;
                }
                return;
            case 1:
                LifeReportActivity tobActivity3 = (LifeReportActivity) tobActivity;
                if (((ActivityResult) result).getResultCode() == -1) {
                    Intent intent = ((ActivityResult) result).getData();
                    if (intent != null && intent.hasExtra("selected_city")) {
                        String stringExtra = intent.getStringExtra("selected_city");
                        tobActivity3.pobView.setText(stringExtra);
                    }
                    if (intent != null && intent.hasExtra("selected_city_latitude")) {
                        tobActivity3.latitude = intent.getDoubleExtra("selected_city_latitude", 0.0d);
                    }
                    if (intent != null && intent.hasExtra("selected_city_longitude")) {
                        tobActivity3.longitude = intent.getDoubleExtra("selected_city_longitude", 0.0d);
                    }
                    if (intent == null || !intent.hasExtra("selected_city_geo_id")) {
                        tobActivity3.requestReport();
                        Constant.cityRequestFlag = 0;
                        return;
                    }
                    // Same rule as the first screen. The id goes into pobId, and no report is
                    // requested on this path.
                    tobActivity3.pobId = intent.getIntExtra("selected_city_geo_id", 0);
                    return;
                }
                return;
            default:
                PredictionsTimelineActivity tobActivity4 = (PredictionsTimelineActivity) tobActivity;
                if (((ActivityResult) result).getResultCode() == -1) {
                    Intent intent = ((ActivityResult) result).getData();
                    if (intent != null && intent.hasExtra("selected_city")) {
                        String stringExtra = intent.getStringExtra("selected_city");
                        tobActivity4.pobText.setText(stringExtra);
                    }
                    if (intent != null && intent.hasExtra("selected_city_latitude")) {
                        tobActivity4.latitude = intent.getDoubleExtra("selected_city_latitude", 0.0d);
                    }
                    if (intent != null && intent.hasExtra("selected_city_longitude")) {
                        tobActivity4.longitude = intent.getDoubleExtra("selected_city_longitude", 0.0d);
                    }
                    if (intent == null || !intent.hasExtra("selected_city_geo_id")) {
                        tobActivity4.requestReport();
                        Constant.cityRequestFlag = 0;
                        return;
                    }
                    // For this screen the geo id is written into discountPercent.
                    tobActivity4.discountPercent = intent.getIntExtra("selected_city_geo_id", 0);
                    return;
                }
                return;
        }
    }
}
