/*
 * Shows the user's monthly savings. onCreate builds a comma-decimal, dot-grouping number format
 * and styles the tips card, then initViews attaches SavingItemsAdapter and requests the data. On
 * success the response decides the title and list visibility and sets the header to the current
 * month's amount. It also appends one Saving per point to savings, which is then copied into
 * savingItems so the outer adapter shows its single row with every saving. onBackPressed returns
 * to home when the screen was opened from a push.
 */
package com.prirevio.laanonimaplus.savings;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.prirevio.laanonimaplus.BaseActivity;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.tipsAhorro.TipsAhorrosActivity;
import com.prirevio.laanonimaplus.utils.Utils;
import com.prirevio.ubika.network.UbikaResponseData;
import com.prirevio.ubika.network.models.BaseResponse;
import com.prirevio.ubika.network.models.Summary;
import com.prirevio.ubika.network.models.User;
import com.prirevio.ubika.network.models.UserPoint;
import com.prirevio.ubika.network.models.UserPointData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

public class SavingsActivity extends BaseActivity {

    RecyclerView rvSavingItems;
    /**
     * Adapter over savings. It is not set on a RecyclerView here, but savings is the list later
     * copied into savingItems.
     */
    SavingsAdapter adapter;
    SavingItemsAdapter adapterSavingItems;
    ConstraintLayout clTipsAhorro;
    private DecimalFormat df;
    private TextView title;
    /**
     * Backing list of adapterSavingItems. It is filled only by loadSavingItemsData and starts
     * empty, so the outer list shows no row until data arrives.
     */
    ArrayList<Saving> savingItems;
    ArrayList<Saving> savings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_savings_content) ;
        DecimalFormatSymbols symbols_DF = new DecimalFormatSymbols();
        symbols_DF.setDecimalSeparator(',');
        symbols_DF.setGroupingSeparator('.');
        // Decimal comma and grouping dot, always two decimals: 1234.5 formats as "1.234,50" and
        // 0.5 as "0,50".
        df = new DecimalFormat("###,###,##0.00", symbols_DF);
        // Must be looked up before initViews, because initViews passes this view to
        // navigationToTipsAhorroColors.
        clTipsAhorro = (ConstraintLayout) findViewById(R.id.include_tips);
        initToolbar(getString(R.string.Title_Activity_Savings));
        initViews();
    }

    /**
     * Styles the included tips card with pink accents and opens TipsAhorrosActivity when the card
     * is tapped.
     */
    private void navigationToTipsAhorroColors(ConstraintLayout clTipsAhorro) {
        // itemIconBackground
        ImageView itemIconBackground = clTipsAhorro.findViewById(R.id.iv_item_icon_background);
        // itemIcon
        ImageView itemIcon = clTipsAhorro.findViewById(R.id.iv_item_icon);
        // itemTitle
        TextView itemTitle = clTipsAhorro.findViewById(R.id.tv_item_title);
        // itemDescription
        TextView itemDescription = clTipsAhorro.findViewById(R.id.tv_item_description);
        // itemSeeMore
        TextView itemSeeMore = clTipsAhorro.findViewById(R.id.tv_item_see_more);
        // itemSeeMore arrow
        ImageView itemSeeMoreArrow = clTipsAhorro.findViewById(R.id.iv_item_see_more_arrow);

        // colors for Menu item Tips de Ahorros
        itemIconBackground.getBackground().setTint(getResources().getColor(R.color.pinkLA));
        itemIcon.setImageResource(R.drawable.money_box);
        itemTitle.setText(getResources().getString(R.string.tips_ahorro_plus));
        itemTitle.setTextColor(getResources().getColor(R.color.pinkLA));
        itemDescription.setText(getResources().getString(R.string.tips_ahorro_plus_description));
        itemDescription.setTextColor(getResources().getColor(R.color.mediumGrayLA));
        itemSeeMore.setTextColor(getResources().getColor(R.color.pinkLA));
        // setPaintFlags replaces the view's paint flags with only the underline flag.
        itemSeeMore.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // MULTIPLY tints the arrow image by the accent colour instead of replacing its pixels.
        itemSeeMoreArrow.setColorFilter(ContextCompat.getColor(this, R.color.pinkLA), PorterDuff.Mode.MULTIPLY);

        // Set click listener for Menu item Tips de Ahorros click
        clTipsAhorro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intoTipsActivity = new Intent(SavingsActivity.this, TipsAhorrosActivity.class);
                startActivity(intoTipsActivity);
            }
        });
    }

    /**
     * Creates both lists and adapters before the request so the callbacks can append to them.
     */
    private void initViews() {
        title = findViewById(R.id.titleSavings);
        savings = new ArrayList<>();
        adapter = new SavingsAdapter(savings);
        rvSavingItems = findViewById(R.id.rvSavingItems);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        rvSavingItems.setLayoutManager(linearLayout);
        savingItems = new ArrayList<>();
        adapterSavingItems = new SavingItemsAdapter(this, savingItems);
        rvSavingItems.setAdapter(adapterSavingItems);
        // Menu de Tips Ahorros
        navigationToTipsAhorroColors(clTipsAhorro);
        try {
            // An exception from the call, for example from reading the current user's id, is
            // logged to Crashlytics and triggers the log-out dialog.
            callGetPointsService(currentUser);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("No se encontro ID del CurrentUser");
            FirebaseCrashlytics.getInstance().recordException(e);
            showErrorDialogLogOut();
        }
    }

    /**
     * dates and amounts are parallel lists. amounts must be at least as long as dates, or get
     * throws IndexOutOfBoundsException. Items are appended, never cleared.
     */
    private void loadAmountSavingDateData(ArrayList<String> dates, ArrayList<String> amounts) {
        for (int i = 0; i < dates.size(); i++) {
            savings.add(new Saving(dates.get(i), amounts.get(i)));
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * The parameter shadows the field. The caller passes the field savings, so its items are
     * copied into savingItems.
     */
    private void loadSavingItemsData(ArrayList<Saving> savings) {

        for (int i = 0; i < savings.size(); i++) {
            savingItems.add(savings.get(i));
        }

        adapterSavingItems.notifyDataSetChanged();
    }

    private void callGetPointsService(User user){
        // The fixed "37" and the user's id go to the backend. loader and hideProgress are
        // inherited from BaseActivity.
        loader.getSavingMoney("37", user.getId(), new UbikaResponseData<UserPointData>() {
            @Override
            public void onResponse(UserPointData data) {

                hideProgress();
                logEvents("p_misAhorros_s_getPoints_ok");

                TextView tvHeaderSaving = findViewById(R.id.tvHeaderSaving);
                // An empty point list or an empty summary shows the placeholder title, hides the
                // list and loads nothing.
                if (data.getUserPoints().isEmpty() || data.getSummary().isEmpty()) {
                    title.setText("¡Acá vas a ver tus ahorros Plus!");
                    rvSavingItems.setVisibility(View.GONE);
                } else {
                    ArrayList<Integer> mIndex = new ArrayList<>();
                    ArrayList<String> date = new ArrayList<>();
                    ArrayList<String> amount = new ArrayList<>();
                    ArrayList<Double> pointValue = new ArrayList<>();
                    ArrayList<String> monthArray = new ArrayList<String>();

                    for (Summary sm : data.getSummary()) {
                        mIndex.add(sm.getKey());
                    }

                    // With two or more summary entries only the first two values are summed. For
                    // example, 150.0 and 0.0 give 150, so the list shows; 0 and 0 hide it.
                    if (data.getSummary().size() > 1) {
                        float year = (float) (data.getSummary().get(0).getValue() + data.getSummary().get(1).getValue());

                        if (year == 0) {
                            title.setText("¡Acá vas a ver tus ahorros Plus!");
                            rvSavingItems.setVisibility(View.GONE);
                        }else{
                            rvSavingItems.setVisibility(View.VISIBLE);
                            title.setText(getString(R.string.saving_amount));
                        }

                    } else {

                        // Exactly one entry remains here, because an empty summary was handled
                        // above. The list shows only when its value is above zero.
                        if (data.getSummary().get(0).getValue() > 0) {
                            rvSavingItems.setVisibility(View.VISIBLE);
                            title.setText(getString(R.string.saving_amount));
                        } else {
                            title.setText("¡Acá vas a ver tus ahorros Plus!");
                            rvSavingItems.setVisibility(View.GONE);
                        }
                    }

                    // calendar is reused for each point, while calendar2 holds the current time
                    // for the header match.
                    Calendar calendar = Calendar.getInstance();
                    Calendar calendar2 = Calendar.getInstance();

                    for (UserPoint userPoint : data.getUserPoints()) {

                        calendar.setTimeInMillis(userPoint.getFecha());

                        // The raw millisecond value is stored as text; SavingsAdapter parses it
                        // back with Long.parseLong.
                        date.add(String.valueOf(userPoint.getFecha()));
                        monthArray.add(Utils.getMonth(calendar.get(Calendar.MONTH), true)+"-"+Utils.getYearShort(calendar.get(Calendar.YEAR)));

                        if (userPoint.getValor() != 0) {
                            // Example: 1234.5 gives "$1.234,50". Zero skips the formatter and
                            // shows "$0" rather than "$0,00".
                            amount.add("$" + df.format(userPoint.getValor()));
                        }else{
                            amount.add("$0");
                        }
                        pointValue.add(userPoint.getValor());

                        // The point of the current month and year updates the header.
                        if (calendar2.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                                && calendar2.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
                            // If several points fall in the current month, the last one processed
                            // sets the header. If none do, the header keeps its layout text.
                            if (userPoint.getValor() != 0) {
                                tvHeaderSaving.setText("$" + df.format(userPoint.getValor()));
                            }else{
                                tvHeaderSaving.setText("$0");
                            }
                        }
                    }

                    Collections.reverse(monthArray);
                    Collections.reverse(pointValue);

                    // Savings are added in the order the server returned them. The list is filled
                    // even when the title branch above hid the RecyclerView.
                    loadAmountSavingDateData(date, amount);
                    // Copying into savingItems is what makes SavingItemsAdapter report its single
                    // row.
                    loadSavingItemsData(savings);
                }
            }

            @Override
            public void onFail(BaseResponse data) {
                // Only logs and hides progress, leaving the initial title and the empty list in
                // place.
                logEvents("p_misAhorros_s_getPoints_fail");
                hideProgress();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // PushDelegate finishes itself after opening this screen, so home is rebuilt as a fresh
        // task when Back is pressed, with "screen" set to "home".
        if(getIntent()!=null && getIntent().getBooleanExtra("fromPush", false)) {
            Intent intent = new Intent(this, HomeNavigationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("screen", "home");
            startActivity(intent);
            finish();

        }
    }
}
