/*
 * Shows a RecyclerView list of login choices, each row an icon and a label taken from a
 * LoginOptionItem in the items list. onCreateViewHolder inflates a row and caches its three child
 * views on the holder, so onBindViewHolder can fill them without further lookups. Taps on a row's
 * container go to a ClickHandler built with this adapter, the row position, the number 19 and the
 * holder.
 */
package com.valmedor.valmedor.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click2.ClickHandler;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.models.LoginOptionItem;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.callbacks.OnPaymentItemListener;

import java.util.ArrayList;

public class AdapterLoginOption extends RecyclerView.Adapter<AdapterLoginOption.MyViewHolder> {

    public final ParentAdActivity activity;
    /**
     * Raw list; each element is cast to LoginOptionItem when bound, so an element of any other
     * type fails with ClassCastException at bind time.
     */
    public final ArrayList items;
    public final OnPaymentItemListener listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public LinearLayout container;
        public TextView title;

        public MyViewHolder(View view) {
            super(view);
        }
    }

    public AdapterLoginOption(ParentAdActivity activity, ArrayList listItems, OnPaymentItemListener listener) {
        this.activity = activity;
        this.items = listItems;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(final MyViewHolder recyclerViewHolder, final int i) {
        MyViewHolder myViewHolder = recyclerViewHolder;
        // optionCode 1 picks the Google icon and 2 the email icon; any other code sets no
        // drawable, so the icon keeps whatever the view already showed.
        if (((LoginOptionItem) this.items.get(i)).optionCode == 1) {
            myViewHolder.icon.setImageDrawable(this.activity.getDrawable(R.drawable.icon_google));
        } else if (((LoginOptionItem) this.items.get(i)).optionCode == 2) {
            myViewHolder.icon.setImageDrawable(this.activity.getDrawable(R.drawable.email));
        }
        myViewHolder.title.setText(((LoginOptionItem) this.items.get(i)).optionLabel);
        // A new handler is made on every bind so it carries the current position i, not the one
        // the recycled holder was first bound with.
        myViewHolder.container.setOnClickListener(new ClickHandler(this, i, 19, myViewHolder));
    }

    @Override
    public final MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.layout_login_option_list, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        myViewHolder.icon = (ImageView) inflate.findViewById(R.id.ivIcon);
        myViewHolder.title = (TextView) inflate.findViewById(R.id.tvLogin);
        myViewHolder.container = (LinearLayout) inflate.findViewById(R.id.llMain);
        return myViewHolder;
    }
}
