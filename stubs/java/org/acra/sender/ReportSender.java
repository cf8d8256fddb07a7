// Stand-in for ACRA 4 (org.acra.sender), not served by any registry: written from the app's calls.
package org.acra.sender;

import android.content.Context;

public interface ReportSender {
    void send(Context context, String report);
}
