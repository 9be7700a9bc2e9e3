/*
 * Handles swipe gestures on the alert list through ItemTouchHelper. While a card is moved, its
 * card layout is drawn at the swipe offset and its delete layout is drawn over it. When a swipe
 * finishes, the row and its adapter position go to the listener. Date headers are given no swipe
 * directions.
 */
package com.prirevio.laanonimaplus.alert;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback{

    private RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }




    /**
     * Selection is applied to the delete layout; the cast here and in the draw callbacks assumes
     * the holder is a card.
     */
    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        if (viewHolder != null) {
            final View foregroundView = ((AlertCouponViewHolder) viewHolder).rv_delete;
            getDefaultUIUtil().onSelected(foregroundView);
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView,RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,boolean isCurrentlyActive) {

        final View foregroundView = ((AlertCouponViewHolder) viewHolder).rv_delete;
        getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Resets the card layout once a swipe ends or is cancelled, so a recycled row starts
     * unshifted.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final View foregroundView = ((AlertCouponViewHolder) viewHolder).rv_cardAlert;
        getDefaultUIUtil().clearView(foregroundView);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View foregroundView = ((AlertCouponViewHolder) viewHolder).rv_cardAlert;
        getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY,
                actionState, isCurrentlyActive);
    }
    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Returning 0 keeps header rows from being swiped; cards use the swipe directions given to
        // the constructor.
        if (viewHolder instanceof AlertDateViewHolder) {
            return 0;
        }else {
            return super.getSwipeDirs(recyclerView, viewHolder);
        }
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Removing the row is left to the listener, which gets the holder's adapter position at
        // the time of the swipe.
        listener.onSwipe(viewHolder,direction,viewHolder.getAdapterPosition());
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return true;
    }


    public interface RecyclerItemTouchHelperListener {
        void onSwipe(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }




}
