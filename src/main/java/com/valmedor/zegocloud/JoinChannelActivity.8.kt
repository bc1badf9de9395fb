package com.valmedor.zegocloud

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmedor.AppController
import com.valmedor.adapter.SendGiftAdapter
import com.valmedor.agora.dialog.CustomLeaveQueueDialog
import com.valmedor.agora.model.RoomUserDetailModel
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.PermissionUtils
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.setOnLegitClickListener
import com.valmedor.util.showMessageDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class JoinChannelActivity : BaseCallEvent(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, SendGiftAdapter.SendGiftListener,
    PermissionUtils.RequestPermissionsInterface {

    var isComeFromNotificationWhenAppKill: Boolean = false

    /**
     * simpleName is nullable, so TAG may be null.
     */
    private val TAG: String? = JoinChannelActivity::class.simpleName

    private var isAudience: Boolean = true
    private var userName: String = ""

    private lateinit var bottomSheetSendGiftBehavior: com.google.android.material.bottomsheet.BottomSheetBehavior<RelativeLayout>

    lateinit var selectedGiftName: String
    /**
     * This is 0.0 until a gift is picked, and is reset on each opening of the gift sheet.
     */
    var selectedGiftPrice: Double = 0.0
    private var selectedGiftId: Int = 0

    private var expertName: String? = null
    private var expertProfilePic: String? = null
    private var customerName: String? = null
    private var customerProfilePic: String? = null
    private var roomUserDetail: RoomUserDetailModel? = null

    private lateinit var bottomSheetBinding: BottomSheetDialog

    private lateinit var bottomSheetAddMsgDialog: BottomSheetDialog

    private fun setupAddMsgBottomSheet(joinChannelActivity: JoinChannelActivity) {
        // This reuses the activity's single dialog instance. setContentView replaces earlier
        // content, so views and listeners are bound again each time.
        val bottomSheetAddMsgDialog = joinChannelActivity.bottomSheetAddMsgDialog
        bottomSheetAddMsgDialog.setContentView(R.layout.bottom_sheet_msg_dialog)

        val ivSend = bottomSheetAddMsgDialog.findViewById<ImageView>(R.id.iv_send1)
        val etAddComment = bottomSheetAddMsgDialog.findViewById<EditText>(R.id.et_add_comment1)
        // Focus is requested before show() so the comment field is active when the sheet appears.
        etAddComment?.requestFocus()
        ivSend?.setOnClickListener(joinChannelActivity)

        bottomSheetAddMsgDialog.show()
    }

    private fun showDisconnectFromWaitListConfirmationDialog() {
        AppController.getInstance().logger.writeLog(TAG, "showDisconnectFromWaitListConfirmationDialog")
        runOnUiThread {
            val dialog = CustomLeaveQueueDialog(this, JoinChannelActivity@ this)
            dialog.showDialog(expertName ?: "", expertProfilePic ?: "", isAudience)
        }
    }

    private fun showExitPopUp() {
        val customAlert =
            CustomOkayCancelAlertDialog(this, object : CustomOkayCancelAlertDialog.AlertDialogListener {
                override fun okay() {
                    AppController.getInstance().logger.writeLog(TAG, "ExitPopUp->Finish Activity")
                    // When this activity is the task root, or was started from a notification
                    // while the app was killed, finishing alone would leave no screen of this task
                    // behind. openMainActivity is used instead of finish().
                    if (isTaskRoot) {
                        openMainActivity()
                    } else if (isComeFromNotificationWhenAppKill) {
                        openMainActivity()
                    } else {
                        finish()
                    }
                }

                override fun cancel() {
                }
            })
        customAlert.setOkayText(getString(R.string.yes))
        customAlert.setCancelText(getString(R.string.no))
        customAlert.showDialog("", getString(R.string.sure_to_exit))
    }

    private fun showGiftSendConfirmationPopup() {
        val customAlert =
            CustomOkayCancelAlertDialog(this, object : CustomOkayCancelAlertDialog.AlertDialogListener {
                override fun okay() {
                    // This only sends if tvSend already has its gift listener from
                    // setupSendGiftBottomSheet, where callSendGiftApi is bound. The confirmation
                    // therefore goes through the same click path as a direct tap.
                    binding.layoutSendGift.tvSend.performClick()
                }

                override fun cancel() {
                }
            })
        customAlert.setOkayText(getString(R.string.send))
        customAlert.setCancelText(getString(R.string.no))
        customAlert.showDialog("", getString(R.string.send_gift_confirmation, selectedGiftName))
    }

    private fun showLoginDialog(joinChannelActivity: JoinChannelActivity) {
        val customAlert =
            CustomOkayCancelAlertDialog(joinChannelActivity, object : CustomOkayCancelAlertDialog.AlertDialogListener {
                override fun okay() {
                    val intent = Intent(joinChannelActivity, AuthenticationActivity::class.java)
                    startActivity(intent)
                }

                override fun cancel() {
                }
            })
        customAlert.setOkayText(getString(R.string.yes))
        customAlert.setCancelText(getString(R.string.cancel))
        customAlert.showDialog(
            "",
            getString(R.string.guest_user_needs_to_login_first)
        )
    }

    private fun showMenuBottomSheetDialog() {
        // runOnUiThread lets this be called from any thread, because dialogs must be built on the
        // UI thread.
        runOnUiThread { setupMenuBottomSheet(this) }
    }

    private fun setupMenuBottomSheet(joinChannelActivity: JoinChannelActivity) {
        // The activity's menu dialog is reused and its content is replaced on each opening.
        val bottomSheetBinding = joinChannelActivity.bottomSheetBinding
        bottomSheetBinding.setContentView(R.layout.bottom_sheet_menu_dialog)

        val llVideo = bottomSheetBinding.findViewById<LinearLayout>(R.id.ll_video)
        val llVoice = bottomSheetBinding.findViewById<LinearLayout>(R.id.ll_voice)
        llVoice?.setOnClickListener(joinChannelActivity)
        llVideo?.setOnClickListener(joinChannelActivity)

        val llReport = bottomSheetBinding.findViewById<LinearLayout>(R.id.ll_report)
        llReport?.setOnClickListener(joinChannelActivity)

        val llExit = bottomSheetBinding.findViewById<LinearLayout>(R.id.ll_exit)
        llExit?.setOnClickListener(joinChannelActivity)

        bottomSheetBinding.show()
    }

    private fun showRequiredNameDialog() {
        runOnUiThread { showRequiredNameDialogContent(this) }
    }

    private fun showRequiredNameDialogContent(joinChannelActivity: JoinChannelActivity) {
        val dialogBuilder = AlertDialog.Builder(joinChannelActivity, R.style.Theme_AppCompat_Dialog)
        val inflater = LayoutInflater.from(joinChannelActivity)
        // A null root is fine here because the dialog supplies the parent when the view is
        // attached.
        val dialogView = inflater.inflate(R.layout.update_name_popup, null)
        dialogBuilder.setView(dialogView)

        val submitButton = dialogView.findViewById<TextView>(R.id.tv_submit)
        val input = dialogView.findViewById<TextView>(R.id.et_name)
        val tvError = dialogView.findViewById<TextView>(R.id.tv_validation_error_login)
        val closeBottomSheet = dialogView.findViewById<ImageView>(R.id.iv_close_bottom_sheet)
        val alertDialog = dialogBuilder.create()
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only the close icon or back can dismiss this dialog, so a tap outside cannot skip the
        // required name.
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()

        submitButton.setOnClickListener {
            userName = input.text.toString()
            // A name made only of spaces is rejected. userName still keeps the untrimmed text
            // entered.
            if (userName.trim().isEmpty()) {
                tvError.setText(R.string.str_please_enter_your_name)
                tvError.visibility = View.VISIBLE
            } else {
                tvError.visibility = View.GONE
                // The name dialog is dismissed before the network check so the poor-network
                // message is not stacked over it.
                alertDialog.dismiss()
                if (mActivity.isNetworkAvailable()) {
                    updateProfile()
                } else {
                    showMessageDialog(
                        getString(R.string.poor_network)
                    )
                }
            }
        }

        closeBottomSheet.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    private fun showSendGiftBottomSheetDialog() {
        runOnUiThread { setupSendGiftBottomSheet(this) }
    }

    private fun setupSendGiftBottomSheet(joinChannelActivity: JoinChannelActivity) {
        // Every opening of the sheet clears the previous selection to price 0.0 and id 0. This way
        // a stale gift cannot be sent.
        joinChannelActivity.selectedGiftPrice = 0.0
        joinChannelActivity.selectedGiftId = 0
        // selectedGiftName is lateinit and this is its only assignment here.
        // showGiftSendConfirmationPopup reads it, so that popup throws if the sheet was never set
        // up.
        joinChannelActivity.selectedGiftName = "Gift"

        val bottomSheet = joinChannelActivity.binding.layoutSendGift.root
        joinChannelActivity.setGiftAdapter()
        joinChannelActivity.binding.layoutSendGift.ivClose.setOnClickListener(joinChannelActivity)
        joinChannelActivity.binding.layoutSendGift.tvSend.setOnClickListener(joinChannelActivity)
        joinChannelActivity.binding.layoutSendGift.tvRecharge.setOnClickListener(joinChannelActivity)

        // Balance and button visibility are refreshed on every opening, so they match the current
        // wallet state.
        joinChannelActivity.binding.layoutSendGift.tvWalletBalance.text = joinChannelActivity.getFormattedWalletBalanceString()
        joinChannelActivity.setGiftSendButtonVisibility()
        joinChannelActivity.setGiftRechargeButtonVisibility()

        // This replaces the activity listener set on tvRecharge above. It collapses the gift sheet
        // first, then fetches wallet plans.
        joinChannelActivity.binding.layoutSendGift.tvRecharge.setOnClickListener {
            // bottomSheetSendGiftBehavior is lateinit and is assigned further down. The check
            // avoids UninitializedPropertyAccessException if this runs before that assignment.
            if (joinChannelActivity::bottomSheetSendGiftBehavior.isInitialized) {
                joinChannelActivity.bottomSheetSendGiftBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            joinChannelActivity.getWalletPlansList(true)
        }
        // A View keeps one click listener, so this replaces the activity listener set on tvSend
        // above. Taps run callSendGiftApi here and never reach onClick.
        joinChannelActivity.binding.layoutSendGift.tvSend.setOnLegitClickListener { joinChannelActivity.callSendGiftApi() }
        joinChannelActivity.binding.layoutSendGift.ivGiftInfo.setOnClickListener { joinChannelActivity.showGiftInformationDialog(it) }

        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's
        // CoordinatorLayout params carry a BottomSheetBehavior.
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        joinChannelActivity.bottomSheetSendGiftBehavior = bottomSheetBehavior
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        try {
            // The network check and wallet fetch run on the IO dispatcher. The poor-network dialog
            // is switched back to Main because views may only be touched there.
            CoroutineScope(Dispatchers.IO).launch {
                if (joinChannelActivity.mActivity.isNetworkAvailable()) {
                    joinChannelActivity.getWalletPlansList(true)
                } else {
                    launch(Dispatchers.Main) {
                        showMessageDialog(getString(R.string.poor_network))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showGiftInformationDialog(view: View) {
        val dialogBuilder = AlertDialog.Builder(this@JoinChannelActivity, R.style.SheetDialog)
        val inflater = LayoutInflater.from(this@JoinChannelActivity)
        val dialogView = inflater.inflate(R.layout.gift_information_dialog, null)
        dialogBuilder.setView(dialogView)

        val closeIcon: ImageView = dialogView.findViewById(R.id.iv_close)

        val alertDialog = dialogBuilder.create()
        // Only the close icon or back closes the gift information dialog.
        alertDialog.setCanceledOnTouchOutside(false)

        closeIcon.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    /**
     * Shows the views for a connected call.
     */
    private fun showUIViewForCallConnect() {
        runOnUiThread { updateCallConnectUi(this) }
    }

    private fun updateCallConnectUi(joinChannelActivity: JoinChannelActivity) {
        joinChannelActivity.binding.llCallConnected.visibility = View.VISIBLE
        // Blank or whitespace-only names are shown as "User".
        if (joinChannelActivity.userInfo.getUserData().getName().trim().isNotEmpty()) {
            joinChannelActivity.binding.tvUserName.text = joinChannelActivity.userInfo.getUserData().getName()
        } else {
            joinChannelActivity.binding.tvUserName.text =
                "User"
        }

        val profilePic = joinChannelActivity.userInfo.getUserData().getProfilePic()
        // A null or empty picture URL skips Glide and sets the placeholder directly.
        if (profilePic != null && profilePic.isNotEmpty()) {
            // Loading through the application context ties the Glide request to the app, not to
            // this activity's lifecycle.
            Glide.with(joinChannelActivity.applicationContext)
                .load(profilePic)
                .h(R.drawable.photo_placeholder_new)
                .d()
                .into(joinChannelActivity.binding.ivUserProfile)
        } else {
            joinChannelActivity.binding.ivUserProfile.setImageResource(R.drawable.photo_placeholder_new)
        }
        joinChannelActivity.binding.llCallRequest.visibility = View.GONE
        joinChannelActivity.binding.llCallWaiting.visibility = View.GONE

        //hide Gift Icon
        joinChannelActivity.binding.ivGift.visibility = View.GONE
        //collapse SendGift bottomSheet if expanded
        if (joinChannelActivity::bottomSheetSendGiftBehavior.isInitialized &&
            joinChannelActivity.bottomSheetSendGiftBehavior.state == BottomSheetBehavior.STATE_EXPANDED
        ) {
            joinChannelActivity.bottomSheetSendGiftBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        //hide switch camera
        joinChannelActivity.binding.ivSwitchCamera.visibility = View.GONE
    }

    /**
     * Sets the data to relative UI views for co host.
     */
    private fun showUIViewForToolbarWhenSelfCoHost() {
        AppController.getInstance().logger.writeLog(TAG, "setDataToUIViewsForCoHost")
        runOnUiThread { updateCoHostToolbar(this) }
    }

    private fun updateCoHostToolbar(joinChannelActivity: JoinChannelActivity) {
        val userName = joinChannelActivity.userInfo.getUserData().getUserName()
        // A null user name stays null, while an empty one becomes "User". String.format renders
        // null as the text "null".
        joinChannelActivity.customerName =
            if (userName != null) if (userName.isEmpty()) "User" else userName else null
        joinChannelActivity.binding.tvExpertWithUser.text = joinChannelActivity.resources
            .getString(
                R.string.expert_with_user, joinChannelActivity.expertName,
                joinChannelActivity.customerName
            )

        //load expert profile pic
        joinChannelActivity.loadImageFromGlide(
            joinChannelActivity.expertProfilePic,
            joinChannelActivity.binding.ivProfileImage
        )

        //load customer profile pic
        joinChannelActivity.loadImageFromGlide(
            joinChannelActivity.customerProfilePic,
            joinChannelActivity.binding.ivCustomerProfileImage
        )

        //start call duration
        joinChannelActivity.startSessionTimerForViewers(true)
    }

    /**
     * show toolbar views for audience users
     */
    private fun updateAudienceViews(joinChannelActivity: JoinChannelActivity, hideUserProfiles: Boolean) {
        //show expert profile image
        joinChannelActivity.binding.ivProfileImage.visibility = View.VISIBLE
        //show switch camera
        joinChannelActivity.binding.ivSwitchCamera.visibility = View.VISIBLE
        // When hideUserProfiles is false, the profile views keep whatever visibility they already
        // had.
        if (hideUserProfiles) {
            //hide user profile one
            joinChannelActivity.binding.userProfileOne.visibility = View.GONE
            joinChannelActivity.binding.userProfileOneBorder.visibility = View.GONE
            //hide user profile two
            joinChannelActivity.binding.ivCustomerProfileImage.visibility = View.GONE
            joinChannelActivity.binding.userProfileTwoBorder.visibility = View.GONE
        }
    }

    /**
     * show views when other user co host connect to call
     */
    private fun showUIViewsForCoHost() {
        //show screen view and set toolbar data
        AppController.getInstance().logger.writeLog(TAG, "showUIViewsForCoHost")
        // runOnUiThread runs at once on the UI thread and otherwise posts in call order. Either
        // way the profile views are set before the toolbar text.
        runOnUiThread { updateCoHostViews(this) }
        showUIViewForToolbarWhenSelfCoHost()
    }

    /**
     * show all views for main host as co host when other user connected to call as co host
     */
    private fun updateCoHostViews(joinChannelActivity: JoinChannelActivity) {
        //show expert profile image
        joinChannelActivity.binding.ivProfileImage.visibility = View.VISIBLE
        //show user profile two
        joinChannelActivity.binding.ivCustomerProfileImage.visibility = View.VISIBLE
        joinChannelActivity.binding.userProfileTwoBorder.visibility = View.VISIBLE
        //show user profile one
        joinChannelActivity.binding.userProfileOne.visibility = View.VISIBLE
        joinChannelActivity.binding.userProfileOneBorder.visibility = View.VISIBLE
        //hide switch camera
        joinChannelActivity.binding.ivSwitchCamera.visibility = View.GONE
    }

    /**
     * show views for main expert user when some other user connected as co host
     */
    private fun showUIViewsWhenOtherUserConnectedAsCostHost() {
        AppController.getInstance().logger.writeLog(
            TAG, "showUIViewsWhenOtherUserConnectedAsCostHost: $roomUserDetail"
        )
        // Nothing changes and the timer does not start until roomUserDetail is known.
        if (roomUserDetail != null) {
            //show screen view and set toolbar data
            runOnUiThread { updateOtherUserConnectedViews(this) }
            //start call duration
            startSessionTimerForViewers(false)
        }
    }

    private fun updateOtherUserConnectedViews(joinChannelActivity: JoinChannelActivity) {
        //show user profile two
        joinChannelActivity.binding.ivCustomerProfileImage.visibility = View.VISIBLE
        joinChannelActivity.binding.userProfileTwoBorder.visibility = View.VISIBLE
        //show user profile one
        joinChannelActivity.binding.userProfileOne.visibility = View.VISIBLE
        joinChannelActivity.binding.userProfileOneBorder.visibility = View.VISIBLE
        //set name to view for other user who has co hosted
        if (joinChannelActivity.roomUserDetail != null && joinChannelActivity.roomUserDetail!!.getNm() != null
            && joinChannelActivity.roomUserDetail!!.getNm()!!.trim().isEmpty()
        ) {
            // This writes into the shared roomUserDetail model itself, so later reads also see
            // "User".
            joinChannelActivity.roomUserDetail?.setNm("User")
        }
        val text: String = joinChannelActivity.resources
            .getString(
                R.string.expert_with_user, joinChannelActivity.expertName,
                joinChannelActivity.roomUserDetail?.getNm()
            )
        joinChannelActivity.binding.tvExpertWithUser.text = text
        //set profile pic to view for other user who has co hosted
        joinChannelActivity.binding.ivCustomerProfileImage.setImageResource(R.drawable.ic_placeholder_new)
        //set visible switch camera
        joinChannelActivity.binding.ivSwitchCamera.visibility = View.VISIBLE
    }

    /**
     * show user blocked pop up
     */
    private fun showUserBlockedByExpertPopUp() {
        runOnUiThread {
            val customAlert =
                CustomOkayCancelAlertDialog(this, object : CustomOkayCancelAlertDialog.AlertDialogListener {
                    override fun okay() {
                    }

                    override fun cancel() {
                    }
                })
            customAlert.setOkayText(getString(R.string.ok))
            // With one button and empty callbacks, this popup only informs and triggers no action.
            customAlert.isSingleButton = true
            customAlert.showDialog("", resources.getString(R.string.account_blocked_by_astrologer))
        }
    }

    /**
     * show waiting bottom sheet dialog
     */
    private fun showWaitingBottomSheetDialog() {
        runOnUiThread { setupWaitingBottomSheet(this) }
    }
}
