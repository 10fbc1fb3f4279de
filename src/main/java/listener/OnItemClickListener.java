package listener;

import android.view.View;

/**
 * Click on a list row of the withdraw library: the row's view and position, an item type and the
 * row's objects (the item first, then extras such as the previously selected position).
 */
public interface OnItemClickListener {
    void onItemClick(View view, Integer position, Integer id, Object... objects);
}
