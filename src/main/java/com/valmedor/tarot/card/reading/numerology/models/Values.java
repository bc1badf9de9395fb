/*
 * Groups three public int fields that callers read and write directly; each starts at 0.
 */
package com.valmedor.tarot.card.reading.numerology.models;

public class Values {
    public int tcard;
    public int fcard;
    public int scard;
}
