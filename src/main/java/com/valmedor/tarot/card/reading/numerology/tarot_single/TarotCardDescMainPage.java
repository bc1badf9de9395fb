/*
 * Builds the learn-tarot screen, a ViewPager with two tabbed pages driven by a TabPagerAdapter: an
 * overview fragment and a tarot card fragment. onCreate sets the title and logs a Learn Tarot
 * analytics event. It fills the adapter's fragments and titles lists in matching order, hands the
 * adapter to the pager, links the tab strip to the pager and attaches a click listener to the
 * footer view.
 */
package com.valmedor.tarot.card.reading.numerology.tarot_single;

import common.FirstTabFragment;
import common.SecondTabFragment;

import adapters.TabPagerAdapter;

import listeners.ClickListener;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import analytics.AnalyticsTracker;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.CustomTabLayout;

import java.util.List;

public class TarotCardDescMainPage extends ParentAdActivity {

    public TarotCardDescMainPage activity;
    public ViewPager viewPager;
    public CustomTabLayout tabLayout;
    public TabPagerAdapter adapter;
    /**
     * Both fragments are created along with the activity instance, so each instance of this screen
     * owns exactly one pair.
     */
    public final FirstTabFragment fragment1 = new FirstTabFragment();
    public final SecondTabFragment fragment2 = new SecondTabFragment();
    public RelativeLayout layoutHeader;
    public static final int DEFAULT_TYPE = 0;

    @Override
    public final void onBackPressed() {
        checkActivityPresentInBack(TarotCardDescMainPage.this.activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tarot_detail);
        activity = TarotCardDescMainPage.this;

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        layoutHeader = findViewById(R.id.footer);
        TextView title = findViewById(R.id.page_title);
        title.setText(getString(R.string.learn_tarot_cards));

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        AnalyticsTracker.instance.getTracker(TarotCardDescMainPage.this).logEvent("Learn Tarot");

        this.adapter = new TabPagerAdapter(getSupportFragmentManager());
        String overviewTitle = getString(R.string.overview);
        // Each fragment is added together with its title, so index 0 is the overview page and
        // index 1 the tarot cards page; the two lists must keep the same length and order.
        this.adapter.fragments.add(fragment1);
        ((List) this.adapter.titles).add(overviewTitle);
        String cardsTitle = getString(R.string.tarot_cards);
        this.adapter.fragments.add(fragment2);
        ((List) this.adapter.titles).add(cardsTitle);

        // The adapter is filled before it is set, so the pager starts out with both pages.
        this.viewPager.setAdapter(this.adapter);
        tabLayout.setupWithViewPager(this.viewPager);

        layoutHeader.setOnClickListener(new ClickListener(this, 29));
    }
}
