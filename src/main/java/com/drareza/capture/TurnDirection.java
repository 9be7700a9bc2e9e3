/*
 * Two directions; factories index values() by 0 or 1, so declaration order matters.
 */
package com.drareza.capture;

public enum TurnDirection {
    Right,
    Left
}
