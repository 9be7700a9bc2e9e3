/*
 * Shows a three-step progress tracker for a card shipment, fed by a view model. On creation it
 * registers observers and asks the view model for the shipment status. The status text of the
 * first detail picks which step is highlighted. The third step also requests office info, which
 * arrives through a separate observer that writes the text and hides the progress indicator. Each
 * step method first calls the one before it and then repaints the views that change, so the steps
 * build on one another.
 */
package com.prirevio.laanonimaplus.tla.tla.menuTla.tlaCardInformation

import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.prirevio.common.EventObserver
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityCardShiopmentTrackingBinding
import com.prirevio.laanonimaplus.network.data.source.model.response.CardShipmentResultOk
import com.prirevio.laanonimaplus.network.data.source.model.response.Detail
import java.util.Locale

class CardShipmentTrackingActivity : BaseActivity() {
    /**
     * Lazy, so the binding is inflated on first access, which is the setContentView call in
     * onCreate.
     */
    private val binding by lazy { ActivityCardShiopmentTrackingBinding.inflate(layoutInflater) }
    /**
     * Alpha for steps and lines not yet reached; alphaCompleted is used for reached ones.
     */
    private val alphaUncompleted = 0.6f
    private val alphaCompleted = 1f

    private val viewModel: CardShipmentTrackingViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from the background, not only after onCreate.
        viewModel.updateConfigurationsService()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logEvents("p_card_shipping_status_screen")
        setContentView(binding.root)

        // Only the synchronous setup is guarded; exceptions thrown later inside observer callbacks
        // are not caught here.
        try {
            initToolbar(getString(R.string.title_card_coming))
            setObservers()
            viewModel.getCardShipmentStatus()
        } catch (exception: Exception) {
            showGenericError()
        }
    }

    private fun setObservers() {
        viewModel.progress.observe(this, EventObserver { isLoading ->
            if (isLoading) {
                showProgress()
            } else {
                hideProgress()
            }
        })

        viewModel.cardShipmentResult.observe(this, EventObserver {
            when (it) {
                is CardShipmentResultOk -> {
                    // Only the first detail is used; an empty details list makes first() throw
                    // NoSuchElementException.
                    setCardState(it.details.first())
                }
                else -> {
                    // Any non-Ok result goes to the error path, which hides the progress indicator
                    // before showing the error.
                    hideProgress()
                    showGenericErrorWithFinish()
                }
            }
        })

        viewModel.officeInfoResult.observe(this, EventObserver {
            // The third-step branch leaves the progress indicator visible, so it is hidden here
            // once the office text arrives.
            hideProgress()
            binding.shippmentContent.tvShipmentInfo.text = it
        })
    }

    private fun setCardState(state: Detail) {
        // Null becomes empty and falls to else. Case and outer spaces are ignored, so "  En
        // Transito Hacia Sucursal " becomes "en transito hacia sucursal" and selects the second
        // step. Only the first status accepts both the accented and unaccented spelling.
        when (
            state
                .status.orEmpty()
                .lowercase(Locale.ROOT)
                .trim()
        ) {

            "en preparación hasta bt",
            "en preparacion hasta bt" -> {
                hideProgress()
                setFirstStep()
            }

            "en transito hacia sucursal" -> {
                hideProgress()
                setSecondStep()
            }

            "en sucursal para retirar" -> {
                setThirdStep()
                // Progress is not hidden here; the officeInfoResult observer hides it when the
                // text arrives.
                viewModel.getOfficeInfo(state)
            }

            else -> {
                // An unrecognised status leaves the tracker in its layout state and shows an
                // error.
                hideProgress()
                showGenericWsError()
            }
        }
    }

    /**
     * Dims steps two and three and both lines to light blue at 0.6 alpha, with plain labels. Step
     * one is left unchanged, so it keeps whatever the layout or a prior call gave it.
     */
    private fun setFirstStep() {
        with(binding.shippmentContent) {
            lineOne.setBackgroundColor(ContextCompat.getColor(this@CardShipmentTrackingActivity, R.color.lightBlueTLA))
            lineOne.alpha = alphaUncompleted

            lineTwo.setBackgroundColor(ContextCompat.getColor(this@CardShipmentTrackingActivity, R.color.lightBlueTLA))
            lineTwo.alpha = alphaUncompleted

            with(stepTwo) {
                setImageDrawable(ContextCompat.getDrawable(this@CardShipmentTrackingActivity, R.drawable.inner_circle))
                setColorFilter(ContextCompat.getColor(this@CardShipmentTrackingActivity, R.color.lightBlueTLA), android.graphics.PorterDuff.Mode.SRC_IN)
                alpha = alphaUncompleted
            }

            with(stepThree) {
                setImageDrawable(ContextCompat.getDrawable(this@CardShipmentTrackingActivity, R.drawable.inner_circle))
                setColorFilter(ContextCompat.getColor(this@CardShipmentTrackingActivity, R.color.lightBlueTLA), android.graphics.PorterDuff.Mode.SRC_IN)
                alpha = alphaUncompleted
            }

            textStepTwo.setTextColor(ContextCompat.getColor(this@CardShipmentTrackingActivity, R.color.lightBlueTLA))
            textStepTwo.typeface = Typeface.DEFAULT

            textStepThree.setTextColor(ContextCompat.getColor(this@CardShipmentTrackingActivity, R.color.lightBlueTLA))
            textStepThree.typeface = Typeface.DEFAULT
        }
    }

    private fun setSecondStep() {
        // Resets everything to the first-step look, then marks step one and line one completed and
        // shows step two as the current ring.
        setFirstStep()

        with(binding.shippmentContent) {
            with(stepOne) {
                setImageDrawable(ContextCompat.getDrawable(this@CardShipmentTrackingActivity, R.drawable.inner_circle))
                setColorFilter(ContextCompat.getColor(this@CardShipmentTrackingActivity, R.color.blueTLA), android.graphics.PorterDuff.Mode.SRC_IN)
                alpha = alphaCompleted
            }

            lineOne.setBackgroundColor(ContextCompat.getColor(this@CardShipmentTrackingActivity, R.color.blueTLA))
            lineOne.alpha = alphaCompleted

            with(stepTwo) {
                setImageDrawable(ContextCompat.getDrawable(this@CardShipmentTrackingActivity, R.drawable.circle_ring_shape))
                setColorFilter(ContextCompat.getColor(this@CardShipmentTrackingActivity, R.color.blueTLA), android.graphics.PorterDuff.Mode.SRC_IN)
                alpha = alphaCompleted
            }

            with(stepThree) {
                setImageDrawable(ContextCompat.getDrawable(this@CardShipmentTrackingActivity, R.drawable.inner_circle))
                setColorFilter(ContextCompat.getColor(this@CardShipmentTrackingActivity, R.color.lightBlueTLA), android.graphics.PorterDuff.Mode.SRC_IN)
                alpha = alphaUncompleted
            }

            // Only the step-two label turns bold; the step-three label keeps the plain light-blue
            // style from setFirstStep.
            textStepTwo.setTextColor(ContextCompat.getColor(this@CardShipmentTrackingActivity, R.color.blueTLA))
            textStepTwo.typeface = Typeface.DEFAULT_BOLD
        }
    }

    private fun setThirdStep() {
        // Builds on the second-step look, then fills step two as completed, fills line two, and
        // shows step three as the current ring.
        setSecondStep()

        with(binding.shippmentContent) {
            with(stepTwo) {
                setImageDrawable(ContextCompat.getDrawable(this@CardShipmentTrackingActivity, R.drawable.inner_circle))
                setColorFilter(ContextCompat.getColor(this@CardShipmentTrackingActivity, R.color.blueTLA), android.graphics.PorterDuff.Mode.SRC_IN)
                alpha = alphaCompleted
            }

            lineTwo.setBackgroundColor(ContextCompat.getColor(this@CardShipmentTrackingActivity, R.color.blueTLA))
            lineTwo.alpha = alphaCompleted

            with(stepThree) {
                setImageDrawable(ContextCompat.getDrawable(this@CardShipmentTrackingActivity, R.drawable.circle_ring_shape))
                setColorFilter(ContextCompat.getColor(this@CardShipmentTrackingActivity, R.color.blueTLA), android.graphics.PorterDuff.Mode.SRC_IN)
                alpha = alphaCompleted
            }

            textStepThree.setTextColor(ContextCompat.getColor(this@CardShipmentTrackingActivity, R.color.blueTLA))
            textStepThree.typeface = Typeface.DEFAULT_BOLD
        }
    }
}
