/*
 * Wraps an AndroidX activity-result launcher so that each result goes to one replaceable callback.
 * A factory registers the contract with the caller when the helper is built. Each launch call then
 * starts the contract, and the platform later calls onResult, which hands the result to whichever
 * callback is stored at that moment.
 */
package com.drareza.capture;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public class ActivityResultHelper {
    private ResultCallback callback;
    private final ActivityResultLauncher launcher;

    private ActivityResultHelper(ActivityResultCaller caller, ActivityResultContract contract, ResultCallback callback) {
        this.callback = callback;
        // Registration happens in the constructor because AndroidX throws if
        // registerForActivityResult is called once the caller's lifecycle has reached STARTED, so
        // create must run during setup such as onCreate.
        this.launcher = caller.registerForActivityResult(contract, this::onResult);
    }

    public static ActivityResultHelper create(ActivityResultCaller caller, ActivityResultContract contract, ResultCallback callback) {
        return new ActivityResultHelper(caller, contract, callback);
    }

    public static ActivityResultHelper create(ActivityResultCaller caller, ActivityResultContract contract) {
        return create(caller, contract, null);
    }

    public static ActivityResultHelper create(ActivityResultCaller caller) {
        return create(caller, new ActivityResultContracts.StartActivityForResult());
    }

    public void launch(Object input) { launchWithCallback(input, this.callback); }

    public void launchWithCallback(Object input, ResultCallback callback) {
        // A non-null callback replaces the stored one for this result and every later one; null
        // keeps the current one, which is how launch reuses it.
        if (callback != null) this.callback = callback;
        this.launcher.launch(input);
    }

    private void onResult(Object result) {
        // With no callback stored, the result is dropped.
        if (this.callback != null) {
            this.callback.onActivityResult(result);
        }
    }

    public interface ResultCallback {
        void onActivityResult(Object result);
    }
}
