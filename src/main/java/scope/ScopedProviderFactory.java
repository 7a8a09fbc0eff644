/*
 * Injection factory for ErrorPresenter. The constructor or create() stores two providers, and each
 * get() reads the toast presenter and then the error messages to build a new presenter.
 */
package scope;

import app.ui.ToastPresenter;

import errors.ErrorMessageProvider;
import errors.ErrorPresenter;

import javax.inject.Provider;

/** Builds a new ErrorPresenter from the toast presenter and the error messages on every get(). */
public final class ScopedProviderFactory implements ff.c_2 {
    public final Provider toastPresenterProvider;
    public final Provider errorMessageProvider;

    public ScopedProviderFactory(Provider toastPresenterProvider, Provider errorMessageProvider) {
        this.toastPresenterProvider = toastPresenterProvider;
        this.errorMessageProvider = errorMessageProvider;
    }

    @Override
    public final Object get() {
        return new ErrorPresenter((ToastPresenter) toastPresenterProvider.get(),
                (ErrorMessageProvider) errorMessageProvider.get());
    }

    /**
     * Only calls the constructor; nothing is shared between the factories it returns.
     */
    public static ScopedProviderFactory create(Provider toastPresenterProvider, Provider errorMessageProvider) {
        return new ScopedProviderFactory(toastPresenterProvider, errorMessageProvider);
    }
}
