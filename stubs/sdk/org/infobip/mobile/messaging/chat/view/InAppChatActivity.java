// Stand-in for the Infobip chat SDK's chat screen (org.infobip.mobile.messaging, from
// com.infobip:infobip-mobile-messaging-android-chat-sdk, not served by the Maven registry here; its
// chat server can't be reached): a plain conversation view. Messages the user sends are kept on
// this device (MobileMessaging's preferences, cleared by depersonalize) and shown with their time;
// no agent answers here. Manifest: <activity android:name="org.infobip.mobile.messaging.chat.view.InAppChatActivity"/>.
package org.infobip.mobile.messaging.chat.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.infobip.mobile.messaging.MobileMessaging;
import org.infobip.mobile.messaging.User;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InAppChatActivity extends Activity {
    private SharedPreferences prefs;
    private LinearLayout messages;
    private ScrollView scroll;
    private JSONArray history;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences(MobileMessaging.PREFS, Context.MODE_PRIVATE);
        try {
            history = new JSONArray(prefs.getString(MobileMessaging.CHAT_HISTORY, "[]"));
        } catch (JSONException e) {
            history = new JSONArray();
        }
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        User user = MobileMessaging.getInstance(this).getUser();
        String name = user != null && !TextUtils.isEmpty(user.getFirstName()) ? ", " + user.getFirstName() : "";
        title.setText("Asistente virtual\nHola" + name + ". Escribí tu consulta.");
        title.setTextSize(18);
        root.addView(title);

        scroll = new ScrollView(this);
        messages = new LinearLayout(this);
        messages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messages);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(this);
        EditText input = new EditText(this);
        input.setHint("Mensaje");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(this);
        send.setText("Enviar");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) return;
            input.setText("");
            send(text);
        });
        bar.addView(send);
        root.addView(bar);
        setContentView(root);

        for (int i = 0; i < history.length(); i++) show(history.optJSONObject(i));
    }

    private void send(String text) {
        JSONObject message = new JSONObject();
        try {
            message.put("text", text).put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            return;
        }
        history.put(message);
        prefs.edit().putString(MobileMessaging.CHAT_HISTORY, history.toString()).apply();
        show(message);
    }

    private void show(JSONObject message) {
        if (message == null) return;
        TextView line = new TextView(this);
        // Every line is shown as the user's own, stamped with its saved time in 24-hour form; the
        // SDK's chat screen instead shows the conversation in a web view fed by its chat service.
        line.setText(DateFormat.format("HH:mm", message.optLong("time")) + "  Yo: " + message.optString("text"));
        messages.addView(line);
        scroll.post(() -> scroll.fullScroll(ScrollView.FOCUS_DOWN));
    }
}
