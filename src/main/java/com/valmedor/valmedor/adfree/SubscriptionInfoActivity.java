/*
 * Shows a static subscription information screen with a title and a back control that closes it.
 */
package com.valmedor.valmedor.adfree;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valmedor.databinding.ActivitySubscriptionInfoBinding;
import com.valmedor.tarot.card.reading.numerology.R;

public class SubscriptionInfoActivity extends AppCompatActivity implements View.OnClickListener{

    @Override
    public final void onBackPressed() {
        // Finishing pops this screen, so back returns to whatever launched it, unlike the manage
        // screen, which exits to home.
        finish();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the toolbar back control is registered as a listener, so this is the single
            // case handled.
            case R.id.back_button:
                finish();
               break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_info);

        ActivitySubscriptionInfoBinding binding = DataBindingUtil.setContentView(this,R.layout.activity_subscription_info);

        TextView title = findViewById(R.id.title_center_tv);
        title.setText(getString(R.string.subscription_info));
        RelativeLayout back = findViewById(R.id.back_button);
        back.setOnClickListener(this);
    }
}
