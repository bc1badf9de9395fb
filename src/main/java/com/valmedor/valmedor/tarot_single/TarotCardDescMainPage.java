/*
 * Hosts the card-learning screen as two tabs, major and minor cards, in a ViewPager bound to a tab
 * strip. onCreate sets up the toolbar and title and logs a "Learn Tarot" service event. It then
 * fills ViewPagerAdapter with one title and one fragment per page and attaches the adapter to the
 * pager and the tabs. The on-screen back button and system back both have handlers, and system
 * back goes through exitToHome.
 */
package com.valmedor.valmedor.tarot_single;

import app.callbacks.DispatchClickListener;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valmedor.tarot.card.reading.numerology.CleverTapEvent.CleverTapCustomEvents;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.util.CustomTabLayout;

import java.util.ArrayList;

public class TarotCardDescMainPage extends ParentAdActivity{
    public CustomTabLayout tabLayout;
    public ViewPager viewPager;

    public ViewPagerAdapter pagerAdapter;

    public RelativeLayout backButton;

    /**
     * Both fragments are created once per activity instance. Tab order follows the addFragment
     * calls, so the major tab is page 0 and the minor tab is page 1.
     */
    public final MajorCardFragment majorFragment = new MajorCardFragment();
    public final MinorCardFragment minorFragment = new MinorCardFragment();

    public TarotCardDescMainPage activity;

    //region on-create-activity
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_tarot_card_desc_main_page);
        // Keeps a reference to this activity so onBackPressed can pass it to exitToHome.
        activity = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        backButton = findViewById(R.id.back_button);

        TextView titleTV = findViewById(R.id.title_center_tv);
        titleTV.setText(getString(R.string.IDS_archana_card_head));

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);


        CleverTapCustomEvents cleverTapCustomEvents = CleverTapCustomEvents.Companion.getInstance(this);
        cleverTapCustomEvents.trackOtherService("Learn Tarot");

        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older paging behavior: fragments get
        // setUserVisibleHint calls as pages change, instead of off-screen pages being held at
        // STARTED.
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        pagerAdapter.addFragment(getString(R.string.IDS_Archana_Card), majorFragment);
        pagerAdapter.addFragment(getString(R.string.IDS_archana_card_minor), minorFragment);
        // The adapter must be filled before this call, because the pager reads getCount when the
        // adapter is set.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        backButton.setOnClickListener(new DispatchClickListener(this, 23));
    }
    //endregion

    //region on-back-pressed
    @Override
    public final void onBackPressed()
    {
        exitToHome(activity);
    }
    //endregion

    //region viewpager-adapter-class
    public static class ViewPagerAdapter extends FragmentPagerAdapter
    {
        /**
         * These are parallel lists. addFragment appends to both, so index i of each describes page
         * i, and getItem, getCount and getPageTitle stay in agreement.
         */
        public ArrayList<Fragment> fragments;
        public ArrayList<String> titles;

        public ViewPagerAdapter(FragmentManager fm, int behaviorSetUserVisibleHint)
        {
            super(fm, behaviorSetUserVisibleHint);
            this.fragments = new ArrayList<>();
            this.titles = new ArrayList<>();
        }
        @NonNull
        @Override
        public final Fragment getItem(int position)
        {
            // position runs from 0 to getCount() - 1. Any other value throws
            // IndexOutOfBoundsException from the list.
            return fragments.get(position);
        }
        @Override
        public final int getCount()
        {
            return fragments.size();
        }
        /**
         * Call this only before the adapter is set on the ViewPager. No notifyDataSetChanged
         * follows, and ViewPager throws when the page count changes without that call.
         */
        void addFragment(String title, Fragment fragment)
        {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public final CharSequence getPageTitle(int position)
        {
            return titles.get(position);
        }
    }
    //endregion
}
