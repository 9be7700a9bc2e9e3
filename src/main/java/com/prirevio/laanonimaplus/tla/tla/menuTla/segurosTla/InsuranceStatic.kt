/*
 * Loads the insurance catalogue by reading the raw JSON resource into a string and parsing it with
 * Gson into a list of Insurance.
 */
package com.prirevio.laanonimaplus.tla.tla.menuTla.segurosTla

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prirevio.laanonimaplus.R
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.StringWriter
import java.util.ArrayList

class InsuranceStatic {

    fun getInsurance(ctx: Context): ArrayList<Insurance> {

        val insuranceRaw = ctx.resources.openRawResource(R.raw.insurance)
        val writer = StringWriter()
        val buffer = CharArray(1024)
        // use closes the stream even if reading fails. Each read copies up to 1024 chars, and -1
        // marks the end.
        insuranceRaw.use {
                stream -> val reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
            var n: Int
            while (reader.read(buffer).also{n = it} != -1){
                writer.write(buffer, 0, n)
            }
        }

        val jsonString = writer.toString()
        val gson = Gson()
        // The anonymous TypeToken keeps the generic element type, which Gson needs in order to
        // build Insurance objects rather than untyped maps.
        val insuranceType = object: TypeToken<ArrayList<Insurance>>(){}.type
        return gson.fromJson(jsonString, insuranceType)

    }
}
