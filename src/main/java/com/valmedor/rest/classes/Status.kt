package com.valmedor.rest.classes

/**
 * Outcome of an access token check: SUCCESS when the token is valid or was refreshed, EXPIRED
 * when it could not be refreshed.
 */
enum class Status {
    SUCCESS, EXPIRED
}
