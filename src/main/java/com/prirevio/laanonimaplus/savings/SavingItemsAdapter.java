/*
 * Feeds the outer savings list with at most one row, and that row hosts a nested vertical
 * RecyclerView showing every Saving through SavingsAdapter. The list is shared with
 * SavingsActivity, which appends to it and then calls notifyDataSetChanged.
 */
package com.prirevio.laanonimaplus.savings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirevio.laanonimaplus.R;

import java.util.List;

public class SavingItemsAdapter extends RecyclerView.Adapter<SavingItemsViewHolder> {

    private Context context;
    private List<Saving> savingItems;

    public SavingItemsAdapter(Context context, List<Saving> savingItems) {
        this.context = context;
        this.savingItems = savingItems;
    }


    @NonNull
    @Override
    public SavingItemsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_saving_items, parent, false);

        return new SavingItemsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SavingItemsViewHolder holder, int position) {
        // Position is always 0 here. The nested list is set up only when the first saving's date
        // is not empty.
        if(!savingItems.get(position).getDate().equals("")){
            setItemRecycler(holder.recyclerView, savingItems);
        }
    }


    @Override
    public int getItemCount() {
        // The count is 0 for an empty list and otherwise 1 regardless of size. For example, 12
        // savings give one row whose nested list shows all 12.
        if (savingItems.size() < 1){
            return 0;
        }else{
            return 1;
        }


    }

    /**
     * Each bind creates a fresh SavingsAdapter and a vertical LinearLayoutManager over the same
     * shared list.
     */
    private void setItemRecycler(RecyclerView recyclerView, List<Saving> savingList){
        SavingsAdapter adapter = new SavingsAdapter(savingList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

    }
}
