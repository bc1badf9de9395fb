/*
 * Lists payment gateways as rows of logo, name, description and an optional note, choosing each
 * row's look from the gatewayType of a GatewayItem. Types 1 and 2 share a purple rounded
 * background and differ in logo and name; their description depends on whether the stored country
 * code is "IN". Type 3 is the Google Play row, whose visibility depends on displaySetting, which
 * the constructor fixes at 2. Every bound row, whatever its type, gets a ClickHandler on its llPG
 * layout carrying the adapter, the position, the number 20 and the holder.
 */
package com.valmedor.valmedor.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.click2.ClickHandler;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.callbacks.OnPaymentItemListener;
import com.valmedor.valmedor.models.GatewayItem;
import com.valmedor.tracking.SharedPrefUtil;

import java.util.ArrayList;

public class AdapterPaymentGateway extends RecyclerView.Adapter<AdapterPaymentGateway.MyViewHolder> {

    public final Context context;
    /**
     * Compared against 1 in onBindViewHolder: value 1 hides the type-3 row, and any other value
     * shows it.
     */
    public final int displaySetting;
    /**
     * Raw list of GatewayItem; the result of get(position) is cast again on every access.
     */
    public final ArrayList paymentItems;
    public final OnPaymentItemListener listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtDescription;
        public TextView txtName;
        public TextView txtNote;
        public LinearLayout llPG;
        public AppCompatImageView ivLogo;
        /** The row view, passed to the click listener. */
        public final View root;

        public MyViewHolder(View view) {
            super(view);
            root = view;
        }
    }

    public AdapterPaymentGateway(Context context, ArrayList items, OnPaymentItemListener listener) {
        this.context = context;
        this.paymentItems = items;
        this.listener = listener;
        this.displaySetting = 2; // By default show google play
    }

    @Override
    public final int getItemCount() {
        return paymentItems.size();
    }

    @Override
    public final void onBindViewHolder(MyViewHolder holder, int position) {
        MyViewHolder viewHolder = holder;

        // gatewayType 1 shows the Razorpay logo and name. With country code "IN" the description
        // is the wallet_netbanking_cards_upi_chat string; otherwise, including when no code is
        // stored, it is the generic pay_with_card text.
        if (((GatewayItem) paymentItems.get(position)).gatewayType == 1) {
            viewHolder.llPG.setBackground(context.getDrawable(R.drawable.rounded_purple_rectangle_bottomsheet));
            Drawable drawable = context.getDrawable(R.drawable.razorpay);
            viewHolder.ivLogo.setBackground(drawable);

            String payViaRazorpay = context.getString(R.string.pay_via_razorpay_chat);
            viewHolder.txtName.setText(payViaRazorpay);

            // getCountryCode is called twice, and the null check comes first so equals is never
            // called on null.
            if (SharedPrefUtil.getCountryCode(context) != null
                    && SharedPrefUtil.getCountryCode(context).equals("IN"))
                viewHolder.txtDescription.setText(
                        context.getString(R.string.wallet_netbanking_cards_upi_chat));
            else
                viewHolder.txtDescription.setText(context.getString(R.string.pay_with_card));

            // Types 1 and 2 hide the note so that a holder recycled from a type-3 row does not
            // keep showing it.
            viewHolder.txtNote.setVisibility(View.GONE);
        } else if (((GatewayItem) paymentItems.get(position)).gatewayType == 2) {
            viewHolder.llPG.setBackground(context.getDrawable(R.drawable.rounded_purple_rectangle_bottomsheet));
            Drawable drawable = context.getDrawable(R.drawable.credit_cards_payment);
            viewHolder.ivLogo.setBackground(drawable);
            String payViaRazorpay = context.getString(R.string.pay_via_chat);
            viewHolder.txtName.setText(payViaRazorpay);
            if (SharedPrefUtil.getCountryCode(context) != null
                    && SharedPrefUtil.getCountryCode(context).equals("IN"))
                viewHolder.txtDescription.setText(context.getString(R.string.debit_credit_cards));
            else
                viewHolder.txtDescription.setText(context.getString(R.string.pay_with_card));

            viewHolder.txtNote.setVisibility(View.GONE);
        } else if (((GatewayItem) paymentItems.get(position)).gatewayType == 3) {
            if (displaySetting == 1) {
                // hide google play
                viewHolder.llPG.setVisibility(View.GONE);
            } else {
                // Setting VISIBLE explicitly undoes a GONE that a recycled holder may still carry.
                viewHolder.llPG.setVisibility(View.VISIBLE);
                Drawable drawable = context.getDrawable(R.drawable.black_rect_boundary);
                viewHolder.llPG.setBackground(drawable);
                Drawable googlePlay = context.getDrawable(R.drawable.google_play);
                viewHolder.ivLogo.setBackground(googlePlay);
                String payViaGooglePlay = context.getString(R.string.pay_via_google_play_chat);
                viewHolder.txtName.setText(payViaGooglePlay);
                String poweredByGoogle = context.getString(R.string.powered_by_google_chat);
                viewHolder.txtDescription.setText(poweredByGoogle);
                // Only this branch makes txtNote visible.
                viewHolder.txtNote.setVisibility(View.VISIBLE);
            }
        }

        // Attached for every type, including a hidden type-3 row, with the current position rather
        // than one captured when the holder was created.
        viewHolder.llPG.setOnClickListener(new ClickHandler(this, position, 20, viewHolder));
    }

    @Override
    public final MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Child views are looked up once here and cached on the holder for later binds.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_show_payment_gateway, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        myViewHolder.ivLogo = (AppCompatImageView) inflate.findViewById(R.id.ivPG);
        myViewHolder.txtName = (TextView) inflate.findViewById(R.id.txtPGName);
        myViewHolder.txtDescription = (TextView) inflate.findViewById(R.id.txtPGDes);
        myViewHolder.llPG = (LinearLayout) inflate.findViewById(R.id.llPG);
        myViewHolder.txtNote = (TextView) inflate.findViewById(R.id.txtNoteForInApp);
        return myViewHolder;
    }
}
