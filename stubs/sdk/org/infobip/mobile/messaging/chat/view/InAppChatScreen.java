// Stand-in for the Infobip chat SDK's InAppChatScreen (org.infobip.mobile.messaging, from
// com.infobip:infobip-mobile-messaging-android-chat-sdk, not served by the Maven registry here).
package org.infobip.mobile.messaging.chat.view;

public interface InAppChatScreen {
    void show();
}
