// Stand-in for AndroidX DefaultItemAnimator (Google's Maven repository is not reachable here): the RecyclerView
// stand-in does not animate items.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
