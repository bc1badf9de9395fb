/*
 * Callback contract of three no-argument void methods for an implementer.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.listener;

public interface IAddInsertChatApiResponseGuruJiCallback {
    void getDOBBtn();
    void getPaymentBtn();
    void getLOCBtn();
}
