/*
 * Generic RecyclerView adapter base that holds a mutable item list and an inflater built from the
 * given context; subclasses supply the view holders and filtering. replaceItems turns a new list
 * into single removes, inserts and moves, each sent as its own fine-grained notify call. Item
 * identity is decided by V.equals.
 */
package ui.scanip.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemListAdapter<V, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> implements Filterable {
    public List<V> items = new ArrayList<>();
    public Context context;
    public LayoutInflater inflater;

    public BaseItemListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    // Brings the shown items in line with the given list: drops missing ones, then inserts or moves the rest into place.
    public void replaceItems(List<V> items) {
        // Walking backwards means removing index i does not shift the lower indices still to be
        // visited.
        for (int i = this.items.size() - 1; i >= 0; i--) {
            V item = this.items.get(i);
            if (indexOf(items, item) < 0) {
                removeItem(i);
            }
        }
        // After the removals, every shown item exists in the new list, and each pass leaves
        // positions up to toIndex matching. For example, shown [A,B,C] and new [C,A]: B is removed
        // to give [A,C]; at 0, C is found at 1 and moved to 0, giving [C,A]; at 1, A is already in
        // place.
        for (int toIndex = 0; toIndex < items.size(); toIndex++) {
            V item2 = items.get(toIndex);
            int fromIndex = indexOf(this.items, item2);
            if (fromIndex < 0) {
                insertItem(toIndex, item2);
            } else if (fromIndex != toIndex) {
                moveItem(fromIndex, toIndex);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Linear search that calls equals on target, so a null target throws; the first match wins.
     */
    public final int indexOf(List<V> items, V target) {
        for (int i = 0; i < items.size(); i++) {
            if (target.equals(items.get(i))) {
                return i;
            }
        }
        return -1;
    }

    public void insertItem(int position, V item) {
        this.items.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        this.items.remove(position);
        notifyItemRemoved(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        moveWithin(this.items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Removing first shifts the later items, so to is the item's final index, which matches what
     * notifyItemMoved expects.
     */
    public final void moveWithin(List<V> items, int from, int to) {
        items.add(to, items.remove(from));
    }

    public List<V> getItems() {
        return this.items;
    }
}
