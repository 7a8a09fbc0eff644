/*
 * Supplies an UPDATE that sets text, from its one placeholder, on each messages row whose index
 * equals Integer.MAX_VALUE.
 */
package app.message;

import h1.b0_2;
import h1.h0_2;

public final class UpdateLastTextStatement extends h0_2 {
    public UpdateLastTextStatement(b0_2 db) {
        super(db);
    }

    @Override
    public String b() {
        return "\n        UPDATE messages SET\n        text = ?\n        WHERE `index` == 2147483647\n        ";
    }
}
