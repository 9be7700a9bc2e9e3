/*
 * Shows whether the signed-in user's account is linked and refreshes that status from the server
 * each time the screen comes back to the foreground. onCreate inflates the layout and shows a
 * progress indicator. onResume, gated by getInfo, calls loader.getUser with the user's DNI, stores
 * the returned isVinculated flag in prefs, and then calls initViews, which draws either the linked
 * or the not-linked state and hides progress. onPause sets getInfo back to true, so each later
 * resume fetches again. The not-linked state opens an external page in a browser and offers a
 * collapsible info panel whose text comes from putText.
 */
package com.prirevio.laanonimaplus.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ActivityVinculationBinding
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.ubika.network.UbikaResponseData
import com.prirevio.ubika.network.models.Atributes
import com.prirevio.ubika.network.models.AuthBody
import com.prirevio.ubika.network.models.BaseResponse
import com.prirevio.ubika.network.models.User

class VinculationActivity : BaseActivity() {

    lateinit var binding: ActivityVinculationBinding
    /**
     * Gates the network refresh in onResume. It starts true so the first resume fetches. It is
     * cleared before the request so a repeated onResume cannot start a second call, and it is set
     * again by onPause and by the browser button.
     */
    private var getInfo = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Progress is shown before the layout exists. It stays up until one of the getUser
        // callbacks in onResume calls hideProgress.
        showProgress()
        binding = ActivityVinculationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(getString(R.string.vinculation_activity_title))
    }

    /**
     * Renders from the cached "isVinculated" pref rather than from the response itself. On a
     * getUser failure it therefore uses whatever value an earlier call stored.
     */
    private fun initViews() {
        if (prefs.getBoolPref("isVinculated")) {
            binding.includeVinculationView.vinculationIcon.setImageDrawable(getDrawable(R.drawable.green_check_new_version))
            binding.includeVinculationView.vinculationTitle.text =
                getString(R.string.button_account_vinculated)
            binding.includeVinculationView.textVinculationButton.text =
                getString(R.string.button_go_to_coupons_viculation_activity)
            binding.includeVinculationView.vinculationTextBody.text =
                getString(R.string.vinculated_text_body)
            binding.includeVinculationView.cvMoreInfo.visibility = View.GONE
            binding.includeVinculationView.ivMoreInfo.visibility = View.VISIBLE
            binding.includeVinculationView.btnVinculation.visibility = View.VISIBLE
            binding.includeVinculationView.btnVinculation.setOnClickListener {
                // Selects page index 2 in HomeNavigationActivity before launching it with
                // screen=coupons. finish() removes this screen from the back stack.
                prefs.setIntPref("home_page_selected", 2)
                val intent = Intent(this, HomeNavigationActivity::class.java)
                    .putExtra("screen", "coupons")
                startActivity(intent)
                finish()
            }
        } else {
            binding.includeVinculationView.vinculationIcon.setImageDrawable(getDrawable(R.drawable.red_cross_vinculation_svg))
            binding.includeVinculationView.vinculationTitle.text =
                getString(R.string.account_not_vinculated_text)
            binding.includeVinculationView.textVinculationButton.text =
                getString(R.string.button_vinculate_accounts_vinculation_activity)
            binding.includeVinculationView.vinculationTextBody.text =
                getString(R.string.not_vinculated_accounts_text_body)
            binding.includeVinculationView.cvMoreInfo.visibility = View.VISIBLE
            // The info label is filled only in this branch, because cvMoreInfo is shown only here.
            putText()
            binding.includeVinculationView.btnVinculation.setOnClickListener {
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example/miscupones/"))
                // Marks the status for a refetch when the user returns from the browser.
                getInfo = true
                startActivity(browserIntent)
            }
            // The "understand" button collapses the panel: the arrow points down and both the
            // label and the button are hidden.
            binding.includeVinculationView.tvUnderstand.setOnClickListener {
                binding.includeVinculationView.ivMoreInfo.setImageDrawable(
                    getDrawable(
                        R.drawable.arrow_down
                    )
                )
                binding.includeVinculationView.tvLabelInfo.visibility = View.GONE
                binding.includeVinculationView.tvUnderstand.visibility = View.GONE
            }
            binding.includeVinculationView.clTitle.setOnClickListener {
                // Toggles the panel based on tvLabelInfo's current visibility. When expanded, the
                // arrow is arrow_up and the label and button are shown; when collapsed, the arrow
                // is arrow_down and both are hidden.
                if (binding.includeVinculationView.tvLabelInfo.visibility == View.VISIBLE) {
                    binding.includeVinculationView.ivMoreInfo.setImageDrawable(
                        getDrawable(
                            R.drawable.arrow_down
                        )
                    )
                    binding.includeVinculationView.tvLabelInfo.visibility = View.GONE
                    binding.includeVinculationView.tvUnderstand.visibility = View.GONE
                } else {
                    binding.includeVinculationView.ivMoreInfo.setImageDrawable(
                        getDrawable(
                            R.drawable.arrow_up
                        )
                    )
                    binding.includeVinculationView.tvLabelInfo.visibility = View.VISIBLE
                    binding.includeVinculationView.tvUnderstand.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Builds three strings and colours characters 0 and 1 of each with blueLA; the end index 2 is
     * exclusive. Each string must have at least two characters, or setSpan throws
     * IndexOutOfBoundsException.
     */
    private fun putText() {
        val text1 = SpannableString(getString(R.string.vinculation_info_1))
        text1.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.blueLA)),
            0,
            2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val text2 = SpannableString(getString(R.string.vinculation_info_2))
        text2.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.blueLA)),
            0,
            2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val text3 = SpannableString(getString(R.string.vinculation_info_3))
        text3.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.blueLA)),
            0,
            2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // TextUtils.concat keeps the spans of each part, so all three coloured prefixes survive in
        // the single label.
        binding.includeVinculationView.tvLabelInfo.text = TextUtils.concat(text1, text2 ,text3)
    }

    override fun onResume() {
        super.onResume()
        if (getInfo) {
            getInfo = false
            // The request body holds two fixed values plus the current user's DNI attribute
            // converted to text.
            val authBody = AuthBody("1", "37", currentUser.getAttr(Constants.ATTR.DNI.value).toString())
            loader.getUser(authBody, object : UbikaResponseData<User> {
                override fun onFail(response: BaseResponse<*>?) {
                    // Even on failure the view is built and progress is hidden, using the
                    // previously stored link flag.
                    logEvents("Error_in_getUser()")
                    initViews()
                    hideProgress()
                }
                override fun onResponse(data: User?) {
                    // The response is asserted non-null. The current user's DNI is appended to the
                    // returned user's attribute list before the link flag is stored.
                    data!!.atributes.add(
                        Atributes(
                            Constants.ATTR.DNI.value,
                            currentUser.getAttr(Constants.ATTR.DNI.value)
                        )
                    )
                    // Persisted so that initViews, and later visits after a failed call, read the
                    // latest server answer.
                    prefs.setBoolPref("isVinculated", data.isVinculated)
                    initViews()
                    hideProgress()
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        // Re-arms the refresh so the next onResume queries the link status again.
        getInfo = true
    }
}
