/*
 * Specializes AccessTokenStatus for the psychic card flow, inheriting all of its behaviour
 * unchanged.
 */
package com.valmedor.garlanix.activity

import android.content.Context
import com.valmedor.rest.classes.AccessTokenStatus

internal class PsychicCardAccessTokenStatus(context: Context) : AccessTokenStatus(context)
