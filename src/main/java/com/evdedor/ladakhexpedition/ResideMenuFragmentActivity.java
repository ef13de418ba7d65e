/*
 * Builds a slide-out side menu for the activity with five items on the left side and passes each
 * item click to the subclass through resideMenuClick. Every touch on the activity goes to the menu
 * first. A click on the action-bar logo opens the left menu and switches to a randomly chosen
 * background. The most recently created instance is kept in a static field, which onDestroy clears
 * only if it still points to this instance.
 */
package com.evdedor.ladakhexpedition;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.evdedor.ladakhexpedition.residemenu.ResideMenu;
import com.evdedor.ladakhexpedition.residemenu.ResideMenuItem;

import java.util.Random;

public abstract class ResideMenuFragmentActivity extends ActionBarFragmentActivity implements View.OnClickListener {

    protected ResideMenu resideMenu;
    protected ResideMenuItem itemTravelPlan, itemEssentials, itemHallOfFame, itemAboutUs, itemShare;

    private static ResideMenuFragmentActivity resideMenuFragmentActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before setUpMenu, because attachToActivity works on the
        // activity's view hierarchy.
        setContentView(R.layout.main);
        resideMenuFragmentActivity = this;
        setUpMenu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (resideMenuFragmentActivity == this) {
            resideMenuFragmentActivity = null;
        }
    }

    public static ResideMenuFragmentActivity getMainScreenActivity() {
        return resideMenuFragmentActivity;
    }

    private void setUpMenu() {
        // attach to current activity;
        resideMenu = new ResideMenu(this);
        resideMenu.setBackground(R.drawable.bg);
        resideMenu.attachToActivity(this);
        resideMenu.setScaleValue(0.6f);
        // create menu items;
        itemTravelPlan = new ResideMenuItem(this, R.drawable.icon_travel, getResources().getString(R.string.menu_travelPlan));
        itemEssentials = new ResideMenuItem(this, R.drawable.icon_scheduled, getResources().getString(R.string.menu_essentials));
        itemHallOfFame = new ResideMenuItem(this, R.drawable.ic_hall_of_fame, getResources().getString(R.string.menu_hallOfFame));
        itemShare = new ResideMenuItem(this, R.drawable.icon_share_white, getResources().getString(R.string.menu_share));
        itemAboutUs = new ResideMenuItem(this, R.drawable.icon_about_us, getResources().getString(R.string.menu_about_us));

        // The activity itself is the listener, so onClick receives every item click and passes it
        // to resideMenuClick.
        itemTravelPlan.setOnClickListener(this);
        itemEssentials.setOnClickListener(this);
        itemHallOfFame.setOnClickListener(this);
        itemShare.setOnClickListener(this);
        itemAboutUs.setOnClickListener(this);

        // Items appear in the order they are added.
        resideMenu.addMenuItem(itemTravelPlan, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemEssentials, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemHallOfFame, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemShare, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemAboutUs, ResideMenu.DIRECTION_LEFT);

        // disable swipe going right
        resideMenu.setSwipeDirectionDisable(ResideMenu.DIRECTION_RIGHT);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The activity's result is whatever resideMenu returns for the event.
        return resideMenu.dispatchTouchEvent(ev);
    }

    public abstract void resideMenuClick(View view);

    @Override
    public void onClick(View view) {
        resideMenuClick(view);
    }


    public ResideMenu getResideMenu() {
        return resideMenu;
    }

    protected void onResume() {
        super.onResume();
        // Clears views that a fragment added through ignoreView, so the list is rebuilt by the
        // fragment now on screen.
        resideMenu.clearIgnoredViewList();
    }

    @Override
    public void logoOnClick() {
        resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
        resideMenu.setBackground(getRandom());
    }

    public int getRandom() {
        int[] array = {R.drawable.bg, R.drawable.bg_two, R.drawable.bg_three, R.drawable.bg_four, R.drawable.bg_five,
                R.drawable.bg_six, R.drawable.bg_seven, R.drawable.bg_eight, R.drawable.bg_nine};
        // nextInt(9) returns an index from 0 to 8, so each of the nine backgrounds is equally
        // likely.
        int rnd = new Random().nextInt(array.length);
        return array[rnd];
    }

    public void ignoreView(View v) {
        // The list is cleared again by onResume and by each fragment change.
        resideMenu.addIgnoredView(v);
    }
}
