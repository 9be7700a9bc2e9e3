/*
 * Runs the app's launch sequence. It logs the notification permission state and, on Android 13 and
 * later, asks for it if missing, then tests connectivity before starting a chain of asynchronous
 * calls: Firebase token and topic, push opt-in, version check and remote configurations. Each call
 * in that chain starts the next one from its callback, so the order is fixed, and a failed version
 * check or configurations call restarts everything from checkConnection. A city catalog download,
 * a splash analytics event and a last-access report run beside the chain and are never awaited.
 * Routing then picks the tour, login, a deep-link target or home from the stored session, the
 * deep-link prefs and the configurations just saved, and verifies a logged-in user with the server
 * first; most routes finish the splash.
 */
package com.prirevio.laanonimaplus;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.prirevio.common.DebugTools;
import com.prirevio.laanonimaplus.account.ActivityLoginActivationMail;
import com.prirevio.laanonimaplus.account.ForgotPasswordActivity;
import com.prirevio.laanonimaplus.account.LoginActivity;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.myPurchases.MyPurchasesActivity;
import com.prirevio.laanonimaplus.network.data.repository.RepositoryHelper;
import com.prirevio.laanonimaplus.network.data.repository.Result;
import com.prirevio.laanonimaplus.network.useCases.GetCvsUseCase;
import com.prirevio.laanonimaplus.network.useCases.UserLastTimeUseCase;
import com.prirevio.laanonimaplus.survey.SurveyHolderActivity;
import com.prirevio.laanonimaplus.tla.tla.menuTla.ActivityGestionOnline;
import com.prirevio.laanonimaplus.tla.tla.menuTla.TLAHomeActivity;
import com.prirevio.laanonimaplus.tla.tla.menuTla.segurosTla.InsuranceActivity;
import com.prirevio.laanonimaplus.tour.TourActivity;
import com.prirevio.laanonimaplus.utils.ConnectionTester;
import com.prirevio.laanonimaplus.utils.Constants;
import com.prirevio.laanonimaplus.utils.FileManagerKt;
import com.prirevio.laanonimaplus.utils.NewDialogManager;
import com.prirevio.laanonimaplus.utils.Utils;
import com.prirevio.ubika.network.UbikaResponseData;
import com.prirevio.ubika.network.UbikaResponseList;
import com.prirevio.ubika.network.models.AuthBody;
import com.prirevio.ubika.network.models.BaseResponse;
import com.prirevio.ubika.network.models.CheckVersion;
import com.prirevio.ubika.network.models.Configurations;
import com.prirevio.ubika.network.models.OptInBody;
import com.prirevio.ubika.network.models.User;
import com.prirevio.ubika.network.models.UserLastTimeBody;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class SplashActivity extends BaseActivity {
    /**
     * Holds the popup shown when there is no connection; its retry button dismisses it. The update
     * dialogs create their own instances instead.
     */
    private NewDialogManager dialogManager;
    /**
     * Android release string of the device, sent with the checkVersion and configurations
     * requests.
     */
    private String deviceOS = android.os.Build.VERSION.RELEASE;
    /**
     * Fixed version text sent to checkVersion and configurations. It has no link to the version
     * name shown in tvVersion, which comes from Utils.getVersionName.
     */
    private String appVersion = "4.21.0";

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. The callback runs for both grant and denial, so refusing the
     * permission does not stop the splash.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {

                    // A failure while logging is swallowed so that checkConnection below still
                    // runs.
                    try{
                        if (isGranted) {
                            logEvents("accepted_notifications_permission");
                        } else {
                            logEvents("rejected_notifications_permission");
                        }
                    }catch (Exception ignore){

                    }
                        checkConnection();

                    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        TextView tvVersion = findViewById(R.id.tvVersion);
        tvVersion.setText(String.format("Version %s", Utils.getVersionName(this)));

        dialogManager = new NewDialogManager(this);
        // Set to true on every creation of the splash, whatever value it held before.
        prefs.setBoolPref("doHaveCoupons", true);


        // Logs the permission state as it is at launch. If the system prompt is then shown, the
        // launcher callback logs a second event with the user's answer.
        logNotificationPermissionEvent();


        // If asking for the permission throws, the splash still goes on through checkConnection,
        // so a permission problem never blocks the launch.
        try {
            askNotificationPermission();
        }catch (Exception e){
            checkConnection();
        }

    }

    private void logNotificationPermissionEvent() {
        try {
            // API 33 is the level where POST_NOTIFICATIONS became a runtime permission. Below it
            // there is nothing to grant, so the app-level notification switch is read instead.
            if (Build.VERSION.SDK_INT >= 33) {
                    if (hasNotificationPermission()) {
                        logEvents("accepted_notifications_permission");
                    } else {
                        logEvents("rejected_notifications_permission");
                    }
            } else {
                boolean notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
                if (notificationsEnabled) {
                    logEvents("accepted_notifications_permission");
                } else {
                    logEvents("rejected_notifications_permission");
                }
            }

        } catch (Exception ignore) {

        }
    }

    private void askNotificationPermission() {
        // The system prompt is shown only on API 33 and later, and only when the permission is
        // missing. In every other case the splash continues at once, while the prompt's answer
        // resumes the flow from requestPermissionLauncher's callback.
        if (Build.VERSION.SDK_INT >= 33) {
            if (!hasNotificationPermission()) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            } else {
                checkConnection();
            }
        } else {
            checkConnection();
        }
    }

    private boolean hasNotificationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void checkConnection() {
        // Re-entered from the retry button and from failures in the version check and
        // configurations calls. Each time the test passes, all four calls below run again,
        // including the token fetch and the catalog download.
        boolean result = new ConnectionTester().testConnection(this);
        if (result) {
            // Starts the chain token, opt-in, version check, configurations, routing. The three
            // calls after it are not awaited by that chain.
            instanceFirebaseService();
            downloadLACities();
            logSplashEvent();
            runUserLastTime();
        } else {
            //VALIDACION
            if (!this.isFinishing()) {
                dialogManager.lostConnectionPopUp(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogManager.dismiss();
                        // Retry dismisses the popup and tests the connection again, so a
                        // still-offline device gets a fresh popup.
                        checkConnection();
                    }
                });
            }
        }
    }

    public void logSplashEvent() {
        // Hides the progress indicator before sending the "splash" event to the Facebook app
        // events logger.
        hideProgress();
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("splash");
    }

    private void runCheckVersionService() {
        // The "37" literal is the same first value used in the configurations, AuthBody, OptInBody
        // and UserLastTimeBody requests.
        loader.checkVersion("37",
                deviceOS,
                appVersion,
                new UbikaResponseData<CheckVersion>() {
                    @Override
                    public void onResponse(CheckVersion result) {
                        logEvents("p_splash_s_checkVersion_ok");
                        // A null result or a null update value shows the generic error and stops
                        // there. Without this check, the switch on a null String in
                        // evalCheckVersion would throw a NullPointerException.
                        if (result != null && result.getUpdate() != null) {
                            evalCheckVersion(result.getUpdate(), result.getStore());
                        } else {
                            showGenericError();
                        }
                    }

                    @Override
                    public void onFail(BaseResponse error) {
                        logEvents("p_splash_s_checkVersion_fail");
                        // A failure restarts from the connectivity test, which fetches the token
                        // again, re-sends the opt-in and repeats the side calls.
                        checkConnection();
                    }
                });

    }


    private void evalCheckVersion(String update, final String store) {
        // The match is exact and case-sensitive. For example, "Optional" falls to the default
        // branch and shows the generic error.
        switch (update) {
            case "no":
                runSplash();
                break;
            case "optional":
                buildOptionalDialog(store);
                break;
            case "required":
                buildRequiredDialog(store);
                break;
            default:
                showGenericError();
                break;
        }
    }


    private void buildRequiredDialog(final String url) {
        // Only one listener is given: its button opens the store URL and finishes the activity.
        // Nothing here leads to runSplash, so a required update leaves no path into the app.
        new NewDialogManager(this,
                getResources().getString(R.string.title_aviso),
                getResources().getString(R.string.dialog_required_update),
                getResources().getDrawable(R.drawable.icon_email),
                getResources().getString(R.string.button_update),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL is the store value returned by checkVersion. ACTION_VIEW hands
                        // it to whatever app handles that URI.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        finish();
                    }
                });
    }

    private void buildOptionalDialog(final String url) {
        // No dialog is built once the activity is finishing.
        if (!this.isFinishing()) {
            new NewDialogManager(this,
                    getResources().getString(R.string.title_aviso),
                    getResources().getString(R.string.dialog_optional_update),
                    getResources().getDrawable(R.drawable.icon_email),
                    getResources().getString(R.string.button_update),
                    getResources().getString(R.string.button_continue),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                            finish();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The continue button resumes the normal sequence as if no update were
                            // available.
                            runSplash();
                        }
                    }
            );
        }
    }

    private void runSplash() {
        // Configurations are the last request before routing; getIn is reached only from that
        // call's success callback.
        runConfigurationsService();
    }

    private void getIn() {

        boolean goToDl = prefs.getFromStartApp();
        String dlRoute = (prefs.getFromDeepLink()).replaceAll("^(https?://)?", "");
        // Developer mode skips session, tour and deep-link handling and goes straight to home.
        if (DebugTools.isDeveloperMode(this)) {
            Intent i = new Intent(this, HomeNavigationActivity.class);
            startActivity(i);
            finish();
        } else {
            // With no stored session, the order of checks is tour, then deep link, then plain
            // login.
            if (prefs.getUserSession() == null) {
                //SI NO HAY SESION
                if (prefs.isTourEnabled()) {
                    //TOUR
                    Intent i = new Intent(this, TourActivity.class);
                    // The tour receives the push payload and the deep-link state so they can be
                    // carried forward after it.
                    i.putExtra("push", getIntent().getStringExtra("push"));
                    i.putExtra("goToDl", goToDl);
                    i.putExtra("dlRoute", dlRoute);
                    startActivity(i);
                    finish();
                } else {
                    if (goToDl) {
                        //IR A LOGIN DESDE DEEP LINKING
                        if (("www.shop.example/#").equals(dlRoute)) {
                            startActivity(new Intent(this, LoginActivity.class));
                            finish();
                        } else if (dlRoute.equals(prefs.getConfig(Constants.CONFIGURATION.DEEPLINK_EMAIL))) {
                            Intent i = new Intent(this, ActivityLoginActivationMail.class);
                            i.putExtra("backToHome", true);
                            startActivity(i);
                            finish();
                        } else if (dlRoute.equals(prefs.getConfig(Constants.CONFIGURATION.DEEPLINK_FORGOT_PASSWORD))) {
                            Intent i = new Intent(this, ForgotPasswordActivity.class);
                            i.putExtra("backToHome", true);
                            startActivity(i);
                            finish();
                        } else if (dlRoute.equals(prefs.getConfig(Constants.CONFIGURATION.DEEPLINK_ASISTENTE_VIRTUAL))) {
                            // When the splash is the task root, login is placed under the chatbot
                            // so Back from the chatbot lands on login. Otherwise only the chatbot
                            // is pushed above the existing stack.
                            if(isTaskRoot()){
                                startActivities(new Intent[]{
                                        new Intent(this, LoginActivity.class)
                                                .putExtra("showPreview",
                                                true),
                                        new Intent(this, ChatBotActivity.class)
                                                .putExtra("chatBotLoggedIn", false)
                                });
                                finish();
                            }else{
                                Intent i = new Intent(this, ChatBotActivity.class);
                                i.putExtra("chatBotLoggedIn", false);
                                startActivity(i);
                                finish();
                            }

                        } else {
                            // Any other route is stored with setLinkFromStartApp before login
                            // opens.
                            prefs.setLinkFromStartApp(dlRoute);
                            startActivity(new Intent(this, LoginActivity.class));
                            finish();
                        }

                    } else {
                        //IR A LOGIN
                        Intent i = new Intent(this, LoginActivity.class);
                        i.putExtra("push", getIntent().getStringExtra("push"));
                        startActivity(i);
                        finish();
                    }
                }
            } else {
                //VERIFICAR USUARIO
                verifyUser(dlRoute);
            }
        }
    }


    private void verifyUser(final String deepLink) {
        // The DNI stored in the session is the only user-specific value in the request.
        String dni = (String) prefs.getUserSession().getAttr(Constants.ATTR.DNI.getValue());
        prefs.getUserSession().getId();
        AuthBody authBody = new AuthBody("1", "37", dni);
        loader.getUser(authBody, new UbikaResponseData<User>() {
            @Override
            public void onResponse(final User result) {
                // Only an active user keeps the session. A null result or an inactive account
                // falls to the logout branch below.
                if (result != null && result.isActive()) {
                    //SE RENUEVA EL TOKEN
                    if (result != null && result.getAccess_token() != null) {
                        // Reads the stored session, replaces only its access token and writes it
                        // back. When the server returns no token, the stored one stays.
                        User userNew = prefs.getUserSession();
                        userNew.setAccess_token(result.getAccess_token());
                        prefs.setUserSession(userNew);
                    }
                    // A null or empty deep link leads to the plain home entry in the else branch.
                    if(deepLink != null && !deepLink.isEmpty()) {
                        if (deepLink.equals(getResources().getString(R.string.deep_link_firebase_path) + "/mis_compras") ||
                                deepLink.equals("plus.shop.example/#/misCompras")) {
                            // Two intents build a back stack, home below My Purchases, so Back
                            // from purchases returns to home.
                            startActivities(new Intent[]{
                                    new Intent(SplashActivity.this, HomeNavigationActivity.class),
                                    new Intent(SplashActivity.this, MyPurchasesActivity.class)
                            });
                            finish();
                        } else if (deepLink.equals(getResources().getString(R.string.deep_link_firebase_path) + "/prestamos")) {
                            // NEW_TASK together with CLEAR_TASK discards the existing task, so
                            // TLAHome becomes its root.
                            startActivity(new Intent(SplashActivity.this, TLAHomeActivity.class).putExtra("tlaLoansDl", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            finish();
                        } else {

                            String deepLinkUrlRemoveScheme = deepLink.replaceAll("^(https?://)?", "");

                            switch (deepLinkUrlRemoveScheme) {
                                case "www.shop.example/nuestra-tarjeta":
                                    startActivity(new Intent(SplashActivity.this, TLAHomeActivity.class).putExtra("tlaLoansDl", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    finish();
                                    break;
                                case "www.shop.example/segurosyasistencias/":
                                    Intent intent = new Intent(SplashActivity.this, InsuranceActivity.class);
                                    intent.putExtra("fromPush", true);
                                    startActivity(intent);
                                    finish();
                                    break;
                                case "www.shop.example/catalogos":
                                    // intent was declared in the previous case. All cases of a
                                    // switch share one scope, so later cases can assign it without
                                    // declaring it again.
                                    intent = goToCatalog();
                                    intent.putExtra("fromPush", true);
                                    startActivity(intent);
                                    finish();
                                    break;
                                case "secure.card.example/GestionOnline/inicio-sesion":
                                    intent = new Intent(SplashActivity.this, ActivityGestionOnline.class);
                                    intent.putExtra("fromPush", true);
                                    startActivity(intent);
                                    finish();
                                    break;
                                case "promoplus.shop.example/":
                                    // Unlike the other cases, this one and the runTla case do not
                                    // call finish here; leaving the splash is up to those methods.
                                    loadAutoLoginEasyPromos(true);
                                    break;
                                case "es.research.net/r/AppLA_":
                                    Intent intentSurvey = new Intent(SplashActivity.this, SurveyHolderActivity.class)
                                            .putExtra("seguro", SplashActivity.this.getString(R.string.title_la_survey))
                                            .putExtra("surveyCode", prefs.getConfig(Constants.CONFIGURATION.Survey_Code_App));
                                    SplashActivity.this.startActivity(intentSurvey);
                                    finish();
                                    break;
                                case "plus.shop.example/#/misCompras":
                                    startActivities(new Intent[]{
                                            new Intent(SplashActivity.this, HomeNavigationActivity.class),
                                            new Intent(SplashActivity.this, MyPurchasesActivity.class)
                                    });
                                    finish();
                                    break;
                                case "www.shop.example/quieromitarjeta/":
                                    runTla();
                                    break;
                                // Unknown routes open home without the CALLING_ACTIVITY and push
                                // extras that the no-link path adds.
                                default: {
                                    intent = new Intent(SplashActivity.this, HomeNavigationActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }
                    }
                    else{
                        //IR A HOME
                        Intent i = new Intent(SplashActivity.this, HomeNavigationActivity.class);
                        // Marks home as opened from the splash. On this path the Crashlytics user
                        // id is set from the user returned by the server.
                        i.putExtra(HomeNavigationActivity.CALLING_ACTIVITY, HomeNavigationActivity.CALLING_ACTIVITY_SPLASH);
                        FirebaseCrashlytics.getInstance().setUserId(result.getId());
                        i.putExtra("push", getIntent().getStringExtra("push"));
                        startActivity(i);
                        finish();
                    }

                } else {
                    //CERRR SESION
                    prefs.userLogout();
                    // An inactive or missing user has the stored session cleared before login
                    // opens. The Crashlytics id is set only when a user object came back.
                    Intent i = new Intent(SplashActivity.this, LoginActivity.class);
                    if (result != null) {
                        FirebaseCrashlytics.getInstance().setUserId(result.getId());
                    }
                    i.putExtra("push", getIntent().getStringExtra("push"));
                    startActivity(i);
                    finish();

                }
            }

            @Override
            public void onFail(BaseResponse error) {
                //CERRRR SESION
                prefs.userLogout();
                // Any failure of the user request, a network error included, also logs the user
                // out.
                Intent i = new Intent(SplashActivity.this, LoginActivity.class);
                i.putExtra("push", getIntent().getStringExtra("push"));
                startActivity(i);
                finish();

            }
        });
    }


    private void runConfigurationsService() {
        loader.configurations("37",
                deviceOS,
                appVersion,
                new UbikaResponseList<Configurations>() {
                    @Override
                    public void onResponse(List<Configurations> result) {
                        logEvents("p_splash_s_configurations_ok");
                        if (result != null) {
                            // A null list leaves the stored configurations unchanged, and the flow
                            // still goes on to getCvs and getIn.
                            prefs.setConfigurations(result);
                        }
                        // getCvs is not awaited, so getIn may finish the activity before it
                        // completes.
                        getCvs();
                        getIn();
                    }

                    @Override
                    public void onFail(BaseResponse error) {
                        logEvents("p_splash_s_configurations_fail");
                        checkConnection();
                    }
                });
    }

    private void instanceFirebaseService() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {

                        // The version check, and so everything after it, is started from this
                        // listener whether or not the token was obtained.
                        if (task.isSuccessful()) {
                            // Saved under "TOKEN" before the opt-in request uses it.
                            final String TOKEN = task.getResult();
                            prefs.setStringPref("TOKEN", TOKEN);

                            // Developer mode skips the topic subscription and sends the opt-in at
                            // once.
                            if (DebugTools.isDeveloperMode(SplashActivity.this)) {
                                callOptinService(TOKEN);
                            } else {
                                //SUSCRIBE DEL TOPICO PARA PUSH GENERAL.
                                FirebaseMessaging.getInstance().subscribeToTopic("allDevices")
                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(@NonNull Task<Void> task) {

                                                // Runs on success and on failure alike, so the
                                                // opt-in, and the version check after it, run once.
                                                callOptinService(TOKEN);

                                            }
                                        });
                            }

                        } else {
                            // Without a token no opt-in is sent, and the chain goes straight to
                            // the version check.
                            runCheckVersionService();
                        }
                    }
                });
    }


    private void callOptinService(String token) {
        // The prefix "A" is joined to ANDROID_ID. String concatenation turns a null id into
        // "Anull".
        String deviceId = "A" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        prefs.setStringPref("DEVICE_ID", deviceId);
        callOptInService(token, deviceId);
    }

    private void callOptInService(String token, String deviceId) {
        OptInBody optInBody = new OptInBody("37",
                deviceId,
                token,
                "I");

        loader.registerPushOptIn(optInBody, new UbikaResponseData<BaseResponse>() {

            @Override
            public void onResponse(BaseResponse result) {

                logEvents("p_splash_s_optIn_ok");
                // Success and failure both continue with the version check, so a failed opt-in
                // shows only in the logged events.
                runCheckVersionService();
            }

            @Override
            public void onFail(BaseResponse error) {

                logEvents("p_splash_s_optIn_fail");
                runCheckVersionService();
            }
        });
    }


    private void runUserLastTime() {
        try {
            if (prefs != null) {
                // The report is sent only when a session is stored; otherwise nothing happens.
                if (prefs.getUserSession() != null) {
                    // If the DNI attribute is missing, toString throws a NullPointerException,
                    // which the outer catch absorbs, so nothing is sent.
                    String dni = prefs.getUserSession().getAttr(Constants.ATTR.DNI.getValue()).toString();
                    final int type = 1;
                    if (repository == null) {
                        // The repository is created here if absent, from the application context,
                        // and kept for later calls.
                        repository = RepositoryHelper.INSTANCE.provideRepository(LAApplication.getAppContext());
                    }
                    // The suspend use case is driven from Java by passing a Continuation, and type
                    // 1 is sent as the text "1". The outcome given to resumeWith is discarded, so
                    // success or failure has no effect on the splash.
                    new UserLastTimeUseCase(repository, new UserLastTimeBody("37", dni, String.valueOf(type))).invoke(new Continuation<Result<? extends BaseResponse<?>>>() {
                        @NonNull
                        @Override
                        public CoroutineContext getContext() {
                            // EmptyCoroutineContext supplies no dispatcher, so the thread the
                            // continuation resumes on depends on the use case.
                            return EmptyCoroutineContext.INSTANCE;
                        }

                        @Override
                        public void resumeWith(@NonNull Object o) {

                        }

                    });
                }
            }
        } catch (Exception exception) {

        }
    }

    private void downloadLACities() {
        // Runs on its own thread because Android forbids network access on the main thread. The
        // splash never waits for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonString = FileManagerKt.downloadJsonAsString(getString(R.string.url_city_catalog));
                    // An empty download leaves the file saved earlier untouched.
                    if(!jsonString.equals("")) {
                        FileManagerKt.saveDataToFile(jsonString, "ciudades_la_por_servicio.txt");
                    }

                } catch (IOException ignore) {

                }
            }
        }).start();
    }

    private void getCvs() {
        try {
            // The repository is built from this activity, unlike runUserLastTime, which uses the
            // application context. The outcome is discarded in resumeWith, and exceptions thrown
            // before suspension are swallowed by the catch.
            new GetCvsUseCase(RepositoryHelper.INSTANCE.provideRepository(this)).invoke(new Continuation<Unit>() {
                @NonNull
                @Override
                public CoroutineContext getContext() {
                    return EmptyCoroutineContext.INSTANCE;
                }

                @Override
                public void resumeWith(@NonNull Object o) {

                }
            });
        } catch (Exception e) {

        }

    }
}
