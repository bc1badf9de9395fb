/*
 * Token-status checker for the psychic card list; everything comes from AccessTokenStatus.
 */
package com.valmedor.calrolix.kundlifragments

import android.content.Context
import com.valmedor.rest.classes.AccessTokenStatus

internal class PsychicCardListTokenStatus(context: Context?) : AccessTokenStatus(context)
