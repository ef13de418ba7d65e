/*
 * Feeds a view pager with one page per entry of the image_ids resource array, and that array also
 * gives the page count. instantiateItem inflates a page holding a zoomable image view and passes
 * the image's resource id, as a string, to the image loader along with that view. It then adds the
 * page to the container and returns it as the page key. destroyItem removes that same view, and
 * isViewFromObject matches pages by identity.
 */
package com.evdedor.ladakhexpedition.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evdedor.ladakhexpedition.MainActivity;
import com.evdedor.ladakhexpedition.R;
import com.evdedor.ladakhexpedition.helper.ImageLoader;
import com.evdedor.ladakhexpedition.helper.TouchImageView;

public class PhotoGalleryCarouselAdapter extends PagerAdapter {

	protected Context mContext;
	protected View mView;
	private LayoutInflater inflater;
	TypedArray imgs;
	 public ImageLoader imageLoader;
	final int THUMBSIZE = 800;
	private ImageView visuel;
	private BitmapFactory.Options options;

	@SuppressLint("Recycle")
	public PhotoGalleryCarouselAdapter(Context context) {
		mContext = context;
		// The typed array stays open for the adapter's life because getCount and instantiateItem
		// read it on demand.
		imgs = mContext.getResources().obtainTypedArray(R.array.image_ids);
		imageLoader = new ImageLoader(MainActivity.getMainActivity().getApplicationContext());

	}

	@Override
	public int getCount() {
		return imgs.length();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The object is the root view returned by instantiateItem, so the cast requires the page
		// layout's root to be a LinearLayout.
		return view == ((LinearLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.photogallery_carousel_item, container,
				false);

		// finally to set an image we get resource id of the image from its
		// position & that image is set on imageView
		 visuel = (TouchImageView) mView.findViewById(R.id.image);
		 
		 options = new BitmapFactory.Options();
		 options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		 options.inSampleSize = 8;
		  
		 imageLoader.DisplayImage(String.valueOf(imgs.getResourceId(position, -1)), visuel);

		container.addView(mView);

		return mView;
	}

	/**
	 * Removes the given page view from "container"
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((LinearLayout) object);
	}

}
