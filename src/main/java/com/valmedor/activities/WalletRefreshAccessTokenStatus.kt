/*
 * Subclass of AccessTokenStatus built from a Context, adding no members.
 */
package com.valmedor.activities

import android.content.Context

import com.valmedor.rest.classes.AccessTokenStatus

class WalletRefreshAccessTokenStatus(activity: Context) : AccessTokenStatus(activity)
