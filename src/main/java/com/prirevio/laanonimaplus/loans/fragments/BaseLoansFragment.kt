/*
 * Shared base for loan-flow screens. It fills a loan summary header from the loan selected in
 * LoansManger, shows exit confirmations, error popups and a countdown snackbar, and routes the
 * user out of the flow. Every exit goes through exitWithOutConfirmation, which either restarts the
 * app at HomeNavigationActivity or opens SurveyHolderActivity on top of it. Both generic error
 * popups reuse showCustomPopup with a button action that exits to home. State shared between calls
 * lives in the LoansManger singleton (selected loan, loan list, initial date) and in mDialog,
 * which popUpExit assigns before its buttons can dismiss it.
 */
package com.prirevio.laanonimaplus.loans.fragments

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prirevio.customLogger.Logger
import com.prirevio.laanonimaplus.BaseFragment
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.home.HomeNavigationActivity
import com.prirevio.laanonimaplus.loans.managers.LoansManger
import com.prirevio.laanonimaplus.survey.SurveyHolderActivity
import com.prirevio.laanonimaplus.tla.tla.managers.TlaDialogManager
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.Utils
import java.util.Date

open class BaseLoansFragment : BaseFragment() {

    /**
     * Lazy, so requireContext is only called on first use, which must come after the fragment is
     * attached; an earlier call throws IllegalStateException.
     */
    val logger: Logger by lazy { Logger.getInstance(requireContext()) }
    /**
     * Assigned only by popUpExit, before the dialog is shown, so its button listeners always find
     * it initialized; reading it before any popUpExit call throws.
     */
    lateinit var mDialog: AlertDialog
    var tlaDialog: TlaDialogManager? = null


    /**
     * Expects view to contain the six header views and LoansManger to hold a selected loan whose
     * precio and importeTotal are non-null, since the !! conversions throw otherwise. Amounts are
     * shown as "$ " followed by Utils.formateAmount of the parsed Double.
     */
    fun setHeader(view: View) {

        val ivLoanProduct = view.findViewById<ImageView>(R.id.iv_loan_product)
        val tvLoanAmount = view.findViewById<TextView>(R.id.tv_loan_amount_)
        val tvLoanPrice = view.findViewById<TextView>(R.id.tv_loan_price)
        val tvShipment = view.findViewById<TextView>(R.id.tv_shipment)
        val tvTotalPrice = view.findViewById<TextView>(R.id.tv_total_price)
        val tvLoanDescription = view.findViewById<TextView>(R.id.tv_loan_description)


        var prestamoSeleccionado = LoansManger.getInstance()?.prestamoSeleccionado

        // The image is requested only when there is a URL, so otherwise the ImageView keeps
        // whatever the layout gives it.
        if (!prestamoSeleccionado?.urlImagen.isNullOrEmpty()) {
            Glide.with(this).load(Uri.parse(prestamoSeleccionado?.urlImagen))
                .into(ivLoanProduct)
        }
        tvLoanAmount.text = prestamoSeleccionado?.cantidad.toString()
        tvLoanPrice.text = "$ ${Utils.formateAmount(
            prestamoSeleccionado?.precio?.toDouble()!!
        )}"

        // Exact string comparison: only "0.00" counts as free shipping, which keeps the layout's
        // own text and tints it green. A value such as "0" or "0.0" takes the formatted branch
        // instead and shows "$ " with the formatted zero.
        if (prestamoSeleccionado?.costoEnvio != "0.00")
            tvShipment.text =
                "$ ${Utils.formateAmount(
                    prestamoSeleccionado?.costoEnvio?.toDouble()!!
                )}"
        else
            tvShipment.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.result_green
                )
            )


        tvTotalPrice.text =
            "$ ${Utils.formateAmount(
                prestamoSeleccionado!!.importeTotal?.toDouble()!!
            )}"

        tvLoanDescription.text = prestamoSeleccionado!!.descripcion

    }

    /**
     * Builds the exit confirmation. OK leaves the flow through exitWithOutConfirmation(toSurvey),
     * and cancel only closes the dialog. Exceptions thrown by either button go to showGenericError
     * along with the exception.
     */
    fun popUpExit(toSurvey: Boolean = false) {
        val builder = AlertDialog.Builder(requireContext())
        val dialogView =
            layoutInflater.inflate(R.layout.dialog_tla_petition_exit_loan, null)
        dialogView.findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            try {
                exitWithOutConfirmation(toSurvey)
                mDialog.dismiss()
            } catch (e: Exception) {
                showGenericError(e)
            }
        }
        dialogView.findViewById<CardView>(R.id.btn_cancel).setOnClickListener {
            try {
                mDialog.dismiss()
            } catch (e: Exception) {
                showGenericError(e)
            }
        }
        builder.setView(dialogView)
        mDialog = builder.create()
        // The transparent window background lets the layout's own shape show, and MATCH_PARENT
        // width stretches the dialog across the screen.
        mDialog.window!!.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        }
        mDialog.show()
    }

    /**
     * Single exit point for the flow. Any exception from starting the next activity is reported
     * through showGenericError without passing the exception.
     */
    fun exitWithOutConfirmation(toSurvey: Boolean = false) {
        try {
            if (toSurvey) {
                goToSurvey()
            } else {
                goToHome()
            }
        } catch (e: Exception) {
            showGenericError()
        }
    }

    private fun goToHome() {
        // NEW_TASK with CLEAR_TASK wipes the current task, so home becomes its only activity;
        // finish also closes the hosting activity.
        requireActivity().startActivity(Intent(requireActivity(), HomeNavigationActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        requireActivity().finish()
    }

    private fun goToSurvey() {

        // startActivities stacks home below the survey, so leaving the survey returns to home. The
        // survey receives the loan survey title under "seguro" and the configured survey code
        // under "surveyCode". finishAffinity then closes this activity and the ones below it that
        // share its affinity.
        requireActivity().startActivities(arrayOf(Intent(requireActivity(), HomeNavigationActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), Intent(requireActivity(), SurveyHolderActivity::class.java)
            .putExtra("seguro", getString(R.string.title_loan_survey))
            .putExtra("surveyCode", prefs.getConfig(Constants.CONFIGURATION.Modulo_Prestamos_Encuesta))))
        requireActivity().finishAffinity()
    }

    /**
     * Overload that passes no exception.
     */
    open fun showGenericErrorLoans() {
        showGenericErrorLoans(null)
    }


    /**
     * Shows the generic warning popup, whose button leaves the flow for home. Failures while
     * building the popup are recorded in Crashlytics instead of propagating.
     */
    open fun showGenericErrorLoans(e: Exception?) {
        try {
            val title = this.resources.getString(R.string.srr_title)
            val description = this.resources.getString(R.string.ws_generic_error)

            showCustomPopup(R.drawable.loans_warning_icon, title, description, null, null,
                { exitWithOutConfirmation(false)})

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Works like showGenericErrorLoans but also shows msg as the second line; the empty default
     * hides that line.
     */
    fun showGenericWsErrorLoans(msg: String = "") {
        try {
            val title = this.resources.getString(R.string.srr_title)
            val description = this.resources.getString(R.string.ws_generic_error)

            showCustomPopup(R.drawable.loans_warning_icon, title, description, msg, null,
                { exitWithOutConfirmation(false) })

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Builds a one-button dialog from generic_dialog_tla. A null or empty buttonText keeps the
     * layout's label, and a null or empty secondMessage hides the second text view. A null
     * onButtonClick makes the button only dismiss the dialog.
     */
    fun showCustomPopup(
        iconResId: Int,
        title: String,
        message: String,
        secondMessage: String?,
        buttonText: String?,
        onButtonClick: (() -> Unit)?
    ) {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.generic_dialog_tla, null)
        val ivIcon = dialogView.findViewById<ImageView>(R.id.ivIcon)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvDialogTitle)
        val tvDialogText = dialogView.findViewById<TextView>(R.id.tvDialogText)
        val tvDialogSecondText = dialogView.findViewById<TextView>(R.id.tvDialogSecondText)
        val btFirstAction = dialogView.findViewById<Button>(R.id.btFirstAction)

        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()

        dialog.window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Configure dialog contents
        ivIcon.setImageResource(iconResId)
        tvTitle.text = title
        tvTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.violetLoans))

        // Set first message
        tvDialogText.text = message
        tvDialogText.setTextColor(ContextCompat.getColor(requireContext(), R.color.mediumGrayLA))

        // Optional second message handling
        if (!secondMessage.isNullOrEmpty()) {
            tvDialogSecondText.text = secondMessage
            tvDialogSecondText.setTextColor(ContextCompat.getColor(requireContext(), R.color.violetLoans))
            tvDialogSecondText.visibility = View.VISIBLE
        } else {
            tvDialogSecondText.visibility = View.GONE
        }

        // Button text customization
        if (!buttonText.isNullOrEmpty()) {
            btFirstAction.text = buttonText
        }


        btFirstAction.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.violetLoans)

        // The custom action runs before dismissal, so an action that starts another activity still
        // closes this dialog afterwards. In both branches the dialog is dismissed exactly once.
        btFirstAction.setOnClickListener {
            // Execute custom action if exists, otherwise dismiss dialog
            onButtonClick?.let {
                it.invoke()
                dialog.dismiss()
            } ?: dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Warns how much time is left to finish the loan process, measured from LoansManger's
     * initialDate against the first loan's segundosVencimiento. Expects prestamos to be non-empty
     * and initialDate to be set. A null list shows the generic web service error instead.
     */
    fun showSnackBar(){

        var prestamo = LoansManger.getInstance()?.prestamos
        if (prestamo != null) {
            // Seconds divided by 60 gives the allowed minutes; for example, 1800 seconds become
            // 30.
            var segundosVencimiento = LoansManger.getInstance()?.prestamos?.get(0)?.segundosVencimiento!! / 60
            var date = Date().time
            var diferencia = date - LoansManger.getInstance()?.initialDate!!.time
            // Converts milliseconds to whole elapsed minutes; for example, 420000 ms gives 7,
            // which leaves 30 - 7 = 23 minutes.
            var diferenciaMinutos = diferencia / 1000 / 60
            var tiempo = segundosVencimiento - diferenciaMinutos

            // Zero or negative means the time is up, so a dialog replaces the snackbar and its
            // button exits to home.
            if(tiempo <= 0){
                val dialog =  Dialog(requireContext())
                dialog.setContentView(R.layout.dialog_loans_expirated_time)
                dialog.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                dialog.window!!.setBackgroundDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT
                    )
                )
                dialog.findViewById<Button>(R.id.btFirstAction).setOnClickListener {
                    dialog.dismiss()
                    exitWithOutConfirmation(false)
                }

                dialog.show()
            }else{
                // Rounds the remaining minutes up to the step shown to the user. The ranges share
                // their end values and the first match wins, so 23 becomes 25, 20 becomes 25, 15
                // becomes 20 and 1 becomes 2. Anything above 30 is shown unchanged.
                val tiempoInt = tiempo.toInt()
                if (tiempoInt in 26..30) {
                    tiempo = 30
                } else if (tiempoInt in 20..25) {
                    tiempo = 25

                } else if (tiempoInt in 15..20) {
                    tiempo = 20

                } else if (tiempoInt in 10..15) {
                    tiempo = 15

                } else if (tiempoInt in 5..10) {
                    tiempo = 10

                } else if (tiempoInt in 2..5) {
                    tiempo = 5

                } else if (tiempoInt in 1..2) {
                    tiempo = 2

                } else if (tiempoInt in 0..1) {
                    tiempo = 1
                }


                // The minutes are bolded through HTML, and view!! requires the fragment's view to
                // exist. The action button only dismisses the snackbar.
                val snack = Snackbar.make(view!!,Html.fromHtml("Te quedan menos de <b>$tiempo minutos</b> para finalizar el proceso"), Snackbar.LENGTH_LONG)
                snack.setAction("CONTINUAR"
                ) { snack.dismiss() }
                snack.setActionTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.skyBlueLoans
                    )
                )
                snack.show()
            }



        }else{
            showGenericWsErrorLoans()
        }


    }





}
