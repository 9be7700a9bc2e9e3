/*
 * Binds the activity_login_activation_mail layout, the widest binding here, with fourteen view
 * fields on a LinearLayout root. These are four CardViews, the AutoCompleteTextView etData, a
 * FrameLayout, three LinearLayouts, four TextViews and an included toolbar exposed as
 * ToolBarWithoutTitleBinding. Construction always goes through bind, whose single labeled block
 * checks the fourteen IDs one after another and only then calls the private constructor. Any
 * absent ID ends binding with a NullPointerException rather than a partly filled object.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityLoginActivationMailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardView2;

    @NonNull
    public final CardView cvButton;

    /**
     * Declared as AutoCompleteTextView, so the XML element must be that class or a subclass for
     * the typed assignment in bind to hold.
     */
    @NonNull
    public final AutoCompleteTextView etData;

    @NonNull
    public final FrameLayout flBgBlue;

    @NonNull
    public final LinearLayout linearSteps;

    @NonNull
    public final LinearLayout llError;

    @NonNull
    public final CardView stepOne;

    @NonNull
    public final CardView stepTwo;

    /**
     * A nested binding for the included toolbar; its inner views are reached through it, not
     * through this class.
     */
    @NonNull
    public final ToolBarWithoutTitleBinding tblNoTitle;

    @NonNull
    public final TextView textCard;

    @NonNull
    public final TextView textErrorMensage;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView title;

    /**
     * tvHelp is typed LinearLayout here, matching its lookup in bind, so treat it as a container,
     * not a TextView.
     */
    @NonNull
    public final LinearLayout tvHelp;

    /**
     * Parameters come in the same order as the fields and as the arguments bind passes. With
     * fourteen views plus the root, swapping a pair of same-typed arguments such as stepOne and
     * stepTwo would still compile but bind the wrong views.
     */
    private ActivityLoginActivationMailBinding(@NonNull LinearLayout rootView,
                                               @NonNull CardView cardView2, @NonNull CardView cvButton,
                                               @NonNull AutoCompleteTextView etData,
                                               @NonNull FrameLayout flBgBlue,
                                               @NonNull LinearLayout linearSteps,
                                               @NonNull LinearLayout llError,
                                               @NonNull CardView stepOne, @NonNull CardView stepTwo,
                                               @NonNull ToolBarWithoutTitleBinding tblNoTitle,
                                               @NonNull TextView textCard,
                                               @NonNull TextView textErrorMensage,
                                               @NonNull TextView textView12, @NonNull TextView title,
                                               @NonNull LinearLayout tvHelp) {
        this.rootView = rootView;
        this.cardView2 = cardView2;
        this.cvButton = cvButton;
        this.etData = etData;
        this.flBgBlue = flBgBlue;
        this.linearSteps = linearSteps;
        this.llError = llError;
        this.stepOne = stepOne;
        this.stepTwo = stepTwo;
        this.tblNoTitle = tblNoTitle;
        this.textCard = textCard;
        this.textErrorMensage = textErrorMensage;
        this.textView12 = textView12;
        this.title = title;
        this.tvHelp = tvHelp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginActivationMailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginActivationMailBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Attach false here means the returned View is always the layout's own LinearLayout root,
        // which bind casts.
        View root = inflater.inflate(R.layout.activity_login_activation_mail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginActivationMailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups follow field order. If etData is the first missing view, id holds R.id.etData
        // when the break jumps out, and the eleven IDs after it are not checked.
        missingId: {
            id = R.id.cardView2;
            CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
            if (cardView2 == null) {
                break missingId;
            }

            id = R.id.cvButton;
            CardView cvButton = ViewBindings.findChildViewById(rootView, id);
            if (cvButton == null) {
                break missingId;
            }

            id = R.id.etData;
            AutoCompleteTextView etData = ViewBindings.findChildViewById(rootView, id);
            if (etData == null) {
                break missingId;
            }

            // The fl_bg_blue ID is also required by the loans navigation binding, but each lookup
            // is limited to views beneath this rootView.
            id = R.id.fl_bg_blue;
            FrameLayout flBgBlue = ViewBindings.findChildViewById(rootView, id);
            if (flBgBlue == null) {
                break missingId;
            }

            id = R.id.linearSteps;
            LinearLayout linearSteps = ViewBindings.findChildViewById(rootView, id);
            if (linearSteps == null) {
                break missingId;
            }

            id = R.id.llError;
            LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
            if (llError == null) {
                break missingId;
            }

            id = R.id.stepOne;
            CardView stepOne = ViewBindings.findChildViewById(rootView, id);
            if (stepOne == null) {
                break missingId;
            }

            id = R.id.stepTwo;
            CardView stepTwo = ViewBindings.findChildViewById(rootView, id);
            if (stepTwo == null) {
                break missingId;
            }

            id = R.id.tblNoTitle;
            View tblNoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tblNoTitle == null) {
                break missingId;
            }
            // The toolbar's binding is built before textCard and later views are checked, so a
            // failure inside it surfaces first.
            ToolBarWithoutTitleBinding binding_tblNoTitle = ToolBarWithoutTitleBinding.bind(tblNoTitle);

            id = R.id.textCard;
            TextView textCard = ViewBindings.findChildViewById(rootView, id);
            if (textCard == null) {
                break missingId;
            }

            id = R.id.textErrorMensage;
            TextView textErrorMensage = ViewBindings.findChildViewById(rootView, id);
            if (textErrorMensage == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            // R.id.title is looked up beneath rootView only, so a view with that ID elsewhere on
            // screen does not satisfy it.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvHelp;
            LinearLayout tvHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvHelp == null) {
                break missingId;
            }

            // Every argument is non-null here; the cast needs a LinearLayout root, matching the
            // return type of getRoot.
            return new ActivityLoginActivationMailBinding((LinearLayout) rootView, cardView2, cvButton,
                    etData, flBgBlue, linearSteps, llError, stepOne, stepTwo, binding_tblNoTitle,
                    textCard, textErrorMensage, textView12, title, tvHelp);
        }
        // id was last set by the failing lookup, so the message names exactly one view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
