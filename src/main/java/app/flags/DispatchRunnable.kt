package app.flags

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Logger
import androidx.work.WorkerParameters
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.a

import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFd1bSDK
import com.appsflyer.internal.AFj1lSDK
import com.appsflyer.internal.AFj1vSDK
import com.clevertap.android.sdk.CTXtensions
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.pushnotification.fcm.CTFirebaseMessagingReceiver
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer
import com.valmedor.agora.adapter.ChannelListAdapter
import com.valmedor.agora.adapter.LiveAstrologersListAdapter
import com.valmedor.askaquestion.activity.PriveRaActivity
import com.valmedor.garlanix.activity.GarlaNixActivity
import com.valmedor.garlanix.model.CategoryItem
import com.valmedor.garlanix.model.CategoryItemQuestion
import com.valmedor.garlanix.model.ChatNow
import com.valmedor.garlanix.model.Message
import com.valmedor.garlanix.model.PaymentNow
import com.valmedor.garlanix.model.QuestionDetail
import com.valmedor.garlanix.model.UserDetail
import com.valmedor.evreNor.activity.EvreNorActivity
import com.valmedor.zegocloud.JoinChannelActivity
import com.valmedor.zegocloud.ZegoLiveSessionFragment

import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref

import app.iap.LogPurchaseTask

/** Runnable that performs one of several deferred actions, selected by [case], on the captured values. */
class DispatchRunnable(
  @JvmField val target: Any?,
  @JvmField val arg1: Any?,
  @JvmField val arg2: Any?,
  @JvmField val case: Int,
) : Runnable {
  /**
   * Each case casts target, arg1 and arg2 to the types its branch expects, so a case number paired
   * with other values fails with ClassCastException when run. Any case above 26 falls to the else
   * branch.
   */
  override fun run() {
    when (case) {
      0 -> {
        val set = arg1 as CallbackToFutureAdapter.Completer<Any?>
        val fn = arg2 as Function0<*>
        // The flag is read once before fn runs. When it is already set, fn is skipped and the
        // completer is neither set nor failed here.
        if (!(target as AtomicBoolean).get()) {
          try {
            // The result or any Throwable goes to the completer, so once fn has run its future
            // always completes instead of the error escaping run().
            set.set(fn())
          } catch (t: Throwable) {
            set.setException(t)
          }
        }
      }
      1 -> {
        val set = arg1 as CallbackToFutureAdapter.Completer<Any?>
        val fn = arg2 as Function0<*>
        if (!(target as AtomicBoolean).get()) {
          try {
            set.set(fn())
          } catch (t: Throwable) {
            set.setException(t)
          }
        }
      }
      2 -> {
        val processor = target as Processor
        val future = arg1 as ListenableFuture<*>
        val job = arg2 as WorkerWrapper
        val tag2 = Processor.l
        // An interrupted wait or a failed future counts as true rather than propagating, so the
        // listeners below are always notified.
        val flag = try {
          future.get() as Boolean
        } catch (e: InterruptedException) {
          true
        } catch (e: ExecutionException) {
          true
        }
        // Removal and listener notification happen under the same lock on processor.k.
        synchronized(processor.k) {
          val workGenerationalId = a(job.a)
          val workSpecId = workGenerationalId.a_2
          // Removal uses identity, so it happens only when the entry registered for this id is
          // this same job. A different job registered under the id is left in place.
          if (processor.d(workSpecId) === job) processor.b(workSpecId)
          Logger.a()
          val arrayList = processor.j as ArrayList<*>
          val iterator = arrayList.iterator()
          // Every listener gets the same id and flag.
          while (iterator.hasNext()) {
            (iterator.next() as ExecutionListener).c(workGenerationalId, flag)
          }
        }
      }
      3 -> (target as WorkLauncherImpl).a.h(arg1 as StartStopToken, arg2 as WorkerParameters.RuntimeExtras)
      4 -> {
        val tag3 = CustomTabLoginMethodHandler.r
        val handler = target as CustomTabLoginMethodHandler
        val request = arg1 as LoginClient.Request
        val bundle = arg2 as Bundle
        // A FacebookException from t, or from the first z call, leads to z with a null bundle and
        // the exception. Otherwise z gets the bundle and a null error.
        try {
          handler.t(request, bundle)
          handler.z(request, bundle, null)
        } catch (e: FacebookException) {
          handler.z(request, null, e)
        }
      }
      5 -> {
        val tag4 = NativeAppLoginMethodHandler.e
        val handler = target as NativeAppLoginMethodHandler
        val request = arg1 as LoginClient.Request
        val bundle = arg2 as Bundle
        // FacebookServiceException is a subclass of FacebookException, so its catch must come
        // first. Otherwise the request error's details would never be read.
        try {
          handler.t(request, bundle)
          handler.B(request, bundle)
        } catch (e: FacebookServiceException) {
          val requestError = e.b
          handler.z(
            request,
            requestError.d,
            requestError.a(),
            requestError.b.toString(),
          )
        } catch (e: FacebookException) {
          handler.z(request, null, e.message, null)
        }
      }
      6 -> {
        val activity = target as GarlaNixActivity
        val topic = arg1 as String
        val list = arg2 as List<*>
        activity.addChatMessage(
          message = Message(topic, "", true),
          messageId = 0,
          userDetail = UserDetail(false, false, false),
          chatNow = ChatNow(false, false, ""),
          categoryItem = CategoryItem(false, false, arrayListOf()),
          categoryItemQuestion = CategoryItemQuestion(false, false, arrayListOf()),
          paymentNow = PaymentNow(false, false, "", false, false),
          previousMessageId = GarlaNixActivity.currentTime(),
          questionDetail = QuestionDetail(false, false, ""),
        )
        // indexOf finds the first match, so with [a, b, a] and topic a, lastIndex 2 differs from
        // index 0 and no welcome is shown. An empty list gives -1 == -1, so the welcome is shown.
        if (list.lastIndex == list.indexOf(topic)) activity.showWelcomeMessage()
      }
      7 -> {
        val eventDispatcher = target as AudioRendererEventListener.EventDispatcher
        eventDispatcher.b.u(arg1 as Format, arg2 as DecoderReuseEvaluation)
      }
      8 -> {
        val player = target as WebViewYouTubePlayer
        val videoId = arg1 as String
        val list2 = arg2 as List<*>
        // The arguments are joined by toString with commas and no quoting. For example, name f
        // with [x, 0] loads "javascript:f(x,0)", so any string argument must already carry its own
        // quotes.
        player.loadUrl("javascript:$videoId(${list2.joinToString(separator = ",")})")
      }
      9 -> {
        val eventDispatcher = target as DrmSessionEventListener.EventDispatcher
        val listener = eventDispatcher.a
        (arg1 as DrmSessionEventListener).z(listener, eventDispatcher.b, arg2 as Exception)
      }
      10 -> {
        val activity = target as EvreNorActivity
        val answer = arg1 as String
        val list3 = arg2 as List<*>
        activity.addChatMessage(
          message = com.valmedor.evreNor.model.Message(56, answer, null, false),
          messageId = 0,
          userDetail = com.valmedor.evreNor.model.UserDetail(false, false, false),
          chatNow = com.valmedor.evreNor.model.ChatNow(),
          categoryItem = com.valmedor.evreNor.model.CategoryItem(false, false, arrayListOf()),
          categoryItemQuestion = com.valmedor.evreNor.model.CategoryItemQuestion(false, false, arrayListOf()),
          paymentNow = com.valmedor.evreNor.model.PaymentNow(false, false, "", false, false),
          isRemoveLoader = false,
          previousMessageId = EvreNorActivity.currentTime(),
          questionDetail = com.valmedor.evreNor.model.QuestionDetail(false, false),
        )
        // The same rule as the free chat applies: the follow-up shows only when answer's first
        // occurrence is the last index, or when the list is empty.
        if (list3.lastIndex == list3.indexOf(answer)) activity.showFollowUpMessage()
      }
      11 -> {
        val eventDispatcher = target as MediaSourceEventListener.EventDispatcher
        val listener = eventDispatcher.a
        (arg1 as MediaSourceEventListener).g(listener, eventDispatcher.b, arg2 as MediaLoadData)
      }
      12 -> AFb1tSDK.a(target as AFb1tSDK, arg1 as Context, arg2 as Intent)
      13 -> AFd1bSDK.c(target as AFd1bSDK, arg1 as Throwable, arg2 as String)
      14 -> AFj1lSDK.d(target as AFj1lSDK, arg1 as AFj1vSDK, arg2 as Runnable)
      15 -> {
        val task = arg2 as TaskCompletionSource<*>
        Utils.e(target as Callable<*>, arg1 as Executor, task)
      }
      16 -> {
        val configContainer = arg2 as ConfigContainer
        ConfigGetParameterHandler.a(target as BiConsumer<String, ConfigContainer>, arg1 as String, configContainer)
      }
      17 -> {
        val holder = target as ChannelListAdapter.ViewHolder
        val activity = arg1 as ChannelListAdapter
        val ref = arg2 as Ref.ObjectRef<*>
        ChannelListAdapter.loadThumbnail(holder, activity, ref)
      }
      18 -> {
        val holder = target as LiveAstrologersListAdapter.ViewHolder
        val activity = arg1 as LiveAstrologersListAdapter
        val ref = arg2 as Ref.ObjectRef<*>
        LiveAstrologersListAdapter.bindExpertImage(holder, activity, ref)
      }
      19 -> {
        val ref = target as Ref.BooleanRef
        val activity = arg1 as JoinChannelActivity
        val logTag = arg2 as String
        JoinChannelActivity.forwardCoHostVideo(ref, activity, logTag)
      }
      20 -> JoinChannelActivity.sendMessageAction(
        target as JoinChannelActivity,
        arg1 as Ref.ObjectRef<*>,
        arg2 as Ref.ObjectRef<*>,
      )
      21 -> {
        val ref = target as Ref.BooleanRef
        val fragment = arg1 as ZegoLiveSessionFragment
        val logTag = arg2 as String
        ZegoLiveSessionFragment.handleCoHostVideoSetup(ref, fragment, logTag)
      }
      22 -> {
        val context = arg1 as Context
        val extras = arg2 as Bundle
        val tag7 = CTFirebaseMessagingReceiver.f
        val receiver = target as CTFirebaseMessagingReceiver
        // Any Exception from the lookup or the flush is printed and swallowed.
        try {
          // A missing account id is read as an empty string, not null.
          val cleverTapAPI = CleverTapAPI.d(context, extras.getString("wzrk_acct_id", ""))
          // When no instance is returned, the flush is skipped, but the finally block still runs.
          if (cleverTapAPI != null) {
            CTXtensions.c(context, cleverTapAPI, "CTRM#flushQueueSync", "PI_R")
          }
        } catch (e: Exception) {
          e.printStackTrace()
          val level = CleverTapAPI.c
          CleverTapAPI.LogLevel.DEBUG.intValue()
        } finally {
          // This runs on success and on failure alike.
          receiver.a("flush from receiver is done!")
        }
      }
      23 -> {
        val eventDispatcher = target as VideoRendererEventListener.EventDispatcher
        eventDispatcher.b.l(arg1 as Format, arg2 as DecoderReuseEvaluation)
      }
      24 -> {
        val activity = target as PriveRaActivity
        val question = arg1 as String
        val list4 = arg2 as List<*>
        activity.addChatMessage(
          message = com.valmedor.askaquestion.model.Message(question),
          messageId = 0,
          userDetail = com.valmedor.askaquestion.model.UserDetail(false, false, false),
          chatNow = com.valmedor.askaquestion.model.ChatNow(),
          categoryItem = com.valmedor.askaquestion.model.CategoryItem(false, false, arrayListOf()),
          categoryItemQuestion = com.valmedor.askaquestion.model.CategoryItemQuestion(false, false, arrayListOf()),
          paymentNow = com.valmedor.askaquestion.model.PaymentNow(false, false, "", false, false),
          isRemoveLoader = false,
          previousMessageId = PriveRaActivity.currentTime(),
        )
        // The same last-index rule applies. On a match, the question container is hidden with
        // View.GONE before the welcome message is shown.
        if (list4.lastIndex == list4.indexOf(question)) {
          activity.getBinding().questionsContainer.setVisibility(8)
          activity.showWelcomeMessage()
        }
      }
      25 -> {
        val scriptOut = target as Ref.ObjectRef<InAppPurchaseBillingClientWrapper>
        val versionChecker = arg1 as InAppPurchaseUtils.BillingClientVersion
        val context = arg2 as Context
        val tag = InAppPurchaseAutoLogger.a
        // The body runs only when CrashShieldHandler.b returns false for this class. A Throwable
        // goes to CrashShieldHandler.a instead of leaving run().
        if (!CrashShieldHandler.b(InAppPurchaseAutoLogger::class.java)) {
          try {
            scriptOut.element.a(
              InAppPurchaseUtils.IAPProductType.SUBS,
              LogPurchaseTask(versionChecker, context, 1),
            )
          } catch (t: Throwable) {
            CrashShieldHandler.a(InAppPurchaseAutoLogger::class.java, t)
          }
        }
      }
      26 -> {
        val wrapper = target as InAppPurchaseBillingClientWrapperV2V4
        val type = arg1 as InAppPurchaseUtils.IAPProductType
        val completionHandler = arg2 as Runnable
        val tag5 = InAppPurchaseBillingClientWrapperV2V4.Companion
        if (!CrashShieldHandler.b(InAppPurchaseBillingClientWrapperV2V4::class.java)) {
          try {
            // The proxy implements the single interface wrapper.f. Its calls go to a handler
            // holding type and completionHandler.
            val proxyInstance = Proxy.newProxyInstance(
              wrapper.f.classLoader,
              arrayOf(wrapper.f),
              wrapper.PurchaseHistoryResponseListenerWrapper(type, completionHandler),
            )
            // billingClient stays null when the check returns true or the read throws, and d is
            // then called with null.
            var billingClient: Any? = null
            if (!CrashShieldHandler.b(wrapper)) {
              try {
                billingClient = wrapper.a
              } catch (t: Throwable) {
                CrashShieldHandler.a(wrapper, t)
              }
            }
            // This variant passes type.type, while the V5V7 branch passes wrapper.f(type).
            InAppPurchaseUtils.d(wrapper.b, billingClient, wrapper.j, type.type, proxyInstance)
          } catch (t: Throwable) {
            CrashShieldHandler.a(InAppPurchaseBillingClientWrapperV2V4::class.java, t)
          }
        }
      }
      else -> {
        val wrapper = target as InAppPurchaseBillingClientWrapperV5V7
        val type = arg1 as InAppPurchaseUtils.IAPProductType
        val completionHandler = arg2 as Runnable
        val tag6 = InAppPurchaseBillingClientWrapperV5V7.G
        if (!CrashShieldHandler.b(InAppPurchaseBillingClientWrapperV5V7::class.java)) {
          try {
            // This is the same pattern as case 26, but over interface wrapper.o, with type and
            // completionHandler packed into one array.
            val proxyInstance = Proxy.newProxyInstance(
              wrapper.o.classLoader,
              arrayOf(wrapper.o),
              wrapper.ListenerWrapper(arrayOf<Any>(type, completionHandler)),
            )
            var billingClient: Any? = null
            if (!CrashShieldHandler.b(wrapper)) {
              try {
                billingClient = wrapper.a
              } catch (t: Throwable) {
                CrashShieldHandler.a(wrapper, t)
              }
            }
            InAppPurchaseUtils.d(
              wrapper.b,
              billingClient,
              wrapper.q,
              wrapper.f(type),
              proxyInstance,
            )
          } catch (t: Throwable) {
            CrashShieldHandler.a(InAppPurchaseBillingClientWrapperV5V7::class.java, t)
          }
        }
      }
    }
  }

  /**
   * This constructor always selects case 1.
   */
  constructor(blocked: AtomicBoolean, set: CallbackToFutureAdapter.Completer<*>, fn: Function0<*>) : this(blocked, set, fn, 1)
}
