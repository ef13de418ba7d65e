/*
 * Robolectric tests of the photo gallery. A menu click opens a three-column grid with one cell for
 * each id in image_ids, and a tap on the third cell opens the carousel pager at index 2. Swipes
 * then turn pages instead of opening the slide-out menu, and Back returns to the grid. A
 * two-finger spread zooms the current page's image by the same amount on both axes.
 */
package com.evdedor.ladakhexpedition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private static ViewPager openCarouselAtThirdPhoto(MainActivity main) {
        main.itemHallOfFame.performClick();
        AppStart.idle(0);
        GridView grid = (GridView) main.findViewById(R.id.gridView);
        assertEquals(3, grid.getNumColumns());
        assertEquals(main.getResources().obtainTypedArray(R.array.image_ids).length(), grid.getAdapter().getCount());

        // In a freshly laid-out grid, child 2 is position 2.
        grid.getChildAt(2).performClick();
        AppStart.idle(0);
        return (ViewPager) main.findViewById(R.id.pager);
    }

    @Test
    public void aTapOpensTheCarouselAtThatPhotoWhosePagesSwipeAndBackReturnsToTheGrid() {
        MainActivity main = AppStart.launch();
        ViewPager pager = openCarouselAtThirdPhoto(main);
        assertEquals(2, pager.getCurrentItem());

        // The pager is ignored by the menu, so a swipe toward the right turns back a page.
        AppStart.swipe(main, 0.1f, 0.9f);
        assertEquals(1, pager.getCurrentItem());
        // The menu's travel plan item stays hidden, so the swipe did not open the left menu.
        assertFalse(main.itemTravelPlan.isShown());
        AppStart.swipe(main, 0.9f, 0.1f);
        AppStart.swipe(main, 0.9f, 0.1f);
        // Two leftward swipes from page 1 reach page 3.
        assertEquals(3, pager.getCurrentItem());

        main.onBackPressed();
        AppStart.idle(0);
        assertEquals("Gallery", AppStart.title(main));
        assertTrue(main.findViewById(R.id.gridView).isShown());
        // Back removes the carousel rather than finishing the activity.
        assertFalse(main.isFinishing());
    }

    @Test
    public void aPinchZoomsThePageImage() {
        MainActivity main = AppStart.launch();
        ViewPager pager = openCarouselAtThirdPhoto(main);
        View image = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager also keeps neighbouring pages as children; the page on screen is the one
            // whose left edge equals the pager's scroll.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                image = pager.getChildAt(i).findViewById(R.id.image);
            }
        }

        float y = image.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // Pointer ids default to 0, so the second finger is given id 1.
        ids[1].id = 1;
        // Two fingers spread from 200 px apart to 400; the detector starts at 240, past its slop.
        float[][] spans = {{60, 260}, {60, 260}, {40, 280}, {0, 320}, {-40, 360}, {-40, 360}};
        // Pointer down and pointer up carry the finger's index in the bits above
        // ACTION_POINTER_INDEX_SHIFT; here that is index 1, the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | second, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP | second};
        for (int step = 0; step < actions.length; step++) {
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = spans[step][0];
            at[1].x = spans[step][1];
            at[0].y = at[1].y = y;
            // Only the first event, ACTION_DOWN, lacks the second finger. The final pointer up
            // still carries both fingers.
            int pointers = step == 0 ? 1 : 2;
            image.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, actions[step], pointers, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // While scaling runs, the span grows from 240 to 400, a factor of about 1.67. That is
        // above 1.5 and under MAX_SCALE, which is 4.
        assertTrue(image.getScaleX() > 1.5f);
        // onScale sets both axes from one clamped value.
        assertEquals(image.getScaleX(), image.getScaleY(), 0f);
    }
}
