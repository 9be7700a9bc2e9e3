/*
 * RecyclerView adapter that shows each Cvs as a checkbox and writes the checked state back into
 * that same item object. It reports each change to a FilterAdapterMAnager. updateItemsState pushes
 * an outside list of keys into the items, and getActiveItems reads the checked ones back.
 */
package com.prirevio.laanonimaplus.home.couponsFragment.couponsFilters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.prirevio.laanonimaplus.R

/**
 * itemList is the caller's ArrayList, so changes to active are visible to whoever passed it in.
 */
class CvsFilterAdapter(
    private val itemList: ArrayList<Cvs>,
    private val manager:FilterAdapterMAnager,
): RecyclerView.Adapter<CvsFilterAdapter.CvsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CvsFilterAdapter.CvsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return CvsViewHolder(layoutInflater.inflate(R.layout.item_filter_cvs, parent, false))
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: CvsFilterAdapter.CvsViewHolder, position: Int) {
        val item = itemList[position]
        holder.checkBox.text = item.title
        // Quita el listener de un item anterior antes de cambiar el estado de la vista reciclada
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = item.active
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            // Actualiza el estado activo cuando cambia el estado del CheckBox
            item.active = isChecked
            manager.onCheckChange(item)
        }
    }

    /**
     * Returns a new list, but its elements are the same Cvs objects the adapter mutates.
     */
    fun getActiveItems(): List<Cvs> {
        return itemList.filter { it.active }
    }

    /**
     * Marks an item active only if its cvs key is in the list. For example, keys ["3"] with items
     * keyed "3" and "5" leaves only the first checked, and an empty list unchecks all of them.
     */
    fun updateItemsState(cvsList: ArrayList<String>){
        itemList.forEach { item ->
            item.active = cvsList.contains(item.cvs)
        }
        // Rebinding goes through onBindViewHolder, which detaches the listener before setting
        // isChecked, so this refresh does not call onCheckChange.
        notifyDataSetChanged()
    }

    class CvsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {
        val checkBox: CheckBox = itemView.findViewById(R.id.cb_filter)
    }

    interface FilterAdapterMAnager {
        fun onCheckChange(item:Cvs)
    }


}
