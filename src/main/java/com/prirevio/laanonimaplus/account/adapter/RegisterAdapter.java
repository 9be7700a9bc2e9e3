/*
 * Suggests complete email addresses from a list of domain entries for an AutoCompleteTextView.
 * itemsAll is a snapshot taken at construction and is the only source the filter searches. items
 * is the list the ArrayAdapter displays, and publishResults clears and refills it with
 * suggestions. The filter keeps the text before the first "@" and pairs it with each entry that
 * starts with "@" plus the typed domain part.
 */
package com.prirevio.laanonimaplus.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;

public class RegisterAdapter extends ArrayAdapter<String> {

    private final String DEBUG_TAG = "RegisterAdapter";
    private ArrayList<String> items;
    private ArrayList<String> itemsAll;
    private ArrayList<String> suggestions;
    private int viewResourceId;

    public RegisterAdapter(Context context, int viewResourceId, ArrayList<String> items) {
        super(context, viewResourceId, items);
        this.items = items;
        // Cloned because ArrayAdapter works on the list it was given, so clear() and add() in
        // publishResults overwrite items; without the copy the original domains would be lost
        // after the first suggestion.
        this.itemsAll = (ArrayList<String>) items.clone();
        this.suggestions = new ArrayList<>();
        this.viewResourceId = viewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(viewResourceId, null);
        }
        String customer = items.get(position);
        if (customer != null) {
            // The inflated row itself is cast to TextView, so viewResourceId must be a layout
            // whose root is a TextView.
            TextView customerNameLabel = (TextView) v;
            if (customerNameLabel != null) {
                customerNameLabel.setText(customer);
            }
        }
        return v;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    // Suggests "<local part>@<domain>" completions once the user has typed an "@"
    Filter nameFilter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            return (String) resultValue;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            if (charSequence != null) {
                String filter = charSequence.toString();
                if (filter != null && filter.indexOf("@") != -1) {
                    String[] parts = filter.split("@", -1);
                    String result = "";
                    try {
                        result = filter.substring(0, filter.indexOf("@"));
                    } catch (Exception e) {
                    }
                    suggestions = new ArrayList<>();
                    for (String customer : itemsAll) {
                        if (customer.toLowerCase().startsWith("@" + parts[1])) {
                            suggestions.add(result + customer);
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                    return filterResults;
                } else {
                    // Without an "@" the result count is zero, so publishResults leaves the shown
                    // list unchanged.
                    return new FilterResults();
                }
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<String> filteredList = (ArrayList<String>) results.values;
            if (results != null && results.count > 0) {
                clear();
                for (String c : filteredList) {
                    add(c);
                }
                notifyDataSetChanged();
            }
        }
    };
}
