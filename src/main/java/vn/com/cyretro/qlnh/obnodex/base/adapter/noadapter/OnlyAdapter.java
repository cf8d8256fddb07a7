/*
 * RecyclerView adapter over a list of untyped items: a TypeFactory gives each item's view type and
 * a ViewHolderFactory builds holders, which receive the click, long-click and bind listeners when
 * created. New lists go through updateData, which bumps a version counter and then replaces the
 * data outright, diffs on the calling thread when both lists are under 50 items, or hands the diff
 * to a background DiffTask. The task applies its result only if the version still matches the one
 * it captured, so a superseded diff is dropped. A Builder fills in default type and diff factories
 * and requires a view-holder factory.
 */
package vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter;

import android.os.AsyncTask;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DiffListCallback;
import app.adapter.ItemDiffCallback;
import app.adapter.ItemViewHolder;
import app.adapter.SingleTypeFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OnlyAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    @VisibleForTesting
    public OnItemClickListener itemClickListener;

    @VisibleForTesting
    public OnItemLongClickListener itemLongClickListener;

    @VisibleForTesting
    public OnItemBindListener itemBindListener;

    /**
     * When set, moveItem hands the whole move to it instead of swapping items and calling
     * notifyItemMoved itself, and notifyMoveFinished forwards to it.
     */
    @VisibleForTesting
    public ItemTouchHelperCallback itemTouchHelperCallback;

    /**
     * Gets onStart on each updateData call and onFinish once new data is in place; a background
     * update that is superseded reports onStart without its own onFinish.
     */
    public IUpdateDataListener updateDataListener;
    /**
     * The data to render
     */
    public List<?> data = null;

    /**
     * Data's version, incremented on every update for diff computing check
     */
    public int dataVersion;

    /**
     * The task that calculates the diff result
     */
    public AsyncTask<Void, Void, DiffUtil.DiffResult> diffTask;

    /**
     * Set on attach and used only to ask its layout manager for simple animations before diff
     * updates are dispatched.
     */
    public RecyclerView recyclerView;

    @VisibleForTesting
    public final TypeFactory typeFactory;

    @VisibleForTesting
    public final ViewHolderFactory viewHolderFactory;

    @VisibleForTesting
    public final DiffCallback diffCallback;


    /**
     * Changes the list without any notify call, so RecyclerView learns of the removal only from
     * the caller; an out-of-range position throws from List.remove.
     */
    public void removeItem(int position) {
        List<?> list = data;
        if (list != null && !list.isEmpty()) {
            list.remove(position);
        }
    }

    /**
     * Cancels a pending diff first so it cannot put data back, then drops the list without
     * notifying; getItemCount reports 0 from then on.
     */
    public void resetData() {
        cancelDiffTask();
        data = null;
    }

    /**
     * Empties the same list object in place, also without a notify call.
     */
    public void clearItems() {
        cancelDiffTask();
        if (data != null) {
            data.clear();
        }
    }

    public List<?> getData() {
        return data;
    }

    /**
     * Computes a diff off the UI thread; holding the adapter weakly keeps a pending task from
     * keeping it reachable, and expectedVersion ties the task to one update.
     */
    private static class DiffTask extends AsyncTask<Void, Void, DiffUtil.DiffResult> {
        public final List<?> oldList;
        public final List<?> newList;
        public final DiffCallback callback;
        public final WeakReference<OnlyAdapter> adapterRef;
        public final int expectedVersion;

        public DiffTask(List<?> oldList, List<?> newList, DiffCallback callback, OnlyAdapter adapter) {
            this.oldList = oldList;
            this.newList = newList;
            this.callback = callback;
            this.adapterRef = new WeakReference<>(adapter);
            // Built inside updateData after dataVersion is incremented, so this equals that
            // update's version.
            this.expectedVersion = OnlyAdapter.getDataVersion(adapter);
        }

        @Override
        public DiffUtil.DiffResult doInBackground(Void... voids) {
            return OnlyAdapter.computeDiff(oldList, newList, callback);
        }

        @Override
        public void onPostExecute(DiffUtil.DiffResult result) {
            // Applied only if the adapter is still reachable and no later updateData ran: a task
            // made at version 3 is dropped once another update raises dataVersion to 4.
            OnlyAdapter adapter = adapterRef.get();
            // Ensure the adapter hasn't been changed by another update
            if (adapter != null && OnlyAdapter.getDataVersion(adapter) == expectedVersion) {
                // Asks for simple rather than predictive animations in the next layout, which
                // shows the dispatched changes.
                if (adapter.recyclerView != null && adapter.recyclerView.getLayoutManager() != null) {
                    adapter.recyclerView.getLayoutManager().requestSimpleAnimationsInNextLayout();
                }
                OnlyAdapter.dispatchDiffResult(adapter, newList, result);
            }
        }
    }

    public static int getDataVersion(OnlyAdapter adapter) {
        return adapter.dataVersion;
    }

    public static DiffUtil.DiffResult computeDiff(List<?> oldList, List<?> newList, DiffCallback callback) {
        return OnlyAdapter.calculateDiff(oldList, newList, callback);
    }

    public static void dispatchDiffResult(OnlyAdapter adapter, List<?> newList, DiffUtil.DiffResult result) {
        adapter.applyDiffResult(newList, result);
    }

    /**
     * The new list is copied into data before dispatching, because the notify calls made by
     * DiffUtil lead RecyclerView to read counts and items from data; onFinish follows the
     * dispatch.
     */
    public final void applyDiffResult(List<?> newList, DiffUtil.DiffResult result) {
        data = new ArrayList<>(newList);
        result.dispatchUpdatesTo(this);
        if (updateDataListener != null) {
            updateDataListener.onFinish();
        }
    }

    /**
     * Runs DiffUtil on the calling thread, with DiffListCallback adapting both lists and the item
     * callback.
     */
    @NonNull
    public static DiffUtil.DiffResult calculateDiff(List<?> oldList, List<?> newList, DiffCallback callback) {
        return DiffUtil.calculateDiff(new DiffListCallback(oldList, newList, callback));
    }

    public void notifyMoveFinished() {
        if (itemTouchHelperCallback != null) {
            itemTouchHelperCallback.onMoveFinish();
        }
    }

    public interface IUpdateDataListener {
        void onStart();

        void onFinish();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Expects data to be non-null; RecyclerView asks only for positions below getItemCount.
     */
    @Override
    public int getItemViewType(int position) {
        return typeFactory.typeOf(data.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        cancelDiffTask();
    }

    /**
     * cancel(true) may interrupt the worker, and a cancelled AsyncTask delivers onCancelled
     * instead of onPostExecute, so its diff is never applied.
     */
    public final void cancelDiffTask() {
        if (diffTask != null) diffTask.cancel(true);
    }

    public OnlyAdapter(
            @NonNull TypeFactory typeFactory,
            @NonNull ViewHolderFactory viewHolderFactory,
            @NonNull DiffCallback diffCallback) {
        this.typeFactory = typeFactory;
        this.viewHolderFactory = viewHolderFactory;
        this.diffCallback = diffCallback;
    }

    /**
     * Copies the list, so later additions or removals on the caller's list do not change what is
     * shown, then redraws everything without a diff; dataVersion and any running diff task are
     * left as they are.
     */
    public void setData(@NonNull List<?> data) {
        this.data = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Listeners are read when the holder is created.
        ItemViewHolder holder = viewHolderFactory.viewHolderForType(parent, viewType);
        holder.setOnItemClickListener(itemClickListener);
        holder.setOnItemLongClickListener(itemLongClickListener);
        holder.setOnItemBindListener(itemBindListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bindData(data.get(position));
    }

    @Override
    public void onViewRecycled(@NonNull ItemViewHolder holder) {
        super.onViewRecycled(holder);
        holder.release();
    }

    /**
     * Cases: no current list and a non-null new one gives a copy and a full redraw; a current list
     * and null removes every item as one range; both present with the larger size under 50 diffs
     * on this thread; otherwise a DiffTask runs. Example: old 30 and new 70 give bigger 70, so the
     * background path runs.
     */
    public void updateData(@Nullable final List<?> data) {

        // Cancelling first, together with the version bump, keeps an earlier background diff from
        // landing over this update.
        cancelDiffTask();

        // Just increase data version, so the running task of previous data can be canceled
        dataVersion++;
        if (updateDataListener != null) {
            updateDataListener.onStart();
        }

        final List<?> viewData = this.data;
        // A first load has nothing to diff against; a null input then changes nothing but still
        // reports onFinish.
        if (viewData == null) {
            if (data != null) {
                this.data = new ArrayList<>(data);
                this.notifyDataSetChanged();
            }
            if (updateDataListener != null) {
                updateDataListener.onFinish();
            }
            return;
        } else {
            if (data == null) {
                // Size is read before clearing so the range covers all old items, e.g. 12 items
                // give notifyItemRangeRemoved(0, 12).
                int itemCount = viewData.size();
                this.data = null;
                this.notifyItemRangeRemoved(0, itemCount);
                if (updateDataListener != null) {
                    updateDataListener.onFinish();
                }
                return;
            }
            // Small arrays can compute diff synchronously
            final int bigger = data.size() > viewData.size() ? data.size() : viewData.size();
            // The bound is strict: sizes 49 and 10 diff inline, while 50 and 0 go to the
            // background.
            if (bigger < 50) {
                if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                    recyclerView.getLayoutManager().requestSimpleAnimationsInNextLayout();
                }
                DiffUtil.DiffResult result = calculateDiff(viewData, data, diffCallback);
                applyDiffResult(data, result);
                return;
            }
        }
        // Large arrays use AsyncTask to calculate the diff result
        diffTask = new DiffTask(viewData, data, diffCallback, this).execute();
    }

    /**
     * These setters only store the reference; holders made afterwards get it in
     * onCreateViewHolder, and nothing is pushed to existing holders.
     */
    public final void setItemClickListener(@NonNull OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public final void setItemLongClickListener(@NonNull OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public final void setItemBindListener(@NonNull OnItemBindListener itemBindListener) {
        this.itemBindListener = itemBindListener;
    }

    public final void setItemTouchHelperCallback(@NonNull ItemTouchHelperCallback helperCallback) {
        this.itemTouchHelperCallback = helperCallback;
    }

    public void setUpdateDataListener(IUpdateDataListener updateDataListener) {
        this.updateDataListener = updateDataListener;
    }

    /**
     * Without a touch-helper callback the move is a chain of adjacent swaps, so the items in
     * between shift by one: moving 1 to 4 in [a,b,c,d,e] gives [a,c,d,e,b]. data must be non-null
     * and both positions in range.
     */
    public void moveItem(int fromPosition, int toPosition) {
        if (itemTouchHelperCallback != null) {
            itemTouchHelperCallback.onItemMove(data, fromPosition, toPosition);
        } else {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(data, i, i + 1);
                }
            } else {
                // Moving up mirrors this: moving 3 to 0 puts the items from 0..2 at 1..3.
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(data, i, i - 1);
                }
            }
            // One move notification covers the whole chain, since the result equals removing the
            // item at fromPosition and inserting it at toPosition.
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    public static class Builder {
        public OnItemClickListener itemClickListener;
        public OnItemLongClickListener itemLongClickListener;
        public OnItemBindListener itemBindListener;
        public ItemTouchHelperCallback itemTouchHelperCallback;
        public TypeFactory typeFactory;
        public ViewHolderFactory viewHolderFactory;
        public DiffCallback diffCallback;
        public IUpdateDataListener updateDataListener;

        @NonNull
        public Builder setDiffCallback(@Nullable DiffCallback diffCallback) {
            this.diffCallback = diffCallback;
            return this;
        }

        @NonNull
        public Builder setItemClickListener(@Nullable OnItemClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        @NonNull
        public Builder setItemLongClickListener(@Nullable OnItemLongClickListener listener) {
            this.itemLongClickListener = listener;
            return this;
        }

        @NonNull
        public Builder setItemBindListener(@Nullable OnItemBindListener listener) {
            this.itemBindListener = listener;
            return this;
        }

        @NonNull
        public Builder setTypeFactory(@NonNull TypeFactory factory) {
            this.typeFactory = factory;
            return this;
        }

        @NonNull
        public Builder setViewHolderFactory(@NonNull ViewHolderFactory factory) {
            this.viewHolderFactory = factory;
            return this;
        }

        @NonNull
        public Builder setItemTouchHelperCallback(ItemTouchHelperCallback itemTouchHelperCallback) {
            this.itemTouchHelperCallback = itemTouchHelperCallback;
            return this;
        }

        @NonNull
        public OnlyAdapter build() {
            // Checked first, so a missing factory throws here and no adapter is created.
            if (viewHolderFactory == null) {
                throw new NullPointerException("Null viewHolderFactory");
            }
            // Defaults are written back into the builder fields, so another build reuses the same
            // factory instances.
            if (typeFactory == null) {
                typeFactory = new SingleTypeFactory();
            }
            if (diffCallback == null) {
                diffCallback = new ItemDiffCallback();
            }

            OnlyAdapter adapter =
                    new OnlyAdapter(
                            typeFactory,
                            viewHolderFactory,
                            diffCallback);
            // Listeners go through the static apply helpers, which call the adapter setters; null
            // ones are skipped, leaving those adapter fields null.
            if (itemClickListener != null) {
                applyItemClickListener(adapter, itemClickListener);
            }
            if (itemLongClickListener != null) {
                applyItemLongClickListener(adapter, itemLongClickListener);
            }
            if (itemBindListener != null) {
                applyItemBindListener(adapter, itemBindListener);
            }
            if (itemTouchHelperCallback != null) {
                applyItemTouchHelperCallback(adapter, itemTouchHelperCallback);
            }
            if (updateDataListener != null) {
                adapter.setUpdateDataListener(updateDataListener);
            }
            return adapter;
        }
    }

    /**
     * The shortest valid chain is newBuilder().setViewHolderFactory(f).build(), which takes both
     * default factories.
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * apply itemClickListener to all ViewHolders
     *
     * @param adapter adapter
     * @param listener itemClickListener
     */
    public static void applyItemClickListener(OnlyAdapter adapter, OnItemClickListener listener) {
        adapter.setItemClickListener(listener);
    }

    /**
     * apply itemLongClickListener to all ViewHolders
     *
     * @param adapter  adapter
     * @param listener itemLongClickListener
     */
    public static void applyItemLongClickListener(OnlyAdapter adapter, OnItemLongClickListener listener) {
        adapter.setItemLongClickListener(listener);
    }

    /**
     * apply itemBindListener to all ViewHolders
     *
     * @param adapter  adapter
     * @param listener itemBindListener
     */
    public static void applyItemBindListener(OnlyAdapter adapter, OnItemBindListener listener) {
        adapter.setItemBindListener(listener);
    }

    /**
     * apply applyItemTouchHelperCallback to adapter
     *
     * @param adapter        adapter
     * @param helperCallback helperCallback
     */
    public static void applyItemTouchHelperCallback(OnlyAdapter adapter, ItemTouchHelperCallback helperCallback) {
        adapter.setItemTouchHelperCallback(helperCallback);
    }
}
