package com.valmedor.data.local.roomdb.dao

/**
 * Declares no methods, so an implementation has nothing to provide.
 */
public interface ChatMessageDao
