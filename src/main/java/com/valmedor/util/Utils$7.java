/*
 * Captures ArrayList<Integer> so Gson can read a JSON array of integers.
 */
package com.valmedor.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class Utils$7 extends TypeToken<ArrayList<Integer>>{
    public Utils$7() {}
}
