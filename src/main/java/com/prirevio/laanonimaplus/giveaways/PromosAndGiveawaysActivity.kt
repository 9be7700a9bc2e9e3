/*
 * Shows the giveaways screen and, in most cases, hands the user on to a web view of giveaways.
 * Each onResume asks the view model for the status. The status observer switches between the
 * active and empty panels. While firstStart is still set, it also requests the giveaways. The
 * showGiveAways observer then opens GenericWebviewActivity with the base URL plus the user token.
 * On the first launch this screen finishes itself. A shared Dialog reports lost connectivity, and
 * the error popup is skipped while that dialog is showing.
 */
package com.prirevio.laanonimaplus.giveaways

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.prirevio.common.EventObserver
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityPromosAndGiveawaysBinding
import com.prirevio.laanonimaplus.genericWebviewScreen.GenericWebviewActivity
import com.prirevio.laanonimaplus.home.HomeNavigationActivity
import com.prirevio.laanonimaplus.utils.NewDialogManager

class PromosAndGiveawaysActivity : BaseActivity() {

    private lateinit var binding: ActivityPromosAndGiveawaysBinding
    private val viewModel: PromosAndGiveawaysViewModel by viewModels()
    /**
     * Read once from the "push" extra, false when missing. It is passed on to the web view and
     * changes what back navigation does.
     */
    private val fromPush: Boolean by lazy {
        intent.getBooleanExtra("push", false)
    }
    /**
     * Stays true until the first status or launch result clears it. While it is true, a status
     * result calls getGiveaways, and a successful web view launch finishes this screen.
     */
    private var firstStart = true
    /**
     * One Dialog instance is reused for every connectivity event. showErrorGiveAwayDialogDialog
     * also checks its visibility.
     */
    private val dialog by lazy {
        Dialog(this)
    }
    /**
     * Uses the stored preference unless it is null or blank, in which case the fixed fallback is
     * used. The user token is appended to this value with no separator.
     */
    private val baseUrlToGiveaways: String by lazy {
        if (prefs.getStringPref("URL_TO_GIVEAWAYS").isNullOrBlank()) {
            "https://promos.store.example/?lt="
        } else {
            prefs.getStringPref("URL_TO_GIVEAWAYS")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromosAndGiveawaysBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Any failure while wiring the screen is printed and replaced by the generic error.
        try {
            initToolbar(getString(R.string.title_sorteos))
            binding.otherWinners.setOnClickListener {
                val intent = Intent(this, GenericWebviewActivity::class.java)
                intent.putExtra("NAME_SCREEN_TO_LOG", getString(R.string.other_ewinners_name_to_log))
                intent.putExtra("seguro", getString(R.string.other_winners_title))
                intent.putExtra("url", "https://www.store.example/promociones-app")
                intent.putExtra("loading", true)
                startActivity(intent)
            }
            // Tapping the active panel asks for the giveaways again, which reopens the web view
            // through the showGiveAways observer.
            binding.contentGiveaway.root.setOnClickListener {
                viewModel.getGiveaways()
            }
            setObservers()
        } catch (e: Exception) {
            e.printStackTrace()
            showGenericError()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Runs on every resume, so coming back from the web view also refreshes the panels.
            viewModel.getGiveawaysStatus()
        } catch (e: Exception) {
            e.printStackTrace()
            showGenericError()
        }
    }

    private fun setObservers() {
        viewModel.progress.observe(
            this,
            EventObserver {
                if (it) {
                    showProgress()
                } else {
                    hideProgress()
                }
            }
        )

        viewModel.showGiveAways.observe(
            this,
            EventObserver {
                try {
                    if (it) {
                        val userToken = viewModel.userToken
                        // An empty token is handled like a failed request: the error popup is
                        // shown instead of a web view.
                        if (userToken.isNotEmpty()) {
                            val intent = Intent(this, GenericWebviewActivity::class.java)
                            intent.putExtra("fromPush", fromPush)
                            intent.putExtra("seguro", getString(R.string.title_sorteos))
                            intent.putExtra("NAME_SCREEN_TO_LOG", getString(R.string.promoPlusLogName))
                            intent.putExtra("url", "$baseUrlToGiveaways$userToken")
                            intent.putExtra("loading", true)
                            // Tells the web view whether this launch came from the automatic
                            // first-start path.
                            intent.putExtra("EXTRA_GIVEAWAYS_BACK_TO_HOME", firstStart)
                            startActivity(intent)
                            // Only the first automatic launch replaces this screen. Later
                            // launches, such as a tap on the panel, leave it in the back stack.
                            if (firstStart) {
                                firstStart = false
                                finish()
                            }
                        } else {
                            showErrorGiveAwayDialogDialog()
                        }
                    } else {
                        showErrorGiveAwayDialogDialog()
                    }
                } catch (e: Exception) {
                    // An exception here only ends first-start mode, with no popup. The finally
                    // block still hides the progress.
                    firstStart = false
                } finally {
                    hideProgress()
                }
            }
        )

        viewModel.giveAwayStatus.observe(
            this,
            EventObserver {
                when (it) {
                    GiveawaysState.ACTIVE -> {
                        changeStateOfContent(true)
                    }

                    // firstStart is cleared before changeStateOfContent, so an expired status
                    // shows the empty panel without requesting giveaways.
                    GiveawaysState.EXPIRED -> {
                        firstStart = false
                        changeStateOfContent(false)
                    }

                    else -> {
                        // Here changeStateOfContent runs before firstStart is cleared. On the
                        // first start, an error status therefore still calls getGiveaways once
                        // before the popup.
                        changeStateOfContent(false)
                        firstStart = false
                        showErrorGiveAwayDialogDialog()
                    }
                }
                // Progress stays visible only on the first start after an ACTIVE result. In that
                // case the showGiveAways observer hides it in its finally block.
                if (!firstStart) {
                    hideProgress()
                }
            }
        )

        viewModel.networkConnection.observe(
            this,
            EventObserver {
                // Every event hides the progress and rebuilds the dialog content before it is
                // shown or dismissed.
                hideProgress()
                getDialogLostConection()

                if (it) {
                    // The status is fetched again only when the dialog was actually showing. A
                    // "connected" event with no dialog up does nothing more.
                    if (dialog.isShowing) {
                        dialog.dismiss()
                        try {
                            viewModel.getGiveawaysStatus()
                        } catch (e: Exception) {
                            Log.e("EasyPromos", e.toString())
                        }
                    }
                } else {
                    if (!dialog.isShowing) {
                        dialog.show()
                    }
                }
            }
        )
    }

    /**
     * The two panels are always set to opposite visibility. Only on the first start does this also
     * request the giveaways.
     */
    private fun changeStateOfContent(showContent: Boolean) {
        binding.contentGiveaway.root.isVisible = showContent
        binding.contentNoGiveaway.root.isVisible = !showContent
        if (firstStart) {
            viewModel.getGiveaways()
        }
    }

    override fun onBackPressed() {
        // When opened from a push, this screen may not sit above home, so back opens
        // HomeNavigationActivity in a new task and closes this screen.
        if (fromPush) {
            startActivity(
                Intent(this, HomeNavigationActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun showErrorGiveAwayDialogDialog() {
        hideProgress()
        // The error popup is not built while the connection dialog is visible, so the two never
        // stack.
        if (dialog?.isShowing == false) {
            NewDialogManager(
                this,
                getString(R.string.generic_error_change_psw_title),
                getString(R.string.generic_error_change_psw_subtitle),
                ResourcesCompat.getDrawable(resources, R.drawable.red_cross_svg, null)!!,
                resources.getString(R.string.aceptar),
                null
            )
        }
    }

    private fun getDialogLostConection() {
        dialog.setContentView(R.layout.dialog_connection_lost)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Because the dialog cannot be cancelled, the only way out is btLeave (or reconnecting).
        // btLeave opens home with CLEAR_TOP and finishes this screen.
        dialog.setCancelable(false)
        dialog.findViewById<TextView>(R.id.txt_btn_leave).text = getString(R.string.btn_text_leave)
        dialog.findViewById<TextView>(R.id.txt_view_body).text = getText(R.string.text_body_pop_lost_conection_easy_promos)
        dialog.findViewById<CardView>(R.id.btLeave).setOnClickListener {
            startActivity(Intent(this, HomeNavigationActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
        }
    }
}
