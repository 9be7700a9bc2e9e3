/*
 * Backs a spinner with a list of strings, one row per entry, with each row's id equal to its
 * position. Every getView call inflates a fresh spinner_provinces row and writes the entry into
 * tvSpinnerProvince. BaseAdapter's default drop-down rows also come from getView, so both use this
 * layout.
 */
package com.prirevio.laanonimaplus.account.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.prirevio.laanonimaplus.R;

import java.util.List;

public class GenderSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    private Context ctx;
    private List<String> genders;

    public GenderSpinnerAdapter(Context ctx, List<String> genders) {
        this.ctx = ctx;
        this.genders = genders;
    }

    @Override
    public int getCount() {
        return genders.size();
    }

    @Override
    public Object getItem(int i) {
        return genders.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View v = View.inflate(ctx, R.layout.spinner_provinces, null);
        TextView text = v.findViewById(R.id.tvSpinnerProvince);
        text.setText(genders.get(i));
        return v;
    }
}
