/*
 * Captures PujaVariantModel as a runtime Type for Gson deserialization.
 */
package com.valmedor.util

import com.google.gson.reflect.TypeToken
import com.valmedor.model.response.PujaVariantModel

class PujaVariantTypeToken : TypeToken<PujaVariantModel>()
