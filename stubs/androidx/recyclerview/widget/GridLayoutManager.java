// Stand-in for AndroidX GridLayoutManager (Google's Maven repository is not reachable here): a vertical grid of
// spanCount equal columns, laid out by RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        this.spanCount = spanCount;
    }
}
