/*
 * Declares Communicator as an empty interface that adds no methods to its implementers.
 */
package com.valmedor.misc;

public interface Communicator {
}
