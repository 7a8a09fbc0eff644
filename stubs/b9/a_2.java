// Stand-in for com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent (renamed in the code;
// Crashlytics is not on the class path). The code calls none of its members.
package b9;

public interface a_2 {
}
