/*
 * Feeds a Gallery banner an endless run of ad images. With a non-empty list, getCount reports
 * Integer.MAX_VALUE and position p maps to ad p % size, so scrolling wraps around; getRealCount
 * gives the true size. Each view is an ImageView that Glide loads from the ad's picUrl. The
 * placeholder is taken once, in the constructor, from the hosting activity's imagesCache when the
 * context is MyActivity or MandonActivity, and is null otherwise.
 */
package cn.dranebex.tuitui.galley;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.dranebex.tuitui.model.Advice;
import cn.dranebex.tuitui.ui.activity.MandonActivity;
import cn.dranebex.tuitui.ui.activity.MyActivity;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Endless banner adapter: the count is Integer.MAX_VALUE (0 for no ads) and position p shows ad
 * p % size, loaded with Glide. The placeholder is the activity's "background_non_load" bitmap.
 */
public class ImageAdapter extends BaseAdapter {
	private List<Advice> mList;
	private Context mContext;
	private Drawable mPlaceholder;

	public ImageAdapter(List<Advice> list, Context context) {
		mList = list;
		mContext = context;
		Bitmap bitmap = null;
		// Any other context, or a cache miss, leaves mPlaceholder null, so Glide shows no
		// placeholder.
		if (context instanceof MyActivity) {
			bitmap = ((MyActivity) context).imagesCache.get("background_non_load");
		} else if (context instanceof MandonActivity) {
			bitmap = ((MandonActivity) context).imagesCache.get("background_non_load");
		}
		if (bitmap != null) {
			mPlaceholder = new BitmapDrawable(context.getResources(), bitmap);
		}
	}

	int getRealCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public int getCount() {
		// With 3 ads this returns Integer.MAX_VALUE; with none it returns 0, so getItem is never
		// asked to divide by zero.
		return getRealCount() == 0 ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// Example: 3 ads, position 7 gives 7 % 3 = 1, the second ad.
		return mList.get(position % mList.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled ImageView and builds a new one only otherwise.
		ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Set on every call so each page fills the Gallery, whether the view is new or reused.
		iv.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
		Advice advice = (Advice) getItem(position);
		Glide.with(mContext).load(advice.getPicUrl()).placeholder(mPlaceholder).into(iv);
		return iv;
	}
}
