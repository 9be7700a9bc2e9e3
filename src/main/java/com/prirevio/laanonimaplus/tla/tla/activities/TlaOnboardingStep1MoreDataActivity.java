/*
 * Collects marital status and occupation before scoring. init fills two spinners from fixed
 * in-memory lists, and each list starts with a "select" placeholder whose id is ID_NONE. The
 * continue button rejects either placeholder with a toast. Otherwise it stores both choices in the
 * TlaManager singleton, logs an event and opens the scoring loading screen. Exceptions during
 * setup or on click go to showGenericError.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.tla.tla.managers.TlaManager;
import com.prirevio.laanonimaplus.tla.tla.models.CivilState;
import com.prirevio.laanonimaplus.tla.tla.models.CivilStatus;
import com.prirevio.laanonimaplus.tla.tla.models.Occupation;
import com.prirevio.laanonimaplus.tla.tla.models.Ocupation;

import java.util.ArrayList;

public class TlaOnboardingStep1MoreDataActivity extends TlaBaseActivity {

    /**
     * Id shared by both placeholder entries; a selected item with this id means the user has not
     * chosen yet.
     */
    private final String ID_NONE = "-1";

    private Spinner mSpCivilStatus;
    private Spinner mspMoreDataOccupation;
    private Button mBtnContinue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tla_onboarding_step_1_more_data);
        try {
            init();
        } catch (Exception e) {
            showGenericError(e);
        }
    }

    private void init() {

        mSpCivilStatus = findViewById(R.id.spMoreDataCivilStatus);
        ArrayList<CivilStatus> listItems = getArrayCivilStatus();
        // ArrayAdapter shows each item's toString() text, and that same text is later stored next
        // to the id.
        ArrayAdapter<CivilStatus> adapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, listItems);
        mSpCivilStatus.setAdapter(adapter);

        mspMoreDataOccupation = findViewById(R.id.spMoreDataOccupation);
        ArrayList<Occupation> occupations = getOccupations();
        ArrayAdapter<Occupation> occupationAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, occupations);
        mspMoreDataOccupation.setAdapter(occupationAdapter);

        mBtnContinue = findViewById(R.id.btn_continue);
        mBtnContinue.setOnClickListener(v -> {

            try {

                // A spinner left untouched stays on position 0, the placeholder, so it yields an
                // ID_NONE item here.
                CivilStatus civilStatus = (CivilStatus)mSpCivilStatus.getSelectedItem();
                Occupation occupation = (Occupation)mspMoreDataOccupation.getSelectedItem();

                // Civil status is checked first; when both are unset only this toast shows,
                // because the method returns before occupation is examined.
                if (ID_NONE.equals(civilStatus.getId())) {
                    Toast.makeText(this, getString(R.string.dialog_tla_onboarding_step_1_more_data_civil_status_empty), Toast.LENGTH_LONG).show();
                    return;
                }

                if (ID_NONE.equals(occupation.getId())) {
                    Toast.makeText(this, getString(R.string.dialog_tla_onboarding_step_1_more_data_occupation_empty), Toast.LENGTH_LONG).show();
                    return;
                }

                // Copies the spinner items into the manager's model types (CivilState, Ocupation)
                // as the id plus the label the spinner displayed.
                TlaManager.getInstance().setCivilStatus(new CivilState(civilStatus.getId(), civilStatus.toString()));
                TlaManager.getInstance().setOccupation(new Ocupation(occupation.getId(), occupation.toString()));
                Intent intent = new Intent(this, TlaOnboardingStep2ScoringLoadingActivity.class);
                logEvents("tla_inicio_scoring");

                startActivity(intent);

            }
            catch(Exception e) {
                showGenericError(e);
            }

        });
    }

    /**
     * Builds the civil status choices on each call: the placeholder first, with its label from
     * resources, then five fixed entries with ids 1 to 5.
     */
    private ArrayList<CivilStatus> getArrayCivilStatus() {
        ArrayList<CivilStatus> ret = new ArrayList<>();

        ret.add(new CivilStatus(ID_NONE, getString(R.string.dialog_tla_onboarding_step_1_more_data_select)));
        ret.add(new CivilStatus("1", "Soltero"));
        ret.add(new CivilStatus("2", "Casado"));
        ret.add(new CivilStatus("3", "Separado"));
        ret.add(new CivilStatus("4", "Divorciado"));
        ret.add(new CivilStatus("5", "Viudo"));

        return ret;
    }

    /**
     * Builds the occupation choices: the placeholder first, then six fixed codes, each paired with
     * a label; the click handler tests only the code against ID_NONE.
     */
    private ArrayList<Occupation> getOccupations() {

        ArrayList<Occupation> ret = new ArrayList<>();

        ret.add(new Occupation(ID_NONE, getString(R.string.dialog_tla_onboarding_step_1_more_data_select)));
        ret.add(new Occupation("102001", "Jubilado/Pensionado"));
        ret.add(new Occupation("000031", "Empleado Privado"));
        ret.add(new Occupation("900001", "Empleado Público"));
        ret.add(new Occupation("100001", "Otros"));
        ret.add(new Occupation("100007", "Monotributista"));
        ret.add(new Occupation("100008", "Autónomo"));

        return ret;
    }

}
