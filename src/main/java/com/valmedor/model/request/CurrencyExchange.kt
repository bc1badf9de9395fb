package com.valmedor.model.request

/**
 * Currency exchange part of a plan purchase. Nothing fills it yet, so it is sent as null.
 */
class CurrencyExchange
