package com.valmedor.data.local.roomdb.dao;

/**
 * Declares no methods, so no queries can run through it.
 */
public interface AppBannerDataDao {
}
