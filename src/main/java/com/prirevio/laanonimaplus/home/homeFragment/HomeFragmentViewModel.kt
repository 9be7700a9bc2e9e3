/*
 * Backs the home screen: it asks the coupon service whether the user has new coupons, activates
 * all of the user's coupons, and loads cached coupons plus three kinds of promotion banners. The
 * coupon and grouped-banner requests read the selected province and city from prefs and turn them
 * into a locality code. Every request runs in viewModelScope, and results are sent with postValue
 * as one-shot EventJava values on private MutableLiveData, which is exposed to the UI as read-only
 * LiveData. On each error, null or empty branch shown, the code posts false or an empty list, so
 * observers still get an answer. getPromotionsGroup also refills tlaBanners, which isTlaBanner
 * reads later, so isTlaBanner only reflects the most recent grouped response.
 */
package com.prirevio.laanonimaplus.home.homeFragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prirevio.common.EventJava
import com.prirevio.laanonimaplus.BaseViewModel
import com.prirevio.laanonimaplus.LAApplication
import com.prirevio.laanonimaplus.catalogAndOffice.ProvinceLocalityParser
import com.prirevio.laanonimaplus.home.CouponsInfoSingleton
import com.prirevio.laanonimaplus.home.GetCouponsResults
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.useCases.GetHaveCouponsUseCase
import com.prirevio.laanonimaplus.network.useCases.SaveActivateCouponsUseCase
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.ubika.network.UbikaLoader
import com.prirevio.ubika.network.UbikaResponseList
import com.prirevio.ubika.network.models.ActivateCouponsWithLocalityBody
import com.prirevio.ubika.network.models.BaseResponse
import com.prirevio.ubika.network.models.Coupon
import com.prirevio.ubika.network.models.Promotions
import com.prirevio.ubika.network.models.PromotionsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragmentViewModel : BaseViewModel() {

    /**
     * Built on first use from the base URL and API key stored in prefs; being lazy, those prefs
     * are read once, so later changes do not reach this instance.
     */
    private val loader: UbikaLoader by lazy {
        UbikaLoader(LAApplication.getAppContext(), prefs.getStringPref("URL_BASE"), prefs.getStringPref(
                    "PREF_API_KEY_BASE"))
    }

    /**
     * Holds the promotions from the last non-null grouped response whose cvs list contains the
     * onboarding id; written by getPromotionsGroup's callback and read by isTlaBanner.
     */
    private val tlaBanners = ArrayList<Promotions>()


    /**
     * Carries true only when the server reports coupons; a false answer, a non-success Result or
     * null all carry false.
     */
    private val _showPopUpHaveCoupons = MutableLiveData<EventJava<Boolean>>()
    val haveCoupons : LiveData<EventJava<Boolean>> = _showPopUpHaveCoupons

    private val _showPopUpActivationSuccess = MutableLiveData<EventJava<Boolean>>()
    val activationSuccess : LiveData<EventJava<Boolean>> = _showPopUpActivationSuccess

    private val _adapterCouponsContent = MutableLiveData<EventJava<GetCouponsResults>>()
    val adapterCouponsContent : LiveData<EventJava<GetCouponsResults>> = _adapterCouponsContent

    private val _adapterBannersContent = MutableLiveData<EventJava<ArrayList<Promotions>>>()
    val adapterBannersContent : LiveData<EventJava<ArrayList<Promotions>>> = _adapterBannersContent

    private val _smallBannerContent = MutableLiveData<EventJava<List<Promotions>>>()
    val smallBannerContent : LiveData<EventJava<List<Promotions>>> = _smallBannerContent

    private val _xSmallBannerContent = MutableLiveData<EventJava<List<Promotions>>>()
    val xSmallBannerContent : LiveData<EventJava<List<Promotions>>> = _xSmallBannerContent


    /**
     * Builds the locality string, then queries the coupon service on Dispatchers.IO and reports
     * the answer through haveCoupons.
     */
    fun checkNewCoupons(){

        val province          = prefs.getStringPref("selectedProv")?:""
        val locality          = prefs.getStringPref("selectedCity")?:""
        val locCode           = ProvinceLocalityParser().getLocCode(LAApplication.getAppContext(), province , locality)

        // Example: if getLocCode returns 1234 the value is "1234,-19"; if it returns 0, only "-19"
        // is sent.
        val localityCodeFull = if (locCode != 0) {
            "$locCode,-19"
        } else {
            "-19"
        }

        val useCase  = GetHaveCouponsUseCase(
            repository,
            "37".toLong(),
            prefs.userSession.id.toLong(),
            localityCodeFull)


        viewModelScope.launch(Dispatchers.IO) {


            when(val response = useCase.invoke()){

            is Result.Success ->{
                val haveCupons = response.data.haveCoupons
                if(haveCupons){
                    // The singleton's last-update mark is cleared before the event is posted, so
                    // anything the observer starts runs after the clear.
                    CouponsInfoSingleton.getInstance().clearLastUpdate()
                    _showPopUpHaveCoupons.postValue(EventJava(true))
                }else{
                    _showPopUpHaveCoupons.postValue(EventJava(false))
                }
            }
            // invoke() can yield null, so null gets its own branch; like every other non-success
            // result it posts false.
            null -> {
                _showPopUpHaveCoupons.postValue(EventJava(false))
            }
            else -> {
                _showPopUpHaveCoupons.postValue(EventJava(false))

            }
            }
        }
    }

    /**
     * Sends the same locality string as checkNewCoupons inside an activation body and reports the
     * outcome through activationSuccess.
     */
    fun activateAllCoupons() {

        val province     = prefs.getStringPref("selectedProv")?:""
        val locality     = prefs.getStringPref("selectedCity")?:""
        val locCode      = ProvinceLocalityParser().getLocCode(LAApplication.getAppContext(), province , locality)

        val localityCode = if (locCode != 0) {
            "$locCode,-19"
        } else {
            "-19"
        }

        val body = ActivateCouponsWithLocalityBody("37".toLong(),
            prefs.userSession.id.toLong(),
            localityCode)
        val useCase = SaveActivateCouponsUseCase(repository, body)


        viewModelScope.launch(Dispatchers.IO) {
        when(val response = useCase.invoke()){

            is Result.Success ->{
                // Status 0 is the only success case; any other status, even with a Success result,
                // posts false and leaves the last-update mark as it was.
                if (response.data.status == 0) {
                    CouponsInfoSingleton.getInstance().clearLastUpdate()
                    _showPopUpActivationSuccess.postValue(EventJava(true))

                }else{
                    _showPopUpActivationSuccess.postValue(EventJava(false))
                }

            }
            null -> {
                _showPopUpActivationSuccess.postValue(EventJava(false))
            }
            else -> {
                _showPopUpActivationSuccess.postValue(EventJava(false))

            }
            }
        }


    }

    /**
     * Starts four independent loads without waiting on each other, so the four LiveData streams
     * can update in any order.
     */
    fun getBannersAndCoupons(){
        loadCoupons()
        getPromotionsGroup()
        getSmallBanner()
        getXSmallBanner()
    }

    fun loadCoupons(){
        // No dispatcher is given, so this runs on viewModelScope's default Main dispatcher and
        // posts whatever the singleton holds in its cache.
        viewModelScope.launch {
            val coupons = CouponsInfoSingleton.getInstance().getCacheCoupons()
            _adapterCouponsContent.postValue(EventJava(coupons))
        }
    }

    /**
     * Unlike the coupon calls, province and city are passed without a "" fallback, and the
     * locality code is sent even when it is 0.
     */
    private fun getPromotionsGroup(){
        val province = prefs.getStringPref("selectedProv")
        val city = prefs.getStringPref("selectedCity")
        val idLocation = ProvinceLocalityParser().getLocCode(LAApplication.getAppContext(), province, city).toString()

        // Four "benefitId,location" pairs joined by ";": featured and onboarding for the selected
        // locality, then the same two for LESS_LOCALITY_FATHER. With ids F, O, L and locality 1234
        // this gives "F,1234;O,1234;F,L;O,L".
        val cvsToCall =
            Constants.ID_BENEFITS.FEATURED.value + "," + idLocation + ";" +
                    Constants.ID_BENEFITS.ONBOARDING_TLA.value + "," + idLocation + ";" +
                    Constants.ID_BENEFITS.FEATURED.value + "," + Constants.ID_COUPONS.LESS_LOCALITY_FATHER.value + ";" +
                    Constants.ID_BENEFITS.ONBOARDING_TLA.value + "," + Constants.ID_COUPONS.LESS_LOCALITY_FATHER.value

        viewModelScope.launch(Dispatchers.IO) {
            loader.promotionsGroupsLinked(
                "37", Constants.DEVICE_OS, "4.21.0", 0f, 0f,
                "", cvsToCall, "value", 20, 1, "", true, true, false, null,
                true, object : UbikaResponseList<Promotions> {
                    override fun onResponse(data: MutableList<Promotions>?) {
                        if (data != null) {
                            tlaBanners.clear()
                            // Each cvs is split on commas and must contain the onboarding id as a
                            // whole entry; a null cvs is dropped. The clear above means only this
                            // response counts, while a null response leaves the previous list in
                            // place.
                            tlaBanners.addAll(data.filter { it.cvs?.split(",")?.contains(Constants.ID_BENEFITS.ONBOARDING_TLA.value) == true })
                            // The full list, onboarding banners included, goes to the adapter as a
                            // fresh ArrayList copy; an empty list, null and failure all post an
                            // empty list.
                            if (data.size > 0) {
                                val bannerList = ArrayList<Promotions>()
                                bannerList.addAll(data)
                                _adapterBannersContent.postValue(EventJava(bannerList))

                            } else {
                                _adapterBannersContent.postValue(EventJava(ArrayList()))
                            }
                        } else {
                            _adapterBannersContent.postValue(EventJava(ArrayList()))
                        }
                    }

                    override fun onFail(data: BaseResponse<*>?) {
                        _adapterBannersContent.postValue(EventJava(ArrayList()))
                    }

                })
        }
    }

    /**
     * Before any grouped response arrives tlaBanners is empty, so this returns false.
     */
    fun isTlaBanner(promotions: Promotions) : Boolean{
        // Matches by equals against the onboarding banners of the last grouped load.
        return tlaBanners.contains(promotions)
    }


    /**
     * Requests a single promotions page filtered by the small-banner cvs; the response list is
     * posted as received, not copied, and a failure posts an empty list.
     */
    private fun getSmallBanner(){
        viewModelScope.launch(Dispatchers.IO) {
            val promotionsRequest = PromotionsRequest(
                "37", Constants.DEVICE_OS, "4.21.0", 0f, 0f, "",
                Constants.ID_BENEFITS.SMALL_BANNER_CVS.value, "value", 20, 1, "", true, true, false, null, PromotionsRequest.ResponseTypeEnum.JSON
            )
            loader.promotions(
                promotionsRequest,
                object  : UbikaResponseList<Promotions> {
                    override fun onResponse(data: MutableList<Promotions>) {
                        _smallBannerContent.postValue(EventJava(data))
                    }

                    override fun onFail(data: BaseResponse<*>?) {
                        _smallBannerContent.postValue(EventJava(ArrayList()))
                    }

                }
            )
        }

    }

    /**
     * Same flow as getSmallBanner but filtered by the x-small banner cvs and posted to
     * xSmallBannerContent.
     */
    private fun getXSmallBanner(){
        viewModelScope.launch(Dispatchers.IO) {
            val promotionsRequest = PromotionsRequest(
                "37", Constants.DEVICE_OS, "4.21.0", 0f, 0f, "",
                Constants.ID_BENEFITS.X_SMALL_BANNER_CVS.value, "value", 20, 1, "", true, true, false, null,PromotionsRequest.ResponseTypeEnum.JSON
            )
            loader.promotions(
                promotionsRequest,
                object  : UbikaResponseList<Promotions> {
                    override fun onResponse(data: MutableList<Promotions>) {
                        _xSmallBannerContent.postValue(EventJava(data))
                    }

                    override fun onFail(data: BaseResponse<*>?) {
                        _xSmallBannerContent.postValue(EventJava(ArrayList()))
                    }

                }
            )
        }

    }



    /**
     * Returns at most the first ten coupons in their given order. For example, 4 coupons come back
     * whole, and 25 give the first 10; take builds a new list and does not change the input.
     */
    fun getFirstTen(couponsContent : ArrayList<Coupon>) : List<Coupon>{
        return couponsContent.take(10)
    }

}
