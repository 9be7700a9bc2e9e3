/*
 * Shows the card spending limits during onboarding and picks the branch office closest to the
 * applicant's address. It lets the user continue only once the terms box is checked and a branch
 * has been picked. On creation, init fills in the limits, wires the links and buttons, then
 * requests the branch list. That request's callback groups the branches by province and locality,
 * geocodes the stored address with the platform Geocoder, and chooses the nearest branch by
 * straight-line distance. The chosen branch is shown on screen and stored in TlaManager, which the
 * continue button checks before opening the signing step. A separate request fetches a contract
 * summary URL and hands it to DownloadManager.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import android.app.DownloadManager;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.prirevio.common.DebugTools;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.tla.tla.managers.TlaManager;
import com.prirevio.laanonimaplus.tla.tla.models.ContractSummaryInformation;
import com.prirevio.laanonimaplus.tla.tla.models.GetContractSummaryResponse;
import com.prirevio.laanonimaplus.tla.tla.models.Sucursales;
import com.prirevio.laanonimaplus.tla.tla.network.TlaLoader;
import com.prirevio.laanonimaplus.utils.Constants;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TlaOnboardingStep4CardLimitsActivity extends TlaBaseActivity {

    private static final String COMISSIONS_URL = "https://secure.issuer.example/pdf-gol/cargos_tasas.pdf";
    private EditText mTvBranchOffice;
    private CheckBox cbTyc;
    private CardView mBtnContinue;

    /**
     * Branch found by the nearest-branch search; together with the terms checkbox it decides
     * whether continue is enabled.
     */
    private Sucursales.Sucursal mBranchOfficeSelected;
    private ArrayList<Sucursales.Sucursal> mBranchOffices;
    /**
     * Branches grouped by province, then by locality; rebuilt from scratch on each successful
     * branch-list response.
     */
    private HashMap<String, HashMap<String, ArrayList<Sucursales.Sucursal>>> mProvinceLocalicityBranchOffice;

    /**
     * Province of the stored address, assigned only outside developer mode.
     */
    private String provinceMe;
    /**
     * Second-closest branch, written as a side result of getNearestBranchOffice; stays null when
     * the list holds a single branch.
     */
    private Sucursales.Sucursal secondnearMe;
    /**
     * Index in the branch list of the nearest branch, set by the same search.
     */
    private int branchOfficeMe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_tla_onboarding_step_4_card_limits_new_design);
        // Any exception from setting up the views or toolbar is caught and shown as the generic
        // error instead of crashing the activity.
        try {
            init();
            backTBSetUp();
        } catch (Exception e) {
            showGenericError(e);
        }
    }

    private void init() {

            TextView tvLimitOnePayment = findViewById(R.id.tv_card_limits_one_payments_value);
            TextView tvLimitInstallments = findViewById(R.id.tv_card_limits_payments_installments_value);

            String limitOnePayment = TlaManager.getInstance().getLimitOnePayment();
            // Developer mode swaps in fixed amounts; either way format turns the decimal string
            // into a grouped integer, so "40000.0" is shown as "$40.000".
            tvLimitOnePayment.setText("$"+ format(DebugTools.isDeveloperMode(this) ? "40000.0" : limitOnePayment));

            String limitPaymentInstallments = TlaManager.getInstance().getLimitPaymentInstallments();
            tvLimitInstallments.setText("$" + format(DebugTools.isDeveloperMode(this) ? "80000.0" : limitPaymentInstallments));

             mTvBranchOffice  = findViewById(R.id.tv_branch_office);
             mTvBranchOffice.setText("");
            // Registered during onCreate, since the Activity Result API requires registration
            // before the activity starts. On RESULT_OK the picked branch's title is written to the
            // field, and only the field's text changes here; a cancelled pick leaves it as it was,
            // and OK without data shows the generic error.
            ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                            if (result.getResultCode() == RESULT_OK) {
                                if(result.getData()!= null) {
                                    mTvBranchOffice.setText(result.getData().getStringExtra("title"));
                                }else{
                                    showGenericError();
                                }
                            }
                    });

             TextView mBtnMoreBranchOffice  = findViewById(R.id.btn_other_branch_office);
            mBtnMoreBranchOffice.setOnClickListener(view -> {
                try {

                    logEvents("tla_card_limits_change_branch");
                    activityResultLauncher.launch(new Intent(TlaOnboardingStep4CardLimitsActivity.this, ActivityBranchSelection.class));

                } catch (Exception e) {
                    showGenericError(e);
                }
            });

             cbTyc =  findViewById(R.id.cb_tyc);
            // Re-evaluates the continue button on every checkbox toggle.
            cbTyc.setOnClickListener(view -> {

                try {
                    setBtnContinueEnable();

                } catch (Exception e) {
                    showGenericError(e);
                }
            });

            TextView tvTyc =  findViewById(R.id.tv_tyc);

            String tyc = getString(R.string.tla_onboarding_step_4_card_limits_tyc);

            // Both spans below run from index 22 to the end, so the string resource must be at
            // least 22 characters long or setSpan throws.
            Spannable textSpan = new SpannableString(tyc);

            // Highlight the link part of the text, which starts at character 22
            textSpan.setSpan(new ForegroundColorSpan(
                            getResources().getColor(R.color.blueTLA)),
                    22,
                    tyc.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textSpan.setSpan(new UnderlineSpan(),
                    22,
                    tyc.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvTyc.setText(textSpan);

            tvTyc.setOnClickListener(view -> {
                try {
                        logEvents("tla_card_limits_TyC");

                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    // The contract link comes from remote configuration in prefs; if no app
                    // handles ACTION_VIEW, startActivity throws and the catch shows the generic
                    // error.
                    intent.setData(Uri.parse(prefs.getConfig(Constants.CONFIGURATION.TLA_CONTRACT_URL)));
                    startActivity(intent);

                } catch (Exception e) {
                    showGenericError(e);
                }
            });

            TextView tvDetails  = findViewById(R.id.tv_details);
            tvDetails.setOnClickListener(view -> {
                try {
                    logEvents("tla_card_limits_CyC");

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(COMISSIONS_URL));
                    startActivity(intent);
                } catch (Exception e) {
                    showGenericError(e);
                }
            });


            TextView tvContractResume  = findViewById(R.id.tv_contract_resume);
            tvContractResume.setOnClickListener(view -> {
                try {
                    logEvents("tla_card_contract_resume");
                    downloadContractResume();
                } catch (Exception e) {
                    showGenericError(e);
                }
            });

             mBtnContinue  = findViewById(R.id.btn_continue);
            // Starts disabled and gray; it can only turn blue once the branch list has arrived, a
            // nearest branch was found and the box is checked.
            mBtnContinue.setEnabled(false);
            mBtnContinue.setCardBackgroundColor(ContextCompat.getColor(this,R.color.mediumGrayLA));
            mBtnContinue.setOnClickListener(view -> {
                logEvents("tla_card_limits_continue");
                // The enabled state follows mBranchOfficeSelected, but this check reads the copy
                // that setBranchOffice stores in TlaManager, so both must be set before moving on
                // to signing.
                if(TlaManager.getInstance().getBranchOffice() != null) {

                Intent intent = new Intent(TlaOnboardingStep4CardLimitsActivity.this, TlaOnboardingStep5SignActivity.class);
               startActivity(intent);

                }else{
                    showGenericError();
                }
            });

            setBtnContinueEnable();

            // The progress indicator stays up until the branch-list callback ends; onResponse
            // hides it in finally, so every path, including exceptions, clears it.
            showProgress();
           TlaLoader.getInstance(this).getApi().obtenerSucursales()
                    .enqueue(new Callback<Sucursales>() {
                        @Override
                        public void onResponse(Call<Sucursales> call, Response<Sucursales> response) {

                            try {
                                // A non-2xx reply or an empty body sends the user to the generic
                                // error screen.
                                if (response.isSuccessful() && response.body() != null) {

                                    mBranchOffices = response.body().getSucursales();

                                    // Grouping runs before the default branch is picked; both read
                                    // mBranchOffices as just assigned from the body.
                                    sortBranchOfficesByProvince();
                                    setBranchOfficeDefualt();

                                } else {
                                    goToTlaGenericErrorActivity();
                                }
                            } catch (Exception e) {
                                showGenericError(e);
                            }finally {
                                hideProgress();
                            }
                        }

                        @Override
                        public void onFailure(Call<Sucursales> call, Throwable t) {
                            try {
                                // Progress is hidden before navigating away, so the indicator does
                                // not stay behind on this screen.
                                hideProgress();
                                goToTlaGenericErrorActivity();
                            } catch (Exception e) {
                                showGenericError(e);
                            }
                        }
                    });
    }

    /**
     * Parses the amount as a double and truncates it to an int, so "1234.99" becomes 1234 and
     * prints as "1.234" with German grouping dots. Null, empty or non-numeric input makes the
     * parse throw and yields an empty string, which leaves only the "$" prefix on screen.
     */
    private String format(String value) {
        try {

            int amount = (int) Double.parseDouble(value);
            NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMAN);
            return formatter.format(amount);
        } catch (Exception e) {
            return "";
        }

    }

    private void setBranchOfficeDefualt() {

        // An empty or missing list goes straight to the error screen, as does an address that
        // cannot be geocoded below.
        if(mBranchOffices != null && mBranchOffices.size() != 0) {

            String street;
            String addressNumber;
            String province;
            String locality;

            // Developer mode uses a fixed address. Otherwise the address comes from TlaManager,
            // and getProvince() must be non-null or this throws into onResponse's catch.
            if (DebugTools.isDeveloperMode(this)) {
                street = "Calle Falsa";
                addressNumber = "123";
                province = "CAPITAL FEDERAL";
                locality = "CIUDAD AUTONOMA BUENOS AIRES";

            } else {
                street = TlaManager.getInstance().getStreet();
                addressNumber = TlaManager.getInstance().getAddressNumber();
                province = TlaManager.getInstance().getProvince().getName();
                locality = TlaManager.getInstance().getLocality();
                provinceMe = province;
            }

            Coordinate coordinate = getCoordinate(street, addressNumber, province, locality);

            // A null coordinate (no match or a geocoder exception) and an exact 0,0 point are both
            // treated as failed geocoding.
            if (coordinate == null || (coordinate.getLatitude() == 0 && coordinate.getLongitude() == 0)) {
                goToTlaGenericErrorActivity();
                return;
            }

            mBranchOfficeSelected = getNearestBranchOffice(mBranchOffices, coordinate);

            setBranchOffice();

        }else{
            goToTlaGenericErrorActivity();
        }
    }

    private void setBranchOffice() {

            // A branch counts as usable only with a non-empty title, though the field shows its
            // address; only then is it stored in TlaManager for the later steps. Otherwise the
            // field prompts the user to choose one.
            if (mBranchOfficeSelected != null && !TextUtils.isEmpty(mBranchOfficeSelected.getTitle())) {
                 mTvBranchOffice.setText(mBranchOfficeSelected.getAddress());
                TlaManager.getInstance().setBranchOffice(mBranchOfficeSelected);
            } else {
                 mTvBranchOffice.setText(getString(R.string.tla_4_select_branch_office));
            }

            setBtnContinueEnable();
    }



    private void setBtnContinueEnable() {

            // Both conditions are required; this runs from the checkbox listener, from
            // setBranchOffice and once during init.
            if(cbTyc.isChecked() && (mBranchOfficeSelected != null )){
                mBtnContinue.setEnabled(true);
                mBtnContinue.setCardBackgroundColor(ContextCompat.getColor(this, R.color.blueLA));
            }else{
                mBtnContinue.setEnabled(false);
                mBtnContinue.setCardBackgroundColor(ContextCompat.getColor(this, R.color.mediumGrayLA));
            }

    }

    // Returns the nearest branch office and keeps the second nearest in secondnearMe
    private Sucursales.Sucursal getNearestBranchOffice(ArrayList<Sucursales.Sucursal> mBranchOffices, Coordinate coordinateZipCode) {

        // Single pass keeping the two smallest distances. With distances 5, 3 and 4 km: A becomes
        // nearest; 3 beats 5, so A moves to second and B becomes nearest; 4 is not below 3 but is
        // below 5, so C replaces A as second. B is returned.
        Sucursales.Sucursal sucursal = null;
        // A null list or coordinate returns null and leaves secondnearMe and branchOfficeMe
        // untouched.
        if(mBranchOffices != null && coordinateZipCode != null) {
            secondnearMe = null;
            float minDistance = Float.MAX_VALUE;

            float minDistance2 = Float.MAX_VALUE;

            for (int i = 0; i < mBranchOffices.size(); i++) {
                Sucursales.Sucursal branchOffice = mBranchOffices.get(i);
                double lat = branchOffice.getLatitudeDouble();
                double lon = branchOffice.getLongitudeDouble();
                float[] results = new float[1];
                // distanceBetween writes the distance in meters between the two points into
                // results[0].
                Location.distanceBetween(coordinateZipCode.getLatitude(), coordinateZipCode.getLongitude(),
                        lat, lon,
                        results);

                if (results[0] < minDistance) {
                    secondnearMe = sucursal;
                    branchOfficeMe = i;
                    minDistance2 = minDistance;
                    minDistance = results[0];
                    sucursal = branchOffice;
                } else if (results[0] < minDistance2) {
                    minDistance2 = results[0];
                    secondnearMe = branchOffice;
                }
            }
        }

        return sucursal;
    }

    private Coordinate getCoordinate(String street, String addressNumber, String province, String locality) {

        Coordinate coordinate = null;

        // The Geocoder uses the device's default locale for the lookup.
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        try {

            // Builds a one-line query such as "Calle Falsa 123, CIUDAD AUTONOMA BUENOS AIRES,
            // CAPITAL FEDERAL" and asks for only the best match.
            String location = street + " " + addressNumber + ", " + locality + ", " + province;

            List<Address> addressList = geocoder.getFromLocationName(location, 1);
            if (addressList != null && addressList.size() > 0) {
                Address address = addressList.get(0);
                if (address != null)
                    coordinate = new Coordinate(address.getLatitude(), address.getLongitude());
            }

        } catch (Exception e) {
            // A geocoder failure such as an I/O error shows the generic error and returns null,
            // which the caller also turns into the error screen.
            showGenericError();
        }

        return coordinate;
    }

    private void sortBranchOfficesByProvince() {
        // The nested map is rebuilt on each call; existing inner maps and lists are reused, so the
        // put calls below reinsert the same objects and only new keys add entries.
        mProvinceLocalicityBranchOffice = new HashMap<>();

        for (Sucursales.Sucursal sucursal : mBranchOffices) {

            HashMap<String, ArrayList<Sucursales.Sucursal>> branchOfficesByLocality = mProvinceLocalicityBranchOffice.get(sucursal.getProvince());
            if (branchOfficesByLocality == null) {
                branchOfficesByLocality = new HashMap<>();
            }

            ArrayList<Sucursales.Sucursal> branchOfficesList = branchOfficesByLocality.get(sucursal.getLocality());
            if (branchOfficesList == null) {
                branchOfficesList = new ArrayList<>();
            }

            branchOfficesList.add(sucursal);
            branchOfficesByLocality.put(sucursal.getLocality(), branchOfficesList);
            mProvinceLocalicityBranchOffice.put(sucursal.getProvince(), branchOfficesByLocality);

        }
    }


    /**
     * Latitude/longitude pair for a geocoded address, set once in the constructor and exposed
     * through getters only.
     */
    public static class Coordinate {
        private double mLatitude;
        private double mLongitude;

        Coordinate(double latitud, double longitude) {
            this.mLatitude = latitud;
            this.mLongitude = longitude;
        }

        double getLongitude() {
            return this.mLongitude;
        }

        double getLatitude() {
            return this.mLatitude;
        }
    }

    /**
     * Requests the contract summary for the current procedure number and, if a URL comes back,
     * queues a system download of it.
     */
    public void downloadContractResume() {

        showProgress();
        TlaLoader.getInstance(this).getApi().getContractSummary(TlaManager.getInstance().getProcedureNumber())
                .enqueue(new Callback<GetContractSummaryResponse>() {
                    @Override
                    public void onResponse(Call<GetContractSummaryResponse> call,
                                           Response<GetContractSummaryResponse> response) {
                        // Retrofit gives a null body for non-2xx responses, so those also fall
                        // through to the error toast.
                        if (response.body() != null && response.body().getContractSummaryInfo() != null) {
                            ContractSummaryInformation summaryInformation
                                    = response.body().getContractSummaryInfo();
                            if (summaryInformation.getContractSummaryUrl() != null &&
                                    !summaryInformation.getContractSummaryUrl().isEmpty()) {
                                Uri uri = Uri.parse(summaryInformation.getContractSummaryUrl());
                                // The file name is the URL's last path segment; when there is
                                // none, a name built from the current Date's toString is used
                                // instead.
                                String name = uri.getLastPathSegment();
                                if(name == null){
                                    name = "Resumen_de_contrato_TLA_"+ new Date();
                                }
                                DownloadManager.Request request = new DownloadManager.Request(uri);
                                // The system notification stays visible after the download
                                // completes, and the file is saved in the public Downloads folder
                                // under that name.
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                request.setTitle(name);
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
                                DownloadManager downloadmanager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                                // Progress is hidden before enqueueing because the download then
                                // proceeds in the system service, outside this activity.
                                hideProgress();
                                if (downloadmanager != null) {
                                    downloadmanager.enqueue(request);
                                }
                            } else {
                                hideProgress();
                                showErrorContractSummaryError();
                            }
                        } else {
                            hideProgress();
                            showErrorContractSummaryError();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetContractSummaryResponse> call, Throwable t) {
                        showErrorContractSummaryError();
                        hideProgress();
                    }
                });

    }

    /**
     * Short toast shared by every failure path of the contract summary download.
     */
    private void showErrorContractSummaryError() {
        Toast.makeText(this, R.string.error_in_document_download, Toast.LENGTH_SHORT).show();
    }
}
