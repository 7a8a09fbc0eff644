/*
 * Factory that builds a new object on each get(), choosing the constructor by id. Both providers
 * are read only at that point, first before second.
 */
package relay;

import com.qualeren.sdk.internal.framework.analytics.Analytics;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.ml.MachineLearningImplementation;
import com.qualeren.sdk.internal.framework.route.Navigation;
import com.qualeren.sdk.internal.framework.route.ProductClickHandler;

import dagger.Factory;

import javax.inject.Provider;

/**
 * One factory class serving the bindings that take two providers, chosen by id.
 */
public final class DualFactory implements Factory {
    public final Provider first;
    public final Provider second;
    public final int id;

    public DualFactory(Provider first, Provider second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 2:
                // For id 2, first must supply the database holder and second the value cast to
                // androidx.lifecycle.a0_2, or the casts throw.
                return new MachineLearningImplementation((DatabaseHolder) this.first.get(), (androidx.lifecycle.a0_2) this.second.get());
            case 3:
                // For id 3, first gives Navigation and second gives Analytics, in that order.
                return new ProductClickHandler((Navigation) this.first.get(), (Analytics) this.second.get());
            default:
                // Every other id, 1 included, throws an AssertionError that carries the id.
                throw new AssertionError(this.id);
        }
    }
}
