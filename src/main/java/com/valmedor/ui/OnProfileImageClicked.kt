/*
 * Declares an empty interface that PsychicCardListAdapterNew takes as a constructor argument.
 */
package com.valmedor.ui

interface OnProfileImageClicked
