package com.valmedor.data.local.roomdb.dao;

import com.valmedor.model.response.AppBannerData;

/**
 * Reads the AppBannerData table; AppBannerDataDao_Impl holds the queries.
 */
public interface AppBannerDataDao {
    AppBannerData getSignupOfferBanner(String selectedCountry, Long currentTimeStamp);

    int deleteExpired(String selectedCountry, Long currentTimeStamp);
}
