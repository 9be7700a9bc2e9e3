/*
 * Holds the views of one notification card, looked up once per inflated row so that AlertAdapter
 * and RecyclerItemTouchHelper can reach them through these package-visible fields.
 */
package com.prirevio.laanonimaplus.alert;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prirevio.laanonimaplus.R;

public class AlertCouponViewHolder extends RecyclerView.ViewHolder {
    TextView tvAlertDiscount;
    TextView tvAlertDesc;
    TextView tvAlertTime;
    ImageView ivAlertImage;
    /**
     * Card layout that moves with the swipe offset; its field name and its id do not match.
     */
    ConstraintLayout rv_cardAlert;
    CardView cl_cardAlert;
    /**
     * Delete layout that the swipe helper draws over the moving card.
     */
    RelativeLayout rv_delete;
    ImageView ivBell;
    /**
     * Coloured strip whose background shows whether the alert is read.
     */
    CardView ivLine;

    public AlertCouponViewHolder(View itemView) {
        super(itemView);

        rv_cardAlert = itemView.findViewById(R.id.rl_contain_cardAlert);
        cl_cardAlert = itemView.findViewById(R.id.cl_contain_cardAlert);

        tvAlertDiscount = itemView.findViewById(R.id.tvAlertDiscount);
        tvAlertDesc = itemView.findViewById(R.id.tvAlertDesc);
        tvAlertTime = itemView.findViewById(R.id.tvAlertTime);
        ivAlertImage = itemView.findViewById(R.id.iv_delete_notification);
        rv_delete = itemView.findViewById(R.id.layoutABorrar);
        ivBell = itemView.findViewById(R.id.iv_bell_alert);
        ivLine = itemView.findViewById(R.id.iv_line_alert);
    }
}
