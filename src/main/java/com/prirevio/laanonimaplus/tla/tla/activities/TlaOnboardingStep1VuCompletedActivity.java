/*
 * Shows the identity data read from the scanned document and collects a CUIL and an address before
 * moving on. onCreate copies the document fields into member strings, replacing them with fixed
 * sample values in developer mode, and init fills the form. The CUIL and the address are edited in
 * dialogs that write back into shared member fields. confirm pushes those fields into the
 * TlaManager singleton and opens the marital status and occupation step. When any identity field
 * is missing, the main button becomes a rescan button that finishes this screen.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.prirevio.common.DebugTools;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.account.Province;
import com.prirevio.laanonimaplus.tla.sieteIdeas.UtilsSieteIdeas;
import com.prirevio.laanonimaplus.tla.tla.adapters.AutoCompleteAdapterLocality;
import com.prirevio.laanonimaplus.tla.tla.adapters.AutoCompleteAdapterProvince;
import com.prirevio.laanonimaplus.tla.tla.managers.TlaManager;
import com.prirevio.laanonimaplus.tla.tla.models.Cuil;
import com.prirevio.laanonimaplus.tla.vu.managers.OBManager;
import com.drareza.vuonboardingsdk.document.model.Document;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TlaOnboardingStep1VuCompletedActivity extends TlaBaseActivity implements AdapterView.OnItemSelectedListener {

    private static final String ID_NONE = "-1";

    // Alta de usuario
    private String mName;
    private String mLastName;
    private String mDni;
    private String mBirthdate;
    private String mGender;

    // CUIL
    private Cuil mCuil;
    private EditText mEtCuil;
    /**
     * Assigned only when the CUIL dialog is built; onItemSelected writes the recalculated suffix
     * into it.
     */
    private EditText mEtCuilSuffix;

    // Dirección
    private String mAddress;
    private String mStreet;
    private String mNumber;
    private String mFloor;
    private String mDoor;
    /**
     * Null until a province is picked in the address dialog, and isAddressComplete treats null as
     * incomplete.
     */
    private Province mProvince;
    /**
     * Set to the first locality of a newly picked province, then overwritten if the user picks
     * another entry from the list.
     */
    private String mLocality;
    private List<Province> mProvinces;

    /**
     * Either continues through confirm or rescans through finish; init decides which by calling
     * isDniDataComplete once. The checkbox and the address dialog toggle whether it is enabled.
     */
    private Button mBtnContinueOrScan;
    private CheckBox checkBoxInformation;
    private EditText mEtAddress;
    private AlertDialog mConfirmDialog;
    private AlertDialog mEditAddressDialog;
    private AlertDialog mEditCuilDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tla_onboarding_step_1_vu_completed_new_design);
        hideProgress();
        try {

            OBManager obManager = OBManager.getInstance(this);
            Document document = obManager.getDocumentData();
            // In developer mode the scanned document is replaced by a fixed sample, so the null
            // check below never triggers there.
            if (DebugTools.isDeveloperMode(this)) {
                document = new Document();
                document.setBirthdate("01/01/2000");
                document.setGender("M");
                document.setNames("Juan");
                document.setLastNames("Pérez");
                document.setNumber("12345678");
            }

            // Reached when getDocumentData returns null outside developer mode; the generic error
            // screen opens and init is skipped.
            if (document == null) {
                goToTlaGenericErrorActivity();
                return;
            }

            mName = document.getNames();
            mLastName = document.getLastNames();
            mDni = document.getNumber();
            mBirthdate = document.getBirthdate();
            mGender = document.getGender();

            // Starts empty; only the address dialog builds this text.
            mAddress = "";

            init();

        }
        catch (Exception e) {
            showGenericError(e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from a later screen, so the form never reappears
        // with the keyboard open.
        hideKeyboard(this);
    }

    private void init() {

        TextView tvTitle = findViewById(R.id.tla_onboarding_step_1_vu_completed_title);
        TextView tvSubtitle = findViewById(R.id.tla_onboarding_step_1_vu_completed_subtitle);

        checkBoxInformation = findViewById(R.id.checkBoxInformation);

        EditText etName = findViewById(R.id.et_name);
        EditText etLastName = findViewById(R.id.et_last_name);
        EditText etDni = findViewById(R.id.et_DNI);
        EditText etBirthdate = findViewById(R.id.et_birthdate);
        EditText etGender = findViewById(R.id.et_gender);

        mEtAddress = findViewById(R.id.et_address);
        mEtCuil = findViewById(R.id.et_CUIL);

        etName.setText(mName);
        etLastName.setText(mLastName);
        etDni.setText(mDni);
        etBirthdate.setText(mBirthdate);
        etGender.setText(mGender);
        mEtAddress.setText(mAddress);
        // Computes the default CUIL here, so mDni and mGender must already be filled.
        fillCuil();

        initAdapters();

        TextView tvCuilEdit = findViewById(R.id.tv_cuil_edit);
        tvCuilEdit.setOnClickListener(v -> {
            try {
                gotoEditCuilDialog();
            }
            catch (Exception e) {
                showGenericError(e);
            }
        });

        TextView tvAddressEdit = findViewById(R.id.tv_address_edit);
        tvAddressEdit.setOnClickListener(v -> {
            try {
                gotoEditAddressDialog();
            }
            catch (Exception e) {
                showGenericError(e);
            }
        });

        mBtnContinueOrScan = findViewById(R.id.btn_continue_or_scan);
        // Evaluated once; later edits cannot change which action the button performs.
        boolean dniDataOk = isDniDataComplete();

        // Checking enables the button only when the address is already complete; unchecking always
        // disables it, in the rescan case too.
        checkBoxInformation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && isAddressComplete()){
                    mBtnContinueOrScan.setEnabled(true);
                }
                else
                    mBtnContinueOrScan.setEnabled(false);
            }
        });

        // With partial document data the button is enabled straight away and relabelled, so the
        // user can rescan without checking the box or entering an address.
        if (!dniDataOk) {
            tvTitle.setText(R.string.tla_onboarding_step_1_vu_completed_partial_data_title);
            tvSubtitle.setText(R.string.tla_onboarding_step_1_vu_completed_partial_data_subtitle);
            mBtnContinueOrScan.setEnabled(true);
            mBtnContinueOrScan.setText(R.string.tla_onboarding_step_1_vu_completed_partial_data_rescan);
        }

        mBtnContinueOrScan.setOnClickListener(v -> {

            try {

                if (!dniDataOk) {
                    finish();
                }
                else {
                    confirm();
                }

            }
            catch (Exception e) {
                showGenericError(e);
            }

        });

    }

    /**
     * Computes a CUIL only when none exists, passing a null prefix with the DNI and gender.
     * Otherwise it only redisplays mCuil, which is how both dialog callbacks refresh the main
     * field after changing it.
     */
    private void fillCuil() {

        if (mCuil == null) {
            mCuil = UtilsSieteIdeas.getCUIL(null, mDni, mGender);
        }

        mEtCuil.setText(mCuil.toString());

    }

    /**
     * Builds a new dialog on every call. The prefix spinner is wired after show() and reports its
     * selections to this activity's onItemSelected.
     */
    private void gotoEditCuilDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_tla_onboarding_step_1_edit_cuil, null);

        TextView dni = view.findViewById(R.id.tv_dialog_tla_onboarding_step_1_edit_cuil_dni);
        dni.setText(mDni);

        mEtCuilSuffix = view.findViewById(R.id.et_cuil_sufix);

        Button btnOk = view.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(v -> {
            try {
                // An empty or non-numeric suffix makes parseInt throw, which shows a generic error
                // and leaves mCuil unchanged; the finally block closes the dialog in either case.
                int newSuffix = Integer.parseInt(String.valueOf(mEtCuilSuffix.getText()));
                mCuil.setSuffix(newSuffix);
                fillCuil();
            }
            catch (Exception e) {
                showGenericError(e);
            } finally {
                mEditCuilDialog.dismiss();
            }
        });

        builder.setView(view);
        mEditCuilDialog = builder.create();
        mEditCuilDialog.show();

        Spinner spCuilSex = view.findViewById(R.id.spCuilPrefix);
        // Prefix choices; the current mCuil prefix is preselected by its index in this list.
        List<String> listItems = new ArrayList<>(Arrays.asList("20", "27", "23", "24"));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, listItems);
        spCuilSex.setAdapter(adapter);
        spCuilSex.setOnItemSelectedListener(this);
        if (mCuil != null) {
            spCuilSex.setSelection(listItems.indexOf(mCuil.prefix));
        }

    }

    /**
     * Recomputes the whole CUIL from the chosen prefix, DNI and gender. It then shows the result
     * through fillCuil, which keeps the non-null mCuil, and copies the new suffix into the dialog
     * field so the user edits from that value.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        try {

            String cuilPrefix = adapterView.getItemAtPosition(i).toString();
            mCuil = UtilsSieteIdeas.getCUIL(cuilPrefix, mDni, mGender);
            fillCuil();
            String newSuffix = "" + mCuil.suffix;
            mEtCuilSuffix.setText(newSuffix);

        }
        catch (Exception e) {
            showGenericError(e);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {


    }

    /**
     * Builds a fresh address dialog each time, prefilled from the member fields; province and
     * locality text are restored only when a province was chosen before.
     */
    private void gotoEditAddressDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_tla_onboarding_step_1_edit_address, null);

        final EditText etStreet = view.findViewById(R.id.et_street);
        final EditText etNumber = view.findViewById(R.id.etNumber);
        final EditText etFloor = view.findViewById(R.id.etFloor);
        final EditText etDoor = view.findViewById(R.id.etDoor);
        final AutoCompleteTextView acProvince = view.findViewById(R.id.acProvince);
        final AutoCompleteTextView acLocality = view.findViewById(R.id.acLocality);

        etStreet.setText(mStreet);
        etNumber.setText(mNumber);
        etFloor.setText(mFloor);
        etDoor.setText(mDoor);

        if (mProvince != null) {
            acProvince.setText(mProvince.getName());
            acLocality.setText(mLocality);

        }

        //initializing dropdown lists
        try {

            // Province data for the autocomplete; if loading throws, the dialog still opens, only
            // without suggestions.
            mProvinces = TlaManager.getInstance().getProvinces(this);

            final AutoCompleteAdapterProvince acAdapterProvinces = new AutoCompleteAdapterProvince(this, mProvinces);
            acProvince.setAdapter(acAdapterProvinces);

        }
        catch (Exception e) {
        }

        acProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a province stores it and rebuilds the locality adapter from that
                // province's locations.
                mProvince = (Province)parent.getAdapter().getItem(position);
                List<String> localities = new ArrayList<>();
                localities.addAll(((Province)parent.getAdapter().getItem(position)).getLocations());
                AutoCompleteAdapterLocality acAdapter = new AutoCompleteAdapterLocality(TlaOnboardingStep1VuCompletedActivity.this, localities);
                //set the adapter data into the AutoCompleteTextView
                acLocality.setAdapter(acAdapter);
                // Prefills the first locality, so the address can be complete without a second
                // pick.
                acLocality.setText(localities.get(0));
                mLocality = acLocality.getText().toString();
            }
        });

        acLocality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mLocality = (String) parent.getAdapter().getItem(position);
            }
        });

        Button btnOk = view.findViewById(R.id.btn_ok);
        // Street and number are required, and floor and door are appended only when present.
        // Locality and province are added only once isAddressComplete holds. For example, street
        // Main, number 123, floor 2, door B, locality X and province Y give "Main 123 2 B - X, Y",
        // with the province text from Province.toString(). Only that complete case closes the
        // dialog.
        btnOk.setOnClickListener(v -> {
            try {

                mStreet = etStreet.getText().toString();
                mNumber = etNumber.getText().toString();
                mFloor = etFloor.getText().toString();
                mDoor = etDoor.getText().toString();
                // Reset, so a rejected entry does not keep the earlier text.
                mAddress = "";

                if (!TextUtils.isEmpty(mStreet)) {

                    if (!TextUtils.isEmpty(mNumber)) {
                        mAddress += mStreet + " " + mNumber;
                        if (!TextUtils.isEmpty(mFloor)) {
                            mAddress += " " + mFloor;
                        }
                        if (!TextUtils.isEmpty(mDoor)) {
                            mAddress += " " + mDoor;
                        }

                        if (isAddressComplete()) {
                            mAddress += " - " + mLocality + ", " + mProvince;
                            mEditAddressDialog.dismiss();
                        }
                    }
                    else {
                        Toast.makeText(TlaOnboardingStep1VuCompletedActivity.this, getString(R.string.dialog_tla_onboarding_step_1_edit_address_number_empty), Toast.LENGTH_LONG).show();
                    }

                }
                else {
                    Toast.makeText(TlaOnboardingStep1VuCompletedActivity.this, getString(R.string.dialog_tla_onboarding_step_1_edit_address_address_empty), Toast.LENGTH_LONG).show();
                }

                // Runs after a toast too, so the main field is cleared when street or number is
                // empty, or holds only the street part when province or locality is missing.
                mEtAddress.setText(mAddress);

                // Only enables the button; disabling for an incomplete address is left to the
                // cancel listener and the checkbox.
                if (checkBoxInformation.isChecked() && isAddressComplete()) {
                    mBtnContinueOrScan.setEnabled(true);
                }

            }
            catch (Exception e) {
                showGenericError(e);
            }

        });

        builder.setView(view);
        mEditAddressDialog = builder.create();
        Window window = mEditAddressDialog.getWindow();
        if (window != null) {
            // Resizes the dialog for the keyboard and keeps the keyboard hidden when the dialog
            // opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        mEditAddressDialog.show();
        // When the dialog is cancelled with the address still incomplete, the continue button is
        // disabled.
        mEditAddressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (!isAddressComplete()) {
                    mBtnContinueOrScan.setEnabled(false);
                }
            }
        });

        // Opens the province list on a tap, without typing.
        acProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acProvince.showDropDown();
            }
        });

    }

    /**
     * Copies the address parts and the CUIL text into the TlaManager singleton, then opens the
     * next step. init always calls fillCuil, so mCuil is set by the time this runs.
     */
    private void confirm() {

        TlaManager.getInstance().setProvince(mProvince);
        TlaManager.getInstance().setLocality(mLocality);
        TlaManager.getInstance().setAddressStreet(mStreet);
        TlaManager.getInstance().setAddressNumber(mNumber);
        TlaManager.getInstance().setAddressFloor(mFloor);
        TlaManager.getInstance().setAddressDoor(mDoor);
        TlaManager.getInstance().setmCuil(mCuil.toString());

        Intent intent = new Intent(this, TlaOnboardingStep1MoreDataActivity.class);
        startActivity(intent);

    }

    /**
     * True only when all five document fields are non-empty; TextUtils.isEmpty treats null and ""
     * alike.
     */
    private boolean isDniDataComplete() {
        if (!TextUtils.isEmpty(mName) && !TextUtils.isEmpty(mLastName) && !TextUtils.isEmpty(mDni) && !TextUtils.isEmpty(mBirthdate) && !TextUtils.isEmpty(mGender)) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Requires a province, locality, street and number; floor and door are optional.
     */
    private boolean isAddressComplete() {
        if ((mProvince != null) && !TextUtils.isEmpty(mLocality) && !TextUtils.isEmpty(mStreet) && !TextUtils.isEmpty(mNumber)) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Back never returns to the scan screen directly; it always goes through the exit
     * confirmation.
     */
    @Override
    public void onBackPressed() {
        try {
            exitTlaWithConfirmation();
        }
        catch (Exception e) {
            showGenericError(e);
        }
    }

    private static class IgnoreCaseComparator implements Comparator<String> {
        @Override
        public int compare(String s1, String s2) {
            return s1.compareToIgnoreCase(s2);
        }
    }

    private List<String> sort(List<String> list) {
        if(list != null) {
            Collections.sort(list, new IgnoreCaseComparator());
        }
        return list;
    }

    private void initAdapters(){



    }

}
