package O1

import android.view.View
import android.view.ViewGroup
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.MediaMetricsListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.extractor.mp4.Track
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.base.Function
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.stripe.android.stripe3ds2.views.ThreeDS2WebViewClient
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
import java.io.IOException
import java.util.concurrent.CountDownLatch

/**
 * One object serves many callback interfaces. kind selects the branch in each method, and target
 * must have the type that branch casts to, or a ClassCastException is thrown.
 */
class CallbackDispatcher(
  val target: Any?,
  val kind: Int
) : ListenerSet.Event<Any?>, TabLayoutMediator.TabConfigurationStrategy,
  BinarySearchSeeker.SeekTimestampConverter,
  OnApplyWindowInsetsListener,
  Function<Any?, Any?>, ThreeDS2WebViewClient.OnHtmlSubmitListener,
  SwipeRefreshLayout.OnRefreshListener,
  CallbackToFutureAdapter.Resolver<Any?>, SuccessContinuation<Any?, Any?>,
  Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?> {

  /**
   * Only mediaLoadData is kept. kind 4 makes invoke copy its field into the MediaMetricsListener.
   */
  constructor(
    eventTime: AnalyticsListener.EventTime,
    loadEventInfo: LoadEventInfo,
    mediaLoadData: MediaLoadData,
    error: IOException,
    wasCanceled: Boolean
  ) : this(mediaLoadData, 4)

  /**
   * eventTime is not stored. Only target and kind matter.
   */
  constructor(eventTime: AnalyticsListener.EventTime, target: Any?, kind: Int) : this(target, kind)

  /**
   * eventTime and value are dropped. kind 7 falls to the empty default branch of invoke.
   */
  constructor(eventTime: AnalyticsListener.EventTime, target: Any?, value: Long) : this(target, 7)

  /**
   * Maps a time in microseconds to a sample index, clamped to [0, totalSamples - 1]. For example,
   * at 44100 Hz, 2,000,000 µs gives 88,200, and with 50,000 total samples that clamps to 49,999.
   * Multiplying before dividing keeps sub-second precision.
   */
  override fun timeUsToTargetTime(timeUs: Long): Long {
    val metadata = target as FlacStreamMetadata
    return Util.constrainValue(
      timeUs * metadata.sampleRate / 1000000L, 0L,
      metadata.totalSamples - 1L
    )
  }

  /**
   * Kinds 24 and 25 have dedicated handlers. Every other kind goes to FirebaseRemoteConfig.d.
   */
  override fun then(task: Task<Any?>): Any? {
    when (kind) {
      24 -> return SessionReportingCoordinator.b(target as SessionReportingCoordinator?, task)
      25 -> return Utils.b(target as CountDownLatch?, task)
      else -> return FirebaseRemoteConfig.d(
        target as Task<Any?>?, task
      )
    }
  }

  override fun apply(x: Any?): Any? {
    // The extractor keeps the track as it is
    val track = x as Track?
    return track
  }

  override fun onApplyWindowInsets(v: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
    // The lambda edits the margin params in place. They are set back on the view afterwards so the
    // change is applied.
    val listener = target as (Insets, ViewGroup.MarginLayoutParams) -> Unit
    // System bars and display cutout are combined, so content clears both.
    val insets = windowInsetsCompat.getInsets(
      WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
    )
    // The view's layout params must be MarginLayoutParams, or this cast throws.
    val params = v.getLayoutParams() as ViewGroup.MarginLayoutParams
    listener.invoke(insets, params)
    v.setLayoutParams(params)
    // The insets are returned as consumed, so child views do not receive them again.
    return WindowInsetsCompat.CONSUMED
  }

  /**
   * Kinds 22, 23 and 26 have dedicated handlers. Every other kind goes to
   * AndroidAuthTokenProvider.d.
   */
  override fun handle(provider: Provider<Any?>) {
    when (kind) {
      22 -> CrashlyticsNativeComponentDeferredProxy.b(
        target as CrashlyticsNativeComponentDeferredProxy?, provider
      )
      23 -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener?, provider)
      26 -> AndroidAppCheckTokenProvider.b(target as AndroidAppCheckTokenProvider?, provider)
      else -> AndroidAuthTokenProvider.d(target as AndroidAuthTokenProvider?, provider)
    }
  }

  override fun invoke(listener: Any?) {
    when (kind) {
      0 -> (listener as Player.Listener).onCues(target as CueGroup?)
      1 -> (listener as Player.Listener).onMetadata(target as Metadata?)
      2 -> (listener as Player.Listener).onVideoSizeChanged(target as VideoSize?)
      4 -> {
        val metricsListener = listener as MediaMetricsListener
        metricsListener.v = (target as MediaLoadData).a
      }

      5 -> (listener as MediaMetricsListener).n = target as PlaybackException?
      6 -> {
        val metricsListener = listener as MediaMetricsListener
        val counters = target as DecoderCounters
        // The decoder counters are added to the running totals rather than replacing them, so
        // repeated events accumulate.
        metricsListener.x = metricsListener.x + counters.g
        metricsListener.y += counters.e
      }

      else -> {
        // The analytics listener's default handler does nothing
      }
    }
  }

  override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
    val worker = target as FetchAnswerOneTimeWorker?
    val sessionId = worker!!.getInputData().b("extra_param_chat_session_id")
    val localQuestionId = worker.getInputData().b("extra_param_chat_question_id")
    AppController.getInstance().logger.writeLog(worker.logTag, "sessionID: " + sessionId)

    AppController.getInstance().logger.writeLog(worker.logTag, "questionID: " + localQuestionId)
    // The request is made only for a nonzero question id. FetchAnswerCallback receives the
    // completer together with that id.
    if (localQuestionId != 0) {
      val retrofit = RetrofitFactory
        .createRetrofit(
          worker.context,
          "https://streamapi.example/api/"
        )
      val apiInterface = retrofit.b(
        ApiInterface::class.java
      ) as ApiInterface
      val call = apiInterface.fetchAnswer(sessionId, localQuestionId)
      call.y(
        FetchAnswerCallback(
          worker, completer,
          localQuestionId
        )
      )
    }
    // CallbackToFutureAdapter uses this return value only as a debug label for the future.
    return Unit
  }

  override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    when (kind) {
      // Only positions 0 to 2 get a title, and any other tab is left unchanged.
      3 -> when (position) {
        0 -> tab.b((target as TormeDorActivity).getString(R.string.str_panchang))
        1 -> tab.b((target as TormeDorActivity).getString(R.string.str_sun_rise))
        2 -> tab.b((target as TormeDorActivity).getString(R.string.str_planetary_position))
      }

      // Every position other than 0 gets the history title.
      9 -> if (position == 0) {
        tab.b(
          (target as FreeJanamKundaliActivity).getResources()
            .getString(R.string.str_new_report)
        )
      } else {
        tab.b(
          (target as FreeJanamKundaliActivity).getResources()
            .getString(R.string.str_history)
        )
      }

      // Every position other than 0 gets the recent-kundali title.
      10 -> if (position == 0) {
        tab.b(
          (target as FreeMatchingKundaliActivity).getResources()
            .getString(R.string.str_new_report)
        )
      } else {
        tab.b(
          (target as FreeMatchingKundaliActivity).getResources()
            .getString(R.string.str_recent_kundali)
        )
      }

      else -> when (position) {
        // Any position past 1 gets the guna title.
        0 -> tab.b(
          (target as MatchCalrolixResultActivity).getResources()
            .getString(R.string.str_calrolix_result)
        )

        1 -> tab.b(
          (target as MatchCalrolixResultActivity).getResources()
            .getString(R.string.str_calrolix_detail)
        )

        else -> tab.b(
          (target as MatchCalrolixResultActivity).getResources()
            .getString(R.string.str_calrolix_guna)
        )
      }
    }
  }

  /**
   * kind 21 goes to the app check handler. Every other kind expects a FetchResponse target and a
   * ConfigContainer value.
   */
  override fun then(x: Any?): Task<Any?> {
    when (kind) {
      21 -> return DefaultFirebaseAppCheck.c(
        target as DefaultFirebaseAppCheck?, x as AppCheckToken?
      )
      else -> return ConfigFetchHandler.b(
        target as ConfigFetchHandler.FetchResponse?, x as ConfigContainer?
      )
    }
  }

  override fun onRefresh() {
    when (kind) {
      16 -> {
        // The spinner is stopped and the page reset to 1 before reloading, so loadSessions starts
        // from the first page. An adapter refresh failure is printed and ignored so the reload
        // still happens.
        val frag = target as EvreNorHistoryFrag?
        frag!!.binding.swipeRefresh.setRefreshing(false)
        frag.page = 1
        try {
          frag.sessionAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
          e.printStackTrace()
        }
        frag.loadSessions()
      }

      19 -> {
        val fragT = target as AstroRemedyFrag?
        val binding = fragT!!.binding
        binding.noRecordsLayout.emptyView.setVisibility(View.GONE)
        binding.contentList.setVisibility(View.VISIBLE)
        // When neither tab is selected nothing reloads and only the spinner is stopped. In the
        // other two branches the spinner is not stopped here.
        if (binding.subtitleText.isSelected()) {
          //reset page, group and adapter items
          fragT.groupItems.clear()
          fragT.groupTotalPages = 1
          fragT.showShimmer()
          try {
            fragT.remedyAdapter.notifyDataSetChanged()
          } catch (e: Exception) {
            e.printStackTrace()
          }
          fragT.loadGroupPujas()
        } else if (binding.titleText.isSelected()) {
          (fragT.astroRemedyViewModel.value as AstroRemedyViewModel).updateValue(
            0,
            true
          )
        } else {
          binding.swipeRefresh.setRefreshing(false)
        }
      }

      else -> {
        // The spinner is stopped in both branches, but the page is reset to 1 only when a network
        // is available.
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
