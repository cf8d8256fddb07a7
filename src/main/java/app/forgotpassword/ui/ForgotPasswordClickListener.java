package app.forgotpassword.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

import app.format.CollectionUtilsKt;
import app.res.ids.Id;

import vn.com.cyretro.qlnh.obnodex.customview.CCEditText;
import vn.com.cyretro.qlnh.obnodex.ui.forgotpassword.IForgotPasswordContract;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final ForgotPasswordDialog view;

    public ForgotPasswordClickListener(ForgotPasswordDialog forgotPasswordDialog) {
        this.view = forgotPasswordDialog;
    }

    @Override
    public final void onClick(View view2) {
        String text = ((CCEditText) this.view.requireView().findViewById(Id.edCompanyCode)).getText();
        String text2 = ((CCEditText) this.view.requireView().findViewById(Id.edUserName)).getText();
        // Nothing happens when the dialog's validateFields rejects the two inputs.
        if (this.view.validateFields(text, text2)) {
            IForgotPasswordContract.IPresenter presenter = this.view.getPresenter();
            // With no presenter the domain is null, and the later presenter2 check also skips the
            // request.
            String validateDomainFormat = presenter != null ? presenter.validateDomainFormat(text) : null;
            ((CCEditText) this.view.requireView().findViewById(Id.edCompanyCode)).setText(validateDomainFormat);
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            Object[] objArr = {"https://", validateDomainFormat};
            String format = String.format("%s%s", Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkNotNullExpressionValue((Object) format, "java.lang.String.format(format, *args)");
            IForgotPasswordContract.IPresenter presenter2 = this.view.getPresenter();
            if (presenter2 != null) {
                // Both values pass through orEmpty before they reach the presenter's non-null
                // parameters.
                presenter2.resetPassword(CollectionUtilsKt.orEmpty(format), CollectionUtilsKt.orEmpty(text2));
            }
        }
    }
}
