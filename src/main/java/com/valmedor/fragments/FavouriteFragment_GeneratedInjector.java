/*
 * Hilt_FavouriteFragment calls this once, on first attach, for injection.
 */
package com.valmedor.fragments;

public interface FavouriteFragment_GeneratedInjector {
  void injectFavouriteFragment(FavouriteFragment favouriteFragment);
}
