/*
 * Shows a user's session history as a row of tabs, each hosting its own child fragment inside the
 * fcv container. onCreate builds the ordered tab titles and reads the launch arguments, and
 * onViewCreated turns those into tabs, shows the starting tab's content at once and then selects
 * that tab after a 500 ms delay. showTab does all content switching by detaching the visible child
 * and reattaching a cached one by tag, or adding a new one. tabSelectHandler is shared: a user
 * selection cancels any pending delayed select, and onDestroyView clears it.
 */
package com.valmedor.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.callbacks.DispatchClickListener
import com.google.android.material.tabs.TabLayout
import com.valmedor.activities.MainActivity
import com.valmedor.databinding.FragmentMySessionBinding
import com.valmedor.garlanix.fragment.GarlaNixHistoryFrag
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.AccountViewModel
import com.valmedor.evreNor.fragment.EvreNorHistoryFrag
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.UtilsKotlin

class MySessionFrag : Fragment(R.layout.fragment_my_session) {

    var mainActivity: MainActivity? = null
    var accountViewModel: AccountViewModel? = null
    /**
     * -1 means no operation type was requested; onViewCreated compares it against OperationType
     * values to choose the starting tab.
     */
    private var selectedTab = -1
    private var fromPriveRa=false
    /**
     * Titles double as child fragment tags in showTab, so each title must be unique and match a
     * case in fragmentForTag.
     */
    private val tabTitles: ArrayList<String?> = ArrayList()
    private lateinit var binding: FragmentMySessionBinding
    private var fromGarlaNix: Boolean = false
    private val tabSelectHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mainActivity = activity as MainActivity
        SharedPrefUtil(mainActivity!!).getString("COUNTRY_CODE")

        // Both branches add the same first two titles, so the list always ends up with six entries
        // in this order: chat, call, free consultation, guruji, pujas, astroMall.
        if (UtilsKotlin.getFeaturePriority(requireActivity()) == ExpertFeatureEnum.NONE.value) {
            tabTitles.clear()
            tabTitles.add(resources.getString(R.string.chat))
            tabTitles.add(resources.getString(R.string.call))

        } else {
            tabTitles.clear()
            tabTitles.add(resources.getString(R.string.chat))
            tabTitles.add(resources.getString(R.string.call))
        }
        tabTitles.add(resources.getString(R.string.free_consultation))
        tabTitles.add(resources.getString(R.string.str_guruji))
        tabTitles.add(resources.getString(R.string.str_pujas))
        tabTitles.add(resources.getString(R.string.astroMall))

        // accountViewModel is only replaced when the activity has user info; otherwise it keeps
        // its current value.
        mainActivity!!.userInfo?.let { accountViewModel = it }
        requireArguments().getBoolean("extra_show_dashboard_on_back", false)

        // Missing arguments fall back to -1 and false, which leads to the default first tab.
        selectedTab = requireArguments().getInt("set_tab_selected", -1)
        fromPriveRa = requireArguments().getBoolean(getString(R.string.fromPriveRa),false)
        fromGarlaNix = requireArguments().getBoolean(requireActivity().getString(R.string.from_free_consultation), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentMySessionBinding.bind(view)

        mainActivity!!.updateToolbarForFragment()
        // Its own title, not the selected tab's that updateToolbarForFragment gives.
        mainActivity!!.setTitle(getString(R.string.my_sessions))
        mainActivity!!.help.setOnClickListener(DispatchClickListener(this, 12))


        for (j in tabTitles.indices) {
            binding!!.tabs.addTab(binding!!.tabs.newTab().setText(tabTitles[j]))
        }

        binding!!.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Drops the pending delayed select so it cannot override a tab the user has just
                // picked.
                tabSelectHandler.removeCallbacksAndMessages(null)
                tab?.let { showTab(it.position) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })


        val selectedTab2: Int
        val tab: TabLayout.Tab?

        if (selectedTab == OperationType.CALL.value) {
            selectedTab2 = findTabIndex(resources.getString(R.string.call))
            tab = binding!!.tabs.getTabAt(selectedTab2)
        }
        else if (selectedTab == OperationType.VIDEOCALL.value) {
            selectedTab2 = findTabIndex(resources.getString(R.string.video_sessions))
            tab = binding!!.tabs.getTabAt(selectedTab2)
        }
        else if (selectedTab == OperationType.AUDIOCALL.value) {
            selectedTab2 = findTabIndex(resources.getString(R.string.call))
            tab = binding!!.tabs.getTabAt(selectedTab2)
        }
        else if (fromGarlaNix) {
            selectedTab2 = findTabIndex(resources.getString(R.string.free_consultation))
            tab = binding!!.tabs.getTabAt(selectedTab2)
        }

        else if (fromPriveRa) {
            selectedTab2 = findTabIndex(resources.getString(R.string.str_guruji))
            tab = binding!!.tabs.getTabAt(selectedTab2)
        }

        else {
            selectedTab2 = 0
            tab = binding!!.tabs.getTabAt(selectedTab2)
        }

        // The first tab added is selected before the listener exists and raises no callback, so
        // the content has to be shown directly here.
        showTab(selectedTab2)
        // The delayed select moves the indicator to the chosen tab. Its onTabSelected calls
        // showTab again, which returns early if that tab's fragment is already the visible one.
        tabSelectHandler.postDelayed(Runnable {
            tab?.select()
        }, 500)
    }

    override fun onDestroyView() {
        tabSelectHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }



    // Index of the first tab whose title starts with the given text (ignoring case), or 0.
    private fun findTabIndex(startsWith: String): Int {

        for ((index, i) in tabTitles.withIndex()) {
            // The titles come from string resources and are non-null, so the !! holds for this
            // list.
            if (i?.startsWith(startsWith, true)!!) {

                return index
            }
        }

        // No match falls back to the first tab, chat.
        return 0
    }


    // Detaches the visible session fragment and attaches (or adds) the one for the tab at index.
    private fun showTab(index: Int) {

        var activeFragment: Fragment? = null


        // Only children tagged with a tab title count, so any other child fragment is never
        // detached here.
        for (fragment in childFragmentManager.fragments) {

            if (tabTitles.contains(fragment.tag) && fragment?.isVisible!!) {
                activeFragment = fragment
                break
            }

        }

        val newFragTag = tabTitles[index]

        // Reselecting the tab that is already showing builds no transaction.
        if (activeFragment != null && activeFragment.tag == newFragTag)
            return

        val ft = childFragmentManager.beginTransaction()

        if (activeFragment != null) {
            // Detach keeps the fragment in the manager and destroys only its view, so
            // findFragmentByTag below can later reattach the same instance.
            ft.detach(activeFragment)
        }

        val fragToShow = this.childFragmentManager.findFragmentByTag(newFragTag)

        fun fragmentForTag(newFragTag: String?): Fragment? {

            return when (newFragTag) {

                resources.getString(R.string.chat) -> ChatSessionFragment()
                resources.getString(R.string.call) -> CallSessionFragment()
                resources.getString(R.string.video_sessions) -> VideoSessionFrag()
                resources.getString(R.string.live_sessions) -> LiveSessionFragment()
                resources.getString(R.string.free_consultation) -> GarlaNixHistoryFrag()
                resources.getString(R.string.str_guruji) -> EvreNorHistoryFrag()
                resources.getString(R.string.str_pujas) -> PujaHistoryFragment()
                resources.getString(R.string.astroMall) -> AstroMallFragment()

                else -> ChatSessionFragment()
            }

        }

        if (fragToShow != null) {
            ft.attach(fragToShow)
            ft.commit()
        }

        else {
            val newFragment: Fragment? = fragmentForTag(newFragTag)
            // The title is used as the tag so that later findFragmentByTag lookups and the
            // tabTitles.contains check can find this fragment.
            ft.add(R.id.fcv, newFragment!!, newFragTag)
            ft.commit()
        }

    }

}
