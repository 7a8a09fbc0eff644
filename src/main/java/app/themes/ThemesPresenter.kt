package app.themes

/**
 * The presenter the themes tab holds; the fragment casts it to ThemesRootPresenter.
 */
interface ThemesPresenter
