package com.valmedor.activities

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmedor.AppController
import com.valmedor.asynctask.GetCategories
import com.valmedor.databinding.ActivityAskQuestionOptimizedBinding
import com.valmedor.model.request.AskQuestionRequest
import com.valmedor.model.request.QuestionEditorRequest
import com.valmedor.model.request.QuestionUserDetailRequest
import com.valmedor.model.response.CategoryViewModel
import com.valmedor.model.response.QuestionsByCatIdResponse
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.rest.viewModel.ApiViewModelAddQuestion
import com.valmedor.rest.viewModel.GetQuestionsByCatProceed
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.QuestionsByCatAdapter
import com.valmedor.util.NpaLinearLayoutManager
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showMessageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * Ask-a-question form: the user picks a category and one of its suggested questions, fills in name,
 * gender and birth details, writes the question and sends it. The live data of [apiViewModel] are
 * handled by [AskQuestionOptimizedObserver] (0 submit result, 1 questions of a category, 2 categories).
 */
class AskQuestionOptimizedActivity : BaseActivity() {

    val TAG = "AskQuestionOptimizedActivity"
    lateinit var binding: ActivityAskQuestionOptimizedBinding
    lateinit var apiViewModel: ApiViewModel

    /** The success dialog shown after a question was sent. */
    var alertDialog: AlertDialog? = null

    /** The dialog the OK card closes before going back (the success dialog). */
    val popupDialog: AlertDialog?
        get() = alertDialog

    /** The categories in spinner order; the spinner's selected index reads this list. */
    var categoryViewModel: List<CategoryViewModel> = ArrayList()
    var selectedCategoryId = 0
    var selectedQid = 0

    /** 1 male, 2 female, 0 not chosen yet. */
    var genderId = 0

    /** False while the answer area is switched off (CheckedChangeHandler); sending is then ignored. */
    var isInputEnabled = true
    val isFormEditable: Boolean
        get() = isInputEnabled

    val questionsList = ArrayList<QuestionsByCatIdResponse?>()
    lateinit var questionsAdapter: QuestionsByCatAdapter
    private val birthCalendar: Calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAskQuestionOptimizedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        apiViewModel.context = this
        apiViewModel.activity = this
        userInfo?.let { apiViewModel.userId = it.user.userId }

        questionsAdapter = QuestionsByCatAdapter(questionsList, this, this)
        binding.rvQuestions.layoutManager = NpaLinearLayoutManager(LinearLayoutManager.VERTICAL)
        binding.rvQuestions.adapter = questionsAdapter

        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.llForm.setOnClickListener(AskQuestionClickListener(this, 0))
        binding.svForm.setOnTouchListener(ActivityTouchListener(this, 3))
        binding.tvPlace.setOnClickListener(AskQuestionClickListener(this, 4))
        binding.sendButton.setOnClickListener(AskQuestionClickListener(this, 7))
        binding.ivClearQuestion.setOnClickListener(AskQuestionClickListener(this, 8))
        binding.firstOption.setOnClickListener { if (isFormEditable) selectGender(1) }
        binding.secondOption.setOnClickListener { if (isFormEditable) selectGender(2) }
        binding.tvDate.setOnClickListener {
            DatePickerDialog(
                this, DatePickerListener(this, 0), birthCalendar.get(Calendar.YEAR),
                birthCalendar.get(Calendar.MONTH), birthCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        binding.tvTime.setOnClickListener {
            TimePickerDialog(
                this, TimePickerListener(birthCalendar, this), birthCalendar.get(Calendar.HOUR_OF_DAY),
                birthCalendar.get(Calendar.MINUTE), false
            ).show()
        }
        binding.categorySpinner.setOnItemSelectedListener(CategorySpinnerListener(this))

        apiViewModel.questionLiveData.observe(this, AskQuestionOptimizedObserver(this, 0))
        apiViewModel.questionsByCatLiveData.observe(this, AskQuestionOptimizedObserver(this, 1))

        // Categories come from the local table; CategorySpinnerListener asks the API when it is empty.
        GetCategories(this, CategorySpinnerListener(this)).execute()
    }

    /** Fills the spinner and loads the questions of the first category. */
    fun setCategories(categories: List<CategoryViewModel>) {
        categoryViewModel = categories
        binding.categorySpinner.setItems(categories.map { it.name })
        if (categories.isNotEmpty()) {
            selectedCategoryId = categories[0].id
            fetchQuestionsByCat()
        }
    }

    /** The category list fetched from the API (observer case 2). */
    fun showSubCategories(list: List<*>) {
        setCategories(list.filterIsInstance<CategoryViewModel>())
    }

    /** Shows the suggested questions of the selected category, marking [selectedQid]. */
    fun showQuestionsByCat(list: List<*>) {
        questionsList.clear()
        for (item in list) {
            if (item is QuestionsByCatIdResponse) {
                item.isSelected = item.qid == selectedQid
                questionsList.add(item)
            }
        }
        questionsAdapter.notifyDataSetChanged()
    }

    /** A suggested question was tapped: it becomes the selected one. */
    fun onItemClick(response: QuestionsByCatIdResponse) {
        selectedQid = response.qid
        for (item in questionsList) item?.isSelected = item?.qid == selectedQid
        questionsAdapter.notifyDataSetChanged()
    }

    fun fetchQuestionsByCat() {
        if (!isNetworkAvailable(this)) return
        dialog.setMessage(getString(R.string.please_wait))
        dialog.show()
        AccessTokenStatus(this).checkTokenAndProceed(GetQuestionsByCatProceed(apiViewModel, selectedCategoryId))
    }

    /** A tap on the form outside the inputs closes the keyboard. */
    fun onFormFieldClick() {
        val view: View? = currentFocus
        if (view != null) {
            view.clearFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /** The send button: checks the form and sends the question. */
    fun onFormOptionClick() {
        onFormFieldClick()
        val question = binding.etQuestion.text.toString().trim()
        val name = binding.etName.text.toString().trim()
        if (question.isEmpty()) {
            showMessageDialog(this, getString(R.string.askq_enter_question))
            return
        }
        if (name.isEmpty() || genderId == 0 || binding.tvDate.text.isNullOrEmpty() ||
            binding.tvTime.text.isNullOrEmpty() || binding.tvPlace.text.isNullOrEmpty()
        ) {
            showMessageDialog(this, getString(R.string.askq_fill_details))
            return
        }
        if (!isNetworkAvailable(this)) {
            showMessageDialog(this, getString(R.string.no_internet_desc))
            return
        }
        submitQuestion()
    }

    /** Sends the filled form; observer case 0 handles the reply. */
    fun submitQuestion() {
        val request = AskQuestionRequest(
            QuestionEditorRequest(selectedCategoryId, binding.etQuestion.text.toString().trim(), currencyId, selectedQid),
            QuestionUserDetailRequest(
                binding.etName.text.toString().trim(), genderId, binding.tvDate.text.toString(),
                binding.tvTime.text.toString(), binding.tvPlace.text.toString()
            )
        )
        AppController.getInstance().logger.writeDebugLog(TAG, "submitting question for category $selectedCategoryId")
        dialog.setMessage(getString(R.string.please_wait))
        dialog.show()
        AccessTokenStatus(this).checkTokenAndProceed(ApiViewModelAddQuestion(apiViewModel, request))
    }

    private fun selectGender(gender: Int) {
        genderId = gender
        binding.firstOption.setBackgroundColor(ContextCompat.getColor(this, if (gender == 1) R.color.light_grey else R.color.white))
        binding.secondOption.setBackgroundColor(ContextCompat.getColor(this, if (gender == 2) R.color.light_grey else R.color.white))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 is the city picker (AskQuestionClickListener case 4).
        if (requestCode == 100 && resultCode == RESULT_OK && data != null && data.hasExtra("selected_city")) {
            binding.tvPlace.text = data.getStringExtra("selected_city")
        }
    }

    companion object {
        /** Loads the questions of the category just chosen in the spinner (on the main thread). */
        suspend fun askQuestionOnCreateAction(activity: AskQuestionOptimizedActivity) =
            withContext(Dispatchers.Main) { activity.fetchQuestionsByCat() }
    }
}

/** Token check before sending the question again after an Unauthorized reply. */
class AddQuestionTokenRefresher(activity: AskQuestionOptimizedActivity) : AccessTokenStatus(activity)

/** After a token refresh the question is sent again; an expired token logs the user out. */
class AddQuestionRetryCallback(private val activity: AskQuestionOptimizedActivity) : AccessTokenStatus.Proceed {
    override fun onCall() {
        activity.submitQuestion()
    }

    override fun expired() {
        activity.dialog.dismiss()
        activity.userInfo?.let { MainActivity.logOut(it.user.userId, activity) }
    }
}
