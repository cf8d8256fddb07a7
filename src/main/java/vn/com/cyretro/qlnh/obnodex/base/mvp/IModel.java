package vn.com.cyretro.qlnh.obnodex.base.mvp;

/**
 * Description: base interface for model
 */
public interface IModel {

}
