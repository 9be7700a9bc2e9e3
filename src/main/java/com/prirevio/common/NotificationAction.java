/*
 * Maps notification action strings to constants. fromString does an exact, case-sensitive match
 * over values() and returns null when nothing matches, including for null input.
 */
package com.prirevio.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public enum  NotificationAction {
    MENSAJE("MENSAJE");

    private String mValue;
    NotificationAction(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }

    @NonNull
    @Override
    public String toString() {
        return mValue ;
    }


    @Nullable
    public static NotificationAction fromString(String value) {
        for (NotificationAction v : values())
            if( v.getValue().equals(value)) return v;
        return null;
    }

}
