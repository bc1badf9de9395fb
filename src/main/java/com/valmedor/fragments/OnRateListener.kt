package com.valmedor.fragments

/**
 * Rating hook of the live-session history (ReviewListener); a SubmitReviewListener for the list.
 */
interface OnRateListener : SubmitReviewListener
