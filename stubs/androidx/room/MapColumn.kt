// Stands for androidx.room.MapColumn (room-common 2.6; the build has room 2.5.0): names the column a map key or value is read from.
package androidx.room

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
annotation class MapColumn(val columnName: String, val tableName: String = "")
