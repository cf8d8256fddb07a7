// Stand-in for ACRA 4 (org.acra), not served by any registry: written from the app's calls.
// An uncaught exception is handed, as a report, to the sender and then to the previous handler.
package org.acra;

import android.content.Context;
import android.util.Log;

import org.acra.sender.ReportSender;

public class ErrorReporter implements Thread.UncaughtExceptionHandler {
    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;
    private volatile ReportSender sender;

    ErrorReporter(Context context) {
        this.context = context;
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void setReportSender(ReportSender sender) {
        this.sender = sender;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        try {
            if (sender != null) sender.send(context, "Thread: " + thread.getName() + "\n" + Log.getStackTraceString(error));
        } catch (Throwable e) {
            Log.e("ACRA", "The crash report could not be sent", e);
        }
        if (previous != null) previous.uncaughtException(thread, error);
    }
}
