/*
 * Shows an incoming chat, voice or video session request from an expert over the lock screen, with
 * a looping ringtone, a countdown bar and answer and decline buttons. onCreate parses the "data"
 * extra into the VOIP model, derives the expert id, avatar URL and operation type, starts the
 * queue listener, then reads the queue's utct timestamp once to size the countdown. Timeout or
 * decline both end in dismissCall, which cancels the notification and the session, may reopen
 * MainActivity, and finishes the task. The sessionCancelled flag, set by decline, keeps
 * dismissCall from cancelling the session a second time.
 */
package com.valmedor.sessionqueuehelper

import android.app.KeyguardManager
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.PowerManager
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valmedor.util.SharedSteps
import com.google.common.reflect.TypeToken
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.MainActivity
import com.valmedor.databinding.ActivityLockScreenNotificationBinding
import com.valmedor.model.VoipDataNotificationModelFromExpert
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.VideoCallEndReason
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Constants
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin
import dagger.hilt.android.AndroidEntryPoint
import app.lockscreen.LockScreenHelper

@AndroidEntryPoint
class LockScreenNotificationActivity : Hilt_LockScreenNotificationActivity(), View.OnClickListener {
    private val tag: String = LockScreenNotificationActivity::class.java.simpleName
    lateinit var binding: ActivityLockScreenNotificationBinding

    private var voipData: VoipDataNotificationModelFromExpert? = null
    private var expertId: Int = 0
    private var profileImageUrl = ""
    private var operationType = 0
    var countDownTimer: CountDownTimer? = null
    private var mediaPlayer: MediaPlayer? = null
    var queueHelper: UserSessionQueueHelper? = null
    var appController: AppController? = null
    var answerClicked = false
    private var sessionCancelled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lock-screen display and screen wake are configured here, before super.onCreate and
        // setContentView; API 27+ goes through the helper, older versions use the window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            LockScreenHelper.showNotificationOverLockScreen(this)
            LockScreenHelper.turnOnNotificationScreen(this)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
        super.onCreate(savedInstanceState)
        binding = ActivityLockScreenNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appController = applicationContext as AppController
        queueHelper = UserSessionQueueHelper(this)
        // Without a "data" extra this block is skipped, so expertId stays 0, profileImageUrl stays
        // empty and operationType stays 0.
        intent.getStringExtra("data")?.let { data ->
            if (SharedSteps.trimmedLength(data) > 0) {
                val gson = Gson()
                // The TypeToken is Guava's; only its reflected type is handed to Gson.
                val collectionType = object : TypeToken<VoipDataNotificationModelFromExpert>() {}.type
                voipData = gson.fromJson<VoipDataNotificationModelFromExpert>(data, collectionType)
            }
            expertId = voipData?.getExtra()?.eid ?: 0
            val mediaServerCDN = SharedPrefUtil(this).getGenericString("CDN_PREFIX")
            val picUrl = SharedPrefUtil(this).getGenericString("PIC_BASE_URL")
            val queuedPsychicItems = UtilsKotlin.getQueuedPsychicItems(expertId, this)
            // An avatar in the payload wins; otherwise the URL is the CDN prefix, the picture base
            // and the queued item's ep joined with no separator.
            profileImageUrl =
                voipData?.getAvatar() ?: "$mediaServerCDN$picUrl${queuedPsychicItems?.ep}"
            operationType = UtilsKotlin.getQueuedOperationType(expertId, this)
        }

        val astrologerName = voipData?.getNameCaller() ?: "Astrologer"
        binding.name.text = astrologerName

        // The URL is empty only when the data extra was missing, which gives the bare placeholder.
        if (profileImageUrl.isNotEmpty()) {
            Glide.with(this).load(profileImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.photo_placeholder_new)
                .error(R.drawable.photo_placeholder_new)
                .circleCrop()
                .into(binding.ivProfile)
        } else {
            Glide.with(applicationContext)
                .load(R.drawable.photo_placeholder_new)
                .circleCrop()
                .into(binding.ivProfile)
        }
        // The queue listener is started only if the activity is not already finishing.
        if (! isFinishing ) {
            queueHelper?.startQueueListener()
        }

        // Any operation type other than CHAT or VIDEOCALL, including the default 0, gets the
        // voice-call labels and icon.
        if (operationType == OperationType.CHAT.value) {
            binding.tvIncoming.text = this.getString(R.string.incomimg_chat)
            binding.astrologerAcceptContent.text = (this.getString(R.string.accept_chat_content))
            binding.btnAnswer.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_accept, ),
            )
        } else if (operationType == OperationType.VIDEOCALL.value) {
            binding.tvIncoming.text = this.getString(R.string.incomimg_video)
            binding.astrologerAcceptContent.text = (this.getString(R.string.accept_video_content))
            binding.btnAnswer.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_video_accept, ),
            )
        } else {
            binding.tvIncoming.text = this.getString(R.string.incomimg_call)
            binding.astrologerAcceptContent.text = (this.getString(R.string.accept_call_content))
            binding.btnAnswer.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_call_accept),
            )
        }

        // The ringtone loops until onDestroy stops it.
        mediaPlayer = MediaPlayer.create(this, R.raw.incoming_voip_sound)
        mediaPlayer?.start()
        mediaPlayer?.setLooping(true)
        binding.btnDecline.setOnClickListener(this)
        binding.btnAnswer.setOnClickListener(this)
        answerClicked = false
        // A single read of the expert's queue/utct node; the countdown exists only if that value
        // is present.
        AppController.getInstance().usersReference.child(expertId.toString())
            .child("queue").child("utct")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    if (dataSnapshot.exists() && dataSnapshot.value != null){
                        // The cast requires the stored value to be a whole number read back as
                        // Long.
                        val utcTimestamp = dataSnapshot.value as Long
                        AppController.getInstance().logger.writeLog(tag, "onDataChange: utcTimestamp = $utcTimestamp")
                        val currentTime = System.currentTimeMillis() + Constants.lastSyncTime
                        AppController.getInstance().logger.writeLog(tag, "currentTime = $currentTime")
                        AppController.getInstance().logger.writeLog(tag, "TIME_DIFFERENCE = ${Constants.lastSyncTime}")
                        // Server time is estimated as local time plus Constants.lastSyncTime.
                        // Example: utct 15000 ms ago gives diff 15000 and differenceMillis 45000,
                        // so the bar and timer run 45 s. At 60000 ms or more elapsed, the result
                        // is reset to a full 60000 instead of ending at once.
                        val diff = currentTime - utcTimestamp
                        AppController.getInstance().logger.writeLog(tag, "diff = $diff")
                        var differenceMillis = 60000 - diff
                        if (differenceMillis <= 0) {
                            differenceMillis = 60000
                        }
                        AppController.getInstance().logger.writeLog(tag, "differenceMillis = $differenceMillis")
                        // The bar starts full and shrinks, since progress is set to the remaining
                        // milliseconds on each one-second tick.
                        binding.prograssBar.max = differenceMillis.toInt()
                        countDownTimer = object : CountDownTimer(differenceMillis, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                AppController.getInstance().logger.writeLog(tag, "onTick: millisUntilFinished = $millisUntilFinished")
                                binding.prograssBar.progress = millisUntilFinished.toInt()
                            }

                            override fun onFinish() {
                                AppController.getInstance().logger.writeLog(tag, "onFinish")
                                // The timeout path: sessionCancelled is still false here, so
                                // dismissCall cancels the session with code 21.
                                dismissCall()
                            }
                        }
                        (countDownTimer as CountDownTimer).start()
                    }
                }

                // If the read is cancelled, no timer is created and the screen is never dismissed
                // automatically.
                override fun onCancelled(databaseError: DatabaseError) {}
            })
    }

    override fun onResume() {
        super.onResume()
        try {
            AppController.setDebugEnabled(true)
            // Registers this screen as the app's current activity while it is in front.
            appController?.currentAppCompatActivity = this
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // The timer is cancelled so that onFinish cannot call dismissCall after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        try {
            // The player is stopped and released only while it is still playing.
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Shared exit for timeout and decline: it removes the call notification, cancels the session
     * with code 21 unless decline already cancelled it, and ends the task.
     */
    fun dismissCall() {
        Utils.cancelCallNotification(this)
        if (!sessionCancelled) {
            queueHelper?.cancelSession(expertId, 21)
        }
        val km = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        // MainActivity is opened only when the keyguard is not restricting input and the screen is
        // on; otherwise the screen simply closes.
        if (!km.inKeyguardRestrictedInputMode()) {
            val powerManager = getSystemService(POWER_SERVICE) as PowerManager
            if (powerManager.isInteractive) { // screen is on
                val intent = Intent(this@LockScreenNotificationActivity, MainActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
                startActivity(intent)
            }
        }
        // finishAffinity also closes the activities below this one that share its task affinity.
        finishAffinity()
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btnDecline) {
            // A chat decline uses code 21, the same code as timeout; calls and video calls send
            // VideoCallEndReason.Decline.
            val cancelReason = if (operationType == OperationType.CHAT.value) {
                21
            } else {
                VideoCallEndReason.Decline.value.toInt()
            }
            // A new helper instance sends the decline, not the queueHelper field.
            val queueHelper = UserSessionQueueHelper(this)
            queueHelper.cancelSession(expertId, cancelReason)
            // Set before dismissCall so that it does not send a second cancellation with code 21.
            sessionCancelled = true
            dismissCall()
        } else if (v?.id == R.id.btnAnswer) {
            // Only the first tap sends acceptSession. The ringtone, timer and screen are not
            // stopped here.
            if (!answerClicked){
                answerClicked = true
                queueHelper?.acceptSession(expertId)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back runs the default handling but reports the key as not handled. Every other key
        // returns true without reaching super, so it is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            super.onKeyDown(keyCode, event)
            return false
        }
        return true
    }
}
