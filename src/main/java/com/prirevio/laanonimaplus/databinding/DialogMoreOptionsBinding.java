/*
 * Binds the more-options dialog layout to typed view references. `inflate` turns the layout
 * resource into a view tree and hands its root to `bind`, which looks up 36 child views by id and
 * passes them to the private constructor. Every reference is resolved once, up front, so a binding
 * that exists never holds a null field. If any id is absent, `bind` stops at the first one in its
 * fixed lookup order and throws a `NullPointerException` naming that id, so a partly filled
 * binding is never returned.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

/**
 * Immutable holder: all fields are final and assigned only in the private constructor, which only
 * `bind` calls. Instances therefore come only from `bind` or from the `inflate` overloads that end
 * in it.
 */
public final class DialogMoreOptionsBinding implements ViewBinding {
    /**
     * Root of the inflated tree. `bind` casts the view it receives to `CardView`, so a layout
     * whose top-level element is not a `CardView` fails there with a `ClassCastException`.
     */
    @NonNull
    private final CardView rootView;

    /**
     * The twelve `ConstraintLayout` fields starting here come from the `cl_` ids. Each is non-null
     * because `bind` throws before construction if its id is not found.
     */
    @NonNull
    public final ConstraintLayout clBack;

    @NonNull
    public final ConstraintLayout clBranchOffices;

    @NonNull
    public final ConstraintLayout clCard;

    @NonNull
    public final ConstraintLayout clCatalog;

    @NonNull
    public final ConstraintLayout clCouponsDialog;

    @NonNull
    public final ConstraintLayout clEasyPromos;

    @NonNull
    public final ConstraintLayout clHelpDialog;

    @NonNull
    public final ConstraintLayout clMarket;

    @NonNull
    public final ConstraintLayout clMyPurchases;

    @NonNull
    public final ConstraintLayout clQuota;

    @NonNull
    public final ConstraintLayout clSavings;

    @NonNull
    public final ConstraintLayout clTecnohogar;

    /**
     * The thirteen `ImageView` fields come from the `iv_` ids. Field names and id spellings differ
     * in places, such as `ivTecnoHogar` from `iv_tecno_hogar` and `clTecnohogar` from
     * `cl_tecnohogar`, so search by id when tracing a field back to the layout.
     */
    @NonNull
    public final ImageView ivBank;

    @NonNull
    public final ImageView ivBranchOffices;

    @NonNull
    public final ImageView ivCard;

    @NonNull
    public final ImageView ivCatalog;

    @NonNull
    public final ImageView ivCloseMoreOptions;

    @NonNull
    public final ImageView ivCoupons;

    @NonNull
    public final ImageView ivEasyPromos;

    @NonNull
    public final ImageView ivHelp;

    @NonNull
    public final ImageView ivMarket;

    @NonNull
    public final ImageView ivMyTickets;

    @NonNull
    public final ImageView ivQuota;

    @NonNull
    public final ImageView ivSavings;

    @NonNull
    public final ImageView ivTecnoHogar;

    /**
     * The eleven `TextView` fields come from the `tv_` ids. They are looked up last in `bind`, so
     * a missing text view is reported only after every container and image has been found.
     */
    @NonNull
    public final TextView tvBank;

    @NonNull
    public final TextView tvBranchOffices;

    @NonNull
    public final TextView tvCard;

    @NonNull
    public final TextView tvCatalog;

    @NonNull
    public final TextView tvCoupons;

    @NonNull
    public final TextView tvEasyPromos;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView tvMarket;

    @NonNull
    public final TextView tvQuota;

    @NonNull
    public final TextView tvSavings;

    @NonNull
    public final TextView tvTecnoHogar;

    /**
     * Private so that the only way to get a binding is through `bind`, which has already checked
     * each argument. Parameters arrive in the same order `bind` looks the views up.
     */
    private DialogMoreOptionsBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clBack,
            @NonNull ConstraintLayout clBranchOffices, @NonNull ConstraintLayout clCard,
            @NonNull ConstraintLayout clCatalog, @NonNull ConstraintLayout clCouponsDialog,
            @NonNull ConstraintLayout clEasyPromos, @NonNull ConstraintLayout clHelpDialog,
            @NonNull ConstraintLayout clMarket, @NonNull ConstraintLayout clMyPurchases,
            @NonNull ConstraintLayout clQuota, @NonNull ConstraintLayout clSavings,
            @NonNull ConstraintLayout clTecnohogar, @NonNull ImageView ivBank,
            @NonNull ImageView ivBranchOffices, @NonNull ImageView ivCard, @NonNull ImageView ivCatalog,
            @NonNull ImageView ivCloseMoreOptions, @NonNull ImageView ivCoupons,
            @NonNull ImageView ivEasyPromos, @NonNull ImageView ivHelp, @NonNull ImageView ivMarket,
            @NonNull ImageView ivMyTickets, @NonNull ImageView ivQuota, @NonNull ImageView ivSavings,
            @NonNull ImageView ivTecnoHogar, @NonNull TextView tvBank, @NonNull TextView tvBranchOffices,
            @NonNull TextView tvCard, @NonNull TextView tvCatalog, @NonNull TextView tvCoupons,
            @NonNull TextView tvEasyPromos, @NonNull TextView tvHelp, @NonNull TextView tvMarket,
            @NonNull TextView tvQuota, @NonNull TextView tvSavings, @NonNull TextView tvTecnoHogar) {
        this.rootView = rootView;
        this.clBack = clBack;
        this.clBranchOffices = clBranchOffices;
        this.clCard = clCard;
        this.clCatalog = clCatalog;
        this.clCouponsDialog = clCouponsDialog;
        this.clEasyPromos = clEasyPromos;
        this.clHelpDialog = clHelpDialog;
        this.clMarket = clMarket;
        this.clMyPurchases = clMyPurchases;
        this.clQuota = clQuota;
        this.clSavings = clSavings;
        this.clTecnohogar = clTecnohogar;
        this.ivBank = ivBank;
        this.ivBranchOffices = ivBranchOffices;
        this.ivCard = ivCard;
        this.ivCatalog = ivCatalog;
        this.ivCloseMoreOptions = ivCloseMoreOptions;
        this.ivCoupons = ivCoupons;
        this.ivEasyPromos = ivEasyPromos;
        this.ivHelp = ivHelp;
        this.ivMarket = ivMarket;
        this.ivMyTickets = ivMyTickets;
        this.ivQuota = ivQuota;
        this.ivSavings = ivSavings;
        this.ivTecnoHogar = ivTecnoHogar;
        this.tvBank = tvBank;
        this.tvBranchOffices = tvBranchOffices;
        this.tvCard = tvCard;
        this.tvCatalog = tvCatalog;
        this.tvCoupons = tvCoupons;
        this.tvEasyPromos = tvEasyPromos;
        this.tvHelp = tvHelp;
        this.tvMarket = tvMarket;
        this.tvQuota = tvQuota;
        this.tvSavings = tvSavings;
        this.tvTecnoHogar = tvTecnoHogar;
    }

    /**
     * Narrows the `ViewBinding` return type to `CardView`, so callers get the card without a cast.
     * It is the same object `bind` received.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so layout parameters on the root element are not
     * resolved against any container. The caller must add `getRoot()` wherever it belongs.
     */
    @NonNull
    public static DialogMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when `attachToParent` is true. The parent
        // is still used to build the root's layout parameters, and `LayoutInflater` then returns
        // the layout root itself rather than the parent, which is what `bind` needs for its cast.
        View root = inflater.inflate(R.layout.dialog_more_options, parent, false);
        // Attaching is done by hand after inflation. A caller passing true must also pass a
        // non-null parent, since `addView` is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so when an id is missing the exception is thrown with
        // the root already added to the parent.
        return bind(root);
    }

    /**
     * Resolves each required child in a fixed order and either returns a complete binding or
     * throws. `rootView` must be the `CardView` root of this layout, not the parent it was added
     * to.
     */
    @NonNull
    public static DialogMoreOptionsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // The labeled block gives all 36 checks a single exit: each null result breaks out, and
        // the only normal exit is the `return` at its end. Code after the block therefore runs
        // only when a view is missing.
        missingId: {
            // Assigning `id` before each lookup keeps it pointing at the view being checked. For
            // example, if the first three lookups succeed but `cl_catalog` is absent, the break
            // leaves `id` equal to `R.id.cl_catalog` and only that id is reported, even if later
            // ids are also absent.
            id = R.id.cl_back;
            // `findChildViewById` returns the type of the declared local without checking it. A
            // view with this id but of another class fails with a `ClassCastException` on
            // assignment, not with the missing-view message.
            ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
            if (clBack == null) {
                break missingId;
            }

            id = R.id.cl_branchOffices;
            ConstraintLayout clBranchOffices = ViewBindings.findChildViewById(rootView, id);
            if (clBranchOffices == null) {
                break missingId;
            }

            id = R.id.cl_card;
            ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
            if (clCard == null) {
                break missingId;
            }

            id = R.id.cl_catalog;
            ConstraintLayout clCatalog = ViewBindings.findChildViewById(rootView, id);
            if (clCatalog == null) {
                break missingId;
            }

            id = R.id.cl_coupons_dialog;
            ConstraintLayout clCouponsDialog = ViewBindings.findChildViewById(rootView, id);
            if (clCouponsDialog == null) {
                break missingId;
            }

            id = R.id.cl_easyPromos;
            ConstraintLayout clEasyPromos = ViewBindings.findChildViewById(rootView, id);
            if (clEasyPromos == null) {
                break missingId;
            }

            id = R.id.cl_help_dialog;
            ConstraintLayout clHelpDialog = ViewBindings.findChildViewById(rootView, id);
            if (clHelpDialog == null) {
                break missingId;
            }

            id = R.id.cl_market;
            ConstraintLayout clMarket = ViewBindings.findChildViewById(rootView, id);
            if (clMarket == null) {
                break missingId;
            }

            id = R.id.cl_my_purchases;
            ConstraintLayout clMyPurchases = ViewBindings.findChildViewById(rootView, id);
            if (clMyPurchases == null) {
                break missingId;
            }

            id = R.id.cl_quota;
            ConstraintLayout clQuota = ViewBindings.findChildViewById(rootView, id);
            if (clQuota == null) {
                break missingId;
            }

            id = R.id.cl_savings;
            ConstraintLayout clSavings = ViewBindings.findChildViewById(rootView, id);
            if (clSavings == null) {
                break missingId;
            }

            id = R.id.cl_tecnohogar;
            ConstraintLayout clTecnohogar = ViewBindings.findChildViewById(rootView, id);
            if (clTecnohogar == null) {
                break missingId;
            }

            // Image lookups start only after all twelve containers have been found.
            id = R.id.iv_bank;
            ImageView ivBank = ViewBindings.findChildViewById(rootView, id);
            if (ivBank == null) {
                break missingId;
            }

            id = R.id.iv_branchOffices;
            ImageView ivBranchOffices = ViewBindings.findChildViewById(rootView, id);
            if (ivBranchOffices == null) {
                break missingId;
            }

            id = R.id.iv_card;
            ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCard == null) {
                break missingId;
            }

            id = R.id.iv_catalog;
            ImageView ivCatalog = ViewBindings.findChildViewById(rootView, id);
            if (ivCatalog == null) {
                break missingId;
            }

            id = R.id.iv_close_more_options;
            ImageView ivCloseMoreOptions = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseMoreOptions == null) {
                break missingId;
            }

            id = R.id.iv_coupons;
            ImageView ivCoupons = ViewBindings.findChildViewById(rootView, id);
            if (ivCoupons == null) {
                break missingId;
            }

            id = R.id.iv_easyPromos;
            ImageView ivEasyPromos = ViewBindings.findChildViewById(rootView, id);
            if (ivEasyPromos == null) {
                break missingId;
            }

            id = R.id.iv_help;
            ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivHelp == null) {
                break missingId;
            }

            id = R.id.iv_market;
            ImageView ivMarket = ViewBindings.findChildViewById(rootView, id);
            if (ivMarket == null) {
                break missingId;
            }

            id = R.id.iv_my_tickets;
            ImageView ivMyTickets = ViewBindings.findChildViewById(rootView, id);
            if (ivMyTickets == null) {
                break missingId;
            }

            id = R.id.iv_quota;
            ImageView ivQuota = ViewBindings.findChildViewById(rootView, id);
            if (ivQuota == null) {
                break missingId;
            }

            id = R.id.iv_savings;
            ImageView ivSavings = ViewBindings.findChildViewById(rootView, id);
            if (ivSavings == null) {
                break missingId;
            }

            id = R.id.iv_tecno_hogar;
            ImageView ivTecnoHogar = ViewBindings.findChildViewById(rootView, id);
            if (ivTecnoHogar == null) {
                break missingId;
            }

            // Text lookups start only after every container and image has been found.
            id = R.id.tv_bank;
            TextView tvBank = ViewBindings.findChildViewById(rootView, id);
            if (tvBank == null) {
                break missingId;
            }

            id = R.id.tv_branchOffices;
            TextView tvBranchOffices = ViewBindings.findChildViewById(rootView, id);
            if (tvBranchOffices == null) {
                break missingId;
            }

            id = R.id.tv_card;
            TextView tvCard = ViewBindings.findChildViewById(rootView, id);
            if (tvCard == null) {
                break missingId;
            }

            id = R.id.tv_catalog;
            TextView tvCatalog = ViewBindings.findChildViewById(rootView, id);
            if (tvCatalog == null) {
                break missingId;
            }

            id = R.id.tv_coupons;
            TextView tvCoupons = ViewBindings.findChildViewById(rootView, id);
            if (tvCoupons == null) {
                break missingId;
            }

            id = R.id.tv_easyPromos;
            TextView tvEasyPromos = ViewBindings.findChildViewById(rootView, id);
            if (tvEasyPromos == null) {
                break missingId;
            }

            id = R.id.tv_help;
            TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvHelp == null) {
                break missingId;
            }

            id = R.id.tv_market;
            TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
            if (tvMarket == null) {
                break missingId;
            }

            id = R.id.tv_quota;
            TextView tvQuota = ViewBindings.findChildViewById(rootView, id);
            if (tvQuota == null) {
                break missingId;
            }

            id = R.id.tv_savings;
            TextView tvSavings = ViewBindings.findChildViewById(rootView, id);
            if (tvSavings == null) {
                break missingId;
            }

            id = R.id.tv_tecno_hogar;
            TextView tvTecnoHogar = ViewBindings.findChildViewById(rootView, id);
            if (tvTecnoHogar == null) {
                break missingId;
            }

            // Reached only when all 36 lookups succeeded. The cast here is the one place the
            // root's type is checked.
            return new DialogMoreOptionsBinding((CardView) rootView, clBack, clBranchOffices,
                    clCard, clCatalog, clCouponsDialog, clEasyPromos, clHelpDialog, clMarket,
                    clMyPurchases, clQuota, clSavings, clTecnohogar, ivBank, ivBranchOffices,
                    ivCard, ivCatalog, ivCloseMoreOptions, ivCoupons, ivEasyPromos, ivHelp,
                    ivMarket, ivMyTickets, ivQuota, ivSavings, ivTecnoHogar, tvBank,
                    tvBranchOffices, tvCard, tvCatalog, tvCoupons, tvEasyPromos, tvHelp, tvMarket,
                    tvQuota, tvSavings, tvTecnoHogar);
        }
        // `getResourceName` turns the numeric id into its package:type/entry name for the message.
        // This call itself throws `Resources.NotFoundException` if the id cannot be resolved in
        // `rootView`'s resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null so that `bind`'s `NonNull` contract holds and callers
        // of `inflate` see the failure at inflation time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
