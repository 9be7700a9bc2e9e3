/*
 * Shows the signed-in user's profile attributes in editable fields and spinners, lets the user
 * change them, and sends the result to the user update service. onCreate reads the DNI, then
 * initViews wires the watchers and listeners, fills the spinners and calls loadAttrs. loadAttrs
 * copies the stored attributes into the widgets and records the current* values that the watchers
 * compare against. The *Ok flags set by those callbacks feed onChangeFields and checkFields, which
 * enable the save card or grey it out. Saving, from the card or the back-press dialog, builds the
 * attribute list and calls the service; on success it stores the returned user and closes the
 * screen.
 */
package com.prirevio.laanonimaplus.account;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.prirevio.laanonimaplus.BaseActivity;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.account.adapter.GenderSpinnerAdapter;
import com.prirevio.laanonimaplus.catalogAndOffice.ProvinceLocalityParser;
import com.prirevio.laanonimaplus.tla.tla.adapters.SpinnerCustomAdapter;
import com.prirevio.laanonimaplus.utils.Constants;
import com.prirevio.laanonimaplus.utils.NewDialogManager;
import com.prirevio.laanonimaplus.utils.Utils;
import com.prirevio.ubika.network.UbikaResponseData;
import com.prirevio.ubika.network.models.Atributes;
import com.prirevio.ubika.network.models.AuthBody;
import com.prirevio.ubika.network.models.BaseResponse;
import com.prirevio.ubika.network.models.User;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MyAccountActivity extends BaseActivity {
	EditText etFirstName, etLastName, etDNI, etBirthdate, etPhone;
	Spinner spGender, spProvince, spLocality;
	/**
	 * Error labels shown under the name fields while their text fails the name pattern.
	 */
	TextView wrongName, wrongLastNAme;
	ArrayList<String> genderList;

	CardView btAccept;
	/**
	 * identifier is the DNI read in onCreate; it is shown in etDNI and sent in the update body.
	 * The province and locality values are the loaded selections, so the spinner listeners can
	 * tell a real change from a reload. etEmail is a String, not a view, and is resent unchanged.
	 */
	String identifier, currentProvince, currentLocality, etEmail;
	/**
	 * Values captured by loadAttrs; the watchers compare against them so that re-entering a loaded
	 * value does not count as a change.
	 */
	String currentName, currentLastName, currentGender, currentBirthday, currentPhone, emailDefault;
	/**
	 * Upper bound for the year when the birthdate formatter clamps a complete date.
	 */
	int maxYear;
	/**
	 * The two name flags mean the text is valid. The others mean the field changed to a usable
	 * value since onChangeFields last accepted a change.
	 */
	boolean genderOk, lastNameOk, firtNameOk, phoneOk, provOk, locOk, birhtOk, validar;
	Calendar calendar;

	NewDialogManager dialogManager;
	Dialog dialogChanges;

	/**
	 * Rebuilt by populateAttrs on every save and passed to AuthBody.
	 */
	List<Atributes> atributes;

	LocalDate dt;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		validar = false;

		setContentView(R.layout.activity_my_account_content);
		calendar = Calendar.getInstance();

		// Reading or casting the DNI attribute can throw. The error is logged, the logout dialog
		// is shown, and onCreate returns before any view or listener is set up.
		try {
			identifier = (String) currentUser.getAttr(Constants.ATTR.DNI.getValue());
			currentProvince = "";
			currentLocality = "";
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().log("No se encontro ID del CurrentUser");
			FirebaseCrashlytics.getInstance().recordException(e);
			showErrorDialogLogOut();
			return;
		}


		initToolbar(getString(R.string.Title_Activity_Account));

		this.initViews();

	}

	@Override
	protected void onPause() {
		super.onPause();
		validar = false;
	}

	private void initViews() {
		this.etFirstName = findViewById(R.id.etFirstName);
		this.etLastName = findViewById(R.id.etLastName);
		this.etDNI = findViewById(R.id.etDNI);
		this.wrongName = findViewById(R.id.textView_InvalidName);
		this.wrongLastNAme = findViewById(R.id.textView_InvalidLastName);
		this.spGender = findViewById(R.id.spGender);
		this.spProvince = findViewById(R.id.spProvince);
		this.spLocality = findViewById(R.id.spLocality);
		this.btAccept = findViewById(R.id.cvSave);
		this.etPhone = findViewById(R.id.etPhone);
		this.etBirthdate = findViewById(R.id.etBirthdate);
		this.etDNI.setText(identifier);

		// LocalDate needs API 26. Older devices use a fixed year as the bound.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			dt = LocalDate.now();
			int actualYear = dt.getYear();
			maxYear = actualYear;
		}else{
			maxYear = 2024;
		}
		dialogManager= new NewDialogManager(this);

		dialogChanges= new Dialog(this);


		// Any exception raised while building or sending the request is shown as a generic error
		// instead of crashing the screen.
		btAccept.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					logEvents("p_datosPersonales_guardar_click");
					callUpdateUserService();
				} catch (Exception e) {
					showGenericError(e);
				}
			}
		});

		// beforeTextChanged clears phoneOk on every edit. afterTextChanged sets it only for
		// non-empty text that differs from currentPhone. While loadAttrs sets the text,
		// currentPhone is still null, so the else branch takes the loaded number as the baseline.
		etPhone.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
				phoneOk = false;
			}

			@Override
			public void afterTextChanged(Editable editable) {
				if (currentPhone != null) {
					if (!currentPhone.equals(editable.toString()) && !etPhone.getText().toString().equals("")) {
						phoneOk = true;
					} else {
						phoneOk = false;
					}

				} else {
					if (etPhone.getText() != null && !etPhone.getText().toString().equals("")) {
						currentPhone = editable.toString();
						phoneOk = true;
					} else {
						phoneOk = false;
					}

				}
				onChangeFields();

			}
		});

		// The pattern accepts words of at least two letters (ASCII, accented vowels and ñ),
		// separated by single spaces, with an optional single trailing space. For example, "Ana
		// María" matches, while "A" and "Ana  Maria" do not. Validity alone drives checkFields; no
		// comparison with currentName is made.
		this.etFirstName.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String nameRex = "^[a-z\u00f1\u00e1\u00e9\u00ed\u00f3\u00faA-Z\u00d1\u00c1\u00c9\u00cd\u00d3\u00da]{2,}([\\s][a-z\u00f1\u00e1\u00e9\u00ed\u00f3\u00faA-Z\u00d1\u00c1\u00c9\u00cd\u00d3\u00da]{2,})*[\\s]?$";
				if (etFirstName.getText().toString().matches(nameRex)) {
					wrongName.setVisibility(View.GONE);
					firtNameOk = true;
				} else {
					wrongName.setVisibility(View.VISIBLE);
					firtNameOk = false;

				}
				checkFields();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});


		// Same pattern and flow as the first-name watcher, applied to the last name.
		this.etLastName.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String nameRex = "^[a-z\u00f1\u00e1\u00e9\u00ed\u00f3\u00faA-Z\u00d1\u00c1\u00c9\u00cd\u00d3\u00da]{2,}([\\s][a-z\u00f1\u00e1\u00e9\u00ed\u00f3\u00faA-Z\u00d1\u00c1\u00c9\u00cd\u00d3\u00da]{2,})*[\\s]?$";
				if (etLastName.getText().toString().matches(nameRex)) {
					wrongLastNAme.setVisibility(View.GONE);
					lastNameOk = true;
				} else {
					wrongLastNAme.setVisibility(View.VISIBLE);
					lastNameOk = false;

				}
				checkFields();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Loaded names are treated as valid until edited, and no other field counts as changed.
		// These are set before the loaders below, whose callbacks may change them.
		lastNameOk = true;
		firtNameOk = true;
		phoneOk = false;
		provOk = false;
		locOk = false;
		genderOk = false;
		birhtOk = false;

		// Order matters here. loadAttrs uses genderList and selects into the province adapter, so
		// both spinners must be filled first.
		this.loadGenderSpinner();
		this.loadBirthDateCalendar();
		this.loadProvinceSpinner();
		this.loadAttrs();
	}

	private void loadAttrs() {
		ProvinceLocalityParser provLocParser = new ProvinceLocalityParser();
		// The spinner listeners are detached while loaded values are applied and reattached at the
		// end.
		spProvince.setOnItemSelectedListener(null);
		spLocality.setOnItemSelectedListener(null);
		for (Atributes a : currentUser.getAtributes()) {
			switch (a.getId()) {
				case "1":
					etFirstName.setText(a.getValue().toString());
					currentName = a.getValue().toString();
					break;
				case "2":
					etLastName.setText(a.getValue().toString());
					currentLastName = a.getValue().toString();
					break;
				case "3":
					// The stored birthdate is a timestamp held as a String and is shown as
					// dd/MM/yyyy.
					String birthdate = Utils.getDateFormatedByTimestamp(Long.valueOf((String) a.getValue()), "dd/MM/yyyy");
					etBirthdate.setText(birthdate);
					currentBirthday = birthdate;
					break;
				case "6":
					etDNI.setText(a.getValue().toString());
					break;
				case "7":
					// A single space is how populateAttrs sends an empty phone, so it loads back
					// as an empty baseline.
					if (!a.getValue().toString().equals(" ")) {
						etPhone.setText(a.getValue().toString());
						currentPhone = a.getValue().toString();
					} else {
						currentPhone = "";
					}

					break;
				case "12":
					if (a.getValue() != null) {
						// The stored name is mapped to the parser's province name. A position of
						// -1 leaves the placeholder selected.
						currentProvince = provLocParser.findProvinceByName(a.getValue().toString());
						int idxPos = provLocParser.findProvincePositionByName(currentProvince);
						if (idxPos != -1) {
							spProvince.setSelection(idxPos);
						}

					}
					break;
				case "13":
					if (a.getValue() != null) {
						// The lookup uses currentProvince from case "12", so the locality is found
						// only if the province attribute comes earlier in the list.
						int localitySelected = provLocParser.getLocalityPositionByName(currentProvince, a.getValue().toString());

						if (localitySelected != -1) {
							currentLocality = provLocParser.getLocations(this, currentProvince).get(localitySelected);
							final ArrayAdapter<String> adapter = new SpinnerCustomAdapter(this, R.layout.item_spinner);
							// The locality list is built from the upper-cased province, with the
							// placeholder appended after the names, matching the province
							// listener.
							adapter.addAll(provLocParser.getLocations(this, currentProvince.toUpperCase(Locale.getDefault())));
							adapter.add(getString(R.string.select_city_search_activity));
							spLocality.setAdapter(adapter);
							spLocality.setSelection(localitySelected);
						}

					}
					break;

				case "10": //GET SPINNER GEND POSICION DADO EL ATRIBUTO
					spGender.setSelection(genderList.indexOf(a.getValue().toString()));
					currentGender = a.getValue().toString();
					break;
				case "4":
					etEmail = a.getValue().toString();
					emailDefault = a.getValue().toString();
					break;
				default:
					break;
			}
		}
		// The name watchers fired by the setText calls above may have enabled the card through
		// checkFields. Disabling it here makes the freshly loaded screen start unsavable.
		btAccept.setEnabled(false);
		btAccept.setCardBackgroundColor(ContextCompat.getColor(this, R.color.mediumGrayLA));

		spLocality.setOnItemSelectedListener(getSpinnerLocListener());
		spProvince.setOnItemSelectedListener(getSpinnerProvListener());
	}

	/**
	 * Placeholders and empty fields are left out, with one exception: the phone is always sent, as
	 * a single space when empty, which loadAttrs reads back as no phone. All three spinners must
	 * have a selected item, or getSelectedItem returns null and toString throws.
	 */
	private void populateAttrs() {
		atributes = new ArrayList<>();
		String name = etFirstName.getText().toString();
		String lastName = etLastName.getText().toString();
		String gender = spGender.getSelectedItem().toString();
		String birthdate = etBirthdate.getText().toString();
		String province = spProvince.getSelectedItem().toString();
		String locality = spLocality.getSelectedItem().toString();
		String phone = etPhone.getText().toString();

		if (!name.isEmpty()) {
			atributes.add(new Atributes(Constants.ATTR.FIRSTNAME.getValue(), name));
		}

		if (!lastName.isEmpty()) {
			atributes.add(new Atributes(Constants.ATTR.LASTNAME.getValue(), lastName));
		}

		if (!gender.equals("Seleccione un Género")) {
			atributes.add(new Atributes(Constants.ATTR.GENDER.getValue(), gender));
		}

		if (!birthdate.isEmpty()) {
			// Only a full dd/MM/yyyy date is converted; the unfinished "DD/MM/AAAA" mask is
			// skipped. The day part accepts 01–99 textually, but the formatter has already clamped
			// it to the month's length.
			if (birthdate.matches("^(0[1-9]{1}|[1-9]{1}[0-9]{1})/(0[1-9]|1[0-2])/([1-9]{1}[0-9]{3})$")) {
				long date = Utils.getTimestampFromDate(birthdate);
				atributes.add(new Atributes(Constants.ATTR.BIRTH.getValue(), date));
			}
		}

		if (!province.equals(getString(R.string.select_province_spinner_first_item))) {
			atributes.add(new Atributes(Constants.ATTR.PROV.getValue(), province));
		}

		if (!locality.equals(getString(R.string.select_city_search_activity))) {
			atributes.add(new Atributes(Constants.ATTR.LOC.getValue(), locality));
		}


		if (!phone.isEmpty()) {
			atributes.add(new Atributes(Constants.ATTR.PHONE.getValue(), phone));
		}else{
			atributes.add(new Atributes(Constants.ATTR.PHONE.getValue(), " "));

		}

		if(etEmail != null && !etEmail.isEmpty()){
			atributes.add(new Atributes(Constants.ATTR.EMAIL.getValue(), etEmail));
		}

	}

	private void callUpdateUserService() {
		this.populateAttrs();

		// The first two arguments are fixed codes, followed by the DNI, the stored device id and
		// the freshly built attribute list.
		AuthBody authBody = new AuthBody("1",
				"37",
				identifier,
				prefs .getStringPref("DEVICE_ID"),
				atributes);

		showProgress();

		loader.update(authBody, new UbikaResponseData<User>() {
			@Override
			public void onResponse(User response) {
				logEvents("p_miCuenta_s_updateUser_ok");
				hideProgress();

				// The DNI from the current session is appended before the response is saved, so
				// the stored user still has the attribute onCreate reads.
				response.getAtributes().add(new Atributes(Constants.ATTR.DNI.getValue(), currentUser.getAttr(Constants.ATTR.DNI.getValue())));
				prefs .setUserSession(response);
				dialogManager = new NewDialogManager(MyAccountActivity.this,
						getResources().getString(R.string.dialog_user_update),
						getResources().getDrawable(R.drawable.circle_check),
						getResources().getString(R.string.button_continue),
						new View.OnClickListener() {
							@Override
							public void onClick(final View v) {
								// The chosen province and city texts are saved before finishing.
								// They may be placeholder texts if nothing was picked.
								prefs .setStringPref("selectedProv", spProvince.getSelectedItem().toString());
								prefs .setStringPref("selectedCity", spLocality.getSelectedItem().toString());

								dialogManager.dismiss();
								finish();
							}
						});


			}

			@Override
			public void onFail(final BaseResponse errorResponse) {
				logEvents("p_miCuenta_s_updateUser_fail");
				hideProgress();
				new NewDialogManager(MyAccountActivity.this,
						getString(R.string.dialog_update_user_error),
						getResources().getDrawable(R.drawable.circle_cancel),
						getResources().getString(R.string.aceptar),
						null);
			}
		});
	}

	private void loadBirthDateCalendar() {
		DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				calendar.set(Calendar.YEAR, year);
				calendar.set(Calendar.MONTH, monthOfYear);
				calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				updateLabel();
			}

		};


		TextWatcher textWatcher = new TextWatcher() {

			// current holds the last formatted text. The setText below re-enters onTextChanged,
			// and the equality check at the start makes that re-entry do nothing.
			private String current = "";
			private String ddmmyyyy = "DDMMAAAA";
			private Calendar cal = Calendar.getInstance();

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				if (!s.toString().equals(current)) {
					// Only digits are kept. sel starts at the digit count and moves one place for
					// each slash passed. For example, "0511" gives cl=4 and the loop runs for i=2
					// and i=4, so sel=6, just after "05/11/".
					String userInput = s.toString().replaceAll("[^\\d.]|\\.", "");
					String cleanC = current.replaceAll("[^\\d.]|\\.", "");

					int cl = userInput.length();
					int sel = cl;
					for (int i = 2; i <= cl && i < 6; i += 2) {
						sel++;
					}
					//Fix for pressing delete next to a forward slash
					if (userInput.equals(cleanC)) sel--;

					// Missing digits are filled from the mask. For example, "0511" plus "AAAA"
					// becomes "0511AAAA", which is then shown as "05/11/AAAA".
					if (userInput.length() < 8) {
						userInput = userInput + ddmmyyyy.substring(userInput.length());
					} else {
						//This part makes sure that when we finish entering numbers
						//the date is correct, fixing it otherwise
						int day = Integer.parseInt(userInput.substring(0, 2));
						int mon = Integer.parseInt(userInput.substring(2, 4));
						int year = Integer.parseInt(userInput.substring(4, 8));

						// With eight digits, the month is clamped to 1–12 and the year to
						// 1900–maxYear. The day is then clamped to that month's length in that
						// year. For example, "31021990" becomes "28/02/1990".
						if (mon < 1) mon = 1;
						else if (mon > 12) mon = 12;

						cal.set(Calendar.MONTH, mon - 1);
						if (year < 1900) year = 1900;
						else if (year > maxYear) year = maxYear;

						cal.set(Calendar.YEAR, year);

						if (day < 1) day = 1;
						else if (day > cal.getActualMaximum(Calendar.DATE))
							day = cal.getActualMaximum(Calendar.DATE);
						userInput = String.format("%02d%02d%02d", day, mon, year);
					}

					userInput = String.format("%s/%s/%s", userInput.substring(0, 2),
							userInput.substring(2, 4),
							userInput.substring(4, 8));

					sel = sel < 0 ? 0 : sel;
					current = userInput;
					etBirthdate.setText(current);
					// The cursor position is kept within the new text length.
					etBirthdate.setSelection(sel < current.length() ? sel : current.length());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				birhtOk = false;
			}

			@Override
			public void afterTextChanged(Editable s) {

				// birhtOk is set only for a complete, well-formed date that differs from the
				// loaded birthday. The bare mask or a partial entry leaves it false.
				if (!etBirthdate.getText().toString().equals(currentBirthday)) {
					if (!etBirthdate.getText().toString().equals("DD/MM/AAAA")) {
						if (etBirthdate.getText().toString().matches("^(0[1-9]{1}|[1-9]{1}[0-9]{1})\\/(0[1-9]|1[0-2])\\/([1-9]{1}[0-9]{3})$")) {
							birhtOk = true;
						} else {
							birhtOk = false;
						}
					} else {
						birhtOk = false;
					}
				} else {
					birhtOk = false;
				}

				onChangeFields();

			}
		};

		etBirthdate.addTextChangedListener(textWatcher);

	}

	/**
	 * Formats with the default locale. The text it sets passes through the birthdate watcher like
	 * typed input.
	 */
	private void updateLabel() {
		String myFormat = "dd/MM/yyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
		etBirthdate.setText(sdf.format(calendar.getTime()));
	}

	private void loadProvinceSpinner() {
		ProvinceLocalityParser provinces = new ProvinceLocalityParser();

		// The placeholder is added after the province names, and the spinner starts at the
		// position given by the adapter count. The locality spinner starts from the empty resource
		// array until a province is chosen.
		final ArrayAdapter<String> adapter = new SpinnerCustomAdapter(this, R.layout.item_spinner);
		adapter.addAll(provinces.getProvincesName(this));
		adapter.add(getString(R.string.select_province_spinner_first_item));

		spProvince.setAdapter(adapter);
		spProvince.setSelection(adapter.getCount());
		String[] locEmpty = getResources().getStringArray(R.array.empty);
		ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.item_spinner, locEmpty);
		spLocality.setAdapter(arrayAdapter);

		spProvince.setOnItemSelectedListener(getSpinnerProvListener());
		spLocality.setOnItemSelectedListener(getSpinnerLocListener());
	}


	private AdapterView.OnItemSelectedListener getSpinnerLocListener() {
		return new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
				// Counts as a change only when the selection differs from the loaded locality and
				// is not the placeholder.
				locOk = !spLocality.getSelectedItem().toString().equals(currentLocality) && !spLocality.getSelectedItem().toString().equals(getString(R.string.select_city_search_activity));
				onChangeFields();

			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
				locOk = false;
			}
		};
	}


	private AdapterView.OnItemSelectedListener getSpinnerProvListener() {
		return new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

				ArrayAdapter<String> adapter;
				adapter = new SpinnerCustomAdapter(MyAccountActivity.this, R.layout.item_spinner);
				// Same change rule as for localities, using the loaded province and the province
				// placeholder.
				provOk = !spProvince.getSelectedItem().toString().equals(currentProvince) && !spProvince.getSelectedItem().toString().equals(getString(R.string.select_province_spinner_first_item));
				adapter.clear();
				// The locality list is rebuilt for every province selection, using the upper-cased
				// province name.
				adapter.addAll(new ProvinceLocalityParser().getLocations(MyAccountActivity.this, spProvince.getSelectedItem().toString().toUpperCase(Locale.getDefault())));
				adapter.add(getString(R.string.select_city_search_activity));
				spLocality.setAdapter(adapter);
				// There are three cases. A different real province moves to the locality
				// placeholder. The province placeholder empties the locality list. Returning to
				// the loaded province restores the loaded locality's position.
				if (!spProvince.getSelectedItem().toString().equals(getString(R.string.select_province_spinner_first_item)) && !spProvince.getSelectedItem().toString().equals(currentProvince)) {
					spLocality.setSelection(adapter.getCount());
				} else {
					if (spProvince.getSelectedItem().toString().equals(getString(R.string.select_province_spinner_first_item))) {
						String[] locEmpty = getResources().getStringArray(R.array.empty);
						ArrayAdapter arrayAdapter = new ArrayAdapter(MyAccountActivity.this, R.layout.item_spinner, locEmpty);
						spLocality.setAdapter(arrayAdapter);
					} else {
						int localityPosition = new ProvinceLocalityParser().getLocalityPositionByName(currentProvince, currentLocality);
						spLocality.setSelection(localityPosition);
					}

				}
				onChangeFields();

			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
				provOk = false;
			}
		};
	}


	private void loadGenderSpinner() {
		// The placeholder compared as "Seleccione un Género" here, in populateAttrs and in
		// onChangeFields must match the entry in this resource array.
		genderList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.genders)));

		GenderSpinnerAdapter genderAdapter = new GenderSpinnerAdapter(this, genderList);
		spGender.setAdapter(genderAdapter);
		spGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

				spGender.setSelection(pos);

				// genderOk is true only for a real gender that differs from the loaded one.
				if (!spGender.getSelectedItem().toString().equals(currentGender) && !spGender.getSelectedItem().toString().equals("Seleccione un Género")) {
					genderOk = true;

				} else {
					genderOk = false;

				}
				onChangeFields();

			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
				genderOk = false;

			}
		});

	}

	/**
	 * Depends only on name validity, so a valid name edit enables saving even without other
	 * changes. It is called by the name watchers and by onChangeFields after it accepts a change.
	 */
	public void checkFields() {
		if (lastNameOk && firtNameOk) {
			btAccept.setEnabled(true);
			btAccept.setCardBackgroundColor(ContextCompat.getColor(this, R.color.blueLA));

		} else {
			btAccept.setEnabled(false);
			btAccept.setCardBackgroundColor(ContextCompat.getColor(this, R.color.mediumGrayLA));
		}
	}

	public void onChangeFields() {
		// At least one change flag must be set, and then every required field must be filled: the
		// phone, a real gender, province and locality, and a complete birthdate.
		if (phoneOk || genderOk || locOk || provOk || birhtOk) {
			if (!etPhone.getText().toString().equals("") && !spGender.getSelectedItem().toString().equals("Seleccione un Género")
					&& spLocality.getSelectedItem() != null && spProvince.getSelectedItem() != null
					&& !spLocality.getSelectedItem().toString().equals(getString(R.string.select_city_search_activity))
					&& !spProvince.getSelectedItem().toString().equals(getString(R.string.select_province_spinner_first_item))
					&& !etBirthdate.getText().toString().equals("DD/MM/AAAA")) {
				if (etBirthdate.getText().toString().matches("^(0[1-9]{1}|[1-9]{1}[0-9]{1})\\/(0[1-9]|1[0-2])\\/([1-9]{1}[0-9]{3})$")) {

					btAccept.setEnabled(true);
					btAccept.setCardBackgroundColor(ContextCompat.getColor(this, R.color.blueLA));

					// The flags are cleared once accepted, so a later change must raise one again.
					// checkFields then disables the card if either name is currently invalid.
					phoneOk = false;
					provOk = false;
					locOk = false;
					genderOk = false;
					birhtOk = false;

					this.checkFields();
				} else {
					btAccept.setEnabled(false);
					btAccept.setCardBackgroundColor(ContextCompat.getColor(this, R.color.mediumGrayLA));
				}
			} else {
				btAccept.setEnabled(false);
				btAccept.setCardBackgroundColor(ContextCompat.getColor(this, R.color.mediumGrayLA));
			}

		} else {
			btAccept.setEnabled(false);
			btAccept.setCardBackgroundColor(ContextCompat.getColor(this, R.color.mediumGrayLA));
		}

	}

	@Override
	public void onBackPressed() {
		// An enabled save card means there are unsaved edits. "Save" runs the update, which closes
		// the screen through its success dialog. "Cancel" finishes without saving.
		if(btAccept != null && btAccept.isEnabled()){
			dialogManager = new NewDialogManager(this, getResources().getString(R.string.save_changes_question), null,
					getResources().getDrawable(R.drawable.circle_exclamation),
					getResources().getString(R.string.btn_save),
					null,
					getResources().getString(R.string.cancel),
					getResources().getColor(R.color.pinkLA),
					new View.OnClickListener() {
						@Override
						public void onClick(final View v) {
							dialogManager.dismiss();
							callUpdateUserService();

						}
					},
					new View.OnClickListener() {
						@Override
						public void onClick(final View v) {
							dialogManager.dismiss();
							finish();

						}
					});

		}else{
			super.onBackPressed();
		}

	}
}
