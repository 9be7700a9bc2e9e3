// Stand-in for Infobip Mobile Messaging's MobileMessaging (org.infobip.mobile.messaging, from
// com.infobip:infobip-mobile-messaging-android-sdk, not served by the Maven registry here; its
// server can't be reached): the application code and the user's identity are kept on this device
// (shared preferences "mm_stand_in"). personalize stores the identity and answers with the User;
// depersonalize forgets it and the chat history that InAppChat (stand-in) keeps.
package org.infobip.mobile.messaging;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.infobip.mobile.messaging.mobileapi.MobileMessagingError;
import org.infobip.mobile.messaging.mobileapi.Result;

import java.util.HashSet;
import java.util.Set;

/**
 * Build saves the application code in shared preferences, so it outlives the process, and
 * personalize answers on the main thread from a check of stored data alone. A different stored
 * external id blocks personalize with AMBIGUOUS_PERSONALIZE_CANDIDATES unless forceDepersonalize,
 * which first clears the old user and chat history: with stored "a" and new "b", force false gives
 * the error and force true stores "b". The same id just overwrites names, e-mails and phones.
 */
public class MobileMessaging {
    public static final String PREFS = "mm_stand_in";
    private static final String APP_CODE = "applicationCode";
    private static final String USER_ID = "externalUserId";
    private static final String EMAILS = "emails";
    private static final String PHONES = "phones";
    private static final String FIRST_NAME = "firstName";
    private static final String LAST_NAME = "lastName";
    public static final String CHAT_HISTORY = "chatHistory";
    private static MobileMessaging instance;

    private final SharedPreferences prefs;

    private MobileMessaging(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized MobileMessaging getInstance(Context context) {
        if (instance == null) instance = new MobileMessaging(context);
        return instance;
    }

    public void personalize(UserIdentity identity, UserAttributes attributes, boolean forceDepersonalize, ResultListener<User> listener) {
        Result<User, MobileMessagingError> result;
        String appCode = prefs.getString(APP_CODE, "");
        boolean noIdentity = identity == null || (TextUtils.isEmpty(identity.getExternalUserId())
                && isEmpty(identity.getEmails()) && isEmpty(identity.getPhones()));
        if (TextUtils.isEmpty(appCode)) {
            result = new Result<>(null, new MobileMessagingError("NO_APPLICATION_CODE", "No application code was given to the builder"));
        } else if (noIdentity) {
            result = new Result<>(null, new MobileMessagingError("USER_IDENTITY_MISSING", "An external user id, e-mail or phone is needed"));
        } else {
            String current = prefs.getString(USER_ID, null);
            if (current != null && !current.equals(identity.getExternalUserId()) && !forceDepersonalize) {
                result = new Result<>(null, new MobileMessagingError("AMBIGUOUS_PERSONALIZE_CANDIDATES", "Another user is personalized on this installation"));
            } else {
                if (current != null && !current.equals(identity.getExternalUserId())) depersonalize();
                String first = attributes != null ? attributes.getFirstName() : null;
                String last = attributes != null ? attributes.getLastName() : null;
                prefs.edit().putString(USER_ID, identity.getExternalUserId())
                        .putStringSet(EMAILS, copy(identity.getEmails()))
                        .putStringSet(PHONES, copy(identity.getPhones()))
                        .putString(FIRST_NAME, first).putString(LAST_NAME, last).apply();
                result = new Result<>(new User(identity.getExternalUserId(), first, last));
            }
        }
        if (listener != null) {
            Result<User, MobileMessagingError> answer = result;
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(answer));
        }
    }

    public void depersonalize() {
        prefs.edit().remove(USER_ID).remove(EMAILS).remove(PHONES).remove(FIRST_NAME)
                .remove(LAST_NAME).remove(CHAT_HISTORY).apply();
    }

    /** The personalized user, or null. */
    public User getUser() {
        String id = prefs.getString(USER_ID, null);
        return id == null ? null : new User(id, prefs.getString(FIRST_NAME, null), prefs.getString(LAST_NAME, null));
    }

    private static boolean isEmpty(Set<String> set) {
        return set == null || set.isEmpty();
    }

    private static Set<String> copy(Set<String> set) {
        return set == null ? null : new HashSet<>(set);
    }

    public static class Builder {
        private final Application application;
        private String applicationCode;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder withApplicationCode(String applicationCode) {
            this.applicationCode = applicationCode;
            return this;
        }

        public MobileMessaging build() {
            MobileMessaging messaging = getInstance(application);
            messaging.prefs.edit().putString(APP_CODE, applicationCode).apply();
            return messaging;
        }
    }

    public abstract static class ResultListener<T> {
        public abstract void onResult(Result<T, MobileMessagingError> result);
    }
}
