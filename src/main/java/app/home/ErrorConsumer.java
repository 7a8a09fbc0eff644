/*
 * Consumer whose behaviour is the same for every kind: it casts the received object to Throwable
 * and passes it to the ErrorPresenter's showError.
 */
package app.home;

import errors.ErrorPresenter;

public final class ErrorConsumer implements lf.e_2 {
    public final int kind;
    public final ErrorPresenter handler;

    public ErrorConsumer(ErrorPresenter handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            default:
                handler.showError((Throwable) obj);
                return;
        }
    }
}
