/*
 * View-holder factory that ignores the view type and builds a NotificationViewHolder through
 * NotificationViewHolder.factory; one shared instance serves every list that uses it.
 */
package app.popup.notification;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;

public final class NotificationViewHolderFactory implements ViewHolderFactory {
    public static final NotificationViewHolderFactory instance = new NotificationViewHolderFactory();


    @Override
    @NotNull
    public final NotificationViewHolder viewHolderForType(ViewGroup parent, int viewType) {
        // A null parent fails here, before any inflation.
        Intrinsics.checkNotNullExpressionValue(parent, "parent");
        return NotificationViewHolder.factory.createHolder(parent);
    }
}
