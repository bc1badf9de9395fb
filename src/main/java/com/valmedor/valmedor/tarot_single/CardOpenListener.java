/*
 * Opens the card detail screen, TarotCardDescResult, when a card in a grid is tapped, and sends
 * the card's position, a tarot type and a screen name as intent extras. The type given at
 * construction decides which adapter class the stored adapter is cast to and where the tarot type
 * comes from.
 */
package com.valmedor.valmedor.tarot_single;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CardOpenListener implements View.OnClickListener
{

    public final int position;
    public final RecyclerView.Adapter adapter;

    public final int type;

    public CardOpenListener(RecyclerView.Adapter adapter, int position, int type)
    {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // Type 0 always sends tarot type 0 and needs a MajorCardFragment.ImageAdapter. Any other
        // type needs a TarotCardDesc.ImageAdapter and forwards its activity's cardType. A
        // mismatched adapter makes the cast throw ClassCastException.
        if (this.type == 0) {
            final MajorCardFragment.ImageAdapter imageAdapter = (MajorCardFragment.ImageAdapter) this.adapter;
            Intent in = new Intent(imageAdapter.context,
                    TarotCardDescResult.class)
                    .putExtra("POSITION", this.position)
                    .putExtra("TAROT_TYPE_DESC", 0)
                    .putExtra("screen_name", "TarotCardDesc");
            imageAdapter.context.startActivity(in);
        } else {
            final TarotCardDesc.ImageAdapter imageAdapter2 = (TarotCardDesc.ImageAdapter) this.adapter;
            Intent in2 = new Intent(imageAdapter2.activity,
                    TarotCardDescResult.class).putExtra("POSITION", this.position);
            TarotCardDesc cardDesc = imageAdapter2.activity;
            cardDesc.startActivity(in2
                    .putExtra("TAROT_TYPE_DESC", cardDesc.cardType)
                    .putExtra("screen_name", "TarotCardDesc"));}
    }
}
