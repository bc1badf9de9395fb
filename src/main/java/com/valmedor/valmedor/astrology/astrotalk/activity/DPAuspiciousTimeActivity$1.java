package com.valmedor.valmedor.astrology.astrotalk.activity;

import com.google.gson.reflect.TypeToken;
import com.valmedor.valmedor.pojo.AuspiTimeModel;

import java.util.ArrayList;

/**
 * Keeps ArrayList<AuspiTimeModel> as a runtime Type for Gson, since generics are erased.
 */
class DPAuspiciousTimeActivity$1 extends TypeToken<ArrayList<AuspiTimeModel>> {
    public DPAuspiciousTimeActivity$1() {
    }
}
