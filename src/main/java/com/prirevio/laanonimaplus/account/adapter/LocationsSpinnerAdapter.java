/*
 * Backs a spinner with a replaceable list of location names, one row per string, with ids equal to
 * positions. Rows are inflated fresh from spinner_provinces on each getView call, without reusing
 * convertView.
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

public class LocationsSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    private Context ctx;
    private List<String> locations;

    public LocationsSpinnerAdapter(Context ctx, List<String> locations) {
        this.ctx = ctx;
        this.locations = locations;
    }

    @Override
    public int getCount() {
        return locations.size();
    }

    @Override
    public Object getItem(int i) {
        return locations.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View v = View.inflate(ctx, R.layout.spinner_provinces, null);
        TextView text = v.findViewById(R.id.tvSpinnerProvince);
        text.setText(locations.get(i));
        return v;
    }
    /**
     * Swaps the backing list by reference, and count, items and rows read it on their next call.
     * Callers need notifyDataSetChanged for a spinner already on screen to redraw.
     */
    public void setLocations(List<String> locationsStr) {
        this.locations = locationsStr;
    }
}
