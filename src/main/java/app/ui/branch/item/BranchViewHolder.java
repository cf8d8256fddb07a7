/*
 * Binds one Branch into a list row: the nested Factory inflates the row layout into a holder, then
 * bindData writes the branch name and shows or hides the check icon from the branch's selected
 * flag. Child views are reached through getChildView, which searches the container once per id and
 * keeps the result in viewCache for later binds of the same holder.
 */
package app.ui.branch.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlinx.android.extensions.LayoutContainer;

import app.res.ids.Id;
import app.adapter.ItemViewHolder;
import app.format.ViewExtensionsKt;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.model.Branch;

public final class BranchViewHolder extends ItemViewHolder implements LayoutContainer {
    @Nullable
    public final View itemView;
    /**
     * Created lazily on the first getChildView call; maps a view id, boxed to Integer, to the view
     * found for it.
     */
    public HashMap<Object, Object> viewCache;

    public BranchViewHolder(@Nullable final View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @Nullable
    @Override
    public View getContainerView() {
        return this.itemView;
    }

    @Override
    public void bindData(@Nullable final Object data) {
        // The superclass runs for every value, but anything that is not a Branch, including null,
        // is bound no further.
        super.bindData(data);
        if (data instanceof Branch) {
            TextView tvBranchName = (TextView) getChildView(Id.tvBranchName);
            tvBranchName.setText(((Branch) data).getBranchName());
            // Both outcomes set the icon state, so a recycled holder that showed the check for a
            // selected branch hides it for an unselected one.
            if (((Branch) data).isSelected())
                ViewExtensionsKt.setVisible((AppCompatImageView) getChildView(Id.ivChecked));
            else
                ViewExtensionsKt.setGone((AppCompatImageView) getChildView(Id.ivChecked));
        }
    }

    public static final class Factory {
        @NotNull
        public final BranchViewHolder create(@NotNull final ViewGroup parent) {
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_branch, parent, false);
            return new BranchViewHolder(itemView);
        }
    }

    // Looks up a child of the container view, caching the result by id.
    @Nullable
    public View getChildView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<Object, Object>();
        }
        Object viewObj = this.viewCache.get(id);
        View view;
        // A cached null looks the same as a miss, so an id absent from the container is searched
        // again on each call.
        if (viewObj == null) {
            View viewHolderView = (View) this.getContainerView();
            // Nothing is cached here, so a later call can still find the view once a container
            // exists.
            if (viewHolderView == null) {
                return null;
            }
            view = viewHolderView.findViewById(id);
            this.viewCache.put(id, view);
        } else {
            view = (View) viewObj;
        }
        return view;
    }

    public static final Factory factory = new Factory();

}
