package com.valmedor.zegocloud

import com.valmedor.rest.classes.AccessTokenStatus

/**
 * Access token status used by the wallet balance observer.
 */
class JoinChannelWalletBalanceStatus(activity: JoinChannelActivity) : AccessTokenStatus(activity)
