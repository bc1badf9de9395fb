/*
 * Declares a callback that passes the clicked item's identifier string, named pm_id, to whoever
 * implements it.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.stripepay;

public interface ItemClickListener {
    public void onClick(String pm_id);
}
