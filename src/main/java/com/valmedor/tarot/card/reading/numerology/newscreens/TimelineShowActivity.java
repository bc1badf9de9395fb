/*
 * Runs a timeline screen: a header titled with the timeline string, a back button that slides the
 * screen out and finishes it, and a one-column list. PlanAdapter fills the list from three
 * TimelineShowModel entries built in onCreate. The sort button is disabled and dimmed, so the list
 * keeps the order given here.
 */
package com.valmedor.tarot.card.reading.numerology.newscreens;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.models.TimelineShowModel;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;

import adapter.PlanAdapter;

import java.util.ArrayList;

import databinding.ActivityTimelineShowBinding;
import databinding.TimelineBinding;

import t1.d_2;

public class TimelineShowActivity extends ParentAdActivity implements View.OnClickListener {

    /**
     * Set in onCreate and passed to PlanAdapter as its context.
     */
    public TimelineShowActivity activity;
    public ActivityTimelineShowBinding binding;
    @Override
    public final void onBackPressed() {
        backScreenCallSlide();
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the header back layout reacts; clicks on any other view do nothing.
        if (view.getId() == R.id.relativeback_layout){
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityTimelineShowBinding) d_2.c(this, R.layout.activity_timeline_show);
        // Binds this activity to the layout's activity variable and requests a rebind
        TimelineBinding timelineBinding = (TimelineBinding) binding;
        timelineBinding.mActivity = this;
        synchronized (timelineBinding) {
            timelineBinding.mDirtyFlags |= 2L;
        }
        timelineBinding.notifyPropertyChanged(1);
        timelineBinding.i();
        activity = this;

        final RelativeLayout backPress = findViewById(R.id.relativeback_layout);
        TextView sessionName = findViewById(R.id.header_name);
        sessionName.setText(getString(R.string.timeline));
        backPress.setOnClickListener(this);

        // A GridLayoutManager with span count 1 lays the items out as a single vertical column.
        binding.timelineList.setLayoutManager(new GridLayoutManager(this, 1));
        ArrayList<TimelineShowModel> list = new ArrayList<>();
        // The three entries share the same title, date range and text and differ only in their
        // dates, 23-02-2022, 22-02-2022 and 21-02-2022. They appear in that order, newest first.
        list.add(new TimelineShowModel("23-02-2022", "Sun Conjunct Mars",
                "(Enter: 11/19/21 Exact: 11/19/21 Leave: 05/16/22)",
                "Fate sends opportunity your way if you have the sense not to look a gift horse Fate sends opportunity your way if you have the sense not to look a gift horse Fate sends opportunity your way if you have the sense not to look a gift horse"));
        list.add(new TimelineShowModel("22-02-2022", "Sun Conjunct Mars",
                "(Enter: 11/19/21 Exact: 11/19/21 Leave: 05/16/22)",
                "Fate sends opportunity your way if you have the sense not to look a gift horse Fate sends opportunity your way if you have the sense not to look a gift horse Fate sends opportunity your way if you have the sense not to look a gift horse"));
        list.add(new TimelineShowModel("21-02-2022", "Sun Conjunct Mars",
                "(Enter: 11/19/21 Exact: 11/19/21 Leave: 05/16/22)",
                "Fate sends opportunity your way if you have the sense not to look a gift horse Fate sends opportunity your way if you have the sense not to look a gift horse Fate sends opportunity your way if you have the sense not to look a gift horse"));
        RecyclerView.Adapter adapter = new PlanAdapter(activity, list);
        binding.timelineList.setAdapter(adapter);
        // Asks the list to redraw every item from the adapter's current data.
        adapter.notifyDataSetChanged();
        // Making the button non-clickable and disabled stops it reacting, and alpha 0.5 shows it
        // at half opacity as inactive.
        binding.sortButton.setClickable(false);
        binding.sortButton.setEnabled(false);
        binding.sortButton.setAlpha(0.5f);

    }
}
