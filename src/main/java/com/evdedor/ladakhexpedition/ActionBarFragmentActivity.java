/*
 * Gives every activity that extends it a custom action bar with a title text and a clickable logo,
 * and leaves the logo's action to the subclass through logoOnClick. onCreate requests the
 * indeterminate progress feature, records the instance in a static field, and then builds the
 * custom bar view. The title and logo helpers use views that are found only during that setup, so
 * they must not be called before onCreate has run.
 */
package com.evdedor.ladakhexpedition;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActionBarFragmentActivity extends ActionBarActivity {
    private TextView actionBarTitleText;
    private ImageView actionbarLogo;
    /**
     * Last instance whose onCreate ran; this class never resets it.
     */
    private static ActionBarFragmentActivity actionBarSetupFragmentActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this call comes ahead
        // of super.onCreate.
        this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        actionBarSetupFragmentActivity = this;
        // Fills actionBarTitleText and actionbarLogo, which every title and logo method below
        // depends on.
        ActionBarSetup();
    }

    public static ActionBarFragmentActivity getInstance() {
        return actionBarSetupFragmentActivity;
    }

    public abstract void logoOnClick(); // method to be implemented by actual activity to handle the logo click

    public void toggleHomeButtonEnabled(boolean statusChange) {
        getSupportActionBar().setHomeButtonEnabled(statusChange);
    }

    // setup custom action bar
    private void ActionBarSetup() {
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setCustomView(R.layout.custom_title_view);
        View v = getSupportActionBar().getCustomView();
        actionBarTitleText = (TextView) v.findViewById(R.id.title);
        actionbarLogo = (ImageView) v.findViewById(R.id.appLogo);
        actionbarLogo.setOnClickListener(logoClick);
    }

    /**
     * The field initializer runs when the object is built, before onCreate, so it is already set
     * when ActionBarSetup registers it.
     */
    View.OnClickListener logoClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            logoOnClick();
        }
    };

    public void setActionBarTitle(String title) {
        actionBarTitleText.setText(title);
    }

    public void showTitleHideLogo() {
        actionBarTitleText.setVisibility(View.VISIBLE);
        actionbarLogo.setVisibility(View.GONE);
    }

    public void hideTitleShowLogo() {
        actionBarTitleText.setVisibility(View.GONE);
        actionbarLogo.setVisibility(View.VISIBLE);
    }

    protected void hideActionBar() {
        getSupportActionBar().hide();
    }

    protected void showActionBar() {
        getSupportActionBar().show();
    }

    public void toggleProgressBarVisibility(boolean visibility) {
        // Shows or hides the spinner whose window feature onCreate requested.
        setProgressBarIndeterminateVisibility(visibility);
        Log.d("progressIndicatorVisibility", visibility + "");
    }

    public void InvalidateOptionsMenu() {
        supportInvalidateOptionsMenu();
    }
}
