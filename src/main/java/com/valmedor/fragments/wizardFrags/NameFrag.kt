/*
 * Runs the name step of a wizard and loads the data that step needs. When the view is created it
 * ties the Next button's enabled state to the name field and shows a loading dialog. It then
 * collects the wait-time stream for the stored user id. A success that carries a psychic card
 * saves that card and starts one collection of the customer preference stream, and every result of
 * that stream ends in restoreCustomerPreference. An error, or a success with no card, shows a
 * dialog whose action finishes the activity.
 */
package com.valmedor.fragments.wizardFrags

import app.callbacks.DispatchClickListener
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.valmedor.api.ReqResponse
import com.valmedor.databinding.FragmentNameBinding
import com.valmedor.model.request.CustomerPreference
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.AppPref
import com.valmedor.util.Logger
import com.valmedor.util.showMessageDialogWithAction
import com.valmedor.util.onTextChange
import com.valmedor.viewmodel.EvneVikNewViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Field injection through the Hilt entry point means logger is set before onViewCreated reads it.
 */
@AndroidEntryPoint
class NameFrag : Hilt_NameFrag() {
    @Inject
    lateinit var logger: Logger
    /**
     * Scoped to the activity, so customerPreference and psyModelItems set here are shared with the
     * other wizard steps.
     */
    val chatViewModel: EvneVikNewViewModel by activityViewModels()
    val logTag = NameFrag::class.java.simpleName
    /**
     * Lazy because requireContext only works once the fragment is attached; it is first touched in
     * onViewCreated.
     */
    val loadingDialog by lazy { LoadingDialog(requireContext()) }

    /**
     * Assigned in onViewCreated and read by restoreCustomerPreference, so that method must not run
     * before the view is bound.
     */
    lateinit var binding: FragmentNameBinding

    /**
     * Holds the running preference collection so that repeated SUCCESS emissions do not start a
     * second one.
     */
    private var preferenceJob: Job? = null

    companion object {
        /**
         * Fills the shared preference in this order: the value already in the view model, then the
         * JSON saved under wizardCustomerPrefKey, then buildChatPreference for the psychic. It
         * then clears the concern and partner fields and shows the stored name.
         */
        fun restoreCustomerPreference(nameFrag: NameFrag, psychicId: Int) {
            try {
                if (nameFrag.chatViewModel.customerPreference == null) {
                    val storageDef: CustomerPreference? = Gson().fromJson(
                        nameFrag.chatViewModel.sharedPrefUtil.getString("wizardCustomerPrefKey"),
                        CustomerPreference::class.java
                    )
                    if (storageDef != null) {
                        nameFrag.chatViewModel.customerPreference = storageDef
                    } else {
                        nameFrag.chatViewModel.customerPreference =
                            nameFrag.chatViewModel.buildChatPreference(psychicId)
                    }
                }

                // These resets run on every call, whether the preference was just loaded or
                // already present.
                nameFrag.chatViewModel.customerPreference.isChkdPartner = false
                nameFrag.chatViewModel.customerPreference.ConcernId = null
                nameFrag.chatViewModel.customerPreference.ConcernName = ""

                // Joins first and last name and trims the result, so "Ana" with an empty last name
                // shows as "Ana" with no trailing space.
                nameFrag.binding.etName.setText(
                    "${nameFrag.chatViewModel.customerPreference.firstName} ${nameFrag.chatViewModel.customerPreference.lastName}".trim()
                )

            } catch (exp: Exception) {
                // Any exception, such as unparsable saved JSON, stops the remaining steps and
                // leaves the name field unchanged.
                exp.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentNameBinding.bind(view)

        // Sets the starting state from the current text; the collector below only updates it as
        // the text changes.
        binding.tvNext.isEnabled = !binding.etName.text.isNullOrBlank()

        // Next stores the name and moves to the gender step (dispatcher branch 21).
        binding.tvNext.setOnClickListener(DispatchClickListener(this, 21))

        viewLifecycleOwner.lifecycleScope.launch {
            binding.etName.onTextChange()
                .collect {
                    binding.tvNext.isEnabled = !it.isBlank()
                }
        }

        // Stays visible until an error, a missing card or a preference result dismisses it; a
        // LOADING emission from the preference stream leaves it showing.
        loadingDialog.show()

        viewLifecycleOwner.lifecycleScope.launch {
            chatViewModel.observeWaitTime(
                AppPref.getIntPref(
                    context, "user_id"
                )
            ).collect { reqResponse ->

                when (reqResponse) {
                    is ReqResponse.LOADING -> {
                        loadingDialog.show()
                    }

                    is ReqResponse.ERROR -> {
                        loadingDialog.dismiss()
                        logger.writeDebugLog(logTag, reqResponse.toString())
                        // The dialog is skipped when the fragment has no context, for example
                        // after it is detached.
                        context?.run {
                            showMessageDialogWithAction(
                                this,
                                null,
                                this@NameFrag.resources.getString(R.string.something_wrong),
                                null,
                                null,
                                { activity?.finish() },
                            )
                        }
                    }

                    is ReqResponse.SUCCESS -> {
                        if (reqResponse.response.psychicCard != null) {
                            // The card is modified before it is serialised, so the saved JSON and
                            // the view model hold ifree as 1 and fm as the MIN_FREE_MINS
                            // preference.
                            reqResponse.response.psychicCard.ifree = 1
                            reqResponse.response.psychicCard.fm =
                                AppPref.getIntPref(context, "MIN_FREE_MINS")
                            AppPref.putStringPref(
                                context, "psy_module",
                                Gson().toJson(reqResponse.response.psychicCard)
                            )
                            chatViewModel.psyModelItems =
                                reqResponse.response.psychicCard
                            val psychicId = reqResponse.response.psychicCard.eid
                            // A SUCCESS emission with a card starts a collection of the preference
                            // flow unless one is already running for this view.
                            if (preferenceJob?.isActive != true) preferenceJob = viewLifecycleOwner.lifecycleScope.launch {
                                // Runs in the view lifecycle scope, so destroying the view cancels
                                // it, and a recreated view can start a new one.
                                chatViewModel.networkRepository.getCustomerPreferenceFlow()
                                    .collect { itemResponse ->
                                        when (itemResponse) {

                                            ReqResponse.LOADING -> {

                                            }

                                            is ReqResponse.ERROR -> {
                                                loadingDialog.dismiss()
                                                // A failed fetch still fills the field from the
                                                // saved or built preference.
                                                restoreCustomerPreference(this@NameFrag, psychicId)
                                            }

                                            is ReqResponse.SUCCESS -> {
                                                loadingDialog.dismiss()
                                                //store customer-pref after fetch from repository
                                                if (chatViewModel.customerPreference == null) {
                                                    // Only the first item is used, and only when nothing
                                                    // is already set; an empty list leaves the
                                                    // preference null so restore falls back to the saved
                                                    // or built value.
                                                    if (itemResponse.response.isNotEmpty()) {
                                                        chatViewModel.customerPreference =
                                                            itemResponse.response[0]
                                                        chatViewModel.customerPreference.psychicId =
                                                            psychicId
                                                    }
                                                }
                                                restoreCustomerPreference(this@NameFrag, psychicId)
                                            }
                                        }
                                    }
                            }
                        } else {
                            // With no card, the wizard cannot go on, so this error dialog ends the
                            // activity.
                            loadingDialog.dismiss()
                            logger.writeDebugLog(logTag, reqResponse.toString())
                            context?.run {
                                showMessageDialogWithAction(
                                    this,
                                    null,
                                    this@NameFrag.resources.getString(R.string.psy_not_online),
                                    null,
                                    null,
                                    { activity?.finish() }
                                )
                            }
                        }
                    }
                }
            }
        }

    }
}
