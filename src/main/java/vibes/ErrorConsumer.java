/*
 * Forwards each accepted value to the ReportingLogger's logThrowable. classId is stored, but every
 * value of it takes the same default branch.
 */
package vibes;

import app.ui.Log2.ReportingLogger;

public final class ErrorConsumer implements lf.e_2 {
    public final int classId;
    public final ReportingLogger callback;

    public ErrorConsumer(ReportingLogger reportingLogger, int classId) {
        this.classId = classId;
        this.callback = reportingLogger;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.classId) {
            default:
                // An argument that is not a Throwable throws ClassCastException here.
                Throwable th = (Throwable) obj;
                this.callback.logThrowable(th);
                return;
        }
    }
}
