/*
 * A ProgressDialog with R.style.dialogStyle and a custom layout whose tvContent shows an optional
 * message. onCreate inflates the layout, finds the text view and applies the message given to the
 * constructor, and updateMessage can change that text later.
 */
package app.ui.progress;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.R;

/**
 * hien thi dialog popup loading
 */
public class LoadingProgressDialog extends ProgressDialog {

    public String message;
    public TextView messageView;

    public LoadingProgressDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    public LoadingProgressDialog(Context context, String message) {
        super(context, R.style.dialogStyle);
        this.message = message;
    }

    /**
     * Before onCreate has run, messageView is null and the call changes nothing, not even the
     * stored message. A message that DeviceHelper.isBlankString reports as blank hides the text
     * view; any other message shows it.
     */
    public void updateMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
            if (!DeviceHelper.isBlankString(message)) {
                messageView.setVisibility(View.VISIBLE);
            } else {
                messageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // An exception during creation is logged, and the dialog keeps whatever had been set up
        // before it.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.view_progress_dialog);
            messageView = findViewById(R.id.tvContent);
            updateMessage(message);
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
