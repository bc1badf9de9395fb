/*
 * Plain class, not a data class, wrapping one read-only displayName; equality is by reference.
 */
package com.valmedor.model.request

class DisplayNameEditorViewModel(
    val displayName: String
)
