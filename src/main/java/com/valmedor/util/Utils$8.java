/*
 * Captures List<LastSessionDataModel> so stored last-session JSON can be read back into models.
 */
package com.valmedor.util;

import com.google.gson.reflect.TypeToken;
import com.valmedor.model.response.LastSessionDataModel;

import java.util.List;

class Utils$8 extends TypeToken<List<LastSessionDataModel>> {
    public Utils$8() {}
}
