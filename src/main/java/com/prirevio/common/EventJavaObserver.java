/*
 * Adapts an Observer of EventJava wrappers so that the listener receives only content that
 * getContentIfNotHandled still returns. Null events and null content are skipped.
 */
package com.prirevio.common;

import androidx.lifecycle.Observer;

public class EventJavaObserver<T> implements Observer<EventJava<T>> {
    private final OnEventUnhandledContentListener<T> onEventUnhandledContent;

    public EventJavaObserver(OnEventUnhandledContentListener<T> onEventUnhandledContent) {
        this.onEventUnhandledContent = onEventUnhandledContent;
    }

    /**
     * Passes the event's content to the listener only if it has not been handled yet.
     */
    @Override
    public void onChanged(EventJava<T> event) {
        // A null event is treated like already-handled content, so the listener is skipped rather
        // than the call failing.
        final T contentIfNotHandled = event != null ? event.getContentIfNotHandled() : null;
        // Because of this check, the listener is never called with null.
        if (contentIfNotHandled != null) {
            onEventUnhandledContent.onEventUnhandledContent(contentIfNotHandled);
        }
    }

    public interface OnEventUnhandledContentListener<T> {
        void onEventUnhandledContent(T t);
    }


}
