/*
 * Shows one coupon as a RecyclerView row and opens a detail screen when the row is tapped. create
 * inflates the layout binding, and bind fills it in a fixed order. First come the image and texts,
 * then the card style and tags taken from the coupon's cvs codes, and then the colours and expiry
 * label for the coupon's state. The click handler is attached last. Each bind rewrites the
 * binding's shared views, so any view a branch leaves untouched keeps whatever the previous coupon
 * bound to this recycled holder set on it.
 */
package com.prirevio.laanonimaplus.home.promotionsViews.coupons

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prirevio.laanonimaplus.R
import com.prirevio.laanonimaplus.databinding.ItemCouponViewHolderBinding
import com.prirevio.laanonimaplus.home.promotionsViews.coupons.couponDetailWithPrice.CouponDetailWithPriceActivity
import com.prirevio.laanonimaplus.home.promotionsViews.coupons.couponsDetail.DetailCouponActivity
import com.prirevio.laanonimaplus.utils.Constants
import com.prirevio.laanonimaplus.utils.NewDialogManager
import com.prirevio.laanonimaplus.utils.formatExpirationDateToCouponItem
import com.prirevio.ubika.network.models.Coupon
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * The constructor is private, so holders are built only through create, which supplies an inflated
 * binding.
 */
class ItemCouponViewHolder private constructor(
        private val binding : ItemCouponViewHolderBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): ItemCouponViewHolder {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val binding = ItemCouponViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemCouponViewHolder(binding)
        }
    }

    fun bind(coupon: Coupon) {

        // Any exception thrown while filling or wiring the row is caught here and turned into an
        // error dialog, so a bad coupon does not crash the list.
        try {
            val itemContext = binding.root.context
            setBaseInformation(itemContext, coupon)
            setViewInfoByCvs(itemContext, coupon.promotions.cvs)
            // This call comes after setViewInfoByCvs so that, for state 4, the grey one-use card
            // colour replaces the pink colour set there.
            setActivateState(itemContext,coupon)
            binding.llCouponContainer.setOnClickListener {
                // The detail data is built from the coupon when the row is tapped, not when it is
                // bound.
                val infoCoupon = InformationCouponDetailScreen(coupon)
                // Coupons whose external id starts with "h" in any case and that have a non-empty
                // jsonDesc open the price detail screen. A null id or a blank jsonDesc opens the
                // plain detail screen. For example, "H12" with a filled jsonDesc goes to
                // CouponDetailWithPriceActivity, and "x12" goes to DetailCouponActivity.
                when(
                        infoCoupon.promotionExternalId?.lowercase(Locale.getDefault())
                                .orEmpty().startsWith("h")
                    && infoCoupon.jsonDesc.orEmpty().isNotEmpty()
                ){
                    true -> {
                        Intent(
                                itemContext,
                                CouponDetailWithPriceActivity::class.java
                        ).apply {
                            // Both target screens receive the same extra key.
                            putExtra("COUPON_INFORMATION_EXTRA", infoCoupon)
                        }.also { itemContext.startActivity(it) }
                    }
                    false -> {
                        Intent(
                                itemContext,
                                DetailCouponActivity::class.java
                        ).apply {
                            putExtra("COUPON_INFORMATION_EXTRA", infoCoupon)
                        }.also { itemContext.startActivity(it) }
                    }
                }
            }
        } catch (ex: Exception) {
            val context = binding.root.context
            NewDialogManager(context)
            // The dialog gets the generic error title, the unexpected-error message and the large
            // warning drawable.
            NewDialogManager(
                context,
                context.resources.getString(R.string.error_title),
                context.resources.getString(R.string.unexpected_error),
                ContextCompat.getDrawable(context, R.drawable.tla_big_warning),
                null
            )
        }
    }

    /**
     * Sets the state tag, colours and expiry label: 3 is shown as activated, 4 as used, and any
     * other value as inactive.
     */
    private fun setActivateState(ctx: Context, coupon: Coupon) {

        val dateExpiration = coupon.promotions.dateTo
        val calendarToday = Calendar.getInstance()

        // Clearing hour, minute, second and millisecond makes the difference count calendar days.
        calendarToday.set(Calendar.HOUR_OF_DAY, 0)
        calendarToday.set(Calendar.MINUTE, 0)
        calendarToday.set(Calendar.SECOND, 0)
        calendarToday.set(Calendar.MILLISECOND, 0)

        val calendarExpiration = Calendar.getInstance()

        calendarExpiration.time = Date(dateExpiration)
        calendarExpiration.set(Calendar.HOUR_OF_DAY, 0)
        calendarExpiration.set(Calendar.MINUTE, 0)
        calendarExpiration.set(Calendar.SECOND, 0)
        calendarExpiration.set(Calendar.MILLISECOND, 0)

        // abs makes past and future expiry dates both give a positive gap, and the +1 counts the
        // current day. For example, expiring tomorrow gives a gap of 1 day, so cantDays is 2.
        val diffMillis = Math.abs(calendarExpiration.timeInMillis - calendarToday.timeInMillis)
        val cantDays = TimeUnit.MILLISECONDS.toDays(diffMillis).toInt() + 1

        when(coupon.state){
            3 -> {
                binding.tvCouponState.text = ctx.getString(R.string.coupon_activated_short_msj)
                binding.tvCouponState.setBackgroundColor(ContextCompat.getColor(ctx, R.color.pinkLA))
                binding.tvCouponExpirationDate.setTextColor(ContextCompat.getColor(ctx, R.color.pinkLA))
                binding.tvCouponSeeMore.setTextColor(ContextCompat.getColor(ctx, R.color.pinkLA))
                binding.tvCouponExpirationDate.visibility = View.VISIBLE
                // Both calendars were truncated to midnight, so equal string forms mean the coupon
                // expires today. An earlier expiry shows the formatted date, and a later one shows
                // the plural day count.
                if(calendarToday.time.toString() == calendarExpiration.time.toString()){
                    binding.tvCouponExpirationDate.text = ctx.getString(R.string.coupons_item_expires_today)
                }else if(calendarExpiration.before(calendarToday)){
                    binding.tvCouponExpirationDate.text = dateExpiration.formatExpirationDateToCouponItem()
                }else{
                    // cantDays is passed both as the plural quantity and as the format argument.
                    // An expiry three days ahead therefore shows the count 4.
                    binding.tvCouponExpirationDate.text = ctx.resources.getQuantityString(R.plurals.coupons_item_expires_cant_Days, cantDays, cantDays)
                }
                binding.tvCouponDiscount.setTextColor(ContextCompat.getColor(ctx, R.color.pinkLA))
                binding.viewCouponUsed.visibility = View.GONE
            }
            4 -> {
                binding.tvCouponState.text = ctx.getString(R.string.coupon_used_short_msj)
                binding.tvCouponState.setBackgroundColor(ContextCompat.getColor(ctx, R.color.mediumGrayLA))
                // INVISIBLE hides the expiry text but keeps its space, so the row layout does not
                // shift.
                binding.tvCouponExpirationDate.visibility = View.INVISIBLE
                binding.tvCouponSeeMore.setTextColor(ContextCompat.getColor(ctx, R.color.mediumGrayLA))
                binding.tvCouponDiscount.setTextColor(ContextCompat.getColor(ctx, R.color.pinkLA))
                binding.cvOneUseCoupon.setCardBackgroundColor(ContextCompat.getColor(ctx, R.color.mediumGrayLA))
                binding.viewCouponUsed.visibility = View.VISIBLE
            }
            else -> {
                // Any state other than 3 or 4 greys the tag, discount, expiry and see-more texts,
                // and always shows the formatted expiry date.
                binding.tvCouponState.text = ctx.getString(R.string.inactive_coupon)
                binding.tvCouponState.setBackgroundColor(ContextCompat.getColor(ctx, R.color.mediumGrayLA))
                binding.tvCouponDiscount.setTextColor(ContextCompat.getColor(ctx, R.color.mediumGrayLA))
                binding.tvCouponExpirationDate.setTextColor(ContextCompat.getColor(ctx, R.color.mediumGrayLA))
                binding.tvCouponExpirationDate.visibility = View.VISIBLE
                binding.tvCouponSeeMore.setTextColor(ContextCompat.getColor(ctx, R.color.mediumGrayLA))
                binding.tvCouponExpirationDate.text = dateExpiration.formatExpirationDateToCouponItem()
                binding.viewCouponUsed.visibility = View.GONE
            }
        }
    }

    /**
     * The small image is tried first, then the big image, and otherwise the coupon_draw
     * placeholder. Glide's error() shows the placeholder if the load fails later, and runCatching
     * covers exceptions thrown while the request is being built.
     */
    private fun setBaseInformation(ctx: Context, coupon: Coupon) {
        val executionResult = kotlin.runCatching {
            when {
                ! coupon.promotions.smallimage.isNullOrEmpty() -> {
                    Glide
                            .with(ctx!!)
                            .load(coupon.promotions.smallimage)
                            .error(R.drawable.coupon_draw)
                            .into(binding.ivCouponImage)
                }
                ! coupon.promotions.bigimage.isNullOrEmpty() -> {
                    Glide
                            .with(ctx!!)
                            .load(coupon.promotions.bigimage)
                            .error(R.drawable.coupon_draw)
                            .into(binding.ivCouponImage)
                }
                else -> {
                    Glide
                            .with(ctx!!)
                            .load(R.drawable.coupon_draw)
                            .into(binding.ivCouponImage)
                }
            }
        }

        // If building the request threw, the placeholder is loaded instead, so the image view
        // never keeps a previous row's picture.
        if (executionResult.isFailure) {
            Glide
                    .with(ctx!!)
                    .load(R.drawable.coupon_draw)
                    .into(binding.ivCouponImage)
        }

        // The promotion description goes into the discount view and the name into the description
        // view.
        binding.tvCouponDiscount.text = coupon.promotions.description
        binding.tvCouponDecription.text = coupon.promotions.name
    }

    /**
     * Finds codes inside the cvs string using regex word boundaries. For example, code 20 matches
     * in "5,20" but not in "120" or "205". A pattern that fails to compile or match counts as
     * absent.
     */
    private fun setViewInfoByCvs(ctx: Context, cvs: String) {
        // cvs code 20 marks a featured coupon
        val isFeatured = try {
            var pattern = Pattern.compile("\\b20\\b")
            var matcher = pattern.matcher(cvs)
            matcher.find()
        } catch (ex: Exception) {
            false
        }

        when (isFeatured) {
            true -> {
                binding.llCouponContainer.setBackgroundResource(R.drawable.background_featured_shape)
                binding.featuredShadow.visibility = View.VISIBLE
            }
            false -> {
                binding.llCouponContainer.setBackgroundResource(R.drawable.rounded_background)
                // Only the non-featured branch sets the white card colour, and the featured branch
                // relies on its background drawable.
                binding.llCouponContainer.setCardBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
                binding.featuredShadow.visibility = View.GONE
            }
        }

        val isOfferLaol = try {
            // The constant's value is placed into the regex as is, so any regex metacharacters in
            // it change what the pattern matches.
            var pattern = Pattern.compile("\\b${Constants.ID_COUPONS.EXCLUSIVE_FOR_YOU.value}\\b")
            var matcher = pattern.matcher(cvs)
            matcher.find()
        } catch (ex: Exception) {
            false
        }

        binding.tvExclusiveForYou.visibility = if (isOfferLaol) View.VISIBLE else View.GONE

        val isLAOLPlace = try {
            var pattern = Pattern.compile("\\b${Constants.ID_COUPONS.LAOL.value}\\b")
            var matcher = pattern.matcher(cvs)
            matcher.find()
        } catch (ex: Exception) {
            false
        }

        val isFood = try {
            var pattern = Pattern.compile("\\b${Constants.ID_COUPONS.FOOD.value}\\b")
            var matcher = pattern.matcher(cvs)
            matcher.find()
        } catch (ex: Exception) {
            false
        }

        // When both the LAOL and food codes are present, the LAOL tag wins. With neither code, the
        // tag is INVISIBLE, so it still takes up space.
        binding.tvExclusiveOnline.visibility = if (isLAOLPlace) {
            binding.tvExclusiveOnline.setCardBackgroundColor(ContextCompat.getColor(ctx, R.color.lightBlueLAOL))
            binding.tvTextExclusiveLaolTag.text = ctx.getString(R.string.text_exclusive_online)
            View.VISIBLE
        } else if (isFood) {
            binding.tvExclusiveOnline.setCardBackgroundColor(ContextCompat.getColor(ctx, R.color.greenLaolFood))
            binding.tvTextExclusiveLaolTag.text = ctx.getString(R.string.text_exclusive_food)
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        val isForOne = try {
            var pattern = Pattern.compile("\\b${Constants.ID_COUPONS.ONE_USE.value}\\b")
            var matcher = pattern.matcher(cvs)
            matcher.find()
        } catch (ex: Exception) {
            false
        }
        // The colour is reset to pink on every bind, which undoes a grey left by an earlier used
        // coupon. setActivateState then greys it again for state 4.
        binding.cvOneUseCoupon.setCardBackgroundColor(ContextCompat.getColor(ctx, R.color.pinkLA))
        binding.cvOneUseCoupon.visibility = if (isForOne) View.VISIBLE else View.GONE
    }
}
