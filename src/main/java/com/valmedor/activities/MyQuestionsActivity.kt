package com.valmedor.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.AppController
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.databinding.ActivityMyQuestionsBinding
import com.valmedor.model.response.QuestionOptimizedResponse
import com.valmedor.model.response.QuestionReadingItems
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.rest.viewModel.GetQuestionsOptimizedProceed
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.MyQuestionsAdapter
import com.valmedor.util.NpaLinearLayoutManager
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showTitledMessageDialog

/**
 * The user's questions, a page at a time, newest page appended on scroll. Pull-to-refresh
 * (ActivityCallback case 8) reloads from page 1; the ask button (ActivityClickListener case 13)
 * opens AskQuestionOptimizedActivity. Replies arrive in [MyQuestionsObserver] case 0.
 */
class MyQuestionsActivity : BaseActivity() {

    val TAG = "MyQuestionsActivity"
    lateinit var binding: ActivityMyQuestionsBinding
    lateinit var apiViewModel: ApiViewModel
    lateinit var questionsAdapter: MyQuestionsAdapter

    /** Questions of the plain (non-paged) list, MyQuestionsObserver case 1. */
    val questionList = ArrayList<Any?>()

    /** The rows shown: items of the paged replies. */
    val optimizedList = ArrayList<QuestionReadingItems>()
    var isRefreshing = false
    var isLoading = false
    var pageNumber = 1
    val pageSize = 10
    val askQuestionRequestCode = 101

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyQuestionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        apiViewModel.context = this
        apiViewModel.activity = this
        userInfo?.let { apiViewModel.userId = it.user.userId }

        questionsAdapter = MyQuestionsAdapter(this, optimizedList, this)
        val layoutManager = NpaLinearLayoutManager(LinearLayoutManager.VERTICAL)
        binding.rvQuestions.layoutManager = layoutManager
        binding.rvQuestions.adapter = questionsAdapter
        binding.rvQuestions.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for when the last row shows and no request is running.
                if (dy > 0 && !isLoading && optimizedList.isNotEmpty() &&
                    layoutManager.findLastVisibleItemPosition() == optimizedList.size - 1
                ) {
                    loadMore()
                }
            }
        })
        binding.swipeRefresh.setOnRefreshListener(ActivityCallback(this, 8))
        binding.askQuestion.setOnClickListener(ActivityClickListener(this, 13))
        binding.ivBack.setOnClickListener { onBackPressed() }

        apiViewModel.questionOptimizedLiveData.observe(this, MyQuestionsObserver<Any?>(this, 0))
        loadQuestions()
    }

    /** Reloads the list from page 1; the first reply replaces the rows. */
    fun loadQuestions() {
        isRefreshing = true
        isLoading = false
        pageNumber = 1
        loadMore()
    }

    /** Requests page [pageNumber]; does nothing while a request is running. */
    fun loadMore() {
        if (isLoading) return
        if (!isNetworkAvailable(this)) {
            showTitledMessageDialog(this, getString(R.string.no_internet_title), getString(R.string.no_internet_desc))
            return
        }
        // Only the first page of a refresh replaces the rows.
        if (pageNumber > 1) isRefreshing = false
        isLoading = true
        if (optimizedList.isEmpty()) dialog.show()
        AccessTokenStatus(this).checkTokenAndProceed(GetQuestionsOptimizedProceed(apiViewModel, pageNumber, pageSize))
    }

    /** A row was tapped: its replies open. */
    fun onQuestionClick(position: Int) {
        if (position in optimizedList.indices) onItemClick(optimizedList[position])
    }

    fun onItemClick(question: QuestionReadingItems) {
        startActivity(Intent(this, QuestionRepliesActivity::class.java).putExtra("question_id", question.id))
    }

    /** Keeps the reply's config (image folders, offer time) in the local config table. */
    fun saveOptimized(response: QuestionOptimizedResponse) {
        try {
            val config = response.config
            config.resetId()
            val configDao = DatabaseClient.getInstance(this).database.configDao()
            if (configDao.hasConfig()) {
                if (config.uc != null && config.cusybl != null) {
                    configDao.updateConfig(config.uc, config.ucr?.toFloat() ?: 0f, config.eipx, config.espx, config.cusybl, config.offtime!!)
                } else {
                    configDao.updateOffTime(config.offtime!!, config.eipx, config.espx)
                }
            } else {
                configDao.insertConfig(config.uc, config.ucr?.toFloat() ?: 0f, config.eipx, config.espx, config.cusybl, config.offtime!!)
            }
        } catch (e: Exception) {
            AppController.getInstance().logger.writeDebugLog(TAG, "config not saved: ${e.message}")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the ask screen (a sent question closes it with back): the list is read again.
        if (requestCode == askQuestionRequestCode) {
            loadQuestions()
        }
    }
}

/** Token check before the paged question list is asked for again. */
class TokenRefreshOptimized(activity: MyQuestionsActivity) : AccessTokenStatus(activity)

/** After a token refresh the same page is asked for again; an expired token logs the user out. */
class RetryOptimizedQuestions(private val activity: MyQuestionsActivity) : AccessTokenStatus.Proceed {
    override fun onCall() {
        activity.isLoading = false
        activity.loadMore()
    }

    override fun expired() {
        activity.dialog.dismiss()
        activity.userInfo?.let { MainActivity.logOut(it.user.userId, activity) }
    }
}

/** Token check before the plain question list is asked for again. */
class TokenRefresh(activity: MyQuestionsActivity) : AccessTokenStatus(activity)

/** After a token refresh the list is asked for again; an expired token logs the user out. */
class RetryQuestions(private val activity: MyQuestionsActivity) : AccessTokenStatus.Proceed {
    override fun onCall() {
        activity.isLoading = false
        activity.loadMore()
    }

    override fun expired() {
        activity.dialog.dismiss()
        activity.userInfo?.let { MainActivity.logOut(it.user.userId, activity) }
    }
}
