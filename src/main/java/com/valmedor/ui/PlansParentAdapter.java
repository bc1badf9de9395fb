/*
 * Shows a list of recharge plan groups, each row holding a nested three-column grid of that
 * group's plans. onCreateViewHolder inflates the row and stores its binding. onBindViewHolder then
 * builds a fresh grid layout manager and PlansAdapter for the row. When headers are enabled and
 * the group is expandable, it also reveals the offer view and ribbon and pads the grid. The
 * planType and showTitle flags are fixed at construction and copied onto the child adapter of
 * every bound row.
 */
package com.valmedor.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ApiRequestCallback;

import com.valmedor.activities.WalletActivityNewUI;
import com.valmedor.activities.WalletRefreshListener;
import com.valmedor.databinding.PlansListParentItemBinding;
import com.valmedor.model.RechargePlansParentModel;
import com.valmedor.tarot.card.reading.numerology.R;

import java.util.ArrayList;

/**
 * Adapter for the parent items of the recharge plans list.
 * Each parent item shows its plans in a nested grid backed by {@link PlansAdapter}.
 */
public class PlansParentAdapter extends RecyclerView.Adapter<PlansParentAdapter.ItemHolder> {

    /**
     * Raw list whose entries are cast to RechargePlansParentModel on bind; a null entry binds no
     * grid and no header.
     */
    public final ArrayList items;
    public final WalletActivityNewUI activity;
    public final WalletRefreshListener listener;

    public final int planType;
    public final boolean showTitle;
    public final boolean showHeader;


    /**
     * The two int arguments are accepted but not stored; only the activity, the list, the listener
     * and the three flags are kept.
     */
    public PlansParentAdapter(
            WalletActivityNewUI activity,
            ArrayList items,
            int unused,
            WalletRefreshListener listener,
            int unused2,
            boolean showHeader,
            int planType,
            boolean showTitle) {

        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.showHeader = showHeader;
        this.planType = planType;
        this.showTitle = showTitle;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ItemHolder itemHolder = holder;
        RechargePlansParentModel model = (RechargePlansParentModel) items.get(position);

        if (model != null) {
            itemHolder.binding.tvOtherPlans.setVisibility(View.GONE);

            ArrayList plansList = model.getPlanList();
            int size = plansList.size();
            // A new vertical three-column grid is made on every bind, so a recycled row never
            // keeps the previous group's layout manager. The span lookup reads the plan count
            // captured here: with five plans, each cell takes one of the three columns, giving
            // rows of 3 and 2.
            GridLayoutManager layoutManager = new GridLayoutManager(this.activity, 3, RecyclerView.VERTICAL, false);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (size > 0) {

                        return 1;
                    } else {

                        return 2;
                    }
                }
            });

            itemHolder.binding.rvRechargePlanChild.setVisibility(View.VISIBLE);
            itemHolder.binding.rvRechargePlanChild.setLayoutManager(layoutManager);

            // The child adapter and its ApiRequestCallback share the same plansList instance. Its
            // display mode and extra-offer flag are set before the adapter is attached to the
            // nested list.
            PlansAdapter adapter = new PlansAdapter(
                    this.activity,
                    plansList,
                    new ApiRequestCallback(7, this, plansList)
            );
            adapter.displayMode = this.planType;
            adapter.isExtraOffer = this.showTitle;
            itemHolder.binding.rvRechargePlanChild.setAdapter(adapter);
        }


        // Header styling applies only when the adapter was built with showHeader and the group
        // reports itself expandable. The 30sdp top padding shifts the grid down below the offer
        // view and ribbon.
        if (model != null && this.showHeader && model.getExpandable()) {
            itemHolder.binding.offerView.setVisibility(View.VISIBLE);
            itemHolder.binding.ribbon.setVisibility(View.VISIBLE);

            int padLeft = this.activity.getResources().getDimensionPixelSize(R.dimen._10sdp);
            int padTop = this.activity.getResources().getDimensionPixelSize(R.dimen._30sdp);
            int padRight = this.activity.getResources().getDimensionPixelSize(R.dimen._10sdp);

            itemHolder.binding.rvRechargePlanChild.setPadding(padLeft, padTop, padRight, 0);
        }
    }


    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.plans_list_parent_item, parent, false);
        // The holder's binding is assigned after construction and onBindViewHolder reads it, so
        // any other way of creating a holder must set it too.
        ItemHolder holder = new ItemHolder(PlansListParentItemBinding.bind(view).getRoot());
        holder.binding = PlansListParentItemBinding.bind(holder.itemView);
        return holder;
    }

    /**
     * ViewHolder class that holds the layout binding for each parent item.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public PlansListParentItemBinding binding;

        public ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
