/*
 * Shows a screen whose only exits lead into HomeNavigationActivity. onCreate inflates the binding,
 * hides the toolbar back arrow, then fills three reusable item views with an icon, colors and
 * text, and gives each one a click handler. Each handler logs an analytics event, starts
 * HomeNavigationActivity (alone or with a second target on top), then finishes this screen. The
 * system back button behaves like the home item.
 */
package com.prirevio.laanonimaplus.tla.tla.activities

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityCreditScoringErrorBinding
import com.prirevio.laanonimaplus.home.HomeNavigationActivity

class CreditScoringErrorActivity : TlaBaseActivity() {

    /**
     * Assigned in onCreate before any setButton call, since all of them read it.
     */
    private lateinit var binding: ActivityCreditScoringErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreditScoringErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If any setter throws, showGenericError runs and the buttons after the failing one stay
        // unconfigured.
        try {
            // INVISIBLE keeps the arrow's layout space while hiding it, so back handling is left
            // to onBackPressed.
            binding.toolbarTla.ivBackActivity.visibility = View.INVISIBLE
            setButtonCoupons()
            setButtonCatalog()
            setButtonHome()
        } catch (e: Exception) {
            showGenericError()
        }
    }

    private fun setButtonCoupons() = with(binding.buttonCoupons) {
        ivItemIcon.setImageResource(R.drawable.coupons_tips_ahorros_icon)
        ivItemIconContainer.setBackgroundColor(ContextCompat.getColor(this@CreditScoringErrorActivity, R.color.pinkLA))
        tvItemTitle.text = getString(R.string.scoring_error_coupons_title)
        tvItemTitle.setTextColor(ContextCompat.getColor(this@CreditScoringErrorActivity, R.color.pinkLA))
        tvItemDescription.text = getString(R.string.scoring_error_coupons_body)

        itemContainer.setOnClickListener {
            logEvents("tla_boton_rechazo_cupones")
            // startActivities stacks the intents in array order. The last one, home with extra
            // screen=coupons, is shown, and a plain home instance sits beneath it.
            startActivities(
                arrayOf(
                    Intent(
                        this@CreditScoringErrorActivity, HomeNavigationActivity::class.java,
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    Intent(
                        this@CreditScoringErrorActivity,
                        HomeNavigationActivity::class.java,
                    ).putExtra("screen", "coupons")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                ),
            )
            // Finishing keeps this screen from being returned to from the new stack.
            finish()
        }
    }

    private fun setButtonCatalog() = with(binding.buttonCatalogs) {
        ivItemIcon.setImageResource(R.drawable.catalog_icon)
        // SRC_IN tints the catalog icon white over its blue container. The coupons icon gets no
        // filter.
        ivItemIcon.setColorFilter(
            ContextCompat.getColor(
                this@CreditScoringErrorActivity,
                android.R.color.white,
            ),
            PorterDuff.Mode.SRC_IN,
        )
        ivItemIconContainer.setBackgroundColor(
            ContextCompat.getColor(
                this@CreditScoringErrorActivity,
                R.color.blueLA,
            ),
        )
        tvItemTitle.setTextColor(ContextCompat.getColor(this@CreditScoringErrorActivity, R.color.blueLA))
        tvItemTitle.text = getString(R.string.scoring_error_catalog_title)
        tvItemDescription.text = getString(R.string.scoring_error_catalog_body)

        itemContainer.setOnClickListener {
            logEvents("tla_boton_rechazo_catalogo")
            // Same two-level stack as coupons, with goToCatalog() supplying the top intent.
            startActivities(
                arrayOf(
                    Intent(
                        this@CreditScoringErrorActivity,
                        HomeNavigationActivity::class.java,
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    goToCatalog().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                ),
            )
            finish()
        }
    }

    private fun setButtonHome() = with(binding.buttonHome) {
        ivItemIcon.setImageResource(R.drawable.rounded_plus)
        ivItemIconContainer.setBackgroundColor(ContextCompat.getColor(this@CreditScoringErrorActivity, R.color.blueLA))
        tvItemTitle.setTextColor(ContextCompat.getColor(this@CreditScoringErrorActivity, R.color.blueLA))
        tvItemTitle.text = getString(R.string.scoring_error_view_more_title)
        tvItemDescription.text = getString(R.string.scoring_error_view_more_body)
        itemContainer.setOnClickListener {
            logEvents("tla_boton_rechazo_home")
            // Starts a single activity, unlike the other two items.
            startActivity(
                Intent(this@CreditScoringErrorActivity, HomeNavigationActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            finish()
        }
    }

    /**
     * Goes to home instead of the previous screen. super is not called, so the default back
     * handling never runs.
     */
    override fun onBackPressed() {
        startActivity(
            Intent(
                this@CreditScoringErrorActivity,
                HomeNavigationActivity::class.java,
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
        finish()
    }
}
