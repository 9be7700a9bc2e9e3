/*
 * Holds, in one process-wide instance, the answers gathered during a card application: province,
 * occupation, phone, yes/no answers, address, branch office, CUIL, civil state and nationality,
 * plus the results of the alta trámite step (evaluation, procedure number, limits, documentation
 * and rejection reason). Fields are shared through the single object returned by getInstance, and
 * initialize sets every one back to its starting value, so running it before a new application
 * keeps earlier answers out. A counter of failed selfies decides whether another try is allowed.
 * The province and locality list comes from a bundled JSON raw resource parsed with Gson.
 */
package com.prirevio.laanonimaplus.tla.tla.managers;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.account.Province;
import com.prirevio.laanonimaplus.tla.tla.models.CivilState;
import com.prirevio.laanonimaplus.tla.tla.models.Ocupation;
import com.prirevio.laanonimaplus.tla.tla.models.Sucursales;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Fields stay null, false or 0 until initialize or a setter writes them, and getters return them
 * as stored, without checks.
 */
public class TlaManager {

    /**
     * Created on the first getInstance call and kept for the life of the process; initialize does
     * not replace it and only resets its fields.
     */
    private static TlaManager mInstance;
    private Province mProvince;
    private Ocupation mOccupation;
    private String mCodeArea;
    private String mTelNumber;
    private boolean mPEP;
    private boolean mSO;
    private String mEvaluationResult;
    private String mProcedureNumber;
    private String mLimitOnePayment;
    private String mLimitPaymentInstallments;
    private String mDocumentation;
    private String mMotivoRechazo;
    private String mLocality;
    private String mStreet;
    private String mAddressNumber;
    private String mFloor;
    private String mDoor;
    private Sucursales.Sucursal mBranchOffice;
    private String mCuil;
    private CivilState mCivilStatus;
    /**
     * Raised only by setAltaTramiteCalled and lowered only by initialize, so it records whether
     * that step already ran for the current application.
     */
    private boolean mAltaTramiteCalled;
    private String nationality;
    /**
     * Number of failed selfies since the last success or initialize, compared against
     * SELFIE_MAX_ATTEMPTS.
     */
    private int selfieAttempt;

    private static final int SELFIE_MAX_ATTEMPTS = 5;
    private static final String DOCUMENT_TYPE = "DNI";

    private TlaManager() {
    }

    public static TlaManager getInstance() {
        if (mInstance == null) {
            mInstance = new TlaManager();
        }
        return mInstance;
    }

    /**
     * Every field is reset, including the selfie counter to 0. Nationality is the only field given
     * a non-empty value, "AR"; everything else goes back to null or false.
     */
    public void initialize(){
        mProvince = null;
        mOccupation = null;
        mCodeArea = null;
        mTelNumber = null;
        mSO = false;
        mPEP = false;
        mEvaluationResult = null;
        mProcedureNumber = null;
        mLimitOnePayment = null;
        mLimitPaymentInstallments = null;
        mDocumentation = null;
        mMotivoRechazo = null;
        mLocality = null;
        mStreet = null;
        mAddressNumber = null;
        mAltaTramiteCalled = false;
        mCivilStatus = null;
        mFloor = null;
        mDoor = null;
        mBranchOffice = null;
        mCuil = null;
        nationality = "AR";
        selfieAttempt = 0;
    }

    @SuppressWarnings({"unused"})
    public Province getProvince() {
        return mProvince;
    }

    public void setProvince(Province mProvince) {
        this.mProvince = mProvince;
    }

    @SuppressWarnings({"unused"})
    public Ocupation getOccupation() {
        return mOccupation;
    }

    public void setOccupation(Ocupation mOccupation) {
        this.mOccupation = mOccupation;
    }

    public void setCodArea(String mCodeArea) {
        this.mCodeArea = mCodeArea;
    }

    public void setTelNumber(String mTelNumber) {
        this.mTelNumber = mTelNumber;
    }

    //Setters de las preguntas de sí o no

    public void setSO(boolean mSO) {
        this.mSO = mSO;
    }

    public void setPEP(boolean mPEP) {
        this.mPEP = mPEP;
    }

    public String getCodArea() {
        return mCodeArea;
    }

    public String getTelNumber() {
        return mTelNumber;
    }

    //Getters relacionados con el alta de trámite

    public String getEvaluationResult() {
        return mEvaluationResult;
    }

    public void setEvaluationResult(String mEvaluationResult) {
        this.mEvaluationResult = mEvaluationResult;
    }

    public String getProcedureNumber() {
        return mProcedureNumber;
    }

    public void setProcedureNumber(String mProcedureNumber) {
        this.mProcedureNumber = mProcedureNumber;
    }

    public String getLimitOnePayment() {
        return mLimitOnePayment;
    }

    public void setLimitOnePayment(String mLimitOnePayment) {
        this.mLimitOnePayment = mLimitOnePayment;
    }

    public String getLimitPaymentInstallments() {
        return mLimitPaymentInstallments;
    }

    public void setLimitPaymentInstallments(String mLimitPaymentInstallments) {
        this.mLimitPaymentInstallments = mLimitPaymentInstallments;
    }

    public String getDocumentation() {
        return mDocumentation;
    }

    public void setDocumentation(String mDocumentation) {
        this.mDocumentation = mDocumentation;
    }

    public String getMotivoRechazo() {
        return mMotivoRechazo;
    }

    /**
     * Writes the same field as setmMotivoRechazo, and getMotivoRechazo returns whichever of the
     * two ran last.
     */
    public void setRejectionReason(String motivoRechazo) {
        this.mMotivoRechazo = motivoRechazo;
    }

    public void setLocality(String le) {
        this.mLocality = le;
    }

    public void setAddressStreet(String s) {
        this.mStreet = s;
    }

    public void setAddressNumber(String s) {
        this.mAddressNumber = s;
    }

    public String getStreet() {
        return this.mStreet;
    }

    public String getAddressNumber(){
        return this.mAddressNumber;
    }

    //Getters de dirección
    public String getLocality() {
        return this.mLocality;
    }

    /**
     * Takes no argument: the flag can only be raised here and is lowered only by initialize.
     */
    public void setAltaTramiteCalled(){
        this.mAltaTramiteCalled = true;
    }

    public boolean isAltaTramiteCalled() {
        return mAltaTramiteCalled;
    }

    /**
     * Same effect as setmCivilStatus; both write mCivilStatus.
     */
    public void setCivilStatus(CivilState cs) {
        this.mCivilStatus = cs;
    }

    public CivilState getCivilStatus() {
        return mCivilStatus;
    }

    //Setters y Getters para piso y departamento
    public void setAddressFloor(String floor)
    {
        this.mFloor = floor;
    }

    public String getAddressFloor() {
        return mFloor;
    }

    public void setAddressDoor(String door) {
        this.mDoor = door;
    }

    public String getAddressDoor() { return mDoor; }

    public void setBranchOffice(Sucursales.Sucursal mBranchOffice)
    {
        this.mBranchOffice = mBranchOffice;
    }

    public Sucursales.Sucursal getBranchOffice(){
        return mBranchOffice;
    }

    public boolean getPEP() {
        return mPEP;
    }

    public boolean getSO() {
        return mSO;
    }


    public String getmCuil() {
        return mCuil;
    }

    public void setmCuil(String cuil) {
        this.mCuil = cuil;
    }

    /**
     * Reads the whole raw resource as UTF-8 text in 1024-char chunks into a StringWriter, then
     * parses it with Gson. The TypeToken subclass is needed because a plain List class literal
     * carries no element type, so Gson could not otherwise build Province objects. Read and parse
     * errors propagate to the caller, and the stream is closed only when reading ends normally.
     */
    public List<Province> getProvinces(Context context) throws Exception {
        InputStream is = context.getResources().openRawResource(R.raw.tla_provinces_localities);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        int n;
        while ((n = reader.read(buffer)) != -1) {
            writer.write(buffer, 0, n);
        }
        is.close();
        String jsonString = writer.toString();
        Type listType = new TypeToken<List<Province>>(){}.getType();
        return new Gson().fromJson(jsonString, listType);
    }

    public void setSelfieSuccess() {
        selfieAttempt = 0;
    }

    public void setSelfieFailed() {
        selfieAttempt++;
    }

    /**
     * True while fewer than 5 failures are counted. After four failed selfies it is still true;
     * after the fifth it becomes false. setSelfieSuccess or initialize make it true again.
     */
    public boolean getSelfieMustBeRetried() {
        if (selfieAttempt < SELFIE_MAX_ATTEMPTS) {
            return true;
        } else {
            return false;
        }
    }

    public String getDocumentType() {
        return DOCUMENT_TYPE;
    }

    public void setmMotivoRechazo(String reason) {
        this.mMotivoRechazo = reason;
    }

    public void setmCivilStatus(CivilState cs) {
        this.mCivilStatus = cs;
    }

    /**
     * Falls back to "AR" when the field is null, which covers an instance never initialized and a
     * caller passing null to setNationality.
     */
    public String getNationality() {
        return (nationality == null) ? "AR" : nationality;
    }

    public void setNationality(String nt) {
        this.nationality = nt;
    }
}
