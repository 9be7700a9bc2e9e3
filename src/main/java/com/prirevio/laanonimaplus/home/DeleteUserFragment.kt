/*
 * Shows the delete-account screen. It sets the toolbar title and turns part of the body text into
 * a link that opens an external chat through an ACTION_VIEW intent. The back icon and the confirm
 * button both return to the previous screen.
 */
package com.prirevio.laanonimaplus.home

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prirevio.laanonimaplus.BaseFragment
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.FragmentDeleteUserBinding

class DeleteUserFragment : BaseFragment() {

    private lateinit var binding : FragmentDeleteUserBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be set here, before onViewCreated calls initView, which uses it.
        binding = FragmentDeleteUserBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }
    private fun initView() {

        binding.toolbar.tvNameActivity.text = getString(R.string.title_delete_user)

        binding.toolbar.ivBackActivity.setOnClickListener {
            activity?.onBackPressed()
        }

        val content = activity?.getString(R.string.body_delete_user)
        val spannableString = SpannableString(content)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://api.whatsapp.com/send/?phone=5490000000000&text=IniciarChatPlus&app_absent=0")
                    )
                )
            }
        }
        // The link covers characters 165 up to 185 of the body string, so the string must be at
        // least 185 characters long or setSpan throws, and the link wording must sit at those
        // positions.
        spannableString.setSpan(clickableSpan, 165, 185, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvDeleteUserBody.text = spannableString
        // LinkMovementMethod makes the ClickableSpan respond to taps, and the transparent
        // highlight hides the color flash when it is pressed.
        binding.tvDeleteUserBody.movementMethod = LinkMovementMethod.getInstance()
        binding.tvDeleteUserBody.highlightColor = Color.TRANSPARENT

        binding.btUnderstand.setOnClickListener {
            activity?.onBackPressed()
        }
    }

}
