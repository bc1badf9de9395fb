/*
 * Declares a singleton object with no members in this package.
 */
package com.valmedor.valmedor.tarotutil

object SecureRandomStringGenerator
