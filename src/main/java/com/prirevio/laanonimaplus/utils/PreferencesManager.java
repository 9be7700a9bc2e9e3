/*
 * Stores app state in one private SharedPreferences file through a lazily created singleton, with
 * typed get and set helpers plus methods for specific keys. Objects such as the user session,
 * alerts, the configuration list and the deleted-alert map are saved as Gson JSON strings and
 * parsed back on each read. Every write goes through apply(), so later reads through the same
 * preferences see the change at once, while the disk write happens in the background. Deep-link
 * and activation reads consume their value, and userLogout resets a group of session keys and
 * clears two in-memory singletons.
 */
package com.prirevio.laanonimaplus.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirevio.laanonimaplus.EnvActivity;
import com.prirevio.laanonimaplus.LAApplication;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.account.Province;
import com.prirevio.laanonimaplus.alert.Alert;
import com.prirevio.laanonimaplus.home.CouponsInfoSingleton;
import com.prirevio.laanonimaplus.home.couponsFragment.couponsFilters.CouponsFiltersSavedInstance;
import com.prirevio.ubika.network.models.Configurations;
import com.prirevio.ubika.network.models.User;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class PreferencesManager {

    /**
     * Every accessor in the class opens this same file with mode 0, the private mode.
     */
    private final String PREFS_NAME = "la_anonima_plus_prefs";

    private final String PREF_TOUR_SCREEN = "tour_screen";
    private final String PREF_HOME_DATA = "home_data";
    private final String PREF_HOME_PAGE_MULTI_CV = "home_page_multi_cv";
    private final String PREF_CONFIGURATIONS_LIST = "configurations_list";

    private final String PREF_ALERTS_DELETE = "PREF_ALERTS_DELETE";

    private Context ctx;
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static PreferencesManager instance = null;

    private PreferencesManager() {
        // The context is captured once here, so every later preference call goes through it.
        ctx = LAApplication.getAppContext();
    }

    public static PreferencesManager getInstance() {
        if (instance == null) {
            instance = new PreferencesManager();
        }
        return instance;
    }


    /**
     * A missing key yields an empty string, so callers test isEmpty() rather than null.
     */
    public String getStringPref(String prefKey) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        return prefs.getString(prefKey, "");
    }

    public void setStringPref(String prefKey, String value) {
        // Null is turned into an empty string, so reading the key back gives the same result as
        // reading an absent key.
        if (value == null) {
            value = "";
        }
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(prefKey, value);
        editor.apply();
    }

    /**
     * getBoolean throws if the key holds a value of another type; that case is reported as false
     * instead of crashing.
     */
    public boolean getBoolPref(String prefKey) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        boolean value = false;
        try {
            value = prefs.getBoolean(prefKey, false);
        } catch (Exception e) {
            return false;
        }
        return value;
    }

    public void setBoolPref(String prefKey, boolean value) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(prefKey, value);
        editor.apply();
    }

    public int getIntPref(String prefKey) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        return prefs.getInt(prefKey, 0);
    }

    public void setIntPref(String prefKey, int value) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(prefKey, value);
        editor.apply();
    }

    public void enableTour() {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREF_TOUR_SCREEN, true);
        editor.apply();
    }

    public void disableTour() {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREF_TOUR_SCREEN, false);
        editor.apply();
    }

    /**
     * Defaults to true, so the tour counts as enabled until disableTour has been called.
     */
    public boolean isTourEnabled() {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        return prefs.getBoolean(PREF_TOUR_SCREEN, true);
    }

    /**
     * With no session stored, Gson parses the empty default to null, so callers get null when
     * logged out.
     */
    public User getUserSession() {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        String data = prefs.getString("user", "");
        return (User) new Gson().fromJson(data, User.class);
    }

    public void setUserSession(User user) {
        String userJson = new Gson().toJson(user);
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("user", userJson);
        editor.apply();
    }

    public void setAlerts(List<Alert> alerts) {
        String alertJson = new Gson().toJson(alerts);
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("PREF_ALERT_LIST", alertJson);
        editor.apply();
    }

    /**
     * The TypeToken keeps the generic element type, so Gson builds Alert objects rather than maps;
     * an empty stored value yields null.
     */
    public List<Alert> getAlerts() {
        Type type = new TypeToken<List<Alert>>() {
        }.getType();
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        String data = prefs.getString("PREF_ALERT_LIST", "");
        return (List<Alert>) new Gson().fromJson(data, type);
    }

    /**
     * Putting a null string removes that key, so getUserSession returns null afterwards.
     */
    public void userLogout() {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("user", null);
        editor.putString(PREF_HOME_DATA, null);
        editor.putInt("home_page_selected", 0);
        editor.putBoolean("FROM_DEEP_LINK", false);
        editor.putString("selectedProv", "");
        editor.putString("selectedCity", "");
        editor.putBoolean("fisrtTimeMyCoupons", false);
        editor.putBoolean("fisrtActivationCoupon", false);
        // Written through setBoolPref with its own editor and apply, so it is saved apart from the
        // batch below.
        PreferencesManager.getInstance().setBoolPref("PREF_DO_HAVE_COUPON_ONE_TIME", true);
        editor.putString("FIRST_TIME_ENTER", "Mostrar");
        // Saved coupon filters and the last-update mark live in memory, so they are cleared here
        // along with the stored keys.
        CouponsFiltersSavedInstance.INSTANCE.clearSavedFilters();
        CouponsInfoSingleton.INSTANCE.clearLastUpdate();
        // All editor changes above are applied together in this one call.
        editor.apply();
    }

    /**
     * Copies the raw provinces resource into a string in chunks of 1024 characters, decoded as
     * UTF-8, then parses it as a list of Province.
     */
    public List<Province> getProvinces() {
        InputStream is = ctx.getResources().openRawResource(R.raw.provinces);
        Writer writer = new StringWriter();


        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(is, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
            is.close();


        } catch (IOException e) {

        }
        String provincesJson = writer.toString();
        Type type = new TypeToken<List<Province>>() {
        }.getType();
        return new Gson().fromJson(provincesJson, type);
    }

    /**
     * Any error reading the flag is logged to Crashlytics and treated as false.
     */
    public boolean isHomePageMultiCv() {
        boolean value;
        try {
            SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
            value = prefs.getBoolean(PREF_HOME_PAGE_MULTI_CV, false);
            return value;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("Error en isHomePageMultiCv()");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }

    }

    /**
     * Only ever sets the flag to true; no method in this class sets it back to false.
     */
    public void setHomePageMultiCv() {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREF_HOME_PAGE_MULTI_CV, true);
        editor.apply();
    }

    public void setFalseTutorialMultiplesCupones() {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("yaMostre", false);
        editor.apply();
    }


    /**
     * The link and its flag are written in one batch, so the flag is true only while a link is
     * waiting.
     */
    public void setLinkFromStartApp(String data) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("DEEPLINK", data);
        editor.putBoolean("FROM_DEEP_LINK", true);
        editor.apply();
    }

    /**
     * Checks the flag without consuming it; getFromDeepLink is the call that clears it.
     */
    public boolean getFromStartApp() {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        return prefs.getBoolean("FROM_DEEP_LINK", false);
    }


    /**
     * A read-once value: it returns the stored link, then clears both the link and the flag, so a
     * second call returns an empty string.
     */
    public String getFromDeepLink() {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        String dataReturn = prefs.getString("DEEPLINK", "");
        editor.putString("DEEPLINK", "");
        editor.putBoolean("FROM_DEEP_LINK", false);
        editor.apply();
        return dataReturn;
    }

    /**
     * Also read-once: the key is removed after reading, so the next call returns false unless the
     * key is written again.
     */
    public Boolean getResultFromUserActivation() {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        Boolean dataReturn = prefs.getBoolean("PREF_USER_DO_ACTIATION", false);
        editor.remove("PREF_USER_DO_ACTIATION");
        editor.apply();
        return dataReturn;
    }


    public void setConfigurations(List<Configurations> configurations) {
        String alertJson = new Gson().toJson(configurations);
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_CONFIGURATIONS_LIST, alertJson);
        editor.apply();
    }

    /**
     * Parses the whole stored list on every call and returns the value of the first entry whose
     * key equals the selector's value, for example key "a" with value "1" gives "1" for a selector
     * whose value is "a".
     */
    public String getConfig(Constants.CONFIGURATION configSelect) {
        // Null is returned for a null selector, for nothing stored, and for a key that matches no
        // entry.
        if (configSelect == null) {
            return null;
        }

        Type type = new TypeToken<List<Configurations>>() {
        }.getType();
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        String data = prefs.getString(PREF_CONFIGURATIONS_LIST, "");
        List<Configurations> configurationsList = (List<Configurations>) new Gson().fromJson(data, type);
        if (configurationsList != null) {
            for (Configurations config : configurationsList) {
                // The selector's value goes on the left of equals, so an entry with a null key is
                // just skipped.
                if (configSelect.getValue().equals(config.getKey())) {
                    return config.getValue();
                }
            }
        }


        return null;
    }

    /**
     * A null map is stored as the JSON text null, which getAlertsDelete reads back as null rather
     * than an empty map.
     */
    public void setAlertsDelete(HashMap<String, Boolean> alertsDelete) {
        String alertJson = new Gson().toJson(alertsDelete);
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_ALERTS_DELETE, alertJson);
        editor.apply();
    }


    public HashMap<String, Boolean> getAlertsDelete() {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        Gson gson = new Gson();
        // The sentinel default tells a missing key apart from a stored one, so a fresh install
        // gets an empty map instead of null.
        String json = prefs.getString(PREF_ALERTS_DELETE, "dosentWork");
        if (json.equals("dosentWork")) {
            return new HashMap<>();
        } else {
            HashMap<String, Boolean> co = gson.fromJson(json, new TypeToken<HashMap<String, Boolean>>() {
            }.getType());

            return co;
        }


    }

    /**
     * The same key is set to "Mostrar" by userLogout, so this value lasts only until the next
     * logout.
     */
    public void setFirstTimeLog(String info) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("FIRST_TIME_ENTER", info);
        editor.apply();
    }

    public String getFirstTimeLog() {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        return prefs.getString("FIRST_TIME_ENTER", "");
    }

    public void deleteKey(String prefKey) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(prefKey);
        editor.apply();
    }

    /**
     * True only when both the stored mockServer flag and the mock_options_enabled resource are
     * true; a missing resource or a flag of the wrong type prints the error and gives false.
     */
    public boolean mockEnvEnable() {
        boolean mockValue = false;
        try {
            mockValue = ctx.getSharedPreferences(PREFS_NAME, 0).getBoolean("mockServer", false)
                    && LAApplication.getAppContext().getResources().getBoolean(R.bool.mock_options_enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mockValue;
    }

    /**
     * getStringPref never returns null, so each null check passes and the condition comes down to
     * whether any of the five keys is empty.
     */
    public void checkEnvVariables() {
        try {
            //Si falta alguna de las variables de entorno guardadas, se vuelven a cargar
            if (
                    (PreferencesManager.getInstance().getStringPref("URL_BASE") != null && PreferencesManager.getInstance().getStringPref("URL_BASE").isEmpty())
                            ||
                            (PreferencesManager.getInstance().getStringPref("PREF_API_KEY_BASE") != null && PreferencesManager.getInstance().getStringPref("PREF_API_KEY_BASE").isEmpty())
                            ||
                            (PreferencesManager.getInstance().getStringPref("PREF_URL_TLA") != null && PreferencesManager.getInstance().getStringPref("PREF_URL_TLA").isEmpty())
                            ||
                            (PreferencesManager.getInstance().getStringPref("PREF_URL_ONBOARDING") != null && PreferencesManager.getInstance().getStringPref("PREF_URL_ONBOARDING").isEmpty())
                            ||
                            (PreferencesManager.getInstance().getStringPref("PREF_APP_CODE_CHATBOT") != null && PreferencesManager.getInstance().getStringPref("PREF_APP_CODE_CHATBOT").isEmpty())
            ) {
                //AplicarEnv dependiendo del env actual
                Constants.ENVIRONMENTS whatEnv = getEnv();
                // The env loaders are called on a newly constructed EnvActivity; any exception
                // they throw is caught below and the method returns normally.
                switch (whatEnv) {
                    default:
                        (new EnvActivity()).loadEnvProd();
                        break;
                    case DEV:
                        (new EnvActivity()).loadEnvDev();
                        break;
                    case MOCK:
                        (new EnvActivity()).loadEnvMock();
                        break;
                }

            }
        } catch (Exception e) {
        }

    }

    /**
     * getInstance never returns null, so only mockEnvEnable decides whether MOCK wins.
     */
    private Constants.ENVIRONMENTS getEnv() {
        if (getInstance() != null && getInstance().mockEnvEnable()) {
            return Constants.ENVIRONMENTS.MOCK;
        } else {
            // A BUILD_TYPE_DESA of "prod", in any case, maps to DEV here, and every other value
            // maps to PROD.
            if (Constants.BUILD_TYPE_DESA.equalsIgnoreCase("prod")) {
                return Constants.ENVIRONMENTS.DEV;
            } else {
                return Constants.ENVIRONMENTS.PROD;
            }
        }
    }



}
