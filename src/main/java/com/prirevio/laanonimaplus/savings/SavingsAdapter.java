/*
 * Binds each Saving to a row showing its month and year, with only the month in bold, and its
 * preformatted amount. The list is shared with the caller and is never copied, so appends followed
 * by notifyDataSetChanged appear here.
 */
package com.prirevio.laanonimaplus.savings;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.utils.Utils;

import java.util.Calendar;
import java.util.List;

public class SavingsAdapter extends RecyclerView.Adapter<SavingsViewHolder> {

    private List<Saving> savings;

    public SavingsAdapter(List<Saving> savings) {
        this.savings = savings;
    }

    @NonNull
    @Override
    public SavingsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_saving, parent, false);

        return new SavingsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SavingsViewHolder holder, int position) {
        Calendar cal = Calendar.getInstance();
        // The date must be an epoch-millisecond value written as digits. Any other text makes
        // parseLong throw NumberFormatException.
        cal.setTimeInMillis(Long.parseLong(savings.get(position).getDate()));


        String month = Utils.getMonth(cal.get(Calendar.MONTH), false);

        SpannableString boldMonth = new SpannableString(month + " " + (String.valueOf(cal.get(Calendar.YEAR))));
        // The bold span covers only the month text. For example, a 5-character month and a
        // four-digit year give a 10-character label with the first 5 characters bold.
        boldMonth.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                month.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.tvDate.setText(boldMonth);
        // The amount is already formatted by SavingsActivity, including the "$" prefix.
        holder.tvAmount.setText(savings.get(position).getAmount());

    }

    @Override
    public int getItemCount() {
        return savings.size();
    }
}
