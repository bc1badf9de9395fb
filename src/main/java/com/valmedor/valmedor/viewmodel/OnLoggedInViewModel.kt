/*
 * Declares a ViewModel with no state or behaviour of its own.
 */
package com.valmedor.valmedor.viewmodel

import androidx.lifecycle.ViewModel

class OnLoggedInViewModel : ViewModel()
