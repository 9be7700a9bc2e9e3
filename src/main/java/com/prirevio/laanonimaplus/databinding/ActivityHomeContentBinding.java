/*
 * Gives typed access to the views of the activity_home_content layout, whose LinearLayout root
 * holds a SwipeRefreshLayout, TabLayout, ViewPager, WebView and an included toolbar. Both inflate
 * overloads end in bind. bind resolves every required child and the nested ToolbarMainBinding
 * before the private constructor runs, so a finished instance has no null fields. The first absent
 * view stops binding with a NullPointerException that carries its resource name.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prirevio.laanonimaplus.R;

public final class ActivityHomeContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout srHome;

    @NonNull
    public final TabLayout tbHome;

    @NonNull
    public final ToolbarMainBinding tlbHome;

    @NonNull
    public final ViewPager vpHome;

    @NonNull
    public final WebView wvHome;

    private ActivityHomeContentBinding(@NonNull LinearLayout rootView,
                                       @NonNull SwipeRefreshLayout srHome, @NonNull TabLayout tbHome,
                                       @NonNull ToolbarMainBinding tlbHome, @NonNull ViewPager vpHome,
                                       @NonNull WebView wvHome) {
        this.rootView = rootView;
        this.srHome = srHome;
        this.tbHome = tbHome;
        this.tlbHome = tlbHome;
        this.vpHome = vpHome;
        this.wvHome = wvHome;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeContentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach false lets the root's XML layout params be resolved
        // against parent, while the returned View stays the layout's own root, which bind needs.
        // An attachToParent of true then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_home_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeContentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every step writes id before its lookup, so a break leaves id holding the first missing
        // view. With srHome found but tbHome absent, the error names tbHome, and vpHome and wvHome
        // are never searched.
        missingId: {
            id = R.id.srHome;
            SwipeRefreshLayout srHome = ViewBindings.findChildViewById(rootView, id);
            if (srHome == null) {
                break missingId;
            }

            id = R.id.tbHome;
            TabLayout tbHome = ViewBindings.findChildViewById(rootView, id);
            if (tbHome == null) {
                break missingId;
            }

            id = R.id.tlbHome;
            View tlbHome = ViewBindings.findChildViewById(rootView, id);
            if (tlbHome == null) {
                break missingId;
            }
            // A view missing inside the included toolbar is handled by ToolbarMainBinding.bind,
            // not by this block.
            ToolbarMainBinding binding_tlbHome = ToolbarMainBinding.bind(tlbHome);

            id = R.id.vpHome;
            ViewPager vpHome = ViewBindings.findChildViewById(rootView, id);
            if (vpHome == null) {
                break missingId;
            }

            id = R.id.wvHome;
            WebView wvHome = ViewBindings.findChildViewById(rootView, id);
            if (wvHome == null) {
                break missingId;
            }

            // Only a LinearLayout root passes this cast; another root type fails with
            // ClassCastException.
            return new ActivityHomeContentBinding((LinearLayout) rootView, srHome, tbHome,
                    binding_tlbHome, vpHome, wvHome);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
