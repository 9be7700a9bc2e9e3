/*
 * Lists the given integers as clickable cards in a RecyclerView, each showing its number and
 * reporting it to the OptionClickManager when tapped. The single manager passed in is shared by
 * every view holder.
 */
package com.prirevio.laanonimaplus.myPurchases.opinaiaSurvey

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prirevio.laanonimaplus.databinding.SurveyOptionViewHolderBinding

class SurveyOptionsAdapter(
    private val numbers: List<Int>,
    private val manager: OptionClickManager
) :
    RecyclerView.Adapter<SurveyOptionsAdapter.SurveyOptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyOptionViewHolder {
        return SurveyOptionViewHolder(
            SurveyOptionViewHolderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            manager
        )
    }

    override fun onBindViewHolder(holder: SurveyOptionViewHolder, position: Int) {
        holder.bind(numbers[position])
    }

    override fun getItemCount(): Int = numbers.size

    interface OptionClickManager {
        fun onOptionClick(points: Int)
    }

    class SurveyOptionViewHolder(
        val binding: SurveyOptionViewHolderBinding,
        private val manager: OptionClickManager
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs on every bind, so a recycled holder replaces its old click listener and reports the
         * number for its current position; for example, position 4 in the survey list reports 4.
         */
        fun bind(points: Int) {
            binding.apply {
                cvOptionHolder.setOnClickListener {
                    manager.onOptionClick(points)
                }
                tvOptionInfo.text = points.toString()
            }

        }
    }
}
