/*
 * Shows a purchases screen with a toolbar and two swipeable tabs backed by
 * MyPurchasesPagerAdapter, linked to the tab strip by TabLayoutMediator. What back navigation does
 * depends on whether the screen was opened with the fromPush extra.
 */
package com.prirevio.laanonimaplus.myPurchases

import android.content.Intent
import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityMyPurchasesBinding
import com.prirevio.laanonimaplus.home.HomeNavigationActivity

class MyPurchasesActivity : BaseActivity() {

    val binding: ActivityMyPurchasesBinding by lazy { ActivityMyPurchasesBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initToolbar(getString(R.string.my_purchases_activity_title))


        // Inflated once with no parent so it can serve as the second tab's custom view; the
        // mediator's lambda reuses this same view.
        val customTabView = layoutInflater.inflate(R.layout.custom_tab, null)

        binding.apply {
            viewPager.adapter = MyPurchasesPagerAdapter(supportFragmentManager, lifecycle)
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                when (position) {
                    0 -> tab.text = getString(R.string.tab_text_my_purchases_office_item)
                    1 -> tab.customView = customTabView
                }
            }.attach()
        }

    }

    override fun onBackPressed() {
        // With fromPush true, back starts the home activity with CLEAR_TOP, then finishAffinity
        // closes this activity and those below it in the task with the same affinity; otherwise
        // the normal back behaviour applies.
        if (intent.getBooleanExtra("fromPush", false)) {
            startActivity(Intent(this, HomeNavigationActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finishAffinity()
        } else
            super.onBackPressed()
    }
}
