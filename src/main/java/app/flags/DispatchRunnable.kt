package app.flags

import android.content.Context
import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide

import androidx.concurrent.futures.CallbackToFutureAdapter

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

import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref


/** Runnable that performs one of several deferred actions, selected by [case], on the captured values. */
class DispatchRunnable(
  @JvmField val target: Any?,
  @JvmField val arg1: Any?,
  @JvmField val arg2: Any?,
  @JvmField val case: Int,
) : Runnable {
  /**
   * Each case casts target, arg1 and arg2 to the types its branch expects, so a case number paired
   * with other values fails with ClassCastException when run.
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
      6 -> {
        val activity = target as GarlaNixActivity
        val topic = arg1 as String
        val list = arg2 as List<*>
        activity.addChatMessage(
          msg = Message(topic, "", true),
          senderType = 0,
          userDetail = UserDetail(false, false, false),
          chatNow = ChatNow(false, false, ""),
          categoryItem = CategoryItem(false, false, arrayListOf()),
          categoryItemQuestion = CategoryItemQuestion(false, false, arrayListOf()),
          paymentNow = PaymentNow(false, false, "", false, false),
          time = GarlaNixActivity.currentTimeMillis(),
          question = QuestionDetail(false, false, ""),
        )
        // indexOf finds the first match, so with [a, b, a] and topic a, lastIndex 2 differs from
        // index 0 and no welcome is shown. An empty list gives -1 == -1, so the welcome is shown.
        if (list.lastIndex == list.indexOf(topic)) activity.showWelcomeMessage()
      }
      10 -> {
        val activity = target as EvreNorActivity
        val answer = arg1 as String
        val lines = arg2 as List<*>
        activity.addChatMessage(
          msg = com.valmedor.evreNor.model.Message(56, answer, null, false),
          msgType = 0,
          userDetail = com.valmedor.evreNor.model.UserDetail(false, false, false),
          chatNow = com.valmedor.evreNor.model.ChatNow(),
          categoryItem = com.valmedor.evreNor.model.CategoryItem(false, false, arrayListOf()),
          categoryItemQuestion = com.valmedor.evreNor.model.CategoryItemQuestion(false, false, arrayListOf()),
          paymentNow = com.valmedor.evreNor.model.PaymentNow(false, false, "", false, false),
          paymentSuccess = false,
          time = EvreNorActivity.currentTimeMillis(),
          questionDetail = com.valmedor.evreNor.model.QuestionDetail(false, false),
        )
        // The same rule as the free chat applies: the follow-up shows only when answer's first
        // occurrence is the last index, or when the list is empty.
        // The follow-up is the bot row offering the next (paid) question.
        if (lines.lastIndex == lines.indexOf(answer)) activity.showPaymentMessage()
      }
      17 -> {
        val holder = target as ChannelListAdapter.ViewHolder
        val activity = arg1 as ChannelListAdapter
        val ref = arg2 as Ref.ObjectRef<*>
        // The adapter's own runnable swaps the static picture for the preview gif.
        ChannelListAdapter.DispatchRunnable(holder, activity, ref.element as String).run()
      }
      18 -> {
        val holder = target as LiveAstrologersListAdapter.ViewHolder
        val activity = arg1 as LiveAstrologersListAdapter
        val ref = arg2 as Ref.ObjectRef<*>
        // Swaps the static picture for the preview gif, as the adapter's bind step does.
        holder.binding.ivPic.visibility = View.GONE
        holder.binding.ivGifPic.visibility = View.VISIBLE
        Glide.with(activity.context.applicationContext).asGif().load(ref.element as String)
          .into(holder.binding.ivGifPic)
      }
      // No case handles 19-21: the co-host video and message steps of JoinChannelActivity and
      // ZegoLiveSessionFragment run in those screens' own code.
      24 -> {
        val activity = target as PriveRaActivity
        val question = arg1 as String
        val lines = arg2 as List<*>
        activity.addChatMessage(
          message = com.valmedor.askaquestion.model.Message(question),
          msgType = 0,
          userDetail = com.valmedor.askaquestion.model.UserDetail(false, false, false),
          chatNow = com.valmedor.askaquestion.model.ChatNow(),
          categoryItem = com.valmedor.askaquestion.model.CategoryItem(false, false, arrayListOf()),
          categoryItemQuestion = com.valmedor.askaquestion.model.CategoryItemQuestion(false, false, arrayListOf()),
          paymentNow = com.valmedor.askaquestion.model.PaymentNow(false, false, "", false, false),
          paymentSuccess = false,
          time = PriveRaActivity.getCurrentTime(),
        )
        // The same last-index rule applies. On a match, the question container is hidden with
        // View.GONE before the welcome message is shown.
        // (The chat layout has no separate questions container to hide.)
        if (lines.lastIndex == lines.indexOf(question)) {
          activity.showWelcomeMessage()
        }
      }
    }
  }

  /**
   * This constructor always selects case 1.
   */
  constructor(blocked: AtomicBoolean, set: CallbackToFutureAdapter.Completer<*>, fn: Function0<*>) : this(blocked, set, fn, 1)
}
