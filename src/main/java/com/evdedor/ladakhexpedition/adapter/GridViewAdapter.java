/*
 * Turns an array of drawable resource ids, held as text, into the cells of a grid. getView reuses
 * a recycled cell when the grid passes one in, fetches the thumbnail from
 * MainActivity.getThumbImage, and attaches a tap handler. That handler replaces the navigation
 * content with a carousel fragment, telling it the tapped index.
 */
package com.evdedor.ladakhexpedition.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.evdedor.ladakhexpedition.MainActivity;
import com.evdedor.ladakhexpedition.fragments.PhotoGalleryCarouselFragment;

/**
 * Adapter for the photo grid. Each cell is a square of columnWidth showing the thumbnail of one
 * drawable, given by its resource id as text; a tap opens the carousel at that photo.
 */
public class GridViewAdapter extends ArrayAdapter<String> {

	private Context context;
	private int layoutResourceId;
	private String[] data;
	private int columnWidth;

	public GridViewAdapter(Context context, int layoutResourceId, String[] data, int columnWidth) {
		super(context, layoutResourceId, data);
		this.context = context;
		this.layoutResourceId = layoutResourceId;
		this.data = data;
		this.columnWidth = columnWidth;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		// A recycled cell has already been inflated and sized, so only a null convertView needs a
		// new view.
		if (imageView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			imageView = (ImageView) inflater.inflate(layoutResourceId, parent, false);
			// Set only on new cells, because recycled ones keep their square params.
			imageView.setLayoutParams(new GridView.LayoutParams(columnWidth, columnWidth));
		}

		// Integer.parseInt throws NumberFormatException on an entry that is not a whole number.
		imageView.setImageBitmap(MainActivity.getThumbImage(context.getResources(), Integer.parseInt(data[position])));
		// A new listener on every bind, so a recycled cell opens the position it shows now, not
		// the one it showed when first made.
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// GalleryTest taps the third cell and expects the pager at index 2.
				bundle.putInt("position", position);
				PhotoGalleryCarouselFragment carousel = new PhotoGalleryCarouselFragment();
				carousel.setArguments(bundle);
				MainActivity.getMainActivity().changeNavigationContentFragment(carousel, true);
			}
		});
		return imageView;
	}
}
