/*
 * Second tour page, which only inflates a static layout. When it is selected, TourActivity logs
 * the la_anonima tutorial event. The view is left unattached so that the pager's fragment manager
 * can add it.
 */
package com.prirevio.laanonimaplus.tour;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.prirevio.laanonimaplus.R;

public class LaAnonimaPageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_page_laanonima, container, false);
    }
}
