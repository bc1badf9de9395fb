/*
 * Subclasses Guava's TypeToken, not Gson's, to capture ArrayList<Int> as a runtime Type.
 */
package com.valmedor.util

import com.google.common.reflect.TypeToken

class NotifyExpertIdsTypeToken : TypeToken<ArrayList<Int>>()
