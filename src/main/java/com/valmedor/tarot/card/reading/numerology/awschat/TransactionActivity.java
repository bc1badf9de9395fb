/*
 * Shows a paged list of transactions with pull-to-refresh. onCreate inflates the layout itself,
 * looks up each required child view and stores them in a binding holder. It then sets the toolbar
 * title and back handler and attaches a vertical layout manager, a TransactionAdapter over the
 * transactions list, a scroll listener and a refresh listener. Finally it shows a progress dialog
 * and calls loadTransactions, which requests page page with pageSize entries through
 * chatTransaction and enqueues the call with TransactionCallback objects for both result and
 * error. stopRefreshing lets callers hide the swipe spinner.
 */
package com.valmedor.tarot.card.reading.numerology.awschat;

import listeners.ClickListener;

import transactionlist.TransactionAdapter;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.l_2;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallback;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;

import java.util.ArrayList;

import databinding.LayoutAdFreePriceItemBinding;

import retrofit2.Call;

import transactioncallbacks.TransactionCallback;

import viewhelpers.ViewFinder;

public final class TransactionActivity extends ParentAdActivity {

    /**
     * The list is final and created at declaration, so it is never null and stays the same object
     * for the activity's lifetime.
     */
    public final ArrayList transactions = new ArrayList<>();

    public final int pageSize = 10;
    /**
     * page starts at 1 and is read each time loadTransactions runs. isLoading and loadedCount
     * start at false and 0 and are public, so other objects can change them.
     */
    public int page = 1;
    public boolean isLoading;
    public int loadedCount;
    public TransactionAdapter adapter;
    public LinearLayoutManager layoutManager;
    public l_2 binding;
    public TransactionActivity activity;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // The layout is inflated with no parent and attachToRoot set to false. The root is later
        // cast to RelativeLayout, so the layout's top element must be one, or creation fails with
        // a ClassCastException.
        View root = layoutInflater.inflate(R.layout.activity_transaction, null, false);
        // Each required view is looked up in turn; the first missing one is reported below
        int missingId = R.id.progressBar;
        // Worked case: if progressBar and emptyView are found but profileImage is not, missingId
        // holds R.id.profileImage when the nested checks fall through, and that view is the one
        // reported.
        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(R.id.progressBar, root);
        if (progressBar != null) {
            missingId = R.id.emptyView;
            RelativeLayout emptyView = (RelativeLayout) ViewFinder.findChildViewById(R.id.emptyView, root);
            if (emptyView != null) {
                missingId = R.id.profileImage;
                AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.profileImage, root);
                if (imageView != null) {
                    missingId = R.id.transactionRecyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.transactionRecyclerView, root);
                    if (recyclerView != null) {
                        missingId = R.id.contentLayout;
                        RelativeLayout contentLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.contentLayout, root);
                        if (contentLayout != null) {
                            missingId = R.id.swipeRefresh;
                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(R.id.swipeRefresh, root);
                            if (swipeRefresh != null) {
                                missingId = R.id.toolbar;
                                View toolbarView = ViewFinder.findChildViewById(R.id.toolbar, root);
                                if (toolbarView != null) {
                                    // The toolbar view is wrapped in its own
                                    // LayoutAdFreePriceItemBinding before it is stored, so its
                                    // title and back button are reached through that binding.
                                    LayoutAdFreePriceItemBinding toolbar = LayoutAdFreePriceItemBinding.bind(toolbarView);
                                    missingId = R.id.emptyTitle;
                                    TextView emptyTitle = (TextView) ViewFinder.findChildViewById(R.id.emptyTitle, root);
                                    if (emptyTitle != null) {
                                        missingId = R.id.emptyMessage;
                                        TextView emptyMessage = (TextView) ViewFinder.findChildViewById(R.id.emptyMessage, root);
                                        if (emptyMessage != null) {
                                            // This point is reached only when all nine lookups
                                            // returned non-null views.
                                            RelativeLayout rootLayout = (RelativeLayout) root;
                                            l_2 newBinding = new l_2();
                                            newBinding.a = rootLayout;
                                            newBinding.b = progressBar;
                                            newBinding.c = emptyView;
                                            newBinding.d = imageView;
                                            newBinding.e = recyclerView;
                                            newBinding.f = contentLayout;
                                            newBinding.g = swipeRefresh;
                                            newBinding.h = toolbar;
                                            newBinding.i = emptyTitle;
                                            newBinding.j = emptyMessage;
                                            binding = newBinding;
                                            // The content view is set only after every required
                                            // view is found, so a missing view ends onCreate with
                                            // the exception below and no content view is set.
                                            setContentView(rootLayout);
                                            // activity must be set before the adapter and
                                            // loadTransactions use it below.
                                            activity = this;

                                            if (binding != null && binding.h != null && ((LayoutAdFreePriceItemBinding) binding.h).toolbarTitle != null) {
                                                ((LayoutAdFreePriceItemBinding) binding.h).toolbarTitle.setText(getString(R.string.transaction_history));
                                            }

                                            // ClickListener built with code 12 handles the toolbar
                                            // back button.
                                            if (binding != null && binding.h != null && ((LayoutAdFreePriceItemBinding) binding.h).backButton != null) {
                                                ((LayoutAdFreePriceItemBinding) binding.h).backButton.setOnClickListener(new ClickListener(this, 12));
                                            }

                                            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

                                            if (binding != null && binding.e != null) {
                                                ((RecyclerView) binding.e).setLayoutManager(layoutManager);
                                            }
                                            if (binding != null && binding.e != null) {
                                                ((RecyclerView) binding.e).setNestedScrollingEnabled(false);
                                            }

                                            // Both values are non-null here, transactions from its
                                            // declaration and activity from just above, so the
                                            // adapter is always created.
                                            if (transactions != null && activity != null) {
                                                adapter = new TransactionAdapter(transactions, activity);
                                                if (binding != null && binding.e != null) {
                                                    ((RecyclerView) binding.e).setAdapter(adapter);
                                                }
                                            }

                                            if (binding != null && binding.e != null) {
                                                ((RecyclerView) binding.e).addOnScrollListener(new m_2(this, 3));
                                            }

                                            // A new TransactionCallback for this activity handles
                                            // the pull-to-refresh gesture.
                                            if (binding != null && binding.g != null) {
                                                ((SwipeRefreshLayout) binding.g).setOnRefreshListener(new TransactionCallback(this));
                                            }

                                            if (activity != null) {
                                                // The progress dialog is shown before the first
                                                // request; onStop and onDestroy cancel it.
                                                AppUtils.showProgressDialog(activity, getString(R.string.please_wait));
                                                loadTransactions();
                                            }
                                            // A successful setup returns here, so reaching the
                                            // throw below means one lookup returned null.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        cancelProgressDialog();
        super.onDestroy();
    }

    /**
     * Marks the app as being in the background each time this screen stops, after cancelling the
     * progress dialog.
     */
    @Override
    public final void onStop() {
        super.onStop();
        cancelProgressDialog();
        Log.e(TAG, "onEnterBackground TarotActivity");
        AppState.isAppInBackground = true;
    }

    /**
     * Reads page and pageSize when called, so with page 1 and pageSize 10 the first call asks for
     * the first ten entries. Retrofit's enqueue returns at once and the reply arrives later
     * through the callbacks.
     */
    public final void loadTransactions() {
        Log.e(TAG, "ResetChatFreeMinute Api call");
        try {
            Call response = ApiClient.getClient(activity).chatTransaction(page, pageSize);
            ApiCallHelper apiCallHelper = ApiCallHelper.getInstance();
            TransactionActivity context = activity;
            getString(R.string.wait);
            TransactionCallback resultCallback = new TransactionCallback(this);
            TransactionCallback errorCallback = new TransactionCallback(this);
            // getReferInfoAndTracking is invoked on every load, before the request is enqueued.
            getReferInfoAndTracking();
            // errorCallback fills two argument slots of ApiCallback; resultCallback is a separate
            // TransactionCallback instance.
            response.enqueue(new ApiCallback(apiCallHelper, response, errorCallback, resultCallback, errorCallback, context, 1));
        } catch (Exception e) {
            e.printStackTrace();
            String tag = "" + TAG;
            String error = "setUserFreeMin Exception " + e.getMessage();
            AppUtils.logError(tag, error);
        }
    }

    /**
     * Calls setRefreshing(false) only when binding is set, its swipe layout is set and that
     * layout's c field is true, so repeated calls do not fail.
     */
    public final void stopRefreshing() {
        if (binding != null && binding.g != null && ((SwipeRefreshLayout) binding.g).c) {
            if (binding != null && binding.g != null) {
                ((SwipeRefreshLayout) binding.g).setRefreshing(false);
            }
        }
    }
}
