/*
 * An empty interface that declares no members.
 */
package vn.com.cyretro.qlnh.obnodex.ui.totalinventoryitem.callback;

public interface ITotalInventoryItemDetailProvider {
}
