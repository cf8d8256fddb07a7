// Stand-in for ACRA 4 (org.acra), not served by any registry: written from the app's calls.
package org.acra;

import android.app.Application;

public final class ACRA {
    private static ErrorReporter errorReporter;

    private ACRA() {
    }

    /** Installs the crash handler; like ACRA, later calls do nothing. */
    public static synchronized void init(Application app) {
        if (errorReporter == null) errorReporter = new ErrorReporter(app);
    }

    public static ErrorReporter getErrorReporter() {
        return errorReporter;
    }
}
