/*
 * Callback for an operation that either succeeds with no payload or fails with a message.
 */
package com.prirevio.laanonimaplus.tla.vu.events;

public interface OnServiceResponse {
    void onSuccess();
    void onFail(String message);
}
