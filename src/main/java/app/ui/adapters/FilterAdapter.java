/*
 * Shows 23 thumbnails of the image held in MainActivity.selectedImageUri, each with a different
 * ImageFilters preset applied, in a RecyclerView for the landscape frame screen. onBindViewHolder
 * loads the image, applies the preset for the row's position and attaches a
 * LandFilterClickListener carrying that position and holder. The listener reads the activity field
 * back through this adapter. The row count, the bind switch and the listener's switch must all
 * cover the same 0 to 22 range.
 */
package app.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridedex.diwali.diwaliphototediting.Activity.LandScapeFrameActivity;
import com.bridedex.diwali.diwaliphototediting.Activity.MainActivity;
import com.bridedex.diwali.diwaliphototediting.R;

import app.media.urls.ImageFilters;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    public Activity activity;
    public LayoutInflater inflater;

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public FilterViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.circleimage);
        }
    }

    /**
     * Accepts only a LandScapeFrameActivity, which is what lets LandFilterClickListener cast
     * activity back to that type.
     */
    public FilterAdapter(LandScapeFrameActivity context) {
        this.activity = context;
        // One inflater is built from the activity and reused for every row that onCreateViewHolder
        // inflates.
        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(this.inflater.inflate(R.layout.filter_list, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        // Every row loads the same image, read from a static field on MainActivity each time a row
        // is bound, so rows bound after that field changes show the new image.
        holder.imageView.setImageURI(MainActivity.selectedImageUri);
        // A new listener is attached on each bind, because a holder reused from another position
        // would otherwise keep that position's listener and apply the wrong filter.
        holder.imageView.setOnClickListener(new LandFilterClickListener(this, position, holder));
        // Preview the filter of this position on the selected image
        switch (position) {
            case 0:
                ImageFilters.applyFilter0(holder.imageView);
                return;
            case 1:
                ImageFilters.applyFilter1(holder.imageView);
                return;
            case 2:
                ImageFilters.applyFilter2(holder.imageView);
                return;
            case 3:
                ImageFilters.applyFilter3(holder.imageView);
                return;
            case 4:
                ImageFilters.applyFilter4(holder.imageView);
                return;
            case 5:
                ImageFilters.applyFilter5(holder.imageView);
                return;
            case 6:
                ImageFilters.applyFilter6(holder.imageView);
                return;
            case 7:
                ImageFilters.applyFilter7(holder.imageView);
                return;
            case 8:
                ImageFilters.applyFilter8(holder.imageView);
                return;
            case 9:
                ImageFilters.applyFilter9(holder.imageView);
                return;
            case 10:
                ImageFilters.applyFilter10(holder.imageView);
                return;
            case 11:
                ImageFilters.applyFilter11(holder.imageView);
                return;
            case 12:
                ImageFilters.applyFilter12(holder.imageView);
                return;
            case 13:
                ImageFilters.applyFilter13(holder.imageView);
                return;
            case 14:
                ImageFilters.applyFilter14(holder.imageView);
                return;
            case 15:
                ImageFilters.applyFilter15(holder.imageView);
                return;
            case 16:
                ImageFilters.applyFilter16(holder.imageView);
                return;
            case 17:
                ImageFilters.applyFilter17(holder.imageView);
                return;
            case 18:
                ImageFilters.applyFilter18(holder.imageView);
                return;
            case 19:
                ImageFilters.applyFilter19(holder.imageView);
                return;
            case 20:
                ImageFilters.applyFilter20(holder.imageView);
                return;
            case 21:
                ImageFilters.applyFilter21(holder.imageView);
                return;
            case 22:
                ImageFilters.applyFilter22(holder.imageView);
                return;
            default:
                // Never reached while getItemCount returns 23; a position outside 0 to 22 would
                // leave the row unfiltered.
                return;
        }
    }

    @Override
    public int getItemCount() {
        // Must equal the number of filter cases here and in LandFilterClickListener, which run from
        // 0 to 22.
        return 23;
    }
}
