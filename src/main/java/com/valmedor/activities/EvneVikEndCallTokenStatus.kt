/*
 * Subclasses AccessTokenStatus with a Context and adds no behaviour of its own.
 */
package com.valmedor.activities

import android.content.Context
import com.valmedor.rest.classes.AccessTokenStatus

class EvneVikEndCallTokenStatus(ctx: Context) : AccessTokenStatus(ctx)
