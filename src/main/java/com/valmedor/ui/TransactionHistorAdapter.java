/*
 * Binds a list of wallet transactions to RecyclerView rows. onCreateViewHolder inflates a row and
 * caches its views in an ItemHolder. onBindViewHolder picks a label and icon from the
 * transaction's numeric type, then formats amount, balance and deductions through formatCharge,
 * which chooses a minus or plus form by membership in negativeTypes. It also shows or hides
 * optional parts such as consumed deals, the invoice link, the deduction breakdown, ids and
 * cashback. Expansion state is read from each transaction's isExpanded and applied by setExpanded,
 * while the click helpers receive the adapter and the bound position.
 */
package com.valmedor.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.activities.newdesign.MyDealsActivity;
import com.valmedor.fragments.walletTransactions.InvoiceClickHandler;
import com.valmedor.model.response.TransactionViewModel;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.AppPref;
import com.valmedor.util.StringUtils;
import com.valmedor.util.TimeAgo;

import app.click.AdapterClickListener;
import app.click2.ClickHandler;
import app.ui.AppUiHelpers;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class TransactionHistorAdapter extends RecyclerView.Adapter<TransactionHistorAdapter.ItemHolder> {
    /**
     * Used to inflate rows, resolve strings and resources, read preferences and start
     * MyDealsActivity from the deals link.
     */
    public final ViewComponentManager.FragmentContextWrapper context;
    /**
     * Backs getItemCount and every bind, and is indexed directly by adapter position, so any
     * change to it has to be matched by a notify call on the adapter.
     */
    public final ArrayList<TransactionViewModel> transactions;
    /**
     * Selects the charge format: 1 and 2 have formats, and any other value makes formatCharge
     * return an empty string. It is overwritten from preferences during each bind.
     */
    public int currencyId;
    public final InvoiceClickHandler callback;

    // Transaction types whose amounts are shown as a charge (minus sign)
    public static final Set<Integer> negativeTypes;

    static {
        // Membership in this set alone decides the sign shown on the amount, balance and deduction
        // text; any type outside it, including unknown ones, gets the plus form. Wrapping it as
        // unmodifiable keeps the shared static set fixed.
        Integer[] data = new Integer[]{2, 3, 6, 7, 8, 10, 11, 13, 16, 21, 23, 27, 31, 34, 38};
        negativeTypes = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(data)));
    }

    public TransactionHistorAdapter(ViewComponentManager.FragmentContextWrapper context, ArrayList<TransactionViewModel> transactions, int id, InvoiceClickHandler onClick) {
        this.context = context;
        this.transactions = transactions;
        this.currencyId = id;
        this.callback = onClick;
    }

    /**
     * Wraps an already formatted number in the format for the current currencyId. With currencyId
     * 2 and symbol "250", isNegative true gives usd_minus_charge_symbol filled with "250", while
     * false gives "+ " followed by usd_charge_symbol filled with "250". In the positive case the
     * plus and space are added here rather than in the resource. Any other currencyId yields an
     * empty string, so the view shows nothing.
     */
    public final String formatCharge(String symbol, boolean isNegative) {
        String resultString;

        switch (currencyId) {
            case 1: // INR
                resultString = isNegative ? context.getString(R.string.inr_minus_charge_symbol, symbol): "+" + " " + context.getString(R.string.inr_charge_symbol, symbol);
                break;
            case 2: // USD
                resultString = isNegative ? context.getString(R.string.usd_minus_charge_symbol, symbol): "+" + " " + context.getString(R.string.usd_charge_symbol, symbol);
                break;
            default:
                resultString = "";
        }

        return resultString;
    }

    @NonNull
    @Override
    public final ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Every view is looked
        // up once here and kept on the holder, so binding needs no findViewById calls.
        View itemView = (LayoutInflater.from(context)).inflate(R.layout.transaction_history_item, parent, false);
        ItemHolder itemHolder = new ItemHolder(itemView);
        itemHolder.cashbackDeduction = itemView.findViewById(R.id.tv_ded_cb);
        itemHolder.walletDeduction = itemView.findViewById(R.id.tv_ded_wallet);
        itemHolder.expandIcon = itemView.findViewById(R.id.iv_expand);
        itemHolder.expandLayout = itemView.findViewById(R.id.rl_expand);
        itemHolder.referenceId = itemView.findViewById(R.id.reference_id);
        itemHolder.transactionId = itemView.findViewById(R.id.transaction_id);
        itemHolder.imageButton = itemView.findViewById(R.id.img_btn);
        itemHolder.psyName = itemView.findViewById(R.id.psy_name);
        itemHolder.date = itemView.findViewById(R.id.date);
        itemHolder.amount = itemView.findViewById(R.id.amount);
        itemHolder.balance = itemView.findViewById(R.id.balance);
        itemHolder.cashback = itemView.findViewById(R.id.txt_cashback);
        itemHolder.dealCount = itemView.findViewById(R.id.dealCount);
        itemHolder.dealsConsumed = itemView.findViewById(R.id.tv_deals_consumed);
        itemHolder.separator = itemView.findViewById(R.id.v_separator);
        itemHolder.invoice = itemView.findViewById(R.id.invoice);
        return itemHolder;
    }

    @Override
    public final int getItemCount() {
        return transactions.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        ItemHolder itemHolder = holder;
        int type = transactions.get(position).getType();
        // The plan id matters only for type 1, where it chooses between the package-purchase and
        // wallet-recharge labels.
        int chatID = transactions.get(position).getPlanId();
        int dealCount = transactions.get(position).getDealConsumeCount();
        int bonusType = transactions.get(position).getBonusType();
        String bonusName = transactions.get(position).getBonusName();

        // The deal count and link are hidden when no deals were consumed, and otherwise shown and
        // rebuilt, so a recycled row never keeps another transaction's deal text.
        if (dealCount > 0) {
            itemHolder.dealCount.setVisibility(View.VISIBLE);
            itemHolder.dealsConsumed.setVisibility(View.VISIBLE);

            TextView dealsConsumed = itemHolder.dealsConsumed;
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

            // Tapping opens MyDealsActivity with from_is_deal_consumed set to true;
            // updateDrawState keeps the parent style, then forces a fixed colour and an underline.
            ClickableSpan viewDeal = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Intent intent = new Intent(context, MyDealsActivity.class);
                    intent.putExtra("from_is_deal_consumed", true);
                    context.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#EE4E5E"));
                    ds.setUnderlineText(true);
                }
            };


            String viewDealText = context.getString(R.string.view_deals);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(String.valueOf(dealCount));
            // The bold span covers only the digits of the count; for dealCount 12 that is the
            // range [0,2).
            spannableStringBuilder.setSpan(boldSpan, 0, String.valueOf(dealCount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableStringBuilder.append(" ");

            spannableStringBuilder.append(viewDealText);
            // The clickable range starts right after the digits, so it includes the separating
            // space. For dealCount 12 and a 10-character label the text has 13 characters, and the
            // link covers [2,13).
            spannableStringBuilder.setSpan(viewDeal, String.valueOf(dealCount).length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            dealsConsumed.setText(spannableStringBuilder);
            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod; the
            // transparent highlight stops the tapped range from being shaded.
            dealsConsumed.setMovementMethod(LinkMovementMethod.getInstance());
            dealsConsumed.setHighlightColor(Color.TRANSPARENT);
        } else {
            itemHolder.dealCount.setVisibility(View.GONE);
            itemHolder.dealsConsumed.setVisibility(View.GONE);
        }

        // default
        itemHolder.invoice.setVisibility(View.GONE);

        // The invoice link was just hidden because holders are recycled. Only types 1 and 16 turn
        // it back on below, so every other row keeps it hidden.
        View invoiceView = itemHolder.invoice;
        TextView amount = itemHolder.amount;
        TextView psyName = itemHolder.psyName;
        ImageView imageView = itemHolder.imageButton;

        // Each known type sets a label and an icon, then passes the adapter, the icon's background
        // drawable, the type and the amount view to applyTintAndColor. Types with no case, for
        // example 10, 17, 18, 30 and 32, go to default.
        switch (type) {
            case 1: {
                // A plan id of 0 gives the package-purchase text and any other value gives the
                // wallet-recharge text; this case also shows the invoice link.
                if (chatID == 0) {
                    psyName.setText(context.getString(R.string.purchase_package_payment));
                } else {
                    psyName.setText(context.getString(R.string.wallet_recharge));
                }

                imageView.setImageResource(R.drawable.ic_wallet_payment_black);
                Drawable drawable = imageView.getBackground();
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                invoiceView.setVisibility(View.VISIBLE);
                break;
            }

            case 2: {
                Drawable drawable = AppUiHelpers.setTextAndImage(context, R.string.chat_payment, psyName, imageView, R.drawable.ic_chat_pay_black);
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 3: {
                Drawable drawable = AppUiHelpers.setTextAndImage(context, R.string.email_payment, psyName, imageView, R.drawable.ic_email_pay);
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 4: {
                Drawable drawable = AppUiHelpers.setTextAndImage(context, R.string.email_refund, psyName, imageView, R.drawable.ic_refund_pay_black);
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 5: {
                Drawable drawable = AppUiHelpers.setTextAndImage(context, R.string.chat_refund, psyName, imageView, R.drawable.ic_refund_pay_black);
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 6: {
                Drawable drawable = AppUiHelpers.setTextAndImage(context, R.string.offer_payment, psyName, imageView, R.drawable.ic_offer_payment_black);
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 7: {
                Drawable drawable = AppUiHelpers.setTextAndImage(context, R.string.question_payment, psyName, imageView, R.drawable.ic_question_payment_black);
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 8:
            // Types 8 and 27 share the call-payment label and icon, and both are in negativeTypes,
            // so both display as charges.
            case 27: {
                Drawable drawable = AppUiHelpers.setTextAndImage(context, R.string.call_payment, psyName, imageView, R.drawable.ic_call_now_black);
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 9:
            // Types 9 and 28 share the call-refund look; neither is in negativeTypes, so both get
            // the plus form.
            case 28: {
                Drawable drawable = AppUiHelpers.setTextAndImage(context, R.string.call_refund, psyName, imageView, R.drawable.ic_refund_pay_black);
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 11: {
                Drawable drawable = AppUiHelpers.setTextAndImage(context, R.string.live_session_payment, psyName, imageView, R.drawable.ic_live_black);
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 12: {
                Drawable drawable = AppUiHelpers.setTextAndImage(context, R.string.live_session_payment_refund, psyName, imageView, R.drawable.ic_live_black);
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 13: {
                Drawable drawable = AppUiHelpers.setTextAndImage(context, R.string.deal_payment, psyName, imageView, R.drawable.ic_offer_payment_black);
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 14: {
                Drawable drawable = AppUiHelpers.setTextAndImage(context, R.string.question_payment_refund, psyName, imageView, R.drawable.ic_question_payment_black);
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 15: {
                Drawable drawable = AppUiHelpers.setTextAndImage(context, R.string.deal_refund, psyName, imageView, R.drawable.ic_refund_pay_black);
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 19: {
                Drawable drawable = AppUiHelpers.setTextAndImage(context, R.string.referred_bonus, psyName, imageView, R.drawable.ic_referral_bonus);
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 20: {
                Drawable drawable = AppUiHelpers.setTextAndImage(context, R.string.referral_bonus, psyName, imageView, R.drawable.ic_referral_bonus);
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 21: {
                Drawable drawable = AppUiHelpers.setTextAndImage(context, R.string.gift_payment, psyName, imageView, R.drawable.baseline_card_giftcard_24_black);
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 22: {
                Drawable drawable = AppUiHelpers.setTextAndImage(context, R.string.gift_refund, psyName, imageView, R.drawable.baseline_card_giftcard_24_black);
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 23: {
                Drawable drawable = AppUiHelpers.setTextAndImage(context, R.string.vc_payment, psyName, imageView, R.drawable.ic_video_online);
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 24: {
                Drawable drawable = AppUiHelpers.setTextAndImage(context, R.string.vc_refund, psyName, imageView, R.drawable.ic_video_online);
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 25: {
                Drawable drawable = AppUiHelpers.setTextAndImage(context, R.string.bonus_credited_chat, psyName, imageView, R.drawable.baseline_card_giftcard_24_black);
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 26:
            // Types 26 and 36 share the call-bonus label and the gift icon.
            case 36: {
                Drawable drawable = AppUiHelpers.setTextAndImage(context, R.string.bonus_credited_call, psyName, imageView, R.drawable.baseline_card_giftcard_24_black);
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 37: {
                Drawable drawable = AppUiHelpers.setTextAndImage(context, R.string.bonus_credited_vcall, psyName, imageView, R.drawable.baseline_card_giftcard_24_black);
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 29:
            case 35: {
                Drawable drawable;
                // The bonus name is used only when bonusType is non-zero and the name has at least
                // one non-whitespace character; otherwise the generic bonus label is shown.
                if (bonusType == 0 || bonusName == null || bonusName.codePoints().allMatch(Character::isWhitespace)) {
                    psyName.setText(context.getString(R.string.bonus_amount));
                } else {
                    psyName.setText(bonusName);
                }

                imageView.setImageResource(R.drawable.ic_gift);
                drawable = imageView.getBackground();
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 31: {
                psyName.setText(context.getResources().getString(R.string.tr_gem_purchase));
                imageView.setImageResource(R.drawable.ic_gem_transaction);
                Drawable drawable = imageView.getBackground();
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 16: {
                psyName.setText(context.getResources().getString(R.string.tr_puja_purchase));
                imageView.setImageResource(R.drawable.ic_puja_history_icon);
                Drawable drawable = imageView.getBackground();
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                // Type 16 is the only other type that reveals the invoice link.
                invoiceView.setVisibility(View.VISIBLE);
                break;
            }

            case 33: {
                Drawable drawable = AppUiHelpers.setTextAndImage(context, R.string.wallet_recharge, psyName, imageView, R.drawable.ic_wallet_payment_black);
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 34: {
                Drawable drawable = AppUiHelpers.setTextAndImage(context, R.string.manual_charge, psyName, imageView, R.drawable.ic_other_txn_black);
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            case 38: {
                Drawable drawable = AppUiHelpers.setTextAndImage(context, R.string.report_purchase, psyName, imageView, R.drawable.ic_report_purchase);
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }

            default: {
                // Default rows follow the same bonus-name rule as types 29 and 35 but fall back to
                // the manual-charge label. Type 10 lands here and, being in negativeTypes, still
                // shows the minus form.
                if (bonusType == 0 || bonusName == null || bonusName.codePoints().allMatch(Character::isWhitespace)) {
                    psyName.setText(context.getString(R.string.manual_charge));
                } else {
                    psyName.setText(bonusName);
                }

                imageView.setImageResource(R.drawable.ic_other_txn_black);
                Drawable drawable = imageView.getBackground();
                AppUiHelpers.applyTintAndColor(this, drawable, type, amount);
                break;
            }
        }

        Long timestamp = transactions.get(position).getTimestamp();
        TextView tvDate = itemHolder.date;

        // A null timestamp clears the date rather than leaving the recycled row's previous text.
        if (timestamp != null) {
            tvDate.setText(TimeAgo.formatTimestamp(transactions.get(position).getTimestamp()));
        } else {
            tvDate.setText("");
        }

        // The invoice listener is attached on every row, hidden or not, and is rebuilt with the
        // current position at each bind.
        invoiceView.setOnClickListener(new AdapterClickListener(position, 16, this));

        // The amount is shown as an absolute value, so its stored sign is ignored: -250 and 250
        // both format as 250. The sign comes only from negativeTypes.contains(type).
        String displayAmount = StringUtils.formatAmount(Math.abs(transactions.get(position).getAmount()));
        amount.setText(formatCharge(displayAmount, negativeTypes.contains(type)));


        // The balance is not passed through Math.abs but takes the same type-based form as the
        // amount, so a row of a charge type shows its balance in the minus form too.
        String displayBalance = StringUtils.formatAmount(transactions.get(position).getBalance());
        itemHolder.balance.setText(formatCharge(displayBalance, negativeTypes.contains(type)));

        double deductWallet = transactions.get(position).getWalletDeductionAmount();
        double deductedCb = transactions.get(position).getCashBacktDeductionAmount();
        ImageView expandIcon = itemHolder.expandIcon;

        // The expand icon appears only when both deductions are positive; if either is zero or
        // less, the icon is hidden. The deduction texts are only written inside this branch.
        if ((deductWallet > 0) && (deductedCb > 0)) {
            expandIcon.setVisibility(View.VISIBLE);

            // Deductions use formatDecimal rather than formatAmount, with the same sign rule as
            // the amount.
            String deductedCbText = StringUtils.formatDecimal(Math.abs(deductedCb));
            itemHolder.cashbackDeduction.setText(formatCharge(deductedCbText, negativeTypes.contains(type)));

            String deductWalletText = (StringUtils.formatDecimal(Math.abs(deductWallet)));
            itemHolder.walletDeduction.setText(formatCharge(deductWalletText, negativeTypes.contains(type)));
        } else {
            expandIcon.setVisibility(View.GONE);
        }

        expandIcon.setOnClickListener(new ClickHandler(this, position, itemHolder, 7));
        // The expanded flag lives on the transaction, not the holder, so it survives recycling.
        // setExpanded is reapplied on every bind, even when the expand icon is hidden.
        setExpanded(itemHolder, transactions.get(position).isExpanded());

        int id = transactions.get(position).getId();
        TextView transactionTextView = itemHolder.transactionId;
        // An id of 0 or below hides the transaction id line.
        if (id > 0) {
            transactionTextView.setText(context.getString(R.string.transaction_id, String.valueOf(id)));
            transactionTextView.setVisibility(View.VISIBLE);
        } else {
            transactionTextView.setVisibility(View.GONE);
        }

        String referenceId = transactions.get(position).getRefNumber();
        TextView referenceTextView = itemHolder.referenceId;

        // A null, empty or whitespace-only reference number hides the reference line.
        if (referenceId != null && !referenceId.codePoints().allMatch(Character::isWhitespace)) {
            referenceTextView.setText(context.getString(R.string.reference_id, referenceId));
            referenceTextView.setVisibility(View.VISIBLE);
        } else {
            referenceTextView.setVisibility(View.GONE);
        }

        // currencyId is refreshed from the CURRENCY_ID preference only here, after the amount,
        // balance and deductions were formatted. Those lines therefore use the value from the
        // constructor or the previous bind, while the cashback line below and later binds use the
        // stored preference.
        currencyId = AppPref.getIntPref(context, "CURRENCY_ID");
        // A missing cashback is treated as 0, which hides the cashback line.
        Float cashbackAmount = transactions.get(position).getCashbackAmt() != null ? transactions.get(position).getCashbackAmt() : 0;

        TextView cashbackTextView = itemHolder.cashback;
        if (cashbackAmount > 0) {
            cashbackTextView.setVisibility(View.VISIBLE);
            // Only positive cashback reaches here, so the plus sign is always prefixed to the
            // currency-formatted amount and the cashback word.
            cashbackTextView.setText(
                "+" + StringUtils.withCurrency(context, currencyId, StringUtils.formatAmount(cashbackAmount) + " " + context.getResources().getString(R.string.cashback))
            );
        } else {
            cashbackTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Static and needs only the holder, so it works without an adapter instance. Exactly one of
     * the separator and the expanded layout is visible. Expanded shows the layout with an up arrow
     * and hides the separator; collapsed shows the separator with a down arrow.
     */
    public static void setExpanded(ItemHolder holder, boolean isExpanded) {
        holder.expandIcon.setImageResource(isExpanded ? R.drawable.ic_arrow_up_24px : R.drawable.ic_arrow_down_24px);
        View expandLayout = holder.expandLayout;
        View separatorView = holder.separator;
        if (isExpanded) {
            separatorView.setVisibility(View.GONE);
            expandLayout.setVisibility(View.VISIBLE);
        } else {
            separatorView.setVisibility(View.VISIBLE);
            expandLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Its view fields are filled by onCreateViewHolder after construction, not by the constructor,
     * so a holder built any other way has all of them null.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public TextView walletDeduction;
        public TextView cashbackDeduction;
        public TextView transactionId;
        public TextView dealCount;
        public TextView referenceId;
        public TextView invoice;
        public TextView dealsConsumed;
        public TextView cashback;
        public TextView psyName;
        public TextView date;
        public TextView amount;
        public TextView balance;
        public ImageView imageButton;
        public ImageView expandIcon;
        public RelativeLayout expandLayout;
        public View separator;

        public ItemHolder(View view) {
            super(view);
        }
    }
}
