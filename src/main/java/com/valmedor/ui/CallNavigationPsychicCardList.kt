/*
 * Callback for a selected Items entry; the argument may be null.
 */
package com.valmedor.ui

import com.valmedor.model.response.Items

interface CallNavigationPsychicCardList {

    fun onItemSelected(obj : Items?)
}
