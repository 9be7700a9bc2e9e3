/*
 * Fourth and last tour page, which only inflates a static layout. On this page the continue button
 * leaves the tour, and selecting it logs the tla tutorial event.
 */
package com.prirevio.laanonimaplus.tour;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.prirevio.laanonimaplus.R;

public class TlaPageFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_page_tla, container, false);
    }
}
