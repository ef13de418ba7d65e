/*
 * Shows each string of a list as one row whose category_title text view holds that string. A row
 * is inflated only when no recycled view is offered. Its text view is cached in a ViewHolder
 * stored as the row's tag, so reused rows skip the lookup.
 */
package com.evdedor.ladakhexpedition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evdedor.ladakhexpedition.R;

import java.util.ArrayList;

public class CategoryAdapter extends ArrayAdapter<String> {

	private Context context;
	private int layoutResourceId;
	private ArrayList<String> data = null;

	public CategoryAdapter(Context context, int layoutResourceId, ArrayList<String> lst) {
		super(context, layoutResourceId, lst);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		data = lst;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View row = convertView;
		ViewHolder holder = null;

		if (row == null) {

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new ViewHolder();

			holder.listItemText = (TextView) row.findViewById(R.id.category_title);

			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}

		// Reads the same list that was handed to the superclass, so position indexes the item the
		// list view asked for.
		holder.listItemText.setText(data.get(position));

		return row;
	}

	static class ViewHolder {
		TextView listItemText;
	}
}
