// Stand-in for ACRA 4 (org.acra), not served by any registry: written from the app's calls.
package org.acra;

public enum ReportingInteractionMode {
    SILENT,
    TOAST
}
