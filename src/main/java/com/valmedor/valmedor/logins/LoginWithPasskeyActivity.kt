/*
 * Shows a passkey sign-in screen over a looping background video and hands account picking to a
 * result handler. onCreate copies optional launch extras into fields, builds the player, fills the
 * texts and attaches listeners for close, passkey and other sign-in. On API 23 and above it
 * creates the pick-account handler with the login view model, passes it the transaction id, trans
 * code and enum value, and registers its result launcher. The lifecycle methods start and stop
 * playback, and onDestroy releases the player.
 */
package com.valmedor.valmedor.logins

import app.dialogs.PasskeyClickListener

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.valmedor.activities.MainActivity
import com.valmedor.databinding.LayoutPassKeyLoginBinding
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.valmedor.tarotutil.passkey.AccountPickerResultCallback
import com.valmedor.valmedor.tarotutil.passkey.PickAccountActivityResultHandler
import com.valmedor.viewmodel.LoginViewModel

class LoginWithPasskeyActivity : ParentAdActivity() {

    var comeFromFcm: Int = 0
    var orderId = ""
    var comingFromThankYou: Boolean = false
    var comingFromChat = false
    private lateinit var binding: LayoutPassKeyLoginBinding
    private val loginViewModel: LoginViewModel by viewModels()
    /**
     * Created in onCreate and released in onDestroy; the other lifecycle callbacks only toggle
     * playWhenReady on it.
     */
    private var player: ExoPlayer? = null
    var pickAccountHandler: PickAccountActivityResultHandler? = null
    private val defaultCode = 0
    var otpFailCount: Int = 0
    var enumValue: Int = 0
    var transactionId: Int = 0
    var astroId: Int = 0
    var countryCode: String = ""
    private var transCode: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            LayoutPassKeyLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each extra is guarded by hasExtra, so a missing one leaves the field's default: empty
        // text, 0 for numbers and false for flags.
        if (intent != null && intent.hasExtra("CountryCode")) countryCode =
            intent.getStringExtra("CountryCode") ?: ""
        if (intent != null && intent.hasExtra("OTPFAILCOUNT")) otpFailCount =
            intent.getIntExtra("OTPFAILCOUNT", 0)
        if (intent != null && intent.hasExtra("ENUMVALUE")) enumValue =
            intent.getIntExtra("ENUMVALUE", 0)
        if (intent != null && intent.hasExtra("astro_id")) astroId =
            intent.getIntExtra("astro_id", 0)
        if (intent != null && intent.hasExtra("isComingFromChat")) comingFromChat =
            intent.getBooleanExtra("isComingFromChat", false)
        if (intent != null && intent.hasExtra("order_id")) orderId = intent.getStringExtra("order_id") ?: ""
        if (intent != null && intent.hasExtra("COMEFROMFCM")) comeFromFcm =
            intent.getIntExtra("COMEFROMFCM", 0)
        if (intent != null && intent.hasExtra("TRANSACTION_ID")) transactionId =
            intent.getIntExtra("TRANSACTION_ID", 0)
        if (intent != null && intent.hasExtra("TRANS_CODE")) transCode =
            intent.getIntExtra("TRANS_CODE", 0)
        if (intent != null && intent.hasExtra("IS_COMING_FROM_THANKYOU")) comingFromThankYou =
            intent.getBooleanExtra("IS_COMING_FROM_THANKYOU", false)

        // REPEAT_MODE_ALL restarts the bundled asset video at its end, and playWhenReady makes it
        // start once prepare has loaded it.
        player = ExoPlayer.Builder(this).build()
        binding.playerView.player = player

        val videoUri = Uri.parse("asset:///login_bg_video.mp4")
        val mediaItem = MediaItem.fromUri(videoUri)

        player?.setMediaItem(mediaItem)
        player?.repeatMode = Player.REPEAT_MODE_ALL
        player?.playWhenReady = true
        player?.prepare()

        binding.tvTitle.text =
            TarotUtils.fromHtmlCompat(resources.getString(R.string.splash_text))
        binding.tvOtherLogin.text = TarotUtils.fromHtmlCompat(
            resources.getString(R.string.str_or_other_sign_in_options)
        )
        TarotUtils.setEulaAndTermsNew(
            this, binding.tvTermPolicyLine, getString(R.string.login_bottom_content)
        )

        // One listener class serves all three views, and the int argument 0, 1 or 2 is what tells
        // them apart.
        binding.tvClose.setOnClickListener(PasskeyClickListener(this, 0))
        binding.llContinueWithPassKey.setOnClickListener(PasskeyClickListener(this, 1))
        binding.tvOtherLogin.setOnClickListener(PasskeyClickListener(this, 2))
        // Below API 23 no handler is made, so pickAccountHandler stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pickAccountHandler =
                PickAccountActivityResultHandler(this, loginViewModel)
            pickAccountHandler?.apply {
                sourceId = transactionId
                screenId = transCode
                loginType = enumValue
                isNewUser = true
                // registerForActivityResult has to run before the activity is started, which is
                // why the launcher is registered here in onCreate and not on click.
                accountPickerLauncher =
                    registerForActivityResult(
                        ActivityResultContracts.StartActivityForResult(),
                        AccountPickerResultCallback(this)
                    )
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back always opens MainActivity and finishes this screen, whatever launched it.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onResume() {
        super.onResume()
        // onStart and onResume both resume playback while onPause and onStop both halt it, so the
        // video plays only from resume until pause.
        player?.playWhenReady = true
    }

    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    override fun onStop() {
        super.onStop()
        player?.playWhenReady = false
    }

    override fun onStart() {
        super.onStart()
        player?.playWhenReady = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the resources held by the player built in onCreate.
        player?.release()
    }
}
