// Stands for org.threeten.bp.zone.ZoneRulesInitializer (renamed in the code): a and b are its private
// INITIALIZED flag and INITIALIZER reference, which setInitializer reads and sets (the code inlines it).
package wk;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.threeten.bp.zone.ZoneRulesInitializer;

public abstract class h_2 extends ZoneRulesInitializer {
	/** INITIALIZED */
	public static final AtomicBoolean a = staticField("INITIALIZED");

	/** INITIALIZER */
	public static final AtomicReference<ZoneRulesInitializer> b = staticField("INITIALIZER");

	@SuppressWarnings("unchecked")
	private static <T> T staticField(String name) {
		try {
			Field field = ZoneRulesInitializer.class.getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
