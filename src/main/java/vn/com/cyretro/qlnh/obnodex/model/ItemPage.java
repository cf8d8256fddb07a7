/*
 * Immutable triple that ties a page id and title to the Fragment that renders it; all three fields
 * are final and set once in the constructor.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

public final class ItemPage {
    @NotNull public final String id;
    @NotNull public final String title;
    @NotNull public final Fragment fragment;

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final Fragment getFragment() {
        return this.fragment;
    }

    public ItemPage(@NotNull String id, @NotNull String title, @NotNull Fragment fragment) {

        this.id = id;
        this.title = title;
        this.fragment = fragment;
    }
}
