/*
 * Robolectric tests of the essentials checklist. Each test launches the app, opens Essentials from
 * the slide-out menu, and drives the category and item screens through item clicks, the options
 * menu's add dialog and long-press delete. Each then checks both what the list shows and what
 * DataHelperClass reads back from the database. Every test expects the untouched starter rows:
 * four categories, and each category's own items.
 */
package com.evdedor.ladakhexpedition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evdedor.ladakhexpedition.db.DataHelperClass;
import com.evdedor.ladakhexpedition.helper.SubCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EssentialsTest {

    private static MainActivity openEssentials() {
        MainActivity main = AppStart.launch();
        // Clicks the menu entry instead of swiping, then idles so the fragment change takes
        // effect.
        main.itemEssentials.performClick();
        AppStart.idle(0);
        return main;
    }

    /** The screen on top: the latest fragment shown in main_fragment. */
    private static View screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_fragment).getView();
    }

    private static ListView list(MainActivity main) {
        // The category screen and the item screen both use categoryListView, so this finds
        // whichever one is on top.
        return (ListView) screen(main).findViewById(R.id.categoryListView);
    }

    private static List<String> rows(ListView list, int textId) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh with a null convertView, so the adapter's data is read even
            // for rows that are not laid out. textId picks category_title on the category screen
            // and category on the item screen.
            rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString());
        }
        return rows;
    }

    private static void open(MainActivity main, String category) {
        ListView categories = list(main);
        // The name must be listed, since indexOf gives -1 for an unknown one.
        categories.performItemClick(null, rows(categories, R.id.category_title).indexOf(category), 0);
        AppStart.idle(0);
    }

    /** Types the name into the latest add dialog and presses Add; returns the field's error. */
    private static CharSequence add(MainActivity main, int menuItem, String name) {
        // Goes through the activity's options menu, so the chosen add item has to be visible on
        // the current screen.
        shadowOf(main).clickMenuItem(menuItem);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = (EditText) dialog.findViewById(R.id.categoryName);
        field.setText(name);
        dialog.findViewById(R.id.btn_Add).performClick();
        return field.getError();
    }

    private static void longPressAndConfirm(ListView list, int position) {
        // Calls the long-click listener directly, then presses the positive button of the confirm
        // dialog it shows.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle(0);
    }

    @Test
    public void categoriesAreListedAddedDeletedAndOpened() {
        MainActivity main = openEssentials();
        assertEquals("Essentials", AppStart.title(main));
        assertEquals(Arrays.asList("Clothing", "Documents", "Medicines", "Vehicle"), rows(list(main), R.id.category_title));

        assertNull(add(main, R.id.addCategory, "Camera"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        longPressAndConfirm(list(main), 1);
        // Camera is added at the end, and deleting position 1 removes Documents. The list and the
        // database must agree on this order.
        List<String> expected = Arrays.asList("Clothing", "Medicines", "Vehicle", "Camera");
        assertEquals(expected, rows(list(main), R.id.category_title));
        assertEquals(expected, Arrays.asList(new DataHelperClass(main).getCategories()));

        open(main, "Vehicle");
        assertEquals("Vehicle", AppStart.title(main));
        assertEquals(Arrays.asList("Spare tube", "Puncture kit", "Tow rope", "Jerry can"), rows(list(main), R.id.category));
    }

    @Test
    public void blankAndDuplicateNamesAreRefusedWithAnErrorOnTheField() {
        MainActivity main = openEssentials();
        // The checks trim and ignore case: three spaces count as blank, and " medicines " matches
        // Medicines.
        assertEquals("Category Name cant not be blank", add(main, R.id.addCategory, "   ").toString());
        assertEquals("Category already exists", add(main, R.id.addCategory, " medicines ").toString());
        // A refused name keeps the dialog open for another try.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        open(main, "Medicines");
        assertEquals("Item Name is invalid", add(main, R.id.addSubcategory, "").toString());
        // DIAMOX matches an item already listed, whatever its case.
        assertEquals("Item already exists", add(main, R.id.addSubcategory, "DIAMOX").toString());
        // The counts show that no refused name reached the database.
        assertEquals(3, new DataHelperClass(main).getSubCategories("Medicines").size());
        assertEquals(4, new DataHelperClass(main).getCategories().length);
    }

    @Test
    public void checklistTicksAreSavedAndItemsAddedDeletedAndBackReturns() {
        MainActivity main = openEssentials();
        open(main, "Clothing");
        ListView items = list(main);
        // Ticks row 1, Woollen socks. The tick is stored only when Save is pressed.
        items.getAdapter().getView(1, null, items).findViewById(R.id.checkBox1).performClick();
        screen(main).findViewById(R.id.saveBtn).performClick();
        assertEquals("Data Saved Successfully", ShadowToast.getTextOfLatestToast());

        assertNull(add(main, R.id.addSubcategory, "Scarf"));
        // Deleting row 0 moves the ticked Woollen socks to the top, which is why the saved ticks
        // later read true first.
        longPressAndConfirm(items, 0);
        assertEquals(Arrays.asList("Woollen socks", "Riding jacket", "Gloves", "Scarf"), rows(items, R.id.category));

        // Back returns to the categories. Reopening Clothing rebuilds the list from the database,
        // so the tick, the addition and the deletion must all have been stored.
        main.onBackPressed();
        AppStart.idle(0);
        assertEquals("Essentials", AppStart.title(main));
        open(main, "Clothing");
        items = list(main);
        List<Boolean> ticks = new ArrayList<Boolean>();
        for (SubCategory item : new DataHelperClass(main).getSubCategories("Clothing")) {
            ticks.add(item.isSelected());
        }
        assertEquals(Arrays.asList(true, false, false, false), ticks);
        // The checkbox on screen reflects the stored tick as well.
        assertTrue(((CheckBox) items.getAdapter().getView(0, null, items).findViewById(R.id.checkBox1)).isChecked());
        assertEquals(Arrays.asList("Woollen socks", "Riding jacket", "Gloves", "Scarf"), rows(items, R.id.category));
    }
}
