/*
 * Declares no members, so an instance carries no data at all.
 */
package com.valmedor.model.response;

public class NoContent {}
