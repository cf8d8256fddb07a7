/*
 * Presenter for print settings. Connection attempts run as PrinterConnectTask coroutines on the IO
 * dispatcher, with the presenter itself as scope. The default printer is saved and read through
 * PrinterHelper.
 */
package app.ui.setting.print.detail;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import app.base.BasePresenter;
import app.kitchen.dispatch.PrinterHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.PrintInfo;
import vn.com.cyretro.qlnh.obnodex.ui.setting.detail.printsetting.IPrintSettingContract;

public final class PrintSettingPresenter extends BasePresenter<IPrintSettingContract.IView, IPrintSettingContract.IModel> implements IPrintSettingContract.IPresenter{
    
    // Gives the connect task access to the attached view.
    public static final IPrintSettingContract.IView viewOf(PrintSettingPresenter presenter) {
        return presenter.getView();
    }
    
    @Override
    public void connectPrint(@NotNull PrintInfo printInfo) {
        Intrinsics.checkParameterIsNotNull(printInfo, "printInfo");
        // Each call launches a separate task, and nothing here cancels or waits for an earlier
        // one, so repeated calls can run connections side by side.
        BuildersKt.launch(this, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PrinterConnectTask(this, printInfo));
    }
    
    @Override
    public void savePrintSettingToCache(@Nullable PrintInfo printInfo) {
        // A null print info is passed through to PrinterHelper unchanged.
        PrinterHelper.INSTANCE.saveDefaultPrinter(printInfo);
    }
    
    @Override
    @Nullable
    public PrintInfo getPrintInfoFromCache() {
        // Can be null, as the annotation allows, so callers must handle that case.
        return PrinterHelper.INSTANCE.loadDefaultPrinter();
    }
    
    public PrintSettingPresenter(@NotNull IPrintSettingContract.IModel model) {
        super(model);
        Intrinsics.checkParameterIsNotNull(model, "model");
    }
}
