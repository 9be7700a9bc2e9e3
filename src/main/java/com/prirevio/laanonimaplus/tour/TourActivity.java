/*
 * Runs the onboarding tour. It builds four page fragments, shows them in a ViewPager with a tab
 * strip, logs an analytics event for each selected page, and then hands off to the login flow.
 * Skip, continue on the last page and back reach goToLogin only when the from_splash extra is
 * true. goToLogin picks its destination from the deep-link extras and finishes the tour. The tour
 * is marked disabled on skip, back, pause and navigation.
 */
package com.prirevio.laanonimaplus.tour;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prirevio.laanonimaplus.BaseActivity;
import com.prirevio.laanonimaplus.ChatBotActivity;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.account.ActivityLoginActivationMail;
import com.prirevio.laanonimaplus.account.ForgotPasswordActivity;
import com.prirevio.laanonimaplus.account.LoginActivity;
import com.prirevio.laanonimaplus.utils.Constants;

import java.util.ArrayList;

public class TourActivity extends BaseActivity {

    private ViewPager vpTour;
    private PagerAdapter pagerAdapter;
    /**
     * Prefix for analytics event names; onPageSelected appends a per-page suffix, so position 3
     * logs p_tutorial_seccion_tla.
     */
    private final String TUTORIAL_EVENTO = "p_tutorial_seccion_";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour);

        // Defaults to true when the extra is absent, so only a caller that passes false stops the
        // buttons from navigating to login.
        boolean isFromSplash = getIntent().getBooleanExtra("from_splash", true);

        ArrayList<Fragment> vpFragments = new ArrayList<Fragment>();

        // Only the first page depends on the stored activation result. Either way the list holds
        // four pages, and the page-index checks below rely on that.
        if(prefs.getResultFromUserActivation())
            vpFragments.add(new UserActivationFragment());
        else
            vpFragments.add(new AppPresentationFragment());

        vpFragments.add(new LaAnonimaPageFragment());
        vpFragments.add(new PlusPageFragment());
        vpFragments.add(new TlaPageFragment());

        vpTour = findViewById(R.id.vpTour);
        pagerAdapter = new TourPagerAdapter(getSupportFragmentManager(), vpFragments);
        vpTour.setAdapter(pagerAdapter);

        TabLayout mainTab = findViewById(R.id.tlTour);

        mainTab.setupWithViewPager(vpTour, true);
        ViewGroup vg = (ViewGroup) mainTab.getChildAt(0);
        // Every tab view except the last, because the bound is count minus one, gets zero weight,
        // a 10 px width and a 10 px end margin, so the tabs no longer share the strip's width.
        for (int i = 0; i < vg.getChildCount() -1; i++){
            View vi = vg.getChildAt(i);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) vi.getLayoutParams();
            linearParams.weight = 0;
            linearParams.setMarginEnd(10);
            linearParams.setMarginEnd(10);
            linearParams.width = 10;
            vi.setLayoutParams(linearParams);
            mainTab.requestLayout();
        }

        TextView tvOmit = findViewById(R.id.btnOmit);
        tvOmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip always stores the tour as disabled but leaves only when the tour was opened
                // from splash; otherwise the tour stays on screen.
                prefs.disableTour();
                if (isFromSplash)
                    goToLogin();
            }
        });

        TextView tvContinue = findViewById(R.id.btnContinue);
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With four fragments the last index is 3. On that page, continue leaves for login
                // when the tour came from splash; on any other page it advances one page, for
                // example from 1 to 2.
                if (vpTour.getCurrentItem() == vpFragments.size()-1){
                    if (isFromSplash)
                        goToLogin();
                }
                else
                    vpTour.setCurrentItem(vpTour.getCurrentItem()+1);
            }
        });

        vpTour.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Position 0 logs name_change, whichever fragment was chosen as the first page.
                if (position == 0){
                    logEvents(TUTORIAL_EVENTO + "name_change");
                } else if (position == 1){
                    logEvents(TUTORIAL_EVENTO + "la_anonima");
                } else if (position == 2){
                    logEvents(TUTORIAL_EVENTO + "hacete_plus");
                } else if (position == 3){
                    logEvents(TUTORIAL_EVENTO + "tla");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Starts the next screen and finishes the tour. When goToDl is set, dlRoute is matched against
     * configured deep-link routes to open activation mail or forgot password instead of login,
     * each flagged with backToHome.
     */
    public void goToLogin(){
        prefs.disableTour();
        boolean isDL = getIntent().getBooleanExtra("goToDl", false);
        String dlRoute = getIntent().getStringExtra("dlRoute");

        Intent target = new Intent(this, LoginActivity.class);

        if(isDL){
            if(dlRoute.equals(prefs.getConfig(Constants.CONFIGURATION.DEEPLINK_EMAIL))) {
                target = new Intent(this, ActivityLoginActivationMail.class);
                target.putExtra("backToHome", true);
            }
            else
            if(dlRoute.equals(prefs.getConfig(Constants.CONFIGURATION.DEEPLINK_FORGOT_PASSWORD))) {
                target = new Intent(this, ForgotPasswordActivity.class);
                target.putExtra("backToHome", true);
            }
            else
                if(dlRoute.equals(prefs.getConfig(Constants.CONFIGURATION.DEEPLINK_ASISTENTE_VIRTUAL))) {
                    // Login stays underneath the chat bot in the back stack
                    startActivities(new Intent[]{new Intent(this, LoginActivity.class).putExtra("showPreview", true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                            new Intent(this, ChatBotActivity.class).putExtra("chatBotLoggedIn", false)});
                    // The chat bot path ends here and never forwards the push extra below.
                    finish();
                    return;
                }
        }

        // Forwards the push extra, possibly null, to whichever single target was chosen.
        target.putExtra("push", getIntent().getStringExtra("push"));
        startActivity(target);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause, including the one caused by leaving through goToLogin, stores the tour as
        // disabled, so backgrounding has the same stored effect as skipping.
        prefs.disableTour();
    }

    @Override
    public void onBackPressed() {
        boolean isFromSplash = getIntent().getBooleanExtra("from_splash", true);

        prefs.disableTour();
        if(isFromSplash) {
            goToLogin();
        }

        // Back always closes the tour, even when it was not opened from splash.
        finish();
    }
}
