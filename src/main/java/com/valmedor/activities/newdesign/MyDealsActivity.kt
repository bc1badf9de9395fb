package com.valmedor.activities.newdesign

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.valmedor.activities.BaseActivity
import com.valmedor.databinding.ActivityMyDealsBinding
import com.valmedor.fragments.ConsumedFragment
import com.valmedor.fragments.PurchaseFragment
import com.valmedor.tarot.card.reading.numerology.R

/**
 * The user's deal packages: tab 0 lists purchased deals (PurchaseFragment), tab 1 the consumed
 * ones (ConsumedFragment). Both fragments read userInfo and dialog from this host.
 */
class MyDealsActivity : BaseActivity() {

    lateinit var binding: ActivityMyDealsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyDealsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isBackShow(true)
        setTitle(getString(R.string.my_deals))
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment =
                if (position == 0) PurchaseFragment() else ConsumedFragment()
        }
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = if (position == 0) resources.getString(R.string.purchase) else resources.getString(R.string.consumed)
        }.attach()
        // Opened from a consumed deal (a transaction's or a chat summary's link): the consumed tab.
        if (intent.getBooleanExtra("from_is_deal_consumed", false)) binding.viewPager.setCurrentItem(1, false)
    }
}
