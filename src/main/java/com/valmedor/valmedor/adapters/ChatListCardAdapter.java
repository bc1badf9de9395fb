/*
 * Shows tarot cards by numeric id. Each row gets an image from a drawable named after the id and,
 * for some languages, the card's name from a string array. The id list may be null; getItemCount
 * replaces a null list with an empty one, so no rows appear until new ids are assigned. Binding
 * reads the selected language from SharedPrefUtil on each call, and the drawable id is resolved by
 * name at run time through the FacebookSdk application context.
 */
package com.valmedor.valmedor.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.util.ScreenHelpers;

import com.facebook.FacebookSdk;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tracking.SharedPrefUtil;

import java.util.ArrayList;

public class ChatListCardAdapter extends RecyclerView.Adapter<ChatListCardAdapter.SelectCardViewHolder> {

    /**
     * Loaded from the allmajorminorcards array on each bind with a nonzero id; the card id is used
     * directly as the index.
     */
    public String[] cardNames;
    public final Context context;

    /**
     * Raw list of Integer card ids; getItemCount swaps a null list for an empty one.
     */
    public ArrayList cardIds;

    public class SelectCardViewHolder extends RecyclerView.ViewHolder {

        public ImageView cardImage;
        public RelativeLayout container;
        public TextView cardName;

        public SelectCardViewHolder(View view) {
            super(view);
        }
    }

    public ChatListCardAdapter(Context context, ArrayList ids) {
        this.context = context;
        this.cardIds = ids;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as 0 rows and is replaced, so later calls see a real list.
        if (this.cardIds == null) {
            this.cardIds = new ArrayList();
        }
        return this.cardIds.size();
    }

    @Override
    public final void onBindViewHolder(SelectCardViewHolder viewHolder, int i) {
        // Unboxing throws NullPointerException if the list holds a null element.
        int cardId = (Integer) cardIds.get(i);

        // Id 0 hides the row's container, so a recycled row shows nothing from before.
        if (cardId != 0) {
            cardNames = this.context.getResources().getStringArray(R.array.allmajorminorcards);

            viewHolder.container.setVisibility(View.VISIBLE);

            // Card names are only shown for languages other than English and Japanese
            if (SharedPrefUtil.getInstance(this.context).getSelectedLanguage(this.context).equalsIgnoreCase
                    ("en")) {
                viewHolder.cardName.setVisibility(View.GONE);
            } else if (SharedPrefUtil.getInstance(this.context).getSelectedLanguage(this.context).equalsIgnoreCase
                    ("ja")) {
                viewHolder.cardName.setVisibility(View.GONE);
            } else {
                viewHolder.cardName.setVisibility(View.VISIBLE);
                // Example: id 12 shows cardNames[12]; an id at or beyond the array length throws
                // ArrayIndexOutOfBoundsException.
                viewHolder.cardName.
                        setText(this.cardNames[(Integer) this.cardIds.get(i)]);
            }

            // Example: id 12 looks up the drawable resource named card_12 in the app package;
            // getIdentifier returns 0 when no resource has that name.
            String drawableName = "card_" + cardId;
            int identifier = FacebookSdk.getApplicationContext().getResources().getIdentifier(drawableName,
                    "drawable",
                    FacebookSdk.getApplicationContext().getPackageName());
            // The resource is loaded with this adapter's context and theme, though its id came
            // from the FacebookSdk application context.
            Drawable drawable = this.context.getResources().getDrawable(identifier, this.context.getTheme());
            viewHolder.cardImage.setImageDrawable(drawable);
        } else {
            viewHolder.container.setVisibility(View.GONE);
        }
    }

    @Override
    public final SelectCardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = ScreenHelpers.inflate(viewGroup, R.layout.list_item_select_card, viewGroup, false);
        SelectCardViewHolder selectCardViewHolder = new SelectCardViewHolder(inflate);
        selectCardViewHolder.container = (RelativeLayout) inflate.findViewById(R.id.rlCardView);
        selectCardViewHolder.cardImage = (ImageView) inflate.findViewById(R.id.ivCardView);
        selectCardViewHolder.cardName = (TextView) inflate.findViewById(R.id.txtCardName);
        return selectCardViewHolder;
    }
}
