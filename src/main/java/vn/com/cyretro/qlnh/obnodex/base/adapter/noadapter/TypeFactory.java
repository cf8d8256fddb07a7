/*
 * Maps a data item to an integer view type for the adapter.
 */
package vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter;

public interface TypeFactory {
    int typeOf(Object data);
}
