/*
 * Hosts these screens: it inflates the drop-down selector layout as its content and passes a title
 * string resource to the base activity's initToolbar.
 */
package com.prirevio.laanonimaplus.webViewWithSelector

import android.os.Bundle

import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityDropDownSelectorBinding

class WebViewWithSelectorActivityNavigation : BaseActivity() {

    lateinit var binding: ActivityDropDownSelectorBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDropDownSelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(getString(R.string.installment_plan_tlas))
    }

}
