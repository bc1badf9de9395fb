package com.valmedor.communication.activities

import dagger.hilt.android.AndroidEntryPoint

/**
 * Paid chat with a human expert (started from the expert screens, the queue turn and chat
 * notifications). It runs on the chat screen of ChatAiActivity: same room creation, per-minute
 * timer, extension, recharge and rating flow. The AI parts stay off because the expert card in
 * "psy_model" is not AI-enabled.
 */
@AndroidEntryPoint
class ChatActivity : ChatAiActivity()
