/*
 * Shows a static subscription information layout with a header title and a back button that closes
 * the screen; it extends AppCompatActivity directly, so ParentAdActivity's behavior does not
 * apply.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valmedor.tarot.card.reading.numerology.R;

import databinding.SubscriptionInfoBinding;

public class SubscriptionInfoActivity extends AppCompatActivity implements View.OnClickListener {


    @Override
    public final void onBackPressed() {
        // Ends the activity directly, returning to the screen that started it.
        finish();
    }



    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener, so any other id falls through
        // with no action.
        switch (view.getId()){
            case R.id.backButton:{
                onBackPressed();
                break;
            }
        }
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_subscription_info);
        SubscriptionInfoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription_info);

        TextView headerTextView = findViewById(R.id.tvHeaderText);
        headerTextView.setText(getString(R.string.sub_info_header_text));

        RelativeLayout backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(this);
    }
}
