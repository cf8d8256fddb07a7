// Stand-in for ACRA 4 (org.acra.annotation), not served by any registry: written from the app's
// calls. Read at run time from the Application class.
package org.acra.annotation;

import org.acra.ReportingInteractionMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ReportsCrashes {
    String formKey() default "";

    String formUri() default "";

    /** Comma-separated addresses the EmailIntentSender writes to. */
    String mailTo() default "";

    ReportingInteractionMode mode() default ReportingInteractionMode.SILENT;

    int resToastText() default 0;
}
