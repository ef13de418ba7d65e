/*
 * Shows the gallery as a fixed three-column grid of images. onActivityCreated first sizes the grid
 * from the main activity's width, then reads the image_ids resource array, turns each resource id
 * into a string and passes them to GridViewAdapter together with the computed column width. The
 * layout must be sized before loadData, because the adapter receives columnWidth when it is
 * created. Both add menu items are hidden while this screen is shown.
 */
package com.evdedor.ladakhexpedition.fragments;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.evdedor.ladakhexpedition.MainActivity;
import com.evdedor.ladakhexpedition.R;
import com.evdedor.ladakhexpedition.adapter.GridViewAdapter;

/**
 * This Fragment is used to display the Photo Gallery as a grid of images.
 * @see PhotoGalleryCarouselFragment
 */
public class PhotoGalleryFragment extends Fragment{
	
	private GridView gridView;
	public static final int NUM_OF_COLUMNS = 3;

	/* The adapter supplying the images to the grid */
	private GridViewAdapter customGridAdapter;
		
	/*Padding to view*/
	public static final int GRID_PADDING = 8; // in dp
	
	/**
	 * Set by InitializeGridLayout and passed to the adapter, so it is 0 if loadData runs first.
	 */
	private int columnWidth;
	private View mView;
		
	/**
	 * Called when this fragment is started...If We are going to create any view, then we can 
	 * do it and return the same here...
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle saveStateInstance) {	
		mView = inflater.inflate(R.layout.photo_gallery_layout, container,false);
		return mView;
	}
	
	/**
	 * Called when this fragment is created...
	 */
	@SuppressLint("Recycle")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		//WE have given the changes to modify the menu 
		setHasOptionsMenu(true); 	
		
		//Get object of the Gridview 
		gridView = (GridView) mView.findViewById(R.id.gridView);
		
	    //Initialize the grid layout
        InitializeGridLayout();  
        
		// Populate our list of photos
		TypedArray imgs = getResources().obtainTypedArray(R.array.image_ids);
		// Each entry is the integer resource id written as decimal text, with -1 for an entry that
		// is not a resource.
		String[] imgStringArray = new String[imgs.length()];
		for(int i=0; i<imgs.length(); i++){
			imgStringArray[i]=imgs.getResourceId(i,-1)+"";
			Log.d("path",""+imgStringArray);
		}
		imgs.recycle();
		// The grid is filled once per activity creation, not on each resume.
		loadData(imgStringArray);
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
	
	/* Used to load the grid with the images
	 * imgArray=contains the resource ids of the images*/
    public void loadData(String[] imgArray) {		
        // The adapter gets the application context and the column width computed earlier, so the
        // cells match the grid's fixed columns.
        customGridAdapter = new GridViewAdapter(MainActivity.getMainActivity().getApplicationContext(), R.layout.row_grid, imgArray, columnWidth);
        gridView.setAdapter(customGridAdapter);
    }
    	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
    /**
     * This is called when this fragment is visible to the user...It organizes the user 
     * interface of this fragment for the user...
     */
	@Override
	public void onResume() {
		super.onResume();
		MainActivity.getMainActivity().setActionBarTitle("Gallery");
		MainActivity.getMainActivity().InvalidateOptionsMenu();
	}

	/*To Initialize the grid layout properly*/
	private void InitializeGridLayout() {
		Resources r = getResources();
        // One dp converted to pixels; it is used for the outer padding and for both gaps, not
        // GRID_PADDING.
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, r.getDisplayMetrics());

        // The width left after three columns' worth of gaps is split evenly: with a width of 1080
        // and padding of 3.0 px, (1080 - 4 * 3) / 3 = 356, truncated to an int.
        columnWidth = (int) ((MainActivity.getMainActivity().getWidth() - ((NUM_OF_COLUMNS + 1) * padding)) / NUM_OF_COLUMNS);

        gridView.setNumColumns(NUM_OF_COLUMNS);
        gridView.setColumnWidth(columnWidth);
        // Without stretching, the columns keep the computed width, so the margins and gaps stay as
        // set below.
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setPadding((int) padding, (int) padding, (int) padding,(int) padding);
        gridView.setHorizontalSpacing((int) padding);
        gridView.setVerticalSpacing((int) padding);
	}
}
