/*
 * Main screen that shows content fragments in R.id.main_fragment and publishes itself, its
 * preferences, a NetworkHelper and a database handle through static accessors. onCreate sets these
 * up, prepares the database and shows ItinaryFragment as the root. The side menu calls
 * resideMenuClick, which swaps in a new root fragment. changeNavigationContentFragment can also
 * stack a fragment over the current one, and it records each stacked fragment in mFragmentsStack.
 * onBackPressed unwinds that stack together with the FragmentManager back stack and resumes the
 * fragment beneath. cFrag always tracks the fragment on top.
 */
package com.evdedor.ladakhexpedition;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evdedor.ladakhexpedition.db.DataBaseSQLiteHelper;
import com.evdedor.ladakhexpedition.fragments.AboutUsFragment;
import com.evdedor.ladakhexpedition.fragments.CategoryFragment;
import com.evdedor.ladakhexpedition.fragments.ItinaryFragment;
import com.evdedor.ladakhexpedition.fragments.PhotoGalleryFragment;
import com.evdedor.ladakhexpedition.helper.NetworkHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Stack;

public class MainActivity extends ResideMenuFragmentActivity implements View.OnClickListener {

    /**
     * cFrag is the fragment currently on top; rootFragment is the fragment shown by the most
     * recent replace.
     */
    protected Fragment cFrag, rootFragment;
    protected Fragment mFrag;
    protected static final String CONTENT_TAG = "contenFragments";
    /**
     * Only the CONTENT_TAG key is used; its stack holds the fragments added over the root, in push
     * order.
     */
    private HashMap<String, Stack<Fragment>> mFragmentsStack;

    private static MainActivity mainActionbarActivity;
    public static final String MyPREFERENCES = "AppPref";
    private static SharedPreferences sharedpreferences;
    private static NetworkHelper networkHelper;

    private static SQLiteDatabase SQLiteDB;
    private DataBaseSQLiteHelper DBShelper;

    private int width;
    private int height;

    public static ResideMenuFragmentActivity getMainScreenActivity() {
        // Hides the parent's static method of the same name and returns this class's own instance.
        return MainActivity.getMainActivity();

    }

    public static MainActivity getMainActivity() {
        return mainActionbarActivity;
    }

    public static NetworkHelper getNetworkHelper() {
        return networkHelper;
    }

    public static SQLiteDatabase getSQLiteDb() {
        return SQLiteDB;
    }

    public static void setSQLiteDb(SQLiteDatabase dB) {
        SQLiteDB = dB;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // The static accessors return this instance, or null while no MainActivity is alive.
        mainActionbarActivity = this;

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        networkHelper = new NetworkHelper(this);

        mFragmentsStack = new HashMap<String, Stack<Fragment>>();
        mFragmentsStack.put(CONTENT_TAG, new Stack<Fragment>());

        // Screen size in pixels, read once here and not refreshed by this class.
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        setWidth(displayMetrics.widthPixels);
        setHeight(displayMetrics.heightPixels);

        // createDataBase runs on every launch. Without its database the app can't work, so a
        // failure stops the launch instead of leaving empty screens.
        DBShelper = DataBaseSQLiteHelper.getSharedObject(getMainActivity());
        try {
            DBShelper.createDataBase();
        } catch (IOException e) {
            throw new RuntimeException("Unable to create database", e);
        }

        changeNavigationContentFragment(new ItinaryFragment(), false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainActionbarActivity == this) {
            mainActionbarActivity = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Generic Fragment Swapping.
     * This is used for content fragment navigation, all slide menu controls could use this method to navigate effectively
     *
     * @param fragment  Fragment to be replaced in the place of currently used one.
     * @param addToBack should this fragment to be added to back of backstack
     */
    public void changeNavigationContentFragment(Fragment fragment, boolean addToBack) {
        // Views that the previous fragment asked the side menu to ignore are dropped so they don't
        // carry over to the new one.
        resideMenu.clearIgnoredViewList();
        if (addToBack) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // The current fragment is hidden, not removed, so going back can show it again in the
            // state it was left in.
            ft.hide(fm.findFragmentById(R.id.main_fragment));
            ft.add(R.id.main_fragment, fragment, fragment.getClass().getSimpleName());
            ft.addToBackStack(null);
            ft.commit();

            // Pushed after the commit is queued, so the stack depth matches the number of
            // back-stack entries this method added.
            mFragmentsStack.get(CONTENT_TAG).push(fragment);
        } else {
            // A new root discards all stacked fragments. Popping with a null name and
            // POP_BACK_STACK_INCLUSIVE removes every back-stack entry before the replace.
            mFragmentsStack.get(CONTENT_TAG).clear();
            FragmentManager manager = getSupportFragmentManager();
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            manager.beginTransaction().replace(R.id.main_fragment, fragment).commit();
            rootFragment = fragment;
        }
        cFrag = fragment;
    }

    @Override
    public void onBackPressed() {
        // With stack [A, B], the fragment below B is A: B is popped, detached as cFrag, and A
        // becomes cFrag and is resumed. With a single entry, cFrag falls back to rootFragment. An
        // empty stack means only the root is showing, so the activity finishes.
        int stackSize = mFragmentsStack.get(CONTENT_TAG).size();

        if (stackSize == 0) {
            finish();
        } else {
            final Fragment fragment;

            if (stackSize > 1) {
                fragment = mFragmentsStack.get(CONTENT_TAG).elementAt(stackSize - 2);
            } else {
                fragment = mFragmentsStack.get(CONTENT_TAG).elementAt(stackSize - 1);
            }

            // The pop happens only after the fragment below has been read, because elementAt
            // indexes the stack before it shrinks.
            mFragmentsStack.get(CONTENT_TAG).pop();

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            ft.detach(cFrag);
            ft.commit();

            if (stackSize > 1) {
                cFrag = fragment;
                // onResume is called directly so the revealed fragment can refresh, since a hide
                // and show of a fragment does not resume it.
                fragment.onResume();
            } else {
                cFrag = rootFragment;
                rootFragment.onResume();
            }
            // Lets the FragmentManager pop the back-stack entry that
            // changeNavigationContentFragment added.
            super.onBackPressed();
        }
    }

    public void setSharPreferance() {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean("ShowAboutUS", true);
        // commit writes the change synchronously before returning.
        editor.commit();
    }

    public void setSharePreferanceForVote(String code) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // Stores a true flag under isVotedforFinal in the same preference file.
        editor.putBoolean("isVotedforFinal", true);
        editor.commit();
    }

    public SharedPreferences getSharePreferance() {
        return sharedpreferences;
    }

    private void ShareIntent() {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getAppNameVersion());
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getAppLink());
        // Sends the app name and version as the subject and the store link as the text, and always
        // shows a chooser.
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    @Override
    public void resideMenuClick(View view) {
        if (view == itemTravelPlan) {
            changeNavigationContentFragment(new ItinaryFragment(), false);
        } else if (view == itemEssentials) {
            changeNavigationContentFragment(new CategoryFragment(), false);
        } else if (view == itemHallOfFame) {
            changeNavigationContentFragment(new PhotoGalleryFragment(), false);
        } else if (view == itemShare) {
            ShareIntent();
        } else if (view == itemAboutUs) {
            changeNavigationContentFragment(new AboutUsFragment(), false);
        }
        // The menu closes after every click, including the share item, which leaves the content
        // unchanged.
        resideMenu.closeMenu();
    }

    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager)
                this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getCurrentFocus();
        // With no focused view there is no window token to use, so nothing is done.
        if (v != null)
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static Bitmap getThumbImage(Resources resource, int resid) {
        Bitmap bi_bitmap = BitmapFactory.decodeResource(resource, resid);
        // Decodes the full-size resource first, then scales and center-crops it to 300 by 300.
        return ThumbnailUtils.extractThumbnail(bi_bitmap, 300/*your_thumb_width*/, 300/*your_thumb_height*/);
    }

    public String getAppLink() {
        String apppackage = getPackageName();
        String appLink = (getResources().getString(R.string.googlePlayLink)).trim();
        // The package name is appended directly, so the resource string must end where the package
        // id belongs.
        appLink = appLink + apppackage;
        return appLink.trim();
    }

    public String getAppNameVersion() {
        String app_ver = null;
        try {
            app_ver = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Builds "<app_name> ( <version_txt> <versionName> )". If the package lookup fails,
        // app_ver stays null and the text reads "null" in its place.
        return getResources().getString(R.string.app_name) + " " + "( " + getResources().getString(R.string.version_txt) + " " + app_ver + " )";
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }


}
