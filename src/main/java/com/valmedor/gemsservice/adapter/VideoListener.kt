/*
 * Reports a selected video's position together with a prefix and its image list.
 */
package com.valmedor.gemsservice.adapter

import com.valmedor.model.response.Images
import java.util.ArrayList

interface VideoListener {
    fun onVideoSelected(position: Int, prefix: String, list: ArrayList<Images>)
}
