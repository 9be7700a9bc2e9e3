package com.prirevio.laanonimaplus.tla.tla.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

/**
 * Spinner adapter whose last entry is a hint: getCount leaves it out of the drop-down, and
 * setSelection(getCount()) shows it in the closed spinner.
 */
public class SpinnerCustomAdapter extends ArrayAdapter<String> {

    public SpinnerCustomAdapter(@NonNull Context context, int resource) {
        super(context, resource);
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        return count > 0 ? count - 1 : 0;
    }
}
