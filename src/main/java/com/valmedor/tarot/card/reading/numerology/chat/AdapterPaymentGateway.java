/*
 * Shows one payment-gateway row per GatewayItem in a RecyclerView. Each row's logo, name,
 * description and background are chosen by the item's gateway id: 1 gives the Stripe row, 2 the
 * Razorpay row and 3 the in-app row. For 1 and 2 the description also depends on whether the
 * stored country code is "IN". Tapping a row forwards its position and row layout to the
 * PaymentGatewayClickListener given to the constructor. screenType only decides whether the in-app
 * row is hidden.
 */
package com.valmedor.tarot.card.reading.numerology.chat;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

import java.util.ArrayList;

import callbacks.PaymentGatewayClickListener;

public class AdapterPaymentGateway extends RecyclerView.Adapter<AdapterPaymentGateway.MyViewHolder> {
    private static final String TAG = AdapterPaymentGateway.class.getSimpleName();
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list reference, so later changes
     * the caller makes to that list show here after a notify call.
     */
    private ArrayList<GatewayItem> showPGList = new ArrayList<>();
    /**
     * Timestamp from SystemClock.elapsedRealtime() of the last multipleClicked call; it starts at
     * 0.
     */
    public long mLastClickTime = 0;
    PaymentGatewayClickListener onItemClickListener;

    int screenType;

    /**
     * screenType 1 hides the in-app row; any other value shows it.
     */
    public AdapterPaymentGateway(Context mContext, ArrayList<GatewayItem> showPGList, int screenType, PaymentGatewayClickListener onItemClickListener) {
        this.context = mContext;
        this.showPGList = showPGList;
        this.onItemClickListener = onItemClickListener;
        this.screenType = screenType;
    }

    @Override
    public int getItemCount() {
        return showPGList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView ivPG;
        TextView txtPGName, txtPGDes, txtNoteForInApp;
        LinearLayout llPG;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivPG = itemView.findViewById(R.id.ivPG);
            txtPGName = itemView.findViewById(R.id.txtPGName);
            txtPGDes = itemView.findViewById(R.id.txtPGDes);
            llPG = itemView.findViewById(R.id.llPG);
            txtNoteForInApp = itemView.findViewById(R.id.txtNoteForInApp);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_payment_gateway, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder h, int position) {
        Log.d(TAG, "onBindViewHolder: " + showPGList.get(position).getGatewayId());

        // Only ids 1, 2 and 3 have a branch; any other id sets no view, so the row keeps whatever
        // a recycled holder last showed.
        if (showPGList.get(position).getGatewayId() == 1) {
            h.llPG.setBackground(context.getDrawable(R.drawable.bg_paymentgateway_select));
            h.ivPG.setBackground(context.getDrawable(R.drawable.stripe_logo));
            h.txtPGName.setText(context.getString(R.string.StrGatewayStripe));
            // The null check comes first so that equals is never called on a missing country code;
            // the code is read once for the check and again for the comparison.
            if (SharedPrefUtil.getCountryCode(context) != null && SharedPrefUtil.getCountryCode(context).equals("IN")) {
                h.txtPGDes.setText(context.getString(R.string.strPayUsingStripeHideUS));
            } else {
                h.txtPGDes.setText(context.getString(R.string.strPayUsingStripe));
            }
            h.txtNoteForInApp.setVisibility(View.GONE);
        } else if (showPGList.get(position).getGatewayId() == 2) {
            h.llPG.setBackground(context.getDrawable(R.drawable.bg_paymentgateway_select));
            h.ivPG.setBackground(context.getDrawable(R.drawable.razorpay_logo));
            h.txtPGName.setText(context.getString(R.string.StrGatewayRazorPay));
            if (SharedPrefUtil.getCountryCode(context) != null && SharedPrefUtil.getCountryCode(context).equals("IN")) {
                h.txtPGDes.setText(context.getString(R.string.strPayUsingRezorPay));
            } else {
                h.txtPGDes.setText(context.getString(R.string.strPayUsingStripe));
            }
            h.txtNoteForInApp.setVisibility(View.GONE);
        } else if (showPGList.get(position).getGatewayId() == 3) {
            // Only llPG is hidden, so the item still counts in getItemCount and takes its place in
            // the list.
            if (screenType == 1) {
                h.llPG.setVisibility(View.GONE);
            } else {
                // Views are recycled, so a holder hidden earlier must be made visible again here
                // before it can show the in-app row.
                h.llPG.setVisibility(View.VISIBLE);
                h.llPG.setBackground(context.getDrawable(R.drawable.bg_paymentgateway_unselect));
                h.ivPG.setBackground(context.getDrawable(R.drawable.inapppurchase));
                h.txtPGName.setText(context.getString(R.string.StrGatewayInApp));
                h.txtPGDes.setText(context.getString(R.string.strPlayStoreTermAndCondition));
                h.txtNoteForInApp.setVisibility(View.VISIBLE);
            }
        }
        // The lambda captures the position passed to this bind, and it is attached even when the
        // row was hidden above.
        h.llPG.setOnClickListener(v -> handleItemClick(h, position, v));
    }

    /**
     * Returns true when less than 2000 ms have passed since the previous call, and records the
     * current time on every call. For example, calls at 10000 ms and 11500 ms give 1500, so the
     * second returns true. Because each call moves the mark forward, taps repeated more than 2000
     * ms apart keep returning false.
     */
    public boolean multipleClicked() {
        long currentClickTime = SystemClock.elapsedRealtime();
        long elapsedTime = currentClickTime - mLastClickTime;
        mLastClickTime = SystemClock.elapsedRealtime();

        if (elapsedTime < 2000L) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * When no listener was given, the click is dropped.
     */
    private void handleItemClick(MyViewHolder h, int position, View v) {
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(position, h.llPG);

    }
}
