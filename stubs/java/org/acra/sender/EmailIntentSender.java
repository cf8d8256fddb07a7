// Stand-in for ACRA 4 (org.acra.sender), not served by any registry: written from the app's calls.
// Opens a mail app on a report addressed to the mailTo list of the application's @ReportsCrashes.
package org.acra.sender;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.acra.annotation.ReportsCrashes;

public class EmailIntentSender implements ReportSender {
    private final String mailTo;

    public EmailIntentSender(Context context) {
        ReportsCrashes config = context.getApplicationContext().getClass().getAnnotation(ReportsCrashes.class);
        mailTo = config != null ? config.mailTo() : "";
    }

    @Override
    public void send(Context context, String report) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mailTo, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getPackageName() + " Crash Report");
        intent.putExtra(Intent.EXTRA_TEXT, report);
        context.startActivity(intent);
    }
}
