/*
 * Shows a paged history of wallet transactions, either regular or cashback, chosen by the
 * fragment's arguments. Data flows from a repository flow, collected in the fragment's
 * lifecycleScope, into transactionViewModel.items, a list the adapter holds directly. After each
 * result, notifyDataSetChanged and updateViewState redraw the screen. Paging is driven by the
 * scroll listener, swipe-to-refresh and the selected month. The isLoading flag and the view
 * model's page counter are the shared state that keeps these callers consistent.
 */
package com.valmedor.fragments.walletTransactions

import app.lambdas.DispatchLambda
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.api.ReqResponse
import com.valmedor.databinding.FragTransactionsBinding
import com.valmedor.model.FilterMonthInfo
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.TransactionViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.LoadingDialog
import com.valmedor.ui.TransactionHistorAdapter
import com.valmedor.util.AppPref
import com.valmedor.viewmodel.TransactionActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WalletTransactions : Hilt_WalletTransactions(){

    /**
     * Lazy so that requireContext runs only on first show or dismiss, after the fragment is
     * attached.
     */
    private val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }
    val transactionViewModel: com.valmedor.viewmodel.TransactionViewModel by viewModels()

    /**
     * Stays null unless assigned from outside; the adapter then falls back to the CURRENCY_ID
     * preference.
     */
    var accountViewModel: AccountViewModel? = null

    val activityViewModel: TransactionActivityViewModel by activityViewModels()
    /**
     * True from the LOADING emission until SUCCESS or ERROR. Only the scroll listener checks it,
     * so swipe refresh and month changes can still start a fetch while one is running.
     */
    private var isLoading = false

    private lateinit var binding: FragTransactionsBinding
    /**
     * Assigned in onViewCreated. A SUCCESS arriving before that would throw
     * UninitializedPropertyAccessException, which the catch around notifyDataSetChanged swallows.
     */
    lateinit var transactionHistoryAdapter: TransactionHistorAdapter

    /**
     * The branches take priority in order: offline first, then an empty list, then the list
     * itself. For example, a non-offline error with no items loaded shows the "nothing found"
     * state, while the same error after one page only keeps the list visible.
     */
    private fun updateViewState(noInternet: Boolean) {

        if (noInternet) {
            binding.run {
                noRecordsLayout.noRecordsLayout.visibility = View.VISIBLE
                transactionList.visibility = View.GONE
                noRecordsLayout.favAddPsy.visibility = View.GONE

                noRecordsLayout.noRecordsImg.setImageResource(R.mipmap.no_internet_connections)
                noRecordsLayout.noRecordsTitle.text = getString(R.string.no_internet_title)
                noRecordsLayout.noRecordsDescription.text = getString(R.string.no_internet_desc)
            }
        } else if (transactionViewModel.items.size == 0) {

            binding.run {
                noRecordsLayout.noRecordsLayout.visibility = View.VISIBLE
                transactionList.visibility = View.GONE
                noRecordsLayout.favAddPsy.visibility = View.VISIBLE

                noRecordsLayout.favAddPsy.text = getString(R.string.rechargeyourwallet)
                noRecordsLayout.noRecordsImg.setImageResource(R.mipmap.no_transactions)
                noRecordsLayout.noRecordsTitle.text = getString(R.string.nothing_found_here)
                noRecordsLayout.noRecordsDescription.text = getString(R.string.no_transaction_desc)
                // The recharge button simply closes the hosting activity.
                noRecordsLayout.favAddPsy.setOnClickListener {
                    requireActivity().finish()
                }
            }
        } else {
            binding.run {
                noRecordsLayout.noRecordsLayout.visibility = View.GONE
                transactionList.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Reads the page counter and the take size from the view model at call time. A null month
     * sends empty strings for both dates, and the cashback request passes no take value.
     */
    fun fetchTransactionHistoryDataFromAPI(selectedMonth: FilterMonthInfo?) {
        transactionViewModel.run {

            val currPage = page
            val startDate = selectedMonth?.startTimestamp
            val endDate = selectedMonth?.endTimestamp
            val takeItems = lazyItems.value

            val repositoryFlow = if (isTransactionsTab){
                repository.getTransactions(
                    page = currPage,
                    startDate = startDate ?: "",
                    endDate = endDate ?: "",
                    take = takeItems
                ).flowOn(Dispatchers.IO)

            }else {
                repository.getCashbackTransactions(
                    userId = AppPref.getIntPref(context, "user_id"),
                    startDate = startDate ?: "",
                    endDate = endDate ?: "",
                    page = currPage
                ).flowOn(Dispatchers.IO)
            }

            // Each call launches its own collector, so two overlapping calls each append their own
            // page to items.
            lifecycleScope.launch {
                repositoryFlow.collect { state ->
                    when (state) {
                        ReqResponse.LOADING -> {
                            isLoading = true
                            loadingDialog.show()
                        }

                        is ReqResponse.SUCCESS<*> -> {
                            binding.run {
                                swipeRefresh.isRefreshing = false
                            }
                            isLoading = false
                            loadingDialog.dismiss()
                            // Advanced only on success, so a failed page is requested again on the
                            // next trigger. If page 1 succeeds, the following call asks for page
                            // 2.
                            page++
                            items.addAll(state.response as List<Any>)
                            // Results are appended to the shared list, never replacing it, so the
                            // adapter sees every page loaded so far.
                            updateViewState(false)
                            try {
                                transactionHistoryAdapter.notifyDataSetChanged()
                            } catch (_: Exception) {
                            }
                        }

                        is ReqResponse.ERROR -> {
                            isLoading = false
                            loadingDialog.dismiss()
                            binding.run { swipeRefresh.isRefreshing = false }

                            // Only the NO_INTERNET code shows the offline screen. Any other error
                            // falls back to the empty or list state, depending on what is already
                            // loaded.
                            when (state.statusCode) {
                                StatusCode.NO_INTERNET.value -> {
                                    updateViewState(true)
                                }

                                else -> {
                                    updateViewState(false)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Generates the invoice on every click, even if invoiceUrl was already set, then records the
     * returned path on the transaction before opening it.
     */
    fun onInvoiceClick(transaction: TransactionViewModel) {

        lifecycleScope.launch {
            transactionViewModel.run {

                repository.generateInvoice(transaction.id).flowOn(Dispatchers.IO).collect{
                    when(it){
                        is ReqResponse.ERROR -> {
                            loadingDialog.dismiss()
                        }
                        is ReqResponse.LOADING -> {
                            loadingDialog.show()
                        }
                        is ReqResponse.SUCCESS<*> -> {
                            loadingDialog.dismiss()
                            // A null response stores null and skips opening.
                            transaction.invoiceUrl = it.response as String?
                            it.response?.let { url ->
                                openInvoiceUrl(url)
                            }
                        }
                    }
                }
            }
        }
    }
    fun openInvoiceUrl(invoiceUrl: String?) {
        try {
            val i = Intent(Intent.ACTION_VIEW)
            // The URL is the CDN base, a slash, then the path, so base B and path p/x.pdf give
            // B/p/x.pdf. Any exception thrown while parsing or starting the activity, such as no
            // app handling ACTION_VIEW, ends in the toast.
            i.data = Uri.parse(AppPref.getCdnBaseUrl(context) + "/" + invoiceUrl)
            startActivity(i)
        } catch (e: Exception) {
            Toast.makeText(
                context,
                getString(R.string.str_something_went_wrong),
                Toast.LENGTH_SHORT
            ).show()
            e.toString()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragTransactionsBinding.bind(view)

        activityViewModel.run {
            // Gives the shared activity view model a reference to the hosting activity.
            activity = requireActivity()
        }

        // The adapter receives the very list that fetches append to, cast to ArrayList; that cast
        // throws if items is another List type. The context is cast to Hilt's fragment context
        // wrapper.
        transactionHistoryAdapter = TransactionHistorAdapter(
            context as ViewComponentManager.FragmentContextWrapper,
            transactionViewModel.items as ArrayList<TransactionViewModel>,
            accountViewModel?.user?.currencyId ?: AppPref.getIntPref(context, "CURRENCY_ID"),
            InvoiceClickHandler(this)
        )

        binding.run {

            transactionList.adapter = transactionHistoryAdapter
            transactionList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // A next page is requested when no load is running, the scroll is more
                    // vertical-down than horizontal, and the last index is visible. With 20 items,
                    // last visible position 19 matches size − 1. A layout pass reporting dx = dy =
                    // 0 fails dy > dx.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    if (!isLoading && dy > dx && layoutManager != null
                        && layoutManager.findLastVisibleItemPosition() == transactionViewModel.items.size - 1
                    ) {
                        fetchTransactionHistoryDataFromAPI(activityViewModel.selectedMonth)
                    }
                }
            })

            // refresh runs first so the following fetch starts from the view model's reset state,
            // using the month currently chosen.
            swipeRefresh.setOnRefreshListener {
                transactionViewModel.refresh()
                fetchTransactionHistoryDataFromAPI(activityViewModel.selectedMonth)
            }
        }

        // The view's lifecycle owner is used here, so this observer follows this fragment's
        // view rather than the activity's lifecycle. Each month (null: no filter, the first
        // load) restarts the list from page 1 and sets the toolbar's filter badge (DispatchLambda 6).
        val monthHandler = DispatchLambda(this, 6)
        activityViewModel.selectedMonthLiveData.observe(viewLifecycleOwner) { monthHandler.invoke(it) }
    }

    // Chooses between the regular and the cashback transaction history.
    private val isTransactionsTab: Boolean by lazy {
        // The fallback applies only when there are no arguments. A bundle lacking IS_TRANSACTIONS
        // makes getBoolean return false, which selects the cashback history.
        this.arguments?.getBoolean("IS_TRANSACTIONS") ?: true
    }
}
