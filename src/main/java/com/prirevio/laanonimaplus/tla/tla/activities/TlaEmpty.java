/*
 * Activity with no layout of its own, only the shared TLA behavior.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import android.os.Bundle;

public class TlaEmpty extends TlaBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
