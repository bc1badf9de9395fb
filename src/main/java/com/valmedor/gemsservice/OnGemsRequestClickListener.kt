/*
 * Declares an empty listener interface for gem request clicks.
 */
package com.valmedor.gemsservice

interface OnGemsRequestClickListener
