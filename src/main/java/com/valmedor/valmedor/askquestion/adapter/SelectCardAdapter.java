/*
 * Shows a list of tarot cards, each row an image found by drawable name and, for English or
 * Japanese, a label. The image name is built from each Game entry's name, while the label comes
 * from the R.array.allmajorminorcards string array by row position. Entries with an empty name
 * blank the row instead. The view holder finds the image and label views once, and
 * onBindViewHolder fills them for each position.
 */
package com.valmedor.valmedor.askquestion.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.activities.BaseActivity;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.freereadings.mtarot.Game;
import com.valmedor.tracking.SharedPrefUtil;

import java.util.ArrayList;

public class SelectCardAdapter extends RecyclerView.Adapter<SelectCardAdapter.SelectCardViewHolder> {

    public final BaseActivity activity;
    /**
     * May be null or empty; getItemCount reports 0 in both cases.
     */
    public final ArrayList<Game> cards;

    public SelectCardAdapter(BaseActivity activity, ArrayList<Game> cards) {
        this.activity = activity;
        this.cards = cards;
    }


    @NonNull
    @Override
    public final SelectCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_card,
                parent, false);
        SelectCardViewHolder cardsViewHolder = new SelectCardViewHolder(view);
        return cardsViewHolder;
    }


    @Override
    public final void onBindViewHolder(@NonNull SelectCardViewHolder holder, int position) {

        // Entries with an empty name clear the image, and in English and Japanese the label, that
        // a recycled row showed.
        if (!cards.get(position).name.equalsIgnoreCase("")) {

            ImageView imgCard = holder.cardImage;
            // A name such as "12" becomes "card_12", which is looked up as a drawable in the fixed
            // package. getIdentifier returns 0 when no such drawable exists, and getDrawable(0)
            // then throws, so every non-empty name needs a matching "card_" drawable.
            String metaCardUrl = "card_" + cards.get(position).name;
            int resID = activity.getResources()
                    .getIdentifier(metaCardUrl, "drawable",
                            "com.valmedor.tarot.card.reading.numerology");

            Drawable drawableRes = activity.getResources().getDrawable(resID);
            imgCard.setImageDrawable(drawableRes);

            // The language is read from SharedPrefUtil. For languages other than English and
            // Japanese, the label is left unchanged.
            if (SharedPrefUtil.getInstance(activity)
                    .getSelectedLanguage(activity).equalsIgnoreCase("en") || SharedPrefUtil.getInstance(
                    activity)
                    .getSelectedLanguage(activity).equalsIgnoreCase("ja")) {

                // The label is taken by row position, not by card name, so the array needs at
                // least as many entries as cards, and it matches the image only if cards is in the
                // array's order.
                String[] sizes = activity.getResources().getStringArray(R.array.allmajorminorcards);

                String cardName = sizes[position];
                holder.cardNameView.setText(cardName);
            }
        } else {
            holder.cardImage.setImageDrawable(null);
            String language = SharedPrefUtil.getInstance(activity).getSelectedLanguage(activity);
            if (language.equalsIgnoreCase("en") || language.equalsIgnoreCase("ja")) {
                holder.cardNameView.setText("");
            }
        }
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty here, so the RecyclerView shows no rows instead of failing.
        if(cards == null || cards.isEmpty()) {
            return 0;
        }
        return cards.size();
    }

    public class SelectCardViewHolder extends RecyclerView.ViewHolder {
        public final ImageView cardImage;
        public final TextView cardNameView;

        public SelectCardViewHolder(@NonNull View itemView) {
            super(itemView);
            cardImage = itemView.findViewById(R.id.imgCard);
            RelativeLayout ramCardView = itemView.findViewById(R.id.rlCardView);
            ImageView ivCardView = itemView.findViewById(R.id.ivCardView);
            cardNameView = itemView.findViewById(R.id.txtCardName);
        }
    }

}
