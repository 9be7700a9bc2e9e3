/*
 * Holds app-wide constants and enums that pair a symbolic name with the string a server or
 * configuration list expects. ATTR, CONFIGURATION, ID_COUPONS and ID_BENEFITS each store that
 * string in a final field read through getValue, so code sends getValue() rather than the enum
 * name; ENVIRONMENTS carries no value.
 */
package com.prirevio.laanonimaplus.utils;

import android.os.Build;

public class Constants {

    /**
     * OS version sent to the loyalty platform with the device fields.
     */
    public static final String DEVICE_OS = Build.VERSION.RELEASE;

    /**
     * Build type name of this build; PreferencesManager.getEnv() compares it with "prod".
     */
    public static final String BUILD_TYPE_DESA = "release";

    /**
     * Enum names only, with no attached string, unlike the other enums here.
     */
    public enum ENVIRONMENTS {
        PROD, DEV, MOCK
    }

    /**
     * User attribute ids of the loyalty platform.
     */
    public enum ATTR {
        /**
         * Ids are sparse strings, not ordinals: 5, 8, 9 and 11 are skipped, so reordering the
         * constants does not change what is sent.
         */
        FIRSTNAME("1"),
        LASTNAME("2"),
        BIRTH("3"),
        EMAIL("4"),
        DNI("6"),
        PHONE("7"),
        GENDER("10"),
        PROV("12"),
        LOC("13"),
        RESET_PSW_TOKEN("14");

        /**
         * The attribute id as the platform knows it; ordinal() gives a different number, for
         * example DNI has ordinal 4 but value "6".
         */
        private final String value;

        ATTR(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Keys of the remote configuration list (Configurations.key).
     */
    public enum CONFIGURATION {
        /**
         * Each value equals its constant's name exactly, including mixed case as in
         * Survey_Code_App, so name() and getValue() give the same string.
         */
        DEEPLINK_EMAIL("DEEPLINK_EMAIL"),
        DEEPLINK_FORGOT_PASSWORD("DEEPLINK_FORGOT_PASSWORD"),
        DEEPLINK_ASISTENTE_VIRTUAL("DEEPLINK_ASISTENTE_VIRTUAL"),
        DEEPLINK_TLA_ONBOARDING("DEEPLINK_TLA_ONBOARDING"),
        DEEPLINK_CATALOGOS("DEEPLINK_CATALOGOS"),
        DEEPLINK_PRESTAMOS("DEEPLINK_PRESTAMOS"),
        DEEPLINK_PROMOCIONES("DEEPLINK_PROMOCIONES"),
        DEEPLINK_SEGUROS("DEEPLINK_SEGUROS"),
        DEEPLINK_GESTION_ONLINE("DEEPLINK_GESTION_ONLINE"),
        DEEPLINK_ENCUESTA("DEEPLINK_ENCUESTA"),
        Survey_Code_App("Survey_Code_App"),
        CUPONS_CACHE_OFFSET("CUPONS_CACHE_OFFSET"),
        EASY_PROMOS_PROMOTION_ID("EASY_PROMOS_PROMOTION_ID"),
        TICKET_EXTERNAL_KEY("TICKET_EXTERNAL_KEY"),
        TIPS_PLUS_AHORRO_LUNES("TIPS_PLUS_AHORRO_LUNES"),
        TLA_ONBOARDING_BLOCKED_PHONES_URL("TLA_ONBOARDING_BLOCKED_PHONES_URL"),
        URL_TO_BANKING_PROMOTIONS("URL_TO_BANKING_PROMOTIONS"),
        URL_TO_INSTALLMENT_PLAN("URL_TO_INSTALLMENT_PLAN"),
        URL_TO_INSTALLMENT_PLAN_TLA("URL_TO_INSTALLMENT_PLAN_TLA"),
        /**
         * ENDPOINT_MODULO_ keys name base URLs: configuredService reads TARJETA, ENVIOTARJETA,
         * EASYPROMOS and WEBFLOW through the helpers, appends "/" if missing and falls back to a
         * placeholder host when the value is not a URL.
         */
        ENDPOINT_MODULO_TICKETS("ENDPOINT_MODULO_TICKETS"),
        ENDPOINT_MODULO_CUPONESPRECIO("ENDPOINT_MODULO_CUPONESPRECIO"),
        ENDPOINT_MODULO_ESCANERPRECIOS("ENDPOINT_MODULO_ESCANERPRECIOS"),
        ENDPOINT_MODULO_PRESTAMOS("ENDPOINT_MODULO_PRESTAMOS"),
        ENDPOINT_MODULO_TARJETA("ENDPOINT_MODULO_TARJETA"),
        ENDPOINT_MODULO_ENVIOTARJETA("ENDPOINT_MODULO_ENVIOTARJETA"),
        ENDPOINT_MODULO_EASYPROMOS("ENDPOINT_MODULO_EASYPROMOS"),
        ENDPOINT_MODULO_WEBFLOW("ENDPOINT_MODULO_WEBFLOW"),
        TLA_URL_7IDEAS("TLA_URL_7IDEAS"),
        TLA_APIKEY_7IDEAS("TLA_APIKEY_7IDEAS"),
        TLA_CONTRACT_URL("TLA_CONTRACT_URL"),
        CODE_TO_QUIZ_TLA("CODE_TO_QUIZ_TLA"),
        CODE_QUIZ_LOANS("CODE_QUIZ_LOANS"),
        Modulo_Prestamos_Encuesta("Modulo_Prestamos_Encuesta"),
        MODULO_PRESTAMOS_TyC("MODULO_PRESTAMOS_TyC"),
        MODULO_PRESTAMOS_COMISIONES("MODULO_PRESTAMOS_COMISIONES"),
        LOGGER_LOG_LEVEL("LOGGER_LOG_LEVEL"),
        NERD_SERVER_URL("NERD_SERVER_URL"),
        NERD_SERVER_APIKey("NERD_SERVER_APIKey"),
        SDK_VU_URL("SDK_VU_URL"),
        SDK_VU_API_KEY_TLA("SDK_VU_API_KEY_TLA"),
        SDK_VU_API_KEY_LOANS("SDK_VU_API_KEY_LOANS");

        private final String value;

        CONFIGURATION(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Coupon cvs tags. LESS_LOCALITY_FATHER is the cvs shared by every locality.
     */
    public enum ID_COUPONS {
        /**
         * Coupon tags use the 1001 to 1004 range, kept apart from the 2001 to 2004 banner tags
         * below.
         */
        EXCLUSIVE_FOR_YOU("1001"),
        LAOL("1002"),
        FOOD("1003"),
        ONE_USE("1004"),
        /**
         * A negative value outside the 1001 to 1004 range, so these tags cannot be treated as one
         * contiguous range.
         */
        LESS_LOCALITY_FATHER("-19");

        private final String value;

        ID_COUPONS(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Banner cvs tags.
     */
    public enum ID_BENEFITS {
        FEATURED("2001"),
        ONBOARDING_TLA("2002"),
        SMALL_BANNER_CVS("2003"),
        X_SMALL_BANNER_CVS("2004");

        /**
         * Read through getValue like the coupon tags; the two enums share no values.
         */
        private final String value;

        ID_BENEFITS(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
