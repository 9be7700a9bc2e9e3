/*
 * Formats text as it is typed to match a mask in which '#' stands for a typed character and any
 * other character is a literal inserted automatically. If typing ends where the mask has a
 * literal, that literal is appended: with "###.###.###-##", "123" becomes "123.". If a character
 * lands on a literal's position, the literal goes in before it: "1234" becomes "123.4". Deletions
 * are left alone, and isRunning stops the watcher from reacting to its own edits.
 */
package com.prirevio.laanonimaplus.account;

import android.text.Editable;
import android.text.TextWatcher;

public class PhoneMask implements TextWatcher {
    private boolean isRunning = false;
    private boolean isDeleting = false;
    private final String mask;

    public PhoneMask(String mask) {
        this.mask = mask;
    }

    public static PhoneMask buildCpf() {
        return new PhoneMask("###.###.###-##");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        isDeleting = count > after;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isRunning || isDeleting) {
            return;
        }
        isRunning = true;

        int editableLength = s.length();

        if (editableLength < mask.length()) {
            if (mask.charAt(editableLength) != '#') {
                s.append(mask.charAt(editableLength));
            } else if (editableLength > 0 && mask.charAt(editableLength - 1) != '#') {
                s.insert(editableLength - 1, mask, editableLength - 1, editableLength);
            }
        }

        isRunning = false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
