/*
 * Loads the user profile; its return type is inferred from getProfile().await().
 */
package com.valmedor.rest.classes

internal suspend fun ApiCalls.userProfileCall() =
    getApi().getProfile().await()
