/*
 * Shows one coupon, passed as a parcelable in the intent, and lets the user activate all coupons.
 * onCreate sets up the toolbar, fills the views from couponInfo, subscribes to the view model and
 * logs the screen. An exception anywhere in that sequence shows a generic error. The coupon state
 * selects one of three renderers, and each sets the same button, label, color and visibility
 * properties, so a later call fully overwrites an earlier one. A successful activation uses this
 * to redraw the screen as activated. The activate click shows progress and calls the view model,
 * and the observer hides the progress and opens a success or retry dialog.
 */
package com.prirevio.laanonimaplus.home.promotionsViews.coupons.couponsDetail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.prirevio.common.EventObserver
import com.prirevio.laanonimaplus.BaseActivity
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.catalogAndOffice.ProvinceLocalityParser
import com.prirevio.laanonimaplus.databinding.ActivityDetailCouponBinding
import com.prirevio.laanonimaplus.home.CouponsInfoSingleton
import com.prirevio.laanonimaplus.home.promotionsViews.coupons.InformationCouponDetailScreen
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.NewDialogManager
import com.prirevio.laanonimaplus.utils.Utils
import com.prirevio.laanonimaplus.utils.formatExpirationDateToCouponItem
import com.prirevio.laanonimaplus.utils.toFormattedTime
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.math.abs

/**
 * Intent key under which callers pass the InformationCouponDetailScreen parcelable read by
 * couponInfo.
 */
const val COUPON_INFORMATION_EXTRA = "COUPON_INFORMATION_EXTRA"
/**
 * Arrow rotations for the see-more toggle. 360 degrees looks the same as no rotation, and 180
 * turns the arrow over.
 */
private const val ROTATION_UP_VALUE = 360f
private const val ROTATION_DOWN_VALUE = 180f

class DetailCouponActivity : BaseActivity() {

  private val binding: ActivityDetailCouponBinding by lazy { ActivityDetailCouponBinding.inflate(layoutInflater) }

  private val viewModel: CouponsDetailViewModel by viewModels()

  /**
   * Built with this activity at construction and reused for both the success and retry dialogs.
   */
  private var dialog = NewDialogManager(this)

  /**
   * Read once, on first access. If the intent has no such extra it is null, and the screen falls
   * back to empty texts, default images and the inactive state.
   */
  private val couponInfo: InformationCouponDetailScreen? by lazy {
    intent.getParcelableExtra(COUPON_INFORMATION_EXTRA)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    try {
      initToolbar(resources.getString(R.string.headerCouponDetail))
      initViews()
      setObservers()
      logEvents("p_detalleCupon_id_${couponInfo?.promotionDetailId}")
    } catch (e: Exception) {
      showGenericError()
    }
  }

  private fun initViews() {
    setViewInfoByCvs()
    // The disclaimer starts visible. renderLaolInfoContianer hides it again for coupons whose
    // external id starts with "l", "o" or "f".
    with(binding.termsAndConditionsCouponContianer) {
      clLaolFoodDisclaimer.visibility = View.VISIBLE
    }
    // progress stays up until the view model posts a result and the observer hides it.
    binding.cvButtonActivateCoupon.setOnClickListener {
      showProgress()
      CouponsInfoSingleton.getInstance().clearLastUpdate()
      viewModel.activateAllCoupons()
    }
    binding.tvCouponDiscount.text = couponInfo?.promotionDetailShortDesc ?: ""
    // A coupon image that is present but fails to load also falls back to the coupon drawable.
    if(!couponInfo?.promotionDetailImage.isNullOrEmpty()){
      Glide.with(this)
        .load(couponInfo?.promotionDetailImage)
        .error(R.drawable.coupon_draw)
        .into(binding.ivCouponImage)
    }else{
      Glide.with(this)
        .load(R.drawable.coupon_draw)
        .into(binding.ivCouponImage)
    }

    val largeDescription: String = couponInfo?.promotionDetailLargeDesc?: ""
    // Flattens the HTML to plain text, splits it into lines and drops blank ones, so the adapter
    // gets one entry per visible paragraph. If no lines remain, no adapter is set and the see-more
    // container gets no click listener.
    val parsedLargeDescription = Html.fromHtml(largeDescription, HtmlCompat.FROM_HTML_MODE_COMPACT)
      .toString()
      .split("\n")
      .filter { it.isNotBlank() }
    if(parsedLargeDescription.isNotEmpty())
    {
      val adapter = CouponLargeDescriptionAdapter(parsedLargeDescription)
      binding.rvCouponLargeDescription.adapter = adapter
      // Each tap flips the adapter's state and swaps both the label and the arrow rotation to
      // match.
      binding.clSeeMoreContainer.setOnClickListener {
        if(adapter.isExpanded()){
          adapter.expand(false)
          binding.tvSeeMoreLabel.text = getText(R.string.see_more)
          binding.ivSeeMoreImage.rotation = ROTATION_UP_VALUE
        }else{
          binding.ivSeeMoreImage.rotation = ROTATION_DOWN_VALUE
          adapter.expand(true)
          binding.tvSeeMoreLabel.text = getText(R.string.see_less)
        }
      }
    }

    binding.termsAndConditionsCouponContianer.tvTermsAndConditionsInfo.text =
      Html.fromHtml(
        couponInfo?.promotionDetailLegal ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
    renderLaolInfoContianer()
    // 3: activated coupon, 4: used coupon
    when (couponInfo?.cuponActive ?: 0) {
      3 -> renderViewCouponActivated()
      4 -> renderViewCouponUsed()
      else -> renderViewCouponInactive()
    }
  }

  private fun renderViewCouponInactive() {
    binding.tvCouponActivateLabel.text = getString(R.string.inactive_coupon)
    binding.clCouponActivationInformation.setBackgroundColor(ContextCompat.getColor(this, R.color.mediumGrayLA))
    binding.tvCouponDiscount.setTextColor(ContextCompat.getColor(this, R.color.mediumGrayLA))
    binding.cvButtonActivateCoupon.isEnabled = true
    binding.cvButtonActivateCoupon.isClickable = true
    binding.clActivateCouponContainer.visibility = View.VISIBLE
    binding.laolCodeInformationContainer.root.visibility = View.GONE
    // With no validity date, the current time is formatted as the expiry.
    val validez = couponInfo?.promotionDetailValidez
    val expiresDate = validez?.let { it.formatExpirationDateToCouponItem() }
      ?: Date().time.formatExpirationDateToCouponItem()
    binding.tvCouponExpirationLabel.apply {
      text = expiresDate
    }
    binding.tvUserActivationDateInfo.visibility = View.GONE
    binding.tvCouponExpirationLabel.visibility = View.VISIBLE
    binding.viewCouponUsed.visibility = View.GONE
  }

  private fun renderViewCouponUsed() {
    binding.cvButtonActivateCoupon.isEnabled = false
    binding.cvButtonActivateCoupon.isClickable = false
    binding.clActivateCouponContainer.visibility = View.GONE
    binding.tvCouponActivateLabel.text = getString(R.string.coupon_used_short_msj_detail)
    binding.clCouponActivationInformation.setBackgroundColor(ContextCompat.getColor(this, R.color.mediumGrayLA))
    binding.tvCouponDiscount.setTextColor(ContextCompat.getColor(this, R.color.pinkLA))
    // A used coupon shows the code block only for external ids starting with "l" or "o", ignoring
    // case. Unlike the activated view, an id starting with "f" is not included here.
    val hasLaolPromoCode = (couponInfo?.promotionExternalId?.lowercase(Locale.getDefault())?.startsWith("l")  == true
      || couponInfo?.promotionExternalId?.lowercase(Locale.getDefault())?.startsWith("o")  == true)
    val laolCodeViewVisibility = if (hasLaolPromoCode) View.VISIBLE else View.GONE
    binding.laolCodeInformationContainer.root.visibility = laolCodeViewVisibility
    binding.tvCouponExpirationLabel.visibility = View.GONE
    binding.viewCouponUsed.visibility = View.VISIBLE
    // Giving the overlay a click listener makes it clickable, so it takes taps that would
    // otherwise reach the views beneath it.
    binding.viewCouponUsed.setOnClickListener { }
    binding.tvUserActivationDateInfo.visibility = View.VISIBLE
    val activationDate = couponInfo?.couponUsedDate
    val activationDateTimeFormat =
      if (activationDate != null && activationDate != 0L) Utils.getLocalTimeFromUtc(activationDate)
      else Date().time.toFormattedTime()

    val activationDateTimeToFormatDate =
      if (activationDate != null && activationDate != 0L) activationDate
      else Date().time
    // The message shows the session attribute named by Constants.ATTR.DNI, converted to text, next
    // to the date.
    val textMessage = prefs.getUserSession().getAttr(Constants.ATTR.DNI.value).toString()
    binding.tvUserActivationDateInfo.text =
      getString(R.string.coupon_used_date_text,Utils.toFormattedDate(activationDateTimeToFormatDate), textMessage)
  }

  private fun renderViewCouponActivated() {
    binding.cvButtonActivateCoupon.isEnabled = false
    binding.cvButtonActivateCoupon.isClickable = false
    binding.clActivateCouponContainer.visibility = View.GONE
    binding.tvCouponActivateLabel.text = getString(R.string.coupon_activated_short_msj)
    binding.clCouponActivationInformation.setBackgroundColor(ContextCompat.getColor(this, R.color.pinkLA))
    binding.tvCouponDiscount.setTextColor(ContextCompat.getColor(this, R.color.pinkLA))

    val hasLaolPromoCode = (couponInfo?.promotionExternalId?.lowercase(Locale.getDefault())?.startsWith("l")  == true
      || couponInfo?.promotionExternalId?.lowercase(Locale.getDefault())?.startsWith("o")  == true
      || couponInfo?.promotionExternalId?.lowercase(Locale.getDefault())?.startsWith("f")  == true)
    val laolCodeViewVisibility = if (hasLaolPromoCode) View.VISIBLE else View.GONE
    binding.laolCodeInformationContainer.root.visibility = laolCodeViewVisibility

    //Expiration date
    val calendarNow = Calendar.getInstance()
    // Both calendars are cut to local midnight, so only the calendar day counts in the difference
    // below.
    calendarNow[Calendar.HOUR_OF_DAY] = 0
    calendarNow[Calendar.MINUTE] = 0
    calendarNow[Calendar.SECOND] = 0
    calendarNow[Calendar.MILLISECOND] = 0

    val calendarExpires = Calendar.getInstance()
    val validez = couponInfo?.promotionDetailValidez
    // A missing validity date becomes now, which after the cut equals today and so shows the
    // "expires today" text.
    calendarExpires.time = if (validez != null) Date(validez) else Date()

    calendarExpires[Calendar.HOUR_OF_DAY] = 0
    calendarExpires[Calendar.MINUTE] = 0
    calendarExpires[Calendar.SECOND] = 0
    calendarExpires[Calendar.MILLISECOND] = 0

    val diff = calendarExpires.timeInMillis - calendarNow.timeInMillis
    // Both dates are cut to midnight, so the difference counts whole days. Adding 1 includes
    // today; for an expiry two days ahead, diff is 2 days and diffDays is 3.
    val diffDays =  TimeUnit.MILLISECONDS.toDays(abs(diff)).toInt() + 1

    // The dates are compared by their string form, which goes down to the second. A past expiry
    // shows its date, as the coupon list does.
    binding.tvCouponExpirationLabel.text = if(calendarNow.time.toString() == calendarExpires.time.toString()) {
      getString(R.string.coupons_item_expires_today)
    } else if (diff < 0) {
      calendarExpires.timeInMillis.formatExpirationDateToCouponItem()
    } else {
      resources.getQuantityString(R.plurals.coupons_item_expires_cant_Days, diffDays, diffDays)
    }

    binding.tvCouponExpirationLabel.visibility = View.VISIBLE
    binding.viewCouponUsed.visibility = View.GONE
    binding.tvUserActivationDateInfo.visibility = View.VISIBLE
    val activationDate = couponInfo?.couponActivationDate
    // A non-empty activation date is a string read as epoch milliseconds. An empty or null one
    // falls back to the current time for both the date and the time.
    val activationDateTimeFormat =
      if (activationDate.isNullOrEmpty()) Date().time.toFormattedTime()
      else Utils.getLocalTimeFromUtc(activationDate.toLong())

    val activationDateTimeToFormatDate =
      if (activationDate.isNullOrEmpty()) Date().time
      else activationDate.toLong()
    val textMessage = prefs.getUserSession().getAttr(Constants.ATTR.DNI.value).toString()
    // This message takes the formatted date, the time and the session attribute, one more argument
    // than the used-coupon message.
    binding.tvUserActivationDateInfo.text =
      getString(R.string.coupon_activated_date_text,Utils.toFormattedDate(activationDateTimeToFormatDate), activationDateTimeFormat, textMessage)
  }

  private fun renderLaolInfoContianer(){
    // The lowercased external id selects the code block. Any id starting with "l", "o" or "f"
    // shows the redeem code. "o" and "f" then restyle the block, and "l" keeps the layout as
    // inflated.
    val coupomExternalId = couponInfo?.promotionExternalId?.lowercase(Locale.getDefault())?: ""
    if(coupomExternalId.startsWith("l") || coupomExternalId.startsWith("o") || coupomExternalId.startsWith("f")){
      binding.laolCodeInformationContainer.tvCouponNumber.text = couponInfo?.promotionCodeToRedeem?: ""

      // "o" coupons use pink outlines and tints and show the redeem label. Copy and redirect
      // appear only when the coupon has an external URL. Without one, the text asks the user to
      // show the code instead.
      if(coupomExternalId.startsWith("o")){
        binding.laolCodeInformationContainer.couponExplanation.visibility = View.GONE
        binding.laolCodeInformationContainer.imageLAOL.visibility = View.GONE
        binding.laolCodeInformationContainer.tvRedeemCode.visibility = View.VISIBLE
        binding.laolCodeInformationContainer.layoutCopyNumber.background = ContextCompat.getDrawable(this,
          R.drawable.outlined_pink_shape)
        binding.laolCodeInformationContainer.layoutRedirect.background = ContextCompat.getDrawable(this,
          R.drawable.outlined_pink_shape)
        binding.laolCodeInformationContainer.btnCopy.background.setTint(ContextCompat.getColor(this, R.color.pinkLA))
        binding.laolCodeInformationContainer.btnBuy.background.setTint(ContextCompat.getColor(this, R.color.pinkLA))
        binding.laolCodeInformationContainer.btnBuy.setText(R.string.btn_buy_text_coupon_with_code_o)
        if(couponInfo?.promotionExternalUrl.isNullOrEmpty()){
          binding.laolCodeInformationContainer.btnCopy.visibility = View.GONE
          binding.laolCodeInformationContainer.layoutRedirect.visibility = View.GONE
          binding.laolCodeInformationContainer.tvCopyCodeInfo.text = getString(R.string.show_code_coupon_detail)
        }else{
          binding.laolCodeInformationContainer.btnCopy.visibility = View.VISIBLE
          binding.laolCodeInformationContainer.layoutRedirect.visibility = View.VISIBLE
          binding.laolCodeInformationContainer.tvCopyCodeInfo.text = getString(R.string.copy_code_coupon_detail)
        }
      }else if(coupomExternalId.startsWith("f")){
        // "f" coupons swap the logo and use green outlines and tints.
        binding.laolCodeInformationContainer.imageLAOL.setImageResource(R.drawable.logofood)
        binding.laolCodeInformationContainer.layoutCopyNumber.background = ContextCompat.getDrawable(this,
          R.drawable.outlined_green_shape)
        binding.laolCodeInformationContainer.layoutRedirect.background = ContextCompat.getDrawable(this,
          R.drawable.outlined_green_shape)
        binding.laolCodeInformationContainer.btnCopy.background.setTint(ContextCompat.getColor(this, R.color.greenLaolFood))
        binding.laolCodeInformationContainer.btnBuy.background.setTint(ContextCompat.getColor(this, R.color.greenLaolFood))
      }

      binding.laolCodeInformationContainer.btnCopy.setOnClickListener {
        val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the code as displayed, which is promotionCodeToRedeem or an empty string.
        val clip = ClipData.newPlainText("text", binding.laolCodeInformationContainer.tvCouponNumber.text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, getString(R.string.text_info_copy_toast_message), Toast.LENGTH_SHORT)
          .show()
      }
      binding.laolCodeInformationContainer.btnBuy.setOnClickListener {
        try {
          var intent: Intent
          // An "f" coupon opens a fixed store address. Any other coupon opens the search URL with
          // the locality's postal code appended, or nothing appended when there is none. A
          // non-empty promotionExternalUrl replaces either choice.
          if (coupomExternalId.startsWith("f")) {
            intent =
              Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://supermercado.store.example/ "))
          } else {
            val url = StringBuilder().genericSearchURL()
            val locality = ProvinceLocalityParser().getLocality()
            url.append(locality?.postalCode ?: "")
            intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url.toString()))
          }

          if (!couponInfo?.promotionExternalUrl.isNullOrEmpty()) {
            intent =
              Intent(Intent.ACTION_VIEW).setData(Uri.parse(couponInfo!!.promotionExternalUrl))
          }
          // Any exception here, such as no app able to open the URL, shows the generic error
          // instead of crashing.
          startActivity(intent)
        } catch (e: Exception) {
          showGenericError()
        }
      }
      // Coupons with a code block hide the disclaimer that initViews made visible.
      binding.termsAndConditionsCouponContianer.clLaolFoodDisclaimer.visibility = View.GONE
    }
  }

  /**
   * Builds the fixed search query. Its last parameter, cp=, is left open so the caller can append
   * the postal code.
   */
  private fun StringBuilder.genericSearchURL(): StringBuilder {
    return append("https://www.store.example/buscar?pag=1&")
      .append("orden=mre&")
      .append("idListadoEspecial=1409&")
      .append("utm_medium=app&")
      .append("utm_source=plus&")
      .append("utm_content=cupones&")
      .append("cp=")
  }

  private fun setObservers() {
    // Both outcomes first hide the progress shown by the activate click.
    viewModel.activationSuccess.observe(this, EventObserver() { isActive ->
      if (isActive) {
        hideProgress()
        showCouponsActivatedDialog()
      } else {
        hideProgress()
        showRetryActivateCoupons()
      }
    })
  }

  private fun setViewInfoByCvs() {

    // Each tag shows when its constant appears as a whole word in promotionCvs. The \b boundaries
    // keep an id that is only part of a longer word from matching. A null promotionCvs, or any
    // exception while matching, counts as no match.
    val showExclusiveForYouTag = try { Pattern.compile("\\b${Constants.ID_COUPONS.EXCLUSIVE_FOR_YOU.value}\\b")
      .matcher(couponInfo?.promotionCvs ?: "").find()  } catch(e : Exception){ false }
    binding.tvExclusiveForYou.visibility = if (showExclusiveForYouTag) View.VISIBLE else View.GONE

    val showLaolTag = try { Pattern.compile("\\b${Constants.ID_COUPONS.LAOL.value}\\b")
      .matcher(couponInfo?.promotionCvs ?: "").find() } catch (e: Exception){ false }
    val showeFoodCouponTag = try { Pattern.compile("\\b${Constants.ID_COUPONS.FOOD.value}\\b")
      .matcher(couponInfo?.promotionCvs ?: "").find()  } catch (e: Exception){ false }

    // The online tag takes priority over the food tag. Both use the same card, recolored and
    // relabeled for the one that wins.
    binding.tvExclusiveOnline.visibility = when {
      showLaolTag -> {
        binding.tvExclusiveOnline.setCardBackgroundColor(
          ContextCompat.getColor(
            this,
            R.color.lightBlueLAOL
          )
        )
        binding.tvTextExclusiveLaolTag.text = getString(R.string.text_exclusive_online)
        View.VISIBLE
      }
      showeFoodCouponTag -> {
        binding.tvExclusiveOnline.setCardBackgroundColor(
          ContextCompat.getColor(
            this,
            R.color.greenLaolFood
          )
        )
        binding.tvTextExclusiveLaolTag.text = getString(R.string.text_exclusive_food)
        View.VISIBLE
      }
      else -> View.GONE
    }

    val showOneUse = try { Pattern.compile("\\b${Constants.ID_COUPONS.ONE_USE.value}\\b")
      .matcher(couponInfo?.promotionCvs ?: "").find() } catch (e: Exception){ false }
    // The card color is set even when the card is hidden.
    binding.cvOneUseCoupon.visibility = if(showOneUse) View.VISIBLE else View.GONE
    binding.cvOneUseCoupon.setCardBackgroundColor (
      ContextCompat.getColor(
        this,
        R.color.pinkLA
      ))

    // The whole tag row is hidden when none of the four tags match.
    binding.llCvsTags.visibility =if(showOneUse || showLaolTag || showExclusiveForYouTag || showeFoodCouponTag) View.VISIBLE else View.GONE
  }

  private fun showCouponsActivatedDialog() {
    dialog.showPopUpOneOption(
      getString(R.string.title_coupons_are_activated),
      getString(R.string.body_coupons_are_activated),
      ContextCompat.getDrawable(this, R.drawable.check_la_pink),
      getString(R.string.button_coupons_are_activated),
      {
        // Marks in preferences that the user has coupons, then redraws the screen as activated.
        // couponInfo is not reloaded, so the activation date falls back to now and the expiry
        // comes from the same validity date.
        prefs.setBoolPref("doHaveCoupons", true)
        logEvents("click_all_coupons_are_activated_home")
        dialog.dismiss()
        renderViewCouponActivated()
      },
      ContextCompat.getColor(this, R.color.pinkLA),
      null,
      null,
      null,
      false
    )
  }

  private fun showRetryActivateCoupons() {
    dialog.showPopUpOneOption(
      getString(R.string.title_dialog_error_ativate_coupons),
      getString(R.string.body_dialog_error_activate_coupons),
      ContextCompat.getDrawable(this, R.drawable.pink_rounded_cross),
      getString(R.string.aceptar),
      {
        // Only closes the dialog and clears the preference. The activate button stays enabled, so
        // the user can tap it again.
        dialog.dismiss()
        prefs.setBoolPref("doHaveCoupons", false)
        logEvents("click_retry_activate_all_coupons_home")
      },
      ContextCompat.getColor(this, R.color.pinkLA),
      null,
      null,
      null,
      false
    )
  }
}
