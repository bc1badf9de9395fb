/*
 * Contract for calls back from an adapter: one int setter and four queries.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.listener;

public interface IAskJenniferAdapterListener {
    void setCardState(int state);

    String getNotificationMessage();

    int getChatOfferType();

    boolean isChatTimeAvailableVisible();

    String refId();


}
