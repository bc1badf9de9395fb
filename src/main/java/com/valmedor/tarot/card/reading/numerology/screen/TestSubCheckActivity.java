/*
 * Declares an activity with no members beyond what AppCompatActivity provides.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import androidx.appcompat.app.AppCompatActivity;

public class TestSubCheckActivity extends AppCompatActivity {
}
