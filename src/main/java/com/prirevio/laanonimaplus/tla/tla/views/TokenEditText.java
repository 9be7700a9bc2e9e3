/*
 * Builds a one-character numeric input box meant to sit in a row with others. It forwards two
 * events to an optional listener: every completed text change, and a delete key pressed while the
 * box is already empty. Appearance, size and input rules are set in code by each constructor
 * through init. Long-press is disabled, and the selection start is reported as -1 to callers
 * running under a method named canPaste.
 */
package com.prirevio.laanonimaplus.tla.tla.views;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.prirevio.common.UiUtils;
import com.prirevio.laanonimaplus.R;

public class TokenEditText extends AppCompatEditText {

    /**
     * Passed to the single LengthFilter, so the box holds at most one character, which the delete
     * handling below relies on.
     */
    private static final int MAX_LENGTH = 1;

    /**
     * Null until setListener is called; both callbacks check for null, so events before then are
     * dropped.
     */
    private IListener mListener;

    public TokenEditText(Context context) {
        super(context);
        init(context);
    }

    public TokenEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TokenEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setProperties(context);
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit, including the programmatic setText in the delete
                // handler, so the listener also sees deletions and must cope with an empty box.
                if (mListener != null) {
                    mListener.onTextChanged(TokenEditText.this);
                }
            }
        });

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Deletes the last character itself; with at most one character this empties
                    // the box, e.g. "7" becomes "". Only a delete on an already empty box asks the
                    // listener to step back.
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        String text = getText().toString();
                        if (text.length() > 0) {
                            text = text.substring(0, text.length() - 1);
                            setText(text);
                        }
                        else {
                            if (mListener != null) {
                                mListener.onKeyBackPressed(TokenEditText.this);
                            }
                        }
                    }
                }
                // Returning false leaves the key event unconsumed, so default key handling still
                // runs after this.
                return false;
            }
        });
    }

    private void setProperties(Context context) {
        // Convert 75dp to pixels
        int width = UiUtils.dpTopx(getContext(), 75);
        int height = UiUtils.dpTopx(getContext(), 50);

        this.setBackgroundDrawable(getResources().getDrawable(R.drawable.edittext_box));
        this.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        this.setGravity(Gravity.CENTER);
        this.setTextColor(getResources().getColor(R.color.blackLA));
        this.setTypeface(null, Typeface.BOLD);
        this.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.token_edit_text_sp));
        this.setInputType(
                InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        this.setLongClickable(false);
        setMaxLength(TokenEditText.MAX_LENGTH);
        this.setTextIsSelectable(false);
    }

    @Override
    public int getSelectionStart() {
        // Walks the whole current call stack on each call; any frame whose method is named
        // canPaste, in any class, makes this return -1 instead of the real selection start.
        StackTraceElement[] stackTraceElement = Thread.currentThread().getStackTrace();
        for (StackTraceElement element : stackTraceElement) {
            if (element.getMethodName().equals("canPaste")) {
                return -1;
            }
        }
        return super.getSelectionStart();
    }

    /**
     * Takes a color resource id, not a packed color value, and throws ClassCastException when the
     * background is not a GradientDrawable.
     */
    public void setSolidBackground(int color) {
        ((GradientDrawable) this.getBackground()).setColor(getResources().getColor(color));
    }

    public void setListener(IListener lis) {
        mListener = lis;
    }

    /**
     * setFilters installs a new array, so any filter set earlier, for example from XML, is
     * dropped.
     */
    private void setMaxLength(int maxLength) {
        this.setFilters(
                new InputFilter[] {
                    new InputFilter.LengthFilter(maxLength),
                });
    }

    public interface IListener {
        void onTextChanged(TokenEditText token);

        void onKeyBackPressed(TokenEditText token);
    }
}
