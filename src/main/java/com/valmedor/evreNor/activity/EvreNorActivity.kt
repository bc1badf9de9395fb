package com.valmedor.evreNor.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.activityresult.dispatch.ActivityResultDispatcher
import com.valmedor.data.local.roomdb.DatabaseClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.dispatch.CallbackDispatcher
import app.lambdas.DispatchLambda
import app.evrenor.tasks.EvreNorObserver
import app.evrenor.tasks.EvreNorTask
import app.flags.DispatchRunnable
import com.valmedor.evreNor.model.EvreNorCategoryItemModel
import com.valmedor.evreNor.model.EvreNorCategoryQuestions
import com.valmedor.model.request.PriveRaCouponDetail
import com.valmedor.model.response.PlanViewModel
import com.valmedor.model.response.WalletViewModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.google.gson.Gson
import com.valmedor.activities.CheckoutAllPayments
import com.valmedor.activities.CheckoutStripeActivityNew
import com.valmedor.askaquestion.model.OrderDetail
import com.valmedor.evreNor.model.EvreNorQuestionDetailRequest
import com.valmedor.evreNor.model.IntakeDetail
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OperationType
import com.valmedor.util.AppPref
import com.valmedor.AppController
import com.valmedor.databinding.NewChatActivityBinding
import com.valmedor.evreNor.adapter.ChatMsgAdapterBinding
import com.valmedor.evreNor.adapter.Listeners
import com.valmedor.evreNor.adapter.OnClickCategoryListener
import com.valmedor.evreNor.model.CategoryItem
import com.valmedor.evreNor.model.CategoryItemQuestion
import com.valmedor.evreNor.model.ChatNow
import com.valmedor.evreNor.model.Message
import com.valmedor.evreNor.model.MessageItems
import com.valmedor.evreNor.model.PaymentNow
import com.valmedor.evreNor.model.QuestionDetail
import com.valmedor.evreNor.model.UserDetail
import com.valmedor.evreNor.service.FetchAnswerOneTimeWorker
import com.valmedor.util.ConfigFilesUpdateHelper
import com.valmedor.model.enums.GenderType
import com.valmedor.model.enums.MaritalStatusType
import com.valmedor.model.request.CustomerPreference
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants
import com.valmedor.util.Utils
import java.util.Calendar
import java.util.Locale
import dagger.hilt.android.AndroidEntryPoint

/**
 * The question-and-answer chat screen, laid out like GarlaNixActivity. FetchAnswerCallback opens
 * it from the "answer ready" notification; ConfigFilesUpdateHelper tells it when an answer is
 * available, and it then starts the fetch-answer worker.
 */
@AndroidEntryPoint
class EvreNorActivity : Hilt_EvreNorActivity(), ConfigFilesUpdateHelper.SendPriveRaAnswerAvailableCallBack,
    Listeners, OnClickCategoryListener {
    val logTag = "EvreNorActivity"
    lateinit var binding: NewChatActivityBinding
    var chatSessionId: Int? = null
    var callbackQuestionId: Int? = null

    /** Rows of the chat; every change is followed by a notify call on chatMsgAdapterBinding. */
    val messageItems = ArrayList<MessageItems>()
    lateinit var chatMsgAdapterBinding: ChatMsgAdapterBinding
    val mainHandler = Handler(Looper.getMainLooper())

    /** Chosen category title, the chosen or typed question, and the user's own wording. */
    var selectedCategory: String? = null
    var categoryId: Int? = null
    var currentQuestion: String = ""
    var userQuestion: String = ""

    /** The intake details the question is sent with; null until the user has filled them in. */
    var customerPreference: CustomerPreference? = null
    var sessionEnded = false

    /** The view model the observers below read and call; wallet, plan and offer state they set. */
    var apiViewModel: ApiViewModel? = null
    var walletViewModel: WalletViewModel? = null
    var planViewModel: PlanViewModel? = null
    var couponApplied = false
    var priveRaCouponDetail: PriveRaCouponDetail? = null
    val offers = ArrayList<Any>()
    /** The coupon's terms travel with the selected plan (EvreNorObserver copies them onto it). */
    val couponDetails: PlanViewModel? get() = planViewModel
    /** The checkout's order (ActivityResultDispatcher 10, result 100). */
    var orderId = ""
    var baseTimestamp = 0L
    val handler: Handler get() = mainHandler
    /** The intake form's result goes to ActivityResultDispatcher 10. */
    @Suppress("UNCHECKED_CAST")
    val userInfoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        ActivityResultDispatcher(this, 10) as ActivityResultCallback<ActivityResult>)
    var selectedOfferIndex = 0
    var questionId: Int? = null
    var lastPrefResponseId: Int? = null
    var paymentPending = false
    var pendingStep = 0
    var retryCount = 0
    var pendingRetries = 0
    var pendingTimestamp: Long? = null
    // Its own JVM name: Context has a hidden getUserId() of its own.
    @get:JvmName("getChatUserId")
    var userId = 0
    var chatType = 1
    var paymentGateway = 0
    private var categories: ArrayList<EvreNorCategoryQuestions> = ArrayList()
    val categoryItems = ArrayList<Any>()
    private val categoryIcons = arrayOf(R.drawable.ic_love, R.drawable.ic_marriage, R.drawable.ic_carrer,
        R.drawable.ic_money, R.drawable.ic_family, R.drawable.ic_other_category)

    /** The wallet's currency: CURRENCY_ID 1 is INR, any other value USD (as the wallet request sends). */
    val currencySymbol: String
        get() = if (getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("CURRENCY_ID", 0) == 1)
            getString(R.string.inr_currency_symbol) else getString(R.string.usd_currency_symbol)

    companion object {
        /** Index meaning "no plan/offer chosen". */
        @JvmField
        var defaultIndex = -1

        /** Epoch milliseconds used as the time of a new chat row. */
        @JvmStatic
        fun currentTimeMillis(): Long {
            val calendar = Calendar.getInstance(Locale.getDefault())
            return calendar.timeInMillis
        }

        /** Time stamp of a delayed row (TaskRunnable); the moment the row is added. */
        @JvmStatic
        fun randomIndex(): Long = currentTimeMillis()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewChatActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        chatMsgAdapterBinding = ChatMsgAdapterBinding(this, messageItems, this, this)
        binding.rvChat.adapter = chatMsgAdapterBinding
        binding.bottomBarContainer.visibility = View.GONE
        userId = getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("user_id", 0)
        paymentGateway = getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("PAYMENT_GATEWAY", 0)
        // As GarlaNixActivity: the activity's view model, the answer callback and the helper that listens for it.
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel?.context = this
        apiViewModel?.answerAvailableCallBack = this
        configFilesUpdateHelper = ConfigFilesUpdateHelper(this)
        categories = Utils.loadPaidConsultCategories(this) as ArrayList<EvreNorCategoryQuestions>
        for (category in categories) {
            categoryItems.add(EvreNorCategoryItemModel(category.id,
                ContextCompat.getDrawable(this, categoryIcons[category.id - 1]), category.name))
        }
        apiViewModel?.postReviewResult?.observe(this, EvreNorObserver(this, 0))
        apiViewModel?.perQuestionResult?.observe(this, EvreNorObserver(this, 1))
        apiViewModel?.askQuestionTableSizeResult?.observe(this, EvreNorObserver(this, 2))
        apiViewModel?.askQuestionDataResult?.observe(this, EvreNorObserver(this, 3))
        apiViewModel?.offerLiveData?.observe(this, EvreNorObserver(this, 4))
        apiViewModel?.evreNorResult?.observe(this, QuestionDetailObserver(this))
        apiViewModel?.getAskQuestionTableSize()
    }

    /** The start row: the welcome text with the enabled category picker (the replay shows it disabled). */
    fun showWelcomeMessage() {
        addChatMessage(
            Message(56, getString(R.string.str_msg_two), null, false), 0, UserDetail(false, false, false), ChatNow(),
            CategoryItem(true, true, categoryItems), CategoryItemQuestion(false, false, ArrayList()),
            PaymentNow(false, false, "", false, false), false, currentTimeMillis(), QuestionDetail(false, false)
        )
    }

    /** A bot row with the issue prompt (wallet or question request failed). */
    fun showIssueMessage() {
        onAnswerNotAvailable()
    }

    /** The follow-up after an answer: the bot row offering the next (paid) question. */
    fun showFollowUpMessage() {
        showPaymentMessage()
    }

    /** Replays a stored answer as bot rows. */
    fun postLinesWithDelay(answer: String, showImmediately: Boolean) {
        showAnswer(answer, showImmediately)
    }

    /** Keeps the wallet's offer list; the coupon branch of EvreNorObserver reads offers[selectedOfferIndex]. */
    fun applyOfferIfApplicable(walletViewModel: WalletViewModel) {
        offers.clear()
        offers.addAll(walletViewModel.planCouponOffers)
    }

    /** Reads the intake details the form saved for this user (Room), as PriveRaActivity does; null when none. */
    fun fetchCustomerDetails() {
        runBlocking {
            try {
                customerPreference = CoroutineScope(Dispatchers.IO).async {
                    DatabaseClient.getInstance(applicationContext).database.customerPreferenceDao().findByLoggedInUserId(userId)
                }.await()
            } catch (e: Exception) {
                AppController.getInstance().logger.writeLog(logTag, "customer prefs: ${e.message}")
            }
        }
    }

    /** Question/Create with the question, its detail, the plan and the stored intake details (QuestionDetailObserver reads the reply). */
    fun sendQuestionRequest() {
        fetchCustomerDetails()
        val pref = customerPreference
        val isTest = if (getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getBoolean("IS_TEST_USER", false)) 1 else 0
        apiViewModel?.getEvreNorQuestionDetailResponse(EvreNorQuestionDetailRequest(
            question = currentQuestion.ifEmpty { selectedCategory },
            sessionId = chatSessionId,
            prefId = lastPrefResponseId,
            planId = planViewModel?.id,
            categoryId = categoryId,
            intakeDetail = IntakeDetail(pref?.operationType, pref?.psychicId, pref?.loggedInUserId, pref?.firstName,
                pref?.lastName, pref?.genderId, pref?.dob, pref?.tob, pref?.pob, pref?.maritalStatus, pref?.mobCCode,
                pref?.mobile, pref?.prefrenceEmail, pref?.firstNamePartner, pref?.lastNamePartner, pref?.genderIdPartner,
                pref?.dobPartner, pref?.tobPartner, pref?.pobPartner, pref?.pobgeoId, pref?.pobpartnergeoId,
                pref?.isChkdPartner, pref?.dob, pref?.dobPartner, pref?.aliasCulture, pref?.ConcernId, pref?.ConcernName),
            culture = sharedPrefUtil.getIntValue("CULTURE_CODE"),
            userPlatform = chatType,
            isMobileView = true,
            orderDetail = if (orderId.isNotEmpty()) OrderDetail(orderId, baseTimestamp) else null,
            couponDetail = if (couponApplied) priveRaCouponDetail else null,
            IsTest = isTest,
            questionDetail = userQuestion.trim()
        ))
    }

    /** The question chips of the category with this id (no icons); an unknown id gives none. */
    fun getNestedCategoryQuestions(categoryId: Int?): ArrayList<Any> {
        val items = ArrayList<Any>()
        for (category in categories) if (category.id == categoryId)
            for (question in category.questions) items.add(EvreNorCategoryItemModel(question.id, null, question.text))
        return items
    }

    /** The question chips of the category at this picker position. */
    fun getQuestionItemsByCategory(position: Int): ArrayList<Any> =
        getNestedCategoryQuestions(categories.getOrNull(position)?.id)

    /**
     * Appends one row, shows it and keeps every row's view cached (the list stays short).
     */
    fun addChatMessage(
        msg: Message,
        msgType: Int,
        userDetail: UserDetail,
        chatNow: ChatNow,
        categoryItem: CategoryItem,
        categoryItemQuestion: CategoryItemQuestion,
        paymentNow: PaymentNow,
        paymentSuccess: Boolean,
        time: Long,
        questionDetail: QuestionDetail
    ) {
        messageItems.add(
            MessageItems(msg, msgType, userDetail, chatNow, categoryItem, categoryItemQuestion, paymentNow,
                paymentSuccess, time, questionDetail)
        )
        chatMsgAdapterBinding.notifyItemInserted(messageItems.lastIndex)
        binding.rvChat.scrollToPosition(messageItems.lastIndex)
        binding.rvChat.setItemViewCacheSize(messageItems.size)
        // The header's loader shows until the chat has rows, as in GarlaNixActivity.
        binding.pbTopAstro.visibility = View.GONE
    }

    /** Adds the answer as bot rows, one per non-blank line (a replay at once, a fetched answer with DispatchRunnable 10). */
    fun showAnswer(answer: String, showImmediately: Boolean) {
        val lines = answer.split("\n")
        for ((index, line) in lines.withIndex()) {
            if (line.trim().isEmpty()) continue
            // After a fetched answer's last line the paid follow-up shows.
            if (!showImmediately) {
                handler.postDelayed(DispatchRunnable(this, line, lines, 10), lines.size * 100L * index)
                continue
            }
            addChatMessage(
                Message(line), 0, UserDetail(false, false, false), ChatNow(),
                CategoryItem(false, false, ArrayList()), CategoryItemQuestion(false, false, ArrayList()),
                PaymentNow(false, false, "", false, false), false, currentTimeMillis(), QuestionDetail(false, false)
            )
        }
    }

    /** The answer could not be fetched: a bot row offers the issue prompt instead. */
    fun onAnswerNotAvailable() {
        addChatMessage(
            Message(getString(R.string.str_have_an_issue)), 0, UserDetail(false, false, false), ChatNow(),
            CategoryItem(false, false, ArrayList()), CategoryItemQuestion(false, false, ArrayList()),
            PaymentNow(false, false, "", false, false), false, currentTimeMillis(), QuestionDetail(false, false)
        )
    }

    /**
     * Adds the bot row with the enabled pay button, labelled with the plan's price as PriveRaActivity's (Pay now while
     * the plans are still loading, as on a replayed chat).
     */
    fun showPaymentMessage() {
        addChatMessage(
            Message(getString(R.string.payment_content)), 0, UserDetail(false, false, false), ChatNow(),
            CategoryItem(false, false, ArrayList()), CategoryItemQuestion(false, false, ArrayList()),
            PaymentNow(true, true, planViewModel?.amount?.let { "$currencySymbol $it" } ?: getString(R.string.pay_now), false, false), false, currentTimeMillis(), QuestionDetail(false, false)
        )
    }

    /** Opens the intake form for the chosen category. */
    fun openPersonalInfoScreen() {
        val intent = Intent(this, UserPersonalInfoActivity::class.java)
        intent.putExtra("category", selectedCategory)
        userInfoLauncher.launch(intent)
    }

    private fun genderLabel(genderValue: Int): String {
        return when (genderValue) {
            GenderType.Male.value -> getString(R.string.male)
            GenderType.Female.value -> getString(R.string.female)
            GenderType.Other.value -> getString(R.string.other)
            else -> ""
        }
    }

    /**
     * HTML summary of the details the question was submitted with; partner lines only for the love
     * and marriage categories when a partner name is stored.
     */
    fun buildSubmittedDetailsHtml(): String {
        val pref = customerPreference
        val sb = StringBuilder()
        sb.append("<b>").append(getString(R.string.your_question_is_submitted_with_details)).append("</b><br/><br/>")
        val firstName = pref?.firstName ?: ""
        val lastName = pref?.lastName
        sb.append(getString(R.string.chname)).append(" ")
            .append(if (!lastName.isNullOrEmpty()) "$firstName $lastName" else firstName).append("<br/>")
        if (pref != null) {
            val gender = genderLabel(pref.genderId)
            if (gender.isNotEmpty()) sb.append(getString(R.string.chgender)).append(" ").append(gender).append("<br/>")
            val marital = when (pref.maritalStatus) {
                MaritalStatusType.Married.value -> getString(R.string.married)
                MaritalStatusType.Unmarried.value -> getString(R.string.unmarried)
                else -> ""
            }
            if (marital.isNotEmpty()) sb.append(getString(R.string.chmarital)).append(" ").append(marital).append("<br/>")
            sb.append(getString(R.string.chdob)).append(" ").append(Utils.formatDateWithPattern(pref.dob, "dd-MM-yyyy")).append("<br/>")
            sb.append(getString(R.string.chtob)).append(" ").append(birthTimeText(pref.tob)).append("<br/>")
            if (!pref.pob.isNullOrEmpty()) sb.append(getString(R.string.chbp)).append(" ").append(pref.pob)
            val withPartner = !pref.firstNamePartner.isNullOrEmpty() &&
                    (selectedCategory == getString(R.string.str_love) || selectedCategory == getString(R.string.str_marriage))
            if (withPartner) {
                sb.append("<br/><br/>").append(getString(R.string.chpd)).append("<br/>")
                    .append(getString(R.string.chname)).append(" ").append(pref.firstNamePartner)
                if (!pref.lastNamePartner.isNullOrEmpty()) sb.append(" ").append(pref.lastNamePartner)
                sb.append("<br/>")
                sb.append(getString(R.string.chdob)).append(" ").append(Utils.formatDateWithPattern(pref.dobPartner, "dd-MM-yyyy")).append("<br/>")
                sb.append(getString(R.string.chtob)).append(" ").append(birthTimeText(pref.tobPartner))
            }
        }
        return sb.toString()
    }

    /** A stored birth time ("07:45:00.000") as the form showed it (07:45 AM); midnight is the "don't know" choice. */
    private fun birthTimeText(tob: String?): String =
        if (tob.isNullOrEmpty() || tob.contains("-") || tob == "00:00:00.000") getString(R.string.str_birth_time_know)
        else Utils.formatTime12h(Utils.parseTimeAutoToMillis(tob))

    /** The "about yourself" / "change details" buttons open the intake form. */
    override fun onAction(key: String) {
        val last = messageItems.lastOrNull() ?: return
        if (last.questionDetail.isShow) {
            // The typed detail of the picked question: the row becomes the bold question with it (EvreNorTask 3/4).
            userQuestion = key
            last.questionDetail.isShow = false
            chatMsgAdapterBinding.notifyItemChanged(messageItems.lastIndex)
            // The user's row the tasks rewrite into the bold question with its detail (as the replay shows it).
            addChatMessage(
                Message(56, currentQuestion, null, false), 1, UserDetail(false, false, false), ChatNow(),
                CategoryItem(false, false, ArrayList()), CategoryItemQuestion(false, false, ArrayList()),
                PaymentNow(false, false, "", false, false), false, currentTimeMillis(), QuestionDetail(false, false)
            )
            fetchCustomerDetails()
            if (customerPreference != null) {
                mainHandler.post(EvreNorTask(this, 3))
            } else {
                // No stored details: the "about yourself" row; its result (ActivityResultDispatcher 10) drops it.
                mainHandler.post(EvreNorTask(this, 4))
                mainHandler.post {
                    addChatMessage(
                        Message(56, getString(R.string.str_msg_four), null, false), 0, UserDetail(true, true, false), ChatNow(),
                        CategoryItem(false, false, ArrayList()), CategoryItemQuestion(false, false, ArrayList()),
                        PaymentNow(false, false, "", false, false), false, currentTimeMillis(), QuestionDetail(false, false)
                    )
                }
            }
        } else if (last.paymentNow.isShow) {
            if (!last.paymentNow.isEnable) return
            val amount = planViewModel?.amount ?: return
            // Confirm after a checkout, or a wallet that covers the plan: the question goes out and the wallet pays it
            // (QuestionDetailObserver shows the debit); otherwise the plan's checkout, whose result is case 10's 100/400.
            if (last.paymentNow.amountDeducted || (walletViewModel?.balance ?: 0f) >= amount) {
                last.paymentNow.isEnable = false
                chatMsgAdapterBinding.notifyItemChanged(messageItems.lastIndex)
                sendQuestionRequest()
            } else {
                AppPref.putStringPref(this, "source", Constants.askGurujiKey)
                val intent = Intent(this, if (getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("CURRENCY_ID", 0) == 1)
                    CheckoutAllPayments::class.java else CheckoutStripeActivityNew::class.java)
                intent.putExtra("extra_planviewmodel", Gson().toJson(planViewModel))
                intent.putExtra("extra_operation_type", OperationType.PriveRa.value)
                intent.putExtra("from_navigation", FromNavigation.FromAskAQuestion.value)
                userInfoLauncher.launch(intent)
            }
        } else if (last.userDetail.isShow && !last.userDetail.isDetailsPending) {
            mainHandler.post(EvreNorTask(this, 2))
        } else if (last.userDetail.isShow && last.userDetail.isDetailsPending) {
            // "Continue" on the confirmed details: the submitted details and the pay row (EvreNorTask 0).
            last.userDetail.isEnable = false
            chatMsgAdapterBinding.notifyItemChanged(messageItems.lastIndex)
            mainHandler.post(EvreNorTask(this, 0))
        } else {
            openPersonalInfoScreen()
        }
    }

    override fun onDetail(key: String) {
        openPersonalInfoScreen()
    }

    /** A category chip: echoes it as the user's row, then (2 s) the question chips (CallbackDispatcher 3). */
    override fun onCategoryClick(key: Int, url: String, isShimmer: Boolean) {
        if (!isShimmer) return
        messageItems[messageItems.lastIndex].categoryItems.isEnable = false
        chatMsgAdapterBinding.notifyItemChanged(messageItems.lastIndex)
        categoryId = categories.getOrNull(key)?.id
        selectedCategory = url
        addChatMessage(
            Message(56, url, null, false), 1, UserDetail(false, false, false), ChatNow(),
            CategoryItem(false, false, ArrayList()), CategoryItemQuestion(false, false, ArrayList()),
            PaymentNow(false, false, "", false, false), false, currentTimeMillis(), QuestionDetail(false, false)
        )
        mainHandler.postDelayed(CallbackDispatcher(key, 3, this), 2000)
    }

    /** A question chip: the question, then the row asking for it in detail (EvreNorTask 1). */
    override fun onCategorySelected(key: Int, url: String, isShimmer: Boolean) {
        if (!isShimmer) return
        messageItems[messageItems.lastIndex].categoryItemQuestions.isEnable = false
        chatMsgAdapterBinding.notifyItemChanged(messageItems.lastIndex)
        currentQuestion = url
        mainHandler.post(EvreNorTask(this, 1))
    }

    /**
     * Starts one unique FETCH_ANSWER worker for the answered question, as GarlaNixActivity does.
     */
    override fun onPriveRaAnswerAvailable(questionId: Int) {
        AppController.getInstance().logger.writeLog(logTag, "question id from callback: $questionId")
        callbackQuestionId = questionId
        val data = Data.Builder()
            .putInt("extra_param_chat_session_id", chatSessionId ?: 0)
            .putInt("extra_param_chat_question_id", questionId)
            .build()
        // The id DispatchLambda 25 clears once the work ends.
        if (Constants.evreNorWorkId == null) {
            val request = OneTimeWorkRequest.Builder(FetchAnswerOneTimeWorker::class.java)
                .addTag("FETCH_ANSWER_WORK_MANAGER_TAG")
                .setInputData(data)
                .build()
            WorkManager.getInstance(this).enqueueUniqueWork("FETCH_ANSWER", ExistingWorkPolicy.KEEP, request)
            Constants.evreNorWorkId = request.id
        }
        // As GarlaNixActivity: the worker's state reaches the screen through its DispatchLambda case (25).
        Constants.evreNorWorkId?.let { workerId ->
            WorkManager.getInstance(this).getWorkInfoByIdLiveData(workerId)
                .observe(this, androidx.lifecycle.Observer<androidx.work.WorkInfo> { DispatchLambda(this, 25).invoke(it) })
        }
    }
}
