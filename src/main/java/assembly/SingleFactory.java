/*
 * Builds one of two classes from a single provider, chosen by id, and makes a new instance on each
 * get.
 */
package assembly;

import android.content.Context;

import com.qualeren.sdk.internal.framework.route.IntentHandler;
import com.qualeren.sdk.internal.framework.route.Navigation;
import com.qualeren.sdk.internal.framework.triggers.ConditionEvaluator;

import dagger.Factory;

import javax.inject.Provider;

/**
 * One factory class serving the bindings that take one provider, chosen by id.
 */
public final class SingleFactory implements Factory {
    public final Provider dependency;
    public final int id;

    public SingleFactory(Provider dependency, int id) {
        this.dependency = dependency;
        this.id = id;
    }

    @Override
    public Object get() {
        // Id 1 casts the dependency to IntentHandler for Navigation, and id 5 casts it to Context
        // for ConditionEvaluator. Any other id throws an AssertionError with the id, and a
        // provider of the wrong type fails the cast.
        switch (this.id) {
            case 1:
                return new Navigation((IntentHandler) this.dependency.get());
            case 5:
                return new ConditionEvaluator((Context) this.dependency.get());
            default:
                throw new AssertionError(this.id);
        }
    }
}
