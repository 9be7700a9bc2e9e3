// Stand-in for the Infobip chat SDK's InAppChat (org.infobip.mobile.messaging, from
// com.infobip:infobip-mobile-messaging-android-chat-sdk, not served by the Maven registry here; its
// chat server can't be reached): activate() switches the chat on, inAppChatScreen().show() opens
// the plain chat screen InAppChatActivity (stand-in), which must be declared in the app's manifest.
package org.infobip.mobile.messaging.chat;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.infobip.mobile.messaging.chat.view.InAppChatActivity;
import org.infobip.mobile.messaging.chat.view.InAppChatScreen;

public class InAppChat {
    private static InAppChat instance;

    private final Context context;
    private boolean activated;

    private InAppChat(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized InAppChat getInstance(Context context) {
        if (instance == null) instance = new InAppChat(context);
        return instance;
    }

    public void activate() {
        activated = true;
    }

    public InAppChatScreen inAppChatScreen() {
        return () -> {
            if (!activated) {
                Log.e("InAppChat", "In-app chat is not activated; call activate() first");
                return;
            }
            Intent intent = new Intent(context, InAppChatActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        };
    }
}
