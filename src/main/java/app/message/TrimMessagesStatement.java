/*
 * Supplies a fixed DELETE that keeps only the three messages rows earliest by timestamp, with
 * index breaking ties, and removes every other row.
 */
package app.message;

import h1.b0_2;
import h1.h0_2;

public final class TrimMessagesStatement extends h0_2 {
    public TrimMessagesStatement(b0_2 db) {
        super(db);
    }

    @Override
    public String b() {
        return "\n        DELETE FROM messages\n        WHERE id NOT IN\n            (\n                SELECT id FROM messages\n                ORDER BY timestamp ASC, `index` ASC\n                LIMIT 3\n            )\n        ";
    }
}
