// Stand-in for Infobip Mobile Messaging's User (org.infobip.mobile.messaging, from
// com.infobip:infobip-mobile-messaging-android-sdk, not served by the Maven registry here): the
// personalized user as MobileMessaging (stand-in) keeps it.
package org.infobip.mobile.messaging;

public class User {
    private final String externalUserId;
    private final String firstName;
    private final String lastName;

    User(String externalUserId, String firstName, String lastName) {
        this.externalUserId = externalUserId;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getExternalUserId() {
        return externalUserId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
