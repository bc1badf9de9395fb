package com.valmedor

/**
 * The shared in-memory offer cache (UtilsKotlin.offerHashMap): offers keyed by their navigation
 * action or slot number. A slot is cleared by setting it to null.
 */
class OfferHashMap : HashMap<Any, Any?>()
