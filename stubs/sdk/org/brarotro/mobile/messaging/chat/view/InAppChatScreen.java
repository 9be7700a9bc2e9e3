// Stand-in for the chat SDK's InAppChatScreen (org.brarotro.mobile.messaging, not served).
package org.brarotro.mobile.messaging.chat.view;

public interface InAppChatScreen {
    void show();
}
