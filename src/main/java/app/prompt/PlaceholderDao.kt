/*
 * Declares a Room DAO with no queries, so it offers no operations.
 */
package app.prompt

import androidx.room.Dao

@Dao
interface PlaceholderDao
