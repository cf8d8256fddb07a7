package vn.com.cyretro.qlnh.obnodex.base.mvp;

import org.jetbrains.annotations.NotNull;

/**
 * Description: base interface for presenter attached to a view
 */
public interface IPresenter<V extends IView> {
    /**
     * Binds a non-null view to the presenter; detachView is its counterpart.
     */
    void attachView(@NotNull V view);

    void detachView();
}
