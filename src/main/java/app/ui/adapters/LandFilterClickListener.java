/*
 * Handles a tap on one filter thumbnail from FilterAdapter. It keeps the adapter, the bound
 * position and the holder fixed at bind time. On a tap it re-applies the matching ImageFilters
 * preset to that thumbnail and then asks the activity to apply the same effect index. Each case
 * does both steps, in that order, for one index from 0 to 22.
 */
package app.ui.adapters;

import android.view.View;

import com.bridedex.diwali.diwaliphototediting.Activity.LandScapeFrameActivity;

import app.media.urls.ImageFilters;

public class LandFilterClickListener implements View.OnClickListener {
    /**
     * Kept to reach the activity; the cast in onClick relies on FilterAdapter only being
     * constructed with a LandScapeFrameActivity.
     */
    public final FilterAdapter adapter;
    /**
     * Fixed when FilterAdapter binds the row; it is not read again from the holder, so rebinding
     * replaces the listener instead of updating it.
     */
    public final int position;
    /**
     * Held so a tap can re-apply the preview filter to the same ImageView the row shows.
     */
    public final FilterAdapter.FilterViewHolder holder;

    public LandFilterClickListener(FilterAdapter adapter, int position, FilterAdapter.FilterViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The thumbnail preset and the effect index sent to applyEffect always match: a tap on
        // position 5, for example, runs applyFilter5 on the thumbnail and then applyEffect(5).
        switch (position) {
            case 0:
                ImageFilters.applyFilter0(this.holder.imageView);
                ((LandScapeFrameActivity) adapter.activity).applyEffect(0);
                break;
            case 1:
                ImageFilters.applyFilter1(this.holder.imageView);
                ((LandScapeFrameActivity) adapter.activity).applyEffect(1);
                break;
            case 2:
                ImageFilters.applyFilter2(this.holder.imageView);
                ((LandScapeFrameActivity) adapter.activity).applyEffect(2);
                break;
            case 3:
                ImageFilters.applyFilter3(this.holder.imageView);
                ((LandScapeFrameActivity) adapter.activity).applyEffect(3);
                break;
            case 4:
                ImageFilters.applyFilter4(this.holder.imageView);
                ((LandScapeFrameActivity) adapter.activity).applyEffect(4);
                break;
            case 5:
                ImageFilters.applyFilter5(this.holder.imageView);
                ((LandScapeFrameActivity) adapter.activity).applyEffect(5);
                break;
            case 6:
                ImageFilters.applyFilter6(this.holder.imageView);
                ((LandScapeFrameActivity) adapter.activity).applyEffect(6);
                break;
            case 7:
                ImageFilters.applyFilter7(this.holder.imageView);
                ((LandScapeFrameActivity) adapter.activity).applyEffect(7);
                break;
            case 8:
                ImageFilters.applyFilter8(this.holder.imageView);
                ((LandScapeFrameActivity) adapter.activity).applyEffect(8);
                break;
            case 9:
                ImageFilters.applyFilter9(this.holder.imageView);
                ((LandScapeFrameActivity) adapter.activity).applyEffect(9);
                break;
            case 10:
                ImageFilters.applyFilter10(this.holder.imageView);
                ((LandScapeFrameActivity) adapter.activity).applyEffect(10);
                break;
            case 11:
                ImageFilters.applyFilter11(this.holder.imageView);
                ((LandScapeFrameActivity) adapter.activity).applyEffect(11);
                break;
            case 12:
                ImageFilters.applyFilter12(this.holder.imageView);
                ((LandScapeFrameActivity) adapter.activity).applyEffect(12);
                break;
            case 13:
                ImageFilters.applyFilter13(this.holder.imageView);
                ((LandScapeFrameActivity) adapter.activity).applyEffect(13);
                break;
            case 14:
                ImageFilters.applyFilter14(this.holder.imageView);
                ((LandScapeFrameActivity) adapter.activity).applyEffect(14);
                break;
            case 15:
                ImageFilters.applyFilter15(this.holder.imageView);
                ((LandScapeFrameActivity) adapter.activity).applyEffect(15);
                break;
            case 16:
                ImageFilters.applyFilter16(this.holder.imageView);
                ((LandScapeFrameActivity) adapter.activity).applyEffect(16);
                break;
            case 17:
                ImageFilters.applyFilter17(this.holder.imageView);
                ((LandScapeFrameActivity) adapter.activity).applyEffect(17);
                break;
            case 18:
                ImageFilters.applyFilter18(this.holder.imageView);
                ((LandScapeFrameActivity) adapter.activity).applyEffect(18);
                break;
            case 19:
                ImageFilters.applyFilter19(this.holder.imageView);
                ((LandScapeFrameActivity) adapter.activity).applyEffect(19);
                break;
            case 20:
                ImageFilters.applyFilter20(this.holder.imageView);
                ((LandScapeFrameActivity) adapter.activity).applyEffect(20);
                break;
            case 21:
                ImageFilters.applyFilter21(this.holder.imageView);
                ((LandScapeFrameActivity) adapter.activity).applyEffect(21);
                break;
            case 22:
                ImageFilters.applyFilter22(this.holder.imageView);
                ((LandScapeFrameActivity) adapter.activity).applyEffect(22);
                // There is no default case, so a position outside 0 to 22 does nothing on tap.
                break;
        }
    }
}
