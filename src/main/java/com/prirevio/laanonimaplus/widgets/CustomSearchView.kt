/*
 * Builds a horizontal search row in which the text watcher is the one place that updates the clear
 * icon and notifies the query listener. Clearing sets the text to empty, and that change also
 * passes through the watcher, so the listener receives an empty query and the icon hides.
 */
package com.prirevio.laanonimaplus.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import com.prirevio.laanonimaplus.databinding.CustomSearchViewBinding

/**
 * A search box: every change of the text goes to the query listener, and the clear icon, shown
 * while there is text, empties it.
 */
class CustomSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: CustomSearchViewBinding
    private var onQueryTextChanged: ((String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        binding = CustomSearchViewBinding.inflate(LayoutInflater.from(context), this)
        // Starts hidden because the field starts empty.
        binding.clearIcon.visibility = View.GONE
        binding.clearIcon.setOnClickListener { binding.searchEditText.setText("") }
        // Runs after every edit, including programmatic setText calls. A null Editable counts as
        // an empty query.
        binding.searchEditText.doAfterTextChanged {
            val query = it?.toString() ?: ""
            binding.clearIcon.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
            onQueryTextChanged?.invoke(query)
        }
    }

    /**
     * Replaces the previous listener.
     */
    fun setOnQueryTextChanged(listener: (String) -> Unit) {
        onQueryTextChanged = listener
    }

    /**
     * Passes the state on to the field and the icon, so a disabled view accepts neither typing nor
     * clearing.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.searchEditText.isEnabled = enabled
        binding.clearIcon.isEnabled = enabled
    }
}
