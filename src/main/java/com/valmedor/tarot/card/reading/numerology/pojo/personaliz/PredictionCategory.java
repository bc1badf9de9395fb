/*
 * Declares an empty type with no fields or methods, so it carries no data.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.personaliz;

public class PredictionCategory {}
