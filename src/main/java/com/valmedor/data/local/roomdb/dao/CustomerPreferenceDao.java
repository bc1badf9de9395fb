/*
 * Blocking calls that save a preference and look it up by the logged-in user's integer ID.
 */
package com.valmedor.data.local.roomdb.dao;

import com.valmedor.model.request.CustomerPreference;

/**
 * Stores and finds CustomerPreference rows.
 */
public interface CustomerPreferenceDao {
    void insertPreference(CustomerPreference preference);

    CustomerPreference findByLoggedInUserId(int loggedInUserId);
}
