/*
 * Runs a scripted free-consultation chat screen. The user picks a category and a preset or typed
 * question, then confirms stored personal details. The question and its intake details go to the
 * server through ApiViewModel, and a WorkManager job fetches the answer once the view model
 * reports one. Chat rows live in the messages list shared with ChatMsgAdapterBinding; each step
 * appends through addChatMessage, and timed steps are posted on a main-thread handler that
 * onDestroy clears. A side panel of recommended experts is built by applyFiltersToExpertList,
 * handlePsychicCardResponse and bindPsychicCardValues into the lists the recommended adapter
 * reads, and onCreate must run first to wire the view model, observers, adapters and offer
 * settings.
 */
package com.valmedor.garlanix.activity

import app.callbacks2.AlertDismissListener
import app.click.ClickHandler
import app.dispatch.CallbackDispatcher
import app.flags.DispatchRunnable
import app.lambdas.DispatchLambda
import app.tarot.listeners.ConsultationDialogClickListener
import app.tarot.listeners.GarlaNixObserver
import app.tarot.listeners.GarlaNixRunnable
import app.tarot.listeners.RatingChangeListener
import app.tasks2.TaskRunnable
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkInfo
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.EvneVikActivity
import com.valmedor.activities.MainActivity
import com.valmedor.adapter.PsyRecomendedAstrologerAdapter
import com.valmedor.agora.helper.TinyDB
import com.valmedor.communication.dialog.CustomMessageAlertDialog
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.communication.ui.UserBlockCheck
import com.valmedor.databinding.PriveRaRatingDialogBinding
import com.valmedor.databinding.GarlaNixOfferDialogBinding
import com.valmedor.databinding.NewChatActivityBinding
import com.valmedor.di.CustomerOfferLoader
import com.valmedor.di.EventTracking
import com.valmedor.garlanix.adapter.ChatMsgAdapterBinding
import com.valmedor.garlanix.adapter.Listeners
import com.valmedor.garlanix.adapter.OnClickCategoryListener
import com.valmedor.garlanix.model.CategoryItem
import com.valmedor.garlanix.model.CategoryItemQuestion
import com.valmedor.garlanix.model.ChatNow
import com.valmedor.garlanix.model.GarlaNixCategoryItemModel
import com.valmedor.garlanix.model.GarlaNixCategoryQuestions
import com.valmedor.garlanix.model.GarlaNixQuestionDetailRequest
import com.valmedor.garlanix.model.GarlaNixSettingModel
import com.valmedor.garlanix.model.IntakeDetail
import com.valmedor.garlanix.model.Message
import com.valmedor.garlanix.model.MessageItems
import com.valmedor.garlanix.model.PaymentNow
import com.valmedor.garlanix.model.QuestionDetail
import com.valmedor.garlanix.model.UserDetail
import com.valmedor.garlanix.service.FetchAnswerOneTimeWorker
import com.valmedor.garlanix.service.FetchNotificationListChatAi
import com.valmedor.model.ExpertListGroups
import com.valmedor.model.MessagesRequest
import com.valmedor.model.PsychicAdapterValue
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.GenderType
import com.valmedor.model.enums.MaritalStatusType
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.request.CustomerPreference
import com.valmedor.model.request.GetPsychicCardListAsyncRequest
import com.valmedor.model.response.Config
import com.valmedor.model.response.GetPsychicCardListAsyncResponse
import com.valmedor.model.response.Items
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.InitiateChatPsychicCardList
import com.valmedor.ui.ProfileNavigationPsychicCardList
import com.valmedor.ui.PsychicFirebaseDatabaseUtil
import com.valmedor.util.AppPref
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.ConfigFilesUpdateHelper
import com.valmedor.util.Constants
import com.valmedor.util.LocaleHelper
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.isNetworkAvailable
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/**
 * Hilt injects customerOfferLoader during super.onCreate. The class is also the adapters' callback
 * target, so taps on chat rows, category chips, details buttons and expert cards all come back
 * through the overridden methods below.
 */
@AndroidEntryPoint
class GarlaNixActivity : Hilt_GarlaNixActivity(), Listeners, View.OnClickListener, OnClickCategoryListener,
    ConfigFilesUpdateHelper.SendPriveRaAnswerAvailableCallBack, InitiateChatPsychicCardList,
    ProfileNavigationPsychicCardList {

    val logTag = GarlaNixActivity::class.java.simpleName
    lateinit var binding: NewChatActivityBinding
    /**
     * Backing list shared by reference with ChatMsgAdapterBinding. Every change must be followed
     * by the matching notifyItem call, and the tap handlers treat the last element as the row the
     * user is currently answering.
     */
    val messages = ArrayList<MessageItems>()
    /**
     * Category definitions loaded in onCreate; getQuestionItemsForCategory searches this list by
     * id.
     */
    private var categories: ArrayList<GarlaNixCategoryQuestions> = ArrayList()
    @Inject
    lateinit var customerOfferLoader: CustomerOfferLoader
    /**
     * Runs every delayed chat step on the main thread; onDestroy removes all of its callbacks, so
     * nothing posted here fires after the screen is gone.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * The question being submitted, set from a preset pick or from the typed input; it is echoed
     * into the chat and sent as the "q" field.
     */
    var questionText = ""
    val categoryItemList: ArrayList<GarlaNixCategoryItemModel> = ArrayList()
    /**
     * Indexed by category id minus one in onCreate, so category ids must run from 1 to 6; an id of
     * 0 or 7 throws ArrayIndexOutOfBoundsException.
     */
    private val categoryIcons = arrayOf(
        R.drawable.ic_love,
        R.drawable.ic_marriage,
        R.drawable.ic_carrer,
        R.drawable.ic_money,
        R.drawable.ic_family,
        R.drawable.ic_other_category
    )

    private var workManager: WorkManager? = null
    lateinit var chatMsgAdapterBinding: ChatMsgAdapterBinding
    var selectedCategory: String? = null
    /**
     * Adapter position of the tapped category chip, sent as the category index in the
     * free-question request.
     */
    var selectedCategoryIndex: Int = 0
    /**
     * Extra details text from onChangeDetails with newlines stripped; sent as "qd".
     */
    var questionDetails = ""
    /**
     * Holds the adapter position of the tapped preset question, not a server id; it stays
     * unchanged for typed questions.
     */
    var selectedQuestionId: Int = 0
    /**
     * Passed to the answer worker as 0 while still null.
     */
    var chatSessionId: Int? = null
    var callbackQuestionId: Int? = null
    /**
     * Read in onCreate; when true the offer banner is hidden and back press goes straight to the
     * rating dialog.
     */
    private var isFirstSessionTaken = false
    /**
     * Percentage derived in onCreate from the settings' radis factor; 0 means no offer banner and
     * no offer dialog.
     */
    private var offerPercent: Int = 0
    var notificationListWorker: FetchNotificationListChatAi? = null
    private var pendingCount: Int = 0
    internal var userId: Int = 0
    var customerPreference: CustomerPreference? = null
    /**
     * Mutated in place (cleared and refilled) rather than replaced, because the recommended
     * adapter holds this same list object from onCreate.
     */
    private val finalPsychicCardList = ArrayList<Items?>()
    /**
     * Filled by bindPsychicCardValues with one entry per non-null card, in the same order as
     * finalPsychicCardList; also shared with the adapter.
     */
    private val psychicCardValues = ArrayList<PsychicAdapterValue?>()
    lateinit var selectedPsychic: Items
    private val firebaseDatabaseUtil = PsychicFirebaseDatabaseUtil()
    var apiViewModel: ApiViewModel? = null
    /**
     * Only the first page of 10 chat experts is ever requested.
     */
    private val pageSize = 10
    private val pageNumber = 1
    private val featureType = ExpertFeatureType.CHAT.value
    /**
     * Set only in handlePsychicCardResponse; onInitiateChat reads it, so an expert card must have
     * been bound before a chat starts.
     */
    private lateinit var config: Config
    private var isTestUser = false
    private var cultureCode: Int? = 0
    val selectedItemsList = ArrayList<com.valmedor.model.NotificationModel>()
    var psyModel: Items? = null
    var recommendedAdapter: PsyRecomendedAstrologerAdapter? = null
    /**
     * Last preference response id from shared preferences, 0 if none, sent with the question
     * request.
     */
    var lastCustomerPrefResponseId: Int? = 0
    var pendingTimestamp: Long? = null
    /** The star rating last submitted from the rating dialog (set by its submit handler). */
    var ratingValue = 0
    /**
     * Set once the welcome or issue message is shown; until then back press simply finishes and
     * onChangeDetails defers itself.
     */
    var isChatInitialized: Boolean = false
    /**
     * Observers are built once with this activity and a fixed index, and attached to the view
     * model's LiveData in onCreate.
     */
    private val offerObserver = GarlaNixObserver(this, 0)
    private val balanceObserver = GarlaNixObserver(this, 1)
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started; results go to GarlaNixResultCallback.
     */
    private val userInfoLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            GarlaNixResultCallback(this))
    private val chatStatusObserver = GarlaNixDataObserver(this, 0)
    private val categoryObserver = GarlaNixObserver(this, 2)
    private val questionObserver = GarlaNixDataObserver(this, 1)
    private val psychicListObserver = GarlaNixObserver(this, 3)
    /**
     * Base delay for server lines in postChatLines, drawn once in onCreate.
     */
    private var randomDelayMillis = 0L
    /**
     * From the intent's comeFromFreeTabKey extra; when true, the question request is sent with the
     * offer type and both offer counters left at 0.
     */
    private var fromIntentFlag: Boolean = false
    /**
     * The app-wide setting object once onCreate has run; supplies the welcome texts, the sq flag
     * and the radis factor.
     */
    var settingModel: GarlaNixSettingModel? = null
    var eventTracking : EventTracking? = null
    /**
     * Worker id already observed, so repeated answer callbacks for the same worker do not add a
     * second LiveData observer.
     */
    private var observedFetchAnswerWorkerId: java.util.UUID? = null

    companion object {
        @JvmStatic
        fun currentTimeMillis(): Long {
            val calendar = Calendar.getInstance(Locale.getDefault())
            return calendar.timeInMillis
        }

        @JvmStatic
        fun formatTimeTo12h(time24h: String): String {
            var hour = 0
            var minute = 0
            // Input containing "-" or lacking ":" skips parsing and comes out as "12:00 AM"; a
            // non-numeric hour or minute throws NumberFormatException.
            if (!time24h.contains("-") && time24h.contains(":")) {
                val hourMinSec = time24h.split(":")
                hour = hourMinSec[0].toInt()
                minute = hourMinSec[1].toInt()
            }

            var finalTime = ""

            // Hour 0 is shown as 12 with AM.
            if (hour == 0) {
                finalTime = if (minute < 10) {
                    (hour + 12).toString() + ":0" + minute + " AM"
                } else {
                    (hour + 12).toString() + ":" + minute + " AM"
                }
            } else if (hour > 12) {
                // Hours 13 to 23 drop by 12 and take PM.
                finalTime = if (minute < 10) {
                    (hour - 12).toString() + ":0" + minute + " PM"
                } else {
                    (hour - 12).toString() + ":" + minute + " PM"
                }
            } else if (hour == 12) {
                // Hour 12 stays 12 and takes PM.
                finalTime = if (minute < 10) {
                    hour.toString() + ":0" + minute + " PM"
                } else {
                    hour.toString() + ":" + minute + " PM"
                }
            } else {
                // Hours 1 to 11 are kept as they are with AM.
                finalTime = if (minute < 10) {
                    hour.toString() + ":0" + minute + " AM"
                } else {
                    hour.toString() + ":" + minute + " AM"
                }
            }

            return finalTime
        }
    }



    /**
     * Reached through ApiViewModel's answerAvailableCallBack, set in onCreate. It stores the
     * question id, enqueues at most one fetch-answer job, observes that job's state and then
     * refreshes customer offer data.
     */
    override fun onPriveRaAnswerAvailable(questionId: Int) {
        AppController.getInstance().logger.writeLog(logTag, "question id from callback: $questionId FETCH_ANSWER_WORK_WORKER_ID: ${Constants.FETCH_ANSWER_WORK_WORKER_ID}")

        callbackQuestionId = questionId
        val data = Data.Builder().apply {
            putInt("extra_param_chat_session_id", chatSessionId ?: 0)
            putInt("extra_param_chat_question_id", callbackQuestionId ?: 0)
        }.build()
        // The worker id lives in Constants, shared beyond this screen, so a job already tracked
        // there is not enqueued again; ExistingWorkPolicy.KEEP also leaves any pending
        // "FETCH_ANSWER" work in place.
        if (Constants.FETCH_ANSWER_WORK_WORKER_ID == null) {
            val fetchAnswerRequest = OneTimeWorkRequestBuilder<FetchAnswerOneTimeWorker>().apply {
                addTag("FETCH_ANSWER_WORK_MANAGER_TAG")
                setInputData(data)
            }.build()
            workManager?.enqueueUniqueWork("FETCH_ANSWER", ExistingWorkPolicy.KEEP, fetchAnswerRequest)
            // Recorded right after enqueueing so the observation below uses the new id.
            Constants.FETCH_ANSWER_WORK_WORKER_ID = fetchAnswerRequest.id
        }

        AppController.getInstance().logger.writeLog(logTag, "scheduleWorkerForFetchAnswer: " + Constants.FETCH_ANSWER_WORK_WORKER_ID)
        AppController.getInstance().logger.writeLog(logTag, "registerObserverForFetchAnswerWorker: " + Constants.FETCH_ANSWER_WORK_WORKER_ID)

        // Observed with this activity as lifecycle owner, so the observer is dropped on destroy;
        // each WorkInfo change goes to DispatchLambda(this, 8).
        Constants.FETCH_ANSWER_WORK_WORKER_ID?.let { workerId ->
            if (workerId != observedFetchAnswerWorkerId) {
                observedFetchAnswerWorkerId = workerId
                workManager?.getWorkInfoByIdLiveData(workerId)?.observe(this, Observer<WorkInfo> { DispatchLambda(this, 8).invoke(it) })
            }
        }

        // Refreshes offer data with an empty completion callback.
        customerOfferLoader.getCustomerOfferData { }

    }

    /**
     * Builds the free-question request from questionText, questionDetails, the chosen category and
     * question and the stored customer preference, and hands it to ApiViewModel; the response
     * arrives through the observers registered in onCreate. It returns without sending when
     * offline or before the view model exists.
     */
    fun sendFreeQuestionRequest() {
        // Local 0/1 value read from the same preference key as the isTestUser field.
        var isTestUser = 0
        try {
            // check shared preference for test user value
            val sharedPrefs = getSharedPreferences("Dashaspeaks", MODE_PRIVATE)
            isTestUser = if (sharedPrefs.getBoolean("IS_TEST_USER", false)) 1 else 0
        } catch (e: Exception) {
            e.message
        }

        if (!isNetworkAvailable(this)) {
            return
        }

        // All three stay 0 when fromIntentFlag is set.
        var masterOfferType = 0
        var st = 0
        var cnt = 0

        if (fromIntentFlag) {
            val value = Constants.defaultCountryCode
        } else {
            masterOfferType = Constants.masterOfferType
            st = UtilsKotlin.getOfferTimeCounter(this)
            cnt = UtilsKotlin.getOfferSessionCounter(this)
        }

        // apiViewModel is assigned in onCreate, so this returns early only before that.
        val viewModel = apiViewModel ?: return

        // Every preference field is null when customerPreference was never loaded; dob and
        // dobPartner are passed twice, in two positions of the constructor.
        val intakeDetail = IntakeDetail(
            OperationType.FreeQuestion.value,
            customerPreference?.psychicId,
            customerPreference?.loggedInUserId,
            customerPreference?.firstName,
            customerPreference?.lastName,
            customerPreference?.genderId,
            customerPreference?.dob,
            customerPreference?.tob,
            customerPreference?.pob,
            customerPreference?.maritalStatus,
            customerPreference?.mobCCode,
            customerPreference?.mobile,
            customerPreference?.prefrenceEmail,
            customerPreference?.firstNamePartner,
            customerPreference?.lastNamePartner,
            customerPreference?.genderIdPartner,
            customerPreference?.dobPartner,
            customerPreference?.tobPartner,
            customerPreference?.pobPartner,
            customerPreference?.pobgeoId,
            customerPreference?.pobpartnergeoId,
            customerPreference?.isChkdPartner,
            customerPreference?.dob,
            customerPreference?.dobPartner,
            customerPreference?.aliasCulture,
            customerPreference?.ConcernId,
            customerPreference?.ConcernName ?: "",
            "", // otherCat
            customerPreference?.isDntKnowTOB,
            customerPreference?.isDntKnowTOBP

        )
        // A query string missing its leading "?" gets one, so "utm_source=x" becomes
        // "?utm_source=x".
        var utmSource = ""
        try {
            utmSource = referInfoAndTracking.getQueryParam()
            // An empty string makes utmSource[0] throw; the catch leaves it empty and the default
            // below applies.
            if (utmSource[0] != '?') {
                utmSource = "?$utmSource"
            }
        } catch (e : Exception){
            e.printStackTrace()
        }

        // The default source is used whenever tracking supplied nothing or only blanks.
        utmSource = utmSource.ifBlank { "?utm_source=tldflt_an_cmp" }

        val request = GarlaNixQuestionDetailRequest(
            questionText,
            questionDetails,
            lastCustomerPrefResponseId,
            selectedCategoryIndex,
            intakeDetail,
            SharedPrefUtil(this).getGenericString("IP"),
            cultureCode,
            1, //selected plat form
            utmSource,
            true, // self order
            masterOfferType,
            isTestUser,
            selectedQuestionId,
            st,
            cnt,
            "13.42"
        )
        viewModel.getGarlaNixQuestionDetailResponse(request)
    }


    /**
     * Returns the questions of every category whose id matches, as items without an icon; an
     * unknown id gives an empty list, and duplicate ids are concatenated in list order.
     */
    fun getQuestionItemsForCategory(categoryId: Int): ArrayList<GarlaNixCategoryItemModel> {
        val itemList = ArrayList<GarlaNixCategoryItemModel>()

        for (category in categories) {
            if (categoryId == category.id) {
                for (question in category.questions) {
                    itemList.add(GarlaNixCategoryItemModel(question.id, null, question.text))
                }
            }
        }
        return itemList
    }


    /**
     * Unknown gender values give an empty string, which buildUserDetailsSummary treats as absent.
     */
    fun getGenderLabel(genderValue: Int): String {
        return when (genderValue) {
            GenderType.Male.value -> getString(R.string.male)
            GenderType.Female.value -> getString(R.string.female)
            GenderType.Other.value -> getString(R.string.other)
            else -> ""
        }
    }

    /**
     * Splits the given experts into the recommended groups configured in expertListGroups and
     * returns recExperts: each group's picks in group order, then every expert no group took.
     * recExperts is cleared and refilled rather than replaced, and ifree is rewritten on the Items
     * themselves. With no recommended configuration the returned list is empty.
     */
    fun applyFiltersToExpertList(expertsList: ArrayList<Items>): ArrayList<Items> {
        // Once the offer is redeemed, no expert keeps its free flag.
        val credPlan = UtilsKotlin.isOfferRedeemed(this)
        val tmpRecOnlineExperts = ArrayList<Items>()
        tmpRecOnlineExperts.addAll(expertsList)

        // Loads the grouping configuration on demand because the next line needs it.
        if (AppController.getInstance().expertListGroups == null) {
            Utils.loadExpertListing(this)
        }
        val expertListGroups: ExpertListGroups = AppController.getInstance().expertListGroups
        // Cleared rather than replaced, so holders of the previous list see the new content.
        if (recExperts != null) {
            if (!recExperts!!.isEmpty()) {
                recExperts!!.clear()
            }
        } else {
            recExperts = ArrayList<Items>()
        }
        val retVal: ArrayList<Items>

        // When this is null the group loop is skipped and the cleared recExperts is returned
        // empty.
        val recommendedAstrologerList = expertListGroups.recommendedAstrologerList
        if (recommendedAstrologerList != null) {
            recommendedAstrologerList.recommendedPsychicGroups?.let {
                for ((i, groupModel) in it.withIndex()) {
                    // Each group starts from every expert not yet claimed by earlier groups; the
                    // filters below narrow it one after another, and a value of -1 turns a filter
                    // off.
                    var groupExperts = ArrayList<Items>()
                    groupExperts.addAll(tmpRecOnlineExperts)
                    // Collects the free chat experts first; replaced by the filtered experts once the group's filters ran
                    var filteredExperts = ArrayList<Items>()
                    // Lower-cased so it can match the group's source list exactly.
                    val appUtmSource = referInfoAndTracking.getUtmSource().lowercase()

                    var sourceMatches = true
                    // A group with a non-empty source list is skipped unless this app's source is
                    // in it; an empty list matches any source.
                    if (!groupModel.arrSrc.isNullOrEmpty()) {
                        AppController.getInstance().logger.writeLog(logTag, "filter source array size: " + groupModel.arrSrc.size)
                        AppController.getInstance().logger.writeLog(logTag, "appUtmSource: $appUtmSource")
                        sourceMatches = groupModel.arrSrc.contains(appUtmSource)
                    }

                    if (sourceMatches) {
                        // Free chat filter
                        if (groupModel.fme != -1) {
                            // Keeps experts whose fme equals the group's; among them, those with
                            // fme 1 are flagged free and remembered, so a later filter that drops
                            // one can reset its flag.
                            val freeChatList = groupExperts.filter { it.fme == groupModel.fme }
                            for (expert in freeChatList) {
                                if (expert != null && expert.fme == 1) {
                                    expert.ifree = 1
                                    filteredExperts.add(expert)
                                }
                            }
                            groupExperts = freeChatList.toCollection(ArrayList())
                        }

                        // Matches the expert's boolean inh against the group value, 1 meaning true
                        // and anything else false.
                        if (groupModel.inh != -1) {
                            val retVal = ArrayList<Items>()
                            for (expert in groupExperts) {
                                if (expert.inh == (groupModel.inh == 1)) {
                                    retVal.add(expert)
                                }
                            }
                            groupExperts = retVal
                        }

                        // Top expert filter
                        if (groupModel.top != -1) {
                            // A top of 1 is rewritten to 2 on the group model itself, so this run
                            // and every later run keep experts whose gno is 2; other values are
                            // compared to gno directly.
                            val top = groupModel.top
                            if (top == 1) groupModel.top = 2

                            val retVal = ArrayList<Items>()
                            for (expert in groupExperts) {
                                if (expert.gno == groupModel.top) {
                                    retVal.add(expert)
                                }
                            }
                            groupExperts = retVal
                        }


                        // Same boolean match as inh, applied to hasDeal.
                        if (groupModel.hsd != -1) {
                            val retVal = ArrayList<Items>()
                            for (expert in groupExperts) {
                                if (expert.hasDeal == (groupModel.hsd == 1)) {
                                    retVal.add(expert)
                                }
                            }
                            groupExperts = retVal
                        }

                        // Min price filter
                        if (groupModel.mip != -1.0) {
                            // Rates are rounded before comparing: a crt of 24.6 becomes 25 and
                            // passes a mip of 25.0.
                            val retVal = ArrayList<Items>()
                            for (expert in groupExperts) {
                                val crt  : Double? = expert.crt
                                val crtInt : Int? = crt?.roundToInt()

                                if (crtInt!! >= groupModel.mip) {
                                    retVal.add(expert)
                                }
                            }
                            groupExperts = retVal
                        }

                        // Max price filter
                        if (groupModel.mxp != -1.0) {
                            // Inclusive upper bound on the rounded rate: with mxp 30.0, a crt of
                            // 30.4 rounds to 30 and stays, while 30.5 rounds to 31 and is dropped.
                            val retVal = ArrayList<Items>()
                            for (expert in groupExperts) {
                                val crt  : Double? = expert.crt
                                val crtInt : Int? = crt?.roundToInt()

                                if (crtInt!! <= groupModel.mxp) {
                                    retVal.add(expert)
                                }
                            }
                            groupExperts = retVal
                        }

                        // Badge filter
                        if (groupModel.badge != -1) {
                            // Keeps only experts whose badge equals the group's badge exactly.
                            val retVal = ArrayList<Items>()
                            for (expert in groupExperts) {
                                if (expert.badge == groupModel.badge) {
                                    retVal.add(expert)
                                }
                            }
                            groupExperts = retVal
                        }


                        // Rank sort
                        if (groupModel.rnk != -1 && groupModel.rnk == 1 && groupExperts.size > 1) {
                            // Lowest rnk first, and only when rnk is exactly 1.
                            groupExperts.sortBy { it.rnk }
                        }

                        // Price sort, highest first
                        if (groupModel.pri != -1 && groupModel.pri == 1 && groupExperts.size > 1) {
                            // sortByDescending is stable, so experts with equal prices keep the
                            // rank order from the sort above.
                            groupExperts.sortByDescending { it.crt }
                        }

                        // Total expert limit
                        if (groupModel.tot != -1) {
                            // Caps the group at tot entries: tot 3 with 5 experts keeps the first
                            // 3, while a tot of 0 leaves the list untouched because nothing is
                            // trimmed at size 0.
                            val totalSize = if (groupModel.tot > groupExperts.size) {
                                groupExperts.size
                            } else {
                                groupModel.tot
                            }
                            if (totalSize > 0) {
                                val retVal = ArrayList<Items>()
                                retVal.addAll(groupExperts.subList(0, totalSize))
                                groupExperts.clear()
                                groupExperts.addAll(retVal)
                            }

                        }

                        // Clears the free flag on every kept expert unless the group allows free
                        // entries (sfe 1) and the offer is still unredeemed.
                        if (groupModel.sfe != 1 || credPlan) {
                            for (expert in groupExperts) {
                                expert?.ifree = 0
                            }
                        }
                        // Free-flagged experts that later filters removed lose the flag as well.
                        if (filteredExperts.size > 0) {
                            for (expert in filteredExperts) {
                                if (!groupExperts.contains(expert)) {
                                    if (expert != null) {
                                        expert.ifree = 0
                                    }
                                }
                            }
                        }
                        // From here the group's final list is what gets added; a group whose
                        // source did not match adds an empty list.
                        filteredExperts = groupExperts
                    }
                    AppController.getInstance().logger.writeLog(logTag, "tmpRecOnlineExperts size: " + tmpRecOnlineExperts.size)
                    AppController.getInstance().logger.writeLog(logTag, "index: $i recommended filteredExperts size: " + filteredExperts.size)
                    recExperts!!.addAll(filteredExperts)
                    AppController.getInstance().logger.writeLog(logTag, "BaseActivity.recExperts size: " + recExperts!!.size)

                    //check for split recommended and remaining online expert
                    if (tmpRecOnlineExperts.containsAll(filteredExperts)) {
                        tmpRecOnlineExperts.removeAll(filteredExperts)
                    }

                }
            }

            val me = expertListGroups.recommendedAstrologerList
            // Stored globally; handlePsychicCardResponse uses it to cap the number of cards.
            Constants.freeOfferMaxCount = me.total

            // Shuffles only the grouped picks, before the unclaimed experts are appended.
            if (me.shuffle == 1) {
                recExperts!!.shuffle()
            }

            AppController.getInstance().logger.writeLog(logTag, "Remaining tmpRecOnlineExperts size: " + tmpRecOnlineExperts.size)
            recExperts!!.addAll(tmpRecOnlineExperts)
            AppController.getInstance().logger.writeLog(logTag, "Final BaseActivity.recExperts size: " + recExperts!!.size)
        }
        retVal = recExperts!!

        return retVal
    }

    fun buildMessagesRequest(): ArrayList<MessagesRequest> {
        val arrayList = ArrayList<MessagesRequest>()
        val messageObject = JSONObject()
        val isSqPresent: Boolean = settingModel?.sq ?: false
        if (isSqPresent) {
            messageObject.put("q", questionText)
        }

        messageObject.put("qd", questionDetails)

        AppController.getInstance().logger.writeLog(logTag, "createContentJson: $messageObject")
        arrayList.add(MessagesRequest("user", messageObject.toString()))

        return arrayList
    }

    /**
     * Shows the no-internet text with an empty title.
     */
    fun showNoInternetDialog() {
        val customDialog = CustomMessageAlertDialog(this)
        customDialog.showMessageDialog("", getString(R.string.no_internet_desc))
    }


    /**
     * Ends the loading state and posts the opening message. Its text is psh for the "hi" locale or
     * ps otherwise, falling back to the bundled string when that value or the settings are null.
     * <CTID> becomes the selected category (or "") and <RADIS> the offer percentage, such as "20".
     */
    fun showWelcomeMessage() {
        binding.pbTopAstro.setVisibility(View.GONE)
        isChatInitialized = true

        val locale = LocaleHelper.getPersistedLocale(this)
        var welcomeMsg = getString(R.string.str_msg_eleven)
        if (settingModel != null) {
            if (locale == "hi") {
                if (settingModel != null) {
                    settingModel?.let {
                        if (it.psh != null) {
                            welcomeMsg = it.psh!!
                        }
                    }
                }
            } else {
                if (settingModel != null) {
                    settingModel?.let {
                        if (it.ps != null) {
                            welcomeMsg = it.ps!!
                        }
                    }
                }
            }
        }

        welcomeMsg = welcomeMsg.replace("<CTID>", selectedCategory ?: "")
        welcomeMsg = welcomeMsg.replace("<RADIS>", offerPercent.toString())

        // Sender type 0 with every attached card part disabled and empty.
        val msg = Message(
            welcomeMsg,
            "",
            true
        )

        val userDetail = UserDetail(
            false,
            false,
            false
        )

        val now = ChatNow(
            false,
            false,
            ""
        )


        val categoryItem = CategoryItem(
            false,
            false,
            ArrayList()
        )


        val categoryItemQuestion = CategoryItemQuestion(
            false,
            false,
            ArrayList()
        )


        val paymentNow = PaymentNow(
            false,
            false,
            "",
            false,
            false
        )


        val questionDetail = QuestionDetail(
            false,
            false,
            ""
        )

        addChatMessage(
            msg,
            0,
            userDetail,
            now,
            categoryItem,
            categoryItemQuestion,
            paymentNow,
            currentTimeMillis(),
            questionDetail
        )

        // The recommended experts panel opens together with the welcome.
        showRecommendedPanel()

        // The banner appears only before the first session and with a positive offer; 20 is shown
        // as "20%" inside ltd_time_offer.
        if (isFirstSessionTaken) {
            binding.tvOffer.setVisibility(View.GONE)
        } else {
            if (offerPercent > 0) {
                binding.tvOffer.setVisibility(View.VISIBLE)
                val offer = "$offerPercent%"
                binding.tvOffer.setText(getString(R.string.ltd_time_offer, offer))
            } else {
                binding.tvOffer.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Starts the details form for a result, passing the selected category; the result goes to the
     * launcher's callback.
     */
    fun openUserPersonalInfo() {
        val intent = Intent(this, UserPersonalInfoActivity::class.java)
        intent.putExtra("category", selectedCategory)
        userInfoLauncher.launch(intent, null)
    }


    /**
     * Refreshes the recommended panel. It keeps only online experts from recExperts, or from a
     * fresh filtering of psychicList when recExperts is empty, caps the count by
     * freeOfferMaxCount, binds the card values and notifies the adapter. Any exception is printed
     * and stops the refresh where it was, possibly with finalPsychicCardList already cleared.
     */
    fun handlePsychicCardResponse(psychicResponse: GetPsychicCardListAsyncResponse, psychicList: ArrayList<Items>) {
        try {
            finalPsychicCardList.clear()
            // Throws on missing config fields before anything else is built.
            applyResponseToAdapter(psychicResponse)

            val tempOnlinePsychicArray = ArrayList<Items>()
            if (recExperts != null && !recExperts!!.isEmpty()) {
                AppController.getInstance().logger.writeLog(logTag, "recommended size: " + recExperts!!.size)
                val onlineExperts = recExperts!!.filter { it.ost == PsyOnlineStatus.Online.value }
                tempOnlinePsychicArray.addAll(onlineExperts)
            } else {
                val filteredPsychicList = applyFiltersToExpertList(psychicList)
                val onlineExperts = filteredPsychicList.filter { it.ost == PsyOnlineStatus.Online.value }
                tempOnlinePsychicArray.addAll(onlineExperts)
            }
            AppController.getInstance().logger.writeLog(logTag, "tempOnlinePsychicArray size: " + tempOnlinePsychicArray.size)

            val count = tempOnlinePsychicArray.size - 1
            // With 5 online experts and freeOfferMaxCount 3 the slice is the first 3; an empty
            // online list makes subList throw into the catch below.
            val upperLimit = if (count > Constants.freeOfferMaxCount) Constants.freeOfferMaxCount else count
            val temprPsychicListAfterFilters: ArrayList<Items> = ArrayList(tempOnlinePsychicArray.subList(0, upperLimit))

            finalPsychicCardList.addAll(temprPsychicListAfterFilters)

            // Hands the new list to the live-status helper before the card values are built.
            firebaseDatabaseUtil.refreshCardList(finalPsychicCardList)
            // Sets the lateinit config that onInitiateChat later reads.
            config = psychicResponse.config
            bindPsychicCardValues(psychicResponse)
            recommendedAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds an HTML-marked summary (<b>, <br/>) of the stored details. Each field line is added
     * only when its text is non-empty, except the name line, which always appears. A birth time of
     * "00:00:00.000" is shown as the str_birth_time_know text instead of being formatted.
     */
    fun buildUserDetailsSummary(): String {
        val genderText: String? = customerPreference?.let { getGenderLabel(it.genderId) }
        val maritalText: String? = customerPreference?.let {
            when (it.maritalStatus) {
                MaritalStatusType.Married.value -> getString(R.string.married)
                MaritalStatusType.Unmarried.value -> getString(R.string.unmarried)
                else -> ""
            }
        }
        val dobText: String? = customerPreference?.let { Utils.formatDateWithPattern(it.dob, "dd-MM-yyyy") }
        val tobText: String? = customerPreference?.let {
            if (it.tob == "00:00:00.000") getString(R.string.str_birth_time_know) else formatTimeTo12h(it.tob ?: "")
        }
        val birthPlaceText: String? = customerPreference?.pob

        val concernName: String? = customerPreference?.ConcernName

        val partnerFirstName: String? =
            customerPreference?.firstNamePartner
        val partnerLastName: String? = customerPreference?.lastNamePartner
        val partnerGenderText: String? = customerPreference?.let { getGenderLabel(it.genderIdPartner) }
        val partnerDobText: String? =
            customerPreference?.let { Utils.formatDateWithPattern(it.dobPartner, "dd-MM-yyyy") }
        val partnerTobText: String? = customerPreference?.let {
            if (it.tobPartner == "00:00:00.000") {
                getString(R.string.str_birth_time_know)
            } else {
                formatTimeTo12h(it.tobPartner ?: "")
            }
        }

        val partnerBirthPlaceText: String? = customerPreference?.pobPartner

        val stringBuilder = StringBuilder()
        stringBuilder.append("<b>").append(resources.getString(R.string.your_question_is_submitted_with_details)).append("</b>").append("<br/><br/>")
        val storedFirstName = customerPreference?.firstName
        val lastName = customerPreference?.lastName
        // A missing first name becomes "", so the name line may hold only the label.
        val firstName = if (storedFirstName.isNullOrEmpty()) "" else storedFirstName
        stringBuilder.append(resources.getString(R.string.chname)).append(" ")
            .append(if (!lastName.isNullOrEmpty()) "$firstName $lastName" else firstName)
            .append("<br/>")

        if (!genderText.isNullOrEmpty()) {
            stringBuilder.append(resources.getString(R.string.chgender)).append(" ").append(genderText).append("<br/>")
        }
        if (!maritalText.isNullOrEmpty()) {
            stringBuilder.append(resources.getString(R.string.chmarital)).append(" ").append(maritalText).append("<br/>")
        }
        if (!dobText.isNullOrEmpty()) {
            stringBuilder.append(resources.getString(R.string.chdob)).append(" ").append(dobText).append("<br/>")
        }
        if (!tobText.isNullOrEmpty()) {
            stringBuilder.append(resources.getString(R.string.chtob)).append(" ").append(tobText).append("<br/>")
        }
        if (!birthPlaceText.isNullOrEmpty()) {
            // The birth place line has no trailing break; the concern line adds its own leading
            // break.
            stringBuilder.append(resources.getString(R.string.chbp)).append(" ").append(birthPlaceText)
        }
        if (!concernName.isNullOrEmpty()) {
            stringBuilder.append("<br/>")
            stringBuilder.append(resources.getString(R.string.concern)).append(": ").append(concernName)
        }

        // Partner details appear only with a partner first name and when the selected category
        // equals the localized love or marriage label.
        val shouldShowPartnerDetails = !customerPreference?.firstNamePartner.isNullOrEmpty() &&
                (selectedCategory == getString(R.string.str_love) || selectedCategory == getString(R.string.str_marriage))

        if (shouldShowPartnerDetails) {
            stringBuilder.append("<br/><br/>")
            stringBuilder.append(resources.getString(R.string.chpd)).append("<br/>")
                .append(resources.getString(R.string.chname))

            if (!partnerFirstName.isNullOrEmpty()) stringBuilder.append(" ").append(partnerFirstName)
            if (!partnerLastName.isNullOrEmpty()) stringBuilder.append(" ").append(partnerLastName)
            stringBuilder.append("<br/>")

            if (!partnerGenderText.isNullOrEmpty()) {
                stringBuilder.append(resources.getString(R.string.chgender)).append(" ").append(partnerGenderText).append("<br/>")
            }
            if (!partnerDobText.isNullOrEmpty()) {
                stringBuilder.append(resources.getString(R.string.chdob)).append(" ").append(partnerDobText).append("<br/>")
            }
            if (!partnerTobText.isNullOrEmpty()) {
                stringBuilder.append(resources.getString(R.string.chtob)).append(" ").append(partnerTobText).append("<br/>")
            }
            if (!partnerBirthPlaceText.isNullOrEmpty()) {
                stringBuilder.append(resources.getString(R.string.chbp)).append(" ").append(partnerBirthPlaceText)
            }
        }

        return stringBuilder.toString()
    }


    /**
     * Prices and describes each card in finalPsychicCardList and fills psychicCardValues in the
     * same order. It changes the Items themselves: factors are applied once, free flags are
     * cleared and live-status listeners are registered. Any null required config field throws, and
     * the caller catches it.
     */
    fun bindPsychicCardValues(psychicResponse: GetPsychicCardListAsyncResponse) {
        val isLoggedIn: Boolean = getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getBoolean("is_logged_in", false)

        val eip = psychicResponse.config.eipx!!
        val cuCurrency = psychicResponse.config.cusybl!!
        val sess: Boolean = psychicResponse.config.isSessionTaken ?: false
        val fs: Boolean = psychicResponse.config.firstSessionRateOverrideEnabled ?: false
        // sharedPrefUtil is assigned in onCreate, which must have run before this.
        val CDN_PREFIX: String = sharedPrefUtil!!.getString("CDN_PREFIX")
        val servicesAvailableAndLoggedIn = isLoggedIn
        val expListListener = Utils.isExpertListListenerEnabled()

        psychicCardValues.clear()
        firebaseDatabaseUtil.removeAllListeners()

        // featureType is fixed to chat in this class, so of the three branches below only the chat
        // branch is taken.
        val fType = featureType

        // ************************* price/factor inclusion logic ******************
        if (fs && !sess) {
            // First-session pricing runs only when enabled and before any session is taken. With
            // the setting present, radis multiplies the chat rate (chrt, else crt) and the result
            // is written back: crt 30 with radis 0.8 gives 24. markFactorApplied makes the skip at
            // the top prevent a second multiplication on the next bind.
            for (psychic in finalPsychicCardList) {
                if (psychic != null && psychic.isFactorApplied) continue // already processed
                var price: Double
                if (AppController.getInstance().garlaNixSetting != null) {
                    psychic?.markFactorEnabled()
                    psychic?.overrideRateFactor = AppController.getInstance().garlaNixSetting.radis
                }
                if (psychic != null && psychic.isFactorEnabled == true) {
                    if (fType == ExpertFeatureType.CHAT.value) {
                        price = psychic.chrt ?: psychic.crt ?: 0.0
                        val factor = psychic.overrideRateFactor ?: 0.0
                        // A factor of 0 leaves the price unchanged and the expert unmarked, so it
                        // is tried again on the next bind.
                        if (factor > 0) {
                            price *= factor
                        }
                        // Writes back to whichever rate field supplied the price; with both null
                        // nothing is stored, yet rateChanged is still set.
                        if (psychic.chrt != null) {
                            psychic.chrt  = price
                        } else if (psychic.crt != null) {
                            psychic.crt  = price
                        }
                        psychic.rateChanged  = true
                        if (factor > 0) {
                            psychic.markFactorApplied()
                        }
                    } else if (fType == ExpertFeatureEnum.AUDIOCALL.value) {
                        price = psychic.aclrt ?: psychic.crt ?: 0.0
                        val factor = psychic.overrideRateFactor ?: 0.0
                        if (factor > 0) {
                            price *= factor
                        }
                        if (psychic.aclrt != null) {
                            psychic.aclrt  = price
                        } else if (psychic.crt != null) {
                            psychic.crt  = price
                        }
                        psychic.rateChanged  = true
                        if (factor > 0) {
                            psychic.markFactorApplied()
                        }
                    } else if (fType == ExpertFeatureType.CALL.value) {
                        price = psychic.clrt ?: psychic.crt ?: 0.0
                        val factor = psychic.overrideRateFactor ?: 0.0
                        if (factor > 0) {
                            price *= factor
                        }
                        if (psychic.clrt != null) {
                            psychic.clrt  = price
                        } else if (psychic.crt != null) {
                            psychic.crt  = price
                        }
                        psychic.rateChanged  = true
                        if (factor > 0) {
                            psychic.markFactorApplied()
                        }
                    }
                }
            }
        }
        // ************************* price inclusion factor ends ******************

        if (servicesAvailableAndLoggedIn && sess) {
            // Free minutes apply only for logged-in users who already had a session, after any
            // factor pricing.
            UtilsKotlin.applyFreeMinutes(fType, finalPsychicCardList)
        }
        // Null entries are skipped and get no value entry.
        for (psychic in finalPsychicCardList) {
            if (psychic != null ) {

                if (expListListener)
                    // Registered only when expert list listening is enabled; the next bind and
                    // onDestroy remove these listeners.
                    firebaseDatabaseUtil.registerPsychicForListenersWithCallerClass(psychic, recommendedAdapter, this)

                val psycAdapterVal = PsychicAdapterValue()
                // Free flags set by applyFiltersToExpertList are cleared for every card shown
                // here.
                psychic.ifree  = 0

                if (Constants.previousOfferType ==  OfferType.GarlaNixOffer.value) {
                    psychic.fm = 0
                    psychic.clfm  =  0
                }
                psycAdapterVal.selected = false
                var catItem = ""
                // The title is the name of the first category whose id equals the expert's ctid,
                // or "" when none does.
                for (model in getCategoryList) {
                    if (psychic.ctid == model.id) {
                        catItem = model.name
                        break
                    }
                }

                psycAdapterVal.title = catItem

                psychic.resetExp()

                psycAdapterVal.expanded = psychicResponse.config.iscal!!

                // A positive dnt, or an enabled positive factor before any session, selects brt;
                // otherwise crt is shown. For example dnt 0 with factor 0 gives crt, and dnt 5
                // gives brt.
                val crtValue = psychic.dnt ?: 0.0

                val hasCrt =  crtValue > 0

                val factor = psychic.overrideRateFactor ?: 0.0

                val hasFactorPrice =  factor > 0 && psychic.isFactorEnabled == true

                var rate: Double

                if (!hasCrt && (!hasFactorPrice || sess)) {
                    rate = psychic.crt ?: 0.0
                }
                else {
                    rate = psychic.brt ?: 0.0
                }



                psycAdapterVal.description = StringUtils.formatAmount(
                    this,
                    rate
                )


                // Original price struck through, followed by the highlighted current rate
                if (!(!hasCrt && (!hasFactorPrice || sess)) && psychic.ost == 0) {
                    // Built only in the brt case and when ost is 0: the brt amount is struck
                    // through and crt follows in bold, 1.1 times larger and colored, each wrapped
                    // in charges_min text with the currency symbol in front.
                    val value: String = cuCurrency + StringUtils.formatAmount(this, rate)
                    val p: Double = psychic.crt ?: 0.0
                    val offerPrice: String = cuCurrency + StringUtils.formatAmount(this, p)
                    val fullString: String = resources.getString(R.string.charges_min, value)
                    val offerString: String = resources.getString(R.string.charges_min, offerPrice)

                    val builder = SpannableStringBuilder()
                    builder.append(fullString)
                    builder.setSpan(
                        StrikethroughSpan(), 0, fullString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.append(" ")
                    builder.append(offerString)
                    // Locates the appended crt text so the bold, color and size spans cover only
                    // it.
                    val offerStartIndex = builder.indexOf(offerString)
                    val offerEndIndex = builder.indexOf(offerString) + offerString.length
                    builder.setSpan(
                        StyleSpan(android.graphics.Typeface.BOLD), offerStartIndex, offerEndIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    builder.setSpan(
                        ForegroundColorSpan(Color.parseColor("#EE4E5E")), offerStartIndex, offerEndIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    builder.setSpan(
                        RelativeSizeSpan(1.1f), offerStartIndex, offerEndIndex,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    psycAdapterVal.spannedText = builder

                }
                // exp is reset again when it is 0 after the reset above.
                if (psychic.exp  == 0) {
                    psychic.resetExp()
                }
                // The detail link is set only when ep is non-blank, built as the CDN prefix, the
                // eipx path and ep joined together.
                val ep = psychic.ep
                if (ep != null) {
                    if (ep.trim().length > 0) {
                        val expertDetail = CDN_PREFIX + eip + ep
                        psycAdapterVal.detail = expertDetail
                    }
                }
                // Badges above 1 get a hint from getExpertBadgesHashMap, or "" when the badge is
                // not mapped.
                if (psychic.badge > 1) {
                    val hint = getExpertBadgesHashMap[psychic.badge]
                    psycAdapterVal.hint = hint ?: ""

                    UtilsKotlin.getBadgeText(psychic.badge, this)
                }
                psychicCardValues.add(psycAdapterVal)

            }
        }

    }

    fun applyResponseToAdapter(psychicResponse: GetPsychicCardListAsyncResponse) {
        // Every value must be present; the adapter keeps only the currency
        if (recommendedAdapter != null) {
            // A null field throws NullPointerException out of this method into
            // handlePsychicCardResponse's catch, ending that refresh.
            psychicResponse.config.eipx!!

            if (recommendedAdapter != null) {
                psychicResponse.config.uc!!
            }

            recommendedAdapter?.currency = psychicResponse.config.cusybl!!

            if (recommendedAdapter != null) {
                psychicResponse.config.ucr!!
            }
        }
    }

    /**
     * Echoes the chosen question as a sender-type 1 row, runs GarlaNixRunnable(this, 1) after 2 s
     * and hides the input bar.
     */
    fun sendQuestionToChat() {
        addChatMessage(
            Message(questionText, "", true),
            1,
            UserDetail(false, false, false),
            ChatNow(false, false, ""),
            CategoryItem(false, false, ArrayList()),
            CategoryItemQuestion(false, false, ArrayList()),
            PaymentNow(false, false, "", false, false),
            currentTimeMillis(),
            QuestionDetail(false, false, "")
        )
        handler.postDelayed(GarlaNixRunnable(this, 1), 2000)
        binding.bottomBarContainer.setVisibility(View.GONE)
    }

    /**
     * Appends one row and keeps the adapter in step: insert notification at the new last index, a
     * scroll to it, and a view cache as large as the list so each bound row's view is retained.
     * showStartMessage passes the shared categoryItemList; the other callers pass fresh objects.
     */
    fun addChatMessage(
        msg: Message,
        senderType: Int,
        userDetail: UserDetail,
        chatNow: ChatNow,
        categoryItem: CategoryItem,
        categoryItemQuestion: CategoryItemQuestion,
        paymentNow: PaymentNow,
        time: Long,
        question: QuestionDetail
    ) {
        messages.add(
            MessageItems(
                msg,
                senderType,
                userDetail,
                chatNow,
                categoryItem,
                categoryItemQuestion,
                paymentNow,
                false,
                false,
                time,
                question
            )
        )
        chatMsgAdapterBinding.notifyItemInserted(messages.lastIndex)
        val lastPosition = messages.lastIndex
        val itemCount = messages.size
        binding.rvChat.scrollToPosition(lastPosition)
        binding.rvChat.setItemViewCacheSize(itemCount)
    }

    /**
     * Posts the opening category prompt with the category part enabled and filled from
     * categoryItemList, which onCreate builds.
     */
    fun showStartMessage() {
        val msg = Message(
            getString(R.string.str_msg_two),
            "",
            true
        )

        val userDetail = UserDetail(
            false,
            false,
            false
        )

        val now = ChatNow(
            false,
            false,
            ""
        )


        val categoryItem = CategoryItem(
            true,
            true,
            categoryItemList
        )


        val categoryItemQuestion = CategoryItemQuestion(
            false,
            false,
            ArrayList()
        )


        val paymentNow = PaymentNow(
            false,
            false,
            "",
            false,
            false
        )

        val questionDetail = QuestionDetail(
            false,
            false,
            ""
        )

        addChatMessage(
            msg,
            0,
            userDetail,
            now,
            categoryItem,
            categoryItemQuestion,
            paymentNow,
            currentTimeMillis(),
            questionDetail)

    }


    /**
     * Routes a details-card button by comparing its label to localized strings, so labels must
     * match these resources exactly. Each branch is debounced by CheckButtonClick, and offline
     * taps only show the no-internet dialog.
     */
    override fun onContinue(data: String) {
        if (isNetworkAvailable(this)) {
            if (data == getString(R.string.str_about_yourself)) {
                if (CheckButtonClick.isClickTooSoon()) return
                openUserPersonalInfo()
            } else if (data == getString(R.string.str_continue)) {
                if (CheckButtonClick.isClickTooSoon()) return
                // Assumes the details card is the last row; the card is disabled before the free
                // question is sent so it cannot be sent twice from it.
                messages[messages.lastIndex].userDetail.isEnable = false
                chatMsgAdapterBinding.notifyItemChanged(messages.lastIndex)
                sendFreeQuestionRequest() //send free question request
            } else if (data == getString(R.string.str_change_details)) {
                if (CheckButtonClick.isClickTooSoon()) return
                openUserPersonalInfo()
            }
        } else {
            showNoInternetDialog()
            return
        }
    }




    /**
     * Posts the issue notice, then ends loading and marks the chat initialized so back press uses
     * the dialog flow.
     */
    fun showIssueMessage() {
        val msg = Message(
            getString(R.string.str_have_an_issue),
            "",
            true
        )

        val userDetail = UserDetail(
            false,
            false,
            false
        )

        val now = ChatNow(
            false,
            false,
            ""
        )


        val categoryItem = CategoryItem(
            false,
            false,
            ArrayList()
        )


        val categoryItemQuestion = CategoryItemQuestion(
            false,
            false,
            ArrayList()
        )


        val paymentNow = PaymentNow(
            false,
            false,
            "",
            false,
            false
        )

        val questionDetail = QuestionDetail(
            false,
            false,
            ""
        )

        addChatMessage(
            msg,
            0,
            userDetail,
            now,
            categoryItem,
            categoryItemQuestion,
            paymentNow,
            currentTimeMillis(),
        questionDetail)
        binding.pbTopAstro.setVisibility(View.GONE)
        isChatInitialized = true
    }

    /**
     * Handles a category chip tap. Only enabled chips respond, debounced, and the chips on the
     * last row are disabled before the choice is echoed as a sender-type 1 row, so a second tap on
     * them does nothing.
     */
    override fun onCategoryClicked(position: Int, category: String, enabled: Boolean) {
        if (isNetworkAvailable(this)) {
            if (enabled) {
                if (CheckButtonClick.isClickTooSoon()) return

                // The last row must be the category prompt here.
                messages[messages.size - 1].categoryItems.isEnable = false
                chatMsgAdapterBinding.notifyItemChanged(messages.size - 1)

                val msg = Message(category, "", true)
                val senderType = 1
                val userDetail: UserDetail = UserDetail(
                    false,
                    false,
                    false
                )
                val chatNow: ChatNow = ChatNow(
                    false,
                    false,
                    ""
                )
                val categoryItem: CategoryItem = CategoryItem(
                    false,
                    false,
                    ArrayList()
                )


                val categoryItemQuestion: CategoryItemQuestion = CategoryItemQuestion(
                    false,
                    false,
                    ArrayList()
                )

                val paymentNow: PaymentNow = PaymentNow(
                    false,
                    false,
                    "",
                    false,
                    false
                )

                val questionDetail = QuestionDetail(
                    false,
                    false,
                    ""
                )
                addChatMessage(
                    msg,
                    senderType,
                    userDetail,
                    chatNow,
                    categoryItem,
                    categoryItemQuestion,
                    paymentNow,
                    currentTimeMillis(),
                    questionDetail
                )
                selectedCategory = category
                selectedCategoryIndex = position
                // Compared against the literal "Other", not a localized label; that choice hides
                // the bar and opens the keyboard for a typed question.
                if (category.equals("Other", ignoreCase = true)) {
                    binding.bottomBarContainer.setVisibility(View.GONE)
                    binding.messageInput.requestFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(binding.messageInput, InputMethodManager.SHOW_IMPLICIT)
                } else {
                    // When no call is ringing, CallbackDispatcher(position, 2, this) runs after 2
                    // s; otherwise a sender-type 0 row repeating the category is added at once
                    // with both question-detail flags set.
                    if (!Constants.isCallRinging) {
                        handler.postDelayed(CallbackDispatcher(position, 2, this), 2000)
                    } else {
                        val msg = Message(selectedCategory ?: "", "", true)
                        val senderType = 0
                        val userDetail: UserDetail = UserDetail(
                            false,
                            false,
                            false
                        )
                        val chatNow: ChatNow = ChatNow(false, false, "")
                        val categoryItem: CategoryItem = CategoryItem(
                            false,
                            false,
                            ArrayList()
                        )


                        val categoryItemQuestion: CategoryItemQuestion = CategoryItemQuestion(
                            false,
                            false,
                            ArrayList()
                        )

                        val paymentNow: PaymentNow = PaymentNow(
                            false,
                            false,
                            "",
                            false,
                            false
                        )

                        val questionDetail =
                            QuestionDetail(true, true, "")

                        addChatMessage(
                            msg,
                            senderType,
                            userDetail,
                            chatNow,
                            categoryItem,
                            categoryItemQuestion,
                            paymentNow,
                            currentTimeMillis(),
                            questionDetail
                        )
                    }
                }
            }
        } else {
            showNoInternetDialog()
            return
        }
    }

    /**
     * Shows the progress bar and adds server text one line per row. Unless the last row has
     * paymentSuccess, that row is hidden and then removed first, and blank lines are skipped. With
     * from true lines are added at once; otherwise each is posted after randomDelayMillis plus
     * lines.size × 100 × its index, so 3 lines with a 9000 ms base arrive at 9000, 9300 and 9600
     * ms.
     */
    fun postChatLines(
        automatedServerMessage: String,
        from: Boolean
    ) {

        binding.pbTopAstro.setVisibility(View.VISIBLE)
        if (!messages[messages.size - 1].paymentSuccess) {
            messages[messages.size - 1].msg.isShow = false
            chatMsgAdapterBinding.notifyItemChanged(messages.size - 1)

            messages.removeAt(messages.size - 1)
            // After removeAt, messages.size equals the removed row's old index, which is the
            // position reported.
            chatMsgAdapterBinding.notifyItemRemoved(messages.size)
        }

        val lines = automatedServerMessage.split("\n")

        for (line in lines) {
            if (line.trim().length > 0) {
                // indexOf returns the first occurrence, so repeated identical lines share the
                // first one's delay.
                val i: Int = lines.indexOf(line)
                val duration = (randomDelayMillis + (lines.size * 100 * i))
                if (from) {
                    addChatMessage(
                        Message(line, "", true),
                        0,
                        UserDetail(
                            false,
                            false,
                            false
                        ),
                        ChatNow(
                            false,
                            false,
                            ""
                        ),
                        CategoryItem(
                            false,
                            false,
                            ArrayList()
                        ),
                        CategoryItemQuestion(
                            false,
                            false,
                            ArrayList()
                        ),
                        PaymentNow(
                            false,
                            false,
                            "",
                            false,
                            false
                        ),
                        currentTimeMillis(),
                        QuestionDetail(
                            false,
                            false,
                            ""
                        )
                    )
                } else {
                    handler.postDelayed(
                            DispatchRunnable(
                                this,
                                line,
                                lines,
                                6
                            ), duration)
                }
            }
        }

    }

    /**
     * Stores the tapped position as selectedQuestionId; the question part on the last row is
     * disabled before the question is echoed and sent.
     */
    override fun onCategoryQuestionClicked(position: Int, question: String, isEnabled: Boolean) {
        if (isNetworkAvailable(this)) {
            if (isEnabled) {
                if (CheckButtonClick.isClickTooSoon()) return

                // set enable to false
                messages[messages.size - 1].categoryItemQuestions.isEnable = false
                chatMsgAdapterBinding.notifyItemChanged(messages.size - 1)
                questionText = question
                selectedQuestionId = position
                AppController.getInstance().logger.writeLog(logTag, "question: " + questionText + " \n question ID: " + selectedQuestionId)
                binding.bottomBarContainer.setVisibility(View.GONE)
                this.sendQuestionToChat()
            }
        } else {
            showNoInternetDialog()
            return
        }

    }

    /**
     * Rating dialog that back press and outside touches cannot cancel, so it closes only through
     * its own views' listeners; the submit handler stores ratingValue.
     */
    fun showRatingDialog() {

        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.prive_ra_rating_dialog, null)
        dialogBuilder.setView(dialogView)

        val dialogBinding = DataBindingUtil.bind<PriveRaRatingDialogBinding>(dialogView)
        val alertDialog = dialogBuilder.create()

        alertDialog.setCancelable(false)
        val window = alertDialog.getWindow()
        if (window != null) {
            // Transparent window background, so only the inflated layout is drawn.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        alertDialog.show()

        // Listeners are attached after show(); if binding returned null, none are attached.
        dialogBinding?.rating?.setOnRatingBarChangeListener(RatingChangeListener(dialogBinding, 0))

        dialogBinding?.submit?.setOnClickListener(
            ClickHandler(
                dialogBinding,
                this,
                alertDialog,
                2
            )
        )

        dialogBinding?.tvNotNow?.setOnClickListener(
            ConsultationDialogClickListener(alertDialog, this)
        )

        dialogBinding?.ivClose?.setOnClickListener(AlertDismissListener(alertDialog, 1))
    }

    /**
     * Loads customerPreference on the calling thread: first from the TinyDB JSON, then from the
     * database record for userId, which replaces it when found. If neither source has data, the
     * previous value is kept.
     */
    fun getCustomerDetails() {
        runBlocking {
            val storedPreference = TinyDB(this@GarlaNixActivity).getString("customer_preference")
            if (!storedPreference.isNullOrEmpty()) {
                customerPreference = Gson().fromJson(storedPreference, CustomerPreference::class.java)
            }
        }
        // The details form saves the preference in the local database (by user id), not in TinyDB.
        runBlocking(kotlinx.coroutines.Dispatchers.IO) {
            // The lookup runs on the IO dispatcher while runBlocking holds the calling thread
            // until it finishes.
            com.valmedor.data.local.roomdb.DatabaseClient.getInstance(this@GarlaNixActivity).database
                .customerPreferenceDao().findByLoggedInUserId(userId)?.let { customerPreference = it }
        }
    }

    /**
     * Stores the details text without newlines. Before the chat is initialized it defers by
     * posting GarlaNixRunnable(this, 2) after 1 s; afterwards it reloads the preference and, 2 s
     * later, passes a details line to TaskRunnable.
     */
    override fun onChangeDetails(data: String) {
        questionDetails = data.replace("\n", "")
        if (!isChatInitialized) {
            handler.postDelayed(GarlaNixRunnable(this, 2), 1000)
        } else {
            getCustomerDetails()

            // The partner variant needs a non-zero partner birth date and a non-empty partner
            // first name; both dates print as dd-MM-yyyy.
            val hasPartnerDetails =
                ((customerPreference?.dobPartner ?: 0L) != 0L
                        && customerPreference != null && customerPreference?.firstNamePartner != null && customerPreference!!.firstNamePartner!!.length > 0)

            val customerDetails = if (hasPartnerDetails) {
                getString(
                    R.string.str_existing_details_with_partner,
                    customerPreference?.firstName,
                    Utils.formatDateWithPattern(
                        customerPreference?.dob  ?: 0L,
                        "dd-MM-yyyy"
                    ),
                    customerPreference?.firstNamePartner ,
                    Utils.formatDateWithPattern(
                        customerPreference?.dobPartner ?: 0L,
                        "dd-MM-yyyy"
                    )
                )
            } else {
                getString(
                    R.string.str_existing_details,
                    customerPreference?.firstName ,
                    Utils.formatDateWithPattern(
                        customerPreference?.dob ?: 0L,
                        "dd-MM-yyyy"
                    )
                )

            }

            handler.postDelayed(TaskRunnable(5, this, customerDetails), 2000)
        }
    }

    /**
     * Open state of the panel: hide arrow visible, show arrow and astrologer card hidden, expert
     * list visible.
     */
    fun showRecommendedPanel() {
        binding.imgShowRecommendedPsy.setVisibility(View.GONE)
        binding.imgHideRecommendedPsy.setVisibility(View.VISIBLE)
        binding.cvAstro.setVisibility(View.GONE)
        binding.lytFrameBtn.setVisibility(View.VISIBLE)
        binding.lytRecommendedPsyList.setVisibility(View.VISIBLE)
    }

    /**
     * Saves the tapped expert as JSON under "psy_module". Without userInfo it opens login carrying
     * the expert; otherwise it runs UserBlockCheck.checkBalance with an EvneVikActivity intent
     * prepared as a chat intake, and BlockCheckListener receives that intent.
     */
    override fun onInitiateChat( psychic: Items) {

        selectedPsychic = psychic
        try {
            AppController.getInstance().logger.writeDebugLog(logTag, "Chat Clicked: Astrologer: " + selectedPsychic.eid)
        } catch (e: Exception) {
            e.message
        }
        AppPref.putString(this, "psy_module", Gson().toJson(selectedPsychic))
        if (userInfo == null) {
            val intent: Intent = TarotUtils.getLoginIntent(this)
            intent.putExtra("psy_model", Gson().toJson(selectedPsychic))
            this.startActivity(intent)
        } else {
            val optionOrder: Int = OperationType.CHAT.value
            val intent: Intent =
                Intent(this, EvneVikActivity::class.java).putExtra(
                    "psy_model",
                    Gson().toJson(selectedPsychic)
                ).putExtra("extra_operation_type_for_intake", optionOrder)
            intent.putExtra("extra_intake_from", 1771)
            val expertId: Int = psychic.eid
            val operationOrder: Int = optionOrder
            val fn: Int = FromNavigation.FromBlockCheckChat.value.toInt()
            val operationType: Int = optionOrder

            val callback = BlockCheckListener( operationType, this, intent)
            val userBlockCheck = UserBlockCheck(this, callback)
            val expert = selectedPsychic
            // config must already be set by handlePsychicCardResponse; reading it earlier throws
            // UninitializedPropertyAccessException.
            val configService = this.config
            userBlockCheck.checkBalance(expertId, expert, operationOrder, fn, operationType, configService)
        }
    }

    /**
     * Before the chat is initialized, back simply finishes. After that it never finishes directly:
     * the rating dialog shows when the first session is taken or no offer exists, and the offer
     * dialog shows otherwise.
     */
    override fun onBackPressed() {
        if (isChatInitialized) {
            if (isFirstSessionTaken) {
                showRatingDialog()
            } else {
                if (offerPercent > 0) {
                    val recommendedList = binding.rvRecommendedPsyList
                    val builder = AlertDialog.Builder(this)
                    val inflater = LayoutInflater.from(this)
                    val dialogView = inflater.inflate(R.layout.garla_nix_offer_dialog, null)
                    builder.setView(dialogView)

                    val dialogBinding = DataBindingUtil.bind<GarlaNixOfferDialogBinding>(dialogView)
                    val alertDialog = builder.create()

                    alertDialog.setCancelable(false)
                    val window = alertDialog.getWindow()
                    if (window != null) {
                        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    alertDialog.show()

                    // The offer dialog cannot be cancelled; its description, title and close views
                    // each get a listener, and the title's also receives the recommended list
                    // view.
                    dialogBinding?.descriptionText?.setOnClickListener(
                        ConsultationDialogClickListener(this, alertDialog)
                    )

                    dialogBinding?.titleText?.setOnClickListener(
                        ClickHandler(
                            alertDialog,
                            this,
                            recommendedList,
                            3
                        )
                    )

                    dialogBinding?.closeImage?.setOnClickListener(AlertDismissListener(alertDialog, 2))
                } else {
                    showRatingDialog()
                }
            }
        } else {
            finish()
        }
    }

    /**
     * One listener for the header, input and panel buttons, dispatched by view id; each id check
     * is independent of the others.
     */
    override fun onClick(view: View?) {

        if (view != null) {
            if (view.id == R.id.iv_back) {
                onBackPressed()
            }
        }

        if (view != null) {
            if (view.id == R.id.send_btn) {
                if (isNetworkAvailable(this)) {
                    val text: String =  binding.messageInput.getText().toString()
                    // Typed questions need 15 to 300 characters counted before trimming, plus some
                    // non-space text; "  hello  " is 9 characters and is rejected. Valid text goes
                    // through a yes/no confirmation, and anything else gets a single-button
                    // notice.
                    if (text.trim().length > 0 && text.length >= 15 && text.length <= 300) {
                        val customDialog = CustomOkayCancelAlertDialog(
                            this,
                            object : CustomOkayCancelAlertDialog.AlertDialogListener {
                                override fun okay() {
                                    // Disables the question part on the last row before echoing
                                    // the typed question.
                                    messages[messages.size - 1].categoryItemQuestions.isEnable = false
                                    chatMsgAdapterBinding.notifyItemChanged(messages.size - 1)
                                    questionText = text

                                    sendQuestionToChat()
                                    binding.messageInput.setText("")

                                    val imm =
                                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                                    // Hides the keyboard only while it is accepting text.
                                    if (imm.isAcceptingText()) {
                                        imm.hideSoftInputFromWindow(
                                            binding.messageInput.getWindowToken(),
                                            0
                                        )
                                    }
                                }

                                override fun cancel() {
                                }

                            })

                        customDialog.setOkayText(getString(R.string._yes))
                        customDialog.setCancelText(getString(R.string._no))
                        customDialog.showDialog(
                            "",
                            getString(R.string.question_content, text)
                        )
                    } else {
                        val customDialog = CustomOkayCancelAlertDialog(
                            this,
                            object : CustomOkayCancelAlertDialog.AlertDialogListener {
                                override fun okay() {
                                }

                                override fun cancel() {
                                }
                            }
                        )
                        customDialog.hideCancelButton = true
                        customDialog.setOkayText(getString(R.string.str_ok))
                        customDialog.showDialog(
                            "",
                            getString(R.string.str_min_char_required)
                        )
                    }
                } else {
                    showNoInternetDialog()
                    return
                }
            }
        }

        if (view != null) {
            // Opens MainActivity with the from_free_consultation extra set to true.
            if (view.id == R.id.iv_history) {
                startActivity(
                    Intent(
                        this,
                        MainActivity::class.java
                    ).putExtra(getString(R.string.from_free_consultation), true)
                )
            }
        }
        if (view != null) {
            // Collapsed state of the panel: show arrow visible, list and astrologer card hidden.
            if (view.id == R.id.img_hide_recommended_psy) {
                binding.imgShowRecommendedPsy.setVisibility(View.VISIBLE)
                binding.imgHideRecommendedPsy.setVisibility(View.GONE)
                binding.lytFrameBtn.setVisibility(View.VISIBLE)
                binding.cvAstro.setVisibility(View.GONE)
                binding.lytRecommendedPsyList.setVisibility(View.GONE)
            }
        }
        if (view != null) {
            if (view.id == R.id.img_show_recommended_psy) {
                showRecommendedPanel()
            }
        }
    }


    /**
     * Sets up in order: layout, user id and random delay, view model with its callbacks,
     * WorkManager, preferences, categories, first-session flag, settings and offer, category
     * chips, intent extras, listeners, chat adapter, LiveData observers, the category request, the
     * recommended adapter and finally the expert list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewChatActivityBinding.inflate(getLayoutInflater())
        setContentView(binding.root)

        binding.name.setText(getString(R.string.free_consultation))
        binding.ivHistory.setVisibility(View.GONE)

        // get user ID from shared preference
        userId = getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("user_id", 0)

        // Random delay within 20% of Constants.minCallDurationSeconds
        val base = Constants.minCallDurationSeconds
        // Integer percentage: a base of 10 gives a deviation of 2, so the value is drawn from
        // 8..12 and becomes 8000 to 12000 ms.
        val deviation = 20 * base / 100
        val bound = base + deviation
        val lowerBound = base - deviation

        val data = (lowerBound..bound).random()
        (data * 500).toString()
        randomDelayMillis = (lowerBound..bound).random() * 1000

        // ViewModel init
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        // The view model keeps this activity as its context and as the answer callback that
        // reaches onPriveRaAnswerAvailable.
        apiViewModel?.context = this
        apiViewModel?.answerAvailableCallBack = this

        //WorkManager
        workManager = WorkManager.getInstance(this)

        getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("PAYMENT_GATEWAY", 0)

        sharedPrefUtil = SharedPrefUtil(this)
        cultureCode = sharedPrefUtil?.getIntValue("CULTURE_CODE")

        // Load the free consultation categories
        categories = Utils.loadFreeConsultCategories(this) as ArrayList<GarlaNixCategoryQuestions>

        Dialog(this)

        // Read shared pref to check whether the first session is taken
        isFirstSessionTaken = sharedPrefUtil?.getBooleanValue("is_first_session_taken") ?: false

        // Get last customer preference response id from shared pref
        lastCustomerPrefResponseId =  getSharedPreferences("Dashaspeaks",
            MODE_PRIVATE).getInt("last_customer_pref_response_id", 0)


        configFilesUpdateHelper = ConfigFilesUpdateHelper(this)

        // Restores the settings from the TinyDB JSON when the app-wide copy is missing; a null or
        // empty string leaves it null.
        if (AppController.getInstance().garlaNixSetting == null) {
            val garlaNixSettingString = TinyDB(
                this
            ).getString("free_consultation_setting")
            if (garlaNixSettingString != null && garlaNixSettingString.length != 0) {
                val garlaNixSetting = Gson()
                val type = object : TypeToken<GarlaNixSettingModel>() {}.type
                val model: GarlaNixSettingModel = garlaNixSetting.fromJson(garlaNixSettingString, type)
                AppController.getInstance().garlaNixSetting =
                    model
            }
        }
        settingModel = AppController.getInstance().garlaNixSetting
        if (settingModel != null) {
            val radse = settingModel?.radis ?: 0.0
            if (radse > 0) {
                // A radis of 0.8 gives (1 - 0.8) × 100 = 20; a radis of 0 or below leaves
                // offerPercent at 0.
                offerPercent = ((1 - radse).toFloat() * 100).roundToInt()
            }
        }

        // Map each category to its icon
        for (category in categories) {
            // Icon index is the category id minus 1, tying ids to categoryIcons.
            categoryItemList.add(
                GarlaNixCategoryItemModel(
                    category.id,
                    ContextCompat.getDrawable(this, categoryIcons[category.id - 1]),
                    category.name
                )
            )
        }

        // Intent data
        val intent = this.getIntent()
        // A missing extra makes Gson return null, leaving psyModel null.
        psyModel = Gson().fromJson(
            intent.getStringExtra("psy_model"),
            Items::class.java
        )
        fromIntentFlag = intent.getBooleanExtra(Constants.comeFromFreeTabKey, false)

        // On click listeners
        binding.imgHideRecommendedPsy.setOnClickListener(this)
        binding.imgShowRecommendedPsy.setOnClickListener(this)
        binding.ivHistory.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.sendBtn.setOnClickListener(this)

        binding.messageInput.addTextChangedListener(MessageInputWatcher(this))
        binding.bottomBarContainer.setVisibility(View.GONE)
        // The adapter receives the same messages list and this activity as both of its listeners.
        chatMsgAdapterBinding = ChatMsgAdapterBinding(
            this,
            messages,
            this,
            this
        )

        binding.rvChat.setAdapter(chatMsgAdapterBinding)

        // Observers are bound to this activity's lifecycle before the category request below is
        // sent.
        apiViewModel?.garlaNixTableSizeResult
            ?.observe(this, categoryObserver)

        apiViewModel?.garlaNixDataResult
            ?.observe(this, questionObserver)

        apiViewModel?.garlaNixDetailResult
            ?.observe(this, chatStatusObserver)

        apiViewModel?.postReviewResult
            ?.observe(this, balanceObserver)

        apiViewModel?.offerLiveData
            ?.observe(this, offerObserver)

        // Requests the category data; the result arrives at categoryObserver.
        apiViewModel?.getGarlaNixTableSize()

        isTestUser = getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getBoolean(
            "IS_TEST_USER", false
        )

        try {
            recommendedAdapter = PsyRecomendedAstrologerAdapter(
                this,
                finalPsychicCardList,
                psychicCardValues,
                this,
                this
            )
            recommendedAdapter?.init()
            (binding.rvRecommendedPsyList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // With change animations off, updated cards redraw in place without the change
            // cross-fade.
            binding.rvRecommendedPsyList.setAdapter(recommendedAdapter)
        } catch (e: Exception) {
            e.message
        }

        // Reuses the cached expert response and recommended list when both exist; otherwise
        // requests page 1 of 10 chat experts.
        if (allExpertsResponse != null && recExperts != null && !recExperts!!.isEmpty()) {
            handlePsychicCardResponse(allExpertsResponse!!, recExperts!!)
        } else {
            AppController.getInstance().logger.writeLog(logTag, "fetching psy listing method loadMoreDataPsychicCardListAsync")
            try {
                val userID =  getSharedPreferences(
                    "Dashaspeaks", MODE_PRIVATE
                ).getInt("user_id", 0)

                val cultureCode = sharedPrefUtil!!.getIntValue("CULTURE_CODE")
                val request = GetPsychicCardListAsyncRequest(
                    0,
                    pageNumber,
                    pageSize,
                    isTestUser,
                    userID,
                    cultureCode,
                    "", // empty ids
                    false, // is callback needed
                    ExpertFeatureType.CHAT.value, // 0: chat

                    referInfoAndTracking.getUtmSource(),


                    isAi = sharedPrefUtil!!.getBooleanValue("IS_AI_CHAT_ENABLED")

                )

                apiViewModel?.getPsychicCardListAsync(request)

            // Observed after the request; LiveData still delivers its latest value to a newly
            // added observer.
            apiViewModel?.psychicCardListResult
                    ?.observe(this, psychicListObserver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onDestroy() {
        // Clears every pending delayed step, so no posted runnable touches the chat after
        // destruction.
        handler.removeCallbacksAndMessages(null)
        firebaseDatabaseUtil.removeAllListeners()
        super.onDestroy()
    }



}
