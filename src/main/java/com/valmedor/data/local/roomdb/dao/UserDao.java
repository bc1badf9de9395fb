package com.valmedor.data.local.roomdb.dao;

/**
 * Declares no methods, so no user queries run through it.
 */
public interface UserDao {
}
