/*
 * Builds the rows of the sign-in branch popup.
 */
package app.login.actions

import android.view.ViewGroup
import app.adapter.ItemViewHolder
import app.ui.branch.item.BranchViewHolder
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory

/** Rows of the branch popup at sign-in. */
object LoginSummaryViewHolderFactory : ViewHolderFactory {
    /**
     * viewType is ignored, so every row is a BranchViewHolder.
     */
    override fun viewHolderForType(parent: ViewGroup, viewType: Int): ItemViewHolder =
        BranchViewHolder.factory.create(parent)
}
