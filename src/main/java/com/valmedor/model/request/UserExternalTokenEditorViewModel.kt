package com.valmedor.model.request

/**
 * Body of the external (social) sign-in token request, shaped like AccountExternalEditorViewModel.
 */
class UserExternalTokenEditorViewModel(val user: RegisterExternalViewModel, val device: DeviceEditorViewModel, val fcmToken: String)
