// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase:firebase-messaging):
// FCM's servers can't be reached here, so the registration token is made on this device and kept
// for the life of the process, and topic subscriptions are recorded locally.
package com.google.firebase.messaging;

import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static final String TOPIC_PREFIX = "/topics/";
    // the topic names FCM accepts
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private static FirebaseMessaging instance;

    private final SecureRandom random = new SecureRandom();
    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());
    private String token;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    /** The same token on every call, made on first use: an instance id, ":APA91b" and a random body, as FCM's look. */
    public Task<String> getToken() {
        synchronized (this) {
            if (token == null) token = randomText(16) + ":APA91b" + randomText(100);
        }
        return Tasks.forResult(token);
    }

    public Task<Void> subscribeToTopic(String topic) {
        if (topic != null && topic.startsWith(TOPIC_PREFIX)) topic = topic.substring(TOPIC_PREFIX.length());
        if (topic == null || !TOPIC_NAME.matcher(topic).matches()) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        if (topics.add(topic)) Log.d(TAG, "Subscribed to topic " + topic);
        return Tasks.forResult(null);
    }

    private String randomText(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.encodeToString(b, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
