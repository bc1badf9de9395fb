/*
 * Chat row button callbacks: onAction gets question text, onDetail the button label.
 */
package com.valmedor.evreNor.adapter

interface Listeners {
    fun onAction(key: String)

    fun onDetail(key: String)
}
