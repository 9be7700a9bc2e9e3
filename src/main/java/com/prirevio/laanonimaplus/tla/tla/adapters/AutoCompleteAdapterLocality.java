/*
 * Autocomplete adapter for locality names. It filters a fixed copy of the starting list, so
 * narrowing the shown list never loses entries for later queries. Matching is a case-insensitive
 * substring test, and the result replaces the adapter's contents.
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

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapterLocality extends ArrayAdapter<String> {
    /**
     * Copy taken in the constructor; every filter pass searches this list, not the one currently
     * shown.
     */
    private List<String> localityListFull;
    public AutoCompleteAdapterLocality(@NonNull Context context, @NonNull List<String> localityList) {
        super(context, 0, localityList);
        localityListFull = new ArrayList<>(localityList);
    }

    @Override
    public Filter getFilter() {
        return localityFilter;
    }

    private Filter localityFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            List<String> suggestions = new ArrayList<>();
            // A null or empty query restores the full list.
            if(constraint == null || constraint.length() == 0) {
                suggestions.addAll(localityListFull);
            } else {
                // Only the query is trimmed; both sides are lowercased. For example, the query "
                // ROS" becomes "ros" and matches "Rosario".
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (String p: localityListFull) {
                    if(p.toLowerCase().contains(filterPattern)) {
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
            // Entries are plain strings, so the chosen suggestion goes into the field unchanged.
            return ((String)resultValue);
        }
    };

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A row is inflated only when no recycled view is offered; otherwise the existing row is
        // relabelled.
        if(convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.locality_autocomplete_row, parent, false);
        }


        TextView textViewLocality = convertView.findViewById(R.id.textView_locality);

        String locality = getItem(position);
        if(locality != null) {
            textViewLocality.setText(locality);
        }

        return convertView;
    }
}
