package app.di

import ime.AppComponents

/**
 * The app graph's interface under its app.di name (the same interface as AppComponents), with the
 * one AppComponent that AppInitializer builds at start-up.
 */
interface AppHolder : AppComponents {
    companion object {
        lateinit var component: AppComponent
    }
}
