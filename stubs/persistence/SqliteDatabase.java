// Stands for androidx.room.RoomDatabase (renamed in the code; third naming scheme, real member names).
package persistence;

import androidx.room.RoomDatabase;

/**
 * Callers use RoomDatabase's own members (assertNotMainThread, beginTransaction, ...). The other
 * renamed forms of RoomDatabase extend this one, so a generated database is also this type.
 */
public abstract class SqliteDatabase extends RoomDatabase {
}
