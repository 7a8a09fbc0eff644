package errors

// The same presenter as the injectors build, under the name the fragments import.
typealias FullScreenErrorPresenter = errorview.FullScreenErrorPresenter
