/*
 * Captures ExpertListGroups through Guava's TypeToken so Gson can deserialize listing JSON.
 */
package com.valmedor.util;

import com.google.common.reflect.TypeToken;
import com.valmedor.model.ExpertListGroups;

class Utils$5 extends TypeToken<ExpertListGroups> {
    public Utils$5() {}
}
