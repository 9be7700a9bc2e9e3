/*
 * Builds and shows a non-cancelable alert made from the dialog_message layout, with a title, a
 * message and up to three buttons. Builder collects texts, visibility flags and listeners, and
 * build() copies them into a new instance. show() creates the platform dialog on every call and
 * stores it for dismiss(). Each button closes the dialog before it runs its optional listener.
 */
package com.drareza.vuonboardingsdk.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drareza.vuonboardingsdk.R;

public class MessageDialog {
    private final Activity activity;
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private String neutralText;
    private boolean showPositiveButton;
    private boolean showNegativeButton;
    private boolean showNeutralButton;
    private OnPositiveListener onPositiveListener;
    private OnNegativeListener onNegativeListener;
    private OnNeutralListener onNeutralListener;

    /**
     * Set only inside show(), so dismiss() needs show() to have run first and acts on the dialog
     * from the latest call.
     */
    private AlertDialog dialog;

    /**
     * Private, so instances come only from Builder.build().
     */
    private MessageDialog(final Activity activity) {
        this.activity = activity;
    }

    public void dismiss(){
        dialog.dismiss();
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_message, null);

        final TextView tvTitle = dialogLayout.findViewById(R.id.tvTitle);
        final TextView tvMessage = dialogLayout.findViewById(R.id.tvMessage);
        final LinearLayout layoutButtons = dialogLayout.findViewById(R.id.layoutButtons);
        final Button btnPositive = dialogLayout.findViewById(R.id.btnPositive);
        final Button btnNegative = dialogLayout.findViewById(R.id.btnNegative);
        final Button btnNeutral = dialogLayout.findViewById(R.id.btnNeutral);

        tvTitle.setText(title);
        tvMessage.setText(message);

        btnPositive.setText(positiveText);
        btnNegative.setText(negativeText);
        btnNeutral.setText(neutralText);

        // GONE rather than INVISIBLE, so a hidden button takes no room in the button row.
        btnPositive.setVisibility(showPositiveButton ? View.VISIBLE : View.GONE);
        btnNegative.setVisibility(showNegativeButton ? View.VISIBLE : View.GONE);
        btnNeutral.setVisibility(showNeutralButton ? View.VISIBLE : View.GONE);

        // Once the third button is showing, the buttons are stacked vertically instead of sharing
        // one row; with only positive and negative they keep the layout's own orientation.
        if (btnNeutral.getVisibility() == View.VISIBLE){
            layoutButtons.setOrientation(LinearLayout.VERTICAL);
        }

        builder.setView(dialogLayout);
        // Back key and outside taps do not close it, so one of the buttons is the only way out.
        builder.setCancelable(false);
        final AlertDialog shownDialog = builder.create();
        // A second show() call replaces this reference, and dismiss() then reaches only the newer
        // dialog.
        dialog = shownDialog;

        // Dismissal happens first, so a listener that opens another dialog does so after this one
        // is closed; a null listener just closes it.
        btnPositive.setOnClickListener(v -> {
            shownDialog.dismiss();
            if (onPositiveListener != null) onPositiveListener.onClick();
        });

        btnNegative.setOnClickListener(v -> {
            shownDialog.dismiss();
            if (onNegativeListener != null) onNegativeListener.onClick();
        });

        btnNeutral.setOnClickListener(v -> {
            shownDialog.dismiss();
            if (onNeutralListener != null) onNeutralListener.onClick();
        });

        shownDialog.show();
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private String neutralText;
        private boolean showPositiveButton;
        private boolean showNegativeButton;
        private boolean showNeutralButton;
        private OnPositiveListener onPositiveListener;
        private OnNegativeListener onNegativeListener;
        private OnNeutralListener onNeutralListener;

        /**
         * Defaults: English placeholder texts, positive and negative buttons visible, neutral
         * hidden, and no listeners.
         */
        public Builder(final Activity activity) {
            this.activity = activity;

            title = "Title";
            message = "Message";
            positiveText = "Ok";
            negativeText = "Cancel";
            neutralText = "Close";
            showPositiveButton = true;
            showNegativeButton = true;
            showNeutralButton = false;
        }

        /**
         * Values are copied at this point, so setter calls made on the Builder afterwards do not
         * reach an instance that is already built.
         */
        public MessageDialog build() {
            final MessageDialog dialog = new MessageDialog(activity);
            dialog.title = title;
            dialog.message = message;
            dialog.positiveText = positiveText;
            dialog.negativeText = negativeText;
            dialog.neutralText = neutralText;
            dialog.showPositiveButton = showPositiveButton;
            dialog.showNegativeButton = showNegativeButton;
            dialog.showNeutralButton = showNeutralButton;
            dialog.onPositiveListener = onPositiveListener;
            dialog.onNegativeListener = onNegativeListener;
            dialog.onNeutralListener = onNeutralListener;
            return dialog;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setNeutralText(String neutralText) {
            this.neutralText = neutralText;
            return this;
        }

        public Builder setShowPositiveButton(boolean showPositiveButton) {
            this.showPositiveButton = showPositiveButton;
            return this;
        }

        public Builder setShowNegativeButton(boolean showNegativeButton) {
            this.showNegativeButton = showNegativeButton;
            return this;
        }

        public Builder setShowNeutralButton(boolean showNeutralButton) {
            this.showNeutralButton = showNeutralButton;
            return this;
        }

        public Builder setOnPositiveListener(OnPositiveListener onPositiveListener) {
            this.onPositiveListener = onPositiveListener;
            return this;
        }

        public Builder setOnNegativeListener(OnNegativeListener onNegativeListener) {
            this.onNegativeListener = onNegativeListener;
            return this;
        }

        public Builder setOnNeutralListener(OnNeutralListener onNeutralListener) {
            this.onNeutralListener = onNeutralListener;
            return this;
        }
    }

    /**
     * Each button has its own single-method interface, so a listener can be passed as a lambda
     * without saying which button it is for.
     */
    public interface OnPositiveListener {
        void onClick();
    }

    public interface OnNegativeListener {
        void onClick();
    }

    public interface OnNeutralListener {
        void onClick();
    }
}
