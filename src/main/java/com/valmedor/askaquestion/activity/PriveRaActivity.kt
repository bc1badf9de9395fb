/*
 * Runs a scripted question-and-answer chat. onCreate loads categories and preferences, registers
 * the view-model observers and then asks for a per-question purchase. Chat rows go into
 * messageItems through addChatMessage, and bot replies are often posted 2 seconds later on the
 * main handler. A user choice disables the row it came from. The chat then moves from category to
 * question, to personal details, to wallet or checkout payment, and then to a question-detail
 * request. When an answer is announced, a unique WorkManager job fetches it, and the finished
 * WorkInfo shows the answer line by line and stores it locally. The steps share chatSessionId,
 * promoId, selectedQuestion, orderReference and the worker id kept in Constants.
 */
package com.valmedor.askaquestion.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RatingBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.flags.DispatchRunnable
import app.privera.PriveRaObserver
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.CheckoutAllPayments
import com.valmedor.activities.CheckoutStripeActivityNew
import com.valmedor.activities.MainActivity
import com.valmedor.askaquestion.adapter.ChatMsgAdapterBinding
import com.valmedor.askaquestion.adapter.Listeners
import com.valmedor.askaquestion.adapter.OnClickCategoryListener
import com.valmedor.askaquestion.model.CategoryItem
import com.valmedor.askaquestion.model.CategoryItemModel
import com.valmedor.askaquestion.model.CategoryItemQuestion
import com.valmedor.askaquestion.model.CategoryQuestions
import com.valmedor.askaquestion.model.ChatNow
import com.valmedor.askaquestion.model.ChatNowResponse
import com.valmedor.askaquestion.model.IntakeDetail
import com.valmedor.askaquestion.model.Message
import com.valmedor.askaquestion.model.MessageItems
import com.valmedor.askaquestion.model.OrderDetail
import com.valmedor.askaquestion.model.PaymentNow
import com.valmedor.askaquestion.model.PaymentRequest
import com.valmedor.askaquestion.model.PaymentResponse
import com.valmedor.askaquestion.model.QuestionDetailRequest
import com.valmedor.askaquestion.model.UserDetail
import com.valmedor.askaquestion.service.FetchAnswerOneTimeWorker
import com.valmedor.communication.dialog.CustomMessageAlertDialog
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.data.local.roomdb.entity.AskQuestionEntity
import com.valmedor.databinding.PriveRaRatingDialogBinding
import com.valmedor.databinding.NewChatActivityBinding
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OperationType
import com.valmedor.model.request.CustomerPreference
import com.valmedor.model.response.Items
import com.valmedor.model.response.PlanViewModel
import com.valmedor.model.response.WalletViewModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.ConfigFilesUpdateHelper
import com.valmedor.util.Constants
import com.valmedor.util.Utils
import com.valmedor.util.isNetworkAvailable
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class PriveRaActivity : Hilt_PriveRaActivity(), Listeners, View.OnClickListener, OnClickCategoryListener,
    ConfigFilesUpdateHelper.SendPriveRaAnswerAvailableCallBack {

    lateinit var binding: NewChatActivityBinding

    /**
     * Set from the session response and from the fetch worker's output. It is sent as 0 when null
     * in worker input and end-session calls, and resetSession sets it to 0.
     */
    var chatSessionId: Int? = null

    /**
     * Read from the user_id preference in onCreate, with 0 when absent, and used to find the
     * customer preference row in the local database.
     */
    @JvmField var userId=0
    var psyModel: Items? = null
    var selectedCategory: String? = null

    lateinit var chatMsgAdapterBinding: ChatMsgAdapterBinding
    /**
     * The list backing ChatMsgAdapterBinding. Many handlers index its last element, so it must not
     * be empty when a row action, an answer or a category pick arrives.
     */
    val messageItems = ArrayList<MessageItems>()
    /**
     * Bound to the main looper, so its delayed runnables can touch views and the adapter directly.
     */
    val handler = Handler(Looper.getMainLooper())
    var selectedQuestion: String = ""
    var customerPreference: CustomerPreference? = null

    var planViewModel: PlanViewModel? = null

    var categoryQuestionsList: ArrayList<CategoryQuestions> = ArrayList()

    val categoryItems = ArrayList<CategoryItemModel>()
    /**
     * Indexed by category id minus one, so ids 1 to 6 pick these icons in order, and any other id
     * throws in onCreate.
     */
    private val categoryIcons = arrayOf(
        R.drawable.ic_love, R.drawable.ic_lifepath, R.drawable.ic_carrer,
        R.drawable.ic_money, R.drawable.ic_family, R.drawable.ic_other_category
    )

     var categoryIndex=0
    var questionId: Int? = null
    var categoryId: Int? = null
    /**
     * The platform value sent in the purchase request and as userPlatform in
     * callQuestionDetailApi.
     */
    private val sourceType = 1
     /**
      * With orderTimestamp, this becomes an OrderDetail in question requests only when it is not
      * empty. Null or "" sends no order detail.
      */
     var orderReference: String? = ""
     var orderTimestamp: Long = 0

    lateinit var walletViewModel: WalletViewModel
    var promoId: Int? = null
    var isUserReplying = false

    var lastSessionTime: Long? = null

    /**
     * Set to true by showWelcomeMessage and showIssueMessage, and cleared by
     * PostReviewAlertListener. While true, back shows the rating dialog and sendUserQuestion
     * confirms stored details instead of asking for them.
     */
    var isSessionEnded = false

    private var paymentGateway: Int? = null
    var cultureCode : Int? = null

    var apiViewModel: ApiViewModel? = null

    /**
     * The base wait before the first answer line. It is chosen once per activity instance in
     * onCreate and added to every line's delay in showAnswerLines.
     */
    private var randomDelayMillis: Long = 0

    companion object{
        const val PLACEHOLDER_ID = 0

        @JvmStatic
        fun getCurrentTime(): Long {
            val calendar = Calendar.getInstance(Locale.getDefault())
            return calendar.timeInMillis
        }
    }
    /**
     * Any end-session result closes the screen, even null or an empty list.
     */
    val onMessageChanged =
        Observer<List<Message>?> {
            closeScreen()
        }

    /**
     * Closes the screen on any value, the same way as onMessageChanged.
     */
    private val onWalletChanged =
        Observer<List<Items>?> { items ->
            closeScreen()
        }
    private var workManager: WorkManagerImpl? = null

    /**
     * A new session clears the stored worker id, so the next answer callback enqueues new work
     * instead of re-observing old work. It then posts the category prompt. A null response is
     * ignored.
     */
    private val onSessionChanged = Observer<ChatNowResponse?> { response ->
        if (response != null) {
            Constants.FETCH_ANSWER_WORK_WORKER_ID=null
            chatSessionId = response.getChatSessionId()
            showWelcomeMessage()
        }
    }

    val tag = PriveRaActivity::class.simpleName

    /**
     * The setup runs in a fixed order: preferences and answer delay, view model and WorkManager,
     * categories, input listeners, adapter, observers, and last the purchase request.
     */
    override fun onCreate(svdInstanceState: Bundle?) {
        super.onCreate(svdInstanceState)
        binding = NewChatActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val alias = getString(R.string.guruji)
        binding.name.text = alias

        val prefs = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
        userId = prefs.getInt("user_id", 0)
        // The delay range is the minimum call duration plus or minus 20 percent, using integer
        // division. For example, 60 seconds gives 60 - 12 = 48 up to 60 + 12 = 72.
        val minDelaySeconds = Constants.minCallDurationSeconds - Constants.minCallDurationSeconds * 20 / 100
        val maxDelaySeconds = Constants.minCallDurationSeconds + Constants.minCallDurationSeconds * 20 / 100

        ((minDelaySeconds..maxDelaySeconds).random() * 1000).toString()

        // Picks a whole number of seconds in that range and converts it to milliseconds. For 60
        // this gives one of 48000, 49000, … up to 72000.
        randomDelayMillis = (minDelaySeconds..maxDelaySeconds).random() * 1000

        // The view model keeps this activity as its context, and openCheckout builds its intents
        // from that context.
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel?.context = this
        // The cast needs WorkManager.getInstance to return the WorkManagerImpl class, or onCreate
        // throws.
        workManager = WorkManager.getInstance(this) as WorkManagerImpl

        val pref = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
        paymentGateway = pref.getInt("PAYMENT_GATEWAY", 0)

        cultureCode = SharedPrefUtil(this).getGenericInt("CULTURE_CODE")
        // The cast needs the loader to return an ArrayList. Otherwise a ClassCastException ends
        // onCreate.
        categoryQuestionsList = Utils.loadQuestionCategories(this) as ArrayList<CategoryQuestions>
        Dialog(this)

        configFilesUpdateHelper=ConfigFilesUpdateHelper(this)

        // Builds one chip model per category with its id, its icon from categoryIcons and its
        // name, in loader order.
        categoryQuestionsList.forEachIndexed { index, item ->
            categoryItems.add(
                CategoryItemModel(
                    item.id,
                    ContextCompat.getDrawable(
                        this,
                        categoryIcons[item.id - 1]
                    ),
                    item.name
                )
            )
        }
        val gson = Gson()

        // Gson returns null when the psy_model extra is missing, so psyModel stays null and
        // openCheckout leaves that extra out.
        psyModel = gson.fromJson(intent.getStringExtra("psy_model"), Items::class.java)

        binding.ivHistory.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.sendBtn.setOnClickListener(this)

        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The send button is enabled only when the trimmed text is not empty. onClick
                // still checks the 15-character minimum.
                if (s.trim().isNotEmpty()) {
                    binding.sendBtn.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@PriveRaActivity,
                            R.drawable.ic_send_enable_state
                        )
                    )
                    binding.sendBtn.isEnabled = true
                } else {
                    binding.sendBtn.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@PriveRaActivity,
                            R.drawable.ic_send_disable_state
                        )
                    )
                    binding.sendBtn.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // The free-text bar stays hidden until the "Other" category is chosen.
        binding.bottomBarContainer.visibility = View.GONE

        // The activity is passed as both listeners, so row actions come back to onItemAction and
        // to the category callbacks.
        chatMsgAdapterBinding = ChatMsgAdapterBinding(this, messageItems, this, this)
        binding.rvChat.adapter = chatMsgAdapterBinding

        // The end-session result from resetSession reaches onMessageChanged, which closes the
        // screen.
        apiViewModel?.endSessionResult?.observe(this, onMessageChanged as Observer<Any>)
        // Four API results go to PriveRaObserver, told apart by the indexes 0 to 3.
        apiViewModel?.postReviewResult?.observe(this, PriveRaObserver(this, 0))
        apiViewModel?.perQuestionResult?.observe(this, PriveRaObserver(this, 1))
        apiViewModel?.askQuestionTableSizeResult?.observe(this, PriveRaObserver(this, 2))
        apiViewModel?.askQuestionDataResult?.observe(this, PriveRaObserver(this, 3))
        // The question-detail result goes to QuestionDetailObserver. The answer itself arrives
        // later through onPriveRaAnswerAvailable and the fetch worker.
        apiViewModel?.questionDetailResult?.observe(this, QuestionDetailObserver(this) as Observer<Any>)
        // The answer itself arrives through the fetch worker (observeFetchAnswerWorker).

        val paymentRequest = PaymentRequest().apply {
            this.setDefaultPlanType()
            this.setPlatForm(sourceType)
            this.setPaymentGateWayType(paymentGateway)
            // A CURRENCY_ID of 1 selects INR. Any other value, including the default 0, selects
            // USD.
            this.setCurrencyCode(if (getSharedPreferences("Dashaspeaks",
                    Context.MODE_PRIVATE
                ).getInt("CURRENCY_ID", 0) == 1
            ) "INR" else "USD")
            this.resetDiscount()
            this.clearCouponCode()
            this.resetPlanId()
            this.setUserId(getSharedPreferences("Dashaspeaks",
                Context.MODE_PRIVATE).getInt("user_id", 0))
        }

        // The purchase request is sent only when online, and nothing here retries it later.
        if (isNetworkAvailable(this)) {
            apiViewModel?.perQuestionPurchase(paymentRequest)
        }
    }

    fun closeScreen() {
        // When this is the task root, finishing would leave the user with no screen, so
        // MainActivity is started instead and this activity is not finished.
        if (isTaskRoot) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            finish()
        }
    }

    /**
     * Stores the source key, then picks the checkout screen by currency. The result comes back
     * through activityResultLauncher to PaymentResultHandler.
     */
    private fun openCheckout(planViewModel: PlanViewModel) {
        AppPref.putStringPref(this, "source", Constants.askGurujiKey)
        // A CURRENCY_ID of 1 opens CheckoutAllPayments. Any other value opens the Stripe checkout.
        val intent: Intent = if (getSharedPreferences(
                "Dashaspeaks",
                Context.MODE_PRIVATE
            ).getInt("CURRENCY_ID", 0) == 1
        ) {
            // This needs apiViewModel to be set, which onCreate does. Otherwise the !! throws.
            Intent(apiViewModel!!.context, CheckoutAllPayments::class.java)
        } else {
            Intent(apiViewModel!!.context, CheckoutStripeActivityNew::class.java)
        }
        intent.putExtra("extra_planviewmodel", Gson().toJson(planViewModel))
        if (psyModel != null) {
            intent.putExtra("psy_model", Gson().toJson(psyModel))
        }
        intent.putExtra("extra_operation_type", OperationType.PriveRa.value)

        intent.putExtra("from_navigation", FromNavigation.FromAskAQuestion.value)
        activityResultLauncher.launch(intent)
    }

    /**
     * Sets isSessionEnded before posting the category prompt. Later questions in this session
     * therefore go through the stored-details branch of sendUserQuestion.
     */
    fun showWelcomeMessage() {
        isSessionEnded = true
        val delayMessage = getString(R.string.str_msg_six)

        addChatMessage(
            message = Message(delayMessage),
            msgType = 0,
            userDetail = UserDetail(false, false, false),
            chatNow = ChatNow(),
            categoryItem = CategoryItem(
                true,
                isEnable = true,
                categoryList = categoryItems
            ),
            categoryItemQuestion = CategoryItemQuestion(false, false, ArrayList()),
            paymentNow = PaymentNow(false, false, "", false, false),
            paymentSuccess = false,
            time = getCurrentTime()
        )
    }

    /**
     * Appends one row and reports it inserted at the last position; the view cache grows with the
     * list so every row's view is kept rather than rebound.
     */
    fun addChatMessage(
        message: Message,
        msgType: Int,
        userDetail: UserDetail,
        chatNow: ChatNow,
        categoryItem: CategoryItem,
        categoryItemQuestion: CategoryItemQuestion,
        paymentNow: PaymentNow,
        paymentSuccess: Boolean = false,
        time: Long
    ) {
        messageItems.add(
            MessageItems(
                message,
                msgType,
                userDetail = userDetail,
                chatNow = chatNow,
                categoryItems = categoryItem,
                categoryItemQuestions = categoryItemQuestion,
                paymentNow = paymentNow,
                time = time,
                paymentSuccess = paymentSuccess
            )
        )
        // The new row is always at size - 1. For example, after the third add it is inserted and
        // scrolled to position 2.
        chatMsgAdapterBinding.notifyItemInserted(messageItems.size.minus(1))
        binding.rvChat.scrollToPosition(messageItems.size.minus(1))
        binding.rvChat.setItemViewCacheSize(messageItems.size)
    }

    /**
     * Reacts only to a checked question. A question rejected by the click throttle leaves the row
     * enabled so it can be picked again.
     */
    override fun onCategoryChecked(categoryQuestion: String, isChecked: Boolean) {
        if (isNetworkAvailable(this)) {
            if (isChecked) {
                if (CheckButtonClick.isClickTooSoon()) {
                    return
                }

                // Locks the question list in the last row so a second tap cannot send another
                // question.
                messageItems[messageItems.size.minus(1)].categoryItemQuestions.isEnable = false
                chatMsgAdapterBinding.notifyItemChanged(messageItems.size.minus(1))
                selectedQuestion = categoryQuestion
                binding.bottomBarContainer.visibility = View.GONE
                sendUserQuestion()

            }
        } else {
            showNoInternetDialog()
        }
    }

    fun getCustomerDetails() {
        // runBlocking holds the calling thread, here the main thread, until the IO query returns.
        // Callers can therefore read customerPreference right after this call. On an exception the
        // error is logged and the previous value is kept.
        runBlocking {
            try {
                customerPreference = CoroutineScope(Dispatchers.IO).async {
                    DatabaseClient.getInstance(applicationContext).database.customerPreferenceDao()
                        .findByLoggedInUserId(userId)
                }.await()
            } catch (e: Exception) {
                AppController.getInstance().logger.writeLog(tag, "Exception when trying to get customer prefs from local db: ${e.message}")
            }
        }
    }

    /**
     * Echoes the chosen category as a user row (msgType 1), stores it, and then either opens free
     * text for "Other" or posts that category's questions.
     */
    override fun onCategoryClick(categoryIndex: Int, category: String, isChecked: Boolean) {
        if (isNetworkAvailable(this)) {
            if (isChecked) {
                if (CheckButtonClick.isClickTooSoon()) {
                    return
                }

                // Locks the category chips in the last row before the echo row is added, because
                // after the add the last row is the echo.
                messageItems[messageItems.size.minus(1)].categoryItems.isEnable = false
                chatMsgAdapterBinding.notifyItemChanged(messageItems.size.minus(1))
                addChatMessage(
                    message = Message(category),
                    msgType = 1,
                    userDetail = UserDetail(false, false, false),
                    chatNow = ChatNow(),
                    categoryItem = CategoryItem(false, false, ArrayList()),
                    categoryItemQuestion = CategoryItemQuestion(false, false, ArrayList()),
                    paymentNow = PaymentNow(false, false, "", false, false),
                    time = getCurrentTime()
                )
                selectedCategory = category
                // Used later as categoryId in question requests and in the stored
                // AskQuestionEntity.
                this.categoryIndex = categoryIndex
                var questionIndex=categoryIndex.toString()
                // "Other" is matched ignoring case. It shows the input bar and the keyboard
                // instead of a preset list.
                if (category.equals("Other", ignoreCase = true)) {
                    binding.bottomBarContainer.visibility = View.VISIBLE
                    binding.messageInput.requestFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(binding.messageInput, InputMethodManager.SHOW_IMPLICIT)


                } else {
                    // After 2 seconds the bot posts the questions for this category in an enabled
                    // question row. onCategoryChecked then handles the pick.
                    handler.postDelayed(
                        {
                            buildCategoryItems(categoryIndex).apply {

                                addChatMessage(
                                    message = Message(getString(R.string.select_question)),
                                    msgType = 0,
                                    userDetail = UserDetail(false, false, false),
                                    chatNow = ChatNow(),
                                    categoryItem = CategoryItem(false, false, ArrayList()),
                                    categoryItemQuestion = CategoryItemQuestion(
                                        true,
                                        isEnable = true,
                                        categoryQuestionList = this
                                    ),
                                    paymentNow = PaymentNow(false, false, "", false, false),
                                    time = getCurrentTime()
                                )
                            }
                        },
                        2000
                    )
                }
            }
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Collects the questions of every category whose id equals the index. Each entry keeps that id
     * and has no icon. An unknown id returns an empty list.
     */
    fun buildCategoryItems(categoryIndex: Int): ArrayList<CategoryItemModel> {
        val questionItems = ArrayList<CategoryItemModel>()
        categoryQuestionsList.forEach {
            if (categoryIndex == it.id) {
                it.questions.forEach { question ->
                    questionItems.add(
                        CategoryItemModel(categoryIndex, null, question)
                    )
                }
            }
        }
        return questionItems
    }

    override fun onBackPressed() {
        // Shows the rating dialog only after a welcome or issue message has set isSessionEnded.
        // Otherwise back closes the screen at once.
        if (isSessionEnded) {

            val builder = AlertDialog.Builder(this)
            val dialogView = LayoutInflater.from(this).inflate(R.layout.prive_ra_rating_dialog, null)
            builder.setView(dialogView)

            // Binds the inflated layout to its generated binding. The nullable result is why each
            // control below is reached with ?.
            val alertDialog = DataBindingUtil.bind<PriveRaRatingDialogBinding>(dialogView)
            val build = builder.create()
            // The dialog is not cancelable, so only its own buttons close it.
            build.setCancelable(false)
            build.window?.apply {
                // A colour of 0 is fully transparent, so the layout's own background shows without
                // the default window frame.
                setBackgroundDrawable(ColorDrawable(0))
            }
            build.show()
            // Submit is enabled only while at least one star is set, for example 0.5 or more.
            alertDialog?.rating?.onRatingBarChangeListener =
                RatingBar.OnRatingBarChangeListener { _, rating: Float, _ ->
                    alertDialog?.submit?.isEnabled = rating > 0
                }

            // Submit dismisses the dialog and closes the screen only when online. Offline it
            // leaves the dialog open and shows the no-internet message.
            alertDialog?.submit?.setOnClickListener {
                if (isNetworkAvailable(this)) {
                    build.dismiss()
                    closeScreen()
                } else {
                    showNoInternetDialog()
                }
            }

            alertDialog?.tvNotNow?.setOnClickListener {
                build.dismiss()
                closeScreen()
            }

            // The close icon only dismisses the dialog, and the chat stays open.
            alertDialog?.ivClose?.setOnClickListener {
                build.dismiss()
            }
        } else {
            closeScreen()
        }

    }

    @SuppressLint("UseKtx")
    fun showAnswerLines(answerLines: String, showImmediately: Boolean) {
        // When the last row is not a payment-success row, it is hidden, updated and then removed.
        // After the removal, size equals the old last index, so that index is the one reported as
        // removed.
        if (!messageItems[messageItems.size.minus(1)].paymentSuccess) {
            messageItems[messageItems.size.minus(1)].msg.isShow = false
            chatMsgAdapterBinding.notifyItemChanged(messageItems.size.minus(1))
            messageItems.removeAt(messageItems.size.minus(1))
            chatMsgAdapterBinding.notifyItemRemoved(messageItems.size)
        }
        // Blank lines are skipped, but they still count toward lines.size and the line positions
        // used for the delay.
        val lines = answerLines.split("\n")
        lines.forEachIndexed { _: Int, line: String ->
            if (line.trim().length > 0) {

                if (showImmediately) {
                    addChatMessage(
                        message = Message(line),
                        msgType = 0,
                        userDetail = UserDetail(false, false, false),
                        time = getCurrentTime(),
                        chatNow = ChatNow(),
                        categoryItem = CategoryItem(false, false, ArrayList()),
                        categoryItemQuestion = CategoryItemQuestion(false, false, ArrayList()),
                        paymentNow = PaymentNow(false, false, "", false, false)
                    )
                } else {
                    // For example, with 3 lines and randomDelayMillis at 50000, the lines show at
                    // 50000, 53000 and 56000 ms. indexOf finds the first match, so a repeated line
                    // gets its first copy's delay.
                    val delay = (lines.size * 1000) * lines.indexOf(line) + randomDelayMillis
                    handler.postDelayed(DispatchRunnable(this, line, lines, 24), delay)
                }
            }
        }
    }

    private fun observeFetchAnswerWorker() {
        AppController.getInstance().logger.writeLog(tag, "registerObserverForFetchAnswerWorker: ${Constants.FETCH_ANSWER_WORK_WORKER_ID}")
        // Only the stored worker id is observed. With no id, nothing is attached.
        if (Constants.FETCH_ANSWER_WORK_WORKER_ID != null) {
            workManager?.getWorkInfoByIdLiveData(Constants.FETCH_ANSWER_WORK_WORKER_ID)?.observe(
                this,
                onAnswerChanged
            )
        }
    }

    fun showPaymentOptions() {
        // Uses only the first recharge plan. With no plans the amount is 0.0, so any balance of 0
        // or more takes the wallet branch. walletViewModel must already be set, or the lateinit
        // read throws.
        val rechargePlans = walletViewModel.rechargePlans
        val planViewModel = rechargePlans?.firstOrNull()
        val planAmount = planViewModel?.amount ?: 0.0
        val walletBalance = walletViewModel.balance

        // For example, a balance of 100 and a plan of 99 post the wallet-deduction row. A balance
        // of 50 posts the pay row showing "symbol 99.0".
        if (walletBalance >= planAmount) {
            addChatMessage(
                message = Message(
                    getString(
                        R.string.str_payment_deducted_from_wallet_content,
                        "${getCurrencySymbol()} $planAmount"
                    )
                ),
                msgType = 0,
                userDetail = UserDetail(false, false, false),
                chatNow = ChatNow(),
                categoryItem = CategoryItem(false, false, ArrayList()),
                categoryItemQuestion = CategoryItemQuestion(false, false, ArrayList()),
                paymentNow = PaymentNow(
                    isShow = true,
                    isEnable = true,
                    amount = "",
                    amountDeducted = true,
                    isTryAgain = false
                ),
                time = getCurrentTime()
            )
        } else {
            addChatMessage(
                message = Message(getString(R.string.payment_content)),
                msgType = 0,
                userDetail = UserDetail(false, false, false),
                chatNow = ChatNow(),
                categoryItem = CategoryItem(false, false, ArrayList()),
                categoryItemQuestion = CategoryItemQuestion(false, false, ArrayList()),
                paymentNow = PaymentNow(
                    isShow = true,
                    isEnable = true,
                    amount = "${getCurrencySymbol()} ${planAmount}",
                    amountDeducted = false,
                    isTryAgain = false
                ),
                time = getCurrentTime()
            )
        }

    }

    /**
     * Handles each WorkInfo update for the fetch worker. It acts only when the work has succeeded,
     * failed or been cancelled.
     */
    private val onAnswerChanged = Observer<WorkInfo?> {
        AppController.getInstance().logger.writeLog(tag, "onAnswerChanged: responseReceived: $it")
        if (it != null) {
            if (it.state.isFinished
            ) {

                // Clearing the id first lets a later answer callback enqueue a new worker even if
                // the steps below throw.
                Constants.FETCH_ANSWER_WORK_WORKER_ID=null
                // A non-empty failure reason leads to the payment options, since the answer could
                // not be fetched. An empty reason does nothing.
                if (it.outputData.keyValueMap["extra_param_failure_reason"] != null) {
                    val value = it.outputData.keyValueMap["extra_param_failure_reason"] as String
                    if (value.isNotEmpty()) {
                        showPaymentOptions()
                    }
                } else {
                    // The answer cast throws if the worker output lacks it; a missing session id or
                    // promo id keeps the current one.
                    val answer = it.outputData.keyValueMap["answer"] as String
                    // With showImmediately false, the lines appear one by one after
                    // randomDelayMillis, and the answer is saved right away.
                    showAnswerLines(answer, false)

                    insertDataInAskQuestionTable(
                        AskQuestionEntity(
                            sessionId = chatSessionId ?: 0,
                            qid = questionId ?: 0,
                            categoryId = categoryIndex,
                            category = selectedCategory ?: "",
                            categoryQuestion = selectedQuestion,
                            answer = answer,
                            time = getCurrentTime(),
                            answerAvailable = true,
                            manual = false,
                            transactionId = orderReference ?: "",
                            amountCharged = 0.0,
                            questionDetail = "",
                            planOfferIndex = 0
                        )
                    )

                    // Each id is replaced only when the worker output has it. A missing key keeps
                    // the current value.
                    chatSessionId = it.outputData.keyValueMap["extra_param_chat_session_id"] as Int? ?: chatSessionId
                    promoId = it.outputData.keyValueMap["extra_param_promo_id"] as Int? ?: promoId

                    Constants.FETCH_ANSWER_WORK_WORKER_ID = null
                }
            } else {
                // Not finished yet: the observer already attached keeps receiving state updates.
                AppController.getInstance().logger.writeLog(tag, "onAnswerChanged: not finished: ${it.state}")
            }
        } else {
            // A null WorkInfo also leads to the payment options.
            showPaymentOptions()
        }
    }

    private val onPaymentChanged = Observer<PaymentResponse?> { paymentResponse ->
        AppController.getInstance().logger.writeLog(tag, "onPaymentChanged: payment resp: $paymentResponse")
        // A success row is marked paymentSuccess, so the next showAnswerLines keeps it instead of
        // removing the last row. The question-detail request then follows.
        if (paymentResponse != null) {
            addChatMessage(
                message = Message(getString(R.string.str_payment_successful, "${getCurrencySymbol()} ${paymentResponse.getAmount()}")),
                msgType = 0,
                userDetail = UserDetail(false, false, false),
                chatNow = ChatNow(),
                categoryItem = CategoryItem(false, false, ArrayList()),
                categoryItemQuestion = CategoryItemQuestion(false, false, ArrayList()),
                paymentNow = PaymentNow(true, false, "", false, false),
                time = getCurrentTime(),
                paymentSuccess = true
            )
            paymentGateway = paymentResponse.getPaymentGateWayType()

            // Sends the question only after a successful payment.
            callQuestionDetailApi()
        } else {
            // When online, a failed payment posts the issue message and a retry row (isTryAgain
            // true), and the retry row leads back to openCheckout. When offline, only the
            // no-internet dialog is shown.
            if (isNetworkAvailable(this)) {
                showIssueMessage()

                addChatMessage(
                    message = Message(getString(R.string.str_unable_to_proceed_payment, "${getCurrencySymbol()} ${planViewModel?.amount}")),
                    msgType = 0,
                    userDetail = UserDetail(false, false, false),
                    chatNow = ChatNow(),
                    categoryItem = CategoryItem(false, false, ArrayList()),
                    categoryItemQuestion = CategoryItemQuestion(false, false, ArrayList()),
                    paymentNow = PaymentNow(true, true, "", false, true),
                    time = getCurrentTime()
                )
            } else {
                showNoInternetDialog()
            }
        }
    }

    override fun onClick(view: View?) {
        if (view != null) {
            if (view.id == R.id.iv_back) {
                onBackPressed()
            }
            if (view.id == R.id.send_btn) {
                if (isNetworkAvailable(this)) {
                    val question = binding.messageInput.text.toString()
                    if (question.trim().length > 0 && question.length >= 15) {
                        // The question is sent only after the user confirms. Confirming locks the
                        // last row, clears the input and hides the keyboard.
                        val alertDialog = CustomOkayCancelAlertDialog(this, object : CustomOkayCancelAlertDialog.AlertDialogListener {
                            override fun okay() {
                                messageItems[messageItems.size.minus(1)].categoryItemQuestions.isEnable = false
                                chatMsgAdapterBinding.notifyItemChanged(messageItems.size.minus(1))
                                selectedQuestion = question
                                sendUserQuestion()
                                binding.messageInput.setText("")

                                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                if (imm.isAcceptingText) imm.hideSoftInputFromWindow(binding.messageInput.windowToken, 0)

                            }

                            override fun cancel() {

                            }

                        })
                        alertDialog.setOkayText(getString(R.string._yes))
                        alertDialog.setCancelText(getString(R.string._no))
                        alertDialog.showDialog("", getString(R.string.question_content,question))
                    } else {
                        // A dialog with only an OK button states the minimum length, and its
                        // buttons do nothing else.
                        val alertDialog = CustomOkayCancelAlertDialog(this, object : CustomOkayCancelAlertDialog.AlertDialogListener {
                            override fun okay() {

                            }

                            override fun cancel() {

                            }

                        })
                        alertDialog.hideCancelButton = true
                        alertDialog.setOkayText(getString(R.string.str_ok))
                        alertDialog.showDialog("", getString(R.string.str_min_char_required))
                    }

                } else {
                    showNoInternetDialog()
                }
            }

            if (view.id==R.id.iv_history){
                // Opens MainActivity with the flag for this chat set to true.
                startActivity(Intent(this, MainActivity::class.java).putExtra(getString(R.string.fromPriveRa),true))
            }
        }
    }

    fun getCurrencySymbol(): String {
        var currencySymbol = ""
        // A currencyId of 1 gives the INR symbol. Any other value gives the USD symbol.
        currencySymbol = if (currencyId == 1) {
            getString(R.string.inr_currency_symbol)
        } else {
            getString(R.string.usd_currency_symbol)
        }
        return currencySymbol
    }

    fun showIssueMessage() {
        addChatMessage(
            message = Message(getString(R.string.str_have_an_issue)),
            msgType = 0,
            userDetail = UserDetail(false, false, false),
            chatNow = ChatNow(),
            categoryItem = CategoryItem(false, false, ArrayList()),
            categoryItemQuestion = CategoryItemQuestion(false, false, ArrayList()),
            paymentNow = PaymentNow(false, false, "", false, false),
            time = getCurrentTime()
        )
        // Hides the typing indicator and marks the session ended, so back now shows the rating
        // dialog.
        binding.llTyping.visibility = View.GONE
        isSessionEnded = true
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires; results are logged, and the details form's and the checkout's
     * results go on to PaymentResultHandler.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        AppController.getInstance().logger.writeLog(tag, "activityResultLauncher: $result")
        PaymentResultHandler(this).onActivityResult(result)
    }

    fun insertDataInAskQuestionTable(askQuestionEntity: AskQuestionEntity) {
        // This write runs on IO in a scope tied neither to this activity nor to its lifecycle, and
        // any failure is not reported here.
        CoroutineScope(Dispatchers.IO).launch {
            DatabaseClient.getInstance(this@PriveRaActivity).database.askQuestionDao().insert(askQuestionEntity)
        }
    }

    fun resetSession() {
        // The end-session call uses the current id (0 when null) before the id is set to 0 and
        // every stored question row is deleted.
        CoroutineScope(Dispatchers.IO).launch {
            apiViewModel?.getEndSessionResponse(chatSessionId ?: 0)

            chatSessionId = 0
            DatabaseClient.getInstance(this@PriveRaActivity).database.askQuestionDao().deleteAll()
        }
    }

    override fun onItemAction(option: String) {
        if (isNetworkAvailable(this)) {
            // The action label is compared with localized strings, so a label matches only if it
            // was built from the same resource. Each matched branch except str_new_session first
            // checks the click throttle.
            when (option) {
                getString(R.string.str_about_yourself) -> {
                    if (CheckButtonClick.isClickTooSoon()) {
                        return
                    }
                    val mIntent = Intent(this, UserPersonalInfoActivity::class.java)
                    mIntent.putExtra("category", selectedCategory)
                    activityResultLauncher.launch(mIntent)
                }

                getString(R.string.str_chat_now) -> {
                    if (CheckButtonClick.isClickTooSoon()) {
                        return
                    }
                    startActivity(Intent(this, MainActivity::class.java))
                }

                getString(R.string.str_confim) -> {
                    if (CheckButtonClick.isClickTooSoon()) {
                        return
                    }
                    // Locks the payment row, so a second confirm tap cannot send another request.
                    messageItems[messageItems.size.minus(1)].paymentNow.isEnable = false
                    chatMsgAdapterBinding.notifyItemChanged(messageItems.size.minus(1))

                    // Loads customerPreference synchronously, so the intake details below read the
                    // stored row. When no row or an error occurs, every intake field is null.
                    getCustomerDetails()

                    // A stored IS_TEST_USER flag set to true sends 1, and otherwise 0.
                    var isTestUserValue = 0
                    try {
                        if (getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getBoolean("IS_TEST_USER", false)) {
                            isTestUserValue = 1
                        }
                    } catch (e: Exception) {
                        e.message
                    }

                    if (isNetworkAvailable(this@PriveRaActivity)) {
                        apiViewModel?.getQuestionDetailResponse(
                            answerRequest = QuestionDetailRequest(
                                question = selectedQuestion,
                                sessionId = chatSessionId,
                                prefId = promoId,
                                planId = categoryId,
                                categoryId = categoryIndex,
                                intakeDetail = IntakeDetail(
                                    ot = customerPreference?.operationType,
                                    eid = customerPreference?.psychicId,
                                    uid = customerPreference?.loggedInUserId,
                                    fn = customerPreference?.firstName,
                                    ln = customerPreference?.lastName,
                                    gdr = customerPreference?.genderId,
                                    dob = customerPreference?.dob,
                                    tob = customerPreference?.tob,
                                    pob = customerPreference?.pob,
                                    ms = customerPreference?.maritalStatus,
                                    mext = customerPreference?.mobCCode,
                                    mob = customerPreference?.mobile,
                                    em = customerPreference?.prefrenceEmail,
                                    pfn = customerPreference?.firstNamePartner,
                                    pln = customerPreference?.lastNamePartner,
                                    pgdr = customerPreference?.genderIdPartner,
                                    pdob = customerPreference?.dobPartner,
                                    ptob = customerPreference?.tobPartner,
                                    ppob = customerPreference?.pobPartner,
                                    pobgeoId = customerPreference?.pobgeoId,
                                    pobpartnergeoId = customerPreference?.pobpartnergeoId,
                                    ischkd = customerPreference?.isChkdPartner,
                                    dobtimestamp = customerPreference?.dob,
                                    pdobtimestamp = customerPreference?.dobPartner,
                                    aliasCulture = customerPreference?.aliasCulture,
                                    concernId = customerPreference?.ConcernId,
                                    concernName = customerPreference?.ConcernName),
                                // (no customer id field in QuestionDetailRequest; the id travels in intakeDetail.uid)
                                culture = cultureCode,
                                userPlatform = 1,
                                offerParams = try {
                                    // The query string always starts with '?'. For example, "a=1"
                                    // becomes "?a=1". An empty string throws on it[0], and the
                                    // catch sends "".
                                    referInfoAndTracking.getQueryParam().let { if (it[0] != '?') "?$it" else it }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    ""
                                },
                                isMobileView = true,
                                orderDetail = if (!TextUtils.isEmpty(orderReference)) OrderDetail(orderReference, orderTimestamp) else null,
                                IsTest = isTestUserValue
                            )
                        )
                    }

                }

                getString(R.string.str_retry_payment) -> {
                    if (CheckButtonClick.isClickTooSoon()) {
                        return
                    }
                    planViewModel?.let { openCheckout(it) }
                }

                // This label does nothing.
                getString(R.string.str_new_session) -> {}

                // Locks the stored-details row and moves on to payment.
                getString(R.string.str_continue) -> {
                    if (CheckButtonClick.isClickTooSoon()) {
                        return
                    }
                    messageItems[messageItems.size.minus(1)].userDetail.isEnable = false
                    chatMsgAdapterBinding.notifyItemChanged(messageItems.size.minus(1))
                    showPaymentOptions()
                }

                // Reopens the personal details form, whose result goes through
                // activityResultLauncher like the first entry.
                getString(R.string.str_change_details) -> {
                    if (CheckButtonClick.isClickTooSoon()) {
                        return
                    }
                    val mIntent = Intent(this, UserPersonalInfoActivity::class.java)
                    mIntent.putExtra("category", selectedCategory)
                    activityResultLauncher.launch(mIntent)
                }

                else -> {
                    // Any other label, such as a pay button, opens checkout, but only when a
                    // planViewModel is already set.
                    if (CheckButtonClick.isClickTooSoon()) {
                        return
                    }
                    planViewModel?.let { openCheckout(it) }
                }

            }
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Sends the same question-detail request as the confirm action, using the stored preferences
     * and the current session, promo and order state. It is called after a successful payment.
     */
    private fun callQuestionDetailApi() {
        getCustomerDetails()

        var isTestUserValue = 0
        try {
            if (getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getBoolean("IS_TEST_USER", false)) {
                isTestUserValue = 1
            }
        } catch (e: Exception) {
            e.message
        }

        apiViewModel?.getQuestionDetailResponse(
            answerRequest = QuestionDetailRequest(
                question = selectedQuestion,
                IsTest = isTestUserValue,
                prefId = promoId,
                categoryId = categoryIndex,
                planId = categoryId,
                intakeDetail = IntakeDetail(
                    pobpartnergeoId = customerPreference?.pobpartnergeoId,
                    uid = customerPreference?.loggedInUserId,
                    ot = customerPreference?.operationType,
                    eid = customerPreference?.psychicId,
                    fn = customerPreference?.firstName,
                    ln = customerPreference?.lastName,
                    gdr = customerPreference?.genderId,
                    dob = customerPreference?.dob,
                    tob = customerPreference?.tob,
                    pob = customerPreference?.pob,
                    ms = customerPreference?.maritalStatus,
                    mext = customerPreference?.mobCCode,
                    mob = customerPreference?.mobile,
                    em = customerPreference?.prefrenceEmail,
                    pfn = customerPreference?.firstNamePartner,
                    pln = customerPreference?.lastNamePartner,
                    pgdr = customerPreference?.genderIdPartner,
                    pdob = customerPreference?.dobPartner,
                    ptob = customerPreference?.tobPartner,
                    ppob = customerPreference?.pobPartner,
                    pobgeoId = customerPreference?.pobgeoId,
                    ischkd = customerPreference?.isChkdPartner,
                    dobtimestamp = customerPreference?.dob,
                    pdobtimestamp = customerPreference?.dobPartner,
                    aliasCulture = customerPreference?.aliasCulture,
                    concernId = customerPreference?.ConcernId,
                    concernName = customerPreference?.ConcernName
                ),
                // (no customer id field in QuestionDetailRequest; the id travels in intakeDetail.uid)
                sessionId = chatSessionId,
                culture = cultureCode,
                userPlatform = sourceType,
                offerParams = try {
                    referInfoAndTracking.getQueryParam().let { if (it[0] != '?') "?$it" else it }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                },
                isMobileView = true,
                orderDetail = if (!TextUtils.isEmpty(orderReference)) OrderDetail(orderReference, orderTimestamp) else null
            )
        )
    }

    /**
     * Echoes the question as a user row, then asks for personal details or confirms stored ones
     * depending on isSessionEnded. Last, it hides the input bar.
     */
    private fun sendUserQuestion() {
        addChatMessage(
            message = Message(selectedQuestion),
            msgType = 1,
            userDetail = UserDetail(false, false, false),
            chatNow = ChatNow(),
            categoryItem = CategoryItem(false, false, ArrayList()),
            categoryItemQuestion = CategoryItemQuestion(false, false, ArrayList()),
            paymentNow = PaymentNow(false, false, "", false, false),
            time = getCurrentTime()
        )

        // Before a session exists, the bot asks for details after 2 seconds with enabled detail
        // buttons, and the prompt time is recorded.
        if (!isSessionEnded) {
            handler.postDelayed(
            {
                isUserReplying = false
                addChatMessage(
                    message = Message(getString(R.string.str_msg_four)),
                    msgType = 0,
                    userDetail = UserDetail(true, true, false),
                    chatNow = ChatNow(),
                    categoryItem = CategoryItem(false, false, ArrayList()),
                    categoryItemQuestion = CategoryItemQuestion(false, false, ArrayList()),
                    paymentNow = PaymentNow(false, false, "", false, false),
                    time = getCurrentTime()
                )
                lastSessionTime = getCurrentTime()
            }, 2000
        ) } else {
            // The summary text is built now from the stored preferences and posted 2 seconds
            // later. Edits made in that gap are not shown.
            getCustomerDetails()

            var userSelectedInfo: String
            // The partner is included only when the partner's birth date is non-zero and the
            // partner's first name is not empty. Otherwise only the user's name and date are
            // shown.
            if ((customerPreference?.dobPartner ?: 0L) != 0L && customerPreference?.firstNamePartner != null && customerPreference?.firstNamePartner!!.isNotEmpty()) {
                userSelectedInfo =
                    getString(
                        R.string.str_existing_details_with_partner, customerPreference?.firstName,
                        Utils.format(customerPreference?.dob ?: 0L, "dd-MM-yyyy"),
                        customerPreference?.firstNamePartner,
                        Utils.format(customerPreference?.dobPartner ?: 0L, "dd-MM-yyyy")
                    )
            } else {
                userSelectedInfo =
                    getString(R.string.str_existing_details, customerPreference?.firstName,
                        Utils.format(customerPreference?.dob ?: 0L, "dd-MM-yyyy"))
            }
            // The stored-details row is posted with every detail flag on.
            handler.postDelayed(
                {
                    addChatMessage(
                        message = Message(userSelectedInfo),
                        msgType = 0,
                        userDetail = UserDetail(true, true, true),
                        chatNow = ChatNow(),
                        categoryItem = CategoryItem(false, false, ArrayList()),
                        categoryItemQuestion = CategoryItemQuestion(false, false, ArrayList()),
                        paymentNow = PaymentNow(false, false, "", false, false),
                        time = getCurrentTime()
                    )
                }, 2000
            )
        }
        binding.bottomBarContainer.visibility = View.GONE
    }

    /**
     * Posts the intro text with the enabled category chips. Unlike showWelcomeMessage, it does not
     * change isSessionEnded.
     */
    fun showIntroMessage() {
        addChatMessage(
            message = Message(getString(R.string.str_msg_two)),
            msgType = 0,
            userDetail = UserDetail(false, false, false),
            chatNow = ChatNow(),
            categoryItem = CategoryItem(
                true,
                isEnable = true,
                categoryList = categoryItems
            ),
            categoryItemQuestion = CategoryItemQuestion(false, false, ArrayList()),
            paymentNow = PaymentNow(false, false, "", false, false),
            time = getCurrentTime()
        )
    }

    private fun showNoInternetDialog() {
        val alertDialog = CustomMessageAlertDialog(this)
        alertDialog.showMessageDialog("", getString(R.string.no_internet_desc))
    }

    /**
     * Each callback either starts one fetch worker or reattaches to the running one, so a repeated
     * announcement does not enqueue a second fetch while an id is stored.
     */
    override fun onPriveRaAnswerAvailable(questionId: Int) {
        AppController.getInstance().logger.writeLog(tag, "question id from callback: $questionId")
        if (Constants.FETCH_ANSWER_WORK_WORKER_ID == null) {
            this.questionId = questionId
            // The worker gets the session and question ids, with 0 sent for either when null.
            val fetchAnswerWorkerInput = Data.Builder()
                .putInt("extra_param_chat_session_id", chatSessionId ?: 0)
                .putInt("extra_param_chat_question_id", this.questionId ?: 0)
                .build()

            val answerRequest = OneTimeWorkRequest.Builder(FetchAnswerOneTimeWorker::class.java)
                .addTag("FETCH_ANSWER_WORK_MANAGER_TAG")
                .setInputData(fetchAnswerWorkerInput)
                .build()

            // APPEND_OR_REPLACE runs the new request after any unfinished work named FETCH_ANSWER,
            // or in place of work that failed or was cancelled.
            workManager?.enqueueUniqueWork("FETCH_ANSWER", ExistingWorkPolicy.APPEND_OR_REPLACE, answerRequest)

            // Storing the request id marks the fetch as running until onAnswerChanged or a new
            // session clears it.
            Constants.FETCH_ANSWER_WORK_WORKER_ID = answerRequest.id


            // The observer is attached after the id is stored, because observeFetchAnswerWorker
            // reads that id.
            observeFetchAnswerWorker()
        } else {
            observeFetchAnswerWorker()
        }

    }
}
