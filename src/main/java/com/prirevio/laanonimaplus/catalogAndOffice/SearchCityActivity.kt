/*
 * Lets the user pick a province and then a locality from two spinners, and saves both as user
 * attributes through the loader's update call. Each province selection rebuilds the locality
 * spinner in setLocList and sets provOK. Locality events set cityOK, and checkFields enables the
 * search card only when both flags are true and the locality hint is not selected. The card's
 * click runs updateUserInfo. Its success dialog either returns the choice to the caller or stores
 * it in prefs and opens the catalog screen, depending on the "withOutInfo" extra.
 */
package com.prirevio.laanonimaplus.catalogAndOffice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat

import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivitySearchCatalogBinding
import com.prirevio.laanonimaplus.home.CouponsInfoSingleton
import com.prirevio.laanonimaplus.home.HomeNavigationActivity
import com.prirevio.laanonimaplus.tla.tla.adapters.SpinnerCustomAdapter
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.NewDialogManager
import com.prirevio.ubika.network.UbikaResponseData
import com.prirevio.ubika.network.models.Atributes
import com.prirevio.ubika.network.models.AuthBody
import com.prirevio.ubika.network.models.BaseResponse
import com.prirevio.ubika.network.models.User

import java.util.ArrayList
import java.util.Locale

class SearchCityActivity : BaseActivity() {
   /**
    * True only while setLocList has been given a real province rather than the province hint
    * string.
    */
   private var provOK = false
   /**
    * Set true by any locality selection event, including the hint item, and set false by
    * onNothingSelected.
    */
   var cityOK = false
   /**
    * Lazy because the intent extra is read on first use inside initViews, not at construction.
    */
   private val changeTitle: Boolean by lazy {
      intent.getBooleanExtra("changeTitleProvAndLoc", false)
   }
   private lateinit var binding: ActivitySearchCatalogBinding
   private var dialogManager: NewDialogManager? = null
   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      binding = ActivitySearchCatalogBinding.inflate(layoutInflater)
      setContentView(binding.root)
      initViews()
   }

   private fun initViews() {
      initToolbar(getString(R.string.title_search_city))
      if (changeTitle) {
         binding.tvTitle.text = getString(R.string.alternative_title_select_prov_and_loc)
      }
      val spinnerArrayAdapter = SpinnerCustomAdapter(this, R.layout.item_spinner)
      spinnerArrayAdapter.addAll(ProvinceLocalityParser().getProvincesName(this))
      // The hint item is added last and selected so it shows initially
      spinnerArrayAdapter.add(getString(R.string.select_province_spinner_first_item))
      binding.spinnerProvs.adapter = spinnerArrayAdapter
      binding.spinnerProvs.setSelection(spinnerArrayAdapter.count)
      binding.spinnerProvs.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
         override fun onItemSelected(
            adapterView: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
         ) {
            // Passes the selected item's text, not its position, so picking the hint string sends
            // setLocList down its empty-list branch.
            setLocList(binding.spinnerProvs.selectedItem.toString())
         }

         override fun onNothingSelected(adapterView: AdapterView<*>?) {}
      }

      binding.spinnerLocs.onItemSelectedListener = locSelectedListener()
      binding.cardViewBuscar.setOnClickListener {
         logEvents("buscar_catalogos_buscar_click")
         updateUserInfo()
      }
      checkFields()
   }

   fun checkFields() {
      if (provOK && cityOK) {
         // Compares against the locality hint text, so a selection event on the hint keeps the
         // card disabled even though cityOK is true.
         if (!binding.spinnerLocs.selectedItem.equals(getString(R.string.select_city_search_activity))) {
            binding.cardViewBuscar.isEnabled = true
            binding.cardViewBuscar.setCardBackgroundColor(
               ContextCompat.getColor(
                  this,
                  R.color.blueLA
               )
            )
         } else {
            binding.cardViewBuscar.isEnabled = false
            binding.cardViewBuscar.setCardBackgroundColor(
               ContextCompat.getColor(
                  this,
                  R.color.mediumGrayLA
               )
            )
         }
      } else {
         binding.cardViewBuscar.isEnabled = false
         binding.cardViewBuscar.setCardBackgroundColor(
            ContextCompat.getColor(
               this,
               R.color.mediumGrayLA
            )
         )
      }
   }

   fun setLocList(option: String) {
      // The listener is detached while the adapter and selection are replaced, then a new listener
      // object is attached at the end.
      binding.spinnerLocs.onItemSelectedListener = null
      val spinnerArrayAdapter = SpinnerCustomAdapter(this, R.layout.item_spinner)
      // A province is recognized only by not matching the hint string. Any other text is treated
      // as a province name.
      if (option != getString(R.string.select_province_spinner_first_item)) {
         provOK = true
         // The name is uppercased with the default locale before the lookup, so the parser is
         // queried with uppercase keys.
         spinnerArrayAdapter.addAll(
            ProvinceLocalityParser().getLocations(
               this,
               option.uppercase(Locale.getDefault())
            )
         )
         spinnerArrayAdapter.add(getString(R.string.select_city_search_activity))
         binding.spinnerLocs.adapter = spinnerArrayAdapter
      } else {
         // In this branch the custom adapter stays empty and unused, so the later setSelection
         // uses a count of 0.
         provOK = false
         val locations =
            ArrayAdapter(this, R.layout.item_spinner, resources.getStringArray(R.array.empty))
         binding.spinnerLocs.adapter = locations
      }
      binding.spinnerLocs.setSelection(spinnerArrayAdapter.count)
      binding.spinnerLocs.onItemSelectedListener = locSelectedListener()
   }

   /**
    * Returns a fresh listener on each call. initViews and setLocList each attach their own
    * instance.
    */
   private fun locSelectedListener() = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
         cityOK = true
         checkFields()
      }

      override fun onNothingSelected(parent: AdapterView<*>?) {
         cityOK = false
         checkFields()
      }
   }

   private fun updateUserInfo() {
      // Both values are the spinners' displayed strings, sent as-is as the province and locality
      // attributes.
      val provSelected = binding.spinnerProvs.selectedItem.toString()
      val citySelected = binding.spinnerLocs.selectedItem.toString()
      val attributes: MutableList<Atributes> = ArrayList()
      attributes.add(Atributes(Constants.ATTR.PROV.value, provSelected))
      attributes.add(Atributes(Constants.ATTR.LOC.value, citySelected))
      // The literal "1" and "37" are passed unchanged. The DNI comes from the stored session and
      // the device id from prefs.
      val authData =
         AuthBody(
            "1", "37", prefs.getUserSession().getAttr(Constants.ATTR.DNI.value).toString(),
            prefs.getStringPref("DEVICE_ID"), attributes
         )

      showProgress()
      // The call completes asynchronously. The progress shown just above is hidden in both
      // onResponse and onFail.
      loader.update(authData, object : UbikaResponseData<User> {

         override fun onResponse(data: User?) {
            logEvents("p_SelectProvAndLoc_s_updateUser_ok")
            hideProgress()
            // Adds the DNI attribute from currentUser to the returned user before it replaces the
            // stored session, so the saved session still carries it. Nothing is added if data or
            // its attribute list is null.
            data?.atributes?.add(Atributes(Constants.ATTR.DNI.value, currentUser.getAttr(Constants.ATTR.DNI.value)))
            prefs.setUserSession(data)
            dialogManager = NewDialogManager(
               this@SearchCityActivity,
               resources.getString(R.string.dialog_user_update),
               resources.getDrawable(R.drawable.circle_check),
               resources.getString(R.string.button_continue),
               {
                  dialogManager?.dismiss()
                  val result = Intent()
                  // Without "withOutInfo", the choice goes back to the caller as extras with
                  // RESULT_OK. Otherwise it is saved in prefs and CatalogAndOfficeActivity is
                  // started, with the "fromPush" and "sucursal" flags passed on.
                  if (!intent.getBooleanExtra("withOutInfo", false)) {
                     result.apply {
                        putExtra("province", binding.spinnerProvs.selectedItem.toString())
                        putExtra("city", binding.spinnerLocs.selectedItem.toString())
                     }
                     setResult(Activity.RESULT_OK, result)
                  } else {
                     prefs.setStringPref(
                        "selectedProv",
                        binding.spinnerProvs.selectedItem.toString()
                     )
                     prefs.setStringPref(
                        "selectedCity",
                        binding.spinnerLocs.selectedItem.toString()
                     )
                     val login = Intent(
                        this@SearchCityActivity,
                        CatalogAndOfficeActivity::class.java
                     ).putExtra("fromPush", intent.getBooleanExtra("fromPush", false))
                        .putExtra("sucursal", intent.getBooleanExtra("sucursal", false))
                     startActivity(login)
                  }
                  // Runs in both branches, so the screen always closes after the user continues
                  // from the success dialog.
                  finish()
               })
         }

         override fun onFail(data: BaseResponse<*>?) {
            logEvents("p_SelectProvAndLoc_s_updateUser_fail")
            hideProgress()
            // The failure dialog has no action, so the user stays on this screen with the same
            // selections and can try again.
            NewDialogManager(
               this@SearchCityActivity, getString(R.string.dialog_update_user_error),
               resources.getDrawable(R.drawable.circle_cancel),
               resources.getString(R.string.aceptar),
               null
            )
         }
      })
      // Runs right after the request is started, without waiting for its outcome, so the coupon
      // update time is cleared even if the update fails.
      CouponsInfoSingleton.getInstance().clearLastUpdate()
   }

   override fun onBackPressed() {
      super.onBackPressed()
      // Only when the screen was opened from a push does going back also open
      // HomeNavigationActivity with screen "home". This happens after super.onBackPressed has
      // already handled the back press.
      if (intent.getBooleanExtra("fromPush", false)) {
         val intent = Intent(this, HomeNavigationActivity::class.java).apply {
            putExtra("screen", "home")
         }
         startActivity(intent)
      }
   }
}
