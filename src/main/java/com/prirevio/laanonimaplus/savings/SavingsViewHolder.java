package com.prirevio.laanonimaplus.savings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prirevio.laanonimaplus.R;

/**
 * Holds the month label and the amount of one row of R.layout.item_saving.
 */
public class SavingsViewHolder extends RecyclerView.ViewHolder {

    public TextView tvDate;
    public TextView tvAmount;

    public SavingsViewHolder(@NonNull View itemView) {
        super(itemView);

        tvDate = itemView.findViewById(R.id.tvDate);
        tvAmount = itemView.findViewById(R.id.tvAmount);
    }
}
