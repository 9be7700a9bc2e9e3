/*
 * Stand-in for the system's screen-capture consent (the dialog MediaProjectionManager's
 * createScreenCaptureIntent opens): the result it hands back when the user allows the capture, with
 * the projection token the platform's MediaProjection is built from. Robolectric has no media
 * projection service.
 */
package com.prirevio.stubserver;

import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.os.Binder;
import android.os.Bundle;

import java.lang.reflect.Proxy;

public final class ScreenCaptureConsent {

    private ScreenCaptureConsent() {
    }

    /** The result data of an allowed capture (with Activity.RESULT_OK). */
    public static Intent allowed() {
        Binder token = new Binder();
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (self, method, args) -> {
                    switch (method.getName()) {
                        case "asBinder": return token;
                        case "applyVirtualDisplayFlags": return args[0];
                        case "getTaskId": return -1;
                        case "hashCode": return System.identityHashCode(self);
                        case "equals": return self == args[0];
                        case "toString": return "projection allowed by the user";
                        default: return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                    }
                });
        token.attachInterface(projection, "android.media.projection.IMediaProjection");
        Bundle extras = new Bundle();
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token);
        return new Intent().putExtras(extras);
    }
}
