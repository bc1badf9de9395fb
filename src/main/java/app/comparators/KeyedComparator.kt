package app.comparators

import androidx.compose.ui.node.LayoutNode
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import com.valmedor.activities.WalletActivityNewUI
import com.valmedor.communication.activities.ChatActivity
import com.valmedor.communication.activities.ChatAiActivity
import com.valmedor.communication.model.ChatMessage
import com.valmedor.model.response.Deals
import com.valmedor.model.response.PlanViewModel
import java.io.File

/** Comparator whose ordering is selected by [type]. */
class KeyedComparator(@JvmField val type: Int) : Comparator<Any?> {
    /**
     * Every branch casts both arguments to one type, so mixing types throws ClassCastException.
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        when (type) {
            0 -> {
                val data = o1 as InstrumentData
                val data2 = o2 as InstrumentData
                ANRHandler.a
                // When CrashShieldHandler.b reports true for ANRHandler, every pair compares
                // equal.
                if (CrashShieldHandler.b(ANRHandler::class.java)) return 0
                return try {
                    val first = data.g
                    // Larger g sorts first. A null g on o1 gives -1 without looking at o2.
                    if (first == null) -1 else {
                        val second = data2.g
                        if (second == null) 1 else second.compareTo(first)
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.a(ANRHandler::class.java, e)
                    0
                }
            }
            1 -> {
                val data = o1 as InstrumentData
                val data2 = o2 as InstrumentData
                val first = data.g
                if (first == null) return -1
                val second = data2.g ?: return 1
                return second.compareTo(first)
            }
            2 -> {
                val data = o1 as ErrorReportData
                val data2 = o2 as ErrorReportData
                ErrorReportHandler.a
                val first = data.c
                if (first == null) return -1
                val second = data2.c ?: return 1
                return second.compareTo(first)
            }
            3 -> {
                val layoutNode = o1 as LayoutNode
                val layoutNode2 = o2 as LayoutNode
                LayoutNode.r0
                val firstPlaceOrder = layoutNode.h0.r.h0
                val secondPlaceOrder = layoutNode2.h0.r.h0
                // Equal h0 values fall back to comparing t().
                return when (firstPlaceOrder == secondPlaceOrder) {
                    true -> layoutNode.t().compareTo(layoutNode2.t())
                    else -> firstPlaceOrder.compareTo(secondPlaceOrder)
                }
            }
            4 -> return CrashlyticsReportPersistence.d(o1 as File?, o2 as File?)
            5 -> return CrashlyticsReportPersistence.c(o1 as File?, o2 as File?)
            6 -> {
                val pair = o1 as Pair<Number?, Number?>
                val pair2 = o2 as Pair<Number?, Number?>
                // Ascending by second minus first. For example (2,5) spans 3 and (1,7) spans 6,
                // giving -3. A null component throws NullPointerException.
                return pair.second!!.toInt() - pair.first!!.toInt() - (pair2.second!!.toInt() - pair2.first!!.toInt())
            }
            7 -> {
                val first = o1 as Deals?
                val second = o2 as Deals?
                WalletActivityNewUI.NO_OPTION
                // Larger ofrMinutes first. A null deal or field throws NullPointerException.
                return second!!.ofrMinutes!!.compareTo(first!!.ofrMinutes!!)
            }
            8 -> {
                val first = o1 as Deals?
                val second = o2 as Deals?
                WalletActivityNewUI.NO_OPTION
                // Boolean order puts false before true.
                return first!!.isPublic!!.compareTo(second!!.isPublic!!)
            }
            9 -> {
                val first = o1 as PlanViewModel?
                val second = o2 as PlanViewModel?
                WalletActivityNewUI.NO_OPTION
                return first!!.planOrder.compareTo(second!!.planOrder)
            }
            10 -> {
                val m1 = o1 as ChatMessage
                val m2 = o2 as ChatMessage
                ChatActivity.messageIndex
                // Larger timestamp sorts first.
                return m2.timestamp.compareTo(m1.timestamp)
            }
            11 -> {
                val m1 = o1 as ChatMessage
                val m2 = o2 as ChatMessage
                ChatAiActivity.Companion
                return m2.timestamp.compareTo(m1.timestamp)
            }
            12 -> {
                val url = o1 as BaseUrl
                val url2 = o2 as BaseUrl
                // Ties on c fall back to b.
                val priorityDiff = url.c.compareTo(url2.c)
                return when (priorityDiff) {
                    0 -> url.b.compareTo(url2.b)
                    else -> priorityDiff
                }
            }
            13 -> {
                val cue = o1 as WebvttCueInfo
                val cue2 = o2 as WebvttCueInfo
                return cue.b.compareTo(cue2.b)
            }
            14 -> {
                val format = o1 as Format
                val format2 = o2 as Format
                // Larger m sorts first.
                return format2.m - format.m
            }
            15 -> {
                val first = o1 as Int
                val second = o2 as Int
                val comparator = DefaultTrackSelector.j
                // -1 sorts before every other value. Two -1 values are equal.
                return if (first == -1) {
                    if (second == -1) 0 else -1
                } else if (second == -1) 1 else (first - second).toInt()
            }
            else -> {
                val first = o1 as Int?
                val second = o2 as Int?
                val comparator = DefaultTrackSelector.j
                // Every pair compares equal, so a stable sort keeps the input order.
                return 0
            }
        }
    }
}
