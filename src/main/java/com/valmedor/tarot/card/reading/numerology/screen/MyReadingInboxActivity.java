/*
 * Shows the inbox as a two-page tabbed pager, with the user's readings on the first page and
 * reports on the second, under a toolbar with back and clear buttons. onCreate creates both
 * fragments, fills the adapter's fragment and title lists in matching order, and attaches the
 * adapter to the ViewPager that the tab layout follows. The clear button empties the first
 * fragment's readings and asks it to reload, but only while the device is online. Back always
 * opens MainActivity and finishes this screen, instead of returning to whatever screen opened it.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.fragments.InboxFragment;
import com.valmedor.tarot.card.reading.numerology.fragments.InboxTabListener;
import com.valmedor.tarot.card.reading.numerology.fragments.SecondTabFragment;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.CustomTabLayout;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

import java.util.ArrayList;

import listeners.TabSelectListener;

public class MyReadingInboxActivity extends ParentAdActivity implements View.OnClickListener, InboxTabListener {
    /**
     * Set to this in onCreate; onBackPressed and the online check read it, so both rely on
     * onCreate having run first.
     */
    public MyReadingInboxActivity activity;
    public ViewPager viewPager;
    public CustomTabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    public InboxFragment inboxFragment;
    public SecondTabFragment secondFragment;
    public RelativeLayout backLayout;
    public TextView titleView;
    public ImageView clearButton;

    public MyReadingInboxActivity() {
        new ArrayList<>();
    }

    @Override
    public final void onBackPressed() {
        // MainActivity is started as a new task before this screen finishes, so back from the
        // inbox always lands on the main screen.
        startActivity(new Intent(activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClear:
                // When offline nothing is cleared; only a snackbar with the network error is shown
                // over the content view.
                if (AppUtils.isOnline(activity)) {
                    (inboxFragment.readings = new ArrayList<>()).clear();
                    inboxFragment.reloadReadings();
                } else
                    AppUtils.showSnackbar(findViewById(android.R.id.content), getString(R.string.errorNetworkMessage));

                break;

            case R.id.backButton:
                onBackPressed();
                break;

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_inbox);
        activity = this;

        SharedPrefUtil.getInstance(this);
        SharedPrefUtil.getInstance(activity).logEvent("Tarot_Reading_Ad_Type");

        backLayout = findViewById(R.id.backButton);
        titleView = findViewById(R.id.titleTextView);
        clearButton = findViewById(R.id.btnClear);
        clearButton.setVisibility(View.VISIBLE);
        titleView.setText(getString(R.string.inbox));
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabs);
        clearButton.setImageResource(R.drawable.ic_clear);
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this, 2));

        clearButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        if (getIntent() != null && getIntent().hasExtra("backstack")) {
            getIntent().getBooleanExtra("backstack", false);
        }
        inboxFragment = new InboxFragment();
        secondFragment = new SecondTabFragment();

        // The tab layout is linked to the pager here, and the adapter is set afterwards; the tabs
        // then take their labels from the adapter's title list.
        tabLayout.setupWithViewPager(viewPager);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // fragments and titles are parallel lists: entry i of titles labels the page that holds
        // entry i of fragments, so add them in pairs and in the same order.
        pagerAdapter.fragments = new ArrayList<>();
        pagerAdapter.titles = new ArrayList<>();
        pagerAdapter.fragments.add(inboxFragment);
        pagerAdapter.titles.add(getString(R.string.my_reading));
        pagerAdapter.fragments.add(secondFragment);
        pagerAdapter.titles.add(getString(R.string.reports));
        viewPager.setAdapter(pagerAdapter);


    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
