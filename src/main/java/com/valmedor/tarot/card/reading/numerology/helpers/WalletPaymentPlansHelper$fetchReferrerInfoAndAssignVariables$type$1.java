/*
 * Gson TypeToken subclass that captures HashMap<String, String>, so deserialization keeps the
 * generic key and value types.
 */
package com.valmedor.tarot.card.reading.numerology.helpers;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class WalletPaymentPlansHelper$fetchReferrerInfoAndAssignVariables$type$1
        extends TypeToken<HashMap<String, String>>
{
}
