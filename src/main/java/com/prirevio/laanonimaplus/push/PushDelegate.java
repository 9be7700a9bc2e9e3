/*
 * Routes a tapped push notification to a screen and then closes itself. onStart reads the "push",
 * "eventNotificationId" and "URL_FROM_PUSH" extras, logs the open, and reports it through
 * updateNoti with action "A". It then branches on whether a user session exists. With a session it
 * fires runUserLastTime and picks a destination by the push key. Without one it either opens the
 * URL in a browser or hands the key to EnvActivity. Destinations opened through
 * startIntentAndFinish carry "fromPush", so they can rebuild the home screen when Back is pressed.
 */
package com.prirevio.laanonimaplus.push;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.prirevio.laanonimaplus.BaseActivity;
import com.prirevio.laanonimaplus.ChatBotActivity;
import com.prirevio.laanonimaplus.EnvActivity;
import com.prirevio.laanonimaplus.LAApplication;
import com.prirevio.laanonimaplus.alert.AlertActivity;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.myPurchases.MyPurchasesActivity;
import com.prirevio.laanonimaplus.network.data.repository.RepositoryHelper;
import com.prirevio.laanonimaplus.network.data.repository.Result;
import com.prirevio.laanonimaplus.network.useCases.UserLastTimeUseCase;
import com.prirevio.laanonimaplus.savings.SavingsActivity;
import com.prirevio.laanonimaplus.tla.tla.menuTla.segurosTla.InsuranceActivity;
import com.prirevio.laanonimaplus.utils.Constants;
import com.prirevio.laanonimaplus.utils.PreferencesManager;
import com.prirevio.laanonimaplus.utils.Utils;
import com.prirevio.ubika.network.UbikaLoader;
import com.prirevio.ubika.network.UbikaResponseData;
import com.prirevio.ubika.network.models.BaseResponse;
import com.prirevio.ubika.network.models.NotificationBody;
import com.prirevio.ubika.network.models.UserLastTimeBody;

import java.util.Arrays;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class PushDelegate extends BaseActivity {

    @Override
    protected void onStart() {
        super.onStart();

        // Errors from loading the preferences or checking environment variables are only printed,
        // and execution goes on to read the extras.
        try {
            prefs = PreferencesManager.getInstance();
            prefs.checkEnvVariables();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Recuperar el valor del Intent
        String push = getIntent().getStringExtra("push");

        // A switch on a null String throws NullPointerException, so a missing key becomes "" and
        // falls to the default branch.
        if (push == null) push="";

        String eventNotificationId = getIntent().getStringExtra("eventNotificationId");

        // String concatenation turns null into the text "null", so normalising here keeps that
        // text out of the event name and the notification report.
        if (eventNotificationId == null) eventNotificationId="";

        String urlPush = getIntent().getStringExtra("URL_FROM_PUSH");
        // An empty URL makes both "urls" paths fall back instead of launching a browser.
        if (urlPush == null) urlPush="";

        // Failures in logging or reporting are ignored so they cannot stop the navigation below.
        try {
            logEvents("Push_Open_" + eventNotificationId);
            updateNoti(eventNotificationId,"A");
        } catch (Exception e){
        }
        prefs.setBoolPref("doHaveCoupons", true);
        // The session decides which branch runs; runUserLastTime checks it again on its own.
        if (prefs.getUserSession()!=null) {
            runUserLastTime();
            // Sesión activa
            switch (push) {

                case "onb":

                    //deeplink onboarding
                    runTla();
                    break;

                case "alerts":

                    //La Anonima Alerta
                    startIntentAndFinish(new Intent(this, AlertActivity.class));
                    break;
                    
                case "sorteos":

                    // Unlike the other cases, this one calls neither startIntentAndFinish nor
                    // finish here.
                    loadAutoLoginEasyPromos(true);
                    break;

                case "catalogo":

                    //Catalogo
                    startIntentAndFinish(goToCatalog());
                    break;

                case "compras":

                    //Mis compras
                    startIntentAndFinish(new Intent(this, MyPurchasesActivity.class));

                    break;

                case "mis_ahorros":
                    //Mis ahorros
                    startIntentAndFinish(new Intent(this, SavingsActivity.class));
                    break;

                // startActivities stacks the intents in order, so the chat opens on top of home
                // and Back from it lands on home. These two intents do not get the "fromPush"
                // extra.
                case "asistente":
                    //Asistente VH
                    startActivities(new Intent[]{
                            new Intent(this, HomeNavigationActivity.class),
                            new Intent(this, ChatBotActivity.class).putExtra("chatBotLoggedIn", true)
                    });

                    finish();
                    break;

                case "seguros":
                    //Seguros
                    startIntentAndFinish(new Intent(this, InsuranceActivity.class));
                    break;

                case "urls":
                    //URL externa
                    if (!urlPush.isEmpty()) {
                        // ensureHttpsUrl runs before parsing, so the browser receives its result
                        // rather than the raw extra.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.ensureHttpsUrl(urlPush)));
                        startActivity(browserIntent);
                        try {
                            // The task is removed 2000 ms after the browser is launched rather
                            // than at once. If creating or posting the Handler throws, the task is
                            // removed immediately.
                            new Handler().postDelayed(this::finishAndRemoveTask, 2000);
                        } catch (Exception e) {
                            finishAndRemoveTask();
                        }
                    } else {
                        // A "urls" push that arrives with no URL goes to home.
                        startIntentAndFinish(new Intent(this, HomeNavigationActivity.class));
                    }

                    break;
                default:
                    startIntentAndFinish(new Intent(this, HomeNavigationActivity.class));
                    break;
            }
        } else {

            // Here the key is matched with contains, so any key holding "urls" as a substring
            // qualifies, but only when a URL is present.
            if ((push.contains("urls"))&&(!urlPush.isEmpty())) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.ensureHttpsUrl(urlPush)));
                startActivity(browserIntent);
                try {
                    new Handler().postDelayed(this::finishAndRemoveTask, 2000);
                } catch (Exception e) {
                    finishAndRemoveTask();
                }
            } else {
                // Sesión no activa
                Intent intent = new Intent(this, EnvActivity.class);
                // si es una push de catalogo, onboarding, alertas, sorteos, seguros, savings, compras o asistente y no estoy loggeado, llevo a splash
                if (Arrays.asList("catalogo", "onb", "alerts", "sorteos", "seguros", "mis_ahorros", "compras", "asistente").contains(push)) {
                    // Only keys in this list are forwarded. "urls" is not in it, so a URL push
                    // without a URL, or any unknown key, reaches EnvActivity as "home".
                    intent.putExtra("push", push);
                } else {
                    // si no, a home
                    intent.putExtra("push", "home");
                }
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Reports an action on a notification to the backend and logs the outcome as an analytics
     * event. The call is asynchronous, and every exception, both here and in the callbacks, is
     * swallowed.
     */
    public void updateNoti (String idNotification, String accion){
        try {
            logEvents("delegate_updateNotification_a_calling");
            // A new loader is built on each call from the stored base URL and API key preferences.
            UbikaLoader loader = new UbikaLoader(this,  prefs.getStringPref("URL_BASE"), prefs.getStringPref("PREF_API_KEY_BASE"));
            // The body carries the fixed "37", the stored device id, the notification id and the
            // action.
            loader.updateNotification((new NotificationBody("37", prefs.getStringPref("DEVICE_ID"), idNotification, accion)), new UbikaResponseData<BaseResponse>() {
                @Override
                public void onResponse(BaseResponse data) {
                    try {
                        logEvents("delegate_updateNotification_a_ok");
                        // A response whose errorDescription equals "ERROR" counts as a failure
                        // even though onResponse ran. For example, action "A", id "55" and code
                        // "E1" log "push_error_A_55_E1"; otherwise the event is "push_updt_A_55".
                        if((data.getErrorDescription()!=null)&&(data.getErrorDescription().equals("ERROR"))){
                            String errCode = "";
                            if (null != data && data.getErrorCode() != null) {
                                errCode = data.getErrorCode();
                            }
                            logEvents("push_error_"+accion+"_"+idNotification+"_"+errCode);
                        } else {
                            logEvents("push_updt_"+accion+"_"+idNotification);
                        }
                    } catch (Exception e){
                    }
                }

                @Override
                public void onFail(BaseResponse data) {
                    try {
                        logEvents("delegate_updateNotification_a_fail");
                        String errCode = "";
                        // A null response or a missing code leaves errCode empty, giving for
                        // example "push_error_A_55_".
                        if (null != data && data.getErrorCode() != null) {
                            errCode = data.getErrorCode();
                        }
                        logEvents("push_error_"+accion+"_"+idNotification+"_"+errCode);
                    } catch (Exception e){
                        // If building the detailed event fails, the event is logged without the
                        // code.
                        logEvents("push_error_"+accion+"_"+idNotification);
                    }
                }
            });

        } catch (Exception e){
        }
    }

    /**
     * Sends the fixed body ("37", the session DNI, "1") through UserLastTimeUseCase and does not
     * wait for or read the result.
     */
    private void runUserLastTime() {

        try {
            if ((prefs != null) && (prefs.getUserSession() != null)) {

                // The DNI is read from the session attributes. Any exception here, including a
                // missing attribute, reaches the outer catch and the call is skipped.
                String dni = prefs.getUserSession().getAttr(Constants.ATTR.DNI.getValue()).toString();

                if (dni == null) {
                    dni = "";
                }

                // The repository field is created lazily from the application context and reused
                // on later calls.
                if (repository == null) {
                    repository = RepositoryHelper.INSTANCE.provideRepository(LAApplication.getAppContext());
                }

                UserLastTimeUseCase useCase = new UserLastTimeUseCase(
                        this.repository,
                        new UserLastTimeBody(
                                "37",
                                dni,
                                "1")
                );

                // The suspending invoke is called from Java with a hand-written Continuation.
                // EmptyCoroutineContext supplies no dispatcher and resumeWith ignores its
                // argument, so the call is fire-and-forget and its outcome is never seen.
                useCase.invoke(new Continuation<Result<? extends BaseResponse<?>>>() {
                    @NonNull
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }
                    @Override
                    public void resumeWith(@NonNull Object result) {

                    }

                });
            }
        } catch (Exception e) {}
    }

    /**
     * Sets "fromPush" to true, which SavingsActivity.onBackPressed reads. It then finishes the
     * delegate so it does not stay on the back stack.
     */
    private void startIntentAndFinish(Intent intent) {
        intent.putExtra("fromPush", true);
        startActivity(intent);
        finish();
    }
}
