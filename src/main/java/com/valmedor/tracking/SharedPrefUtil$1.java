package com.valmedor.tracking;

import com.google.gson.reflect.TypeToken;
import com.valmedor.valmedor.getAllPsychicDetailsResult.Item;

import java.util.ArrayList;

/**
 * Captures the full generic type ArrayList<Item> so Gson can restore list elements as Item. Java
 * erases that element type otherwise.
 */
class SharedPrefUtil$1 extends TypeToken<ArrayList<Item>> {
}
