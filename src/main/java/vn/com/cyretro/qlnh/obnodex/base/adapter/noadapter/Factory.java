/*
 * Pairs a TypeFactory with a ViewHolderFactory behind one provider.
 */
package vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter;

public interface Factory {
    TypeFactory typeFactory();

    ViewHolderFactory viewHolderFactory();
}
