package vn.com.cyretro.qlnh.obnodex.base.mvp;

/**
 * Description: base interface class for view
 */
public interface IView {
}
