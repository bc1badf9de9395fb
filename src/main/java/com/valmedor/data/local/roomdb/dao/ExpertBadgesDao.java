package com.valmedor.data.local.roomdb.dao;

/**
 * Declares no methods, so no badge queries run through it.
 */
public interface ExpertBadgesDao {
}
