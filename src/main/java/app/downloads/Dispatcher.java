/*
 * Sends sync items onward with an attempt index, optionally forced.
 */
package app.downloads;

public interface Dispatcher {
    void sendItem(v5.q_2 syncItem, int index);

    void sendItemForced(v5.q_2 syncItem, int index, boolean ignoreRetry);
}
