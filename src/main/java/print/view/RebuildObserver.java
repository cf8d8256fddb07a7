package print.view;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Rebuilds the owner's child views whenever the adapter reports a change.
 */
public final class RebuildObserver extends RecyclerView.AdapterDataObserver {
    public final AdapterLinearLayout owner;


    public RebuildObserver(AdapterLinearLayout adapterLinearLayout) {
        this.owner = adapterLinearLayout;
    }

    /**
     * Only full-change notifications rebuild. Range notifications fall through to the base
     * observer's empty defaults.
     */
    @Override
    public void onChanged() {
        AdapterLinearLayout.rebuild(this.owner);
    }
}
