// Stand-in for Infobip Mobile Messaging's Result (org.infobip.mobile.messaging, from
// com.infobip:infobip-mobile-messaging-android-sdk, not served by the Maven registry here): the
// data of a call or its error.
package org.infobip.mobile.messaging.mobileapi;

public class Result<T, E> {
    private final T data;
    private final E error;

    public Result(T data) {
        this(data, null);
    }

    public Result(T data, E error) {
        this.data = data;
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public E getError() {
        return error;
    }

    public boolean isSuccess() {
        return error == null;
    }
}
