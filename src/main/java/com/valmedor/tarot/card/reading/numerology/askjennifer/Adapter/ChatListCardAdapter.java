/*
 * Binds a list of integer card numbers to card views in a RecyclerView. Each nonzero number picks
 * the drawable named "card_" plus that number and, outside English and Japanese, the name at that
 * index of the card_array string resource. A zero entry hides the card. The adapter keeps the list
 * it was given, so changes to that list appear only after the caller notifies the adapter.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.Adapter;

import helper.WindowHelper;

import app.AppContext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

import java.util.ArrayList;

public class ChatListCardAdapter extends RecyclerView.Adapter<ChatListCardAdapter.SelectCardViewHolder> {
    private static final String TAG = "ChatListCardAdapter";
    private Context context;
    /**
     * Each nonzero entry is used both as a drawable suffix and as an index into card_array, so it
     * must be a valid index when the name is shown.
     */
    private ArrayList<Integer> cardList;
    private String[] cardNameArray;

    public ChatListCardAdapter(Context context, ArrayList<Integer> cardList) {
        this.context = context;
        this.cardList = cardList;
    }

    @NonNull
    @Override
    public SelectCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = WindowHelper.inflate(parent, R.layout.item_layout_card_view, parent, false);
        return new SelectCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectCardViewHolder holder, int i) {
        // An entry of 0 hides the card view and clears the image and name left by an earlier
        // binding of this holder.
        if (cardList.get(i) != 0){
            cardNameArray = context.getResources().getStringArray(R.array.card_array);
            holder.rlCardView.setVisibility(View.VISIBLE);
            // In "en" and "ja" only the image is shown. Every other language also shows the name,
            // e.g. entry 3 gives card_array[3] together with drawable card_3.
            if (SharedPrefUtil.getInstance(context).getLanguage(context).equalsIgnoreCase("en") || SharedPrefUtil.getInstance(context).getLanguage(context).equalsIgnoreCase("ja")) {
                holder.txtCardName.setVisibility(View.GONE);
            } else {
                holder.txtCardName.setVisibility(View.VISIBLE);
                holder.txtCardName.setText(cardNameArray[cardList.get(i)]);
            }

            holder.ivCardView.setImageDrawable(getDrawableByName("card_" + cardList.get(i)));
        } else {
            holder.rlCardView.setVisibility(View.GONE);
            holder.txtCardName.setVisibility(View.GONE);
            holder.txtCardName.setText("");
            holder.ivCardView.setImageDrawable(null);
        }

    }

    private Drawable getDrawableByName(String name) {
        // The identifier is looked up with the application context's resources and package, but
        // the drawable is loaded through the adapter's context and theme. getIdentifier returns 0
        // for an unknown name, and getDrawable then throws Resources.NotFoundException.
        int resourceId = AppContext.get().getResources().getIdentifier(name, "drawable", AppContext.get().getPackageName());
        return context.getResources().getDrawable(resourceId, context.getTheme());
    }


    @Override
    public int getItemCount() {
        // A null list is replaced by an empty one, so the count is 0 and later calls use that same
        // empty list.
        if (cardList == null)
            cardList = new ArrayList<>();
        return cardList.size();
    }

    public class SelectCardViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivCardView;
        private RelativeLayout rlCardView;
        private TextView txtCardName;
        public SelectCardViewHolder(@NonNull View itemView) {
            super(itemView);
            rlCardView = itemView.findViewById(R.id.rlCardView);
            ivCardView = itemView.findViewById(R.id.ivCardView);
            txtCardName = itemView.findViewById(R.id.txtCardName);
        }
    }
}
