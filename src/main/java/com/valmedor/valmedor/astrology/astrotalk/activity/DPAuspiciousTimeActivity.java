/*
 * Shows daily auspicious-time predictions that were saved earlier as JSON in shared preferences.
 * onCreate sets up the toolbar and parses the saved JSON with Gson into AuspiTimeModel items, then
 * calls showAuspiciousTimes. It does this only when both the personalization data and the
 * auspicious-time data are present. That method compares each item's label, ignoring case, with
 * six localized category strings and reveals the matching section with its description. Labels
 * that match none of them are skipped.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmedor.databinding.ActivityDpauspiciousTimeBinding;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.pojo.AuspiTimeModel;
import com.valmedor.tracking.SharedPrefUtil;

import java.util.ArrayList;

public class DPAuspiciousTimeActivity extends AppCompatActivity implements View.OnClickListener {

    public DPAuspiciousTimeActivity activity;

    public ArrayList<AuspiTimeModel> auspiTimes;
    public ActivityDpauspiciousTimeBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dpauspicious_time);
        activity = this;

        // Starts as an empty list, so it is non-null when no saved data exists or parsing throws.
        auspiTimes = new ArrayList<>();
        binding.toolbarBinding.ivBack.setVisibility(View.VISIBLE);
        binding.toolbarBinding.ivMenu.setVisibility(View.GONE);
        binding.toolbarBinding.tvTitle.setText(R.string.daily_predictions);
        binding.toolbarBinding.ivBack.setOnClickListener(this);

        // The personalization data must also exist, though only the auspicious-time string is
        // parsed.
        if (SharedPrefUtil.getInstance(activity).getPersonalzData(activity) != null
                && SharedPrefUtil.getInstance(activity).getPersonalzAusData(activity) != null) {
            try {
                String auspiStr = SharedPrefUtil.getInstance(activity).getPersonalzAusData(activity);
                // AuspiTimeListType carries the generic ArrayList<AuspiTimeModel> type that Gson
                // needs, because a plain class literal would lose the element type.
                auspiTimes = new Gson().fromJson(auspiStr, new AuspiTimeListType().getType());
                showAuspiciousTimes();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void showAuspiciousTimes() {
        // When the list is empty, txtNoAusTime keeps whatever visibility the layout gives it.
        if (!auspiTimes.isEmpty()) {
            binding.txtNoAusTime.setVisibility(View.GONE);

            for (int i = 0; i < auspiTimes.size(); i++) {
                // Example: an item whose label equals the Profession_change string, ignoring case,
                // reveals llMainProfession and sets llAddTimeOne. A later item with the same label
                // overwrites that text.
                if (auspiTimes.get(i).label.equalsIgnoreCase(activity.getString(R.string.Profession_change))) {
                    binding.llMainProfession.setVisibility(View.VISIBLE);
                    binding.llAddTimeOne.setText(auspiTimes.get(i).description);
                } else if (auspiTimes.get(i).label.equalsIgnoreCase(activity.getString(R.string.Finance_change))) {
                    binding.llMainFinances.setVisibility(View.VISIBLE);
                    binding.llAddTimeTwo.setText(auspiTimes.get(i).description);
                } else if (auspiTimes.get(i).label.equalsIgnoreCase(activity.getString(R.string.Relationship_change))) {
                    binding.llMainLove.setVisibility(View.VISIBLE);
                    binding.llAddTimeThree.setText(auspiTimes.get(i).description);
                } else if (auspiTimes.get(i).label.equalsIgnoreCase(activity.getString(R.string.Family_change))) {
                    binding.llMainFamily.setVisibility(View.VISIBLE);
                    binding.llAddTimeFour.setText(auspiTimes.get(i).description);
                } else if (auspiTimes.get(i).label.equalsIgnoreCase(activity.getString(R.string.Health_change))) {
                    binding.llMainHealth.setVisibility(View.VISIBLE);
                    binding.llAddTimeFive.setText(auspiTimes.get(i).description);
                } else if (auspiTimes.get(i).label.equalsIgnoreCase(activity.getString(R.string.Luck_change))) {
                    binding.llMainLuck.setVisibility(View.VISIBLE);
                    binding.llAddTimeSix.setText(auspiTimes.get(i).description);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.toolbarBinding.ivBack) {
            // Going through the dispatcher lets any registered back callbacks run before the
            // default handling.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Subclassing captures the generic list type for Gson, and is required because TypeToken's
     * constructor is protected.
     */
    static class AuspiTimeListType extends TypeToken<ArrayList<AuspiTimeModel>> {
        public AuspiTimeListType() {
        }
    }
}
