// Stand-in for LoggingInterceptor (com.ihsanbal.logging), not served by any registry: written from
// the app's calls.
package com.ihsanbal.logging;

public enum Level {
    /** No logs. */
    NONE,
    /** The request line, then the response status and time. */
    BASIC
}
