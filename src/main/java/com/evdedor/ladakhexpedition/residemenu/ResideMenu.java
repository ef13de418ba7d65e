package com.evdedor.ladakhexpedition.residemenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A slide-out menu. attachToActivity moves the activity's whole window content, action bar
 * included, inside this view, in front of a background image and a column of items on each side.
 * Opening a side shrinks the content by the scale value and moves it toward the other side, so
 * that side's items show.
 */
public class ResideMenu extends FrameLayout {
    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;
    private static final long ANIMATION_DURATION = 250;

    private ImageView imageViewBackground;
    private LinearLayout layoutLeftMenu;
    private LinearLayout layoutRightMenu;
    private View viewActivity;
    private float mScaleValue = 0.5f;
    private boolean isOpened;
    private int openedDirection;
    private List<View> ignoredViews = new ArrayList<View>();
    private List<Integer> disabledSwipeDirection = new ArrayList<Integer>();
    private float downX, downY;
    private boolean swipeIgnored;
    private boolean pressedOnContent;

    public ResideMenu(Context context) {
        super(context);
        imageViewBackground = new ImageView(context);
        imageViewBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageViewBackground, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutLeftMenu = addMenuColumn(Gravity.LEFT);
        layoutRightMenu = addMenuColumn(Gravity.RIGHT);
    }

    private LinearLayout addMenuColumn(int gravity) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        column.setPadding(padding, 0, padding, 0);
        column.setVisibility(GONE);
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return column;
    }

    public void attachToActivity(Activity activity) {
        ViewGroup viewDecor = (ViewGroup) activity.getWindow().getDecorView();
        viewActivity = viewDecor.getChildAt(0);
        viewDecor.removeViewAt(0);
        addView(viewActivity);
        viewDecor.addView(this, 0);
    }

    public void setBackground(int imageResource) {
        imageViewBackground.setImageResource(imageResource);
    }

    public void setScaleValue(float scaleValue) {
        mScaleValue = scaleValue;
    }

    public void addMenuItem(ResideMenuItem menuItem, int direction) {
        (direction == DIRECTION_LEFT ? layoutLeftMenu : layoutRightMenu).addView(menuItem);
    }

    public void setSwipeDirectionDisable(int direction) {
        disabledSwipeDirection.add(direction);
    }

    public void addIgnoredView(View v) {
        ignoredViews.add(v);
    }

    public void clearIgnoredViewList() {
        ignoredViews.clear();
    }

    public void openMenu(int direction) {
        isOpened = true;
        openedDirection = direction;
        layoutLeftMenu.setVisibility(direction == DIRECTION_LEFT ? VISIBLE : GONE);
        layoutRightMenu.setVisibility(direction == DIRECTION_RIGHT ? VISIBLE : GONE);
        // Shrinking about a point half a width beyond one edge moves the content toward that edge.
        viewActivity.setPivotX(direction == DIRECTION_LEFT ? getWidth() * 1.5f : getWidth() * -0.5f);
        viewActivity.setPivotY(getHeight() / 2f);
        viewActivity.animate().scaleX(mScaleValue).scaleY(mScaleValue).setDuration(ANIMATION_DURATION);
    }

    public void closeMenu() {
        isOpened = false;
        layoutLeftMenu.setVisibility(GONE);
        layoutRightMenu.setVisibility(GONE);
        viewActivity.animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_DURATION);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swipeIgnored = isInIgnoredView(ev);
            pressedOnContent = isOpened && isOnContent(ev);
        }
        if (pressedOnContent) {
            // While the menu shows, the shrunk content takes no touches: a release on it closes the menu.
            if (action == MotionEvent.ACTION_UP) {
                closeMenu();
            }
            return true;
        }
        if (action == MotionEvent.ACTION_UP && !swipeIgnored && swipe(ev.getX() - downX, ev.getY() - downY)) {
            // The views below see the gesture cancelled, so a swipe clicks nothing.
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A swipe is a mostly horizontal move over a fifth of the width. Toward the right it opens the
     * left menu, toward the left the right one, unless that side is disabled; toward the content's
     * side it closes the open menu. Returns whether the swipe did anything.
     */
    private boolean swipe(float dx, float dy) {
        if (Math.abs(dx) < getWidth() / 5f || Math.abs(dx) < Math.abs(dy)) {
            return false;
        }
        int side = dx > 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;
        if (!isOpened && !disabledSwipeDirection.contains(side)) {
            openMenu(side);
            return true;
        }
        if (isOpened && side != openedDirection) {
            closeMenu();
            return true;
        }
        return false;
    }

    private boolean isOnContent(MotionEvent ev) {
        Rect rect = new Rect();
        viewActivity.getHitRect(rect);
        return rect.contains((int) ev.getX(), (int) ev.getY());
    }

    private boolean isInIgnoredView(MotionEvent ev) {
        Rect rect = new Rect();
        for (View v : ignoredViews) {
            if (v.getGlobalVisibleRect(rect) && rect.contains((int) ev.getX(), (int) ev.getY())) {
                return true;
            }
        }
        return false;
    }
}
