/*
 * Pairs an external registration with its device and push token, and compares by identity.
 */
package com.valmedor.model.request

class AccountExternalEditorViewModel(val user: RegisterExternalViewModel, val device: DeviceEditorViewModel, val fcmToken: String)
