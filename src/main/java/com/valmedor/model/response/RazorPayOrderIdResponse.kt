package com.valmedor.model.response

/**
 * Result type of the Razorpay order-id call of BaseRepository. No field of it is read.
 */
class RazorPayOrderIdResponse
