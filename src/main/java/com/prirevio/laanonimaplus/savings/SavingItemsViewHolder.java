/*
 * Holds the year label and the nested RecyclerView looked up once from an item_saving_items row,
 * so SavingItemsAdapter can fill the nested list on bind.
 */
package com.prirevio.laanonimaplus.savings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prirevio.laanonimaplus.R;

public class SavingItemsViewHolder extends RecyclerView.ViewHolder {

    public TextView tvYear;
    public RecyclerView recyclerView;


    public SavingItemsViewHolder(@NonNull View itemView) {
        super(itemView);

        tvYear = itemView.findViewById(R.id.tv_year);
        recyclerView = itemView.findViewById(R.id.rvSavings);
    }
}
