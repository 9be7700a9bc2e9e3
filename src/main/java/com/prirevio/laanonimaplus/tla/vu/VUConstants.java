/*
 * Declares integer status codes named for onboarding operation outcomes; ADD_FRONT_OK alone is a
 * boxed Integer, the others primitive int.
 */
package com.prirevio.laanonimaplus.tla.vu;

public class VUConstants {

    public static final Integer ADD_FRONT_OK = 909;
    public static final int END_OPERATION_OK = 903;
    public static final int ADD_BACK_OK = 912;
    public static final int STATUS_OPERATION_OK = 908;
    public static final int OPERATION_DISABLE = 954;
    public static final int ANALYZE_DOCUMENT_FAIL = 964;
    public static final int FACE_SERVICE_FAIL = 2006;

}
