package com.valmedor.fragments

/**
 * Review hook the live-session history list (ui/LiveHistoryAdapterNew) is built with; the list
 * rates sessions through LiveSessionFragment, so no member is called on it.
 */
interface SubmitReviewListener
