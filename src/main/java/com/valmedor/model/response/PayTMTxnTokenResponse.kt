package com.valmedor.model.response

/**
 * Result type of the Paytm transaction-token call of BaseRepository. No field of it is read.
 */
class PayTMTxnTokenResponse
