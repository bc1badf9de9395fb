package com.valmedor.communication.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.valmedor.AppController
import com.valmedor.agora.helper.TinyDB
import com.valmedor.communication.interfaces.OnFileDownload
import com.valmedor.communication.interfaces.OnRechargeClick
import com.valmedor.communication.interfaces.OnReviewClick
import com.valmedor.communication.interfaces.SuccessRoomCreation
import com.valmedor.communication.model.ChatMessage
import com.valmedor.communication.room.RoomCreation
import com.valmedor.communication.ui.MessagesAdapter
import com.valmedor.communication.ui.OnTimeOptionClickListener
import com.valmedor.di.RazorpaySubscriptionHelper
import com.valmedor.gemsservice.OnGemsRequestClickListener
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.model.enums.GenderType
import com.valmedor.model.enums.MaritalStatusType
import com.valmedor.model.request.CustomerPreference
import com.valmedor.model.response.PlanViewModel
import com.valmedor.model.response.PsychicSummaryViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.ProgressBarDialog
import com.valmedor.util.AppPref
import com.valmedor.util.ChatUtils
import com.valmedor.util.ConfigFilesUpdateHelper
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.openFile
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import java.util.ArrayList

class ChatAiActivity : Hilt_ChatAiActivity(), ChatScreen.Controller, SuccessRoomCreation, RoomCreation.EndChat, RoomCreation.ResetTimer, ChatScreen.AttachmentUpload, PickiTCallbacks, OnFileDownload, ConfigFilesUpdateHelper.SendChatEndPopUpCallBack, OnRechargeClick, OnReviewClick, MessagesAdapter.OnPujaClickListener, OnGemsRequestClickListener, ChatUtils.ChatUtilsCallback, RazorpaySubscriptionHelper.SubscriptionHelperCallback, OnTimeOptionClickListener {

    var currentChargePerMinute: Float = 0f
    var walletBalance: Float = 0f
    var dealMinutes: Int = 0
    var isFreeChat: Boolean = false
    var hasPendingExtend: Boolean = false
    var isChatEnded: Boolean = false
    var isChatEnded2: Boolean = false
    var alertDialog: AlertDialog? = null
    var progressBarDialog: ProgressBarDialog? = null
    var chatScreen: ChatScreen? = null
    var psychicSummary: PsychicSummaryViewModel? = null
    var pickiT: PickiT? = null
    var attachmentUri: Uri? = null
    var cameraImageUri: Uri? = null
    var giftMessages: ArrayList<PlanViewModel>? = null
    var fileList: ArrayList<PlanViewModel>? = null
    lateinit var sharedPref: SharedPrefUtil
    lateinit var tinySharedPref: TinyDB
    lateinit var razorpaySubscriptionHelper: RazorpaySubscriptionHelper
    val requestOpenGallery: Int
    val requestOpenCamera: Int

    /**
     * Free chats and pending extends return the offer multiplier directly. Only paid chats depend
     * on the wallet balance and the charge rate.
     */
    fun calculateAvailableMinutes(): Int {
        return if (isFreeChat || hasPendingExtend)
            getOfferMultiplier()
        else {
            // This caches the rate in currentChargePerMinute as a side effect. The free or
            // pending-extend branch leaves the cached rate unchanged.
            currentChargePerMinute = getChargeRate()
            AppController.getInstance().logger.writeLog(
                LOG_TAG,
                "expert current app. charges: $currentChargePerMinute"
            )
            (walletBalance / currentChargePerMinute).toInt() + dealMinutes
        }
    }

    /**
     * Opens the file attached to the chat message, downloading it from Firebase Storage first
     * when it is not stored on the device yet.
     */
    override fun onDownload(msg: ChatMessage) {
        val fileName = msg.filename
        val documentsDirectory = AppController.getInstance().documentsDirectory
        val file = File(documentsDirectory, fileName ?: "")

        // the file has to stay inside the documents directory
        val basePath = File(documentsDirectory, "").canonicalPath
        val filePath = file.canonicalPath
        // The trailing separator stops a sibling that shares the prefix from passing. With a base
        // of /data/docs, a name that resolves to /data/docs2/a fails, but /data/docs/a passes.
        // canonicalPath resolves ".." parts and links first, so a name like "../x" is judged by
        // where it really points.
        if (filePath != basePath && !filePath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)) {
            AppController.getInstance().logger.writeLog(
                LOG_TAG,
                "file name outside documents directory: $fileName"
            )
            return
        }

        // if file already exists this will open the existing file
        if (file.exists()) {
            openFile(this, file)
            return
        }

        // if file does not exist we download it from firebase storage
        if (msg.fileUrl != null) {
            val storage = AppController.getInstance().firebaseStorage
            val ref = storage.getReferenceFromUrl(msg.fileUrl!!)
            progressBarDialog = ProgressBarDialog(this@ChatAiActivity)
            progressBarDialog!!.updateTitle(getString(R.string.downloading))
            // getFile writes to this local path, so the directory check above has to run before
            // any download starts.
            ref.getFile(file)
                .addOnSuccessListener {
                    openFile(this@ChatAiActivity, file)
                }
                .addOnCanceledListener {
                    AppController.getInstance().logger.writeLog(
                        LOG_TAG,
                        "downloading canceled"
                    )
                    // A dialog cannot be dismissed once the activity is finishing or destroyed,
                    // because its window is already gone. The same check guards the failure path.
                    if (!isFinishing && !isDestroyed) {
                        progressBarDialog!!.dismiss()
                    }
                }
                .addOnProgressListener { taskSnapshot ->
                    AppController.getInstance().logger.writeLog(
                        LOG_TAG,
                        "progress: " + taskSnapshot.totalByteCount
                    )
                    // This is Long arithmetic, and the multiply comes first so the fraction is not
                    // truncated to 0. For example, 512 of 2048 bytes gives 100 * 512 / 2048 = 25.
                    // The total can be 0 before the size is known, which would otherwise divide by
                    // zero.
                    val percent = if (taskSnapshot.totalByteCount > 0)
                        100 * taskSnapshot.bytesTransferred / taskSnapshot.totalByteCount
                    else 0
                    progressBarDialog!!.updateMessage("$percent%")
                }
                .addOnFailureListener { e ->
                    AppController.getInstance().logger.writeLog(
                        LOG_TAG,
                        e.message ?: ""
                    )
                    if (!isFinishing && !isDestroyed) {
                        progressBarDialog!!.dismiss()
                    }
                }
        }
    }

    /**
     * Stores the new per-minute charge when [readyToGo] is set, otherwise reads back whether the
     * free chat time is up; then refreshes the charges text and the saved psychic summary.
     *
     * @param charges
     * @param readyToGo
     */
    override fun setCharge(charges: Float, readyToGo: Boolean) {
        AppController.getInstance().logger.writeLog(LOG_TAG, "onReset being called")
        if (!readyToGo) {
            val prefs = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
            isChatEnded = prefs.getBoolean("is_free_chat_time_is_up", false)
        } else {
            // With readyToGo set, the new charge is kept only if a psychic summary exists.
            // Otherwise the charges parameter is dropped.
            if (psychicSummary != null) psychicSummary!!.charge = charges
        }
        stopChatTimer()
        // The text is built from getChargeRate(), not from the charges parameter.
        val chargeString = StringUtils.formatCharge(this, getChargeRate())
        chatScreen!!.chargesPerMinText.text =
            getString(
                R.string.charges_per_min_chat,
                StringUtils.formatChargeWithCurrency(this, userInfo.getProfile().getCurrency(), chargeString)
            )
        // The summary is saved after the charge update so the stored JSON includes the new charge.
        // Gson writes "null" when the summary is null.
        AppPref.putStringPref(
            this, "psy_module", Gson().toJson(
                psychicSummary
            )
        )
        refreshChatUi()
    }

    fun getGenderLabel(id: Int): String {
        // An id that matches none of the three genders gives an empty label.
        return if (id == GenderType.Male.value) {
            getString(R.string.male)
        } else if (id == GenderType.Female.value) {
            getString(R.string.female)
        } else if (id == GenderType.Other.value) {
            getString(R.string.other)
        } else ""
    }

    fun getMaritalStatusLabel(id: Int): String {
        // None and Unmarried both show the single label. Any id not listed falls back to the
        // unmarried label.
        return if(id == MaritalStatusType.None.value) {
            getString(R.string.single)
        } else if (id == MaritalStatusType.Unmarried.value) {
            getString(R.string.single)
        } else if (id == MaritalStatusType.Married.value) {
            getString(R.string.married)
        } else if (id == MaritalStatusType.Divorced.value) {
            getString(R.string.divorced)
        } else if (id == MaritalStatusType.Widow.value) {
            getString(R.string.widow)
        } else if (id == MaritalStatusType.InRelationship.value) {
            getString(R.string.inRelationShip)
        } else if (id == MaritalStatusType.Complicated.value) {
            getString(R.string.complicated)
        } else if (id == MaritalStatusType.Separated.value) {
            getString(R.string.separated)
        } else getString(R.string.unmarried)
    }

    /**
     * Adds the first plan of [giftMessages] that is not in [fileList] yet and whose amount
     * reaches [threshold].
     */
    fun addFirstAffordablePlan(threshold: Double) {
        // Both giftMessages and fileList must be non-null before this is called.
        for (plan in giftMessages!!) {
            val price = plan.amount
            if (price != null) {
                // contains relies on PlanViewModel equality, and a plan with a null amount is
                // never added. For example, with amounts 50, 100 and 200, a threshold of 80, and
                // 100 already listed, this adds 200. At most one plan is added per call, in
                // giftMessages order.
                if (!fileList!!.contains(plan) && price >= threshold) {
                    fileList!!.add(plan)
                    break
                }
            }
        }
    }

    fun getCustomerFullName(): String {
        var name = ""
        val firstName: String?
        val lastName: String?
        val firstMsgPref = getAiChatViewModel().firstMsgPreference
        firstName = if (firstMsgPref != null) firstMsgPref.firstName else null
        lastName = if (firstMsgPref != null) firstMsgPref.lastName else null
        // The name is empty when neither part is set. A last name with no first name keeps its
        // leading space.
        if (firstName != null && firstName.length != 0) {
            name = name + firstName
        }
        if (lastName != null && lastName.length != 0) {
            name = name + " " + lastName
        }
        return name
    }

    /**
     * Handles the picked and captured images and their crop results, the recharge result and
     * the birth details entered for the chat.
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppController.getInstance().logger.writeLog(
            LOG_TAG,
            "onActivityResult with request code=====$requestCode"
        )
        // Results other than RESULT_OK are ignored for every request code. The branches match on
        // equality in order, so every request code used here has to be distinct.
        if (resultCode == RESULT_OK) {
            if (requestCode == requestOpenGallery) {
                if (data == null) return
                if (data.data == null) return
                attachmentUri = data.data
                CropImage.ActivityBuilder(attachmentUri)
                    .a(this@ChatAiActivity)
            } else if (requestCode == requestOpenCamera) {
                // The camera branch reads cameraImageUri rather than the returned Intent, so that
                // field must be set before the camera is launched.
                val capturedUri = cameraImageUri
                if (capturedUri != null) {
                    attachmentUri = capturedUri
                    CropImage.ActivityBuilder(capturedUri)
                        .a(this@ChatAiActivity)
                } else {
                    Toast.makeText(
                        this@ChatAiActivity,
                        getString(R.string.there_is_something_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (requestCode == REQUEST_CROP_PICTURE) {
                val result = CropImage.a(data)
                // If there is no crop result, attachmentUri keeps the URI set by the gallery or
                // camera branch, and that URI is what gets passed on below.
                if (result != null) {
                    attachmentUri = result.b
                }
                if (attachmentUri != null) {
                    pickiT!!.e(
                        attachmentUri, Build.VERSION.SDK_INT
                    )
                }
            } else if (requestCode == REQUEST_CROP_ERROR) {
                try {
                    val result = CropImage.a(data)
                    if (result != null) {
                        result.c.printStackTrace()
                    }
                    Toast.makeText(
                        this@ChatAiActivity,
                        getString(R.string.there_is_something_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (requestCode == 257) {
                if (data != null) {
                    val showDialog = data.getBooleanExtra("showDialog", false)
                    if (showDialog) {
                        showRechargeDialog()
                    }
                }
            } else if (requestCode == REQUEST_CITY_SEARCH) {
                if (data != null && data.hasExtra("selected_city")
                    && data.hasExtra("selected_city_geo_id")
                ) {
                    // The share features are reset only when both extras are present, so an
                    // incomplete result leaves the chat UI as it was.
                    chatScreen?.resetShareFeatures()
                    val selectedCity = data.getStringExtra("selected_city")
                    val selectedCityGeoId =
                        data.getIntExtra("selected_city_geo_id", 0)
                    val chatMessage = ChatMessage()
                    // chatMessage.message leaves out the GEO ID. Only the second argument carries
                    // it.
                    chatMessage.message = "Place of Birth: $selectedCity"
                    sendCustomerMessage(
                        chatMessage,
                        "Place of Birth: $selectedCity \nGEO ID: $selectedCityGeoId"
                    )
                }
            } else if (requestCode == SINGLE_DETAILS_INPUT) {
                if (data != null && data.hasExtra("extra_customer_pref_for_chat")
                ) {
                    chatScreen?.resetShareFeatures()
                    val customerPreference = Gson().fromJson(
                        data.getStringExtra("extra_customer_pref_for_chat"),
                        CustomerPreference::class.java
                    )
                    val firstName = customerPreference.firstName
                    val lastName = customerPreference.lastName
                    val gender = getGenderLabel(customerPreference.genderId)
                    val dob = Utils.formatDateWithPattern(customerPreference.dob, DateFormatterEnum.DATE_FORMAT_FOR_AI.value)
                    val tob = Utils.formatTime12h(Utils.parseTimeAutoToMillis(customerPreference.tob))
                    val pob = customerPreference.pob
                    val maritalStatus = getMaritalStatusLabel(customerPreference.maritalStatus)
                    val sb = StringBuilder()
                    sb.append("Name: ").append(firstName).append(" ").append(lastName)
                    sb.append("\nGender: ").append(gender)
                    sb.append("\nDate of Birth: ").append(dob)
                    sb.append("\nTime of Birth: ").append(tob)
                    sb.append("\nPlace of Birth: ").append(pob)
                    sb.append("\nMarital Status: ").append(maritalStatus)
                    val msg = sb.toString()
                    val chatMessage = ChatMessage()
                    chatMessage.message = msg
                    sendCustomerMessage(
                        chatMessage,
                        msg + " \nGEO ID: " + customerPreference.pobgeoId
                    )
                }
            } else if (requestCode == DOUBLE_DETAILS_INPUT) {
                if (data != null && data.hasExtra("extra_customer_pref_for_chat")
                ) {
                    chatScreen?.resetShareFeatures()
                    val customerPreference = Gson().fromJson(
                        data.getStringExtra("extra_customer_pref_for_chat"),
                        CustomerPreference::class.java
                    )
                    val firstName = customerPreference.firstName
                    val lastName = customerPreference.lastName
                    val gender = getGenderLabel(customerPreference.genderId)
                    val dob =
                        Utils.formatDateWithPattern(customerPreference.dob, DateFormatterEnum.DATE_FORMAT_FOR_AI.value)
                    val tob =
                        Utils.formatTime12h(Utils.parseTimeAutoToMillis(customerPreference.tob))
                    val pob = customerPreference.pob
                    val firstNamePartner = customerPreference.firstNamePartner
                    val lastNamePartner = customerPreference.lastNamePartner
                    val genderPartner = getGenderLabel(customerPreference.genderIdPartner)
                    val dobPartner = Utils.formatDateWithPattern(
                        customerPreference.dobPartner, DateFormatterEnum.DATE_FORMAT_FOR_AI.value
                    )
                    val tobPartner = Utils.formatTime12h(
                        Utils.parseTimeAutoToMillis(
                            customerPreference.tobPartner
                        )
                    )
                    val pobPartner = customerPreference.pobPartner
                    val maritalStatus = getMaritalStatusLabel(customerPreference.maritalStatus)
                    val sb = StringBuilder()
                    sb.append("Name: ").append(firstName).append(" ").append(lastName)
                    sb.append("\nGender: ").append(gender)
                    sb.append("\nDate of Birth: ").append(dob)
                    sb.append("\nTime of Birth: ").append(tob)
                    sb.append("\nPlace of Birth: ").append(pob)
                    // The partner block sits between the customer's details and the single marital
                    // status line, which always comes last.
                    sb.append("\n\nOther Details:")
                    sb.append("\nName: ").append(firstNamePartner).append(" ").append(lastNamePartner)
                    sb.append("\nGender: ").append(genderPartner)
                    sb.append("\nDate of Birth: ").append(dobPartner)
                    sb.append("\nTime of Birth: ").append(tobPartner)
                    sb.append("\nPlace of Birth: ").append(pobPartner)
                    sb.append("\nMarital Status: ").append(maritalStatus)
                    val msg = sb.toString()
                    val chatMessage = ChatMessage()
                    chatMessage.message = msg
                    sendCustomerMessage(
                        chatMessage, "" + msg + " \nGEO ID: " + customerPreference.pobgeoId
                                + ", Partner GEO ID: " + customerPreference.pobpartnergeoId
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        AppController.getInstance().logger.writeLog(LOG_TAG, "onBackPressed()")
        // Once the chat has ended, back returns to the main activity. Before that, back hangs up
        // the call.
        if (isChatEnded2) {
            openMainActivity()
        } else {
            hangUp()
        }
    }

    companion object {
        lateinit var LOG_TAG: String

        var chatEndReasonCode: Int = 0

        /**
         * These codes, 1001 to 1003, 257, requestOpenGallery and requestOpenCamera must all
         * differ, because onActivityResult matches on equality and the first match wins.
         */
        private const val REQUEST_CROP_PICTURE: Int = 203
        private const val REQUEST_CROP_ERROR: Int = 204

        private const val REQUEST_CITY_SEARCH: Int = 1001
        private const val SINGLE_DETAILS_INPUT: Int = 1002
        private const val DOUBLE_DETAILS_INPUT: Int = 1003
    }
}
