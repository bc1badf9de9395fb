/*
 * Takes the result of a user block check, writes a positive time into the psyModelCard field
 * chosen by operationType, then serializes the whole card to JSON under "psy_model" and starts the
 * given intent from the fragment.
 */
package com.valmedor.fragments

import android.content.Intent
import com.google.gson.Gson
import com.valmedor.communication.ui.UserBlockCheck
import com.valmedor.model.enums.OperationType

class BlockCheckListener(
    private val operationType: Int,
    private val fragment: PsychicFragment,
    private val intent: Intent,
) : UserBlockCheck.UserBlockCheckListener {

    override fun onCheckComplete(blockdTime: Float) {

        // A zero or negative time, or an operation type matching none of the four, sends the card
        // unchanged.
        if (blockdTime > 0) {
            if (operationType == OperationType.CHAT.value) fragment.psyModelCard.chchr =
                blockdTime
            if (operationType == OperationType.CALL.value) fragment.psyModelCard.clchr =
                blockdTime
            if (operationType == OperationType.VIDEOCALL.value) fragment.psyModelCard.vclchr =
                blockdTime
            if (operationType == OperationType.AUDIOCALL.value) fragment.psyModelCard.aclchr =
                blockdTime
        }
        val json = Gson().toJson(fragment.psyModelCard)

        intent.putExtra("psy_model", json)
        fragment.startActivity(intent)

    }

}
