/*
 * Binds a list of TipsAhorro into tappable cards. On each bind, the item's image decides the icon,
 * the icon background and whether the "see more" link is shown, and its colour enum sets the tints
 * of the title, link and arrow. A tap logs a Firebase Analytics event and then opens the screen or
 * web page chosen by its NavigationTo value. Each holder keeps its starting icon background, so a
 * recycled card can get it back after a card without an image replaced it.
 */
package com.prirevio.laanonimaplus.tipsAhorro

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.alert.AlertActivity
import com.prirevio.laanonimaplus.catalogAndOffice.CatalogAndOfficeActivity
import com.prirevio.laanonimaplus.catalogAndOffice.SearchCityActivity
import com.prirevio.laanonimaplus.databinding.TipsAhorroItemBinding
import com.prirevio.laanonimaplus.home.HomeNavigationActivity
import com.prirevio.laanonimaplus.tla.tla.menuTla.TLAHomeActivity
import com.prirevio.laanonimaplus.utils.PreferencesManager
import java.util.ArrayList

class TipsAhorroAdapter(private var tipsAhorroList: ArrayList<TipsAhorro>) :
    RecyclerView.Adapter<TipsAhorroAdapter.ViewHolder>() {


    inner class ViewHolder(val binding: TipsAhorroItemBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once when the holder is created, before any bind can swap in the savings
         * background.
         */
        val defaultIconBackground = binding.ivItemIconBackground.background
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            TipsAhorroItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // 0 is never a valid resource id, so the icon is cleared for it. An item with an icon gets
        // back the default background, which a recycled item without one replaced.
        if (tipsAhorroList[position].image != 0) {
            binding.ivItemIcon.setImageResource(tipsAhorroList[position].image)
            binding.ivItemIconBackground.background = holder.defaultIconBackground
        } else binding.ivItemIcon.setImageDrawable(null)
        // Runs before the image-0 branch below, so the tint lands on the background in place at
        // this point, not on the savings background set afterwards.
        setColors(tipsAhorroList[position].color, binding, holder.context)
        // Items without image use the savings mondays background and no "see more" link
        when {
            tipsAhorroList[position].image == 0 -> {
                binding.ivItemIconBackground.setBackgroundResource(R.drawable.savings_mondays)
                binding.tvItemSeeMore.visibility = View.INVISIBLE
                binding.ivItemSeeMoreArrow.visibility = View.INVISIBLE
            }
            else -> {
                binding.tvItemSeeMore.visibility = View.VISIBLE
                binding.ivItemSeeMoreArrow.visibility = View.VISIBLE
            }
        }

        binding.tvItemTitle.text = tipsAhorroList[position].title
        binding.tvItemDescription.text = tipsAhorroList[position].description

        holder.binding.itemContainer.setOnClickListener {
            // The position is captured at bind time, and the list is read at that index when the
            // tap happens.
            goToNavigation(tipsAhorroList[position].navigationTo, ctx = holder.context)
        }
    }

    private fun goToNavigation(navigationTo: NavigationTo, ctx: Context) {
        val prefs = PreferencesManager.getInstance()!!
        val analytics = FirebaseAnalytics.getInstance(ctx)
        when (navigationTo) {
            NavigationTo.CATALOGOS -> {
                analytics.logEvent("p_tipsAhorro_catalogos_click", null)

                when {
                    // Both empty and null count as no province chosen; in that case the city
                    // search opens with withOutInfo=true instead of the catalog.
                    prefs.getStringPref("selectedProv") != "" && prefs.getStringPref("selectedProv") != null -> {
                        ctx.startActivity(
                            Intent(
                                ctx,
                                CatalogAndOfficeActivity::class.java
                            )
                        )
                    }
                    else -> {
                        ctx.startActivity(
                            Intent(
                                ctx,
                                SearchCityActivity::class.java
                            ).putExtra("withOutInfo", true)
                        )
                    }
                }
            }

            NavigationTo.MIS_CUPONES -> {
                analytics.logEvent("p_tipsAhorro_cupones_click", null)

                // Home is opened with screen="coupons" so it shows the coupons tab.
                ctx.startActivity(
                    Intent(
                        ctx,
                        HomeNavigationActivity::class.java
                    ).putExtra("screen", "coupons")
                )
            }

            NavigationTo.NOTIFICACIONES -> {
                analytics.logEvent("p_tipsAhorro_notificaciones_click", null)

                ctx.startActivity(
                    Intent(
                        ctx,
                        AlertActivity::class.java
                    )
                )
            }

            NavigationTo.TARJETA_LA_ANONIMA -> {
                analytics.logEvent("p_tipsAhorro_tla_click", null)

                // Opened with backHome=false.
                ctx.startActivity(
                    Intent(
                        ctx,
                        TLAHomeActivity::class.java

                    ).putExtra("backHome", false)
                )
            }

            NavigationTo.SITIO_WEB -> {
                analytics.logEvent("p_tipsAhorro_eduFinanciera_click", null)

                // The web page opens in whatever app handles ACTION_VIEW, with tracking parameters
                // in the query.
                val sitioWebIntent =
                    Intent(Intent.ACTION_VIEW).also {
                        it.data = Uri.parse("https://www.supermarket.example/educacionfinanciera/?utm_source=Plus&utm_medium=TipsAhorro&utm_campaign=Plus")
                    }
                ctx.startActivity(sitioWebIntent)
            }

            // The tap is logged, but no screen opens.
            NavigationTo.NO_NAVIGATION -> {
                analytics.logEvent("p_tipsAhorro_ahorroLunes_click", null)

                Log.d("NO_NAVIGATION_ACTION", "An item with No Navigation has been pressed")
            }
        }
    }

    private fun setColors(
        color: TipsAhorroColor,
        binding: TipsAhorroItemBinding,
        context: Context
    ) {
        // Example: BACKGROUND and NONE change nothing here, so they end up with the pink tint just
        // like PINK; only BLUE switches to blue.
        var colorType: Int = R.color.pinkLA
        when (color) {
            TipsAhorroColor.PINK -> colorType = R.color.pinkLA
            TipsAhorroColor.BLUE -> colorType = R.color.blueLA
            TipsAhorroColor.BACKGROUND -> {}
            TipsAhorroColor.NONE -> {}
        }

        binding.ivItemIconBackground.background.setTint(ContextCompat.getColor(context, colorType))
        binding.tvItemSeeMore.setTextColor(ContextCompat.getColor(context, colorType))
        // Assigning rather than or-ing sets underline as the only paint flag and clears any
        // others.
        binding.tvItemSeeMore.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.ivItemSeeMoreArrow.setColorFilter(ContextCompat.getColor(context, colorType))

        binding.tvItemTitle.setTextColor(ContextCompat.getColor(context, colorType))

    }

    override fun getItemCount(): Int {
        return tipsAhorroList.size
    }
}
