/*
 * Declares an activity that adds nothing to what ParentAdActivity provides.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

public class PersonalizPlanActivity extends ParentAdActivity {
}
