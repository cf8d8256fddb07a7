package vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.orderpreview.touchhelper;

/**
 * Lets a view holder react when a drag starts and when it ends.
 */
public interface ItemTouchHelperViewHolder {

    /**
     * Khi một phần tử được kéo và giữ bởi người dùng.
     */
    void onItemSelected();

    /**
     * Một phần tử đã được "thả ra" và quay trở lại trạng thái bình thường của nó.
     */
    void onItemClear();
}
