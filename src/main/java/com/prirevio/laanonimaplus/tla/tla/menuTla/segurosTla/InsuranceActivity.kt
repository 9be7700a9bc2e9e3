/*
 * Shows the insurance list screen: onCreate inflates the layout, sets the toolbar title, asks
 * InsuranceViewModel to load the list, then observes its uiState to attach an InsuranceAdapter to
 * the RecyclerView. The load sets uiState synchronously. Because LiveData hands its current value
 * to a new observer, the list still arrives even though the observer is attached afterwards. Back
 * navigation may reopen TLAHomeActivity, depending on the launch extras.
 */
package com.prirevio.laanonimaplus.tla.tla.menuTla.segurosTla

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityInsuranceBinding
import com.prirevio.laanonimaplus.tla.tla.menuTla.TLAHomeActivity

class InsuranceActivity : BaseActivity() {
    lateinit var binding: ActivityInsuranceBinding
    private var adapter: InsuranceAdapter? = null
    val insuranceViewModel: InsuranceViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInsuranceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar((getString(R.string.title_seguros)))

        insuranceViewModel.getInsurasList(this@InsuranceActivity.application)

        binding.apply {
            setObservers()
        }
    }

    private fun setObservers() {
        binding.apply {
            // With the activity as lifecycle owner, states are delivered only while it is started,
            // and observation ends when it is destroyed.
            insuranceViewModel.uiState.observe(this@InsuranceActivity) { uiState ->

                // The list is only attached once, on the first non-empty state
                if (uiState.insuranceList.isNotEmpty() && adapter == null) {
                    adapter = InsuranceAdapter(uiState.insuranceList)
                    binding.recilerInsurance.layoutManager = LinearLayoutManager(this@InsuranceActivity)
                    binding.recilerInsurance.adapter = adapter
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // fromPush is checked first, so if both extras are true the push branch wins. backHome is
        // true for push and false for alerts. With neither extra, only the default back handling
        // runs.
        if (intent.getBooleanExtra("fromPush", false)) {
            startActivity(Intent(this, TLAHomeActivity::class.java).putExtra("backHome", true))
        } else if (intent.getBooleanExtra("fromAlerts", false)) {
            startActivity(Intent(this, TLAHomeActivity::class.java).putExtra("backHome", false))
        }
    }
}
