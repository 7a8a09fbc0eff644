// Stands for the direct executor (Runnable::run) that firebase-messaging hands to Task.continueWith
// (renamed in the code).
package ca;

import java.util.concurrent.Executor;

public final class h_2 {
    public static final Executor v = Runnable::run;

    private h_2() {
    }
}
