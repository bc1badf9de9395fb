/*
 * Handles LiveData results for the questions list screen: mode 0 takes a
 * QuestionOptimizedResponse, and any other mode takes a list of items. If pendingCount equals the
 * Unauthorized status value, the value is ignored and a token refresh runs with a retry object.
 * Otherwise the dialog closes, items are appended, the adapter redraws, the loading flag is
 * cleared and pageNumber advances. A null value on an empty list calls loadMore.
 */
package com.valmedor.activities

import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.QuestionOptimizedResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * T is unchecked. Mode 0 must observe QuestionOptimizedResponse values and other modes must
 * observe lists, or the cast in onChanged throws ClassCastException.
 */
class MyQuestionsObserver<T>(val activity: MyQuestionsActivity, val mode: Int) :
    Observer<T> {
    override fun onChanged(value: T) {
        when (mode) {
            0 -> {
                val responses = value as QuestionOptimizedResponse?
                if (AppController.pendingCount != StatusCode.Unauthorized.value) {
                    activity.dialog.dismiss()
                    if (responses == null) {
                        // A null response asks for more only when nothing is shown yet and a
                        // refresh is under way; otherwise it is dropped.
                        if (activity.questionList.isEmpty() && activity.isRefreshing) {
                            activity.loadMore()
                        }
                    } else {
                        // On a refresh, the old items are cleared before the new ones go in, so
                        // the list starts over instead of growing.
                        if (activity.isRefreshing) {
                            activity.optimizedList.clear()
                        }

                        if (responses.questionReading.listQuestionReadingItem.isNotEmpty()) {
                            activity.optimizedList.addAll(responses.questionReading.listQuestionReadingItem)
                        }
                        // Adapter errors are printed and swallowed, so the loading flag and page
                        // number below are still updated.
                        try {
                            activity.questionsAdapter.notifyDataSetChanged()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        activity.isLoading = false
                        // pageNumber grows by one for each non-null result, for example from 1 to
                        // 2, even when the page held no items.
                        activity.pageNumber++
                        CoroutineScope(Dispatchers.IO).launch {
                            // Saving runs in a new IO coroutine scope, so the UI steps above do
                            // not wait on it.
                            activity.saveOptimized(responses)
                        }

                    }
                } else {
                    // The last request was unauthorized: refresh the token, then retry
                    TokenRefreshOptimized(activity).refreshToken(
                        RetryOptimizedQuestions(
                            activity
                        )
                    )
                }
            }

            else -> {
                // Elements are added to the activity's question list as they are
                val responses = value as List<Nothing>?

                if (AppController.pendingCount != StatusCode.Unauthorized.value) {
                    activity.dialog.dismiss()
                    if (responses == null) {
                        // Unlike mode 0, a null value here calls loadMore whenever the list is
                        // empty, without checking isRefreshing, and nothing is cleared before
                        // addAll.
                        if (activity.questionList.isEmpty()) {
                            activity.loadMore()
                        }
                    } else {
                        activity.questionList.addAll(responses)
                        try {
                            activity.questionsAdapter.notifyDataSetChanged()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        activity.isLoading = false
                        activity.pageNumber++
                    }
                } else {
                    // The last request was unauthorized: refresh the token, then retry
                    TokenRefresh(activity).refreshToken(
                        RetryQuestions(
                            activity
                        )
                    )
                }

            }


        }
    }

}
