/*
 * Lays out a horizontal row of single-character boxes created by setLength and treats them as one
 * code entry. One shared listener drives focus: a filled box passes focus to the next, the last
 * filled box hides the soft keyboard, and a delete on an empty box moves back and clears the
 * previous one. getText and setText join and split the characters by position, setEditable
 * detaches and restores each box's KeyListener, and clear empties every box. Children are cast to
 * EditText or TokenEditText, so the row must hold only such views.
 */
package com.prirevio.laanonimaplus.tla.tla.views;

import android.app.Activity;
import android.content.Context;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.Map;
import java.util.WeakHashMap;

public class TokenLayout extends LinearLayoutCompat {

    private final TokenEditText.IListener mListener;

    /**
     * Must be an Activity when the last box fills, since hideKeyboard casts it; otherwise the cast
     * throws and the empty catch skips hiding the keyboard.
     */
    private Context ctx;

    /**
     * Holds key listeners removed by setEditable(false); weak keys let entries for boxes discarded
     * by setLength go once nothing else references them.
     */
    private final Map<EditText, KeyListener> mKeyListeners = new WeakHashMap<>();

    public TokenLayout(Context context) {
        this(context, null);
        ctx = context;
    }

    public TokenLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        ctx = context;
    }

    public TokenLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ctx = context;
        setOrientation(HORIZONTAL);
        mListener =
                new TokenEditText.IListener() {
                    @Override
                    public void onTextChanged(TokenEditText token) {
                        try {
                            // Empty text comes from deletes and clear and must not move focus;
                            // this guard lets those paths empty boxes in place.
                            if ((token.getText()).length() == 0) {
                                return;
                            }
                            final int childCount = getChildCount();
                            final int currentIndex = getIndex(token);
                            // With 4 boxes, typing into index 2 focuses index 3 and selects its
                            // contents so the next digit replaces them; typing into index 3 hides
                            // the keyboard.
                            if (currentIndex < childCount - 1) {
                                TokenEditText next =
                                        (TokenEditText) TokenLayout.this.getChildAt(currentIndex + 1);
                                next.requestFocus();
                                next.selectAll();
                            } else {
                                hideKeyboard((Activity) ctx);
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onKeyBackPressed(TokenEditText token) {
                        try {
                            final int currentIndex = getIndex(token);
                            final int childCount = getChildCount();
                            if (currentIndex > 0 && childCount > 0) {
                                TokenEditText previous =
                                        (TokenEditText) TokenLayout.this.getChildAt(currentIndex - 1);
                                previous.requestFocus();
                                String text = previous.getText().toString();
                                // Trims the previous box's last character, which with length one
                                // empties it; that setText fires onTextChanged with empty text, so
                                // focus stays here. If the previous box is already empty,
                                // substring(0, -1) throws and the catch leaves focus moved but
                                // text unchanged.
                                text = text.substring(0, text.length() - 1);
                                previous.setText(text);
                            }
                        } catch (Exception e) {

                        }
                    }
                };
    }

    private void hideKeyboard(Activity activity) {
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        // If no view currently has focus, create a new one, just so we can grab a window token
        // from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Compares by identity and returns -1 for a view that is not a direct child.
     */
    private int getIndex(TokenEditText token) {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            if (getChildAt(i) == token) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Discards all existing boxes and their text, then adds length new boxes sharing this layout's
     * listener; the ctx parameter, not the field, is given to them, and zero or a negative length
     * leaves the row empty.
     */
    public void setLength(Context ctx, int length) {
        removeAllViews();
        for (int i = 0; i < length; i++) {
            TokenEditText et = new TokenEditText(ctx);
            et.setListener(mListener);
            addView(et);
        }
    }

    public String getText() {
        String text = "";
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            EditText view = (EditText) this.getChildAt(i);
            // Empty boxes add nothing, so boxes "1", "", "3" give "13" and later positions shift
            // left.
            text += view.getText();
        }
        return text;
    }

    public void setText(String text) {
        if (text == null) {
            return;
        }
        final int childCount = getChildCount();
        // Extra characters are ignored and boxes past the text keep their contents, e.g. "12345"
        // into 4 boxes fills "1" to "4". Each setText also fires the focus listener, moving focus
        // along.
        int min = Math.min(text.length(), childCount);
        for (int i = 0; i < min; ++i) {
            EditText view = (EditText) this.getChildAt(i);
            view.setText("" + text.charAt(i));
        }
    }

    public void setEditable(boolean isEditable) {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            EditText view = (EditText) this.getChildAt(i);
            if (isEditable) {
                KeyListener saved = mKeyListeners.remove(view);
                if (saved != null) {
                    view.setKeyListener(saved);
                }
            } else {
                // Saves only a non-null listener, so a second setEditable(false) does not
                // overwrite the saved one with null.
                if (view.getKeyListener() != null) {
                    mKeyListeners.put(view, view.getKeyListener());
                }
                view.setKeyListener(null);
            }
        }
    }

    public void setTextColor(int color) {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            EditText view = (EditText) this.getChildAt(i);
            view.setTextColor(color);
        }
    }

    public void clear() {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            EditText view = (EditText) this.getChildAt(i);
            view.setText("");
        }
        // Empty-text changes never move focus, so focus is placed on the first box explicitly.
        if (childCount > 0) {
            getChildAt(0).requestFocus();
        }
    }


    public interface ITokenLayoutListener {
        void onBackgroundEffectFinished();
    }
}
