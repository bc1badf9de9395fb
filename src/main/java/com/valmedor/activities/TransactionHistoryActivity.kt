/*
 * Builds the wallet history screen entirely in code and collects its views in a Binding holder, so
 * other classes can reach them the way they would reach a generated binding. onCreate wires the
 * back arrow and the filter icon. It then fills a two-page ViewPager2 with WalletTransactions
 * fragments and links it to the tabs through TabLayoutMediator, which uses ActivityCallback to
 * configure each tab.
 */
package com.valmedor.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valmedor.fragments.walletTransactions.WalletTransactions
import com.valmedor.tarot.card.reading.numerology.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Wallet history: two tabs of WalletTransactions (wallet, then cashback) and a toolbar filter
 * that opens BsTransactionFilter; the filter badge is shown by the fragment's filter callback
 * (DispatchLambda) through [binding].
 */
@AndroidEntryPoint
class TransactionHistoryActivity : Hilt_TransactionHistoryActivity() {

    /** Views of the screen, built in code; names follow the callers (binding.layoutToolbar.ivFilterBadge). */
    class Binding(val root: View, val layoutToolbar: Toolbar, val tabLayout: TabLayout, val viewPager: ViewPager2)

    /**
     * ivFilterBadge starts hidden and is only shown from outside this class.
     */
    class Toolbar(val root: View, val ivBack: ImageView, val tvTitle: TextView, val ivFilter: ImageView, val ivFilterBadge: View)

    /**
     * Assigned in onCreate, so callbacks must not run before it.
     */
    lateinit var binding: Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
        binding.layoutToolbar.ivBack.setOnClickListener { onBackPressed() }
        // clickType 100 is none of ActivityClickListener's listed cases: it opens the filter sheet.
        binding.layoutToolbar.ivFilter.setOnClickListener(ActivityClickListener(this, 100))
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Must stay 2 to match the two kinds of list chosen in createFragment.
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment = WalletTransactions().apply {
                // Tab 0 lists wallet transactions, tab 1 the cashback history.
                arguments = Bundle().apply { putBoolean("IS_TRANSACTIONS", position == 0) }
            }
        }
        // attach() needs the adapter set first, because TabLayoutMediator throws when the pager
        // has no adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, ActivityCallback(this, 0)).attach()
    }

    private fun createBinding(): Binding {
        val ivBack = ImageView(this).apply { setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material) }
        val tvTitle = TextView(this).apply {
            text = getString(R.string.payment_wallet_history)
            // Zero width with weight 1 makes the title take the spare width and pushes the filter
            // icon to the end.
            layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        }
        val ivFilter = ImageView(this).apply {
            id = R.id.iv_filter
            contentDescription = getString(R.string.filter)
            setImageResource(android.R.drawable.ic_menu_sort_by_size)
        }
        // A small solid-color dot, sized 12 by 12 pixels when it is added below.
        val ivFilterBadge = View(this).apply { visibility = View.GONE; setBackgroundColor(0xFFE53935.toInt()) }
        val toolbarRoot = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(ivBack)
            addView(tvTitle)
            addView(ivFilter)
            addView(ivFilterBadge, LinearLayout.LayoutParams(12, 12))
        }
        val tabLayout = TabLayout(this)
        val viewPager = ViewPager2(this).apply {
            // Zero height with weight 1 lets the pager fill everything under the toolbar and tabs.
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
        }
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbarRoot)
            addView(tabLayout)
            addView(viewPager)
        }
        return Binding(root, Toolbar(toolbarRoot, ivBack, tvTitle, ivFilter, ivFilterBadge), tabLayout, viewPager)
    }
}
