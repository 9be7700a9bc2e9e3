/*
 * Hosts the loans screens under a violet status bar, which is swapped for the blue one through
 * setBlueStatusBar when the activity is destroyed. setLAyoutSing switches the root between two
 * background styles and can only be called after onCreate has set binding.
 */
package com.prirevio.laanonimaplus.loans.activities

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityLoansNavigationBinding

class LoansNavigationActivity: BaseActivity(){
    lateinit var binding: ActivityLoansNavigationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar color is set before the layout is inflated, so it is already violet when
        // the content first appears.
        window.statusBarColor = ContextCompat.getColor(this, R.color.violetLoans)

        binding = ActivityLoansNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }


    override fun onDestroy() {
        super.onDestroy()
        setBlueStatusBar()
    }

    /**
     * With true, the blue frame is hidden but keeps its space (INVISIBLE) and the root uses
     * colorSign; with false, the frame shows over colorBGTour.
     */
    fun setLAyoutSing(type:Boolean){
        if(type){
            binding.flBgBlue.visibility = View.INVISIBLE
            binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.colorSign))
        }
        else{
            binding.flBgBlue.visibility = View.VISIBLE
            binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBGTour))

        }
    }
}
