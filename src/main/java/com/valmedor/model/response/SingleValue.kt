/*
 * Wraps one nullable value of type T, private and initially null.
 */
package com.valmedor.model.response

class SingleValue<T> {
    private var value: T? = null
}
