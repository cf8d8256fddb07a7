package vn.com.cyretro.qlnh.obnodex.ui.feedback;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.request.SendFeedBackParamRequest;
import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerServiceCallBack;

/**
 * MVP contract for the feedback screen. The presenter checks the input, reports missing fields
 * through showErrorInfo, and calls the model.
 */
public interface IFeedBackContract {

    interface IView extends vn.com.cyretro.qlnh.obnodex.base.mvp.IView {

        /**
         * Hien loading
         */
        void showLoading();

        /**
         * An loading
         */
        void hideLoading();

        /**
         * Hien thi nhat ki phan hoi
         */
        void displayHistoryFeedback(@NotNull String histories);

        /**
         * Hien thi loi tai du lieu nhat ki
         */
        void showErrorLoadHistory();

        /**
         * Hien thi loi thong tin khi gui co khong dien du thong tin
         */
        void showErrorInfo(int typeError);

        /**
         * Hien thi gui phan hoi thanh cong
         */
        void showSendFeedBackSuccess();

        /**
         * Hien thi gui phan hoi that bai
         */
        void showSendFeedBackError();
    }

    interface IPresenter extends vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter<IView> {

        /**
         * Gui phan hoi
         */
        void sendFeedback(@NotNull String name, @NotNull String email, @NotNull String phone, int type, @NotNull String message);

        /**
         * Tai nhat ki phan hoi
         */
        void loadHistoryFeedback();
    }

    /**
     * Both model calls return their Disposable so the caller can cancel the request; results come
     * back only through the callback.
     */
    interface IModel extends vn.com.cyretro.qlnh.obnodex.base.mvp.IModel {

        /**
         * Tai nhat ki phan hoi
         */
        @NotNull
        Disposable loadHistoryFeedback(@NotNull IHandlerServiceCallBack callback);

        /**
         * Gui phan hoi
         */
        @NotNull
        Disposable sendFeedBack(@NotNull SendFeedBackParamRequest sendFeedBackParamRequest, @NotNull IHandlerServiceCallBack callback);
    }
}
