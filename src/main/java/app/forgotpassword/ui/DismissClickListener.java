/*
 * Click listener that closes the forgot-password dialog it was created with.
 */
package app.forgotpassword.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final ForgotPasswordDialog view;

    public DismissClickListener(ForgotPasswordDialog forgotPasswordDialog) {
        this.view = forgotPasswordDialog;
    }

    @Override
    public final void onClick(View view2) {
        // It dismisses the dialog without sending any request.
        this.view.dismiss();
    }
}
