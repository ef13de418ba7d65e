/*
 * Shows a short text about the app. Like the other root screens it sets the action bar title on
 * resume and hides both add items, because nothing can be added here.
 */
package com.evdedor.ladakhexpedition.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.evdedor.ladakhexpedition.MainActivity;
import com.evdedor.ladakhexpedition.R;

public class AboutUsFragment extends Fragment{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.about_us, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		MainActivity.getMainActivity().setActionBarTitle(getResources().getString(R.string.header_aboutUs));
		MainActivity.getMainActivity().InvalidateOptionsMenu();
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		menu.findItem(R.id.addCategory).setVisible(false);
		menu.findItem(R.id.addSubcategory).setVisible(false);
		super.onPrepareOptionsMenu(menu);
	}
}
