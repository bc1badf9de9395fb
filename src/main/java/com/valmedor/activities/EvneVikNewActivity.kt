/*
 * Hosts a navigation wizard whose toolbar asks for the user's details, and can end a chat room on
 * the server. onCreate restores the customer preference when it is given a saved bundle. It then
 * wires the ApiViewModel, layout, NavController, destination listener and toolbar, and tracks a
 * wizard view when the wizard was not submitted. onSaveInstanceState writes the IS_PROCESS_DEATH
 * flag that onCreate checks. clearInviteFromServer sends an end request built from roomId, and the
 * loading dialog stays up until videoEndResult emits or ChatSummaryCallback dismisses it.
 */
package com.valmedor.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.communication.interfaces.SuccessRoomCreation
import com.valmedor.databinding.ActivityEvneVikNewBinding
import com.valmedor.model.enums.VideoCallEndedByEnum
import com.valmedor.model.request.CustomerPreference
import com.valmedor.model.request.EndVideoCallRequestModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.Constants
import com.valmedor.util.Logger
import com.valmedor.viewmodel.EvneVikNewViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EvneVikNewActivity : Hilt_EvneVikNewActivity(), SuccessRoomCreation {
    /**
     * Both are set in onCreate; calling updateProgressBar or onBackPressed before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityEvneVikNewBinding
    lateinit var navController: NavController
    val logTag = "EvneVikNewActivity"

    /**
     * Lazy, so the dialog is built on first use, once the activity can serve as its Context.
     */
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    /**
     * Ignores the emitted value and only hides the dialog.
     */
    private val endVideoCallObserver = Observer<Any?> {
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }

    val chatViewModel: EvneVikNewViewModel by viewModels()

    lateinit var apiViewModel: ApiViewModel
    /**
     * Empty until assigned; clearInviteFromServer sends it as it is.
     */
    var roomId = ""

    @Inject
    lateinit var logger: Logger

    fun clearInviteFromServer(processedBy: Int) {
        if (!loadingDialog.isShowing) loadingDialog.show()
        val pause = tinyDB.getLong("chat_pause_time")
        val countInvite = AppController.pendingCount
        // The end time is now plus Constants.lastSyncTime, e.g. 1,000,000 ms now plus 5,000 gives
        // 1,005,000.
        val endTime = System.currentTimeMillis() + Constants.lastSyncTime

        val model = EndVideoCallRequestModel(
            roomId, endTime, VideoCallEndedByEnum.Customer.value, processedBy,
            pauseSeconds = pause
        )
        apiViewModel.callVideoEndApi(model)
        // LiveData ignores a repeat registration of the same observer with the same owner, so
        // calling this again does not stack observers.
        apiViewModel.videoEndResult.observe(this, endVideoCallObserver)
        AppController.getInstance().logger.writeDebugLog(
            logTag,
            "PraChatEndReason: clearInviteFromServer: $model"
        )
    }

    fun updateProgressBar(percentage: Int) {
        // Animated setProgress exists only from API 24; older devices set the value without
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressBar.setProgress(
                percentage,
                true
            )
        } else {
            binding.progressBar.progress = percentage
        }
    }

    override fun onBackPressed() {
        // The activity's default back handling runs only when popBackStack() returns false.
        if (!navController.popBackStack())
            super.onBackPressed()

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only onSaveInstanceState writes this flag, so any restored activity takes this path.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean("IS_PROCESS_DEATH", false)) {
                logger.writeLog(
                    logTag,
                    "Recovered From Process Death"
                )

                // Gson returns null for a missing JSON string; the fallback then needs a non-null
                // expertId, or !! throws.
                if (chatViewModel.customerPreference == null) {
                    val prefJson = chatViewModel.sharedPrefUtil.getString(
                        "wizardCustomerPrefKey"
                    )
                    val customerPreference: CustomerPreference? = Gson().fromJson(
                        prefJson,
                        CustomerPreference::class.java
                    )
                    if (customerPreference != null)
                        chatViewModel.customerPreference = customerPreference
                    else {
                        val expertId = chatViewModel.expertId
                        chatViewModel.customerPreference =
                            chatViewModel.buildChatPreference(expertId!!)
                    }
                }

                // On every restore these partner and concern choices are reset, so the user must
                // pick them again.
                chatViewModel.customerPreference.isChkdPartner = false
                chatViewModel.customerPreference.ConcernId = null
                chatViewModel.customerPreference.ConcernName = ""

            }
        }

        // The context is attached before any API call from this activity can run.
        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
            .apply { this.context = this@EvneVikNewActivity }

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_chat_intake_new
        )

        // Looked up after setContentView so the container exists; the cast fails if it is not a
        // NavHostFragment.
        navController =
            (this.supportFragmentManager.findFragmentById(R.id.nav_graph_wizard)
                    as NavHostFragment).navController

        // A missing extra counts as not submitted, which triggers the view tracking below.
        chatViewModel.isWizardSubmitted =
            intent.getBooleanExtra("is_from_launch", false)

        binding.toolbarBinding.firstIcon.visibility = View.GONE
        binding.toolbarBinding.leftIcon.visibility = View.VISIBLE
        binding.toolbarBinding.titleText.text =
            getString(R.string.enter_your_detail)
        binding.toolbarBinding.secondIcon.visibility =
            View.GONE


        val listener = EvneVikNavListener(this)
        navController.addOnDestinationChangedListener(listener)

        // The toolbar arrow uses the same pop-or-finish path as the system back button.
        binding.toolbarBinding.leftIcon.setOnClickListener {
            onBackPressed()
        }


        if (!chatViewModel.isWizardSubmitted)
            // A null expertId is tracked as the string "null".
            CleverTapTrackingEvent(this).trackFreeChatWizardView(
                chatViewModel.expertId.toString()
            )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("IS_PROCESS_DEATH", true)
        logger.writeLog(logTag, "Process Death")
    }

    /**
     * Room-creation results are not acted on here.
     */
    override fun onSuccess(normalRoomId: String, fhRoomId: String) {

    }

    override fun onError(normalErrorMsg: String, fhErrorMsg: String) {

    }

    companion object {
        const val DEFAULT_CODE = 0
    }


}
