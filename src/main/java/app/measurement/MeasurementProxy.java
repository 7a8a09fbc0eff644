/*
 * Forwards measurement calls to a MeasurementClient by wrapping each one in a task and handing it
 * to execute. Calls that return nothing come back at once. Queries give the task a BundleWaiter
 * and block the caller for a fixed timeout passed to the waiter, from 50 up to 10000. When no
 * answer arrives in time, some queries fall back to a local default: a generated id, an empty list
 * or map, or 25.
 */
package app.measurement;

import android.os.BaseBundle;
import android.os.Bundle;

import core.AppInstanceIdTask;
import core.BundleWaiter;
import core.ConditionalPropertyTask;
import core.IdOrDefaultsTask;
import core.LogEventTask;
import core.MaxUserPropertiesTask;
import core.MeasurementClient;
import core.ScreenNameTask;
import core.SessionEndOrAppIdTask;
import core.SessionOrScreenClassTask;
import core.UserPropertiesMapTask;
import core.UserPropertiesTask;

import tracking.MeasurementApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public final class MeasurementProxy implements MeasurementApi {
    /**
     * Set only by the constructor. Each method null-checks it, so a proxy built with null throws
     * NullPointerException on first use rather than at construction.
     */
    public final MeasurementClient delegate;

    @Override // tracking.MeasurementApi
    public final void beginSession(String name) {
        MeasurementClient client = delegate;
        Objects.requireNonNull(client);
        // The same task class serves getCurrentScreenClass. Here it carries the name with flag 0;
        // there it carries a waiter with flag 1.
        client.execute(new SessionOrScreenClassTask(client, name, 0));
    }

    @Override // tracking.MeasurementApi
    public final long nextSessionId() {
        MeasurementClient client = delegate;
        Objects.requireNonNull(client);
        BundleWaiter waiter = new BundleWaiter();
        client.execute(new IdOrDefaultsTask(client, waiter, 1));
        // In the fallback the counter is incremented before it is added, so the first fallback
        // adds 1 to the random long, the next adds 2, and so on. The long sum wraps silently on
        // overflow.
        Long id = (Long) BundleWaiter.unwrap(waiter.awaitBundle(500L), Long.class);
        // without an answer in time, a local id is made from a random value and the client's counter
        return id == null ? new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++client.idCounter : id.longValue();
    }

    @Override // tracking.MeasurementApi
    public final void logEvent(String origin, String name, Bundle params) {
        MeasurementClient client = delegate;
        Objects.requireNonNull(client);
        client.execute(new LogEventTask(client, origin, name, params));
    }

    @Override // tracking.MeasurementApi
    public final List getUserProperties(String origin, String name) {
        MeasurementClient client = delegate;
        Objects.requireNonNull(client);
        BundleWaiter waiter = new BundleWaiter();
        client.execute(new UserPropertiesTask(client, origin, name, waiter));
        List list = (List) BundleWaiter.unwrap(waiter.awaitBundle(5000L), List.class);
        // Never returns null: a missing answer becomes an immutable empty list.
        return list == null ? Collections.emptyList() : list;
    }

    @Override // tracking.MeasurementApi
    public final Map getUserPropertiesMap(String origin, String name, boolean includeInternal) {
        Map properties;
        MeasurementClient client = delegate;
        Objects.requireNonNull(client);
        BundleWaiter waiter = new BundleWaiter();
        client.execute(new UserPropertiesMapTask(client, origin, name, includeInternal, waiter));
        BaseBundle bundle = waiter.awaitBundle(5000L);
        // A null bundle and an empty bundle are treated alike and give an immutable empty map.
        if (bundle == null || bundle.size() == 0) {
            properties = Collections.emptyMap();
        } else {
            // The map is sized to the bundle, but values of any other type, such as Integer or
            // Boolean, are skipped, so the result can hold fewer entries than the bundle.
            properties = new HashMap(bundle.size());
            // only Double, Long and String values are copied
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if ((value instanceof Double) || (value instanceof Long) || (value instanceof String)) {
                    properties.put(key, value);
                }
            }
        }
        return properties;
    }

    @Override // tracking.MeasurementApi
    public final String getAppInstanceId() {
        MeasurementClient client = delegate;
        Objects.requireNonNull(client);
        BundleWaiter waiter = new BundleWaiter();
        client.execute(new AppInstanceIdTask(client, waiter));
        // This is the shortest wait in the class, 50.
        return waiter.awaitString(50L);
    }

    @Override // tracking.MeasurementApi
    public final String getGmpAppId() {
        MeasurementClient client = delegate;
        Objects.requireNonNull(client);
        BundleWaiter waiter = new BundleWaiter();
        // Flag 1 with a waiter asks for the app id, whereas endSession uses the same task class
        // with a name and flag 0.
        client.execute(new SessionEndOrAppIdTask(client, waiter, 1));
        return waiter.awaitString(500L);
    }

    @Override // tracking.MeasurementApi
    public final void endSession(String name) {
        MeasurementClient client = delegate;
        Objects.requireNonNull(client);
        client.execute(new SessionEndOrAppIdTask(client, name, 0));
    }

    @Override // tracking.MeasurementApi
    public final int getMaxUserProperties(String origin) {
        MeasurementClient client = delegate;
        Objects.requireNonNull(client);
        BundleWaiter waiter = new BundleWaiter();
        client.execute(new MaxUserPropertiesTask(client, origin, waiter));
        // This is the longest wait in the class, 10000.
        Integer max = (Integer) BundleWaiter.unwrap(waiter.awaitBundle(10000L), Integer.class);
        // 25 when no answer arrives in time
        return max == null ? 25 : max.intValue();
    }

    @Override // tracking.MeasurementApi
    public final String getCurrentScreenClass() {
        MeasurementClient client = delegate;
        Objects.requireNonNull(client);
        BundleWaiter waiter = new BundleWaiter();
        client.execute(new SessionOrScreenClassTask(client, waiter, 1));
        return waiter.awaitString(500L);
    }

    @Override // tracking.MeasurementApi
    public final String getCurrentScreenName() {
        MeasurementClient client = delegate;
        Objects.requireNonNull(client);
        BundleWaiter waiter = new BundleWaiter();
        client.execute(new ScreenNameTask(client, waiter, 1));
        return waiter.awaitString(500L);
    }

    @Override // tracking.MeasurementApi
    public final void setDefaultEventParameters(Bundle params) {
        MeasurementClient client = delegate;
        Objects.requireNonNull(client);
        // Shares its task class with nextSessionId: flag 0 carries the default bundle, while flag
        // 1 there carries a waiter.
        client.execute(new IdOrDefaultsTask(client, params, 0));
    }

    @Override // tracking.MeasurementApi
    public final void setConditionalUserProperty(String origin, String name, Bundle params) {
        MeasurementClient client = delegate;
        Objects.requireNonNull(client);
        // The final argument is always true for calls made through this proxy.
        client.execute(new ConditionalPropertyTask(client, origin, name, params, true));
    }

    public MeasurementProxy(MeasurementClient client) {
        this.delegate = client;
    }
}
