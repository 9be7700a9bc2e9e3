// Stand-in for Infobip Mobile Messaging's UserAttributes (org.infobip.mobile.messaging, from
// com.infobip:infobip-mobile-messaging-android-sdk, not served by the Maven registry here): the
// user's name, kept by MobileMessaging (stand-in) on this device.
package org.infobip.mobile.messaging;

public class UserAttributes {
    private String firstName;
    private String lastName;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
