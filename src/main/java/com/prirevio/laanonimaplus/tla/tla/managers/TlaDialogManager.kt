/*
 * Builds and shows non-cancelable custom dialogs from a fixed set of layouts, each with a first
 * action button and, for most, a second action whose text is parsed as HTML. Every public show
 * method follows the same path: a setup step creates a fresh Dialog on the stored context,
 * inflates one layout and sizes its window; load helpers then fill the icon, title, texts and
 * buttons by view id; finally the dialog is shown. Each show call replaces the single shared
 * dialog field, so dismiss() acts only on the most recently shown dialog. Color arguments are
 * color resource ids resolved through ContextCompat, not raw ARGB values.
 */
package com.prirevio.laanonimaplus.tla.tla.managers

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import com.prirevio.laanonimaplus.R

/**
 * One instance can show many dialogs in turn, but it holds only one at a time; the context passed
 * in must be non-null, and it is used both to create each Dialog and to resolve color resources.
 */
class TlaDialogManager(context: Context?) {

    /**
     * Assigned by every show method before use; calling dismiss() before any show method throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialog: Dialog
    /**
     * Public, and holds the title view of the last dialog filled by loadDialogContent, which only
     * showDialog and showDialog2Buttons call; after one of the error dialogs it still points at an
     * older dialog's title, and before any of those calls reading it throws.
     */
    lateinit var tvDialogTitle: TextView
    /**
     * The !! makes construction with a null context fail at once with NullPointerException rather
     * than later when a dialog is built.
     */
    var ctx: Context = context!!

    /**
     * Single-button dialog using the layout's default colors; each null text hides its view, and a
     * null listener makes the button simply dismiss the dialog.
     */
    fun showDialog(
        icon: Drawable?,
        title: String?,
        firstText: String?,
        secondText: String?,
        fbText: String?,
        onClickFBListener: View.OnClickListener?
    ) {

        setupDialog(true)

        loadDialogContent(
            dialogTitle = title,
            dialogText = firstText,
            secondDialogText = secondText,
            icon = icon
        )
        loadFBDialog(
            fbText = fbText,
            onClickFBListener = onClickFBListener
        )
        // With cancelable off, neither Back nor a touch outside closes the dialog, so a
        // caller-supplied listener must call dismiss() itself or the dialog stays up.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Same flow as the plain showDialog, but the one color id is applied to the title, the second
     * text and the first button's background tint; null keeps the layout's colors.
     */
    fun showDialog(
        icon: Drawable?,
        title: String?,
        firstText: String?,
        secondText: String?,
        fbText: String?,
        onClickFBListener: View.OnClickListener?,
        color: Int?
    ) {

        setupDialog(true)

        loadDialogContent(
            dialogTitle = title,
            dialogText = firstText,
            secondDialogText = secondText,
            icon = icon,
            titleColor = color
        )
        loadFBDialog(
            fbText = fbText,
            onClickFBListener = onClickFBListener,
            color = color
        )
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * The DNI error layout carries its own icon and texts, so only the two action buttons are
     * filled here; a null sbText hides the second action.
     */
    fun showDniDialog(fbText: String?, sbText: String?, onClickFBListener: View.OnClickListener?, onClickSBListener: View.OnClickListener?){
         setupDialogDniError()

         loadFBDialog(
             fbText = fbText,
             onClickFBListener = onClickFBListener
         )
        loadSTDialog(
            sbText = sbText,
            onClickSBListener = onClickSBListener
        )
        dialog.setCancelable(false)
        dialog.show()

    }

    /**
     * Same as showDniDialog except that it inflates the loans variant of the layout.
     */
    fun showDniDialogLoans(fbText: String?, sbText: String?, onClickFBListener: View.OnClickListener?, onClickSBListener: View.OnClickListener?){
        setupDialogDniErrorLoans()

        loadFBDialog(
            fbText = fbText,
            onClickFBListener = onClickFBListener
        )
        loadSTDialog(
            sbText = sbText,
            onClickSBListener = onClickSBListener
        )
        dialog.setCancelable(false)
        dialog.show()

    }


    /**
     * Uses the no-match-person DNI layout; the buttons behave exactly as in showDniDialog.
     */
    fun showDniErrorNoMatchPersonDialog(fbText: String?, sbText: String?, onClickFBListener: View.OnClickListener?, onClickSBListener: View.OnClickListener?){
        setupDialogNoMatchPersonDNI()

        loadFBDialog(
            fbText = fbText,
            onClickFBListener = onClickFBListener
        )

        loadSTDialog(
            sbText = sbText,
            onClickSBListener = onClickSBListener
        )

        dialog.setCancelable(false)
        dialog.show()
    }

    fun showDniErrorNoMatchPersonDialogLoans(fbText: String?, sbText: String?, onClickFBListener: View.OnClickListener?, onClickSBListener: View.OnClickListener?){
        setupDialogNoMatchPersonDNILoans()

        loadFBDialog(
            fbText = fbText,
            onClickFBListener = onClickFBListener
        )

        loadSTDialog(
            sbText = sbText,
            onClickSBListener = onClickSBListener
        )

        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Selfie error layout with two actions; the Loans variant below differs only in the layout it
     * inflates.
     */
    fun showSelfieErrorDialog(fbText: String?, sbText: String?, onClickFBListener: View.OnClickListener?, onClickSBListener: View.OnClickListener?){
        setupDialogSelfiError()

        loadFBDialog(
            fbText = fbText,
            onClickFBListener = onClickFBListener
        )

        loadSTDialog(
            sbText = sbText,
            onClickSBListener = onClickSBListener
        )

        dialog.setCancelable(false)
        dialog.show()
    }

    fun showSelfieErrorDialogLoans(fbText: String?, sbText: String?, onClickFBListener: View.OnClickListener?, onClickSBListener: View.OnClickListener?){
        setupDialogSelfiErrorLoans()

        loadFBDialog(
            fbText = fbText,
            onClickFBListener = onClickFBListener
        )

        loadSTDialog(
            sbText = sbText,
            onClickSBListener = onClickSBListener
        )

        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Builds the window inline with the same sizing and transparent background as the setup
     * helpers, and fills only the first button, so the layout needs no second action view.
     */
    fun showSelfieMaxErrorDialogLoans(fbText: String?, onClickFBListener: View.OnClickListener?){
        dialog = Dialog(ctx)
        dialog.setContentView(R.layout.selfie_max_error_dialog_loans)

        val window: Window = dialog.window!!
        window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        loadFBDialog(
            fbText = fbText,
            onClickFBListener = onClickFBListener
        )

        dialog.setCancelable(false)
        dialog.show()
    }


    /**
     * Passing null text keeps whatever label the layout gives the first button.
     */
    fun showSingErrorDialog(onClickFBListener: View.OnClickListener?){
        setupDialogSingError()

        loadFBDialog(
            fbText = null,
            onClickFBListener = onClickFBListener
        )

        dialog.setCancelable(false)
        dialog.show()
    }


    /**
     * Two-action dialog on the generic text layout, with title, texts and icon hidden when null;
     * the second action text is parsed as HTML.
     */
    fun showDialog2Buttons(
        icon: Drawable?,
        title: String?,
        firstText: String?,
        secondText: String?,
        fbText: String?,
        onClickFBListener: View.OnClickListener?,
        sbText: String?,
        onClickSBListener: View.OnClickListener?
    ) {

        setupDialogWithText()

        loadDialogContent(
            dialogTitle = title,
            dialogText = firstText,
            secondDialogText = secondText,
            icon = icon
        )
        loadFBDialog(
            fbText = fbText,
            onClickFBListener = onClickFBListener
        )
        loadSTDialog(
            sbText = sbText,
            onClickSBListener = onClickSBListener
        )
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Fully colored two-action variant: titleColor tints the title and second text, colorFb tints
     * the first button's background and colorSb colors the second action's text, e.g. passing
     * R.color ids for each, while null leaves that part as the layout defines it.
     */
    fun showDialog2Buttons(
        icon: Drawable?,
        title: String?,
        titleColor: Int?,
        firstText: String?,
        secondText: String?,
        fbText: String?,
        onClickFBListener: View.OnClickListener?,
        colorFb: Int?,
        sbText: String?,
        onClickSBListener: View.OnClickListener?,
        colorSb: Int?
    ) {

        setupDialogWithText()

        loadDialogContent(
            dialogTitle = title,
            dialogText = firstText,
            secondDialogText = secondText,
            icon = icon,
            titleColor = titleColor
        )
        loadFBDialog(
            fbText = fbText,
            onClickFBListener = onClickFBListener,
            color = colorFb
        )
        loadSTDialog(
            sbText = sbText,
            onClickSBListener = onClickSBListener,
            color = colorSb
        )
        dialog.setCancelable(false)
        dialog.show()
    }
    /**
     * Inflates the layout that pairs a first Button with a text-style second action; used only by
     * the two showDialog2Buttons overloads.
     */
    private fun setupDialogWithText() {
        dialog = Dialog(ctx)
        dialog.setContentView(R.layout.generic_dialog2_tv_tla)

        // Width MATCH_PARENT with WRAP_CONTENT height lets the dialog span the screen width while
        // growing to its content, and the transparent background removes the default window frame
        // so only the layout's own shape shows.
        val window: Window = dialog.window!!
        window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun setupDialogSelfiError(){
        dialog = Dialog(ctx)
        dialog.setContentView(R.layout.selfie_error_dialog_tla)

        val window: Window = dialog.window!!
        window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun setupDialogSelfiErrorLoans(){
        dialog = Dialog(ctx)
        dialog.setContentView(R.layout.selfie_error_dialog_loans)

        val window: Window = dialog.window!!
        window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun setupDialogDniError() {
        dialog = Dialog(ctx)
        dialog.setContentView(R.layout.dni_dialog_tla)

        val window: Window = dialog.window!!
        window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun setupDialogDniErrorLoans() {
        dialog = Dialog(ctx)
        dialog.setContentView(R.layout.dni_dialog_loans)

        val window: Window = dialog.window!!
        window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun setupDialogNoMatchPersonDNI(){
        dialog = Dialog(ctx)
        dialog.setContentView(R.layout.dni_dialog_tla_no_match_person)

        val window: Window = dialog.window!!
        window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun setupDialogNoMatchPersonDNILoans(){
        dialog = Dialog(ctx)
        dialog.setContentView(R.layout.dni_dialog_loans_no_match_person)

        val window: Window = dialog.window!!
        window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun setupDialogSingError(){
        dialog = Dialog(ctx)
        dialog.setContentView(R.layout.dni_dialog_tla_sing_error)

        val window: Window = dialog.window!!
        window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The flag picks between the one-button and two-button generic layouts; both showDialog
     * overloads pass true.
     */
    private fun setupDialog(onlyFB: Boolean) {
        dialog = Dialog(ctx)
        if(onlyFB) dialog.setContentView(R.layout.generic_dialog_tla)
        else dialog.setContentView(R.layout.generic_dialog2_tla)

        val window: Window = dialog.window!!
        window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Each view is looked up by id in the just-inflated layout, so every layout used with this
     * method must contain all four ids; a null argument sets GONE, which frees the view's space
     * instead of leaving a blank gap.
     */
    private fun loadDialogContent(
        dialogTitle: String?,
        dialogText: String?,
        secondDialogText: String?,
        icon: Drawable?
    ) {
        val ivIcon = dialog.findViewById<ImageView>(R.id.ivIcon)
        if (icon != null) ivIcon.setImageDrawable(icon)
        else ivIcon.visibility = View.GONE

        tvDialogTitle = dialog.findViewById<TextView>(R.id.tvDialogTitle)
        if (dialogTitle == null) tvDialogTitle.visibility = View.GONE
        else tvDialogTitle.text = dialogTitle

        val tvDialogText = dialog.findViewById<TextView>(R.id.tvDialogText)

        if (dialogText == null) tvDialogText.visibility = View.GONE
        else tvDialogText.text = dialogText

        val tvSecondDialogText = dialog.findViewById<TextView>(R.id.tvDialogSecondText)

        if (secondDialogText == null) tvSecondDialogText.visibility = View.GONE
        else tvSecondDialogText.text = secondDialogText

    }

    /**
     * Colored variant: titleColor applies to both the title and the second text, but only when
     * that text is present, while the main text is always forced to the gray color resource.
     */
    private fun loadDialogContent(
        dialogTitle: String?,
        dialogText: String?,
        secondDialogText: String?,
        icon: Drawable?,
        titleColor: Int?
    ) {

        val ivIcon = dialog.findViewById<ImageView>(R.id.ivIcon)
        if (icon != null) ivIcon.setImageDrawable(icon)
        else ivIcon.visibility = View.GONE

        tvDialogTitle = dialog.findViewById<TextView>(R.id.tvDialogTitle)
        if (dialogTitle == null) tvDialogTitle.visibility = View.GONE
        else {
            tvDialogTitle.text = dialogTitle
            if (titleColor != null) tvDialogTitle.setTextColor(ContextCompat.getColor(ctx, titleColor))
        }

        val tvSecondDialogText = dialog.findViewById<TextView>(R.id.tvDialogSecondText)
        if (secondDialogText == null) tvSecondDialogText.visibility = View.GONE
        else {
            tvSecondDialogText.text = secondDialogText
            if (titleColor != null) tvSecondDialogText.setTextColor(ContextCompat.getColor(ctx, titleColor))
        }

        val tvDialogText = dialog.findViewById<TextView>(R.id.tvDialogText)
        if (dialogText == null) tvDialogText.visibility = View.GONE
        else {
            tvDialogText.text = dialogText
            // Overrides any color the layout sets for the body text, so in the colored show
            // methods the main text is gray regardless of titleColor.
            tvDialogText.setTextColor(ContextCompat.getColor(ctx, R.color.mediumGrayLA))
        }
    }


    /**
     * A null fbText keeps the layout's label; a null listener installs a lambda that dismisses the
     * dialog, so every first button does something when tapped.
     */
    private fun loadFBDialog(
        fbText: String?,
        onClickFBListener: View.OnClickListener?,
    ) {
        val first_bt = dialog.findViewById<Button>(R.id.btFirstAction)
        if (fbText != null) first_bt.text = fbText
        if (onClickFBListener == null) first_bt.setOnClickListener {
            dialog.dismiss()
        }
        else first_bt.setOnClickListener(onClickFBListener)
    }

    private fun loadFBDialog(
        fbText: String?,
        onClickFBListener: View.OnClickListener?,
        color: Int?
    ) {
        val first_bt = dialog.findViewById<Button>(R.id.btFirstAction)
        if (fbText != null) first_bt.text = fbText

        // The background is wrapped with DrawableCompat and tinted, then set back on the button;
        // without the reassignment the tint would not reach the view on older platform levels.
        if (color != null){
            val back = first_bt.background
            // Requires the button to have a background drawable in its layout, since a null
            // background throws here when a color is given.
            var wrapped = DrawableCompat.wrap(back!!)
            DrawableCompat.setTint(wrapped, ContextCompat.getColor(ctx, color))
            first_bt.background = wrapped
        }

        if (onClickFBListener == null) first_bt.setOnClickListener {
            dialog.dismiss()
        }
        else first_bt.setOnClickListener(onClickFBListener)
    }

    private fun loadSBDialog(
        sbText: String?,
        onClickSBListener: View.OnClickListener?
    ) {
        val second_bt = dialog.findViewById<Button>(R.id.btSecondAction)
        if (sbText != null) second_bt.text = sbText
        if (onClickSBListener == null) second_bt.setOnClickListener {
            dialog.dismiss()
        }
        else second_bt.setOnClickListener(onClickSBListener)
    }


    /**
     * The second action text is parsed as HTML in legacy mode, so markup such as <u>Back</u>
     * renders underlined; a null text hides the view entirely, though its click listener is still
     * set.
     */
    private fun loadSTDialog(
        sbText: String?,
        onClickSBListener: View.OnClickListener?
    ) {
        // Looked up as TextView so the same id works whether the layout declares it as a TextView
        // or as a Button, since Button extends TextView.
        val second_tv = dialog.findViewById<TextView>(R.id.btSecondAction)
        if (sbText != null) second_tv.text = HtmlCompat.fromHtml(sbText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        else second_tv.visibility = View.GONE
        if (onClickSBListener == null) second_tv.setOnClickListener {
            dialog.dismiss()
        }
        else second_tv.setOnClickListener(onClickSBListener)
    }

    private fun loadSTDialog(
        sbText: String?,
        onClickSBListener: View.OnClickListener?,
        color: Int?
    ) {
        val second_tv = dialog.findViewById<TextView>(R.id.btSecondAction)
        if (sbText != null) second_tv.text = HtmlCompat.fromHtml(sbText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        else second_tv.visibility = View.GONE
        // Only the text color changes here, unlike the first button, whose background is tinted.
        if (color != null) second_tv.setTextColor(ContextCompat.getColor(ctx, color))
        if (onClickSBListener == null) second_tv.setOnClickListener {
            dialog.dismiss()
        }
        else second_tv.setOnClickListener(onClickSBListener)
    }

    /**
     * Closes the dialog created by the latest show call; an earlier dialog replaced by a newer
     * show call can no longer be reached through this method.
     */
    fun dismiss(){
        dialog.dismiss()

    }
}
