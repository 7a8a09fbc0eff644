// Stands for kotlin.reflect.KProperty (renamed in the code).
package yg;

import kotlin.reflect.KProperty;

public interface k_2<V> extends KProperty<V> {
}
