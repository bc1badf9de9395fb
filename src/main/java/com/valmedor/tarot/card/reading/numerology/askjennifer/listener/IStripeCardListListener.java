/*
 * Listener contract of two no-argument actions and one taking a position.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.listener;

public interface IStripeCardListListener {
    public void hideNewCard();

    public void setCheckedChangeListener();

    void showDeleteDialog(int pos);
}
