/*
 * Binds each Insurance to a card showing its title, its description and an image chosen by its
 * numeric image code. Tapping a card logs an analytics event named from the title and opens
 * GenericWebviewActivity with the title, the url and a loading flag. The list is used as passed to
 * the constructor, and getItemCount reads its size.
 */
package com.prirevio.laanonimaplus.tla.tla.menuTla.segurosTla

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.InsuranceitemBinding
import com.prirevio.laanonimaplus.genericWebviewScreen.GenericWebviewActivity
import java.util.ArrayList

class InsuranceAdapter (private var insuranceList: ArrayList<Insurance> ) :
    RecyclerView.Adapter<InsuranceAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: InsuranceitemBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =  InsuranceitemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            tvItemTitle.text = (insuranceList[position].title)
            tvItemDescription.text = (insuranceList[position].description)
            // Codes 1 to 5 each select a drawable. Any other code sets none, so the view keeps
            // whatever image it already shows.
            when (insuranceList[position].image){
                1 -> imageview.setImageResource(R.drawable.image_seguro_auto)
                2 -> imageview.setImageResource(R.drawable.image_seguro_celular)
                3 -> imageview.setImageResource(R.drawable.image_seguro_casa)
                4 -> imageview.setImageResource(R.drawable.image_seguro_salud)
                5 -> imageview.setImageResource(R.drawable.image_seguro_viaje)
            }
        }
        // The listener captures the position from this bind call and reads the item at that index
        // when tapped.
        holder.binding.cardInsurance.setOnClickListener {
            // The event name lowercases the title and turns spaces into underscores, so a title
            // "Seguro Auto" gives "click_seguro_auto".
            FirebaseAnalytics.getInstance(holder.context).logEvent("click_${insuranceList[position].title.replace(" ", "_").lowercase()}", null)

            holder.context.startActivity(
                Intent(
                    holder.context,
                    GenericWebviewActivity::class.java
                )
                    .putExtra("seguro", insuranceList[position].title)
                    .putExtra("url", insuranceList[position].url)
                    .putExtra("loading", true))
        }
    }

    override fun getItemCount(): Int {
        return insuranceList.size
    }

}
