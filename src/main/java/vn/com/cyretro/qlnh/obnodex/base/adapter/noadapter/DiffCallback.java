/*
 * Compares an old and a new list item, once for identity and once for equal contents.
 */
package vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter;

public interface DiffCallback {
    /**
     * 判断是否同一个item
     */
    boolean areItemsTheSame(Object oldItem, Object newItem);

    /**
     * 判断数据是否有改变
     */
    boolean areContentsTheSame(Object oldItem, Object newItem);
}
