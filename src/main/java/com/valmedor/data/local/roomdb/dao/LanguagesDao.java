package com.valmedor.data.local.roomdb.dao;

/**
 * Declares no methods, so no language queries run through it.
 */
public interface LanguagesDao {
}
