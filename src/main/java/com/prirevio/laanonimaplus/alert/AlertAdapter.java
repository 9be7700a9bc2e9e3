/*
 * Binds a list of alerts into a RecyclerView that has two kinds of row, date headers and
 * notification cards. A card shows the subtitle, the text that NotificationUtils parses from the
 * description, the alert's age and its read state. Tapping a card logs an analytics event, marks
 * the alert opened locally and on the server through updateNoti, and then routes by the parsed
 * action to a screen, a listener callback or a browser intent. The alerts list and the delete map
 * are held by reference, so the caller sees every removal that onAlertDeleted makes.
 */
package com.prirevio.laanonimaplus.alert;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.prirevio.common.NotificationUtils;
import com.prirevio.laanonimaplus.ChatBotActivity;
import com.prirevio.laanonimaplus.LAApplication;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.catalogAndOffice.CatalogAndOfficeActivity;
import com.prirevio.laanonimaplus.catalogAndOffice.SearchCityActivity;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.myPurchases.MyPurchasesActivity;
import com.prirevio.laanonimaplus.savings.SavingsActivity;
import com.prirevio.laanonimaplus.tla.tla.menuTla.segurosTla.InsuranceActivity;
import com.prirevio.laanonimaplus.utils.Intefaces.OnAlertListener;
import com.prirevio.laanonimaplus.utils.NewDialogManager;
import com.prirevio.laanonimaplus.utils.PreferencesManager;
import com.prirevio.laanonimaplus.utils.Utils;
import com.prirevio.ubika.network.UbikaLoader;
import com.prirevio.ubika.network.UbikaResponseData;
import com.prirevio.ubika.network.models.BaseResponse;
import com.prirevio.ubika.network.models.NotificationBody;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class AlertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = getClass().toString();
    /**
     * Row source mixing header entries and card entries; onAlertDeleted removes from this same
     * list.
     */
    private List<Alert> alerts;
    /**
     * Collects id-to-false entries for alerts removed by onAlertDeleted; it is the map object the
     * caller passed in.
     */
    private HashMap<String, Boolean> listAlertsDelete;
    private Context ctx;
    /**
     * Told from onBindViewHolder when no alert in the list carries an id.
     */
    private NoNotifactions noNotifactions;
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static int TYPE_DATE = 1;
    private static int TYPE_COUPON = 2;
    /**
     * Supplies DEVICE_ID for updateNoti and selectedProv for the CATALOG route.
     */
    private PreferencesManager prefs;
    private UbikaLoader loader;
    /**
     * Receives SORTEOS and ONBOARDING taps instead of an activity launch.
     */
    private OnAlertListener onAlertListener;


    public interface NoNotifactions {
        void withoutNotification(boolean withNotifications);
    }

    /**
     * Stores the given references as they are; the adapter reads and edits the caller's list and
     * map directly.
     */
    public AlertAdapter(Context _ctx, List<Alert> _alerts, HashMap<String, Boolean> _listAlerts, NoNotifactions noNotifactions, PreferencesManager prefs, UbikaLoader loader, OnAlertListener onAlertListener) {
        this.ctx = _ctx;
        this.alerts = _alerts;
        this.listAlertsDelete = _listAlerts;
        this.noNotifactions = noNotifactions;
        this.prefs = prefs;
        this.loader = loader;
        this.onAlertListener = onAlertListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;
        // Header rows use the date layout; every other view type gets the card layout.
        if (viewType == TYPE_DATE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alert_date, parent, false);
            return new AlertDateViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alert_new_design, parent, false);
            return new AlertCouponViewHolder(view);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Alert type 1 is a date header; any other type value is shown as a card.
        if (alerts.get(position).getType() == 1) {
            return TYPE_DATE;
        } else {
            return TYPE_COUPON;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The whole list is scanned on each bind; one alert with a non-null id is enough to bind
        // normally, otherwise the row is left unfilled.
        boolean isCoupon = false;

        for (Alert alert : alerts) {
            if (alert.getId() != null) {
                isCoupon = true;
                break;
            }
        }

        if (isCoupon) {
            final Alert alert = alerts.get(i);

            if (getItemViewType(i) == TYPE_COUPON) {

                // Status "A" or "X" gives the grey strip and bell-off icon; any other status gets
                // the pink strip and bell-on icon.
                if (alert.getStatus().equals("A") || alert.getStatus().equals("X")) {
                    AlertCouponViewHolder viewHolderCoupon = (AlertCouponViewHolder) viewHolder;
                    viewHolderCoupon.ivLine.setCardBackgroundColor(ContextCompat.getColor(this.ctx, R.color.notiOff));
                    viewHolderCoupon.ivBell.setImageResource(R.drawable.bell_off);
                } else {
                    AlertCouponViewHolder viewHolderCoupon = (AlertCouponViewHolder) viewHolder;
                    viewHolderCoupon.ivLine.setCardBackgroundColor(ContextCompat.getColor(this.ctx, R.color.pinkLA));
                    viewHolderCoupon.ivBell.setImageResource(R.drawable.bell_on);

                }

                // The argument is split on spaces and its first token is the link target used
                // later by URL and URLS taps.
                final String action = NotificationUtils.getActionType(alert.getDescription());
                String description = NotificationUtils.getActionArgument(alert.getDescription());
                final String[] argumentWithLink = description.split(" ");
                // For URLS the link token is cut from the shown text, so an argument "abc Ver más"
                // displays " Ver más" with its leading space, while "abc" stays the target;
                // replace removes every occurrence of that token.
                if (action.equals("URLS")) {
                    description = description.replace(argumentWithLink[0], "");
                }

                ((AlertCouponViewHolder) viewHolder).tvAlertDiscount.setText(alert.getSubTitle());
                ((AlertCouponViewHolder) viewHolder).tvAlertDesc.setText(description);
                Date dateNow = new Date(System.currentTimeMillis());
                Date notificationDate = alert.getRecievedDate();
                // Integer division by 86,400,000 ms truncates, so 36 hours gives 1 ("Hace un dia")
                // and anything under 24 hours gives 0 ("Hace un momento").
                int daysDiff = (int) ((dateNow.getTime() - notificationDate.getTime()) / (1000 * 60 * 60 * 24));
                String alertLabel = "";
                if (daysDiff == 0) {
                    alertLabel = "Hace un momento";

                } else if (daysDiff == 1) {
                    alertLabel = "Hace un dia";
                } else {
                    alertLabel = "Hace " + daysDiff + " dias";
                }
                ((AlertCouponViewHolder) viewHolder).tvAlertTime.setText(alertLabel);

                // Only "URL" gets the link colour; "URLS" text stays grey.
                if (action.equals("URL")) {
                    ((AlertCouponViewHolder) viewHolder).tvAlertDesc.setTextColor(ctx.getResources().getColor(R.color.colorLink));
                } else {
                    ((AlertCouponViewHolder) viewHolder).tvAlertDesc.setTextColor(ctx.getResources().getColor(R.color.colorTextGray));
                }

                ((AlertCouponViewHolder) viewHolder).cl_cardAlert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Analytics errors are swallowed so the tap still opens and routes.
                        try {
                            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ctx);
                            mFirebaseAnalytics.logEvent("tapNotification_Id_"+alert.getId(), null);
                        } catch (Exception e) {

                        }

                        // Mark as read only if it was never opened
                        if (Objects.isNull(alert.getOpen()) || alert.getOpen() <= 0 && !alert.getStatus().equals("A")) {
                            alert.setOpen(new Date().getTime());
                            updateNoti(alert.getId());
                        }
                        switch (action) {
                            case "SEGUROS":
                                Intent insuranceIntent = new Intent(ctx, InsuranceActivity.class);
                                insuranceIntent.putExtra("fromAlerts", true);
                                ctx.startActivity(insuranceIntent);

                                break;
                            case "SORTEOS":
                                onAlertListener.sorteoTouch();
                                break;
                            case "AHORROS":
                                Intent intent = new Intent(ctx, SavingsActivity.class);
                                ctx.startActivity(intent);
                                break;
                            case "COMPRAS":
                                intent = new Intent(ctx, MyPurchasesActivity.class);
                                ctx.startActivity(intent);
                                break;
                            case "CATALOG":
                                // Opens the catalog when selectedProv is non-empty; otherwise it
                                // opens city search flagged withOutInfo.
                                intent = prefs.getStringPref("selectedProv") != null && !prefs.getStringPref("selectedProv").equals("")
                                        ? new Intent(ctx, CatalogAndOfficeActivity.class)
                                        : new Intent(ctx, SearchCityActivity.class).putExtra("withOutInfo", true);

                                ctx.startActivity(intent);
                                break;
                            case "ASISTENTE":
                                intent = new Intent(ctx, ChatBotActivity.class);
                                ctx.startActivity(intent);
                                break;
                            case "ONBOARDING":
                                onAlertListener.onboardingTouch();
                                break;

                            case "URL":
                            case "URLS":
                                intent = new Intent(Intent.ACTION_VIEW);

                                // URL and URLS both use the first space-separated token of the
                                // argument as the target.
                                String link = argumentWithLink[0];

                                if (Utils.isAnUrl(link)) {

                                    if (!link.contains("https://") && !link.contains("http://")) {
                                        intent.setData(Uri.parse("https://" + link));

                                    } else {
                                        intent.setData(Uri.parse(link));
                                    }
                                } else {
                                    intent.setData(Uri.parse(link));
                                }

                                // startActivity throws when no app can handle the view intent;
                                // that case builds a NewDialogManager with the error title and the
                                // unexpected-error text.
                                try {
                                    ctx.startActivity(intent);
                                } catch (Exception e) {
                                    new NewDialogManager(ctx, ctx.getResources().getString(R.string.error_title), ctx.getResources().getString(R.string.unexpected_error), ctx.getResources().getDrawable(R.drawable.tla_big_warning), null);
                                }

                                break;
                            // Unknown or empty actions open HomeNavigationActivity with screen set
                            // to "home".
                            default:
                                intent = new Intent(ctx, HomeNavigationActivity.class);
                                intent.putExtra("screen", "home");
                                ctx.startActivity(intent);
                                break;
                        }

                    }
                });

            } else {
                // The "Nuevas" header hides its divider line; every other header shows it.
                if (alert.getHeadDate().equals("Nuevas")) {
                    ((AlertDateViewHolder) viewHolder).line.setVisibility(View.GONE);
                } else {
                    ((AlertDateViewHolder) viewHolder).line.setVisibility(View.VISIBLE);
                }
                ((AlertDateViewHolder) viewHolder).tvAlertDate.setText(alert.getHeadDate());
            }
        } else {
            // Reached on every bind while no alert has an id, always passing false.
            noNotifactions.withoutNotification(isCoupon);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        if (this.alerts != null) {
            return alerts.size();
        }
        return 0;
    }

    /**
     * The position must be valid in alerts. The id is recorded before removal, and
     * notifyItemRemoved is called after it so the RecyclerView shifts the following rows. The
     * returned map is the same shared object.
     */
    public HashMap<String, Boolean> onAlertDeleted(int position) {
        this.listAlertsDelete.put(alerts.get(position).getId(), false);
        this.alerts.remove(position);
        notifyItemRemoved(position);
        return this.listAlertsDelete;
    }

    public void updateNoti(String idNotif) {
        try {
            LAApplication.logEventFromApp("adapter_updateNotification_a_calling");
            // Reports the alert as status "A", the same status that bind shows as bell-off; the
            // outcome is only logged and no row is redrawn.
            NotificationBody requestBody = new NotificationBody("37", prefs.getStringPref("DEVICE_ID"), idNotif, "A");
            loader.updateNotification(requestBody, new UbikaResponseData<BaseResponse>() {
                @Override
                public void onResponse(BaseResponse response) {
                    try {
                        LAApplication.logEventFromApp("adapter_updateNotification_a_ok");
                        // A response whose errorDescription is "ERROR" counts as an error even
                        // here, logged as push_error_A_<id>_<code>, with an empty code when none
                        // is given.
                        if (response != null
                                && response.getErrorDescription() != null &&
                                response.getErrorDescription().equals("ERROR")) {
                            String error = (response.getErrorCode() != null) ? response.getErrorCode() : "";
                            LAApplication.logEventFromApp("push_error_A_" + idNotif + "_" + error);
                        } else {
                            LAApplication.logEventFromApp("push_updt_A_" + idNotif);
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFail(BaseResponse response) {
                    try {
                        LAApplication.logEventFromApp("adapter_updateNotification_a_fail");
                        // The failure response may be null; the event then ends with an empty
                        // code.
                        String error = (response != null && response.getErrorCode() != null) ? response.getErrorCode() : "";
                        LAApplication.logEventFromApp("push_error_A_" + idNotif + "_" + error);

                    } catch (Exception e) {
                        // If building the detailed event throws, a shorter error event without the
                        // code is logged.
                        LAApplication.logEventFromApp("push_error_A_" + idNotif);
                    }

                }
            });
        } catch (Exception e) {

        }
    }

}
