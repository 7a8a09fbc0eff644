// Stands for com.google.firebase.messaging.GmsRpc (renamed in the code). The library's class is
// package-private and the code only casts to it.
package ca;

public final class r_2 {
    private r_2() {
    }
}
