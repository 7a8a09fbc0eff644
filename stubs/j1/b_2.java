// Stands for androidx.room.util.CursorUtil (renamed in the code).
package j1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class b_2 {
	private b_2() {
	}

	/** getColumnIndex */
	public static int a(Cursor cursor, String name) {
		return CursorUtil.getColumnIndex(cursor, name);
	}

	/** getColumnIndexOrThrow */
	public static int b(Cursor cursor, String name) {
		return CursorUtil.getColumnIndexOrThrow(cursor, name);
	}
}
