package com.valmedor.data.local.roomdb.dao;

/**
 * Declares no methods, so no preference queries run through it.
 */
public interface CustomerPreferenceDao {
}
