// Stands for androidx.room.InvalidationTracker (renamed in the code).
package h1;

import androidx.room.InvalidationTracker;

import java.util.Map;
import java.util.Set;

public class t_2 extends InvalidationTracker {
	public t_2(b0_2 database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
		super(database, shadowTablesMap, viewTables, tableNames);
	}
}
