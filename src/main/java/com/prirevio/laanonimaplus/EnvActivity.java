package com.prirevio.laanonimaplus;

import android.content.Intent;
import android.os.Bundle;

import com.prirevio.laanonimaplus.utils.PreferencesManager;

/**
 * Launcher. Stores the environment variables (server URLs, API key, chat app code, giveaways page)
 * that the rest of the app reads from prefs, then opens SplashActivity with the push extra. The load
 * methods work on an instance that was never started: they only use the application context.
 */
public class EnvActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferencesManager.getInstance().checkEnvVariables();
        Intent i = new Intent(this, SplashActivity.class);
        i.putExtra("push", getIntent().getStringExtra("push"));
        startActivity(i);
        finish();
    }

    public void loadEnvProd() {
        loadEnv(R.string.env_prod_url_base, R.string.env_prod_api_key, R.string.env_prod_url_tla,
                R.string.env_prod_url_onboarding, R.string.env_prod_app_code_chatbot, false);
    }

    public void loadEnvDev() {
        loadEnv(R.string.env_dev_url_base, R.string.env_dev_api_key, R.string.env_dev_url_tla,
                R.string.env_dev_url_onboarding, R.string.env_dev_app_code_chatbot, false);
    }

    public void loadEnvMock() {
        loadEnv(R.string.env_mock_url_base, R.string.env_mock_api_key, R.string.env_mock_url_tla,
                R.string.env_mock_url_onboarding, R.string.env_mock_app_code_chatbot, true);
    }

    private void loadEnv(int urlBase, int apiKey, int urlTla, int urlOnboarding, int chatbotCode, boolean mock) {
        PreferencesManager p = PreferencesManager.getInstance();
        android.content.Context ctx = LAApplication.getAppContext();
        p.setStringPref("URL_BASE", ctx.getString(urlBase));
        p.setStringPref("PREF_API_KEY_BASE", ctx.getString(apiKey));
        p.setStringPref("PREF_URL_TLA", ctx.getString(urlTla));
        p.setStringPref("PREF_URL_ONBOARDING", ctx.getString(urlOnboarding));
        p.setStringPref("PREF_APP_CODE_CHATBOT", ctx.getString(chatbotCode));
        p.setStringPref("URL_TO_GIVEAWAYS", ctx.getString(R.string.env_url_giveaways));
        p.setBoolPref("mockServer", mock);
    }
}
