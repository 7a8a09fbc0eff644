// Stand-in for com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId (renamed in
// the code; Crashlytics is not on the class path): a sent report's session id and file.
package e9;

import java.io.File;

public class b0_2 {
    private final String sessionId;
    private final File reportFile;

    public b0_2(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    /** getReportFile */
    public File b() {
        return reportFile;
    }

    /** getSessionId */
    public String c() {
        return sessionId;
    }
}
