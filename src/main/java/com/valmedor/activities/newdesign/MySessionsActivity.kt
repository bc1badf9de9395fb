package com.valmedor.activities.newdesign

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.valmedor.activities.BaseActivity
import com.valmedor.databinding.ActivityMySessionsBinding
import com.valmedor.fragments.CallSessionFragment
import com.valmedor.fragments.ChatSessionFragment
import com.valmedor.fragments.LiveSessionFragment
import com.valmedor.tarot.card.reading.numerology.R

/**
 * The user's past sessions: tab 0 chat, tab 1 call, tab 2 live sessions (activity_my_sessions).
 * Its support link (app.chat.ActionClickListener mode 9) reads userInfo and sharedPrefUtil from
 * this host. The session fragments read their host as MainActivity (they are normally shown
 * inside MainActivity's MySessionFrag).
 */
class MySessionsActivity : BaseActivity() {

    lateinit var binding: ActivityMySessionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMySessionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 3

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> ChatSessionFragment()
                1 -> CallSessionFragment()
                else -> LiveSessionFragment()
            }
        }
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> resources.getString(R.string.chat)
                1 -> resources.getString(R.string.call)
                else -> resources.getString(R.string.live_sessions)
            }
        }.attach()
    }
}
