/*
 * Decides whether developer-only behaviour applies by combining a static flag, a debug switch and
 * a check of the device's Settings.Secure ANDROID_ID against a fixed list. The ID is read,
 * upper-cased and left-padded with zeros to 16 characters, then lower-cased again before it is
 * compared.
 */
package com.prirevio.common;

import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class DebugTools {
    private static boolean _developerMode = false;

    public static boolean isDeveloperMode(final Context context) {
        boolean debugMode = false;
        try {
            // The checks short-circuit from left to right, so the device ID is read only when both
            // earlier checks pass. Any exception from the lookup, such as a null or over-long ID,
            // yields false.
            debugMode = _developerMode && isDebugMode() && isDevoloperDevice(context);
        } catch (Exception e) {
            return false;
        }

        return debugMode;
    }

    public static boolean isDevoloperDevice(Context context) {
        List<String> devices = new ArrayList<>();
        devices.add("f4a6fa5e92f6eb80");
        devices.add("9e3e752ff36ffbfd");
        devices.add("3bb91403ac041341");
        devices.add("17c46769189945cb");
        devices.add("6feeb5e953f52943");
        devices.add("336f31325844fe10");
        devices.add("8640827b7c85b43b");
        devices.add("326e37a28d2ab72e");
        devices.add("f9f6d6a1ef52557d");
        // The list entries are lower-case, so the ID, which getDeviceId returns in upper case, is
        // lowered back before the exact match.
        final String deviceId = getDeviceId(context).toLowerCase();

        for (String device : devices)
            if (device.equals(deviceId))
                return true;

        return false;

    }

    public static boolean isDevoloperSKDevice(Context context) {
        final String deviceId = getDeviceId(context).toLowerCase();
        return deviceId.equals("f4a6fa5e92f6eb80") ||
                deviceId.equals("1e021bbf34adcfd7");

    }

    private static String getDeviceId(Context context) {
        return zeroPadd16(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).toUpperCase());
    }

    /**
     * Left-pads to exactly 16 characters. For example, "ABC" gets 13 zeros in front, giving
     * "0000000000000ABC". Input longer than 16 characters throws.
     */
    private static String zeroPadd16(String s1) {
        if (s1.length() > 16) throw new RuntimeException("String lenght is higher than 16.");
        StringBuilder s = new StringBuilder();
        for (int i = 16 - s1.length(); i > 0; i--) {
            s.append('0');
        }
        s.append(s1);
        return s.toString();
    }

    public static boolean isDebugMode() {
        return false;
    }


}
