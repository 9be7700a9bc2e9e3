/*
 * Supplies the two pages of the purchases pager: position 0 creates MyTicketsFragment and position
 * 1 creates MyOrdersFragment, while FragmentStateAdapter keeps their state across the given
 * lifecycle.
 */
package com.prirevio.laanonimaplus.myPurchases

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.prirevio.laanonimaplus.myPurchases.orders.MyOrdersFragment
import com.prirevio.laanonimaplus.myPurchases.tickets.MyTicketsFragment

class MyPurchasesPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    companion object {
        private const val NUM_PAGES = 2
    }

    override fun getItemCount(): Int = NUM_PAGES

    /**
     * getItemCount limits positions to 0 and 1, so the else branch is reached only if NUM_PAGES
     * grows without a matching case.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> MyTicketsFragment()
            1 -> MyOrdersFragment()
            else -> throw IllegalArgumentException("Position out of range")
        }
    }

}
