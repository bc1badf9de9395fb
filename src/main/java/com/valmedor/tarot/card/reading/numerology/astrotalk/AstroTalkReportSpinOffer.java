/*
 * Subclass of ParentAdActivity that declares no members and inherits everything unchanged.
 */
package com.valmedor.tarot.card.reading.numerology.astrotalk;

import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;

public class AstroTalkReportSpinOffer extends ParentAdActivity {
}
