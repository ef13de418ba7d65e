/*
 * Exercises MainActivity's ResideMenu under Robolectric. The tests open it from the action bar
 * logo or a left-to-right swipe, and close it by picking an item or tapping the shrunk content.
 * They also check the share chooser, the options menu on About Us and the back press on a root
 * screen. Whether the menu is shown is read from the Travel Plan item's visibility, and whether it
 * is open from the scale of the menu's last child. Screen changes are checked through
 * AppStart.title.
 */
package com.evdedor.ladakhexpedition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Window;

import com.evdedor.ladakhexpedition.residemenu.ResideMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * The tests treat the Travel Plan item's visibility as the menu's shown state; it is false
     * right after launch and true once the logo is clicked.
     */
    private static boolean menuShown(MainActivity main) {
        return main.itemTravelPlan.isShown();
    }

    /** Whether the window content, the menu's last child, is shrunk aside for either side's menu. */
    private static boolean contentShrunk(MainActivity main) {
        ResideMenu menu = main.getResideMenu();
        // Any scale below 1 counts, so the check holds whichever side's menu opened and whatever
        // scale it uses.
        return menu.getChildAt(menu.getChildCount() - 1).getScaleX() < 1f;
    }

    @Test
    public void logoOpensMenuAndAnItemSwitchesTheScreenAndClosesIt() {
        MainActivity main = AppStart.launch();
        assertFalse(menuShown(main));

        main.getSupportActionBar().getCustomView().findViewById(R.id.appLogo).performClick();
        // The 300 ms idle lets the menu settle before its state is read.
        AppStart.idle(300);
        assertTrue(menuShown(main));

        main.itemEssentials.performClick();
        AppStart.idle(300);
        assertEquals("Essentials", AppStart.title(main));
        assertFalse(menuShown(main));
    }

    @Test
    public void swipesOpenOnlyTheLeftMenuAndATapOnTheContentClosesIt() {
        MainActivity main = AppStart.launch();
        // A swipe from 0.8 to 0.1 runs right to left, toward a right-side menu; the content
        // staying at full scale shows no menu opened.
        AppStart.swipe(main, 0.8f, 0.1f);
        assertFalse(contentShrunk(main));

        AppStart.swipe(main, 0.1f, 0.8f);
        assertTrue(menuShown(main));
        assertTrue(contentShrunk(main));

        // The shrunk content lies right of the menu.
        AppStart.tap(main, 0.9f);
        // A tap at 0.9 lands on the shrunk content, so it closes the menu, and the unchanged title
        // shows it does not also switch screens.
        assertFalse(menuShown(main));
        assertFalse(contentShrunk(main));
        assertEquals("Travel Plan", AppStart.title(main));
    }

    @Test
    public void shareOpensAChooserWithTheAppNameVersionAndLink() {
        MainActivity main = AppStart.launch();
        main.itemShare.performClick();

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The subject joins the app name with its version in parentheses.
        assertEquals("Ladakh Expedition ( Version 1.0 )", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.evdedor.ladakhexpedition",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutUsSetsItsTitleAndHidesBothAddItems() {
        MainActivity main = AppStart.launch();
        main.itemAboutUs.performClick();
        AppStart.idle(0);
        assertEquals("About Us", AppStart.title(main));

        // Inflating the options menu into a fresh MenuBuilder and calling onPreparePanel directly
        // applies the activity's per-screen visibility rules without showing any menu UI.
        MenuBuilder menu = new MenuBuilder(main);
        main.getMenuInflater().inflate(R.menu.main, menu);
        main.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        assertFalse(menu.findItem(R.id.addCategory).isVisible());
        assertFalse(menu.findItem(R.id.addSubcategory).isVisible());
    }

    @Test
    public void backFromARootScreenFinishesTheActivity() {
        MainActivity main = AppStart.launch();
        main.itemAboutUs.performClick();
        AppStart.idle(0);
        // About Us is a root screen, so back finishes the activity instead of returning to an
        // earlier screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
