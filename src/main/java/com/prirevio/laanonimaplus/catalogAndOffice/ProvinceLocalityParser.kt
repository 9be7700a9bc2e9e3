/*
 * Answers province and city lookups against a catalog of ProvinceCatalog entries. Most public
 * methods reload that catalog through getProvincesList, which parses JSON from a stored file or,
 * when that is empty, from a bundled raw resource. Code, city-list and saved-selection lookups
 * compare names exactly, while the position lookups ignore case and return indexes in the order
 * that getProvincesName and getLocations produce. currentUserHaveLaLocation chains the province
 * and locality position lookups using the session's attributes. Nothing is cached, so each call
 * re-reads and re-parses the catalog.
 */
package com.prirevio.laanonimaplus.catalogAndOffice

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prirevio.laanonimaplus.LAApplication
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.PreferencesManager
import com.prirevio.laanonimaplus.utils.getDataFromFile
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer
import java.util.Locale

class ProvinceLocalityParser {

    /**
     * Returns the code of the city whose province and city names match exactly; the last match
     * wins, 0 means no match, and a matched entry with a null code throws on !!.
     */
    fun getLocCode(ctx: Context?, province: String, location: String): Int {
        var code = 0
        val list = getProvincesList(
            ctx
        )
        for (i in list) {
            if (i.name == province) {
                if (i.locations != null) {
                    for (j in i.locations!!) {
                        if (j.city == location) {
                            code = j.code!!
                        }
                    }
                }
            }
        }
        return code
    }

    /**
     * A null province name becomes the string "null" through toString, so this list keeps one
     * entry per catalog province in catalog order.
     */
    fun getProvincesName(ctx: Context): List<String> {
        return getProvincesList(
            ctx
        ).map { it.name.toString() }
    }

    /**
     * Returns the city names of the exactly matching province, or an empty list when none matches;
     * if names repeat, the last province wins, and a match with null locations throws on !!.
     */
    fun getLocations(ctx: Context, provinceName: String): List<String> {
        var cities: List<String> = ArrayList()
        for (i in getProvincesList(
            ctx
        )) {
            if (i.name == provinceName) {
                cities = i.locations!!.map { it.city.toString() }
            }
        }
        return cities
    }


    /**
     * Returns the catalog's own spelling of a name matched ignoring case, e.g. "abc" gives "ABC"
     * when the catalog lists "ABC", or an empty string when nothing matches.
     */
    fun findProvinceByName(provinceSaved: String): String {
        var provinceFound = ""
        val provinces: List<String> =
            getProvincesName(LAApplication.getAppContext())
        for (province in provinces) {
            if (provinceSaved.equals(province, ignoreCase = true)) {
                provinceFound = province
            }
        }
        return provinceFound
    }

    /**
     * Gives the index of the last province matching ignoring case, or -1; a match on the third
     * name returns 2.
     */
    fun findProvincePositionByName(provinceSaved: String): Int {
        var provinceFoundPos = -1
        val provinces: List<String> =
            getProvincesName(LAApplication.getAppContext())
        for ((i, province) in provinces.withIndex()) {
            if (provinceSaved.equals(province, ignoreCase = true)) {
                provinceFoundPos = i
            }
        }
        return provinceFoundPos
    }

    /**
     * Because getLocations compares the province exactly, a province spelled in a different case
     * from the catalog yields an empty list and -1 here.
     */
    fun getLocalityPositionByName(province: String, localitySaved: String): Int {
        var localityFoundPos = -1
        val localitys: List<String> =
            getLocations(LAApplication.getAppContext(), province )
        for ((i, location) in localitys.withIndex()) {
            if (localitySaved.equals(location, ignoreCase = true)) {
                localityFoundPos = i
            }
        }
        return localityFoundPos
    }

    /**
     * True only when a session exists and both its province and locality attributes are non-empty
     * and found in the catalog.
     */
    fun currentUserHaveLaLocation():Boolean{
        val provinceFoundPos: Int
        var localityFoundPos = -1
        val currentUser = PreferencesManager.getInstance()?.userSession
        provinceFoundPos = if(currentUser != null) {
            val attrProv = currentUser.getAttr(Constants.ATTR.PROV.value)
            if (attrProv != null && attrProv.toString().isNotEmpty()) {
                findProvincePositionByName(attrProv.toString().uppercase(Locale.ROOT))
            }else -1
        }else -1

        if(provinceFoundPos != -1) {
            val attrLoc = currentUser?.getAttr(Constants.ATTR.LOC.value)
            if (attrLoc != null && attrLoc.toString().isNotEmpty()) {
                // The province is passed uppercased, so cities are found only when the catalog
                // stores that province name in upper case.
                localityFoundPos =
                    getLocalityPositionByName(
                        currentUser?.getAttr(Constants.ATTR.PROV.value).toString()
                            .uppercase(Locale.ROOT),
                        currentUser?.getAttr(Constants.ATTR.LOC.value).toString()
                            .uppercase(Locale.ROOT),
                    )
            }
        }
        return provinceFoundPos != -1 && localityFoundPos != -1
    }

    // Prefers the stored catalog file; falls back to the bundled raw resource.
    private fun getProvincesList(ctx: Context?): List<ProvinceCatalog> {
        // A non-empty stored file takes precedence over the raw resource, and its content must
        // parse as a JSON array of provinces.
        val content: String = getDataFromFile("ciudades_la_por_servicio.txt")
        if (content.isNotEmpty()) {
            val gson = Gson()
            return gson.fromJson(content, object : TypeToken<List<ProvinceCatalog?>?>() {}.type)
        } else {
            // A null ctx is tolerated only when the stored file has content; otherwise the null
            // stream reaches InputStreamReader, which throws.
            val inputStream = ctx?.resources?.openRawResource(R.raw.catalog_locations)

            val writer: Writer = StringWriter()
            val buffer = CharArray(1024)
            val reader: Reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
            // Copies the resource in chunks of up to 1024 chars until read returns -1 at end of
            // stream.
            while (true) {
                val read = reader.read(buffer)
                if (read == -1) break
                writer.write(buffer, 0, read)
            }
            inputStream?.close()
            val stringFileContent: String = writer.toString()


            val gson = Gson()
            return gson.fromJson(
                stringFileContent,
                object : TypeToken<List<ProvinceCatalog?>?>() {}.type
            )
        }

    }

    /**
     * Returns the Location for the province and city saved under selectedProv and selectedCity,
     * both matched exactly, or null when they are not in the catalog.
     */
    fun getLocality(): Location? {
        try {
            val preferences = PreferencesManager.getInstance()
            var provinceName = ""
            val provinceSaved: String? = preferences?.getStringPref("selectedProv")
            // A missing preference leaves the name empty, which matches only a catalog entry whose
            // name is empty.
            if (provinceSaved!=null)
                provinceName = provinceSaved

            var cityName = ""
            val citySaved: String? = preferences?.getStringPref("selectedCity")
            if (citySaved!=null)
                cityName = citySaved

            val list = getProvincesList(LAApplication.getAppContext())
            var location: Location? = null
            for (i in list) {
                if (i.name == provinceName) {
                    if (i.locations != null) {
                        for (j in i.locations!!) {
                            if (j.city == cityName) {
                                // When city names repeat within the province, the last match is
                                // kept.
                                location = j

                            }

                        }
                    }
                }
            }
            return location
        }catch (e:Exception){
            return null
        }

    }
}
