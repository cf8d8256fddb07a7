/*
 * Supplies keypad button view holders to the adapter framework. viewHolderForType ignores viewType
 * and always delegates to KeypadButtonViewHolder.Companion.create. One shared instance is built in
 * the static initializer.
 */
package keypad.adapter;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;

public final class KeypadButtonViewHolderFactory implements ViewHolderFactory {

    @Override
    @NotNull
    public final KeypadButtonViewHolder viewHolderForType(ViewGroup parent, int viewType) {
        KeypadButtonViewHolder.Companion companion = KeypadButtonViewHolder.Companion;
        return companion.create(parent, viewType);
    }

    public static final KeypadButtonViewHolderFactory INSTANCE;

    static {
        KeypadButtonViewHolderFactory factory = new KeypadButtonViewHolderFactory();
        INSTANCE = factory;
      }

}
