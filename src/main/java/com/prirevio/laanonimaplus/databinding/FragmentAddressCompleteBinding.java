/*
 * Gives typed access to the fragment_address_complete layout: four EditText inputs, two
 * AutoCompleteTextView and two Spinner inputs, their TextView titles and ConstraintLayout
 * containers, a CardView button, two plain views and two nested header bindings. Callers inflate
 * the layout through an inflate overload or pass an existing tree to bind. bind looks up every
 * required view in a fixed order and wraps each of the two included headers in its own binding
 * type. It builds the object only when all views are found; the first missing id stops the lookups
 * and is reported in a NullPointerException.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class FragmentAddressCompleteBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout; every other view field is a descendant
     * found under it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a CardView, not a Button, so callers work with it through the View API that CardView
     * inherits.
     */
    @NonNull
    public final CardView btnContinue;

    @NonNull
    public final ConstraintLayout clAppartamentAdress;

    @NonNull
    public final ConstraintLayout clButtonConfirm;

    @NonNull
    public final ConstraintLayout clCompleteAdress;

    @NonNull
    public final ConstraintLayout clFieldCivilState;

    @NonNull
    public final ConstraintLayout clFieldLocality;

    @NonNull
    public final ConstraintLayout clFieldOcupation;

    @NonNull
    public final ConstraintLayout clFieldProvince;

    @NonNull
    public final ConstraintLayout clFieldStreet;

    @NonNull
    public final ConstraintLayout clFloorAdress;

    @NonNull
    public final ConstraintLayout clNumberAdress;

    /**
     * The four EditText fields are only held here; this class reads and writes none of their text.
     */
    @NonNull
    public final EditText etAppartamentAdress;

    @NonNull
    public final EditText etFloorAdress;

    @NonNull
    public final EditText etNumberAdress;

    @NonNull
    public final EditText etStreet;

    /**
     * Not a view but a nested binding built from the included header, so the header's views are
     * reached through this object rather than directly.
     */
    @NonNull
    public final HeadrPrestamosStepTwoBinding headerDataVerification;

    /**
     * Also a nested binding, created from the view found under the headerPrestamo id.
     */
    @NonNull
    public final CardviewLoanDetailBinding headerPrestamo;

    @NonNull
    public final TextView obFiels;

    /**
     * A Spinner; this class sets no adapter or entries on it, so it shows nothing until other code
     * does.
     */
    @NonNull
    public final Spinner spCivilState;

    /**
     * Holds an AutoCompleteTextView, unlike spCivilState and spOcupation, which are Spinners, so
     * code must use the text-entry API here.
     */
    @NonNull
    public final AutoCompleteTextView spLocality;

    @NonNull
    public final Spinner spOcupation;

    @NonNull
    public final AutoCompleteTextView spProvince;

    /**
     * Title text views; this class only holds them and sets no text on any of them.
     */
    @NonNull
    public final TextView tvTitleAdress;

    @NonNull
    public final TextView tvTitleAppartamentAdress;

    @NonNull
    public final TextView tvTitleCivilState;

    @NonNull
    public final TextView tvTitleFloorAdress;

    @NonNull
    public final TextView tvTitleLocality;

    @NonNull
    public final TextView tvTitleMoreInformation;

    @NonNull
    public final TextView tvTitleNumberAdress;

    @NonNull
    public final TextView tvTitleOcupation;

    @NonNull
    public final TextView tvTitleProvince;

    @NonNull
    public final TextView tvTitleStreet;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View vLine;

    @NonNull
    public final View viewEmpty;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null.
     */
    private FragmentAddressCompleteBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView btnContinue, @NonNull ConstraintLayout clAppartamentAdress,
            @NonNull ConstraintLayout clButtonConfirm, @NonNull ConstraintLayout clCompleteAdress,
            @NonNull ConstraintLayout clFieldCivilState, @NonNull ConstraintLayout clFieldLocality,
            @NonNull ConstraintLayout clFieldOcupation, @NonNull ConstraintLayout clFieldProvince,
            @NonNull ConstraintLayout clFieldStreet, @NonNull ConstraintLayout clFloorAdress,
            @NonNull ConstraintLayout clNumberAdress, @NonNull EditText etAppartamentAdress,
            @NonNull EditText etFloorAdress, @NonNull EditText etNumberAdress,
            @NonNull EditText etStreet, @NonNull HeadrPrestamosStepTwoBinding headerDataVerification,
            @NonNull CardviewLoanDetailBinding headerPrestamo, @NonNull TextView obFiels,
            @NonNull Spinner spCivilState, @NonNull AutoCompleteTextView spLocality,
            @NonNull Spinner spOcupation, @NonNull AutoCompleteTextView spProvince,
            @NonNull TextView tvTitleAdress, @NonNull TextView tvTitleAppartamentAdress,
            @NonNull TextView tvTitleCivilState, @NonNull TextView tvTitleFloorAdress,
            @NonNull TextView tvTitleLocality, @NonNull TextView tvTitleMoreInformation,
            @NonNull TextView tvTitleNumberAdress, @NonNull TextView tvTitleOcupation,
            @NonNull TextView tvTitleProvince, @NonNull TextView tvTitleStreet, @NonNull View vLine,
            @NonNull View viewEmpty) {
        // Every field is final and assigned once here, so a binding keeps referring to the same
        // view instances for its whole life.
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.clAppartamentAdress = clAppartamentAdress;
        this.clButtonConfirm = clButtonConfirm;
        this.clCompleteAdress = clCompleteAdress;
        this.clFieldCivilState = clFieldCivilState;
        this.clFieldLocality = clFieldLocality;
        this.clFieldOcupation = clFieldOcupation;
        this.clFieldProvince = clFieldProvince;
        this.clFieldStreet = clFieldStreet;
        this.clFloorAdress = clFloorAdress;
        this.clNumberAdress = clNumberAdress;
        this.etAppartamentAdress = etAppartamentAdress;
        this.etFloorAdress = etFloorAdress;
        this.etNumberAdress = etNumberAdress;
        this.etStreet = etStreet;
        this.headerDataVerification = headerDataVerification;
        this.headerPrestamo = headerPrestamo;
        this.obFiels = obFiels;
        this.spCivilState = spCivilState;
        this.spLocality = spLocality;
        this.spOcupation = spOcupation;
        this.spProvince = spProvince;
        this.tvTitleAdress = tvTitleAdress;
        this.tvTitleAppartamentAdress = tvTitleAppartamentAdress;
        this.tvTitleCivilState = tvTitleCivilState;
        this.tvTitleFloorAdress = tvTitleFloorAdress;
        this.tvTitleLocality = tvTitleLocality;
        this.tvTitleMoreInformation = tvTitleMoreInformation;
        this.tvTitleNumberAdress = tvTitleNumberAdress;
        this.tvTitleOcupation = tvTitleOcupation;
        this.tvTitleProvince = tvTitleProvince;
        this.tvTitleStreet = tvTitleStreet;
        this.vLine = vLine;
        this.viewEmpty = viewEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root narrowed to ConstraintLayout, as bind cast it.
        return rootView;
    }

    @NonNull
    public static FragmentAddressCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the root then has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddressCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to compute layout params; the root is never attached by this
        // call, whatever attachToParent says.
        View root = inflater.inflate(R.layout.fragment_address_complete, parent, false);
        // attachToParent true with a null parent fails with NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so if a view is missing the exception is thrown while
        // the root may already sit in parent.
        return bind(root);
    }

    @NonNull
    public static FragmentAddressCompleteBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // All lookups live in this labeled block; any break skips the return and falls through to
        // the throw below it.
        missingId: {
            // Each id is stored before its lookup, so after a break it holds the first id that was
            // not found; later ids are never checked.
            id = R.id.btn_continue;
            CardView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            // Container lookups follow the same pattern, in the same order the constructor takes
            // its arguments.
            id = R.id.cl_appartament_adress;
            ConstraintLayout clAppartamentAdress = ViewBindings.findChildViewById(rootView, id);
            if (clAppartamentAdress == null) {
                break missingId;
            }

            id = R.id.cl_button_confirm;
            ConstraintLayout clButtonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (clButtonConfirm == null) {
                break missingId;
            }

            id = R.id.cl_complete_adress;
            ConstraintLayout clCompleteAdress = ViewBindings.findChildViewById(rootView, id);
            if (clCompleteAdress == null) {
                break missingId;
            }

            id = R.id.cl_field_civil_state;
            ConstraintLayout clFieldCivilState = ViewBindings.findChildViewById(rootView, id);
            if (clFieldCivilState == null) {
                break missingId;
            }

            id = R.id.cl_field_locality;
            ConstraintLayout clFieldLocality = ViewBindings.findChildViewById(rootView, id);
            if (clFieldLocality == null) {
                break missingId;
            }

            id = R.id.cl_field_ocupation;
            ConstraintLayout clFieldOcupation = ViewBindings.findChildViewById(rootView, id);
            if (clFieldOcupation == null) {
                break missingId;
            }

            id = R.id.cl_field_province;
            ConstraintLayout clFieldProvince = ViewBindings.findChildViewById(rootView, id);
            if (clFieldProvince == null) {
                break missingId;
            }

            id = R.id.cl_field_street;
            ConstraintLayout clFieldStreet = ViewBindings.findChildViewById(rootView, id);
            if (clFieldStreet == null) {
                break missingId;
            }

            id = R.id.cl_floor_adress;
            ConstraintLayout clFloorAdress = ViewBindings.findChildViewById(rootView, id);
            if (clFloorAdress == null) {
                break missingId;
            }

            id = R.id.cl_number_adress;
            ConstraintLayout clNumberAdress = ViewBindings.findChildViewById(rootView, id);
            if (clNumberAdress == null) {
                break missingId;
            }

            id = R.id.et_appartament_adress;
            EditText etAppartamentAdress = ViewBindings.findChildViewById(rootView, id);
            if (etAppartamentAdress == null) {
                break missingId;
            }

            id = R.id.et_floor_adress;
            EditText etFloorAdress = ViewBindings.findChildViewById(rootView, id);
            if (etFloorAdress == null) {
                break missingId;
            }

            id = R.id.et_number_adress;
            EditText etNumberAdress = ViewBindings.findChildViewById(rootView, id);
            if (etNumberAdress == null) {
                break missingId;
            }

            id = R.id.et_street;
            EditText etStreet = ViewBindings.findChildViewById(rootView, id);
            if (etStreet == null) {
                break missingId;
            }

            id = R.id.header_data_verification;
            // Found as a plain View and passed straight to the nested binding's bind; the raw view
            // is not kept in any field.
            View headerDataVerification = ViewBindings.findChildViewById(rootView, id);
            if (headerDataVerification == null) {
                break missingId;
            }
            // The nested binding is created right away, before the later lookups run.
            HeadrPrestamosStepTwoBinding binding_headerDataVerification = HeadrPrestamosStepTwoBinding.bind(headerDataVerification);

            // The second included header follows the same steps: null check, then wrapping in
            // CardviewLoanDetailBinding.
            id = R.id.headerPrestamo;
            View headerPrestamo = ViewBindings.findChildViewById(rootView, id);
            if (headerPrestamo == null) {
                break missingId;
            }
            CardviewLoanDetailBinding binding_headerPrestamo = CardviewLoanDetailBinding.bind(headerPrestamo);

            id = R.id.obFiels;
            TextView obFiels = ViewBindings.findChildViewById(rootView, id);
            if (obFiels == null) {
                break missingId;
            }

            id = R.id.sp_civil_state;
            Spinner spCivilState = ViewBindings.findChildViewById(rootView, id);
            if (spCivilState == null) {
                break missingId;
            }

            // Fetched as AutoCompleteTextView; a view of another type under this id would fail the
            // assignment with ClassCastException.
            id = R.id.sp_locality;
            AutoCompleteTextView spLocality = ViewBindings.findChildViewById(rootView, id);
            if (spLocality == null) {
                break missingId;
            }

            id = R.id.sp_ocupation;
            Spinner spOcupation = ViewBindings.findChildViewById(rootView, id);
            if (spOcupation == null) {
                break missingId;
            }

            id = R.id.sp_province;
            AutoCompleteTextView spProvince = ViewBindings.findChildViewById(rootView, id);
            if (spProvince == null) {
                break missingId;
            }

            // From here on the lookups only confirm that the title TextViews exist; none of them
            // is changed.
            id = R.id.tv_title_adress;
            TextView tvTitleAdress = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleAdress == null) {
                break missingId;
            }

            id = R.id.tv_title_appartament_adress;
            TextView tvTitleAppartamentAdress = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleAppartamentAdress == null) {
                break missingId;
            }

            id = R.id.tv_title_civil_state;
            TextView tvTitleCivilState = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCivilState == null) {
                break missingId;
            }

            id = R.id.tv_title_floor_adress;
            TextView tvTitleFloorAdress = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleFloorAdress == null) {
                break missingId;
            }

            id = R.id.tv_title_locality;
            TextView tvTitleLocality = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleLocality == null) {
                break missingId;
            }

            id = R.id.tv_title_more_information;
            TextView tvTitleMoreInformation = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleMoreInformation == null) {
                break missingId;
            }

            id = R.id.tv_title_number_adress;
            TextView tvTitleNumberAdress = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleNumberAdress == null) {
                break missingId;
            }

            id = R.id.tv_title_ocupation;
            TextView tvTitleOcupation = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleOcupation == null) {
                break missingId;
            }

            id = R.id.tv_title_province;
            TextView tvTitleProvince = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleProvince == null) {
                break missingId;
            }

            id = R.id.tv_title_street;
            TextView tvTitleStreet = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleStreet == null) {
                break missingId;
            }

            // vLine and viewEmpty are bound only as View, so a view of any type in the layout
            // satisfies these two lookups.
            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The last lookup; if it fails, the views found so far and both nested bindings
            // already created are discarded with the throw.
            id = R.id.viewEmpty;
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; the nested bindings, not their
            // raw views, go into the constructor.
            return new FragmentAddressCompleteBinding((ConstraintLayout) rootView, btnContinue,
                clAppartamentAdress, clButtonConfirm, clCompleteAdress, clFieldCivilState,
                clFieldLocality, clFieldOcupation, clFieldProvince, clFieldStreet, clFloorAdress,
                clNumberAdress, etAppartamentAdress, etFloorAdress, etNumberAdress, etStreet,
                binding_headerDataVerification, binding_headerPrestamo, obFiels, spCivilState,
                spLocality, spOcupation, spProvince, tvTitleAdress, tvTitleAppartamentAdress,
                tvTitleCivilState, tvTitleFloorAdress, tvTitleLocality, tvTitleMoreInformation,
                tvTitleNumberAdress, tvTitleOcupation, tvTitleProvince, tvTitleStreet, vLine,
                viewEmpty);
        }
        // getResourceName converts the failing numeric id into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
