/*
 * Orders File objects newest first by last-modified time, and equal times compare as 0. Elements
 * that are not File throw ClassCastException.
 */
package app.diwali.listeners;

import com.bridedex.diwali.diwaliphototediting.Activity.SaveImgActivity;

import java.io.File;
import java.util.Comparator;

public class RecentFilesComparator implements Comparator {


    final SaveImgActivity activity;


    public RecentFilesComparator(SaveImgActivity activity) {

        this.activity = activity;

    }
    @Override
    public int compare(Object o1, Object o2) {
        // For example, times 2000 and 1000 return -1, which sorts the file modified at 2000 ahead
        // of the other.
        if (((File) o1).lastModified() > ((File) o2).lastModified()) {
            return -1;
        } else if (((File) o1).lastModified() < ((File) o2).lastModified()) {
            return 1;
        } else {
            return 0;
        }
    }
}
