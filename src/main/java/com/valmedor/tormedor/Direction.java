/*
 * Enum of four compass directions; ordinals follow East, West, North, South.
 */
package com.valmedor.tormedor;

public enum Direction {
    East, West, North, South;
}
