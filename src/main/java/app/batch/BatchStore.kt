/*
 * Saves and removes batches and hands out the next pending batch, if there is one.
 */
package app.batch

interface BatchStore {
  fun save(payload: Batch)

  fun remove(payload: Batch)

  fun nextBatch(): Batch?
}
