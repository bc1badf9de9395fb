/*
 * Holds an app-wide default limit of 10 that any code can read or change.
 */
package com.valmedor.util;

public abstract class StaticVars {

    public static int defaultLimit = 10;

}
