/*
 * Lists Province objects in a spinner by name, one spinner_provinces row per province, with the
 * position as id. getItem returns the province's name rather than the Province itself, so a caller
 * that needs the object has to look it up by position in its own list.
 */
package com.prirevio.laanonimaplus.account.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.account.Province;

import java.util.List;

public class ProvinceSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    private Context ctx;
    private List<Province> provinces;

    public ProvinceSpinnerAdapter(Context ctx, List<Province> provinces) {
        this.ctx = ctx;
        this.provinces = provinces;
    }

    @Override
    public int getCount() {
        return provinces.size();
    }

    @Override
    public Object getItem(int i) {
        return provinces.get(i).getName();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // Inflated anew on every call; convertView is ignored.
        View v = View.inflate(ctx, R.layout.spinner_provinces, null);
        TextView text = v.findViewById(R.id.tvSpinnerProvince);
        text.setText(provinces.get(i).getName());
        return v;
    }
}
