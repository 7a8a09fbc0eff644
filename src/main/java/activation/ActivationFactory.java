/*
 * Wraps a context provider so that the context is fetched only when get() runs, not at
 * construction. Nothing is cached, so two calls give two separate objects. create() is a static
 * alias of the constructor.
 */
package activation;

import android.content.Context;

import errors.ErrorMessageProvider;

import javax.inject.Provider;

/** Builds a new ErrorMessageProvider over the context on every get(). */
public final class ActivationFactory implements ff.c_2 {
    public final Provider contextProvider;

    public ActivationFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new ErrorMessageProvider((Context) contextProvider.get());
    }

    public static ActivationFactory create(Provider contextProvider) {
        return new ActivationFactory(contextProvider);
    }
}
