// Stand-in for com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator (renamed in the
// code; Crashlytics is not on the class path). The code only casts to it.
package e9;

public final class l0_2 {
}
