/*
 * Declares no members, and CategoryTabAdapter takes an instance as categorySelection.
 */
package com.valmedor.ui

interface CategorySelection
