/*
 * Feeds a GridView with sticker images whose paths come from the given list. It reuses row views
 * through a holder stored as the view tag and loads each image with Universal Image Loader. The
 * list is kept as passed, so getCount and getView read its current contents.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bridedex.diwali.diwaliphototediting.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.ArrayList;

public class StickerAdapter extends BaseAdapter {
 public LayoutInflater inflater;
 public ArrayList<String> items;
 public Activity context;
 public ImageLoader imageLoader;

 public StickerAdapter(Activity context, ImageLoader imageLoader, ArrayList<String> items) {
  this.context = context;
  this.imageLoader = imageLoader;
  this.items = items;
  this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 }

 public int getCount() {
  return this.items.size();
 }

 public Object getItem(int i) {
  // Returns the position boxed as an Integer, not the path string, so the path must be read from
  // items.
  return Integer.valueOf(i);
 }

 public long getItemId(int i) {
  return (long) i;
 }

 @SuppressLint("InflateParams")
 public View getView(int position, View convertView, ViewGroup parent) {
  StickerHolder holder;
  View rowView = convertView;
  if (convertView == null) {
   rowView = this.inflater.inflate(R.layout.item_sticker, null);
   holder = new StickerHolder();
   holder.image = (ImageView) rowView.findViewById(R.id.imageview);
   holder.badge = (ImageView) rowView.findViewById(R.id.img_emmark);
   // The badge is hidden once, when the row is inflated; recycled rows keep that state because
   // nothing here shows it.
   holder.badge.setVisibility(View.INVISIBLE);
   rowView.setTag(holder);
  } else {
   holder = (StickerHolder) rowView.getTag();
  }
  try {
   // Both calls clear the old image, so a recycled row does not show the previous sticker while
   // the new one loads.
   holder.image.setImageResource(0);
   holder.image.setImageBitmap(null);
   this.imageLoader.displayImage(this.items.get(position), new ImageViewAware(holder.image), null, null, null);
  } catch (Exception e) {
   e.printStackTrace();
  }
  return rowView;
 }

 public class StickerHolder {
  public ImageView badge;
  public ImageView image;
 }
}
