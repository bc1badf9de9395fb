/*
 * Shows an offers screen with a title, a back button and a buy-one-get-one row that expands or
 * collapses its hidden details when tapped. bindViews must run before setClickListeners, because
 * the listeners are attached to the fields it fills. Only the back button and the offer row get
 * listeners. The three checkboxes are looked up but not wired to anything here.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmedor.tarot.card.reading.numerology.R;

public class OffersActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleView;
    private RelativeLayout backButton;
    private LinearLayout buyOneGetOneLayout;
    private LinearLayout hiddenBuyOneGetOneLayout;
    private ImageView buyOneGetOneArrow;
    private CheckBox birthChartCheckBox;
    private CheckBox loveCompatibilityCheckBox;
    private CheckBox timeLineCheckBox;

    /**
     * This activity is the single listener for both views, and onClick tells them apart by view
     * id.
     */
    private void setClickListeners() {
        backButton.setOnClickListener(this);
        buyOneGetOneLayout.setOnClickListener(this);
    }

    private void bindViews() {
        backButton = findViewById(R.id.back_button);
        titleView = findViewById(R.id.title_center_tv);
        // The title is set in code, so the shared header layout shows the offers text.
        titleView.setText(getString(R.string.str_offers));

        buyOneGetOneLayout = findViewById(R.id.ll_buy_one_get_one_free);
        hiddenBuyOneGetOneLayout = findViewById(R.id.ll_hidden_buy_one_get_one_free);
        buyOneGetOneArrow = findViewById(R.id.iv_buy_1_get_1_free_arrow);
        timeLineCheckBox = findViewById(R.id.chkBoxTimeLine);
        loveCompatibilityCheckBox = findViewById(R.id.chkBoxLoveCompatibility);
        birthChartCheckBox = findViewById(R.id.chkBoxBirthChart);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.ll_buy_one_get_one_free:
                // Visibility toggles between VISIBLE and GONE, so the collapsed details take no
                // space.
                if (hiddenBuyOneGetOneLayout.getVisibility() == View.VISIBLE) {
                    hiddenBuyOneGetOneLayout.setVisibility(View.GONE);
                } else {
                    hiddenBuyOneGetOneLayout.setVisibility(View.VISIBLE);
                }
                // The arrow is animated to 180 degrees when the details open and back to 0
                // degrees when they close.
                buyOneGetOneArrow.animate().rotation(
                        hiddenBuyOneGetOneLayout.getVisibility() == View.VISIBLE ? 180 : 0).start();
                break;
            // Clicks from any other view are ignored.
            default:

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);

        // Views are looked up after setContentView, since findViewById needs the inflated layout.
        bindViews();
        setClickListeners();
    }
}
