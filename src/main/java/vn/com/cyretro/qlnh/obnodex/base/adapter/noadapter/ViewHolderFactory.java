/*
 * Creates an ItemViewHolder for a given parent and view type.
 */
package vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter;

import android.view.ViewGroup;

import app.adapter.ItemViewHolder;

public interface ViewHolderFactory {
    ItemViewHolder viewHolderForType(ViewGroup parent, int viewType);
}
