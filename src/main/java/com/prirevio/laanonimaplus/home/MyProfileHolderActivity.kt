/*
 * Hosts the profile screen. After setting up the drawer, it reads the saved user session and
 * places a MyProfileFragment in the container. The fragment is built from the inherited loader,
 * that user and this activity, and is added to the back stack.
 */
package com.prirevio.laanonimaplus.home

import android.os.Bundle
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityMyProfileHolderBinding

class MyProfileHolderActivity : BaseActivity() {

    lateinit var binding: ActivityMyProfileHolderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyProfileHolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initDrawer(false, "Cuenta")


        val currentUser = prefs.getUserSession()

        val myProfileFragment = MyProfileFragment(loader, currentUser, this)
        supportFragmentManager.beginTransaction().also {
            it.replace(R.id.container_fragment, myProfileFragment)
        }.addToBackStack(null).commit()


    }

    /**
     * Back closes the whole activity instead of popping the fragment from the back stack.
     */
    override fun onBackPressed() {
        finish()
    }
}
