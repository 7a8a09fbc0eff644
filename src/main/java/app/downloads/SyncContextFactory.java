/*
 * Provider that builds a new SyncContext on every get call. Each call resolves its four providers
 * once, in the order executor, store, dispatcher, queue. Whether contexts share the same instances
 * depends on the providers passed in.
 */
package app.downloads;

import java.util.concurrent.Executor;

public final class SyncContextFactory implements eg.a_2 {
    public final eg.a_2<Executor> executorProvider;
    public final eg.a_2<d6.d_2> storeProvider;
    public final eg.a_2<Dispatcher> dispatcherProvider;
    public final eg.a_2<e6.b_2> queueProvider;

    public SyncContextFactory(
            eg.a_2<Executor> executorProvider,
            eg.a_2<d6.d_2> storeProvider,
            eg.a_2<Dispatcher> dispatcherProvider,
            eg.a_2<e6.b_2> queueProvider
    ) {
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.queueProvider = queueProvider;
    }

    @Override
    public final Object get() {
        Executor executor = executorProvider.get();
        d6.d_2 store = storeProvider.get();
        Dispatcher dispatcher = dispatcherProvider.get();
        e6.b_2 queue = queueProvider.get();

        return new SyncContext(executor, store, dispatcher, queue);
    }
}
