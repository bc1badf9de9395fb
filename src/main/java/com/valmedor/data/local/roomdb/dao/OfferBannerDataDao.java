/*
 * Declares no methods, yet AppDatabase still returns it from two accessors.
 */
package com.valmedor.data.local.roomdb.dao;

public interface OfferBannerDataDao {
}
