/*
 * Builds creation extras whose map starts with all entries of initialExtras.
 */
package app.viewmodel

class MutableCreationExtras(
    initialExtras: CreationExtras = Empty
) : CreationExtras() {
    init {
        this.map.putAll(initialExtras.map)
    }
}
