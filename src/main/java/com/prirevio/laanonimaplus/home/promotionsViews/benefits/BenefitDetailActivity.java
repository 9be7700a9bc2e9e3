/*
 * Shows one benefit in full, using a PromotionsLocal passed in the starting Intent under the key
 * "Promotion". Each view is filled from one field. Title, HTML full description and legal text are
 * hidden when their field is null. The long and short descriptions keep their layout visibility
 * when their fields are null. The image prefers the large URL and falls back to the small one.
 */
package com.prirevio.laanonimaplus.home.promotionsViews.benefits;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prirevio.laanonimaplus.BaseActivity;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.entities.PromotionsLocal;
import com.prirevio.laanonimaplus.utils.Utils;

public class BenefitDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_benefit_detail);

        // Callers must put a PromotionsLocal under "Promotion"; without it this is null and
        // initViews fails on its first line.
        PromotionsLocal promotionsLocal = getIntent().getParcelableExtra("Promotion");
        initViews(promotionsLocal);
        initToolbar(getString(R.string.title_beneficio));
    }

    @SuppressLint("SetTextI18n")
    private void initViews(PromotionsLocal promotion) {

        // The event name carries the promotion id, so id 42 logs "p_detalleBeneficio_id_42".
        logEvents("p_detalleBeneficio_id_"+promotion.getId());
        ImageView promotionImage = findViewById(R.id.ivBenefitImage);
        // If both image URLs are null, nothing is loaded and the ImageView keeps what the layout
        // sets.
        if (promotion.getBigimage() != null) {
            Glide.with(this).load(promotion.getBigimage()).into(promotionImage);
        } else if (promotion.getSmallimage() != null) {
            Glide.with(this).load(promotion.getSmallimage()).into(promotionImage);
        }

        TextView title = findViewById(R.id.tvBenefitTitle);
        if (promotion.getName() != null) {
            title.setText(promotion.getName());
        } else {
            title.setVisibility(View.GONE);
        }

        TextView longDescription = findViewById(R.id.tvBenefitLongDesc);
        if (promotion.getFulldescription() != null) {
            // Made visible only when the field is present; otherwise the layout's own visibility
            // applies.
            longDescription.setVisibility(View.VISIBLE);
            longDescription.setText(promotion.getFulldescription());
        }

        TextView shortDescription = findViewById(R.id.tvBenefitShortDesc);
        if (promotion.getDescription() != null) {
            shortDescription.setText(promotion.getDescription());
        }


        TextView expDate = findViewById(R.id.tvBenefitExpireDate);
        // Always set; the date formatting is done by Utils on the raw expiry value.
        expDate.setText("Válido hasta el "+Utils.getDateFormatedBySimpleDate(promotion.getExpDate()));

        TextView fullDescription = findViewById(R.id.tvBenefitLargeDesc);
        if (promotion.getFulldescription() != null) {
            // The flag overload of Html.fromHtml exists from API 24 (N); older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fullDescription.setText(Html.fromHtml(promotion.getFulldescription(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                fullDescription.setText(Html.fromHtml(promotion.getFulldescription()));
            }
        }else
            fullDescription.setVisibility(View.GONE);

        TextView terms = findViewById(R.id.tvTerms);
        if (promotion.getLegal() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                terms.setText(Html.fromHtml(promotion.getLegal(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                terms.setText(Html.fromHtml(promotion.getLegal()));
            }
        }else
            terms.setVisibility(View.GONE);
    }
}
