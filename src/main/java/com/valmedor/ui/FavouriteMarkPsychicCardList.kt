/*
 * Marker type for psychic card lists; it declares no members.
 */
package com.valmedor.ui

interface FavouriteMarkPsychicCardList
