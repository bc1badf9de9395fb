/*
 * Declares an empty ViewModel whose companion object is also empty.
 */
package com.valmedor.valmedor.viewmodel

import androidx.lifecycle.ViewModel

class ParentViewModel : ViewModel() {
  companion object
}
