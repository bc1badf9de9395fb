/*
 * Sends a response receipt for roomKey through blankApiCall and returns its nullable Int.
 */
package com.valmedor.rest.classes

internal suspend fun ApiCalls.informInviteStatus(roomKey: String): Int? =
    blankApiCall(
        call = { getApi().sendResponseReceipt(roomKey) },
        errorMessage = "Error while inform invitation status"
    )
