/*
 * Holds the header row's date text and divider line, which AlertAdapter hides for the "Nuevas"
 * header.
 */
package com.prirevio.laanonimaplus.alert;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirevio.laanonimaplus.R;

public class AlertDateViewHolder extends RecyclerView.ViewHolder {
    TextView tvAlertDate;
    View line;

    public AlertDateViewHolder(View itemView) {
        super(itemView);

        line = itemView.findViewById(R.id.lineDiv);
        tvAlertDate = itemView.findViewById(R.id.tvAlertDate);

    }
}
