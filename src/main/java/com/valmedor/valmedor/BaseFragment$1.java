package com.valmedor.valmedor;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * The anonymous subclass keeps the HashMap<String, String> type argument, which erasure would
 * otherwise lose, so getType() can return it.
 */
class BaseFragment$1 extends TypeToken<HashMap<String, String>> {
    public BaseFragment$1() {
    }
}
