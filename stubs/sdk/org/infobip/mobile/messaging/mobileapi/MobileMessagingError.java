// Stand-in for Infobip Mobile Messaging's MobileMessagingError (org.infobip.mobile.messaging, from
// com.infobip:infobip-mobile-messaging-android-sdk, not served by the Maven registry here).
package org.infobip.mobile.messaging.mobileapi;

public class MobileMessagingError {
    private final String code;
    private final String message;

    public MobileMessagingError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
