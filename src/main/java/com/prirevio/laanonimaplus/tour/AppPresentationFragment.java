/*
 * Tour page that only inflates the app presentation layout. TourActivity shows it first unless the
 * stored user-activation result is set. The view is not attached to the container because the
 * fragment manager adds the returned view itself.
 */
package com.prirevio.laanonimaplus.tour;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.prirevio.laanonimaplus.R;

public class AppPresentationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_page_app_presentation, container, false);
    }
}
