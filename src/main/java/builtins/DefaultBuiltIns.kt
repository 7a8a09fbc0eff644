/*
 * Provides a single shared KotlinBuiltIns instance backed by its own lock-based storage manager.
 */
package builtins

import storage.LockBasedStorageManager

public class DefaultBuiltIns : KotlinBuiltIns(LockBasedStorageManager("DefaultBuiltIns")) {
    init {
        createBuiltInsModule(false)
    }

    public companion object Instance {
        public val instance: DefaultBuiltIns = DefaultBuiltIns()
    }
}
