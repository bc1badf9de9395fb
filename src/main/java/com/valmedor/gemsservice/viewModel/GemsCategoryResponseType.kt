/*
 * Captures the nullable GemsCategoryResponseModel type so Gson can deserialize responses into it.
 */
package com.valmedor.gemsservice.viewModel

import com.google.gson.reflect.TypeToken
import com.valmedor.model.response.GemsCategoryResponseModel

class GemsCategoryResponseType : TypeToken<GemsCategoryResponseModel?>()
