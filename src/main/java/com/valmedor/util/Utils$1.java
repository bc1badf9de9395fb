/*
 * Captures Map<String,String> for Gson, reading JSON objects into string maps.
 */
package com.valmedor.util;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class Utils$1 extends TypeToken<Map<String,String>> {
    public Utils$1() {}
}
