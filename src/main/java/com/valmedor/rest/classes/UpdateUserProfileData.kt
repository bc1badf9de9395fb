/*
 * Wraps the display-profile update in a suspend lambda, so nothing is sent until it is invoked.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.DisplayProfileEditorViewModel

fun ApiCalls.updateUserProfileData(displayProfileEditorViewModel:DisplayProfileEditorViewModel): suspend () -> BlankApiResponse = suspend { api.updateDisplayProfile( displayProfileEditorViewModel = displayProfileEditorViewModel).await() }
