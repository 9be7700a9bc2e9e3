/*
 * Autocomplete adapter for offices. Each row shows "address-locality-province", and filtering is a
 * case-insensitive substring test over those fields. getItem and getCount read items, the list
 * passed in, while the filter's clear and add calls change the adapter's contents. tempItems is a
 * separate copy, so every pass searches the full starting set. A picked office is turned into text
 * through getTitle, not the row text built here.
 */
package com.prirevio.laanonimaplus.tla.tla.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.tla.tla.models.Sucursales.Sucursal;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteOfficesAdapter extends ArrayAdapter<Sucursal> implements Filterable {

    private Context context;
    /**
     * Row layout id; it must contain a TextView with id tvAutocomplete.
     */
    private int resourceId;
    private List<Sucursal> items;
    private List<Sucursal> tempItems;
    private List<Sucursal> suggestions;

    public AutoCompleteOfficesAdapter(Context context, int resourceId, List<Sucursal> items) {
        super(context, resourceId, items);
        this.items = items;
        this.context = context;
        this.resourceId = resourceId;
        // Copy of the starting list, used as the search source for every filter pass.
        tempItems = new ArrayList<>(items);
        suggestions = new ArrayList<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        try {
            if (convertView == null) {
                // Inflation casts the context to Activity, so the adapter needs an Activity
                // context. Any exception in this block is rethrown with its cause attached.
                view = ((Activity) context).getLayoutInflater().inflate(resourceId, parent, false);
            }

            Sucursal obj = getItem(position);

            // Row text joins the three fields with dashes, for example "Mitre 500-Rosario-Santa
            // Fe".
            String title = obj.getAddress() + "-" + obj.getLocality() + "-" +obj.getProvince();
            ((TextView) view.findViewById(R.id.tvAutocomplete))
                    .setText(title);


        } catch (Exception e) {
            throw new IllegalStateException("Could not build office suggestion row", e);
        }
        return view;
    }

    @Nullable
    @Override
    public Sucursal getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so the same office can get a different id after filtering.
        return position;
    }

    @Override
    public Filter getFilter() {
        return gateFilter;
    }

    private Filter gateFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // A null query returns empty results with count 0, which publishResults handles as no
            // matches and clears the list.
            if (charSequence != null) {
                // Each pass builds its own list, and the results hold that list instance.
                List<Sucursal> suggestions = new ArrayList<>();
                for (Sucursal gate: tempItems) {

                    // The joined string lets one query span fields. For example, "500-ros" matches
                    // address "Mitre 500" with locality "Rosario", even though no single field
                    // contains it.
                    String compareString = gate.getAddress().toLowerCase() + "-" +
                                    gate.getLocality().toLowerCase() + "-" +
                                    gate.getProvince().toLowerCase();

                    if (gate.getLocality().toLowerCase().contains(charSequence.toString().toLowerCase()) ||
                            gate.getProvince().toLowerCase().contains(charSequence.toString().toLowerCase()) ||
                            gate.getAddress().toLowerCase().contains(charSequence.toString().toLowerCase()) ||
                            compareString.contains(charSequence.toString().toLowerCase())) {
                        suggestions.add(gate);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<Sucursal> filterList = (ArrayList<Sucursal>) results.values;
            // Any non-empty result replaces the list entry by entry. Zero matches leave the list
            // empty, so the dropdown shows nothing.
            if (results != null && results.count > 0) {
                clear();
                for (Sucursal gate : filterList) {
                    add(gate);
                    notifyDataSetChanged();
                }
            } else {
                clear();
                notifyDataSetChanged();
            }
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // The text written into the field on selection comes from getTitle, not from the
            // dash-joined row text shown in getView.
            return ((Sucursal)resultValue).getTitle();
        }
    };
}
