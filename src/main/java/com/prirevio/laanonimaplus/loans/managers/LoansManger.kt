/*
 * Holds the state of one loan application in a single shared instance that screens read and write
 * as the flow moves on. That state covers the chosen loan and simulation, applicant data for SO
 * and PEP, the evaluation result, procedure and address data, and a selfie retry counter. Several
 * fields have private setters, so only their set methods can change them. initialize clears the
 * application data but keeps the loan selection, ids, simulations, loan list, cuil, nationality
 * and selfie count. getProvinces parses a bundled JSON resource on demand.
 */
package com.prirevio.laanonimaplus.loans.managers

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.account.Province
import com.prirevio.laanonimaplus.network.data.source.model.bo.Prestamo
import com.prirevio.laanonimaplus.network.data.source.model.bo.Simulacion
import com.prirevio.laanonimaplus.tla.tla.models.CivilState
import com.prirevio.laanonimaplus.tla.tla.models.Ocupation
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.StringWriter
import java.util.Date

class LoansManger {

    companion object {
        private var mInstance: LoansManger? = null

        // Si la instancia no existe se crea una nueva
        fun getInstance(): LoansManger {
                // The instance is created on the first call and reused after that, so every caller
                // shares the same fields until the process ends.
                if (mInstance == null) {
                    mInstance = LoansManger()
                }
                return mInstance as LoansManger
            }
    }

    // loan
    var prestamoSeleccionado: Prestamo? = null
    var id_carpeta: Int? = null
    var id_tramite: Int? = null
    var id_prestamo: Int? = null
    var simulacion: List<Simulacion>? = null
    var simulacionSeleccionada: Simulacion? = null
    var numberDues: Int? = 0
    var monto: Double? = 0.0
    var initialDate: java.util.Date? = null
    var cuotas: String? = null
        private set
    var vencimiento: Int? = null
        private set
    var prestamos: ArrayList<Prestamo>? = null
        private set
    // to activate SO and PEP
    var province: Province? = null
    var occupation: Ocupation? = null
    var codArea: String? = null
    var telNumber: String? = null
    var SO: Boolean = false
    var PEP: Boolean = false
    // to evaluate
    var evaluationResult: String? = null
    // to create procedure
    var procedureNumber: String? = null
    var documentation: String? = null
    var motivoRechazo: String? = null
        private set

    var locality: String? = null
    var street: String? = null
        private set
    var addressNumber: String? = null

    var isAltaTramiteCalled: Boolean = false
        private set

    var civilStatus: CivilState? = null

    var addressFloor: String? = null
    var addressDoor: String? = null

    /**
     * Reads fall back to "AR" until a value is assigned, so callers never get null.
     */
    var nationality: String
        get() {
            return nationalityValue ?: "AR"
        }
        set(nat) {
            nationalityValue = nat
        }
    private var nationalityValue: String? = null

    private val DOCUMENT_TYPE = "DNI"
    private val SELFIE_MAX_ATTEMPTS = 5

    val documentType : String
        get() = DOCUMENT_TYPE

    private var mCuil: String? = null

    private var selfieAttempt: Int = 0

    /**
     * Starts at 0, so five calls to setSelfieFailed reach 5 and make this false; setSelfieSuccess
     * resets the count to 0, which makes this true again.
     */
    val selfieMustBeRetried: Boolean
        get() = selfieAttempt < SELFIE_MAX_ATTEMPTS

    /**
     * Clears the fields for a new application and stamps initialDate with the current time. It
     * leaves prestamoSeleccionado, the ids, simulacion, numberDues, monto, prestamos, mCuil,
     * nationality and selfieAttempt as they were.
     */
    fun initialize() {
        province = null
        occupation = null
        codArea = null
        telNumber = null
        SO = false
        PEP = false
        evaluationResult = null
        procedureNumber = null
        documentation = null
        motivoRechazo = null
        locality = null
        street = null
        addressNumber = null
        isAltaTramiteCalled = false
        civilStatus = null
        addressFloor = null
        addressDoor = null
        vencimiento = null
        cuotas = null
        initialDate = Date()
    }

    fun setCuotas(cantCuotas: String) {
        cuotas = cantCuotas
    }

    fun setVencimiento(expirate: Int) {
        vencimiento = expirate
    }

    fun setPretamos(prestamos: ArrayList<Prestamo>) {
        this.prestamos = prestamos
    }

    fun setRejectionReason(motivoRechazo: String?) {
        this.motivoRechazo = motivoRechazo
    }

    /**
     * Writes the same field as setRejectionReason, so a later call through either method
     * overwrites the other.
     */
    fun setmMotivoRechazo(mMotivoRechazo: String?) {
        this.motivoRechazo = mMotivoRechazo
    }

    fun setAddressStreet(street: String?) {
        this.street = street
    }

    /**
     * This is the only way to set the flag to true, and initialize is the only place it goes back
     * to false.
     */
    fun setAltaTramiteCalled() {
        isAltaTramiteCalled = true
    }

    fun setmCivilStatus(mCivilStatus: CivilState?) {
        this.civilStatus = mCivilStatus
    }

    fun getmCuil(): String? {
        return mCuil
    }

    fun setmCuil(mCuil: String?) {
        this.mCuil = mCuil
    }

    @Throws(Exception::class)
    fun getProvinces(ctx: Context): List<Province>? {
        // Reads the whole raw resource into memory before parsing, and throws if the resource is
        // missing or unreadable.
        val `is` = ctx.resources.openRawResource(R.raw.tla_provinces_localities)
        val writer = StringWriter()
        val buffer = CharArray(1024)
        val reader = BufferedReader(InputStreamReader(`is`, "UTF-8"))
        // Copies up to 1024 characters per read until read returns -1 at end of stream.
        var n: Int = reader.read(buffer)
        while (n != -1) {
            writer.write(buffer, 0, n)
            n = reader.read(buffer)
        }
        `is`.close()

        val jsonString = writer.toString()
        val gson = Gson()

        // The anonymous subclass keeps the generic element type, Province, available to Gson at
        // runtime.
        val itemType = object :
            TypeToken<List<Province>>() {

        }.type

        // Gson returns null for empty input, which is why the result is nullable.
        return gson.fromJson<List<Province>>(jsonString, itemType)
    }


    /**
     * Resets the failure count to 0, so selfieMustBeRetried is true again.
     */
    fun setSelfieSuccess() {
        selfieAttempt = 0
    }

    /**
     * Each failure adds one, and after five failures selfieMustBeRetried becomes false.
     */
    fun setSelfieFailed() {
        selfieAttempt++
    }

}
