/*
 * Callback for an asynchronous result that delivers either a score string on success or a failure
 * message.
 */
package com.prirevio.laanonimaplus.tla.vu.events;

public interface OnScoreResponse {
    void onSuccess(String score);
    void onFail(String message);
}
