/*
 * Binds PlanViewModel items to plan cards that show a price, an optional ribbon with offer text,
 * and a badge. Every bind reads the PAYMENT_GATEWAY preference through AppPref and CURRENCY_ID
 * from the "Dashaspeaks" shared preferences, where currency 1 gets the INR symbol and whole
 * amounts. The caller sets displayMode and isExtraOffer; they decide whether offer types 1 and 2
 * are read as discount and cashback by the first two branches, before the CouponOfferType
 * comparisons. A tap anywhere on a card reports its adapter position to ItemClickListener.
 */
package com.valmedor.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.androidribbon.RibbonView;
import com.valmedor.model.enums.CouponOfferType;
import com.valmedor.model.enums.PlanBadges;
import com.valmedor.model.enums.RechargePlanType;
import com.valmedor.model.response.CouponDetail;
import com.valmedor.model.response.PlanViewModel;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.AppPref;
import com.valmedor.util.StringUtils;

import java.util.List;

public class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.ItemHolder> {

    public final List plans;
    public final Context context;
    public final ItemClickListener clickListener;
    /**
     * Only the value 3 is checked, and it is combined with isExtraOffer in the offer branches.
     */
    public int displayMode = 0;
    public boolean isExtraOffer = false;

    public PlansAdapter(Context context, List list,
                        ItemClickListener itemClickListener) {
        this.context = context;
        plans = list;
        clickListener = itemClickListener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.plans_list_item_new, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // A null entry binds nothing, so the row keeps whatever the holder showed before.
        PlanViewModel planViewModel = (PlanViewModel) plans.get(position);
        if (planViewModel != null) {
            double amount = 0;
            if (planViewModel.getAmount() != null)
                amount = planViewModel.getAmount();
            // Both preferences are read on every bind, so a change shows up on the next bind
            // without recreating the adapter.
            int paymentGateway = AppPref.getIntPref(context, "PAYMENT_GATEWAY");
            SharedPreferences sharedPreferences = context.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE);
            int currencyId = sharedPreferences.getInt("CURRENCY_ID", 0);
            int badgeId = 0;
            if (planViewModel.getBadge() != null)
                badgeId = planViewModel.getBadge();
            // With gateway 4 the price comes from the billing price text, and zero cents are
            // dropped. "199.00" splits into "199" and "00", cents parse to 0, and the text becomes
            // "199". "199.50" stays as it is. "199." splits to one part, so arr[1] throws,
            // centsText stays null, cents becomes 0, and the text is "199". Cents that are not a
            // number keep cents at 1, so the text is left unchanged.
            if (paymentGateway == 4) {
                String amountToChargeText = planViewModel.getBillingPrice();
                if (amountToChargeText.contains(".")) {
                    String[] arr = amountToChargeText.split("\\.");
                    if (arr.length > 0) {
                        String centsText = null;
                        try {
                            centsText = arr[1].trim();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        int cents = 1;
                        try {
                            cents = centsText != null ? Integer.parseInt(centsText) : 0;
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (cents == 0)
                            amountToChargeText = arr[0];
                    }
                }
                // For INR the billing text is ignored and the amount is truncated. For example,
                // 499.9 shows as the INR symbol followed by 499.
                if (currencyId == 1)
                    holder.priceView.setText(context.getString(R.string.inr_currency_symbol) + (int) amount);
                else
                    holder.priceView.setText(amountToChargeText);
            } else {
                // Other gateways build the text from amount. A replaced INR plan adds tax first:
                // 99 plus 17.82 is 116.82, shown as 116. USD concatenates the raw double, so 5
                // shows as "5.0".
                if (currencyId == 1) {
                    if (planViewModel.isReplaced()) {
                        double newAmount = amount + planViewModel.getTax();
                        holder.priceView.setText(context.getString(R.string.inr_currency_symbol) + (int) newAmount);
                    } else
                        holder.priceView.setText(context.getString(R.string.inr_currency_symbol) + (int) amount);
                } else
                    holder.priceView.setText(context.getString(R.string.usd_currency_symbol) + amount);
            }
            int planType = 0, couponId = 0;
            if (planViewModel.getPlanType() != null)
                planType = planViewModel.getPlanType();
            if (planViewModel.getCouponId() != null)
                couponId = planViewModel.getCouponId();
            String couponCode = planViewModel.getCouponCode();
            int offerType = 0;
            if (planViewModel.getOfferType() != null)
                offerType = planViewModel.getOfferType();
            boolean showOfferAmount = false;
            if (planViewModel.getShowOfferAmount() != null)
                showOfferAmount = planViewModel.getShowOfferAmount();
            double discountValue = 0;
            // When displayMode is 3 or isExtraOffer is set, types 1 and 2 pick discount or
            // cashback. Otherwise offerType is compared with CouponOfferType.COUPON and CASHBACK.
            // Missing values leave discountValue at 0.
            if (offerType == 1 && (this.displayMode == 3 || isExtraOffer)) {
                if (planViewModel.getDiscount() != null)
                    discountValue = planViewModel.getDiscount();
            } else if (offerType == 2 && (this.displayMode == 3 || isExtraOffer)) {
                if (planViewModel.getCashback() != null)
                    discountValue = planViewModel.getCashback();
            } else if (offerType == CouponOfferType.COUPON.getValue()) {
                if (planViewModel.getDiscount() != null)
                    discountValue = planViewModel.getDiscount();
            } else if (offerType == CouponOfferType.CASHBACK.getValue()) {
                if (planViewModel.getCashback() != null)
                    discountValue = planViewModel.getCashback();
            }

            // Built here only to carry the coupon id, code and discount; the discount is read back
            // below.
            CouponDetail couponDetail = new CouponDetail();
            couponDetail.setId(couponId);
            couponDetail.setCouponCode(couponCode);
            couponDetail.setDiscount(discountValue);
            // Ribbon priority: a replaced plan always gets the fixed ribbon text, an
            // AstroTopupPlan never gets a ribbon, and other plans choose between discount, flat
            // cashback or no ribbon.
            if (planViewModel.isReplaced()) {
                holder.ribbonView.setText(context.getResources().getString(R.string.ribbon_get_hundred));
                holder.ribbonView.setVisibility(View.VISIBLE);
            } else if (planType != RechargePlanType.AstroTopupPlan.getValue()) {
                int discount = 0;
                if (couponDetail.getDiscount() != null)
                    discount = couponDetail.getDiscount().intValue();
                if (discount > 0) {
                    holder.ribbonView.setVisibility(View.VISIBLE);
                    TextView view = holder.ribbonView;
                    if (offerType == 1 && (this.displayMode == 3 || isExtraOffer)) {
                        view.setText(" " + discount + context.getResources().getString(R.string.off));
                    } else if (offerType == 2 && (this.displayMode == 3 || isExtraOffer)) {
                        if (showOfferAmount) {
                            if (currencyId == 1) {
                                // Cashback is shown as the total received. A discount of 10 on an
                                // amount of 500 gives 10 * 500 / 100 + 500 = 550, truncated for
                                // INR and passed through StringUtils.formatPrice otherwise.
                                int amountGet = (int) ((discount * amount) / 100 + amount);
                                view.setText(context.getResources().getString(R.string._get) + " " + context.getString(R.string.inr_currency_symbol) + amountGet);
                            } else {
                                String amountGet = StringUtils.formatPrice(discount * amount / 100 + amount);
                                view.setText(context.getResources().getString(R.string._get) + " " + context.getString(R.string.usd_currency_symbol) + amountGet);
                            }
                        } else {
                            view.setText(" " + discount + context.getResources().getString(R.string.extra));
                        }
                    } else if (offerType == CouponOfferType.COUPON.getValue()) {
                        view.setText(" " + discount + context.getResources().getString(R.string.off));
                    } else if (offerType == CouponOfferType.CASHBACK.getValue()) {
                        if (showOfferAmount) {
                            if (currencyId == 1) {
                                int amountGet = (int) (discount * amount / 100 + amount);
                                view.setText(context.getResources().getString(R.string._get) + " " + context.getString(R.string.inr_currency_symbol) + amountGet);
                            } else {
                                String amountGet = StringUtils.formatPrice(discount * amount / 100 + amount);
                                view.setText(context.getResources().getString(R.string._get) + " " + context.getString(R.string.usd_currency_symbol) + amountGet);
                            }
                        } else {
                            view.setText(" " + discount + context.getResources().getString(R.string.extra));
                        }
                    }
                    // Only the discount branch sets the price color.
                    int color = ContextCompat.getColor(context, R.color.black);
                    holder.priceView.setTextColor(color);
                } else if (planViewModel.getFlatCashback() > 0 && couponId == 0) {
                    int flatCashBackInt = (int) (planViewModel.getFlatCashback());
                    SpannableStringBuilder cs = new SpannableStringBuilder();
                    if (currencyId == 1) {
                        cs.append(context.getString(R.string.inr_charge_symbol, String.valueOf(flatCashBackInt)));
                    } else {
                        cs.append(context.getString(R.string.usd_charge_symbol, String.valueOf(flatCashBackInt)));
                    }
                    cs.append(" ");
                    cs.append(context.getString(R.string._extra));
                    holder.ribbonView.setText(cs);
                    holder.ribbonView.setVisibility(View.VISIBLE);
                } else if (planViewModel.getFlatCashback() > 0) {
                    int toGetEnd = (int) (planViewModel.getFlatCashback() + amount);
                    if (currencyId == 1) {
                        holder.ribbonView.setText(context.getString(R.string.str_get, context.getString(R.string.inr_charge_symbol, String.valueOf(toGetEnd))));
                    } else {
                        holder.ribbonView.setText(context.getString(R.string.str_get, context.getString(R.string.usd_charge_symbol, String.valueOf(toGetEnd))));
                    }
                    holder.ribbonView.setVisibility(View.VISIBLE);
                } else {
                    holder.ribbonView.setVisibility(View.GONE);
                }
            } else {
                holder.ribbonView.setVisibility(View.GONE);
            }

            // The badge is made visible first, and any id outside the four PlanBadges values
            // (including a missing badge, read as 0) hides it again.
            holder.badgeView.setVisibility(View.VISIBLE);
            if (badgeId == PlanBadges.Popular.getValue()) {
                holder.badgeView.setText(context.getString(R.string.popular));
            } else if (badgeId == PlanBadges.MostPopular.getValue()) {
                holder.badgeView.setText(context.getString(R.string.most_popular_b));
            } else if (badgeId == PlanBadges.Recommended.getValue()) {
                holder.badgeView.setText(context.getString(R.string.recommended));
            } else if (badgeId == PlanBadges.SuperSaver.getValue()) {
                holder.badgeView.setText(context.getString(R.string.super_saver));
            } else {
                holder.badgeView.setVisibility(View.GONE);
            }


            if (planType == 8) {
                holder.parentLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.offer_bg));
            } else {
                holder.parentLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.offer_bg));
            }
        }
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView priceView;
        public final TextView badgeView;
        public final RelativeLayout parentLayout;
        public final RibbonView ribbonView;

        public ItemHolder(View view) {
            super(view);
            parentLayout = view.findViewById(R.id.parent);
            RelativeLayout parentView = view.findViewById(R.id.parent_view);
            priceView = view.findViewById(R.id.plan_price);
            ribbonView = view.findViewById(R.id.ri_view);
            badgeView = view.findViewById(R.id.tv_badge);
            // The position is read when the tap happens, so it reflects later inserts or removals.
            // It can be RecyclerView.NO_POSITION while the row is being removed.
            view.setOnClickListener(v -> clickListener.onItemClick(getAdapterPosition()));
        }

        /** The adapter this holder belongs to. */
        public PlansAdapter getOuter() {
            return PlansAdapter.this;
        }
    }
}
