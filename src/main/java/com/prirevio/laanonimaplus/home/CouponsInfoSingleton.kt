/*
 * Caches the coupon list from the coupons-group service and fetches it again once the cached copy
 * is older than a configurable number of minutes. getCacheCoupons suspends the caller and checks
 * lastUpdate against the offset. It then either returns couponsCacheResult or calls loadCoupons,
 * which stores the new result and timestamp. loadCoupons builds its request from saved
 * preferences, merges the coupons of all groups without repeating an id, and sorts them by
 * priority. Failures become maintenance or empty results. clearLastUpdate forces the next call to
 * fetch again.
 */
package com.prirevio.laanonimaplus.home

import com.prirevio.laanonimaplus.LAApplication
import com.prirevio.laanonimaplus.catalogAndOffice.ProvinceLocalityParser
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.PreferencesManager
import com.prirevio.laanonimaplus.utils.priority
import com.prirevio.ubika.network.UbikaLoader
import com.prirevio.ubika.network.UbikaResponseList
import com.prirevio.ubika.network.models.BaseResponse
import com.prirevio.ubika.network.models.Coupon
import com.prirevio.ubika.network.models.CouponsGroupItem
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashSet
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object CouponsInfoSingleton {
    private val prefs: PreferencesManager by lazy {
        PreferencesManager.getInstance()!!
    }

    /**
     * Is returned only while lastUpdate is set, and both are assigned together after each load.
     */
    private var couponsCacheResult: GetCouponsResults = GetCouponsResults.EmptyCouponsContent

    /**
     * Default cache lifetime in minutes, used when the config value is missing or not an integer.
     */
    private const val CONSTANT_OFFSET = 5

    private val instance: CouponsInfoSingleton = this

    fun getInstance(): CouponsInfoSingleton {
        return instance
    }

    /**
     * Null means nothing has been loaded yet or the cache was cleared, so the next call always
     * loads.
     */
    private var lastUpdate: Calendar? = null

    suspend fun getCacheCoupons(): GetCouponsResults = suspendCoroutine { continuation ->
        val current = Calendar.getInstance()
        var offset = CONSTANT_OFFSET

        val offsetFromPref = prefs.getConfig(Constants.CONFIGURATION.CUPONS_CACHE_OFFSET)
        if (offsetFromPref != null) {
            // A non-numeric value such as "abc" falls back to 5 instead of failing.
            offset = offsetFromPref.toIntOrNull() ?: CONSTANT_OFFSET
        }

        lastUpdate?.let { last ->
            val lastPlusOffset = last.clone() as Calendar
            // Example: a last update at 10:00 with offset 5 gives 10:05, so a call at 10:06
            // reloads and a call at 10:04 gets the cached result.
            lastPlusOffset.add(Calendar.MINUTE, offset)

            // Verifica se já passou o tempo do offset
            if (current.after(lastPlusOffset)) {
                // Refaz a consulta
                try {
                    loadCoupons { getCouponsResults ->
                        couponsCacheResult = getCouponsResults
                        lastUpdate = Calendar.getInstance()
                        continuation.resume(getCouponsResults)
                    }
                } catch (e: Exception) {
                    continuation.resumeWithException(e)
                }
            }
            else {
                // The maintenance result is still returned, but clearing lastUpdate makes the next
                // call query again instead of waiting out the offset.
                if (couponsCacheResult is GetCouponsResults.MaintenanceCoupons) {
                    clearLastUpdate()
                }
                continuation.resume(couponsCacheResult)
            }

        } ?: run {
            // lastUpdate é nulo, refaz a consulta
            try {
                loadCoupons { getCouponsResults ->
                    couponsCacheResult = getCouponsResults
                    lastUpdate = Calendar.getInstance()
                    continuation.resume(getCouponsResults)
                }
            } catch (e: Exception) {
                continuation.resumeWithException(e)
            }
        }
    }

    /**
     * The result is delivered only through callback, from the loader's listener.
     */
    private fun loadCoupons(callback: (GetCouponsResults) -> Unit) {
        val loader = UbikaLoader(
            LAApplication.getAppContext(),
            prefs.getStringPref("URL_BASE"),
            prefs.getStringPref("PREF_API_KEY_BASE")
        )

        val provinceCoupon = prefs.getStringPref("selectedProv")
        val cityCoupon = prefs.getStringPref("selectedCity")
        val parser = ProvinceLocalityParser()
        val locationCode = parser.getLocCode(
            LAApplication.getAppContext(),
            provinceCoupon,
            cityCoupon,
        ).toString()
        // "-19" is always sent; with location code "123" the value becomes "123;-19", and
        // otherwise it is "-19" alone.
        val localities = if (locationCode.isNotEmpty()) "$locationCode;-19" else "-19"
        val userId = prefs.userSession.id

        loader.couponsGroups(
            "37",
            Constants.DEVICE_OS,
            "4.21.0",
            0F,
            0F,
            "",
            localities,
            "value",
            20,
            1,
            "",
            true,
            true,
            false,
            userId,
            object : UbikaResponseList<CouponsGroupItem> {
                override fun onResponse(data: List<CouponsGroupItem>?) {
                    if (data.isNullOrEmpty()) {
                        callback(GetCouponsResults.EmptyCouponsContent)
                        return
                    }

                    // Groups that all have no coupons count as empty, the same as a null or empty
                    // list.
                    val allCouponsEmpty = data.all { it.coupons.isEmpty() }
                    if (allCouponsEmpty) {
                        callback(GetCouponsResults.EmptyCouponsContent)
                    } else {
                        val seen = LinkedHashSet<Any?>()
                        val allCoupons = ArrayList<Coupon>()

                        for (item in data) {
                            for (coupon in item.coupons) {
                                // add returns false for an id already seen, so a coupon listed in
                                // several groups is kept once, at its first position.
                                if (seen.add(coupon.idCupon)) {
                                    allCoupons.add(coupon)
                                }
                            }
                        }
                        // sortedWith is stable, so coupons of equal priority keep their first-seen
                        // order.
                        val sortedCoupons = allCoupons.sortedWith(compareBy { priority(it, locationCode) })

                        callback(GetCouponsResults.CouponsContent(ArrayList(sortedCoupons)))
                    }
                }

                override fun onFail(data: BaseResponse<*>?) {
                    // Matches errorCode or status without regard to case; a null response or field
                    // becomes an empty string and leads to EmptyCouponsContent.
                    if (
                        data?.errorCode.orEmpty().equals("MAINTENANCE", true) ||
                        data?.status.orEmpty().equals("MAINTENANCE", true)
                        ) {
                        callback(GetCouponsResults.MaintenanceCoupons)
                    }
                    else callback(GetCouponsResults.EmptyCouponsContent)
                }
            }
        )
    }

    fun clearLastUpdate(){
        lastUpdate = null
    }


}
