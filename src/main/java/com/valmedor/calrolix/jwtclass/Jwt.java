/*
 * Adds nothing to JWTEncoder; its static helpers are reachable through this name.
 */
package com.valmedor.calrolix.jwtclass;

public class Jwt extends JWTEncoder {

}
