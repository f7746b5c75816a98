/*
 * Shows each FrameItem's frameUrl as a thumbnail in a RecyclerView, loading it through Picasso
 * with an animated placeholder while the download runs. Tapping a thumbnail hands the bound
 * position to a FrameClickListener, which loads the same URL into EditingActivity's frame view.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.urls.FrameItem;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.bridedex.diwali.diwaliphototediting.Activity.EditingActivity;
import com.bridedex.diwali.diwaliphototediting.R;

import java.util.List;

public class FrameAdapter extends RecyclerView.Adapter {
 public EditingActivity activity;
 public List<FrameItem> frames;
 public LayoutInflater inflater;

 public FrameAdapter(EditingActivity activity, List<FrameItem> list) {
  this.activity = activity;
  this.frames = list;
  this.inflater = LayoutInflater.from(activity);
 }

 public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
  return new FrameHolder(this.inflater.inflate(R.layout.framview, parent, false));
 }

 public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
  FrameHolder holder = (FrameHolder) viewHolder;
  RequestCreator load = Picasso.with(this.activity).load(this.frames.get(position).frameUrl);
  // The placeholder is set on the same RequestCreator before into, so it is shown while the image
  // loads.
  load.placeholder(R.drawable.progress_animation);
  load.into(holder.image, null);
  // A new listener is created on each bind, so a recycled holder clicks through to its current
  // position.
  holder.image.setOnClickListener(new FrameClickListener(this, position));
 }

 public class FrameHolder extends RecyclerView.ViewHolder {
  public final ImageView image;

  public FrameHolder(View itemView) {
   super(itemView);
   this.image = (ImageView) itemView.findViewById(R.id.framviewimg);
  }
 }

 public int getItemCount() {
  return this.frames.size();
 }
}
