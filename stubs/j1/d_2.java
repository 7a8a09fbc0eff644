// Stands for androidx.room.util.TableInfo (renamed in the code).
package j1;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class d_2 {
	public final TableInfo delegate;

	private d_2(TableInfo delegate) {
		this.delegate = delegate;
	}

	public d_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_3> indices) {
		Map<String, TableInfo.Column> realColumns = new HashMap<>();
		for (Map.Entry<String, a_2> column : columns.entrySet()) {
			realColumns.put(column.getKey(), column.getValue().delegate);
		}
		Set<TableInfo.ForeignKey> realForeignKeys = new HashSet<>();
		for (b_2 foreignKey : foreignKeys) {
			realForeignKeys.add(foreignKey.delegate);
		}
		Set<TableInfo.Index> realIndices = new HashSet<>();
		// A null indices argument throws a NullPointerException in this loop, while the real
		// TableInfo constructor accepts null indices.
		for (d_3 index : indices) {
			realIndices.add(index.delegate);
		}
		delegate = new TableInfo(name, realColumns, realForeignKeys, realIndices);
	}

	/** read */
	public static d_2 a(m1.a_2 database, String tableName) {
		return new d_2(TableInfo.read(database, tableName));
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof d_2 && delegate.equals(((d_2) other).delegate);
	}

	@Override
	public int hashCode() {
		return delegate.hashCode();
	}

	@Override
	public String toString() {
		return delegate.toString();
	}

	// Stands for androidx.room.util.TableInfo.Column (renamed in the code).
	public static final class a_2 {
		public final TableInfo.Column delegate;

		public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
			delegate = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
		}
	}

	// Stands for androidx.room.util.TableInfo.ForeignKey (renamed in the code).
	public static final class b_2 {
		public final TableInfo.ForeignKey delegate;

		public b_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
			delegate = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
		}
	}

	// Stands for androidx.room.util.TableInfo.Index (renamed in the code).
	public static final class d_3 {
		public final TableInfo.Index delegate;

		public d_3(String name, boolean unique, List<String> columns, List<String> orders) {
			delegate = new TableInfo.Index(name, unique, columns, orders);
		}
	}
}
