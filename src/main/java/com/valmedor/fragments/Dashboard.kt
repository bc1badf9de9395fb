package com.valmedor.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valmedor.activities.MainActivity
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.tarot.card.reading.numerology.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The home tab of the main screen (layout dashboard_frag: banners, live experts, top experts,
 * last sessions, blogs). Sub-screens it opens, such as FreeServiceFragment, replace it in the main
 * screen's frame_container.
 */
@AndroidEntryPoint
class Dashboard : Hilt_Dashboard() {
    @Inject
    lateinit var referInfoAndTracking: ReferInfoAndTracking

    lateinit var activityInstance: MainActivity

    val className: String = Dashboard::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityInstance = requireActivity() as MainActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dashboard_frag, container, false)
    }
}
