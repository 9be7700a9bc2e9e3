/*
 * Shows the savings tips screen. It inflates the layout and sets the toolbar title. It then asks
 * the view model for the tips, using a config flag, and binds the list to a RecyclerView when the
 * state arrives.
 */
package com.prirevio.laanonimaplus.tipsAhorro

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityTipsAhorrosBinding
import com.prirevio.laanonimaplus.utils.Constants

class TipsAhorrosActivity: BaseActivity() {
    private lateinit var binding: ActivityTipsAhorrosBinding
    val tipsAhorrosViewModel: TipsAhorrosViewModel by viewModels()
    private var adapter: TipsAhorroAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTipsAhorrosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(getString(R.string.titleSavingsTips))

        // The Monday tip appears only when the config value equals exactly "true". Any other value
        // hides it.
        tipsAhorrosViewModel.getTipsAhorroList(
            prefs.getConfig(Constants.CONFIGURATION.TIPS_PLUS_AHORRO_LUNES).equals("true")
        )

        logEvents("p_tipsAhorros")
        // Observing after the request still works, because LiveData hands its latest value to a
        // new observer.
        setObservers()

    }
    private fun setObservers(){
        tipsAhorrosViewModel.uiState.observe(this) { uiState ->
            if (uiState.tipsAhorroArray.isNotEmpty() && adapter == null) {
                adapter = TipsAhorroAdapter(uiState.tipsAhorroArray)
                binding.rvTipsAhorroContainer.layoutManager = LinearLayoutManager(this)
                binding.rvTipsAhorroContainer.adapter = adapter
            }
        }
    }
}
