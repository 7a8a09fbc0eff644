/*
 * Holds the executor, store, dispatcher and queue that sync work shares; DispatchCallback's
 * execute reads its store and dispatcher.
 */
package app.downloads;

import java.util.concurrent.Executor;

public final class SyncContext {

    public final Executor executor;
    public final d6.d_2 store;
    public final Dispatcher dispatcher;
    public final e6.b_2 queue;

    public SyncContext(Executor executor, d6.d_2 store, Dispatcher dispatcher, e6.b_2 queue) {
        this.executor = executor;
        this.store = store;
        this.dispatcher = dispatcher;
        this.queue = queue;
    }
}
