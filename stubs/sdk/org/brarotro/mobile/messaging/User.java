// Stand-in for the chat SDK's User (org.brarotro.mobile.messaging, not served): the personalized
// user as MobileMessaging (stand-in) keeps it.
package org.brarotro.mobile.messaging;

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
