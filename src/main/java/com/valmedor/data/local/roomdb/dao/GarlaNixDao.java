package com.valmedor.data.local.roomdb.dao;

/**
 * Declares no methods, so callers can run nothing through it.
 */
public interface GarlaNixDao {
}
