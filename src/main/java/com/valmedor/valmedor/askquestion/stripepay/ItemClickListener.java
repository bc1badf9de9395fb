package com.valmedor.valmedor.askquestion.stripepay;

/**
 * Interface for handling card selection in the Stripe save card list.
 */
public interface ItemClickListener {
    /**
     * Called when a card is selected from the list.
     * @param cardId The ID of the selected card.
     */
    void onCardSelected(String cardId);
}
