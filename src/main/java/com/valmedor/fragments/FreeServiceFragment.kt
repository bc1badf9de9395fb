/*
 * Shows six free-service tiles in a three-column grid and, for as long as it lives, stands in the
 * AppController singleton so other code can reach it. onCreate takes the host activity, builds a
 * view model scoped to this fragment and registers the fragment. onDestroy clears that
 * registration only if it still points here. sendEndSessionNotifications hands the chat messages
 * and the end-session request to a FetchNotificationListChatAi worker.
 */
package com.valmedor.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.valmedor.AppController
import com.valmedor.activities.MainActivity
import com.valmedor.adapter.PsySimilarAstrologersAdapter
import com.valmedor.adapter.FreeServiceCategoriesModel
import com.valmedor.adapter.FreeServiceCategoryAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.garlanix.service.FetchNotificationListChatAi
import com.valmedor.model.EndSessionApiRequest
import com.valmedor.model.MessagesRequest
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The free-services page the home tab opens in the main screen. While it is attached, it is the
 * app-wide AppController.freeServiceFragment, which sends the end-of-session notifications of a
 * free consultation.
 */
@AndroidEntryPoint
class FreeServiceFragment : Hilt_FreeServiceFragment() {
    @Inject
    lateinit var referInfoAndTracking: ReferInfoAndTracking

    /**
     * Set in onCreate; the cast throws ClassCastException if any activity other than MainActivity
     * hosts this fragment.
     */
    lateinit var activityInstance: MainActivity

    val className: String = FreeServiceFragment::class.java.simpleName

    var apiViewModel: ApiViewModel? = null

    /** The similar experts row, when shown; its rows' online states are refreshed from Firebase. */
    var psySimilarAstrologersAdapter: PsySimilarAstrologersAdapter? = null

    private var notificationListWorker: FetchNotificationListChatAi? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityInstance = requireActivity() as MainActivity
        // Scoped to this fragment, not the activity, so this is a different instance from the one
        // the home tab gets from the main screen.
        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        // Registered before any view exists, so sendEndSessionNotifications can be reached as soon
        // as the fragment is created.
        AppController.getInstance().freeServiceFragment = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_free_service, container, false)
    }

    /** The free services, in the row order AdapterClickListener (kind 23) opens them by. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Two entries share the moon icon and two share the timings icon, so only the labels tell
        // those tiles apart.
        val services = arrayListOf(
            FreeServiceCategoriesModel(R.drawable.ic_sun_sign, getString(R.string.str_panchang)),
            FreeServiceCategoriesModel(R.drawable.ic_moon_sign, getString(R.string.free_kundali)),
            FreeServiceCategoriesModel(R.drawable.ic_moon_sign, getString(R.string.kundali_match)),
            FreeServiceCategoriesModel(R.drawable.horoscope_new, getString(R.string.horoscope)),
            FreeServiceCategoriesModel(R.drawable.ic_auspicious_timings, getString(R.string.str_shubh_muhurat)),
            FreeServiceCategoriesModel(R.drawable.ic_auspicious_timings, getString(R.string.str_vrat_and_upwaas))
        )
        val list = view.findViewById<RecyclerView>(R.id.free_service_list)
        // Three columns, so the six tiles fill two full rows.
        list.layoutManager = GridLayoutManager(activityInstance, 3)
        list.adapter = FreeServiceCategoryAdapter(activityInstance, services)
    }

    override fun onDestroy() {
        // A newer FreeServiceFragment may have registered itself since this one did; clearing only
        // when the slot still holds this instance keeps that newer registration.
        if (AppController.getInstance().freeServiceFragment === this) {
            AppController.getInstance().freeServiceFragment = null
        }
        super.onDestroy()
    }

    /**
     * Builds the end-of-session notification texts from the chat messages and sends them with the
     * end-session request.
     */
    fun sendEndSessionNotifications(messages: ArrayList<MessagesRequest>, request: EndSessionApiRequest) {
        // Before onCreate the view model is null, and then nothing is sent.
        val viewModel = apiViewModel ?: return
        val worker = FetchNotificationListChatAi()
        // The field holds the most recent worker; a second call replaces it with a new one.
        notificationListWorker = worker
        // The worker gets the activity, messages, view model and request before
        // prepareApiCallModels runs.
        worker.init(activityInstance, messages, viewModel, request)
        worker.prepareApiCallModels()
    }
}
