/*
 * Autocomplete adapter for Province objects. It filters by name against a copy of the starting
 * list and shows each province's name in its row. When a province is picked, its name is written
 * into the field.
 */
package com.prirevio.laanonimaplus.tla.tla.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.account.Province;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapterProvince extends ArrayAdapter<Province> {
    /**
     * Copy taken in the constructor, so every filter pass searches the full starting set even
     * after publishResults has shrunk the shown list.
     */
    private List<Province> provinceListFull;
    public AutoCompleteAdapterProvince(@NonNull Context context, @NonNull List<Province> provinceList) {
        super(context, 0, provinceList);
        provinceListFull = new ArrayList<>(provinceList);
    }

    @Override
    public Filter getFilter() {
        return provinceFilter;
    }

    private Filter provinceFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            List<Province> suggestions = new ArrayList<>();
            // A null or empty query brings back every province.
            if(constraint == null || constraint.length() == 0) {
                suggestions.addAll(provinceListFull);
            } else {
                // Only the query is trimmed, and the match is a substring test on the lowercased
                // name. For example, "BUE " becomes "bue" and matches "Buenos Aires".
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (Province p: provinceListFull) {
                    if(p.getName().toLowerCase().contains(filterPattern)) {
                        suggestions.add(p);
                    }
                }
            }
            filterResults.values = suggestions;
            filterResults.count = suggestions.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults filterResults) {
            // Replaces the shown items with the matches and tells the view to redraw.
            clear();
            addAll((List) filterResults.values);
            notifyDataSetChanged();
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Without this override the field would receive the object's toString; here it gets
            // the province name.
            return ((Province)resultValue).getName();
        }
    };

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A row is inflated only when no recycled view is offered; otherwise the existing row is
        // relabelled with the new name.
        if(convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.province_autocomplete_row, parent, false);
        }


        TextView textViewProvince = convertView.findViewById(R.id.textView_province);

        Province province = getItem(position);
        if(province != null) {
            textViewProvince.setText(province.getName());
        }

        return convertView;
    }
}
