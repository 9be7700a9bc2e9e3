/*
 * Lists the user's coupons and switches a ViewFlipper between list, empty and filtered-empty
 * pages, with an option to activate all coupons. Data flows through CouponsFragmentViewModel.
 * onResume calls checkNewCoupons, and the haveCoupons event then shows or hides the activation
 * header, may open a new-coupons dialog, and calls loadCouponsForCategory. That call's
 * adapterContent result refills couponsList and picks the flipper page. Activation ends in
 * activationSuccess, which opens a success or a retry dialog; both dialogs write the
 * "doHaveCoupons" pref, which decides whether the header shows. The filter bottom sheet reports
 * back through FiltersManager, which reloads the list.
 */
package com.prirevio.laanonimaplus.home.couponsFragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.prirevio.common.EventObserver
import com.prirevio.laanonimaplus.BaseFragment
import com.prirevio.laanonimaplus.LAApplication
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.catalogAndOffice.CatalogAndOfficeActivity
import com.prirevio.laanonimaplus.databinding.FragmentCouponsBinding
import com.prirevio.laanonimaplus.home.GetCouponsResults
import com.prirevio.laanonimaplus.home.HomeNavigationActivity
import com.prirevio.laanonimaplus.home.couponsFragment.couponsFilters.CouponsFilterBottomSheetDialogFragment
import com.prirevio.laanonimaplus.home.promotionsViews.coupons.CouponsAdapter
import com.prirevio.laanonimaplus.utils.NewDialogManager
import com.prirevio.ubika.network.UbikaLoader
import com.prirevio.ubika.network.models.Coupon
import com.prirevio.ubika.network.models.User

/**
 * Route handed to HomeNavigationActivity.initFromMenu after the import-error popup.
 */
private const val NAVIGATE_ROUTE = "home"

/**
 * These are child indices of flipperCouponsContent, so they must follow the order of its children
 * in the layout.
 */
private const val COUPONS_CONTENT = 0
private const val COUPONS_CONTENT_EMPTY = 1
private const val COUPONS_CONTENT_FILTERED_EMPTY = 2

class CouponsFragment : BaseFragment {

    private lateinit var binding: FragmentCouponsBinding

    /**
     * Shared by reference with the adapter. Results are written into it in place with clear and
     * addAll, followed by notifyDataSetChanged, rather than by swapping the list.
     */
    val couponsList: ArrayList<Coupon> = ArrayList()
    private val adapter: CouponsAdapter by lazy { CouponsAdapter(couponsList) }
    /**
     * Lazy because requireContext() only works once the fragment is attached.
     */
    private val dialog: NewDialogManager by lazy { NewDialogManager(requireContext()) }
    private val viewModel: CouponsFragmentViewModel by viewModels()
    /**
     * Set only by the two-argument constructor. When the framework recreates the fragment through
     * the no-argument constructor, loader is rebuilt from prefs in onViewCreated and currentUser
     * stays null.
     */
    private var loader: UbikaLoader? = null
    private var currentUser: User? = null
    private var idCupones: ArrayList<*>? = null

    /**
     * The no-argument constructor lets the fragment framework re-instantiate this fragment.
     */
    constructor()

    constructor(loader: UbikaLoader, currentUser: User) {
        this.loader = loader
        this.currentUser = currentUser
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCouponsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {

            // All view setup runs inside this try. An exception prints the trace, shows the
            // generic error and skips the remaining setup steps.
            idCupones = (LAApplication.getAppContext() as LAApplication).idCoupons
            logScreen(javaClass.simpleName)

            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
            setObservers()

            with(binding) {

                couponFragmentListContent.rvCoupons.adapter = adapter

                // The header card starts the same activation as the new-coupons dialog; the
                // outcome arrives through activationSuccess.
                couponFragmentListContent.cvActivateCoupons.setOnClickListener {
                    logEvents("click_button_activate_all_coupons_homcoupons")
                    showProgress()
                    viewModel.activateAllCoupons()
                }

                // CHECK DO HAVE COUPONS
                fun hasCoupons(): Boolean {
                    return prefs.getBoolPref("doHaveCoupons")
                }

                fun hasEmptyCoupons(): Boolean {
                    return binding.emptyCouponsContent.tvEmptyCoupons.visibility == View.VISIBLE
                }

                // Hides the header when the pref says coupons are already handled or when the
                // empty-coupons text is showing. The else branch is reached only when that text is
                // not visible, so there the header is shown.
                if (hasCoupons() || hasEmptyCoupons()) {
                    couponFragmentListContent.clHeader.visibility = View.GONE
                } else {
                    if (emptyCouponsContent.tvEmptyCoupons.visibility != View.VISIBLE) {
                        couponFragmentListContent.clHeader.visibility = View.VISIBLE
                    }
                }

                // Needed when the no-argument constructor was used; the loader is built from the
                // stored base URL and API key prefs.
                if (loader == null) {
                    loader = UbikaLoader(
                        LAApplication.getAppContext(),
                        prefs.getStringPref("URL_BASE"),
                        prefs.getStringPref("PREF_API_KEY_BASE")
                    )
                }

                // Each of the three flipper pages has its own catalog button. Every one hides its
                // divider and opens CatalogAndOfficeActivity.
                couponFragmentListContent.viewCatalogButton.couponButtonDivider.visibility =
                    View.GONE
                couponFragmentListContent.viewCatalogButton.btnCatalogInPlus.setOnClickListener {
                    logEvents("plus_go_to_catalogs")
                    startActivity(Intent(requireActivity(), CatalogAndOfficeActivity::class.java))
                }

                emptyCouponsContent.viewCatalogButton.couponButtonDivider.visibility = View.GONE
                emptyCouponsContent.viewCatalogButton.btnCatalogInPlus.setOnClickListener {
                    logEvents("plus_go_to_catalogs")
                    startActivity(Intent(requireActivity(), CatalogAndOfficeActivity::class.java))
                }

                filterEmptyCouponsContent.viewCatalogButton.couponButtonDivider.visibility =
                    View.GONE
                filterEmptyCouponsContent.viewCatalogButton.btnCatalogInPlus.setOnClickListener {
                    logEvents("plus_go_to_catalogs")
                    startActivity(Intent(requireActivity(), CatalogAndOfficeActivity::class.java))
                }
                // From the filtered-empty page, the filter sheet opens on the parent fragment
                // manager. Applying or clearing filters goes through FiltersManager.
                filterEmptyCouponsContent.btChangeFilters.setOnClickListener {
                    (CouponsFilterBottomSheetDialogFragment(FiltersManager()).apply {
                        this@CouponsFragment.logEvents("couponFilterButtonSelected")
                        show(this@CouponsFragment.parentFragmentManager, tag)
                    })
                }

                try {
                    // The filter icon lives in the host activity's layout. If it is missing, the
                    // call fails and this inner catch shows the generic error without aborting the
                    // rest of onViewCreated.
                    val imgFilter =
                        requireActivity().findViewById<ImageView>(R.id.tlb_filter).apply {
                            setOnClickListener {
                                logEvents(
                                    "couponFilterButtonSelected"
                                )
                                (CouponsFilterBottomSheetDialogFragment(FiltersManager()).apply {
                                    show(
                                        this@CouponsFragment.childFragmentManager,
                                        tag
                                    )
                                })
                            }
                            visibility = View.VISIBLE
                        }
                } catch (e: Exception) {
                    showGenericError()
                }

                if (loader == null) {
                    loader = UbikaLoader(
                        LAApplication.getAppContext(),
                        prefs.getStringPref("URL_BASE"),
                        prefs.getStringPref("PREF_API_KEY_BASE")
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showGenericError()
        }
    }

    /**
     * Runs the check on every resume. The coupon list itself is loaded later, from the haveCoupons
     * observer.
     */
    override fun onResume() {
        super.onResume()
        viewModel.checkNewCoupons()

        //CHECK DO HAVE COUPONS
        if (prefs.getBoolPref("doHaveCoupons")) {
            binding.couponFragmentListContent.clHeader.visibility = View.GONE
        }
    }

    private fun setObservers() {
        viewModel.adapterContent.observe(
            viewLifecycleOwner,
            EventObserver {
                // CouponsContent shows page 0 and refills the list. EmptyCouponsContent shows page
                // 1, EmptyFiltersCoupons shows page 2, and any other result falls back to page 1.
                when (it) {
                    is GetCouponsResults.CouponsContent -> {
                        binding.flipperCouponsContent.displayedChild = COUPONS_CONTENT
                        couponsList.clear()
                        couponsList.addAll(it.coupons)
                        adapter.notifyDataSetChanged()
                    }

                    is GetCouponsResults.EmptyCouponsContent -> binding.flipperCouponsContent.displayedChild =
                        COUPONS_CONTENT_EMPTY

                    is GetCouponsResults.EmptyFiltersCoupons -> binding.flipperCouponsContent.displayedChild =
                        COUPONS_CONTENT_FILTERED_EMPTY

                    else -> binding.flipperCouponsContent.displayedChild = COUPONS_CONTENT_EMPTY
                }
                // Ends the progress shown by activation or by the initial check, whatever the
                // outcome.
                hideProgress()
            }
        )

        viewModel.progress.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        })

        // If true, opens the new-coupons dialog and shows the header; if false, hides the header.
        // Either way, the list load starts only after this check answers.
        viewModel.haveCoupons.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                showNewCouponsDialog()
                binding.couponFragmentListContent.clHeader.visibility = View.VISIBLE
            } else {
                binding.couponFragmentListContent.clHeader.visibility = View.GONE
            }
            viewModel.loadCouponsForCategory()
        })

        viewModel.activationSuccess.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                showCouponsActivatedDialog()
            } else {
                showRetryActivateCoupons()
            }
        })

        // Only a true value acts; false is ignored.
        viewModel.showPopUpCouponsImport.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                showImportCouponsErrorPopUp()
            }
        })
    }


    /**
     * Import-error popup. Its button pops the back stack and sends the host to the home route.
     * That step requires the host to be HomeNavigationActivity, and any failure shows the generic
     * error.
     */
    private fun showImportCouponsErrorPopUp() {
        hideProgress()
        dialog.showPopUpOneOption(
            dialogTitle = getString(R.string.empty_coupons),
            dialogText = getString(R.string.empty_coupons_sub_title),
            icon = ContextCompat.getDrawable(requireContext(), R.drawable.blue_clock),
            fbText = getString(R.string.aceptar),
            onClickFBListener = {
                try {
                    dialog.dismiss()
                    parentFragmentManager.popBackStack()
                    (requireActivity() as HomeNavigationActivity).initFromMenu(NAVIGATE_ROUTE)
                } catch (e: Exception) {
                    e.printStackTrace()
                    showGenericError()
                }
            },
        )
    }

    /**
     * Offers activation of all coupons. Its button follows the same path as the header card, with
     * progress shown until activationSuccess arrives.
     */
    private fun showNewCouponsDialog() {
        hideProgress()
        dialog.showPopUpOneOption(
            dialogTitle = getString(R.string.title_activate_all_coupons),
            dialogText = getString(R.string.sub_title_activate_all_coupons),
            icon = ContextCompat.getDrawable(requireContext(), R.drawable.new_ticket),
            fbText = getString(R.string.button_activate_all_coupons),
            onClickFBListener = {
                dialog.dismiss()
                showProgress()
                logEvents("click_activate_all_coupons_plus")
                viewModel.activateAllCoupons()
            }
        )
    }

    /**
     * Failure dialog. Its button clears "doHaveCoupons" and shows the header, so the user can
     * retry from the card.
     */
    private fun showRetryActivateCoupons() {
        hideProgress()
        dialog.showPopUpOneOption(
            dialogTitle = getString(R.string.title_dialog_error_ativate_coupons),
            dialogText = getString(R.string.body_dialog_error_activate_coupons),
            icon = ContextCompat.getDrawable(requireContext(), R.drawable.pink_rounded_cross),
            fbText = getString(R.string.aceptar),
            fbColor = ContextCompat.getColor(
                requireContext(),
                R.color.pinkLA
            ),
            onClickFBListener = {
                dialog.dismiss()
                prefs.setBoolPref("doHaveCoupons", false)
                binding.couponFragmentListContent.clHeader.visibility = View.VISIBLE
                logEvents("click_retry_activate_all_coupons_plus")
            }
        )
    }

    /**
     * Success dialog. The header is hidden at once. Its button stores "doHaveCoupons" as true, so
     * onViewCreated and onResume keep the header hidden, and then asks the host to reopen the
     * coupons screen.
     */
    private fun showCouponsActivatedDialog() {
        hideProgress()
        binding.couponFragmentListContent.clHeader.visibility = View.GONE
        dialog.showPopUpOneOption(
            dialogTitle = getString(R.string.title_coupons_are_activated),
            dialogText = getString(R.string.body_coupons_are_activated),
            icon = ContextCompat.getDrawable(requireContext(), R.drawable.check_la_pink),
            fbText = getString(R.string.button_coupons_are_activated),
            fbColor = ContextCompat.getColor(
                requireContext(),
                R.color.pinkLA
            ),
            onClickFBListener = {
                prefs.setBoolPref("doHaveCoupons", true)
                logEvents("click_all_coupons_are_activated_plus")

                dialog.dismiss()
                (activity as HomeNavigationActivity).initFromMenu("coupons")
            }
        )
    }

    /**
     * Applying and clearing filters both call loadCouponsForCategory with no arguments.
     * runCatching swallows any exception thrown by that call.
     */
    inner class FiltersManager : CouponsFilterBottomSheetDialogFragment.CouponsFilterManager {
        override fun onApplyClick() {
            kotlin.runCatching {
                viewModel.loadCouponsForCategory()
            }
        }

        override fun onClearClick() {
            kotlin.runCatching {
                viewModel.loadCouponsForCategory()
            }
        }
    }
}
