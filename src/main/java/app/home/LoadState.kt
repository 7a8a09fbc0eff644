/*
 * Flags for loading, failure, emptiness and visible sections; as declared, every flag is false and
 * cannot change.
 */
package app.home

class LoadState {
    val loading: Boolean = false
    val failed: Boolean = false
    val empty: Boolean = false
    val refreshing: Boolean = false
    val showShop: Boolean = false
    val showNews: Boolean = false
    val showBanners: Boolean = false
}
