/*
 * Provider that assembles an o instance. Each get call resolves all nine dependencies again and
 * passes them positionally to o's constructor. The backoff and rate policies are not taken from
 * the constructor's parameters but fixed to shared f6 instances. The constructor's last parameter
 * is stored as cacheProvider.
 */
package app.downloads;

import android.content.Context;

import app.downloads.o;

import java.util.concurrent.Executor;

public final class QueueFactory implements eg.a_2 {

    public final eg.a_2<Context> contextProvider;
    public final eg.a_2<w5.e_2> configProvider;
    public final eg.a_2<d6.d_2> storeProvider;
    public final eg.a_2<Dispatcher> dispatcherProvider;
    public final eg.a_2<Executor> executorProvider;
    public final eg.a_2<e6.b_2> queueProvider;
    public final eg.a_2<f6.a_2> backoffPolicy;
    public final eg.a_2<f6.a_2> ratePolicy;
    public final eg.a_2<d6.c_2> cacheProvider;

    public QueueFactory(
            eg.a_2<Context> contextProvider,
            eg.a_2<w5.e_2> configProvider,
            eg.a_2<d6.d_2> storeProvider,
            eg.a_2<Dispatcher> dispatcherProvider,
            eg.a_2<Executor> executorProvider,
            eg.a_2<e6.b_2> queueProvider,
            eg.a_2<d6.c_2> retryPolicyHolder
    ) {
        f6.b_2 backoffInstance = f6.b_2.a_2.a;
        f6.c_2 ratePolicyInstance = f6.c_2.a_2.a;

        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.executorProvider = executorProvider;
        this.queueProvider = queueProvider;
        // The two policy fields hold f6.b_2.a_2.a and f6.c_2.a_2.a, which act as providers
        // themselves; get asks each of them for a policy on every call.
        this.backoffPolicy = backoffInstance;
        this.ratePolicy = ratePolicyInstance;
        this.cacheProvider = retryPolicyHolder;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        w5.e_2 configProvider = (w5.e_2) this.configProvider.get();
        d6.d_2 store = (d6.d_2) storeProvider.get();
        Dispatcher dispatcher = (Dispatcher) dispatcherProvider.get();
        Executor executor = (Executor) executorProvider.get();
        e6.b_2 queue = (e6.b_2) queueProvider.get();
        f6.a_2 backoffPolicy = (f6.a_2) this.backoffPolicy.get();
        f6.a_2 ratePolicy = (f6.a_2) this.ratePolicy.get();
        d6.c_2 retryPolicyHolder = (d6.c_2) cacheProvider.get();

        // Argument order must match o's constructor. The backoff and rate policies share the type
        // f6.a_2, so swapping them would still compile.
        return new o(context, configProvider, store, dispatcher, executor, queue, backoffPolicy, ratePolicy, retryPolicyHolder);
    }
}
