/*
 * Shows the user's notification inbox and tells the server which notifications have been seen.
 * Each onResume starts the inherited notifications service call. On success, loadAlertsRecycler
 * reads the alerts and the map of deleted ids from PreferencesManager, drops deleted entries and
 * shows either the list or the empty view. Only then does callUpdateNotifications report unseen
 * alerts, since it reads the alerts and alertsDelete fields that step fills. A left swipe on a
 * coupon row records the alert as deleted through the adapter and saves the map back to
 * preferences.
 */
package com.prirevio.laanonimaplus.alert;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirevio.laanonimaplus.BaseActivity;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.utils.Intefaces.OnAlertListener;
import com.prirevio.laanonimaplus.utils.Intefaces.OnServiceListener;
import com.prirevio.laanonimaplus.utils.PreferencesManager;
import com.prirevio.ubika.network.UbikaResponseData;
import com.prirevio.ubika.network.models.BaseResponse;
import com.prirevio.ubika.network.models.NotificationBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class AlertActivity extends BaseActivity implements AlertAdapter.NoNotifactions, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener, OnAlertListener {
    private final String TAG = this.getClass().toString();
    private RecyclerView rvAlerts;
    private ConstraintLayout tv_no_content;
    public PreferencesManager prefs;
    private List<Alert> alerts;
    private ImageButton btn_config_notification;
    /**
     * Maps alert id to a deleted flag. Having a key is enough to hide an alert, but only a true
     * value stops it from being reported as shown.
     */
    private HashMap<String, Boolean> alertsDelete;
    AlertAdapter adapter;
    private boolean hasAlerts;
    /**
     * Kept so the previous helper can be detached before a new one is attached on each reload;
     * otherwise every resume would add another swipe handler to the same RecyclerView.
     */
    private ItemTouchHelper itemTouchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activitiy_alert_content);
        logEvents("p_bandejaDeNotificaciones");
        initToolbar(getString(R.string.Title_Activity_Alert));
        prefs = PreferencesManager.getInstance();

        initViews();

    }

    private void initViews() {
        rvAlerts = findViewById(R.id.rvAlerts);
        tv_no_content = findViewById(R.id.tv_no_alets);
        btn_config_notification = findViewById(R.id.ib_config_notification);
        rvAlerts.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvAlerts.setLayoutManager(linearLayoutManager);

        btn_config_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logEvents("s_openSettingNotifications_ok");
                Intent intent = new Intent();
                // Opens the system notification settings page for this app's package.
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every path below hides the progress again: both callbacks and the catch.
        showProgress();
        try {
            callNotificationsService(new OnServiceListener() {
                @Override
                public void onSuccess() {
                    loadAlertsRecycler();
                    callUpdateNotifications();
                    hideProgress();
                }

                @Override
                public void onFail() {
                    rvAlerts.setVisibility(View.GONE);
                    tv_no_content.setVisibility(View.VISIBLE);
                    hideProgress();
                }
            });
        } catch (Exception e) {
            showGenericError();
            hideProgress();
        }

    }

    private void loadAlertsRecycler() {
        alerts = prefs.getAlerts();
        alertsDelete = prefs.getAlertsDelete();
        checkAlertsDelete();


        if (hasAlerts) {
            rvAlerts.setVisibility(View.VISIBLE);
            tv_no_content.setVisibility(View.GONE);
            // A new adapter and touch helper are built on every successful resume, so the list
            // always reflects the latest preferences.
            adapter = new AlertAdapter(this, alerts, alertsDelete, this, prefs, loader, this);
            RecyclerItemTouchHelper simpleItemTouchCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
            if (itemTouchHelper != null) itemTouchHelper.attachToRecyclerView(null);
            itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
            itemTouchHelper.attachToRecyclerView(rvAlerts);
            rvAlerts.setAdapter(adapter);
        } else {
            rvAlerts.setVisibility(View.GONE);
            tv_no_content.setVisibility(View.VISIBLE);
        }

    }

    // Marks every not yet shown and not deleted alert as shown ("M") on the server
    private void callUpdateNotifications() {
        // Example: take alerts with id "1" and shown 0, id "2" and shown 5, and one without an id.
        // With an empty delete map, only "1" is reported.
        List<Alert> finalAlerts = alerts.stream()
                .filter(alert -> alert.getId() != null)
                .filter(alert -> Objects.isNull(alert.getShown()) || alert.getShown() <= 0)
                .filter(alert -> !alertsDelete.containsKey(alert.getId()) || !alertsDelete.get(alert.getId()))
                .collect(Collectors.toList());

        try {
            if (!finalAlerts.isEmpty()) {
                for (Alert alert : finalAlerts) {
                    String idNotif = alert.getId();
                    NotificationBody requestBody = new NotificationBody("37", prefs.getStringPref("DEVICE_ID"),
                            idNotif, "M");
                    logEvents("alert_updateNotification_m_calling");
                    // Requests are started one per alert without waiting for each other. The
                    // responses are only logged, and nothing here changes the local shown value.
                    loader.updateNotification(requestBody, new UbikaResponseData<BaseResponse>() {
                        @Override
                        public void onResponse(BaseResponse response) {
                            logEvents("alert_updateNotification_m_ok");
                            // A reply counts as failed only when its error description is exactly
                            // "ERROR"; a missing code is logged as an empty suffix.
                            if (response != null && response.getErrorDescription() != null &&
                                    response.getErrorDescription().equals("ERROR")) {
                                String code = response.getErrorCode() != null ? response.getErrorCode() : "";
                                logEvents("push_error_M_" + idNotif + "_" + code);
                            } else {
                                logEvents("push_updt_M_" + idNotif);
                            }
                        }

                        @Override
                        public void onFail(BaseResponse response) {
                            String code = "";
                            logEvents("alert_updateNotification_m_fail");
                            if (response != null && response.getErrorCode() != null) {
                                code = response.getErrorCode();
                            }
                            logEvents("push_error_M_" + idNotif + "_" + code);

                        }
                    });

                }
            }
        } catch (Exception e) {
            showGenericError();
        }

    }


    @Override
    public void onboardingTouch() {
        runTla();
    }

    @Override
    public void sorteoTouch() {
        loadAutoLoginEasyPromos(false);
    }

    @Override
    public void onSwipe(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof AlertCouponViewHolder) {
            // Indexes alerts with the adapter position, which assumes the adapter shows the same
            // list in the same order. Id-less rows are not recorded, but the list is redrawn
            // either way.
            if (alerts.get(viewHolder.getAdapterPosition()).getId() != null) {
                prefs.setAlertsDelete(adapter.onAlertDeleted(viewHolder.getAdapterPosition()));
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void checkAlertsDelete() {
        // Loops over a copy because removing from alerts while walking it would shift indexes.
        // remove(Object) uses Alert's identity-based equals, so exactly the listed instance goes.
        List<Alert> alertClone = new ArrayList<>();
        alertClone.addAll(alerts);

        for (int i = 0; i < alertClone.size(); i++) {
            if (alertsDelete.containsKey(alertClone.get(i).getId())) {
                alerts.remove(alertClone.get(i));
            }
        }

        // True only if some remaining alert has an id, so a list of only id-less entries shows the
        // empty view.
        hasAlerts = false;
        for (Alert alert : alerts) {
            if (alert.getId() != null) {
                hasAlerts = true;
                break;
            }
        }

    }

    @Override
    public void withoutNotification(boolean withCheck) {
        rvAlerts.setVisibility(View.GONE);
        tv_no_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // When the activity was opened from a push, super has already finished it, and the home
        // screen is then started with screen "home".
        if (getIntent().getBooleanExtra("fromPush", false)) {
            Intent intent = new Intent(this, HomeNavigationActivity.class);
            intent.putExtra("screen", "home");
            startActivity(intent);
        }
    }

}
