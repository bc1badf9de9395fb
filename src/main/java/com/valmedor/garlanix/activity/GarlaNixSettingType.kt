/*
 * Holds GarlaNixSettingModel as a Guava TypeToken, keeping its full type at runtime.
 */
package com.valmedor.garlanix.activity

import com.google.common.reflect.TypeToken
import com.valmedor.garlanix.model.GarlaNixSettingModel

internal class GarlaNixSettingType : TypeToken<GarlaNixSettingModel>()
