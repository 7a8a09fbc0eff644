// Stands for androidx.room.migration.AutoMigrationSpec (renamed in the code).
package i1;

import androidx.room.migration.AutoMigrationSpec;

public interface a_2 extends AutoMigrationSpec {
}
