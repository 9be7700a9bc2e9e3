/*
 * Receives incoming app links and opens the screen each one points at. onCreate and onNewIntent
 * send the raw intent URI straight to redirectTo, while onStart asks Firebase Dynamic Links to
 * resolve the launching intent and, depending on whether prefs holds a user session, either routes
 * the resolved link the same way or stores it and hands off to EnvActivity. redirectTo tries a
 * password-reset pattern first, then an activation path, then compares the link against link
 * strings read from the prefs configuration in a fixed order where the first match wins. Nearly
 * every branch starts the next screen and finishes this activity, while activation and last-time
 * reporting run as detached IO coroutines.
 */
package com.prirevio.laanonimaplus

import android.content.Intent
import android.net.Uri
import android.os.Bundle


import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.prirevio.laanonimaplus.account.LoginActivity
import com.prirevio.laanonimaplus.home.HomeNavigationActivity
import com.prirevio.laanonimaplus.home.changeDataActivities.ChangePswActivity
import com.prirevio.laanonimaplus.myPurchases.MyPurchasesActivity
import com.prirevio.laanonimaplus.network.data.repository.RepositoryHelper
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.useCases.ActivateUserUseCase
import com.prirevio.laanonimaplus.network.useCases.UserLastTimeUseCase
import com.prirevio.laanonimaplus.survey.SurveyHolderActivity
import com.prirevio.laanonimaplus.tla.tla.menuTla.ActivityGestionOnline
import com.prirevio.laanonimaplus.tla.tla.menuTla.TLAHomeActivity
import com.prirevio.laanonimaplus.tla.tla.menuTla.segurosTla.InsuranceActivity
import com.prirevio.laanonimaplus.utils.Constants.ATTR
import com.prirevio.laanonimaplus.utils.Constants.CONFIGURATION
import com.prirevio.laanonimaplus.utils.PreferencesManager
import com.prirevio.ubika.network.models.UserLastTimeBody

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Compared case-insensitively with the status returned by the activation call.
 */
private const val RESPONSE_OK = "OK"

class DynamicLinksDelegate : BaseActivity() {

    private val regexResetPsw = "/resetPassword/\\d+/(\\d+)/([a-fA-F0-9]+)/\\d+".toRegex()
    /**
     * onStart runs after onCreate, so the direct routing from onCreate has already begun by the
     * time this Firebase lookup is issued.
     */
    override fun onStart() {
        super.onStart()
        try {
            // A failure here is only printed. The session check below still reads prefs
            // afterwards.
            prefs = PreferencesManager.getInstance()
            prefs.checkEnvVariables()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (prefs.userSession != null)
            getDynamicLinks()
        else
            getDynamicLinksWithoutUser()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dynamic_links_delegate)
        var intent = getIntent()
        handleIntent(intent)
    }

    /**
     * A link delivered to an instance that is already running takes the same direct path as
     * onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        val action = intent.action
        // A missing URI becomes Uri.EMPTY, so redirectTo always receives a non-null value and
        // falls through to its session-based branches.
        val data = intent.data ?: Uri.EMPTY
        redirectTo(data)
    }

    /**
     * Without a session, the link is stored rather than routed, and EnvActivity is started to
     * continue from it.
     */
    private fun getDynamicLinksWithoutUser() {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                if (pendingDynamicLinkData != null) {
                    val deepLink = pendingDynamicLinkData.link
                    val intent = Intent(this, EnvActivity::class.java)
                    prefs.setLinkFromStartApp(deepLink.toString())
                    startActivity(intent)
                    finish()
                } else {
                    // This is the fallback when Firebase resolves nothing. The string template
                    // turns a null intent URI into the text "null" before it is stored.
                    val deepLink = getIntent().getData()
                    val intent = Intent(this, EnvActivity::class.java)
                    prefs.setLinkFromStartApp("$deepLink")
                    startActivity(intent)
                    finish()
                }
            }
            .addOnFailureListener(this) {
                // On a lookup failure, the raw intent URI is routed directly. With no session,
                // that reaches the branches of redirectTo that store the link or handle
                // activation.
                handleIntent(intent)
            }
    }

    /**
     * With a session, a resolved link goes through the full routing in redirectTo, and no link at
     * all simply opens the home screen.
     */
    private fun getDynamicLinks() {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                val deepLink: Uri?
                deepLink = pendingDynamicLinkData?.link

                if (deepLink != null)
                    redirectTo(deepLink)
                else {
                    startActivity(Intent(this, HomeNavigationActivity::class.java))
                    finish()
                }
            }
            .addOnFailureListener(this) { e ->
                handleIntent(intent)
            }

    }

    private fun redirectTo(deepLink: Uri) {
        // This flag is set on every call, before any branch is chosen.
        prefs.setBoolPref("doHaveCoupons", true)
        val matchResult = regexResetPsw.find(deepLink.toString())
        if (matchResult != null) {
            val dni = matchResult.groups[1]?.value ?: ""//dni
            val token = matchResult.groups[2]?.value ?: ""//token
            // Both capture groups require at least one character, so a match always yields
            // non-empty values here. The session is cleared and a two-screen stack is built, with
            // LoginActivity cleared to top under ChangePswActivity, so leaving the password change
            // lands on login.
            if (dni.isNotEmpty() && token.isNotEmpty()) {
                prefs.userLogout()
                startActivities(
                    arrayOf(
                        Intent(
                            this,
                            LoginActivity::class.java
                        ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                        Intent(this, ChangePswActivity::class.java)
                            .putExtra("EXTRA_RESET_PSW_DNI ", dni)
                            .putExtra("EXTRA_RESET_PSW_TOKEN ", token)
                    )
                )
                finish()
            } else {
                startActivity(Intent(this, EnvActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                finish()
            }
        } else {
            // Both conditions are needed: a stored session that is not active takes the logged-out
            // branch further down.
            if (prefs.userSession != null && prefs.userSession?.isActive == true) {
                // This call only launches its request, so routing continues at once without
                // waiting for it.
                runUserLastTime()
                // An activation link with an active session goes to checkUserActivation with
                // loggedIn true, which logs the user out before activating.
                if (deepLink.toString().contains("/#/activacion/37")) {
                    checkUserActivation(true, deepLink.toString())
                } else {
                    // Link without scheme, matched against the configured deep links
                    var deeplinkActivation = deepLink
                        .toString()
                        .replace("^(https?://)?".toRegex(), "")
                    val emailDeepLink =
                        prefs.getConfig(CONFIGURATION.DEEPLINK_EMAIL).toString().ifEmpty { "" }
                    val forgotPasswordDeepLink =
                        prefs.getConfig(CONFIGURATION.DEEPLINK_FORGOT_PASSWORD).toString()
                            .ifEmpty { "" }

                    val fbAppLink =
                        prefs.getConfig(CONFIGURATION.DEEPLINK_TLA_ONBOARDING).toString()
                            .ifEmpty { "" }

                    // A link matched by the email, forgot-password or shop-root values skips every
                    // specific screen and opens home.
                    if (!emailDeepLink.contains(deeplinkActivation) && !forgotPasswordDeepLink.contains(
                            deeplinkActivation
                        ) && !"www.shop.example/#".contains(deeplinkActivation)
                    ) {

                        //region Deep link para Onboarding
                        if (fbAppLink.contains(deeplinkActivation)) {
                            // The extras mark this launch as coming from a link and request a
                            // return to home.
                            startActivity(
                                Intent(
                                    this,
                                    TLAHomeActivity::class.java
                                ).putExtra("backHome", true)
                                    .putExtra("DeepLink", true)
                            )
                            finish()
                        }
                        //endregion
                        //region Deep link para Ir a catalogos
                        else if (prefs.getConfig(CONFIGURATION.DEEPLINK_CATALOGOS).toString()
                                .ifEmpty { "" }.contains(deeplinkActivation)
                        ) {
                            startActivity(
                                goToCatalog().putExtra("fromPush", true)
                            )
                            finish()
                        }
                        //endregion
                        //region Deep link para Ir a PRESTAMOS
                        else if (
                            prefs.getConfig(CONFIGURATION.DEEPLINK_PRESTAMOS).toString()
                                .ifEmpty { "" }.contains(deeplinkActivation) ||
                            deeplinkActivation.contains(resources.getString(R.string.deep_link_firebase_path) + "/prestamos") ||
                            (resources.getString(R.string.deep_link_firebase_path) + "/prestamos").contains(
                                deeplinkActivation
                            )
                        ) {
                            // Loans also match the firebase path resource plus "/prestamos",
                            // checked in both containment directions, like the purchases branch
                            // further down.
                            repository = RepositoryHelper.provideRepository(this)
                            startActivity(
                                Intent(
                                    this,
                                    TLAHomeActivity::class.java
                                ).putExtra("tlaLoansDl", true)
                            )
                            finish()
                        } //endregion
                        //region Deep link para Ir a PROMOCIONES
                        else if (prefs.getConfig(CONFIGURATION.DEEPLINK_PROMOCIONES).toString()
                                .ifEmpty { "" }.contains(deeplinkActivation)
                        ) {
                            // Unlike its siblings, this branch neither starts an activity nor
                            // calls finish itself. It only sets repository and calls
                            // loadAutoLoginEasyPromos(true).
                            repository = RepositoryHelper.provideRepository(this)
                            loadAutoLoginEasyPromos(true)
                        } //endregion
                        //region Deep link para Ir a SEGUROS
                        else if (prefs.getConfig(CONFIGURATION.DEEPLINK_SEGUROS).toString()
                                .ifEmpty { "" }.contains(deeplinkActivation)
                        ) {
                            startActivity(
                                Intent(
                                    this,
                                    InsuranceActivity::class.java
                                ).putExtra("fromPush", true)
                            )
                            finish()
                        } //endregion
                        //region Deep link para Ir a GESTION ONLINE
                        else if (prefs.getConfig(CONFIGURATION.DEEPLINK_GESTION_ONLINE)
                                .toString()
                                .ifEmpty { "" }.contains(deeplinkActivation)
                        ) {
                            startActivity(
                                Intent(
                                    this,
                                    ActivityGestionOnline::class.java
                                ).putExtra("fromPush", true)
                            )
                            finish()
                        } //endregion
                        //region Deep link para Ir a ASISTENTE VIRTUAL
                        else if (prefs.getConfig(CONFIGURATION.DEEPLINK_ASISTENTE_VIRTUAL)
                                .toString().ifEmpty { "" }.contains(deeplinkActivation)
                        ) {
                            // When the link launched this activity as the task root, a home screen
                            // is stacked under the chat bot so that back leads home. Otherwise the
                            // chat bot opens over the existing stack.
                            if (isTaskRoot) {
                                startActivities(
                                    arrayOf(
                                        Intent(
                                            this,
                                            HomeNavigationActivity::class.java
                                        ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                                        Intent(this, ChatBotActivity::class.java)
                                    )
                                )
                                finish()
                            } else {
                                startActivity(Intent(this, ChatBotActivity::class.java))
                                finish()
                            }
                        } //endregion
                        //region Deep link para Ir a ENCUESTA
                        else if (prefs.getConfig(CONFIGURATION.DEEPLINK_ENCUESTA).toString()
                                .ifEmpty { "" }.contains(deeplinkActivation)
                        ) {
                            // The survey code is taken from the configuration, and the title comes
                            // from a string resource.
                            startActivity(
                                Intent(this, SurveyHolderActivity::class.java).putExtra(
                                    "seguro",
                                    getString(
                                        R.string.title_la_survey
                                    )
                                ).putExtra(
                                    "surveyCode",
                                    prefs.getConfig(CONFIGURATION.Survey_Code_App)
                                )
                            )
                            finish()
                        } //endregion
                        //region Deep link para Ir a MIS COMPRAS
                        else if (deeplinkActivation.contains(resources.getString(R.string.deep_link_firebase_path) + "/mis_compras") ||
                            (resources.getString(R.string.deep_link_firebase_path) + "/mis_compras").contains(
                                deeplinkActivation
                            ) ||
                            deeplinkActivation.contains("app.shop.example/#/misCompras") ||
                            "app.shop.example/#/misCompras".contains(deeplinkActivation)
                        ) {
                            // Purchases are matched by the firebase path resource or a fixed web
                            // route, in both containment directions. Home is placed under
                            // MyPurchasesActivity.
                            startActivities(
                                arrayOf(
                                    Intent(
                                        this,
                                        HomeNavigationActivity::class.java
                                    ).addFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    ), Intent(
                                        this,
                                        MyPurchasesActivity::class.java
                                    )
                                )
                            )
                            finish()
                        } //endregion
                        //region Deep link para Ir a HOME
                        else {
                            // Any link that passed the first filter but matched no configured
                            // screen ends here.
                            startActivity(
                                Intent(
                                    this,
                                    HomeNavigationActivity::class.java
                                )
                            )
                            finish()
                        }
                        //endregion
                    } else {
                        startActivity(Intent(this, HomeNavigationActivity::class.java))
                        finish()

                    }
                }
            } else {
                // Without an active session, an activation link is processed without logging out.
                // Any other link is stored for EnvActivity, as in getDynamicLinksWithoutUser.
                if (deepLink.toString().contains("/#/activacion/37")) {
                    checkUserActivation(false, deepLink.toString())
                } else {
                    prefs.setLinkFromStartApp(deepLink.toString())
                    startActivity(Intent(this, EnvActivity::class.java))
                    finish()
                }
            }


        }
    }

    /**
     * The activation code is the last path segment. For example, ".../#/activacion/37/abc" gives
     * "abc". An empty code skips the request, but navigation to EnvActivity still happens. The
     * request runs on a detached IO scope, and this method starts EnvActivity and finishes without
     * waiting, so the preference writes land after navigation. A non-success result leaves both
     * preferences as they were.
     */
    private fun checkUserActivation(loggedIn: Boolean, deepLink: String) {
        if (loggedIn)
            prefs.userLogout()

        val codeDL = deepLink.split("/").last()
        if (codeDL.isNotEmpty()) {
            // The repository field is reused when it is already set. Otherwise one is created from
            // the application context and cached in the field for later calls.
            val repository = if (repository != null)
                repository!!
            else
                RepositoryHelper.provideRepository(LAApplication.getAppContext()).also {
                    repository = it
                }

            val activateUserUseCase = ActivateUserUseCase(repository, "37", codeDL)
            CoroutineScope(Dispatchers.IO).launch {
                val response = activateUserUseCase()
                when (response) {
                    is Result.Success -> {
                        // Only an OK status enables the tour. Any other status in a successful
                        // response records the activation flag as false.
                        if (response.data.status.equals(RESPONSE_OK, true)) {
                            prefs.enableTour()
                            prefs.setBoolPref("PREF_USER_DO_ACTIATION", true)
                        } else {
                            prefs.setBoolPref("PREF_USER_DO_ACTIATION", false)

                        }


                    }
                    else -> {}
                }

            }
        }
        startActivity(Intent(this, EnvActivity::class.java))
        finish()
    }

    /**
     * The body carries the DNI attribute from the stored session. The try only covers building and
     * launching, so an exception thrown inside the coroutine is not caught here.
     */
    private fun runUserLastTime() {
        try {
            if (prefs != null && prefs.userSession != null) {
                val dni = prefs.userSession!!.getAttr(ATTR.DNI.value)
                // The repository is resolved the same way as in checkUserActivation: reuse the
                // field or create and cache one from the application context.
                val repository = if (repository != null)
                    repository!!
                else
                    RepositoryHelper.provideRepository(LAApplication.getAppContext()).also {
                        repository = it
                    }
                val userLastTimeUseCase =
                    UserLastTimeUseCase(
                        repository,
                        UserLastTimeBody("37", dni.toString(), "1")
                    )
                // Fire-and-forget on a scope not tied to this activity, so the call outlives
                // the finish() that routing performs right after.
                CoroutineScope(Dispatchers.IO).launch {
                    // The result is ignored, and nothing in this activity waits on this call or
                    // reads its outcome.
                    userLastTimeUseCase()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
