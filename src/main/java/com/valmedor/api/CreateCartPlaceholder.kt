/*
 * Always returns null as a nullable cart result, without any network or database call.
 */
package com.valmedor.api

import com.valmedor.model.response.CreateGemsCartResponseModel

internal suspend fun emptyCreateCartResult(): CreateGemsCartResponseModel? = null
