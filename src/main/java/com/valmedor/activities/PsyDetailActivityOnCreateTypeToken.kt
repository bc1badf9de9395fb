/*
 * Gives Gson the nullable MissedExpertNotificationData type for deserialization.
 */
package com.valmedor.activities

import com.google.gson.reflect.TypeToken
import com.valmedor.model.response.MissedExpertNotificationData

/**
 * Subclassing keeps the type argument readable at runtime despite erasure.
 */
class PsyDetailActivityOnCreateTypeToken : TypeToken<MissedExpertNotificationData?>()
