package vn.com.cyretro.qlnh.obnodex.base.mvp;

import org.jetbrains.annotations.NotNull;

/**
 * Description: factory that creates a presenter
 */
public interface PresenterFactory<T extends IPresenter<?>> {

    @NotNull
    T create();
}
