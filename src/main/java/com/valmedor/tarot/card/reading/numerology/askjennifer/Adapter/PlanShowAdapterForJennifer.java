/*
 * Lists purchasable chat plans. Each row shows credit minutes and the offered price; when the plan
 * is discounted it also shows the undiscounted price, worked back from the actual charges and the
 * discount percent. Recommended plans get a highlighted style, and plan images load through Glide
 * with a clock placeholder. A click is ignored while clicks are disabled app-wide or when it comes
 * within 1.5 s of the last click; otherwise it records the position, passes the plan, the
 * undiscounted total as a string, "0" and the discount percent to the PlanClickListener, and
 * rebinds every row. Any exception while binding is formatted and logged instead of thrown, so
 * that row stays partly bound.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.Adapter;

import helper.WindowHelper;

import compat.ContextCompat;

import format.ExceptionFormatter;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.awschat.model.ChatPurchasePlanModel;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

import listener.PlanClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import request.RequestOptions;

public class PlanShowAdapterForJennifer extends RecyclerView.Adapter<PlanShowAdapterForJennifer.MyViewHolder> {
    public final String TAG = "PlanShowAdapterForJennifer";
    private Context context;
    /**
     * customPlanList is replaced on every bind, and click handlers read the field at click time,
     * so every row's click sees the list from the most recent bind of any row.
     */
    private List<ChatPurchasePlanModel> chatPurchasePlanModelList, customPlanList;
    private boolean isPayModeStripe, isPayModeInApp, isPayModeRazor;
    /**
     * Stays -1 until the first accepted click, then holds that row's index.
     */
    int selectedPosition = -1;
    private double psychicChargePerMin;
    /**
     * A single timestamp is shared by all rows, so the 1.5 s guard applies across the whole list
     * rather than per row.
     */
    public long mLastClickTime = 0;

    PlanClickListener handleClickListener;

    public PlanShowAdapterForJennifer(Context context, List<ChatPurchasePlanModel> chatPurchasePlanModelList, PlanClickListener handleClickListener, boolean isPayModeStripe, boolean isPayModeInApp, boolean isPayModeRazor, double psychicChargePerMin) {
        this.context = context;
        this.chatPurchasePlanModelList = chatPurchasePlanModelList;
        this.handleClickListener = handleClickListener;
        this.isPayModeStripe = isPayModeStripe;
        this.isPayModeInApp = isPayModeInApp;
        this.isPayModeRazor = isPayModeRazor;
        this.psychicChargePerMin = psychicChargePerMin;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = WindowHelper.inflate(parent, R.layout.item_plan_detail, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return chatPurchasePlanModelList.size();
    }

    // Returns true when a second click arrives within 1.5 seconds of the previous one.
    public boolean multipleClicked() {
        long currentClickTime = SystemClock.elapsedRealtime();
        long elapsedTime = currentClickTime - mLastClickTime;
        // The timestamp is updated even when the click is rejected, so a burst of taps keeps being
        // rejected until a 1.5 s gap occurs.
        mLastClickTime = SystemClock.elapsedRealtime();
        if (elapsedTime < 1500) {
            return true;
        }
        return false;
    }


    /**
     * Divides a price given in millionths by one million and formats it with two decimals, e.g.
     * 4990000 gives "4.99".
     */
    public String productPriceToDouble(long price) {
        DecimalFormat df = new DecimalFormat("#0.00");

        return df.format(price / 1000000.000000);

    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type, so all rows share one pool of holders.
        return -2;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int i) {
        try {
            final ChatPurchasePlanModel purchasePlanModel = chatPurchasePlanModelList.get(i);

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.ic_plan_clock).error(R.drawable.ic_chat_bg);

            Glide.with(context).setDefaultRequestOptions(requestOptions)
                    .load("https://cdn.images.example/hor/planimage/" + purchasePlanModel.getPlanImage())
                    .into(holder.ivPlanClock);

            customPlanList = new ArrayList<>();

            // A non-numeric charge string throws NumberFormatException, which is caught below
            // before any view of the row has been updated.
            double offeredPrice = Double.parseDouble(purchasePlanModel.getActualCharges());
            Log.e(TAG, "offeredPrice " + offeredPrice);
            holder.tvCreditTime.setText(purchasePlanModel.getCreditTime() + " " + context.getResources().getString(R.string.mins));

            int discountPercent = purchasePlanModel.getDiscountPercent();
            Log.e(TAG, "discountPercent " + discountPercent);

            int discountDifference = 100 - discountPercent;
            Log.e(TAG, "discountDifference " + discountDifference);

            // Reverses the discount: with actual charges 6.00 and 40 percent off, the difference
            // is 60 and 600 / 60 gives 10.0. A discount of 100 divides a double by zero, which
            // yields Infinity (or NaN for a zero charge).
            double hundredPercentValue = (offeredPrice * 100);
            double actualPrice = hundredPercentValue / discountDifference;

            Log.e(TAG, "actualPrice " + actualPrice);
            // The undiscounted price is rounded through DialogHolder.formatPrice and parsed back.
            // This value is both displayed and passed to the listener.
            double totalPrice = Double.parseDouble(DialogHolder.formatPrice(actualPrice));
            Log.e(TAG, "totalPrice " + (Double.parseDouble(DialogHolder.formatPriceValue(Double.valueOf(actualPrice)))));

            // With no discount, the undiscounted price equals the charge, so it is hidden. Its
            // text is still set below.
            if (discountPercent != 0) {
                holder.tvActualPrice.setVisibility(View.VISIBLE);
            } else {
                holder.tvActualPrice.setVisibility(View.GONE);
            }
            // The offered price text comes directly from getChargesOffered, not from the parsed
            // actual charges.
            holder.tvOfferedPrice.setText(purchasePlanModel.getChargesOffered());
            holder.tvActualPrice.setText(purchasePlanModel.getCurrencySymbol()+DialogHolder.formatPriceValue(Double.valueOf(totalPrice)));
            Log.e(TAG, "selectedPosition " + i);
            // Clickability follows AppState.disableClicks at bind time. The click handler checks
            // the flag again because it may change after binding.
            if (AppState.disableClicks) {
                holder.llPlanData.setClickable(false);
            } else {
                holder.llPlanData.setClickable(true);
            }
            SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(context);
            // customPlanList gets every plan only when CHAT_CUSTOM_PLAN is set; otherwise it stays
            // empty.
            if (sharedPrefUtil.getBoolean("CHAT_CUSTOM_PLAN")){
                customPlanList.addAll(chatPurchasePlanModelList);
            }
            // Both branches set both backgrounds and the badge visibility, so a recycled holder
            // does not carry the recommended style into a plain row.
            if (purchasePlanModel.getRecommended()) {
                holder.llPlanData.setBackground(ContextCompat.getDrawable(context, R.drawable.chat_purchase_option));
                holder.tvRecommended.setVisibility(View.VISIBLE);
                holder.llPlanDetails.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.purchase_option_back));
            } else {
                holder.llPlanData.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                holder.llPlanDetails.setBackgroundTintList(null);
                holder.tvRecommended.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(v -> {
                Log.e(TAG,"item clicked");
                if (AppState.disableClicks) {
                    return;
                }
                if (multipleClicked()){
                    return;
                }
                // i is the position captured at bind time; rebinding replaces this listener with
                // one capturing the new position.
                selectedPosition = i;
                com.amazonaws.a_2.q(" on Click selectedPosition ", i, TAG);
                Log.e(TAG, " customPlanList size " + customPlanList.size());
                Log.e(TAG, " chatPurchasePlanModelList charges " + chatPurchasePlanModelList.get(selectedPosition).getActualCharges());
                // For a plan time of 5 while IS_CUSTOM_PLAN_SHOWN is set, the custom-plan charge
                // at this index is logged first. The size check guards that lookup because
                // customPlanList is empty unless CHAT_CUSTOM_PLAN was set.
                if (sharedPrefUtil.getBoolean("IS_CUSTOM_PLAN_SHOWN") && purchasePlanModel.getPlanTime() == 5) {
                    if (selectedPosition < customPlanList.size()) {
                        Log.e(TAG, " customPlanList " + customPlanList.get(selectedPosition).getActualCharges().toString());
                    }
                    if (sharedPrefUtil.getBoolean("IS_CUSTOM_PLAN_SHOWN")) {
                        Log.e(TAG, "11");
                        handleClickListener.onItemClicked(i, purchasePlanModel, String.valueOf(totalPrice), "0", String.valueOf(purchasePlanModel.getDiscountPercent()), false);
                        // Rebinding every row reinstalls the click listeners and re-reads the
                        // preferences and the disableClicks flag.
                        notifyItemRangeChanged(0, chatPurchasePlanModelList.size());
                    } else {
                        Log.e(TAG, "33");
                        Toast.makeText(context, context.getString(R.string.add_custom_plan), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e(TAG, "22");
                    handleClickListener.onItemClicked(i, purchasePlanModel, String.valueOf(totalPrice), "0", String.valueOf(purchasePlanModel.getDiscountPercent()), false);
                    notifyItemRangeChanged(0, chatPurchasePlanModelList.size());
                }
            });
        } catch (Exception e) {
            // The tag is built from the exception plus this adapter's TAG, and the message is
            // "Exception " with the exception's message appended.
            String tag = ExceptionFormatter.newBuilder(e, "").append(TAG).toString();
            String message = ExceptionFormatter.appendMessage(e, new StringBuilder("Exception "));
            AppUtils.logError(tag, message);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        private AppCompatTextView tvCreditTime;
        private AppCompatTextView tvActualPrice, tvOfferedPrice, tvRecommended;
        private AppCompatImageView ivPlanClock;
        LinearLayout llPlanData, llPlanDetails;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCreditTime = itemView.findViewById(R.id.tvCreditTime);
            tvActualPrice = itemView.findViewById(R.id.tvActualPrice);
            tvOfferedPrice = itemView.findViewById(R.id.tvOfferedPrice);
            ivPlanClock = itemView.findViewById(R.id.ivPlanClock);
            llPlanData = itemView.findViewById(R.id.llPlanData);
            llPlanDetails = itemView.findViewById(R.id.llPlanDetails);
            tvRecommended = itemView.findViewById(R.id.tvRecommended);

        }
    }
}
