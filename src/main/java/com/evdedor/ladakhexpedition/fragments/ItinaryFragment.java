/*
 * Shows the itinerary as a read-only list. fillList runs once from onActivityCreated; it fetches
 * itinary rows through DataHelperClass and binds them with ItinaryAdapter. onResume only sets the
 * title and refreshes the menu, and onPrepareOptionsMenu hides both add items, because this screen
 * has no editing.
 */
package com.evdedor.ladakhexpedition.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evdedor.ladakhexpedition.MainActivity;
import com.evdedor.ladakhexpedition.R;
import com.evdedor.ladakhexpedition.adapter.ItinaryAdapter;
import com.evdedor.ladakhexpedition.db.DataHelperClass;
import com.evdedor.ladakhexpedition.helper.itinary;

import java.util.ArrayList;

public class ItinaryFragment extends Fragment{	
	private View parentView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.itinary_list, container, false);
		return parentView;
	}
	
	/**
	 * Called when this fragment is created...
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);	
		setHasOptionsMenu(true);		
		// Loaded once per activity creation rather than on each resume, so the list is not re-read
		// when the fragment is merely resumed.
		fillList();			
	}	
	
	/**
	 * This is called when this fragment is visible to the user...It organizes the user 
	 * interface of this fragment for the user...
	 */
	@Override
	public void onResume() {
		super.onResume();		
		MainActivity.getMainActivity().setActionBarTitle(getResources().getString(R.string.header_Intinary));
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

	/* Used to fill the list*/
	private void fillList() {
		// The itinary_list layout is expected to contain a ListView with the categoryListView id.
		ListView categoryListView = (ListView)parentView.findViewById(R.id.categoryListView);
		DataHelperClass DHC = new DataHelperClass(MainActivity.getMainActivity(),MainActivity.getSQLiteDb());
		ArrayList<itinary> categories = DHC.getItinary();	    
	    // The adapter and list are local, because nothing in this fragment changes them after
	    // binding.
	    ItinaryAdapter adapter = new ItinaryAdapter(MainActivity.getMainActivity(),R.layout.itinary_item,categories);	    
	    categoryListView.setAdapter(adapter);	    
	}
	
}
