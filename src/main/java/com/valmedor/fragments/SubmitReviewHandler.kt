/*
 * Wraps a CallSessionFragment reference with no members and is passed to CallHistoryAdapterNew.
 */
package com.valmedor.fragments

class SubmitReviewHandler(val fragment: CallSessionFragment)
