/*
 * A row of single-character input boxes for entering a one-time code, built inside the inflated
 * layout's container. The constructor reads the styled attributes, which set the box count,
 * keyboard type, background color or drawable, and tint, then calls setupViews to create the
 * EditText boxes. Each box's watcher moves focus forward after a character and back when the box
 * is cleared, then checks whether every box is filled so the keyboard can be hidden. The public
 * setters change the stored settings and restyle the existing boxes in place; setNumItems rebuilds
 * all of them.
 */
package com.prirevio.laanonimaplus.widgets

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ViewOtpBinding

class OtpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewOtpBinding
    /**
     * Box count used when no attributes are given or the count attribute is absent; setNumItems
     * replaces it and rebuilds the boxes.
     */
    private var numItems = 4
    private var items: Array<EditText> = emptyArray()
    private var inputType: Int = 1  // Default input type (text)
    private var itemBackgroundDrawable: Int = -1  // Resource ID for the background drawable
    private var itemBackgroundColor: Int = 0  // Color for the background
    private var itemTint: Int = -1  // Default tint color (no tint)
    private var hasItemTint = false  // Whether itemTint holds a tint to apply

    init {
        binding = ViewOtpBinding.inflate(LayoutInflater.from(context), this)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.OtpView)
            // Styleable entries are read by raw index: 3 holds the count, 0 the keyboard type, 1
            // the color, 2 the drawable and 4 the tint.
            numItems = typedArray.getInt(3, 4)
            inputType = if (typedArray.getInt(0, 0) == 1) {
                InputType.TYPE_CLASS_NUMBER  // Numeric keyboard
            } else {
                InputType.TYPE_CLASS_TEXT    // Alphanumeric keyboard
            }
            itemBackgroundColor = typedArray.getColor(1, 0)  // Default: 0 (none)
            itemBackgroundDrawable = typedArray.getResourceId(2, -1)
            // The flag is read separately because any color, even -1, is a valid tint, so the
            // stored value alone cannot show whether a tint was set.
            hasItemTint = typedArray.hasValue(4)
            itemTint = typedArray.getColor(4, -1)  // Default: -1, used only when the attribute is set
            typedArray.recycle()
        }

        setupViews()
    }

    private fun setupViews() {
        // The array is filled with placeholders first so the watchers below can index it; each
        // slot is overwritten by the real box before any text arrives.
        items = Array(numItems) { EditText(context) }

        binding.otpContainer.removeAllViews()

        for (i in 0 until numItems) {
            val editText = EditText(context).apply {
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f).apply {
                    height = LinearLayout.LayoutParams.MATCH_PARENT

                }
                // Each box holds at most one character, so a length of 1 in the watcher means the
                // box is full.
                filters = arrayOf(InputFilter.LengthFilter(1))
                textSize = 24f
                gravity = Gravity.CENTER
                inputType = this@OtpView.inputType  // Set input type based on the attribute

                // Set the background drawable if provided
                if (itemBackgroundDrawable != -1) {
                    val drawable = ContextCompat.getDrawable(context, itemBackgroundDrawable)
                    if (hasItemTint) {
                        // Apply tint if set
                        drawable?.let {
                            val wrappedDrawable = DrawableCompat.wrap(it)
                            DrawableCompat.setTint(wrappedDrawable, itemTint)
                            background = wrappedDrawable
                        }
                    } else {
                        // Apply drawable as background without tint
                        setBackgroundResource(itemBackgroundDrawable)
                    }
                } else {
                    // Fallback to setting the background color
                    setBackgroundColor(itemBackgroundColor)
                }

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Deleting the only character reports start 0 and count 0 with empty text,
                        // so focus moves back, e.g. clearing box 2 focuses box 1; box 0 has
                        // nowhere to go back to.
                        if (count == 0 && start == 0 && s?.isEmpty() == true && i > 0) {
                            items[i - 1].requestFocus()
                        } else if (s?.length == 1 && i < numItems - 1) {
                            items[i + 1].requestFocus()
                        }
                        checkOtpComplete()
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
            }
            items[i] = editText
            binding.otpContainer.addView(editText)
        }
    }

    internal fun checkOtpComplete() {
        val otp = StringBuilder()
        // all stops at the first empty box, so the keyboard is hidden only when every box holds a
        // character.
        val isComplete = items.all {
            val text = it.text.toString()
            if (text.isEmpty()) return@all false
            otp.append(text)
            true
        }

        if (isComplete) {
            hideKeyboard()
        }
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    fun setNumItems(numItems: Int) {
        this.numItems = numItems
        setupViews()
    }

    fun setItemColor(color: Int) {
        items.forEach { it.setTextColor(color) }
    }

    fun setItemBackgroundColor(color: Int) {
        // Resetting the drawable id makes a later setupViews fall back to this color.
        itemBackgroundDrawable = -1  // Clear any drawable background
        itemBackgroundColor = color
        items.forEach { it.setBackgroundColor(color) }
    }

    fun setItemBackgroundDrawable(drawableResId: Int) {
        itemBackgroundColor = 0  // Clear any color background
        itemBackgroundDrawable = drawableResId
        items.forEach { editText ->
            val drawable = ContextCompat.getDrawable(context, drawableResId)
            if (hasItemTint) {
                drawable?.let {
                    val wrappedDrawable = DrawableCompat.wrap(it)
                    DrawableCompat.setTint(wrappedDrawable, itemTint)
                    editText.background = wrappedDrawable
                }
            } else {
                editText.setBackgroundResource(drawableResId)
            }
        }
    }

    /**
     * Tints whatever background each box currently has and skips boxes without one; the flag makes
     * later setupViews and setItemBackgroundDrawable calls tint too.
     */
    fun setItemTint(color: Int) {
        itemTint = color
        hasItemTint = true
        items.forEach { editText ->
            editText.background?.let { drawable ->
                val wrappedDrawable = DrawableCompat.wrap(drawable)
                DrawableCompat.setTint(wrappedDrawable, itemTint)
                editText.background = wrappedDrawable
            }
        }
    }

    fun getOtpCode(): String? {
        return try {
            // Empty boxes add nothing, so boxes "1", "", "3", "4" give "134" instead of null.
            items.joinToString(separator = "") { it.text.toString() }
        } catch (e: Exception) {
            null
        }
    }

    fun getEditTextAt(index: Int): EditText? {
        // numItems matches the array length after setupViews, so this check keeps the index in
        // range.
        return if (index >= 0 && index < numItems) items[index] else null
    }
}
