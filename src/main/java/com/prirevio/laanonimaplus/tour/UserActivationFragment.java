package com.prirevio.laanonimaplus.tour;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.prirevio.laanonimaplus.databinding.FragmentUserActivationBinding;

/**
 * First tour page after a successful account activation. attachToRoot is false because the pager
 * adds the view.
 */
public class UserActivationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return FragmentUserActivationBinding.inflate(inflater, container, false).getRoot();
    }
}
