/*
 * Result states that a gesture reports from its timing and frame checks.
 */
package com.drareza.capture;

public enum GestureStatus {
    Valid,
    Invalid,
    Processing,
    Alert
}
