package app.callbacks

import android.os.Trace
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.utils.Utils
import com.appsflyer.AFLogger
import com.facebook.internal.FacebookWebFallbackDialog
import com.facebook.internal.FeatureManager
import com.facebook.internal.`FeatureManager$checkFeature$1`
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.appcheck.internal.DefaultTokenRefresher
import com.valmedor.fragments.Dashboard
import com.valmedor.fragments.LiveAstrologersFrag
import com.valmedor.gemsservice.ShoppingCartActivity
import com.valmedor.calrolix.kundlifragments.PanchangJanamCalrolixFrag
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.freereadings.spread_tarot.TrueLoveSuccessCareer
import com.valmedor.valmedor.paymentdata.StripePaymentGatwayActivity
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.valmedor.tarotutil.passkey.LoginApiHelper
import com.valmedor.valmedor.tarotutil.passkey.PickAccountActivityResultHandler
import com.valmedor.tormedor.fragment.SunriseChartFrag
import com.obromex.android.sdk.common.callbacks.ImOtpCallInstallationCallback

import java.io.InputStream
import java.util.zip.ZipInputStream

import kotlinx.coroutines.Job

/** Runs one of several posted tasks on [target], chosen by [caseId]. */
class RunnableDispatcher(
    val target: Any?,
    val caseId: Int
) : Runnable {
    override fun run() {
        // Each caseId fixes both the type target is cast to and the action. A target of another
        // type throws ClassCastException. Ids above 28 and negative ids fall to the else branch.
        when (caseId) {
            0 -> FacebookWebFallbackDialog.g(target as FacebookWebFallbackDialog)
            1 -> {
                val checkFeature = target as `FeatureManager$checkFeature$1`
                val enabled = FeatureManager.b(checkFeature.b)
                checkFeature.a.i(enabled)
            }
            2 -> {
                target as TrueLoveSuccessCareer
                // Only reveals the chart when it is GONE.
                if (target.lineChart.visibility == View.GONE) {
                    target.lineChart.visibility = View.VISIBLE
                }
            }
            3 -> {
                // A null job means nothing is cancelled.
                target as Job?
                target?.cancel(null)
            }
            4 -> {
                target as TextInputLayout
                target.d.requestLayout()
            }
            5 -> (target as Dashboard).expandInstantConsultation()
            6 -> {
                target as LiveAstrologersFrag
                target.getBinding().swipeRefreshLayout.isRefreshing = true
                target.refreshList()
            }
            7 -> {
                target as StripePaymentGatwayActivity
                TarotUtils.showProgressDialog(target.context,target.getString(R.string.please_wait))
            }
            8 -> {
                (target as DeviceAuthDialog).o()
            }
            9 -> {
                target as AndroidComposeView
                // The flag is cleared before the check, so it stays false even if the check
                // throws.
                target.b1 = false
                val event: MotionEvent? = target.V0
                // V0 must still hold the pending hover-exit event. Null throws
                // NullPointerException and any other action throws IllegalStateException.
                check(event!!.actionMasked == MotionEvent.ACTION_HOVER_EXIT) {
                    "The ACTION_HOVER_EXIT event was not cleared."
                }
                target.I(event)
            }
            10 -> {
                target as AndroidComposeViewAccessibilityDelegateCompat
                // Each phase has its own trace section. The finally blocks keep begin and end
                // balanced on this thread even if a step throws. J is reset only after both steps
                // complete.
                Trace.beginSection("measureAndLayout")
                try {
                    target.d.u(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    target.n()
                } finally {
                    Trace.endSection()
                }
                target.J = false
            }
            11 -> {
                target as ToolTipPopup
                // Skips the call while CrashShieldHandler reports the class. Any Throwable from
                // a() goes to the handler instead of propagating.
                if (!CrashShieldHandler.b(ToolTipPopup::class.java)) {
                    try {
                        target.a()
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(ToolTipPopup::class.java, e)
                    }
                }
            }
            12 ->  {
                target as RecyclerView
                target.o0(0)
            }
            13 ->  {
                target as FocusRequester
                target.b()
            }
            14 ->  {
                target as ShoppingCartActivity
                target.getBinding().loadingView.visibility = View.GONE
                target.getBinding().contentView.visibility = View.VISIBLE
            }
            15 ->  {
                target as LoginApiHelper
                TarotUtils.showProgress(target.activity, target.activity.resources.getString(R.string.please_wait))
            }
            16 -> {
                target as PickAccountActivityResultHandler
                TarotUtils.showProgress(target.activity, target.activity.resources.getString(R.string.please_wait))
            }
            17 -> {
                Utils.b(target as InputStream)
            }
            18 -> {
                Utils.b(target as ZipInputStream)
            }
            19 -> {
                target as LottieTask<*>
                target.d()
            }
            20 -> {
                target as WorkInitializer
                (target.d as SQLiteEventStore).h { target.e() }
            }
            21 -> {
                target as DefaultAnalyticsCollector
                target.W(
                    target.P(),
                    1028
                ) { l: AnalyticsListener -> l.q() }
                target.f.d()
            }
            22 -> {
                target as SunriseChartFrag
                // A null binding or container makes both calls do nothing.
                target.binding?.scrollContainer?.scrollTo(0,0)
                target.binding?.scrollContainer?.smoothScrollBy(0,0)
            }
            23 -> {
                target as ScrollView
                target.scrollTo(0, 0)
            }
            24 -> {
                target as NestedScrollView
                target.scrollTo(0, 0)
            }
            25 -> {
                target as PanchangJanamCalrolixFrag
                target.binding.scrollView.scrollTo(0, 0)
                target.binding.scrollView.o(0, 0, false)
            }
            26 -> {
                target as ImOtpCallInstallationCallback
                target.c(true)
            }
            27 -> {
                target as ProcessLifecycleOwner
                val targetNotNull: ProcessLifecycleOwner = target
                // ON_PAUSE is sent only when b is zero. ON_STOP also needs c, which the pause
                // branch sets, so a stop sent here comes after a pause.
                if (targetNotNull.b == 0 ) {
                    targetNotNull.c = true
                    targetNotNull.f.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (targetNotNull.a == 0 && targetNotNull.c ) {
                    targetNotNull.f.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    targetNotNull.d = true
                }
            }
            28 -> {
                AFLogger.a(target as Function1<*, *>)
            }
            else ->  {
                DefaultTokenRefresher.b(target as DefaultTokenRefresher)
            }
        }
    }
}
