/*
 * Adapts an old and a new item list to DiffUtil.Callback and leaves the item rules to a
 * DiffCallback. The size methods treat a null list as empty. Item lookups return null past the end
 * of a list. Both comparison methods settle null items themselves before delegating, so the
 * DiffCallback only ever receives two non-null items.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback;

public class DiffListCallback extends DiffUtil.Callback {

    public final List<?> oldList;
    public final List<?> newList;

    public final DiffCallback diffCallback;

    public DiffListCallback(List<?> oldList, List<?> newList, @NonNull DiffCallback diffCallback) {
        this.oldList = oldList;
        this.newList = newList;
        this.diffCallback = diffCallback;
    }

    @Override
    public int getOldListSize() {
        // A null old list counts as size 0 rather than throwing.
        if(oldList == null) return 0;
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        if(newList==null) return  0;
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = getOldItem(oldItemPosition);
        Object newItem = getNewItem(newItemPosition);
        // Two null items match, and a null never matches a non-null item. For example, old null
        // against new "a" gives false without calling diffCallback.
        if(oldItem==null) return newItem ==null;
        return newItem !=null && diffCallback.areItemsTheSame(oldItem,newItem);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = getOldItem(oldItemPosition);
        Object newItem = getNewItem(newItemPosition);
        if(oldItem==null)return newItem ==null;
        return newItem !=null && diffCallback.areContentsTheSame(oldItem,newItem);
    }

    @Nullable
    public final Object getOldItem(int oldItemPosition) {
        // A position equal to or past the size yields null instead of an
        // IndexOutOfBoundsException, but oldList itself must be non-null here.
        return oldItemPosition < oldList.size() ? oldList.get(oldItemPosition) : null;
    }
    @Nullable
    public final Object getNewItem(int newItemPosition) {
        return newItemPosition < newList.size() ? newList.get(newItemPosition) : null;
    }

    @Override
    public boolean equals(Object obj) {
        if(this==obj) return true;
        if(obj ==null || DiffListCallback.class != obj.getClass()) return false;
        DiffListCallback that = (DiffListCallback) obj;
        // Equality and the hash depend only on diffCallback, so two instances over different lists
        // compare equal when their callbacks do.
        return diffCallback.equals(that.diffCallback);
    }

    @Override
    public int hashCode() {
        return diffCallback.hashCode();
    }
}
