/*
 * Builds and shows the app's modal dialogs. Each one is an android.app.Dialog inflated from a
 * layout resource, sized to full width and wrap height, on a transparent window background. Most
 * constructors run the same pipeline: a setup method creates the Dialog from ctx and picks a
 * layout, a content loader fills the icon, title and text or hides whichever views got null, one
 * or two button loaders attach text, color and click handlers, and show() puts it on screen. The
 * public show methods repeat this pipeline on an existing instance. Every setup replaces the one
 * dialog field, so dismiss() closes only the most recently built dialog.
 */
package com.prirevio.laanonimaplus.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.prirevio.laanonimaplus.R

/**
 * Every constructor except the first and the empty one builds and shows a dialog immediately. The
 * resulting instance is mainly useful for a later dismiss() or for reading tvDialogTitle.
 */
open class NewDialogManager {
    /**
     * Holds the dialog most recently created by a setup method or public builder. Each setup
     * overwrites it without dismissing the previous one, so an older dialog that is still showing
     * can no longer be closed through this object. If nothing has been created yet, reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var dialog: Dialog
    /**
     * Every builder creates its Dialog inside ctx?.let, so while ctx is null no dialog is made.
     * Callers that use the empty or single-context constructor must set this before calling a
     * public show method.
     */
    var ctx: Context? = null
    /**
     * Points at the title view of the current dialog. It is set only by the content loaders, so
     * reading it from outside before one of them has run throws.
     */
    lateinit var tvDialogTitle: TextView

    /**
     * Stores the context only and builds nothing. It is meant for the public show methods and
     * dismiss() that follow.
     */
    constructor(context: Context?) {
        ctx = context
    }

    constructor(
        ctx: Context?,
        dialogTitle: String?,
        dialogText: String?,
        icon: Drawable?,
        onClickFBListener: View.OnClickListener?,
    ) {
        this.ctx = ctx
        // Passing true selects the single-button layout. Only btFirstAction is wired below, so a
        // second button view is never touched here.
        setupDialog(true)
        loadDialogContent(dialogTitle, dialogText, icon)
        // A null text keeps whatever label the layout gives btFirstAction. A null listener makes
        // the button simply dismiss the dialog.
        loadFBDialog(null, onClickFBListener)
        dialog.show()
    }

    constructor(
        ctx: Context?, onClickListener: View.OnClickListener?
    ) {
        this.ctx = ctx
        // setupDialogRegister calls show() itself, so this constructor, unlike the others, has no
        // show() of its own. The listeners are attached after the dialog is already visible.
        setupDialogRegister()
        loadButtonRegister(onClickListener)
    }

    constructor(
        ctx: Context?,
        dialogText: String,
        icon: Drawable,
        fbText: String?,
        onClickFBListener: View.OnClickListener?,
    ) {
        this.ctx = ctx
        setupDialog(true)
        // Uses the variant loader, which puts dialogText into the title view in bold and hides the
        // body text view.
        loadNewDialogContent(dialogText, icon)
        loadFBDialog(fbText, onClickFBListener)
        dialog.show()
    }

    constructor(
        ctx: Context?,
        dialogTitle: String?,
        dialogText: String?,
        icon: Drawable,
        fbText: String?,
        onClickFBListener: View.OnClickListener?,
    ) {
        this.ctx = ctx
        setupDialog(true)
        loadDialogContent(dialogTitle, dialogText, icon)
        loadFBDialog(fbText, onClickFBListener)
        dialog.show()
    }

    constructor(
        ctx: Context?,
        dialogTitle: String?,
        dialogText: String?,
        icon: Drawable,
        fbText: String?,
        onClickFBListener: View.OnClickListener?,
        cancelable : Boolean
    ) {
        this.ctx = ctx
        setupDialog(true)
        loadDialogContent(dialogTitle, dialogText, icon)
        loadFBDialog(fbText, onClickFBListener)
        // Applied after the loaders and before show(). With false, the back key and outside
        // touches no longer close the dialog, so only the button handlers can.
        dialog.setCancelable(cancelable)
        dialog.show()
    }

    constructor(
        ctx: Context?,
        dialogTitle: String,
        dialogText: String,
        dialogSecondText: String,
        icon: Drawable,
        fbText: String?,
        onClickFBListener: View.OnClickListener?
    ) {
        this.ctx = ctx
        setupDialog(true)
        // The four-argument loader always writes dialogText and controls the second text view,
        // instead of hiding the body when the text is null.
        loadDialogContent(dialogTitle, dialogText,dialogSecondText, icon)
        loadFBDialog(fbText, onClickFBListener)
        dialog.show()
    }

    constructor(
        ctx: Context?,
        dialogTitle: String?,
        dialogText: String?,
        icon: Drawable?,
        fbText: String?,
        fbColor: Int?,
        onClickFBListener: View.OnClickListener?,
    ) {
        this.ctx = ctx
        setupDialog(true)
        loadDialogContent(dialogTitle, dialogText, icon)
        // fbColor is applied with setBackgroundColor, so a non-null value replaces the button's
        // background drawable with a flat color. Null keeps the layout's styling.
        loadFBDialog(fbText, fbColor, onClickFBListener)
        dialog.show()
    }

    constructor(
        ctx: Context?,
        dialogTitle: String?,
        dialogText: String?,
        icon: Drawable?,
        fbText : String?,
        sbText: String?,
        onClickFBListener: View.OnClickListener?,
        onClickSBListener: View.OnClickListener?,
    ) {
        this.ctx = ctx
        // false selects the two-option layout. Both btFirstAction and btSecondAction are then
        // wired, and each falls back to dismiss when its listener is null.
        setupDialog(false)
        loadDialogContent(dialogTitle, dialogText, icon)
        loadFBDialog(fbText, onClickFBListener)
        loadSBDialog(sbText, onClickSBListener)
        dialog.show()
    }

    constructor(
        ctx: Context?,
        dialogTitle: String?,
        dialogText: String?,
        icon: Drawable?,
        fbText : String?,
        fbColor : Int?,
        sbText: String?,
        sbColor : Int?,
        onClickFBListener: View.OnClickListener?,
        onClickSBListener: View.OnClickListener?,
    ) {
        this.ctx = ctx
        setupDialog(false)
        loadDialogContent(dialogTitle, dialogText, icon)
        loadFBDialog(fbText, fbColor, onClickFBListener)
        loadSBDialog(sbText, sbColor, onClickSBListener)
        dialog.show()
    }

    constructor(
        ctx: Context?,
        dialogTitle: String?,
        dialogText: String?,
        dialogSecondText: String?,
        icon: Drawable?,
        fbText : String?,
        sbText: String?,
        onClickFBListener: View.OnClickListener?,
        onClickSBListener: View.OnClickListener?,
    ) {
        this.ctx = ctx
        setupDialog(false)
        loadDialogContent(dialogTitle, dialogText,dialogSecondText, icon)
        loadFBDialog(fbText, onClickFBListener)
        loadSBDialog(sbText, onClickSBListener)
        dialog.show()
    }

    constructor(
        ctx: Context?,
        dialogTitle: String?,
        dialogText: String?,
        icon: Drawable?,
        fbText : String?,
        sbText: String?,
        onClickFBListener: View.OnClickListener?,
        onClickSBListener: View.OnClickListener?,
        blackLayout : Boolean
    ) {
        this.ctx = ctx
        // blackLayout only switches which layout is inflated. The content and button loaders that
        // follow look up the same view ids in either layout.
        if(blackLayout){
            setupBlackDialog()
        }else{
            setupDialog(false)
        }
        loadDialogContent(dialogTitle, dialogText, icon)
        loadFBDialog(fbText, onClickFBListener)
        loadSBDialog(sbText, onClickSBListener)
        dialog.show()
    }

    /**
     * Builds the contact-registration dialog from its own layout and shows it at once. It skips
     * the content loaders, because that layout is filled by loadButtonRegister through different
     * view ids.
     */
    private fun setupDialogRegister() {
        ctx?.let { context ->
            dialog = Dialog(context)
            dialog.setContentView(R.layout.dialog_contact_register_new_design)
            val window: Window? = dialog.window
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
            )

            // The transparent window background lets the layout's own rounded or card background
            // show without the default dialog frame behind it.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }
    }

    /**
     * The button_contact view always just closes the dialog. The caller's listener goes only on
     * the constraint_wsp_number row. A null listener leaves that row with no action.
     */
    private fun loadButtonRegister(onClickFBListener: View.OnClickListener?) {
        val registerButton = dialog.findViewById<LinearLayout>(R.id.constraint_wsp_number)
        dialog.findViewById<Button>(R.id.button_contact).setOnClickListener {
            dialog.dismiss()
        }
        registerButton.setOnClickListener(onClickFBListener)
    }

    /**
     * Shared setup for the standard dialogs. onlyFB chooses between the one-option and two-option
     * layouts. It does not show the dialog, so the caller must finish loading content and then
     * call show().
     */
    private fun setupDialog(onlyFB: Boolean) {
        ctx?.let { context ->
            dialog = Dialog(context)
            if (onlyFB) {
                dialog.setContentView(R.layout.custom_dialog_one_option_new_design)
            } else {
                dialog.setContentView(R.layout.custom_dialog_two_options_new_design)
            }
            val window: Window? = dialog.window
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
            )

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Same as setupDialog, with the layout choice inverted: secondOption true means the two-button
     * layout. It also applies cancelable before any content is loaded.
     */
    private fun setupDialogCancelable(cancelable: Boolean, secondOption: Boolean) {
        ctx?.let { context ->
            dialog = Dialog(context)
            if (secondOption) {
                dialog.setContentView(R.layout.custom_dialog_two_options_new_design)
            } else {
                dialog.setContentView(R.layout.custom_dialog_one_option_new_design)
            }
            dialog.setCancelable(cancelable)
            val window: Window? = dialog.window
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
            )

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Inflates the black two-option layout. Callers still need loadDialogContent and both button
     * loaders before show(), exactly as with setupDialog(false).
     */
    private fun setupBlackDialog() {
        ctx?.let { context ->
            dialog = Dialog(context)
            dialog.setContentView(R.layout.custom_dialog_two_options_black_new_design)
            val window: Window? = dialog.window
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
            )

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Each optional piece follows the same rule: non-null is written into its view, null hides the
     * view with GONE so no empty gap is left. For example, a call with only a title and text hides
     * ivIcon and keeps both text views.
     */
    private fun loadDialogContent(dialogTitle: String?, dialogText: String?, icon: Drawable?) {
        if (dialogText != null) {
            dialog.findViewById<TextView>(R.id.tvDialogText).text = dialogText
        } else {
            dialog.findViewById<TextView>(R.id.tvDialogText).visibility = View.GONE
        }
        if (icon != null) {
            dialog.findViewById<ImageView>(R.id.ivIcon).setImageDrawable(icon)
        } else {
            dialog.findViewById<ImageView>(R.id.ivIcon).visibility = View.GONE
        }


        // Reassigned on every load, so after a rebuild the property refers to the new dialog's
        // title, not to an earlier one.
        tvDialogTitle = dialog.findViewById(R.id.tvDialogTitle)
        if (dialogTitle == null) {
            tvDialogTitle.visibility = View.GONE
        } else {
            tvDialogTitle.text = dialogTitle
        }
    }

    private fun loadDialogContent(dialogTitle: String?, dialogText: String?,secondDialogText: String?, icon: Drawable?) {
        // Written unconditionally: a null dialogText leaves the body view visible with empty text
        // rather than hiding it, unlike the three-argument version.
        dialog.findViewById<TextView>(R.id.tvDialogText).text = dialogText
        if (icon != null) {
            dialog.findViewById<ImageView>(R.id.ivIcon).setImageDrawable(icon)
        } else {
            dialog.findViewById<ImageView>(R.id.ivIcon).visibility = View.GONE
        }

        if (secondDialogText == null){
            dialog.findViewById<TextView>(R.id.tvDialogSecondText).visibility = View.GONE
        }else{
            // Explicitly set to VISIBLE, so a second text hidden by default in the layout still
            // appears whenever a value is given.
            dialog.findViewById<TextView>(R.id.tvDialogSecondText).visibility = View.VISIBLE
            dialog.findViewById<TextView>(R.id.tvDialogSecondText).text = secondDialogText

        }

        tvDialogTitle = dialog.findViewById(R.id.tvDialogTitle)
        if (dialogTitle == null) {
            tvDialogTitle.visibility = View.GONE
        } else {
            tvDialogTitle.text = dialogTitle
        }

    }

    /**
     * Used by the title-less constructor. The single message is shown as a bold heading and the
     * body text view is hidden. Only the icon and that heading remain visible.
     */
    private fun loadNewDialogContent(dialogText: String?, icon: Drawable?) {
        dialog.findViewById<TextView>(R.id.tvDialogText).visibility = View.GONE
        // No null check here; a null icon only clears the image, and the ImageView stays visible,
        // keeping its space.
        dialog.findViewById<ImageView>(R.id.ivIcon).setImageDrawable(icon)
        tvDialogTitle = dialog.findViewById(R.id.tvDialogTitle)
        tvDialogTitle.text = dialogText
        // This local name shadows the tvDialogTitle property and refers to the same title view,
        // so the bold typeface goes to the visible heading.
        val tvDialogTitle: TextView = dialog.findViewById(R.id.tvDialogTitle)
        tvDialogTitle.setTypeface(Typeface.DEFAULT_BOLD)
    }

    /**
     * Sets up the first button. A null fbText keeps the label from the layout. The listener either
     * replaces the default behavior or, when null, becomes a plain dismiss. A supplied listener
     * does not close the dialog by itself, so it must call dismiss() if the dialog should go away.
     */
    private fun loadFBDialog(fbText: String?, onClickFBListener: View.OnClickListener?) {
        if (fbText != null) {
            dialog.findViewById<Button>(R.id.btFirstAction).text = fbText
        }
        if (onClickFBListener == null) {
            dialog.findViewById<Button>(R.id.btFirstAction).setOnClickListener {
                dialog.dismiss()
            }
        } else {
            dialog.findViewById<Button>(R.id.btFirstAction).setOnClickListener(onClickFBListener)
        }
    }

    /**
     * Same as the two-argument loader plus an optional color. The color is passed as a packed ARGB
     * Int to setBackgroundColor, for example Color.RED.
     */
    private fun loadFBDialog(
        fbText: String?, color: Int?, onClickFBListener: View.OnClickListener?
    ) {
        if (fbText != null) {
            dialog.findViewById<Button>(R.id.btFirstAction).text = fbText
        }
        if (color != null) {
            dialog.findViewById<Button>(R.id.btFirstAction).setBackgroundColor(color)
        }
        if (onClickFBListener == null) {
            dialog.findViewById<Button>(R.id.btFirstAction).setOnClickListener {
                dialog.dismiss()
            }
        } else {
            dialog.findViewById<Button>(R.id.btFirstAction).setOnClickListener(onClickFBListener)
        }
    }

    /**
     * Mirror of loadFBDialog for btSecondAction. It must only run on a two-option layout; on the
     * one-option layout the findViewById lookup for btSecondAction can return null.
     */
    private fun loadSBDialog(sbText: String?, onClickSBListener: View.OnClickListener?) {
        if (sbText != null) {
            dialog.findViewById<Button>(R.id.btSecondAction).text = sbText
        }
        if (onClickSBListener == null) {
            dialog.findViewById<Button>(R.id.btSecondAction).setOnClickListener {
                dialog.dismiss()
            }
        } else {
            dialog.findViewById<Button>(R.id.btSecondAction).setOnClickListener(onClickSBListener)
        }
    }

    /**
     * Colored variant of the second-button loader, with the same null rules: null text and null
     * color leave the layout's defaults, null listener dismisses.
     */
    private fun loadSBDialog(
        sbText: String?, color: Int?, onClickSBListener: View.OnClickListener?
    ) {
        if (sbText != null) {
            dialog.findViewById<Button>(R.id.btSecondAction).text = sbText
        }
        if (color != null) {
            dialog.findViewById<Button>(R.id.btSecondAction).setBackgroundColor(color)
        }
        if (onClickSBListener == null) {
            dialog.findViewById<Button>(R.id.btSecondAction).setOnClickListener {
                dialog.dismiss()
            }
        } else {
            dialog.findViewById<Button>(R.id.btSecondAction).setOnClickListener(onClickSBListener)
        }
    }

    /**
     * Leaves both ctx and dialog unset. ctx has to be assigned before any show method, and
     * dismiss() throws until some dialog has been built.
     */
    constructor(
    ) {

    }

    /**
     * Wires btSecondAction as a plain TextView. It is used by showPopUpCloseable, whose cross
     * layout can show that id as text rather than as a Button. Text, color and the dismiss
     * fallback behave as in loadSBDialog.
     */
    private fun loadSTDialog(
        sbText: String?, color: Int?, onClickSBListener: View.OnClickListener?
    ) {
        if (sbText != null) {
            dialog.findViewById<TextView>(R.id.btSecondAction).text = sbText
        }
        if (color != null) {
            dialog.findViewById<TextView>(R.id.btSecondAction).setBackgroundColor(color)
        }
        if (onClickSBListener == null) {
            dialog.findViewById<TextView>(R.id.btSecondAction).setOnClickListener {
                dialog.dismiss()
            }
        } else {
            dialog.findViewById<TextView>(R.id.btSecondAction).setOnClickListener(onClickSBListener)
        }
    }

    /**
     * Builds on the existing instance. Whether a second button exists is decided only by sbText or
     * onClickSBListener being non-null: with both null, the one-option layout is used and sbColor
     * is ignored.
     */
    fun showPopUpOneOption(
        dialogTitle: String?,
        dialogText: String?,
        icon: Drawable?,
        fbText: String?,
        onClickFBListener: View.OnClickListener?,
        fbColor: Int?,
        sbText: String?,
        onClickSBListener: View.OnClickListener?,
        sbColor: Int?,
        cancelable : Boolean,
    ) {
        this.ctx = ctx
        // The same condition is evaluated here and again below, so the layout and the
        // second-button wiring always agree. A two-option layout never gets an unwired
        // btSecondAction, and loadSBDialog is never run against the one-option layout.
        setupDialogCancelable(cancelable, sbText != null || onClickSBListener != null)
        loadDialogContent(dialogTitle, dialogText, icon)
        loadFBDialog(fbText, fbColor, onClickFBListener)
        if (sbText != null || onClickSBListener != null) {
            loadSBDialog(sbText, sbColor, onClickSBListener)
        }
        dialog.show()
    }

    /**
     * Same flow as the overload above, plus optional line spacing and text alignment for the body
     * text. Every parameter has a default, so callers can pass only the named values they need.
     */
    fun showPopUpOneOption(
        dialogTitle: String? = null,
        dialogText: String? = null,
        icon: Drawable? = null,
        fbText: String? = null,
        onClickFBListener: View.OnClickListener? = null,
        fbColor: Int? = null,
        sbText: String? = null,
        onClickSBListener: View.OnClickListener? = null,
        sbColor: Int? = null,
        cancelable : Boolean = true,
        allaigment: Int? = null,
        spacing: Float? = null,
    ) {
        this.ctx = ctx
        setupDialogCancelable(cancelable, sbText != null || onClickSBListener != null)
        loadDialogContent(dialogTitle, dialogText, icon)
        // Runs after loadDialogContent, so the spacing and alignment affect the text that was just
        // set. It changes nothing when both values are null.
        applySpacingAndAlignment(spacing, allaigment)
        loadFBDialog(fbText, fbColor, onClickFBListener)
        if (sbText != null || onClickSBListener != null) {
            loadSBDialog(sbText, sbColor, onClickSBListener)
        }
        dialog.show()
    }

    fun applySpacingAndAlignment(spacing: Float?, textAlignment: Int?) {
        val text = dialog.findViewById<TextView>(R.id.tvDialogText)
        text?.let {
            spacing?.let {
                text.setLineSpacing(spacing, 1f)
            }
            textAlignment?.let {
                text.textAlignment = textAlignment
            }
        }
    }

    /**
     * Creates its dialog inline instead of through a setup method. With no second option, it uses
     * the one-option layout. Otherwise it uses the cross layout, whose second action is wired as
     * text by loadSTDialog. If ctx is null, the dialog is never created and the loaders that
     * follow throw.
     */
    fun showPopUpCloseable(
        dialogTitle: String?,
        dialogText: String?,
        icon: Drawable?,
        fbText: String?,
        onClickFBListener: View.OnClickListener?,
        fbColor: Int?,
        sbText: String?,
        onClickSBListener: View.OnClickListener?,
        sbColor: Int?,
        cancelable : Boolean,
    ) {
        ctx?.let { context ->
            dialog = Dialog(context)
            if (sbText == null && onClickSBListener == null) {
                dialog.setContentView(R.layout.custom_dialog_one_option_new_design)
            } else {
                dialog.setContentView(R.layout.dialog_one_button_one_text_with_cross)
            }
            dialog.setCancelable(cancelable)
            dialog.window?.let {
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        loadDialogContent(dialogTitle, dialogText, icon)
        loadFBDialog(fbText, fbColor, onClickFBListener)
        if (sbText != null || onClickSBListener != null) {
            loadSTDialog(sbText, sbColor, onClickSBListener)
        }
        // The close icon shares the second option's listener when one is given. Otherwise it calls
        // this class's dismiss(), which closes whatever dialog the field holds when the tap
        // happens.
        val closeIcon = dialog.findViewById<ImageView>(R.id.ivClose)
        if (onClickSBListener != null) {
            closeIcon.setOnClickListener(onClickSBListener)
        }
        else {
            closeIcon.setOnClickListener { dismiss() }
        }
        dialog.show()
    }

    /**
     * Shows a non-cancelable confirmation. The only exit is the ingresar button, which runs
     * onClickSBListener. With a null listener, the user has no way to close it.
     */
    fun correctRegisterDialog(
        email : String,
        onClickSBListener : View.OnClickListener?,
    ) {
        ctx?.let { context ->
            dialog = Dialog(context)
            dialog.setContentView(R.layout.custom_dialog_correct_register)
            dialog.setCancelable(false)

            dialog.findViewById<Button>(R.id.imageView_Ingresar_CorrectRegister)
                .setOnClickListener(onClickSBListener)

            val contentEmail : TextView = dialog.findViewById(R.id.textView_contentRegister)
            // getString with a format argument inserts email into the placeholder of the
            // dialogResendEmail string resource.
            contentEmail.text = ctx?.resources?.getString(R.string.dialogResendEmail, email)

            val window: Window? = dialog.window
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
            )

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }
    }

    /**
     * Uses the activation layout and its own view ids. The icon, title and text views follow the
     * same rule as the content loaders: null hides them. Both clickable areas fall back to
     * dismiss().
     */
    fun dialogActivation(
        dialogTitle: String?,
        dialogText: String?,
        drawable: Drawable?,
        fbText: String?,
        sbText: String?,
        onClickFBListener: View.OnClickListener?,
        onClickSBListener: View.OnClickListener?,
    ) {
        ctx?.let { context ->
            dialog = Dialog(context)
            dialog.setContentView(R.layout.custom_dialog_activation)
            val icon : ImageView = dialog.findViewById(R.id.imageView_activation)
            if (drawable != null)
                icon.setImageDrawable(drawable)
            else
                icon.visibility = View.GONE
            val title : TextView = dialog.findViewById(R.id.textView_titleDilog)
            if (dialogTitle != null)
                title.text = dialogTitle
            else
                title.visibility = View.GONE
            val text : TextView = dialog.findViewById(R.id.textView_content)
            if (dialogText != null)
                text.text = dialogText
            else
                text.visibility = View.GONE
            val linearMail : LinearLayout = dialog.findViewById(R.id.linearMailActivation)
            if (onClickFBListener != null){
                linearMail.setOnClickListener(onClickFBListener)
            }
            else{
                linearMail.setOnClickListener{dismiss()}
            }
            val imageViewIngresar : Button = dialog.findViewById(R.id.imageView_Ingresar_CorrectRegister)
            // Assigned without a null check; a null fbText sets the button to show no label
            // instead of keeping the layout's text.
            imageViewIngresar.text = fbText
            if (onClickSBListener != null){
                imageViewIngresar.setOnClickListener(onClickSBListener)
            }
            else{
                imageViewIngresar.setOnClickListener{dismiss()}
            }

            val window: Window? = dialog.window
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
            )

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }
    }

    /**
     * Builds the logout confirmation on the two-option layout with fixed title and button strings.
     * The positive button runs onClickSBListener, or dismiss when it is null. The negative button
     * always dismisses. It is not cancelable, so one of the two buttons has to be used.
     */
    fun logoutDialog(
        icon: Drawable,
        onClickSBListener: View.OnClickListener?
    ){
        ctx?.let { context ->
            dialog = Dialog(context)
            dialog.setContentView(R.layout.custom_dialog_two_options_new_design)
            dialog.setCancelable(false)
            val iconLayout = dialog.findViewById<ImageView>(R.id.ivIcon)
            // The drawable is removed and the icon is set as the view background instead, so it is
            // stretched to the ImageView's bounds rather than scaled as image content.
            iconLayout.setImageDrawable(null)
            iconLayout.background = icon
            val buttonPositive = dialog.findViewById<Button>(R.id.btFirstAction)
            val textDialog = dialog.findViewById<TextView>(R.id.tvDialogTitle)
            textDialog.text = ctx?.resources?.getString(R.string.popup_logout_title)
            if (onClickSBListener == null) {
                buttonPositive.setOnClickListener {
                    dialog.dismiss()
                }
            } else {
                buttonPositive.setOnClickListener(onClickSBListener)
            }
            val buttonNegative = dialog.findViewById<Button>(R.id.btSecondAction)
            buttonPositive.text = ctx?.resources?.getString(R.string.popup_logout_yes)
            buttonNegative.text = ctx?.resources?.getString(R.string.popup_logout_no)
            dialog.findViewById<TextView>(R.id.tvDialogText).visibility = View.GONE
            buttonNegative.setOnClickListener{
                dialog.dismiss()
            }
            // getDimension already returns a pixel value scaled for density, so the size is
            // applied in COMPLEX_UNIT_PX to avoid scaling it a second time.
            buttonPositive.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.tla_text_size_label))
            buttonNegative.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.tla_text_size_label))

            val window: Window? = dialog.window
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
            )

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }
    }

    /**
     * Non-cancelable dialog with a single btLeave card. onClickSBListener is its only action, so
     * with null the user cannot close the dialog from its own views.
     */
    fun lostConnectionPopUp(onClickSBListener: View.OnClickListener?){
        ctx?.let { context ->
            dialog = Dialog(context)
            dialog.setContentView(R.layout.dialog_connection_lost)

            val window: Window? = dialog.window
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
            )
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            dialog.findViewById<CardView>(R.id.btLeave).setOnClickListener(onClickSBListener)
            dialog.show()
        }
    }

    /**
     * Shows an animated loading overlay. Glide loads the onb_charge_gift drawable into the
     * custom_animation view. Because the overlay is not cancelable, the caller must end it with
     * dismiss(), and must do so before building another dialog, since that replaces the field.
     */
    fun showCustomLoading() {
        ctx?.let { context ->
            dialog = Dialog(context)
            dialog.setContentView(R.layout.custom_progress_dialog)
            val window: Window? = dialog.window
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
            )

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            val imageView = dialog.findViewById<ImageView>(R.id.custom_animation)
            Glide.with(context).load(R.drawable.onb_charge_gift).into(imageView)
            dialog.show()
        }
    }

    /**
     * Closes only the dialog currently held in the field. It throws if no setup has ever created
     * one, for example after the empty constructor or while ctx was null.
     */
    fun dismiss() {
        dialog.dismiss()
    }
}
