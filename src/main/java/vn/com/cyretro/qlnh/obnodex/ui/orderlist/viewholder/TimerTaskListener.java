/*
 * Single callback with no arguments and no result, invoked through run().
 */
package vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder;

public interface TimerTaskListener {
    void run();
}
