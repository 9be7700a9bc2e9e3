// Stand-in for the chat SDK's UserAttributes (org.brarotro.mobile.messaging, not served): the
// user's name, kept by MobileMessaging (stand-in) on this device.
package org.brarotro.mobile.messaging;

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
