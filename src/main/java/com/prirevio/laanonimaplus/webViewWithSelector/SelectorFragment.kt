/*
 * Lets the user pick a card type from a spinner and then navigates onward with that choice.
 * onViewCreated logs the screen, fills the spinner, and wires the search card so a click navigates
 * with the selected item's text under the "optionSelected" key. The spinner holds two card options
 * plus a hint string added after them. The selection listener keeps the search card disabled and
 * gray while the hint is selected, and enables it in blue for any other item, so a click can only
 * navigate once a real option is chosen.
 */
package com.prirevio.laanonimaplus.webViewWithSelector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.prirevio.laanonimaplus.BaseFragment
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.FragmentSelectorBinding
import com.prirevio.laanonimaplus.tla.tla.adapters.SpinnerCustomAdapter

class SelectorFragment : BaseFragment() {

    /**
     * This is set in onCreateView, and reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentSelectorBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectorBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //analytics
        val analyticsName = this.javaClass.simpleName
        logScreen(analyticsName)

        initSpinner()

        binding.cardViewBuscar.setOnClickListener {
            // The spinner item's text is passed as is, so the next destination receives one of the
            // literal option strings.
            val bundle = bundleOf(
                "optionSelected" to binding.spinnerSelector.selectedItem.toString()
            )
            findNavController().navigate(R.id.action_selectorFragment_to_webViewWithHeader, bundle)
        }
    }

    private fun initSpinner() {
        val customHintAdapter = SpinnerCustomAdapter(requireContext(), R.layout.item_spinner)
        customHintAdapter.addAll(
            arrayListOf("Tarjetas Bancarias", "Tarjeta La Anónima")
        )
        customHintAdapter.add(getString(R.string.select_card_first_item))//init string on bottom.
        binding.spinnerSelector.adapter = customHintAdapter
        // Starts at the adapter's count, the end of the list where the hint was just added, so the
        // screen opens with no card chosen.
        binding.spinnerSelector.setSelection(customHintAdapter.count)

        binding.spinnerSelector.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The check compares text, so only the hint string disables the card. For example,
                // choosing "Tarjeta La Anónima" enables the card and makes that text the
                // navigation argument.
                if (binding.spinnerSelector.selectedItem != getString(R.string.select_card_first_item)) {
                    binding.cardViewBuscar.isEnabled = true
                    binding.cardViewBuscar.setCardBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.blueLA
                        )
                    )

                } else {
                    binding.cardViewBuscar.isEnabled = false
                    binding.cardViewBuscar.setCardBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.mediumGrayLA
                        )
                    )
                }
            }

            // This case is handled like the hint: with no selection the card stays disabled, since
            // the click handler reads selectedItem.
            override fun onNothingSelected(parent: AdapterView<*>?) {
                binding.cardViewBuscar.isEnabled = false
                binding.cardViewBuscar.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.mediumGrayLA
                    )
                )
            }

        }
    }

}
