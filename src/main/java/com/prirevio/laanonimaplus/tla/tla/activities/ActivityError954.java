/*
 * Error screen whose finalize button calls runTla, inherited from a superclass. The back key
 * instead goes to the TLA menu without a confirmation dialog, and failures in either path go to
 * showGenericError.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import android.os.Bundle;
import android.widget.Button;

import com.prirevio.laanonimaplus.R;

public class ActivityError954 extends TlaBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error954);
        try {
            init();
        } catch (Exception ex) {
            showGenericError(ex);
        }
    }

    private void init() {
        Button buttonFinalize = findViewById(R.id.btn_finalize);
        buttonFinalize.setOnClickListener((v) -> {
            try{
                // Unlike the other error screens, this button doesn't exit the flow; it hands off
                // to runTla.
                runTla();
            }catch(Exception ex){
                showGenericError(ex);
            }
        });
    }

    @Override
    public void onBackPressed() {
        try {
            exitTlaWithoutConfirmation();
        } catch (Exception ex) {
            showGenericError(ex);
        }
    }
}
