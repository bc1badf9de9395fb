package com.valmedor.model.request

/**
 * Customer part of a plan purchase. Nothing fills it yet, so it is sent as null.
 */
class CustomerDetails
