/*
 * Captures List<MobCountryCode> through Guava's TypeToken for reading country-code JSON.
 */
package com.valmedor.util;

import com.google.common.reflect.TypeToken;
import com.valmedor.model.MobCountryCode;

import java.util.List;

class Utils$12 extends TypeToken<List<MobCountryCode>> {
    public Utils$12() {}
}
