package com.valmedor.expertgallery

/**
 * Media kind codes of gallery entries (expert galleries and gem product images), as sent by the
 * server in mediaType / mdt.
 */
enum class DefaultMediaType(val value: Int) {
    Image(1),
    Video(2),
    YouTubeVideo(3)
}
