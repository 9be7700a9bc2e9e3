package com.prirevio.common;

/**
 * Java twin of {@link Event}: a LiveData value that is consumed once (see EventJavaObserver).
 */
public class EventJava<T> {
    private final T content;
    private boolean hasBeenHandled = false;

    public EventJava(T content) {
        this.content = content;
    }

    /**
     * Returns the content the first time, then null.
     */
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }
}
