/*
 * Adds a drawer-arrow button at the end of a toolbar and keeps it in step with the drawer on the
 * end edge. A click goes through toggle to open or close the drawer. The DrawerListener callbacks
 * pass slide progress to setPosition, which sets both the arrow's shape and the button's spoken
 * label. The constructor does not register this object as a listener, so the owner must add it to
 * the DrawerLayout and call syncState once the layout's state is known.
 */
package com.prirevio.laanonimaplus.utils;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Drawer toggle for a drawer at the end edge: puts a hamburger/arrow button at the end of the
 * toolbar that opens and closes the drawer and follows its slide.
 */
public class EndDrawerToggle implements DrawerLayout.DrawerListener {

    private final DrawerLayout drawerLayout;
    private final DrawerArrowDrawable arrowDrawable;
    private final AppCompatImageButton toggleButton;
    private final String openDrawerContentDesc;
    private final String closeDrawerContentDesc;

    /**
     * Both label strings are resolved once here. The button gets the toolbar navigation-button
     * style attribute and is added with END gravity, so it sits at the end of the toolbar.
     */
    public EndDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                           int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.drawerLayout = drawerLayout;
        this.openDrawerContentDesc = activity.getString(openDrawerContentDescRes);
        this.closeDrawerContentDesc = activity.getString(closeDrawerContentDescRes);

        arrowDrawable = new DrawerArrowDrawable(toolbar.getContext());
        arrowDrawable.setDirection(DrawerArrowDrawable.ARROW_DIRECTION_END);

        toggleButton = new AppCompatImageButton(toolbar.getContext(), null,
                androidx.appcompat.R.attr.toolbarNavigationButtonStyle);
        toolbar.addView(toggleButton, new Toolbar.LayoutParams(GravityCompat.END));
        toggleButton.setImageDrawable(arrowDrawable);
        toggleButton.setOnClickListener(v -> toggle());
    }

    /**
     * Matches the button to the drawer's current state.
     */
    public void syncState() {
        setPosition(drawerLayout.isDrawerOpen(GravityCompat.END) ? 1f : 0f);
    }

    private void toggle() {
        // A locked drawer ignores clicks, whether it is locked open or locked closed.
        if (drawerLayout.getDrawerLockMode(GravityCompat.END) != DrawerLayout.LOCK_MODE_UNLOCKED) {
            return;
        }
        // isDrawerVisible is true even while the drawer is only partly open, so a click in the
        // middle of a slide closes it.
        if (drawerLayout.isDrawerVisible(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    private void setPosition(float position) {
        // The mirror and the label change only at exactly 0 or 1. A value in between, such as 0.4,
        // moves only the arrow's progress and keeps the mirror from the last end reached.
        if (position == 1f) {
            arrowDrawable.setVerticalMirror(true);
            toggleButton.setContentDescription(closeDrawerContentDesc);
        } else if (position == 0f) {
            arrowDrawable.setVerticalMirror(false);
            toggleButton.setContentDescription(openDrawerContentDesc);
        }
        arrowDrawable.setProgress(position);
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        // Clamps the offset to the range 0..1, so 1.03 becomes 1 and also switches to the open-end
        // mirror and label.
        setPosition(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        setPosition(1f);
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        setPosition(0f);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
