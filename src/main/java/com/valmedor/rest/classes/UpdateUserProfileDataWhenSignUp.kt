/*
 * Returns a suspend lambda that posts the sign-up profile when it is invoked.
 */
package com.valmedor.rest.classes

import com.valmedor.model.ProfileEditorViewModel

fun ApiCalls.updateUserProfileDataWhenSignUp(profileEditorViewModel: ProfileEditorViewModel) : suspend () -> BlankApiResponse = suspend { api.updateProfile(profileEditorViewModel).await() }
