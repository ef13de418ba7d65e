/*
 * Binds itinerary entries to list rows of five text views: a day label and a day name split from
 * one day string, the date, an optional distance line and the description. Rows are inflated once
 * and then reused through a ViewHolder kept in the view tag. Because of that reuse, every field
 * must be set again on each bind.
 */
package com.evdedor.ladakhexpedition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evdedor.ladakhexpedition.R;
import com.evdedor.ladakhexpedition.helper.itinary;

import java.util.ArrayList;

public class ItinaryAdapter extends ArrayAdapter<itinary> {

	private Context context;
	private int layoutResourceId;
	private ArrayList<itinary> data = null;
	
	public ItinaryAdapter(Context context, int layoutResourceId, ArrayList<itinary> dataList) {
		super(context, layoutResourceId, dataList);
		
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		data = dataList;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View row = convertView;
		ViewHolder holder = null;

		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new ViewHolder();
			holder.Day = (TextView) row.findViewById(R.id.day);
			holder.DayName = (TextView) row.findViewById(R.id.dayName);
			holder.Date = (TextView) row.findViewById(R.id.date);
			holder.Distance = (TextView) row.findViewById(R.id.distance);
			holder.Description = (TextView) row.findViewById(R.id.description);
			
			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}

		// Takes the entry from the list given to the constructor, which is also the superclass's
		// backing list.
		itinary it = data.get(position);
		
		// "Day 3 - Leh" splits at its first "-" into "Day 3 " and " Leh", which are trimmed to "Day 3"
		// and "Leh"; a name with its own "-" stays whole. A day with no "-" throws
		// ArrayIndexOutOfBoundsException at days[1].
		String[] days = it.getDay().split("-", 2);
		
		holder.Day.setText(days[0].trim());
		holder.DayName.setText(days[1].trim());
		holder.Date.setText(it.getDate());
		// A distance of "0" (surrounding spaces ignored) hides the line, while "120 km" shows as
		// "Distance : 120 km".
		if(!it.getDistance().trim().equals("0")){
			holder.Distance.setText("Distance : " + it.getDistance());	
		}
		else{
			// Clearing is needed because a recycled row may still show the previous entry's
			// distance.
			holder.Distance.setText("");	
		}
		
		holder.Description.setText(it.getDescription());
		
		return row;
	}
	
	
	static class ViewHolder {
		TextView Day;
		TextView DayName;
		TextView Date;
		TextView Distance;
		TextView Description;
	}

}
