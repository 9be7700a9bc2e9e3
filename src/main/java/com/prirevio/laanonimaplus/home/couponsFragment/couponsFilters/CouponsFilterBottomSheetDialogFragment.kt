/*
 * Shows a bottom sheet for choosing coupon filters by section (a list of Cvs rows) and by type
 * (four checkboxes), and stores the choices in a shared filter holder. Every toggle writes to the
 * holder at once through addSection/deleteSection or addType/deleteType. It then refreshes the
 * count labels and the enabled state of the two buttons, and queues an analytics event name. Apply
 * re-adds the active sections, calls saveTemporalFilters, logs the queued events and tells the
 * manager; Clear wipes the saved filters and tells the manager. The sheet is sized to the display
 * height each time it is shown.
 */
package com.prirevio.laanonimaplus.home.couponsFragment.couponsFilters

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.prirevio.laanonimaplus.LAApplication
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.FragmentCouponsFilterBottomSheetDialogBinding
import com.prirevio.laanonimaplus.utils.Constants

/**
 * rotateArrow uses 180 when a block is expanded and 360 when it is collapsed; 360 looks the same
 * as no rotation.
 */
private const val ROTATION_DOWN_VALUE = 180f
private const val ROTATION_UP_VALUE = 360f

/**
 * The default null manager gives the fragment manager the no-argument constructor it re-creates
 * fragments with; a sheet re-created so has no manager to report to and closes.
 */
class CouponsFilterBottomSheetDialogFragment(
    private val manager: CouponsFilterManager? = null
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (manager == null) dismiss()
    }

    /**
     * Inflated on first access in onCreateView; every later access returns the same view tree.
     */
    private val binding by lazy {
        FragmentCouponsFilterBottomSheetDialogBinding.inflate(layoutInflater)
    }

    /**
     * Shared holder object, so selections outlive this sheet and are read back when a new sheet
     * opens.
     */
    private val filterSingleton = CouponsFiltersSavedInstance.couponsFiltersSavedInstance
    /**
     * Built when the fragment is constructed; the inner FilterManager routes row toggles back to
     * this fragment's labels, holder and event queue.
     */
    private val cvsAdapter = CvsFilterAdapter(filterSingleton.cvsList, FilterManager())

    private var sectionsVisible = false
    private var typeVisible = false

    /**
     * Event names from every toggle, duplicates included; they are logged only on Apply and
     * discarded on Clear.
     */
    private val eventsToCharge = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivCloseDialog.setOnClickListener { dismiss() }
        binding.rvFilterList.adapter = cvsAdapter
        // Restores each row's active state from the saved section picks before anything counts
        // active rows.
        cvsAdapter.updateItemsState(filterSingleton.selectedFiltersBySection)

        binding.ivArrowSector.setOnClickListener {
            sectionsVisible = sectionsVisible.not()
            binding.ivArrowSector.rotateArrow(pointUp = sectionsVisible)
            binding.rvFilterList.toggleVisibility(sectionsVisible)
        }

        binding.ivArrowCouponType.setOnClickListener {
            typeVisible = typeVisible.not()
            binding.ivArrowCouponType.rotateArrow(pointUp = typeVisible)
            binding.llTypeCouponContainer.toggleVisibility(typeVisible)
        }

        binding.btClearFilters.setOnClickListener {
            // The sheet is dismissed first; the holder is then cleared and the manager notified,
            // in that order.
            dismiss()
            filterSingleton.clearSavedFilters()
            manager?.onClearClick()
            eventsToCharge.clear()
        }

        binding.btApplyFilters.setOnClickListener {
            dismiss()
            // Rows are filtered for active again, and each one's cvs is added so the holder's
            // sections match the rows before saving.
            val items = cvsAdapter.getActiveItems()
            if (items.isNotEmpty()) {
                items.forEach {
                    if (it.active) {
                        filterSingleton.addSection(it.cvs)
                    }
                }
            }
            filterSingleton.saveTemporalFilters()
            // Each queued name is logged in the order it was queued, then the queue is emptied.
            eventsToCharge.forEach {
                logEvent(it)
            }
            manager?.onApplyClick()
            eventsToCharge.clear()
        }

        // Listeners are attached before the boxes are restored. Restoring a checked standard box
        // therefore fires its listener, and that listener is the only place the type count label
        // is filled.
        setCheckBoxListeners()
        setUpActivateCheckBoxFromFilters()
        // Shows the number of active rows, for example two active rows give "(2)".
        binding.tvAmountFiltersSections.updateTextViewAmount(cvsAdapter.getActiveItems().size)
        openFilters()
    }

    private fun openFilters() {
        // Each block starts expanded only if it already has saved picks.
        binding.rvFilterList.toggleVisibility(filterSingleton.selectedFiltersBySection.isNotEmpty())
        binding.llTypeCouponContainer.toggleVisibility(filterSingleton.selectedFiltersByType.isNotEmpty())
    }

    private fun setUpActivateCheckBoxFromFilters() {
        with(filterSingleton) {
            binding.cbExclusiveForYou.setupCheckBox(Constants.ID_COUPONS.EXCLUSIVE_FOR_YOU.value)
            binding.cbExclusiveOnline.setupCheckBox(Constants.ID_COUPONS.LAOL.value)
            binding.cbExclusiveFood.setupCheckBox(Constants.ID_COUPONS.FOOD.value)
            binding.cbOneUse.setupCustomCheckBox(Constants.ID_COUPONS.ONE_USE.value)

        }
    }

    private fun CheckBox.setupCheckBox(filterValue: String) {
        isChecked = filterSingleton.selectedFiltersByType.any { it == filterValue }
    }

    /**
     * The one-use box counts as checked if its value is saved in either the section list or the
     * type list.
     */
    private fun OneUseCustomCheckBox.setupCustomCheckBox(filterValue: String) {
        setIsChecked(
            filterSingleton.selectedFiltersBySection.any { it == filterValue }
                    || filterSingleton.selectedFiltersByType.any { it == filterValue }
        )
    }

    private fun View.rotateArrow(pointUp: Boolean) {
        rotation = if (pointUp) ROTATION_DOWN_VALUE else ROTATION_UP_VALUE
    }

    private fun View.toggleVisibility(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setCheckBoxListeners() {
        binding.cbOneUse.setOnCheckedChangeListener {
            eventsToCharge.add("filter_S_one_use")
            updateTypesCount()
            modifyTypeFilters(
                filter = Constants.ID_COUPONS.ONE_USE.value,
                addFilter = binding.cbOneUse.isChecked
            )
        }

        with(binding) {
            listOf(cbExclusiveForYou, cbExclusiveOnline, cbExclusiveFood).forEach {
                it.setOnCheckedChangeListener(getOnCheckedChangeListener())
            }
        }
    }

    /**
     * Counts checked boxes when the listener fires, so the new state is included; for example, two
     * exclusive boxes plus one-use give "(3)".
     */
    private fun updateTypesCount() =
        with(binding) {
            var amount: Int =
                listOf(cbExclusiveForYou, cbExclusiveOnline, cbExclusiveFood).getCountChecked()
            if (cbOneUse.isChecked) {
                amount += 1
            }

            binding.tvAmountFiltersCouponsType.updateTextViewAmount(amount)
        }

    private fun List<CheckBox>.getCountChecked() = count { it.isChecked }

    private fun TextView.updateTextViewAmount(amount: Int) {
        // Zero or fewer leaves the label empty instead of showing "(0)".
        text = if (amount > 0) {
            "($amount)"
        } else {
            ""
        }
    }

    /**
     * One listener is shared by the three exclusive boxes and dispatches on the view id; any other
     * id does nothing.
     */
    private fun getOnCheckedChangeListener() = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        when (button.id) {
            R.id.cb_exclusive_for_you -> {
                updateTypesCount()
                eventsToCharge.add("filter_S_exclusives_for_you")
                modifyTypeFilters(
                    filter = Constants.ID_COUPONS.EXCLUSIVE_FOR_YOU.value,
                    addFilter = isChecked
                )
            }
            R.id.cb_exclusive_online -> {
                updateTypesCount()
                eventsToCharge.add("filter_S_exclusives_online")
                modifyTypeFilters(
                    filter = Constants.ID_COUPONS.LAOL.value,
                    addFilter = isChecked
                )
            }
            R.id.cb_exclusive_food -> {
                updateTypesCount()
                eventsToCharge.add("filter_S_exclusives_online_food")
                modifyTypeFilters(
                    filter = Constants.ID_COUPONS.FOOD.value,
                    addFilter = isChecked
                )
            }
        }
    }

    private fun modifySectorFilters(filter: String, addFilter: Boolean) {
        with(filterSingleton) {
            // True adds the value to the holder's sections and false removes it; button states are
            // then recomputed from the new state.
            if (addFilter) {
                addSection(filter)
            } else {
                deleteSection(filter)
            }
        }

        setButonsStatus()
    }

    private fun modifyTypeFilters(filter: String, addFilter: Boolean) {
        with(filterSingleton) {
            if (addFilter) {
                addType(filter)
            } else {
                deleteType(filter)
            }
        }

        setButonsStatus()
    }

    /**
     * With no box checked and no active row, Clear is disabled. Apply then stays enabled only if
     * the holder reports its saved filters changed, as when the user has unchecked everything that
     * was previously saved.
     */
    private fun setButonsStatus() {
        with(binding) {
            val noCheckBoxChecked = !listOf(
                cbExclusiveForYou,
                cbExclusiveOnline,
                cbExclusiveFood
            ).any { it.isChecked }
            val noFiltersSelected = (noCheckBoxChecked && !cbOneUse.isChecked) && cvsAdapter.getActiveItems().isEmpty()

            btClearFilters.isEnabled = noFiltersSelected.not()
            btApplyFilters.isEnabled = noFiltersSelected
                .not() || filterSingleton.savedFiltersChanged()

        }
    }

    /**
     * Inner, so the adapter's callback can reach this fragment's binding, adapter and event queue.
     */
    inner class FilterManager : CvsFilterAdapter.FilterAdapterMAnager {
        override fun onCheckChange(item: Cvs) {
            // The label is updated first, then the holder, and last the event is queued.
            binding.tvAmountFiltersSections.updateTextViewAmount(cvsAdapter.getActiveItems().size)
            modifySectorFilters(filter = item.cvs, addFilter = item.active)
            // The event name comes from the row title, lower-cased with spaces replaced by
            // underscores; for example "Home Deco" gives "filter_S_home_deco".
            eventsToCharge.add("filter_S_${item.title.lowercase().replace(" ", "_")}")
        }
    }

    /**
     * Set the correct height to bottomsheet modal
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams

        val windowHeight = getWindowHeight()
        // Gives the sheet the full display height, and the expanded state makes it open at that
        // height instead of peeking.
        layoutParams?.height = windowHeight
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Get window height
     */
    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // When the context is not an Activity, the metrics keep their default values and the
        // height returned is 0.
        val activity = context as? Activity
        val d = activity?.windowManager?.defaultDisplay
        d?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Set dialog to full height
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Sizing runs in the show listener because the sheet container is looked up inside the
            // dialog only once it is shown.
            setOnShowListener {
                setupFullHeight(it as BottomSheetDialog)
            }
        }

    /**
     * Both callbacks are called after the sheet has already been dismissed.
     */
    interface CouponsFilterManager {
        fun onApplyClick()
        fun onClearClick()
    }

    private fun logEvent(event: String) {
        // Any exception from analytics is caught and ignored, so a failed log does not stop Apply
        // from reaching the manager.
        try {
            FirebaseAnalytics.getInstance(LAApplication.getAppContext()).logEvent(event, null)
        } catch (ex: Exception) {
        }
    }
}
