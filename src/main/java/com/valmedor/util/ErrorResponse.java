/*
 * An abstract base with no fields or methods and only a no-argument constructor.
 */
package com.valmedor.util;

public abstract class ErrorResponse {

	public ErrorResponse() {
	}
}
