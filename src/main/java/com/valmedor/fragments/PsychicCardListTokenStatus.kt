package com.valmedor.fragments

import android.content.Context
import com.valmedor.rest.classes.AccessTokenStatus

/**
 * Token-status check used by the favourites list before loading again.
 */
internal class PsychicCardListTokenStatus(context: Context?) : AccessTokenStatus(context)
