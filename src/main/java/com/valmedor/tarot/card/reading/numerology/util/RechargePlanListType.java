/*
 * Gson type token for deserializing a JSON array into ArrayList<RechargePlan>, keeping the element
 * type.
 */
package com.valmedor.tarot.card.reading.numerology.util;

import com.google.gson.reflect.TypeToken;
import com.valmedor.tarot.card.reading.numerology.awschat.model.WalletPlans.RechargePlan;

import java.util.ArrayList;

public final class RechargePlanListType extends TypeToken<ArrayList<RechargePlan>> {

}
