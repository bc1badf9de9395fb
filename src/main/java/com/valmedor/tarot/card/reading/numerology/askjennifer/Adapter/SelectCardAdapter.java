/*
 * Shows chosen tarot cards from a list of CardItem. A non-empty cardCode picks the drawable
 * "card_" plus that code and, in "en" and "ja", the card_array name at the code parsed as an
 * integer. An empty code clears both the image and the name. Drawables are resolved by name inside
 * a fixed package.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.Adapter;

import helper.WindowHelper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.mtarot.CardItem;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

import java.util.List;

public class SelectCardAdapter extends RecyclerView.Adapter<SelectCardAdapter.SelectCardViewHolder> {

    private final Context context;
    private String[] cardNameArray;
    /**
     * May be null; getItemCount then reports no rows.
     */
    private List<CardItem> selectedCards ;

    public SelectCardAdapter(Context context, List<CardItem> selectedCards) {
        this.context = context;
        this.selectedCards = selectedCards;
    }

    @NonNull
    @Override
    public SelectCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = WindowHelper.inflate(parent, R.layout.item_shuffling_card, parent, false);
        return new SelectCardViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectCardViewHolder holder, int i) {
        // A card with an empty cardCode shows no image and no name.
        if (!selectedCards.get(i).cardCode.equalsIgnoreCase("")){
            holder.imgCard.setImageDrawable(getDrawableByName("card_" + selectedCards.get(i).cardCode));

            // Here names appear only in "en" and "ja", and the name is taken at the card's number,
            // the same as its image, e.g. code "5" gives card_array[5].
            if (SharedPrefUtil.getInstance(context).getLanguage(context).equalsIgnoreCase("en") || SharedPrefUtil.getInstance(context).getLanguage(context).equalsIgnoreCase("ja")) {
                cardNameArray = context.getResources().getStringArray(R.array.card_array);
                // A non-numeric code throws NumberFormatException, and a code past the end of
                // card_array throws ArrayIndexOutOfBoundsException; neither is caught here.
                holder.txtCardName.setText(cardNameArray[Integer.parseInt(selectedCards.get(i).cardCode)]);
            }
        } else {
            holder.imgCard.setImageDrawable(null);
            holder.txtCardName.setText("");
        }
    }

    private Drawable getDrawableByName(String name) {
        Resources res = context.getResources();
        // Lookup uses a fixed package name rather than the context's. An unknown name gives
        // identifier 0, and getDrawable then throws Resources.NotFoundException.
        int resId = res.getIdentifier(name, "drawable", "com.valmedor.tarot.card.reading.numerology");
        return context.getResources().getDrawable(resId);
    }


    @Override
    public int getItemCount() {
        // A null list and an empty list both give a count of 0.
        if (selectedCards != null && !selectedCards.isEmpty())
            return selectedCards.size();
        else
            return 0;
    }

    public class SelectCardViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imgCard;
        private final RelativeLayout rlCardView;
        private final ImageView ivCardView;
        private final TextView txtCardName;
        public SelectCardViewHolder(@NonNull View itemView) {
            super(itemView);
            imgCard = itemView.findViewById(R.id.imgCard);
            rlCardView = itemView.findViewById(R.id.rlCardView);
            ivCardView = itemView.findViewById(R.id.ivCardView);
            txtCardName = itemView.findViewById(R.id.txtCardName);
        }
    }
}
