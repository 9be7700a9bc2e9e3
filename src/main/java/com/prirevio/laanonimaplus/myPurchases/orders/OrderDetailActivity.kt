/*
 * Shows one order's details, taken from an Order parcelable passed in the intent under
 * "orderItem": a header line, the article list, either the payment methods or a loan row, and a
 * five-step shipment tracker. onCreate inflates the layout, then setUpView fills every view once
 * from the order. Tapping the loan row or a payment-method item asks the view model for the
 * ticket, and initObservers turns its progress and base64 results into a spinner, a PDF viewer
 * launch or an error popup. The tracker is always reset by clearShipmentStatusView before
 * setStatusView highlights the steps matching the first article's state.
 */
package com.prirevio.laanonimaplus.myPurchases.orders

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.prirevio.common.EventObserver
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityOrderDetailBinding
import com.prirevio.laanonimaplus.myPurchases.orders.adapter.ArticleAdapter
import com.prirevio.laanonimaplus.myPurchases.orders.adapter.PaymentMethodsAdapter
import com.prirevio.laanonimaplus.network.data.source.model.response.Article
import com.prirevio.laanonimaplus.network.data.source.model.response.Order
import com.prirevio.laanonimaplus.pdfViewer.PdfSaver
import com.prirevio.laanonimaplus.pdfViewer.PdfViewerActivity
import com.prirevio.laanonimaplus.utils.addTimeMoment
import com.prirevio.laanonimaplus.utils.formatToCustomDate
import com.prirevio.laanonimaplus.utils.NewDialogManager

/**
 * Date pattern handed to formatToCustomDate; the quoted 'de' parts are literal text between the
 * day, the full month name and the four-digit year.
 */
private const val outputFormatDate = "dd 'de' MMMM 'de' yyyy"

class OrderDetailActivity : BaseActivity() {

    /**
     * Inflated on first access, which happens in setContentView, so every later binding use sees
     * the same view tree.
     */
    private val binding by lazy {
        ActivityOrderDetailBinding.inflate(layoutInflater)
    }
    /**
     * Read lazily from the launching intent and null when the extra is missing, which is why each
     * use goes through a safe call with a fallback.
     */
    private val order by lazy {
        intent.getParcelableExtra<Order>("orderItem")
    }
    /**
     * Activity-scoped view model, so its LiveData is observed with this activity as the lifecycle
     * owner.
     */
    private val viewModel: OrderDetailViewModel by viewModels()

    private val dialogManager by lazy {
        NewDialogManager(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // setContentView runs outside the try, so the layout is already shown when any exception
        // from logging, the toolbar, view setup or observer registration switches to the generic
        // error.
        try {
            logEvents("p_order_detail_screen")
            initToolbar(getString(R.string.order_detail_activity_title))
            setUpView()
            initObservers()
        } catch (e: Exception) {
            showGenericError()
        }
    }

    private fun initObservers() {
        viewModel.progress.observe(this, EventObserver { isVisible ->
            if (isVisible) showProgress() else hideProgress()
        })
        // Hides the progress first so both branches end the spinner; a non-empty string is treated
        // as a PDF and an empty one as a failed request.
        viewModel.fileInBase64.observe(this, EventObserver {
            hideProgress()
            if (it.isNotEmpty()) {
                logEvents("p_order_invoice_screen")
                // The base64 content goes to PdfSaver and the viewer gets its result; when
                // savePdfToFile returns null, an empty string is passed instead.
                startActivity(
                    Intent(this, PdfViewerActivity::class.java).putExtra(
                        "KEY_PDF_VIEWER_TITLE",
                        getString(R.string.title_order_invoice)
                    ).putExtra(
                        "KEY_PDF_VIEWER_BIG_DOCUMENT_BASE_64", PdfSaver().savePdfToFile(it) ?: ""
                    )
                )
            } else {
                // Single-button error popup with a red cross icon and an accept label; the
                // positional nulls and the final true are NewDialogManager arguments left at these
                // values.
                dialogManager.showPopUpOneOption(
                    getString(R.string.generic_error_change_psw_title),
                    getString(R.string.generic_error_change_psw_subtitle),
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.red_cross_svg, null
                    )!!,
                    resources.getString(R.string.aceptar),
                    null,
                    null,
                    null,
                    null,
                    null,
                    true
                )

            }
        })
    }

    private fun setUpView() {
        binding.apply {
            // Slashes in the order date become dashes, a missing id shows 0 and a missing date or
            // time shows as empty text in the string template.
            tvOrderInfoText.text = getString(
                R.string.text_info_detail,
                order?.orderDate?.replace("/", "-") ?: "",
                order?.orderId ?: 0,
                order?.orderTime ?: ""
            )

            // Copies the articles into a new ArrayList; a null article list yields an empty
            // adapter rather than a crash.
            val listAdapter = ArrayList<Article>()
            listAdapter.addAll(order?.articles ?: listOf())
            val adapter = ArticleAdapter(listAdapter)
            rvArticles.adapter = adapter

            // LOANS
            clLoansPaymentMethod.setOnClickListener {
                // If order is null, the safe call yields null and toString() sends the text "null"
                // as the id; a missing access token is sent as an empty string.
                viewModel.callDetailTicket(
                    order?.orderId.toString(),
                    prefs.userSession.access_token ?: ""
                )
            }
            // Only an explicit true shows the loan row with the total amount; false or a null
            // order falls to the payment-method list.
            if (order?.hasLoan == true) {
                rvPaymentMethods.visibility = View.GONE
                clLoansPaymentMethod.visibility = View.VISIBLE
                tvAmountInfo.text = order?.totalAmount ?: ""
            } else {
                rvPaymentMethods.visibility = View.VISIBLE
                clLoansPaymentMethod.visibility = View.GONE
                // ArticleManager is passed so that a tap on a payment method triggers the same
                // ticket request as the loan row.
                rvPaymentMethods.adapter =
                    PaymentMethodsAdapter(
                        order?.orderPaymentMethods ?: listOf(), ArticleManager()
                    )
            }

            // SHIPMENT STATUS
            clearShipmentStatusView()
            // Must follow clearShipmentStatusView: each state branch only changes the steps it
            // advances, relying on the reset for every other icon, segment and title.
            setStatusView()
        }
    }

    private fun setStatusView() {
        // Green tint applied with MULTIPLY to the line segments of completed steps, replacing the
        // SRC_IN filter set by the reset.
        val color = ContextCompat.getColor(this, R.color.greenOkLA)
        binding.viewShipmentState.apply {
            tvOfficeInfo.text = (order?.orderOffice ?: "")
            // Combines the time passed through addTimeMoment with the formatted date; a null date
            // is printed by the template as the text "null".
            tvInoInPreparationStatus.text =
                "${order?.orderTime?.addTimeMoment() ?: ""}, ${
                    order?.orderDate?.formatToCustomDate(
                        outputFormatDate
                    )
                }"
            // Only the first article's state drives the tracker. Null or empty articles give an
            // empty state and hide it.
            when (order?.articles?.firstOrNull()?.state ?: "") {
                "EN_PREPARACION" -> {
                    root.visibility = View.VISIBLE
                    // The reset state already marks preparation as the current step, so this
                    // branch only needs to reapply it.
                    clearShipmentStatusView()
                }
                "SALIO_DEPOSITO" -> {
                    // Preparation is checked, leaving the warehouse is highlighted and only the
                    // first segment turns green.
                    root.visibility = View.VISIBLE
                    ivOrderInPreparation.setImageResource(R.drawable.check_shipment_status_completed)
                    ivOrderLeftWarehouse.setImageResource(R.drawable.selected_status_order_left_warehouse_icon)
                    firstLineSegment.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
                    tvTitleInPreparatiopnStatus.setTextAppearance(R.style.noSelectedStatusShipment)
                    tvOrderLeftWarehouse.setTextAppearance(R.style.selectedStatusShipment)
                }
                "EN_CAMINO" -> {
                    // Two steps checked, the third highlighted and two segments green;
                    // tvOrderLeftWarehouse keeps the unselected style from the reset.
                    root.visibility = View.VISIBLE
                    ivOrderInPreparation.setImageResource(R.drawable.check_shipment_status_completed)
                    ivOrderLeftWarehouse.setImageResource(R.drawable.check_shipment_status_completed)
                    ivOrderOnTheWay.setImageResource(R.drawable.selected_status_order_on_the_way_icon)
                    // Lines
                    firstLineSegment.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
                    secondLineSegment.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
                    // title
                    tvTitleInPreparatiopnStatus.setTextAppearance(R.style.noSelectedStatusShipment)
                    tvOrderOnTheWay.setTextAppearance(R.style.selectedStatusShipment)
                }
                "MAS_CERCA" -> {
                    // Three steps checked, the fourth highlighted and three segments green.
                    root.visibility = View.VISIBLE
                    ivOrderInPreparation.setImageResource(R.drawable.check_shipment_status_completed)
                    ivOrderLeftWarehouse.setImageResource(R.drawable.check_shipment_status_completed)
                    ivOrderOnTheWay.setImageResource(R.drawable.check_shipment_status_completed)
                    ivIsClose.setImageResource(R.drawable.selected_status_order_is_close_icon)

                    // Lines
                    firstLineSegment.setColorFilter(
                        color,
                        PorterDuff.Mode.MULTIPLY
                    )
                    secondLineSegment.setColorFilter(
                        color,
                        PorterDuff.Mode.MULTIPLY
                    )
                    thirdLineSegment.setColorFilter(
                        color,
                        PorterDuff.Mode.MULTIPLY
                    )

                    tvTitleInPreparatiopnStatus.setTextAppearance(R.style.noSelectedStatusShipment)
                    tvIsClose.setTextAppearance(R.style.selectedStatusShipment)
                }
                "EN_SUCURSAL" -> {
                    // All four earlier steps checked, the branch step highlighted and all four
                    // segments green.
                    root.visibility = View.VISIBLE
                    ivOrderInPreparation.setImageResource(R.drawable.check_shipment_status_completed)
                    ivOrderLeftWarehouse.setImageResource(R.drawable.check_shipment_status_completed)
                    ivOrderOnTheWay.setImageResource(R.drawable.check_shipment_status_completed)
                    ivIsClose.setImageResource(R.drawable.check_shipment_status_completed)
                    ivIsInBranch.setImageResource(R.drawable.selected_status_order_in_office)

                    // Lines
                    firstLineSegment.setColorFilter(
                        color,
                        PorterDuff.Mode.MULTIPLY
                    )
                    secondLineSegment.setColorFilter(
                        color,
                        PorterDuff.Mode.MULTIPLY
                    )
                    thirdLineSegment.setColorFilter(
                        color,
                        PorterDuff.Mode.MULTIPLY
                    )
                    fourLineSegment.setColorFilter(
                        color,
                        PorterDuff.Mode.MULTIPLY
                    )

                    tvTitleInPreparatiopnStatus.setTextAppearance(R.style.noSelectedStatusShipment)
                    tvIsInBranch.setTextAppearance(R.style.selectedStatusShipment)
                }
                "ANULADO" -> {
                    // A cancelled order hides the tracker exactly like an unknown or empty state.
                    root.visibility = View.GONE
                }
                else -> {
                    root.visibility = View.GONE
                }
            }
        }
    }

    private fun clearShipmentStatusView() {
        // SRC_IN paints this color only over each segment's opaque pixels, giving every segment
        // the same neutral look whatever filter was set before.
        val color = ContextCompat.getColor(this, R.color.imageBackgroundOrderShipment)
        binding.viewShipmentState.apply {
            ivOrderInPreparation.setImageResource(R.drawable.status_order_in_preparation_icon)
            ivOrderLeftWarehouse.setImageResource(R.drawable.unselected_status_order_left_warehouse_icon)
            ivOrderOnTheWay.setImageResource(R.drawable.unselected_status_order_on_the_way_icon)
            ivIsClose.setImageResource(R.drawable.unselected_status_order_is_close_icon)
            ivIsInBranch.setImageResource(R.drawable.unselected_status_order_in_office)

            // Lines
            firstLineSegment.setColorFilter(
                color,
                PorterDuff.Mode.SRC_IN
            )
            secondLineSegment.setColorFilter(
                color,
                PorterDuff.Mode.SRC_IN
            )
            thirdLineSegment.setColorFilter(
                color,
                PorterDuff.Mode.SRC_IN
            )
            fourLineSegment.setColorFilter(
                color,
                PorterDuff.Mode.SRC_IN
            )
            // In the default state the first step's title is the selected one and the other four
            // titles are unselected.
            tvTitleInPreparatiopnStatus.setTextAppearance(R.style.selectedStatusShipment)
            tvOrderLeftWarehouse.setTextAppearance(R.style.noSelectedStatusShipment)
            tvOrderOnTheWay.setTextAppearance(R.style.noSelectedStatusShipment)
            tvIsClose.setTextAppearance(R.style.noSelectedStatusShipment)
            tvIsInBranch.setTextAppearance(R.style.noSelectedStatusShipment)
        }
    }

    /**
     * Inner class so it can reach the activity's order, viewModel and prefs; its click sends the
     * same id and token as the loan row listener, including "null" for a missing order.
     */
    inner class ArticleManager : PaymentMethodsAdapter.ArticleActionManager {
        override fun onArticleClick() {
            viewModel.callDetailTicket(
                order?.orderId.toString(), prefs.userSession.access_token ?: ""
            )
        }
    }

}
