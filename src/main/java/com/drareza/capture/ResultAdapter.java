/*
 * Shows a list of status strings in a RecyclerView, one row per item, using a compact or a full
 * row layout chosen once in the constructor. Each view holder looks up its icon and text views
 * when it is created, and binding sets only the text, taken from the item at that position.
 */
package com.drareza.capture;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drareza.vuonboardingsdk.R;

import java.util.ArrayList;

public class ResultAdapter extends RecyclerView.Adapter {
    private final Activity activity;
    /**
     * A raw list held by reference; every element must be a String, since bindItem casts it.
     */
    private final ArrayList items;
    private final boolean compact;

    public ResultAdapter(Activity activity, ArrayList items, boolean compact) {
        this.activity = activity;
        this.items = items;
        this.compact = compact;
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(compact ? R.layout.selfie_result_row_compact : R.layout.selfie_result_row, parent, false);
        return new ResultViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ResultViewHolder viewHolder = (ResultViewHolder) holder;
        bindItem(viewHolder, position);
    }

    public void bindItem(ResultViewHolder holder, int position) {
        String item = (String) items.get(position);
        holder.statusText.setText(item);
    }

    /**
     * An inner class that finds both views once at creation, so binding does not search the layout
     * again.
     */
    public class ResultViewHolder extends RecyclerView.ViewHolder {
        ImageView statusIcon;
        TextView statusText;

        public ResultViewHolder(@NonNull View itemView) {
            super(itemView);
            statusIcon = itemView.findViewById(R.id.imageView_status_icon);
            statusText = itemView.findViewById(R.id.textView_status_text);
        }
    }
}
