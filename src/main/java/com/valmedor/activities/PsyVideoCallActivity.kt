package com.valmedor.activities

import android.os.Bundle
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.databinding.ActivityPsyVideoCallBinding
import com.valmedor.model.response.Items
import com.valmedor.util.ConfigFilesUpdateHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * The video call screen with an expert. Opened with the expert as JSON under "psy_model"
 * (UtilsKotlin); ConfigFilesUpdateHelper reports the chat-end pop-up setting to it.
 */
@AndroidEntryPoint
class PsyVideoCallActivity : Hilt_PsyVideoCallActivity(), ConfigFilesUpdateHelper.SendChatEndPopUpCallBack {
    val logTag = "PsyVideoCallActivity"
    lateinit var binding: ActivityPsyVideoCallBinding
    var psyModel: Items? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPsyVideoCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        psyModel = try {
            Gson().fromJson(intent.getStringExtra("psy_model"), Items::class.java)
        } catch (e: Exception) {
            null
        }
        psyModel?.let { binding.expertNameText.text = it.edn }
        // The end button leaves the call screen.
        binding.endCallButton.setOnClickListener { finish() }
        AppController.getInstance().logger.writeLog(logTag, "video call screen for ${psyModel?.eid}")
    }

    /** The pop-up settings are read when the call ends; nothing to do while it runs. */
    override fun onChatEndPopUp() {
    }
}
