/*
 * Binds a step-indicator header: a LinearLayout and five step cards under a CardView root. inflate
 * creates the tree and passes its root to bind. bind finds linearSteps and then the step cards in
 * alphabetical field order, and builds the instance only when all six are present. A missing view
 * stops bind with a NullPointerException that names the first one absent in that order.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class HeaderOnbStepThreeBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout linearSteps;

    /**
     * The five step cards are separate fields with no array or index, so code that walks the steps
     * must name each one.
     */
    @NonNull
    public final CardView stepFive;

    @NonNull
    public final CardView stepFour;

    @NonNull
    public final CardView stepOne;

    @NonNull
    public final CardView stepThree;

    @NonNull
    public final CardView stepTwo;

    private HeaderOnbStepThreeBinding(@NonNull CardView rootView, @NonNull LinearLayout linearSteps,
            @NonNull CardView stepFive, @NonNull CardView stepFour, @NonNull CardView stepOne,
            @NonNull CardView stepThree, @NonNull CardView stepTwo) {
        this.rootView = rootView;
        this.linearSteps = linearSteps;
        this.stepFive = stepFive;
        this.stepFour = stepFour;
        this.stepOne = stepOne;
        this.stepThree = stepThree;
        this.stepTwo = stepTwo;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderOnbStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the card is returned detached and without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderOnbStepThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is decided by the flag below, which requires a non-null parent when true.
        View root = inflater.inflate(R.layout.header_onb_step_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderOnbStepThreeBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
        // The search order is linearSteps, stepFive, stepFour, stepOne, stepThree, stepTwo, not
        // step-number order. If stepTwo and stepFour are both missing, id holds stepFour at the
        // break and only stepFour is reported.
        missingId: {
            id = R.id.linearSteps;
            LinearLayout linearSteps = ViewBindings.findChildViewById(rootView, id);
            if (linearSteps == null) {
                break missingId;
            }

            id = R.id.stepFive;
            // Matches are sought below rootView only; a view with this id that is not a CardView
            // throws a ClassCastException here.
            CardView stepFive = ViewBindings.findChildViewById(rootView, id);
            if (stepFive == null) {
                break missingId;
            }

            id = R.id.stepFour;
            CardView stepFour = ViewBindings.findChildViewById(rootView, id);
            if (stepFour == null) {
                break missingId;
            }

            id = R.id.stepOne;
            CardView stepOne = ViewBindings.findChildViewById(rootView, id);
            if (stepOne == null) {
                break missingId;
            }

            id = R.id.stepThree;
            CardView stepThree = ViewBindings.findChildViewById(rootView, id);
            if (stepThree == null) {
                break missingId;
            }

            id = R.id.stepTwo;
            CardView stepTwo = ViewBindings.findChildViewById(rootView, id);
            if (stepTwo == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the root must also be a CardView to pass
            // this cast.
            return new HeaderOnbStepThreeBinding((CardView) rootView, linearSteps, stepFive, stepFour, stepOne,
                    stepThree, stepTwo);
        }
        // The failing id becomes its resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
