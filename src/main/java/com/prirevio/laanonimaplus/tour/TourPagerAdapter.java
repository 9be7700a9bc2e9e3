/*
 * Feeds TourActivity's pre-built fragment list to the ViewPager. The page count and the fragment
 * at each position come straight from the list it was constructed with.
 */
package com.prirevio.laanonimaplus.tour;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class TourPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> vpFragmentList;

    public TourPagerAdapter(FragmentManager fm, ArrayList<Fragment> tourFragments) {
        super(fm);
        this.vpFragmentList = tourFragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than a new one; a position outside the list throws
        // IndexOutOfBoundsException.
        return vpFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return vpFragmentList.size();
    }
}
