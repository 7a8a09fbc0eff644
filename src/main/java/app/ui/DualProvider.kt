/*
 * Declares two read-only values, first and second, both of type hf.o.
 */
package app.ui

interface DualProvider {
  val first: hf.o

  val second: hf.o
}
