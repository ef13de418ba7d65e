/*
 * Shows the gallery images one per page in a ViewPager, opening at the index passed in the
 * "position" argument. The pager and its adapter are built in onCreateView, so they exist by the
 * time onActivityCreated selects the starting page. The pager is also passed to the main
 * activity's ignoreView. Both add menu items are hidden while this screen is shown.
 */
package com.evdedor.ladakhexpedition.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.evdedor.ladakhexpedition.MainActivity;
import com.evdedor.ladakhexpedition.R;
import com.evdedor.ladakhexpedition.adapter.PhotoGalleryCarouselAdapter;
import com.evdedor.ladakhexpedition.helper.PageIndicator;

/**
 * This Fragment is used to display the Photo Gallery images one by one in a pager.
 * @see PhotoGalleryFragment
 */
public class PhotoGalleryCarouselFragment extends Fragment {
	protected ViewPager viewPager;
	private View mView;
	protected PagerAdapter adapter;
	protected PageIndicator mIndicator;
	
	/**
	 * Called when this fragment is started...If We are going to create any view, then we can 
	 * do it and return the same here...
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle saveStateInstance) {	
		mView = inflater.inflate(R.layout.photogallery_carousel, container,false);
		viewPager = (ViewPager)mView.findViewById(R.id.pager);	
        // The adapter is given the application context rather than the activity.
        adapter = new PhotoGalleryCarouselAdapter(MainActivity.getMainActivity().getApplicationContext());
        viewPager.setAdapter(adapter);
        // Made before the view is returned, so the pager has a page count before onActivityCreated
        // asks for a page.
        adapter.notifyDataSetChanged();
		return mView;
	}

	/**
	 * Prepare the GUI of this fragment and user's experience at activity created life cycle of this
	 * Fragment
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		// Arguments must be set before the fragment is attached; a missing "position" key falls
		// back to page 0.
		int position = getArguments().getInt("position",0);
		// This works only because onCreateView has already attached the adapter; with no adapter
		// the requested page would not be selected.
		viewPager.setCurrentItem(position);
		setHasOptionsMenu(true);
		MainActivity.getMainActivity().ignoreView(viewPager);
	}
	 
    /**
     * This is called when this fragment is visible to the user...It organizes the user 
     * interface of this fragment for the user...
     */
	@Override
	public void onResume() {
		super.onResume();
		MainActivity.getMainActivity().InvalidateOptionsMenu();
	}
	
	/**
	 * Used to prepare the Options menu of this fragment
	 */
	@Override
	public void onPrepareOptionsMenu(Menu menu) {		
		menu.findItem(R.id.addCategory).setVisible(false);
		menu.findItem(R.id.addSubcategory).setVisible(false);
		super.onPrepareOptionsMenu(menu);
	}		
}
