// Stands for kotlin.Unit (renamed in the code). Unit is final, so this only holds its instance.
package fg;

import kotlin.Unit;

public final class o {
    /** INSTANCE */
    public static final Unit a = Unit.INSTANCE;

    private o() {
    }
}
