/*
 * Shows a throwable as a toast, using the text ErrorMessageProvider picks for it.
 */
package errors

import app.ui.ToastPresenter

class ErrorPresenter(
  private val toastPresenter: ToastPresenter,
  private val errorMessageProvider: ErrorMessageProvider
) {
  fun showError(error: Throwable) {
    toastPresenter.show(errorMessageProvider.getMessage(error))
  }
}
