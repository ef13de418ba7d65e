/*
 * Checks the Travel Plan list and the persistence of the database. The first launch must show all
 * 11 itinerary rows with a formatted day, date and distance. Changes made through DataHelperClass
 * in one launch must still be present when a second launch opens the database.
 */
package com.evdedor.ladakhexpedition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evdedor.ladakhexpedition.db.DataHelperClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TravelPlanTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void travelPlanShowsEveryItineraryRowAndHidesZeroDistance() {
        MainActivity main = AppStart.launch();
        assertEquals("Travel Plan", AppStart.title(main));

        ListView list = (ListView) main.findViewById(R.id.categoryListView);
        assertEquals(11, list.getAdapter().getCount());

        // A null convertView makes the adapter inflate a fresh row.
        View drive = list.getAdapter().getView(0, null, list);
        assertEquals("Day 1", text(drive, R.id.day));
        assertEquals("Manali", text(drive, R.id.dayName));
        assertEquals("01 Jun 2015", text(drive, R.id.date));
        assertEquals("Distance : 540 km", text(drive, R.id.distance));
        assertTrue(text(drive, R.id.description).startsWith("Drive up from Delhi"));

        // A recycled row of a driving day must not keep its distance on a rest day.
        View rest = list.getAdapter().getView(1, drive, list);
        assertEquals("Day 2", text(rest, R.id.day));
        // The driving day's row is passed back as convertView, so an empty distance here shows the
        // adapter clears the field instead of leaving "Distance : 540 km".
        assertEquals("", text(rest, R.id.distance));
    }

    @Test
    public void databaseIsKeptWithTheUsersChangesOnTheNextLaunch() {
        MainActivity first = AppStart.launch();
        // Each change uses its own DataHelperClass instance, so it has to reach storage rather
        // than stay in one helper object.
        new DataHelperClass(first).AddCategory("Camera");
        new DataHelperClass(first).DeleteCategory("Vehicle");

        MainActivity second = AppStart.launch();
        DataHelperClass data = new DataHelperClass(second);
        // The list is the remaining seeded categories followed by the added Camera, with Vehicle
        // gone. If the second launch had reseeded the data, Vehicle would reappear; the itinerary
        // count staying at 11 likewise shows its rows were not added twice.
        assertEquals(Arrays.asList("Clothing", "Documents", "Medicines", "Camera"), Arrays.asList(data.getCategories()));
        assertEquals(11, data.getItinary().size());
    }
}
