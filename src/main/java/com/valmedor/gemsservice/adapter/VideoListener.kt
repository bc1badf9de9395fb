package com.valmedor.gemsservice.adapter

import java.util.ArrayList

/**
 * Receives the selected position and name together with the list holding it.
 */
interface VideoListener {
    fun onVideoSelected(position: Int, name: String, items: ArrayList<*>)
}
