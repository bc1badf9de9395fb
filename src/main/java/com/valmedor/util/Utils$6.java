/*
 * Captures ArrayList<Integer> so Gson can read the stored expert id list.
 */
package com.valmedor.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class Utils$6 extends TypeToken<ArrayList<Integer>>{
    public Utils$6() {}
}
