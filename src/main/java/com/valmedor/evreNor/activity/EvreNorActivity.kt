package com.valmedor.evreNor.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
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
    }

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
    }

    /** Adds the fetched answer as bot rows, one per non-blank line. */
    fun showAnswer(answer: String, showImmediately: Boolean) {
        for (line in answer.split("\n")) {
            if (line.trim().isEmpty()) continue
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

    /** Adds the bot row with the enabled pay button. */
    fun showPaymentMessage() {
        addChatMessage(
            Message(getString(R.string.payment_content)), 0, UserDetail(false, false, false), ChatNow(),
            CategoryItem(false, false, ArrayList()), CategoryItemQuestion(false, false, ArrayList()),
            PaymentNow(true, true, "", false, false), false, currentTimeMillis(), QuestionDetail(false, false)
        )
    }

    /** Opens the intake form for the chosen category. */
    fun openPersonalInfoScreen() {
        val intent = Intent(this, UserPersonalInfoActivity::class.java)
        intent.putExtra("category", selectedCategory)
        startActivity(intent)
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
            if (!pref.pob.isNullOrEmpty()) sb.append(getString(R.string.chbp)).append(" ").append(pref.pob)
            val withPartner = !pref.firstNamePartner.isNullOrEmpty() &&
                    (selectedCategory == getString(R.string.str_love) || selectedCategory == getString(R.string.str_marriage))
            if (withPartner) {
                sb.append("<br/><br/>").append(getString(R.string.chpd)).append("<br/>")
                    .append(getString(R.string.chname)).append(" ").append(pref.firstNamePartner)
                if (!pref.lastNamePartner.isNullOrEmpty()) sb.append(" ").append(pref.lastNamePartner)
                sb.append("<br/>")
                sb.append(getString(R.string.chdob)).append(" ").append(Utils.formatDateWithPattern(pref.dobPartner, "dd-MM-yyyy"))
            }
        }
        return sb.toString()
    }

    /** The "about yourself" / "change details" buttons open the intake form. */
    override fun onAction(key: String) {
        openPersonalInfoScreen()
    }

    override fun onDetail(key: String) {
        openPersonalInfoScreen()
    }

    /** A category chip: remembers the category. */
    override fun onCategoryClick(key: Int, url: String, isShimmer: Boolean) {
        categoryId = key
        selectedCategory = url
    }

    /** A question chip: remembers the question. */
    override fun onCategorySelected(key: Int, url: String, isShimmer: Boolean) {
        currentQuestion = url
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
        if (Constants.FETCH_ANSWER_WORK_WORKER_ID == null) {
            val request = OneTimeWorkRequest.Builder(FetchAnswerOneTimeWorker::class.java)
                .addTag("FETCH_ANSWER_WORK_MANAGER_TAG")
                .setInputData(data)
                .build()
            WorkManager.getInstance(this).enqueueUniqueWork("FETCH_ANSWER", ExistingWorkPolicy.KEEP, request)
            Constants.FETCH_ANSWER_WORK_WORKER_ID = request.id
        }
    }
}
