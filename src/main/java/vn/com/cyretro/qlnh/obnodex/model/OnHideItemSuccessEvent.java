package vn.com.cyretro.qlnh.obnodex.model;

/**
 * description: event khi ẩn món thành công
 */
public final class OnHideItemSuccessEvent {
}
