/*
 * Shows every item of a RecyclerView adapter as a plain vertical column of children, with no
 * scrolling and no view recycling. setAdapter stores the adapter, moves the observer onto it and
 * rebuilds at once. Later, a full data-set change on the adapter reaches
 * RebuildObserver.onChanged, which calls rebuild and so rebuildViews. observedAdapter is kept
 * apart from adapter so that the observer can still be removed from the old adapter after the
 * public field has been reassigned.
 */
package print.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Vertical LinearLayout that inflates and binds every item of a RecyclerView adapter as a direct child.
 */
public class AdapterLinearLayout extends LinearLayout {
    /**
     * Assigning this field directly neither registers an observer nor rebuilds; setAdapter does
     * both.
     */
    @Nullable
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    @Nullable
    private RecyclerView.Adapter<RecyclerView.ViewHolder> observedAdapter;
    @Nullable
    private RecyclerView.AdapterDataObserver observer;

    public AdapterLinearLayout(@NotNull Context context) {
        super(context);
        // 1 is LinearLayout.VERTICAL, so items stack from top to bottom.
        setOrientation(1);
    }

    public AdapterLinearLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(1);
    }

    public AdapterLinearLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(1);
    }

    /**
     * Each call removes the observer registered by the previous call and registers one on the current adapter.
     */
    public final void observeAdapter() {
        if (this.observedAdapter != null && this.observer != null) {
            this.observedAdapter.unregisterAdapterDataObserver(this.observer);
        }
        this.observedAdapter = null;
        this.observer = null;
        if (this.adapter != null) {
            this.observer = new RebuildObserver(this);
            this.adapter.registerAdapterDataObserver(this.observer);
            this.observedAdapter = this.adapter;
        }

    }

    @Nullable
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(@Nullable RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
        this.observeAdapter();
        this.rebuildViews();
    }

    public final void rebuildViews() {
        try {
            // Each rebuild starts from an empty layout and creates a fresh view holder for every
            // position; nothing is reused.
            this.removeAllViews();
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = this.adapter;
            if (adapter != null && adapter.getItemCount() > 0) {
                int itemCount = adapter.getItemCount();
                for (int position = 0; position < itemCount; ++position) {
                    RecyclerView.ViewHolder viewHolder = adapter.createViewHolder(this, adapter.getItemViewType(position));
                    adapter.onBindViewHolder(viewHolder, position);
                    this.addView(viewHolder.itemView);
                }
            }
        } catch (Exception exception) {
            // A failure stops the loop. For example, with 3 items and an exception at position 1,
            // only the view for position 0 stays attached.
            DeviceHelper.logException(exception);
        }

    }

    /**
     * Called by RebuildObserver.onChanged.
     */
    public static final void rebuild(AdapterLinearLayout adapterLinearLayout) {
        adapterLinearLayout.rebuildViews();
    }
}
