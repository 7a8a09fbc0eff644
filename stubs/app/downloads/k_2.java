// Stands for transport-runtime's EventStore::cleanUp critical section (renamed in the code; kind 0 is the only use).
package app.downloads;

public final class k_2 implements e6.b_2.a_2<Object> {
    private final d6.d_2 store;

    public k_2(d6.d_2 store, int kind) {
        this.store = store;
    }

    @Override
    public Object execute() {
        return store.cleanUp();
    }
}
