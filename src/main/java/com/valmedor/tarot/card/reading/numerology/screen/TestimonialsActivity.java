/*
 * Shows a vertically swipeable stack of testimonial cards and copies the top card's button label
 * and text into the sale views below the stack. The CardStackLayoutManager and CardStackAdapter
 * are built lazily through TestimonialsLazyInit, so the first getLayoutManager call in onCreate
 * creates the manager and every later call configures that same object. onCreate sets stack, swipe
 * and animation options before attaching the manager and adapter to cardStackView. The library
 * then drives the CardStackListener callbacks. Most of them only log; onCardAppeared updates the
 * sale views and the current position, and onCardSwiped rebinds once the last card is gone.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.testimonials.CardStackAdapter;
import com.valmedor.tarot.card.reading.numerology.testimonials.Testimonials;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.Duration;
import com.yuyakaido.android.cardstackview.RewindAnimationSetting;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;
import com.yuyakaido.android.cardstackview.SwipeableMethod;

import java.util.ArrayList;

import databinding.TestimonialsBinding;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class TestimonialsActivity extends ParentAdActivity implements CardStackListener {
    /**
     * Set to 0 in the static initializer at the end of the class.
     */
    public static final int START_INDEX;
    /**
     * Holds the lazily created CardStackLayoutManager; read it through getLayoutManager, which
     * casts the value.
     */
    public final Lazy layoutManagerLazy;
    /**
     * The lazily created CardStackAdapter, cast at each use.
     */
    public final Lazy adapterLazy;
    /**
     * Indexed by card position in onCardAppeared, so it needs an entry for every position the
     * adapter shows.
     */
    public final ArrayList<Testimonials> testimonials;
    public TestimonialsBinding binding;
    public TestimonialsActivity activity;
    /**
     * Position of the card that appeared last; it is still 0 when onCreate scrolls to it on a
     * fresh instance.
     */
    public int currentPosition;
    /**
     * Code of the card that appeared last; it must be non-null because onCardAppeared calls equals
     * on it.
     */
    public String transCode;

    @Override
    public final void onCardDisappeared(int position, View view) {
        Log.d("CardStackView", "onCardDisappeared: (" + position + ")");
    }

    @Override
    public final void onCardDragging(Direction direction, float ratio) {
        Log.d("CardStackView", "onCardDragging: d = " + direction.name() + ", r = " + ratio);
    }

    @Override
    public final void onCardRewound() {
        Log.d("CardStackView", "onCardRewound: " + getLayoutManager().getTopPosition());
    }

    @Override
    public final void onCardSwiped(Direction direction) {
        Log.d("CardStackView", "onCardSwiped: p = " + getLayoutManager().getTopPosition() + ", d = " + direction);
        // When the top position equals the item count, every card has been swiped (for example top
        // 5 with 5 items), and the adapter is notified so the stack is bound again.
        if (getLayoutManager().getTopPosition() == ((CardStackAdapter) adapterLazy.getValue()).getItemCount()) {
           ((CardStackAdapter) adapterLazy.getValue()).notifyDataSetChanged();
        }
    }

    public TestimonialsActivity() {
        // Neither object is built here; each is created on its first getValue call.
        this.layoutManagerLazy = LazyKt.lazy(new TestimonialsLazyInit(this, 1));
        this.adapterLazy = LazyKt.lazy(new TestimonialsLazyInit(this, 0));
        this.testimonials = new ArrayList<>();
    }


    @Override
    public final void onCardAppeared(int position, View view) {
        Log.d("CardStackView", "onCardAppeared: (" + position + ")");

        transCode = testimonials.get(position).getTransCode();
        currentPosition = position;



        // Codes 1, 2, 3, 5 and any other value all copy the entry's button and text; only code 4
        // behaves differently.
        if(transCode.equals("1")) {
            binding.tvTestimonialSaleButtom.setText(testimonials.get(position).getButton());
            binding.tvTestimonialSaleText.setText(testimonials.get(position).getText());

        }

        else if (transCode.equals("2")){

            binding.tvTestimonialSaleButtom.setText(testimonials.get(position).getButton());
            binding.tvTestimonialSaleText.setText(testimonials.get(position).getText());



        }

        else if (transCode.equals("3")) {
            binding.tvTestimonialSaleButtom.setText(testimonials.get(position).getButton());
            binding.tvTestimonialSaleText.setText(testimonials.get(position).getText());

        }

        else if (transCode.equals("4")) {

           // For code 4, an ad-free user sees the ad-free label on the button, and the sale text
           // keeps whatever the previous card set.
           if(sharedPrefUtil.getBoolean("is_ad_free")){
               binding.tvTestimonialSaleButtom.setText(getString(R.string.profile_more_menu_ad_free));

           }else {
               binding.tvTestimonialSaleButtom.setText(testimonials.get(position).getButton());
               binding.tvTestimonialSaleText.setText(testimonials.get(position).getText());

           }

        }

        else if (transCode.equals("5")) {
            binding.tvTestimonialSaleButtom.setText(testimonials.get(position).getButton());
            binding.tvTestimonialSaleText.setText(testimonials.get(position).getText());

        }
        else{
            binding.tvTestimonialSaleButtom.setText(testimonials.get(position).getButton());
            binding.tvTestimonialSaleText.setText(testimonials.get(position).getText());
        }

    }

    @Override
    public final void onCardCanceled() {
        Log.d("CardStackView", "onCardCanceled: " + getLayoutManager().getTopPosition());
    }



    @Override
    public final void onBackPressed() {
        // Back is handed to checkActivityPresentInBack with this activity, as in
        // SubManageActivity.
        checkActivityPresentInBack(activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_testimonials);

        activity = this;

        RelativeLayout backButton = findViewById(R.id.backButton);
        // Both clicks use TestimonialsClickListener and are told apart by the int passed with this
        // activity.
        backButton.setOnClickListener(new TestimonialsClickListener(this, 0));
        binding.tvTestimonialSaleButtom.setOnClickListener(new TestimonialsClickListener(this, 1));

        TextView toolBarHeaderTextView = findViewById(R.id.tvHeaderText);
        toolBarHeaderTextView.setText(getString(R.string.review_supports_txt));


        // Cards stack from the bottom with three visible. The translation interval set here is
        // replaced by 16 further down, because the last setter call wins.
        getLayoutManager().setStackFrom(StackFrom.Bottom);
        getLayoutManager().setVisibleCount(3);
        getLayoutManager().setTranslationInterval(8.0f);
        getLayoutManager().setScaleInterval(0.9f);
        CardStackLayoutManager layoutManager = getLayoutManager();

        // Each getLayoutManager call returns the same lazy instance, so these reassignments all
        // refer to one manager.
        layoutManager.setSwipeThreshold(0.2f);
        layoutManager = getLayoutManager();

        layoutManager.setMaxDegree(20.0f);
        layoutManager = getLayoutManager();

        // Swipes are limited to vertical directions and horizontal scrolling is off, matching the
        // top swipe and bottom rewind animations below.
        layoutManager.setDirections(Direction.VERTICAL);
        getLayoutManager().setCanScrollHorizontal(false);
        getLayoutManager().setCanScrollVertical(true);
        getLayoutManager().setTranslationInterval(16.0f);
        layoutManager = getLayoutManager();

        // AutomaticAndManual lets cards leave both by drag and by a programmatic swipe.
        layoutManager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        layoutManager = getLayoutManager();

        layoutManager.setOverlayInterpolator(new LinearInterpolator());
        // At this point currentPosition is still its default 0, and the view has no layout manager
        // or adapter yet.
        binding.cardStackView.smoothScrollToPosition(this.currentPosition);
        RewindAnimationSetting rewindAnimationSetting = new RewindAnimationSetting.Builder()
                .setDirection(Direction.Bottom)
                .setDuration(Duration.Normal.duration)
                .setInterpolator(new DecelerateInterpolator())
                .build();
        getLayoutManager().setRewindAnimationSetting(rewindAnimationSetting);
        SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder()
                .setDirection(Direction.Top)
                .setDuration(Duration.Normal.duration)
                .setInterpolator(new AccelerateInterpolator())
                .build();
        getLayoutManager().setSwipeAnimationSetting(swipeAnimationSetting);

        // The manager is attached before the adapter, so the first bind uses the configured stack
        // settings.
        binding.cardStackView.setLayoutManager(getLayoutManager());
        binding.cardStackView.setAdapter((CardStackAdapter) adapterLazy.getValue());
        RecyclerView.ItemAnimator itemAnimator = binding.cardStackView.getItemAnimator();

        // Change animations are turned off so the notifyDataSetChanged in onCardSwiped rebinds
        // cards without a cross-fade; the instanceof check handles a null or different item
        // animator.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

    }

    /**
     * Returns the single lazily created manager, creating it on the first call.
     */
    public final CardStackLayoutManager getLayoutManager() {
        return (CardStackLayoutManager) layoutManagerLazy.getValue();
    }

    static {
        START_INDEX = 0;
    }


}
