// Stand-in for Infobip Mobile Messaging's UserIdentity (org.infobip.mobile.messaging, from
// com.infobip:infobip-mobile-messaging-android-sdk, not served by the Maven registry here): who the
// user is, kept by MobileMessaging (stand-in) on this device.
package org.infobip.mobile.messaging;

import java.util.Set;

public class UserIdentity {
    private Set<String> emails;
    private Set<String> phones;
    private String externalUserId;

    public Set<String> getEmails() {
        return emails;
    }

    public void setEmails(Set<String> emails) {
        this.emails = emails;
    }

    public Set<String> getPhones() {
        return phones;
    }

    public void setPhones(Set<String> phones) {
        this.phones = phones;
    }

    public String getExternalUserId() {
        return externalUserId;
    }

    public void setExternalUserId(String externalUserId) {
        this.externalUserId = externalUserId;
    }
}
