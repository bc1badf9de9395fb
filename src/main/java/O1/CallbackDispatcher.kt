/*
 * Routes several unrelated UI and worker callbacks through one object, using kind to pick the
 * behaviour and casting target to whatever that behaviour needs. Window insets for the system bars
 * and display cutout are handed to a lambda that edits the view's margins. A one-time worker's
 * future is resolved either by an API callback or by an immediate failure. Tab labels and
 * pull-to-refresh handling branch on kind to reach the matching activity or fragment.
 */
package O1

import android.view.View
import android.view.ViewGroup
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.ListenableWorker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valmedor.AppController
import com.valmedor.calrolix.kundliactivities.FreeJanamKundaliActivity
import com.valmedor.calrolix.kundliactivities.FreeMatchingKundaliActivity
import com.valmedor.calrolix.kundliactivities.MatchCalrolixResultActivity
import com.valmedor.evreNor.fragment.EvreNorHistoryFrag
import com.valmedor.evreNor.service.FetchAnswerCallback
import com.valmedor.evreNor.service.FetchAnswerOneTimeWorker
import com.valmedor.puja.AstroRemedyFrag
import com.valmedor.puja.PujaSearchActivtiy
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tormedor.activity.TormeDorActivity
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showTitledMessageDialog
import com.valmedor.viewmodel.AstroRemedyViewModel

/**
 * The type of target must match the callback being used and, for tabs and refresh, the kind as
 * well; a mismatch fails with ClassCastException at the cast.
 */
class CallbackDispatcher(
  val target: Any?,
  val kind: Int
) : TabLayoutMediator.TabConfigurationStrategy,
  OnApplyWindowInsetsListener,
  SwipeRefreshLayout.OnRefreshListener,
  CallbackToFutureAdapter.Resolver<Any?> {

  override fun onApplyWindowInsets(v: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
    // The lambda edits the margin params in place, so setting them back on the view afterwards is
    // what applies the change and requests a new layout.
    val listener = target as (Insets, ViewGroup.MarginLayoutParams) -> Unit
    val insets = windowInsetsCompat.getInsets(
      WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
    )
    val params = v.getLayoutParams() as ViewGroup.MarginLayoutParams
    listener.invoke(insets, params)
    v.setLayoutParams(params)
    // Returning CONSUMED stops these insets from being dispatched further to child views.
    return WindowInsetsCompat.CONSUMED
  }

  override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
    // Both input keys default to 0 when absent, and the non-null assertion throws if no worker was
    // given.
    val worker = target as FetchAnswerOneTimeWorker?
    val sessionId = worker!!.getInputData().getInt("extra_param_chat_session_id", 0)
    val localQuestionId = worker.getInputData().getInt("extra_param_chat_question_id", 0)
    AppController.getInstance().logger.writeLog(worker.logTag, "sessionID: " + sessionId)

    AppController.getInstance().logger.writeLog(worker.logTag, "questionID: " + localQuestionId)
    // A question id of 0, including a missing key, fails the future at once without any network
    // request.
    if (localQuestionId != 0) {
      val retrofit = RetrofitFactory
        .createRetrofit(
          worker.context,
          "https://streamapi.example/api/"
        )
      val apiInterface = retrofit.create(
        ApiInterface::class.java
      ) as ApiInterface
      val call = apiInterface.getAnswerForQuestion(sessionId, localQuestionId)
      // On this path the completer is not set here; the future resolves only through what the
      // callback passed in does with it.
      call.enqueue(
        FetchAnswerCallback(
          worker, completer as CallbackToFutureAdapter.Completer<ListenableWorker.Result>,
          localQuestionId
        )
      )
    } else {
      completer.set(ListenableWorker.Result.failure())
    }
    // The value returned from attachCompleter serves only as a debug label for the future.
    return Unit
  }

  override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    // Kind 3 leaves tabs past position 2 without text, kinds 9 and 10 label every nonzero position
    // as the second tab, and any other kind treats target as the match result activity, where
    // position 2 and beyond all get the guna label.
    when (kind) {
      3 -> when (position) {
        0 -> tab.setText((target as TormeDorActivity).getString(R.string.str_panchang))
        1 -> tab.setText((target as TormeDorActivity).getString(R.string.str_sun_rise))
        2 -> tab.setText((target as TormeDorActivity).getString(R.string.str_planetary_position))
      }

      9 -> if (position == 0) {
        tab.setText(
          (target as FreeJanamKundaliActivity).getResources()
            .getString(R.string.str_new_report)
        )
      } else {
        tab.setText(
          (target as FreeJanamKundaliActivity).getResources()
            .getString(R.string.str_history)
        )
      }

      10 -> if (position == 0) {
        tab.setText(
          (target as FreeMatchingKundaliActivity).getResources()
            .getString(R.string.str_new_report)
        )
      } else {
        tab.setText(
          (target as FreeMatchingKundaliActivity).getResources()
            .getString(R.string.str_recent_kundali)
        )
      }

      else -> when (position) {
        0 -> tab.setText(
          (target as MatchCalrolixResultActivity).getResources()
            .getString(R.string.str_calrolix_result)
        )

        1 -> tab.setText(
          (target as MatchCalrolixResultActivity).getResources()
            .getString(R.string.str_calrolix_detail)
        )

        else -> tab.setText(
          (target as MatchCalrolixResultActivity).getResources()
            .getString(R.string.str_calrolix_guna)
        )
      }
    }
  }

  override fun onRefresh() {
    // Kind 16 reloads the history fragment, 19 the remedy fragment, and anything else is handled
    // as the search activity.
    when (kind) {
      16 -> {
        val frag = target as EvreNorHistoryFrag?
        frag!!.binding.swipeRefresh.setRefreshing(false)
        // Resetting to page 1 before loadSessions makes the reload start from the first page.
        frag.page = 1
        try {
          // An exception from the adapter notification is printed and swallowed so the reload
          // still runs.
          frag.sessionAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
          e.printStackTrace()
        }
        frag.loadSessions()
      }

      19 -> {
        val fragT = target as AstroRemedyFrag?
        val binding = fragT!!.binding
        binding.noRecordsLayout.root.setVisibility(View.GONE)
        binding.contentList.setVisibility(View.VISIBLE)
        // Which header is selected decides the refresh; subtitle reloads group pujas from scratch
        // with shimmer shown.
        if (binding.subtitleText.isSelected()) {
          //reset page, group and adapter items
          fragT.groupItems.clear()
          fragT.groupTotalPages = 1
          fragT.showShimmer()
          try {
            fragT.remedyAdapter?.notifyDataSetChanged()
          } catch (e: Exception) {
            e.printStackTrace()
          }
          fragT.loadGroupPujas()
        } else if (binding.titleText.isSelected()) {
          // The title branch passes 0 and true to the view model and does not stop the spinner
          // itself.
          fragT.astroRemedyViewModel.updateValue(
            0,
            true
          )
        } else {
          // With neither header selected, the spinner is simply stopped.
          binding.swipeRefresh.setRefreshing(false)
        }
      }

      else -> {
        // After this cast target is smart-cast to the search activity; both branches stop the
        // spinner, and only the online one resets the page to 1.
        if (isNetworkAvailable(target as PujaSearchActivtiy)) {
          target.page = 1
          target.binding.searchSwipeLayout.setRefreshing(false)
        } else {
          showTitledMessageDialog(
            target, target.getString(R.string.no_internet_title),
            target.getString(R.string.no_internet_desc)
          )
          target.binding.searchSwipeLayout.setRefreshing(false)
        }
      }
    }
  }
}
