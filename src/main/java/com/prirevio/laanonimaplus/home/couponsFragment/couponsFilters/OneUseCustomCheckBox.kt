/*
 * Custom view that acts as a toggle. A click flips isChecked, retints an inner child layout pink
 * when checked or the default filter color when not, and then calls the single registered
 * listener.
 */
package com.prirevio.laanonimaplus.home.couponsFragment.couponsFilters

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.prirevio.laanonimaplus.R

class OneUseCustomCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Public JVM field, so assigning it directly skips both the retint and the listener call that
     * setIsChecked performs.
     */
    @JvmField var isChecked: Boolean = false
    private var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    init {
        // The initial tint uses the default color, which matches the unchecked starting value of
        // isChecked.
        inflate(context, R.layout.filter_one_use_layout, this)
        val childLayout = findViewById<ConstraintLayout>(R.id.cl_child_checkbox)
        childLayout.backgroundTintList = ColorStateList.valueOf(
        ContextCompat.getColor(
            context,
            R.color.defaulFiltersColor)
        )
        setOnClickListener {
            isChecked = !isChecked
            updateCheckBoxState()
            onCheckedChangeListener?.invoke(isChecked)
        }
    }

    /**
     * Only one listener is kept, and a new one replaces the previous one.
     */
    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        onCheckedChangeListener = listener
    }

    fun isChecked(): Boolean {
        return isChecked
    }

    /**
     * Notifies the listener even when the value does not change, so a listener that calls this
     * could loop.
     */
    fun setIsChecked(checked: Boolean) {
        isChecked = checked
        updateCheckBoxState()
        onCheckedChangeListener?.invoke(isChecked)
    }

    private fun updateCheckBoxState() {
        val colorResId = if (isChecked) R.color.pinkLA else R.color.defaulFiltersColor
        val colorValue = ContextCompat.getColor(context, colorResId)
        val childLayout = findViewById<ConstraintLayout>(R.id.cl_child_checkbox)
        childLayout.backgroundTintList = ColorStateList.valueOf(colorValue)
    }

}
