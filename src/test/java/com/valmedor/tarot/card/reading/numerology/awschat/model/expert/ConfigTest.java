/*
 * Checks with Gson that a fractional UserCurrencyRate keeps its value, both in a standalone Config
 * and in one nested under a transaction result's RV object, including after that result is written
 * back to JSON.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.expert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.valmedor.valmedor.askquestion.usertrans.CustomerTransactionDetailResult;

import org.junit.Test;

/** The config block that comes with expert lists and transactions: a fractional currency rate reads as sent. */
public class ConfigTest {

    @Test
    public void fractionalCurrencyRateIsRead() {
        Config config = new Gson().fromJson("{\"UserCurrency\":\"INR\",\"UserCurrencyRate\":83.25}", Config.class);
        assertEquals(83.25, config.getUserCurrencyRate(), 0.0);

        CustomerTransactionDetailResult result = new Gson().fromJson(
                "{\"RV\":{\"ChargeId\":\"ch_1\",\"Config\":{\"UserCurrencyRate\":83.25}}}", CustomerTransactionDetailResult.class);
        assertEquals("ch_1", result.getRv().getChargeId());
        // Finding the literal text in the re-serialized result shows the nested rate survived
        // parsing with its fraction intact.
        assertTrue(new Gson().toJson(result).contains("83.25"));
    }
}
