package com.valmedor.valmedor.askquestion;

import android.animation.ValueAnimator;

import com.valmedor.tarot.card.reading.numerology.R;

class SelectCardActivity$1 implements ValueAnimator.AnimatorUpdateListener {
    public final SelectCardActivity activity;

    public SelectCardActivity$1(SelectCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.activity.animatedLayout.getHeight();
        this.activity.animatedLayout.getTranslationY();
        this.activity.animatedLayout.setVisibility(0);
        this.activity.findViewById(R.id.pick_card_text_ll).setVisibility(0);
        this.activity.logMessageType("onAnimationUpdate > ");
        this.activity.findViewById(R.id.card_select_layout).setPadding(0, 0, 0, 0);
    }
}
