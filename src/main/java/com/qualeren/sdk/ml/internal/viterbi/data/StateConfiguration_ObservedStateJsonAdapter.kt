/*
 * Converts StateConfiguration.ObservedState to and from JSON in the same way as the
 * StateConfiguration adapter. Keys are matched by index against options, and each field has its
 * own adapter built in the constructor. All three fields are required, both when present with a
 * null value and when absent. Writing emits name, is_leaf and clique in that order.
 */
package com.qualeren.sdk.ml.internal.viterbi.data

import ie.c0_2
import ie.f0_2
import ie.j0_2
import ie.s_2
import ie.x
import je.b_2

@Suppress(
  "DEPRECATION",
  "unused"
)
class StateConfiguration_ObservedStateJsonAdapter(moshi: f0_2) :
    s_2<StateConfiguration.ObservedState>() {
  /**
   * reader.X returns indices 0, 1 and 2 in this order: name, is_leaf, clique.
   */
  private val options: x.a_2 = x.a_2.a("name", "is_leaf",
      "clique")

  private val nameAdapter: s_2<String> = moshi.c(String::class.java, emptySet(), "name")

  /**
   * javaPrimitiveType of Boolean is the JVM primitive boolean class, which exists on the JVM, so
   * the !! does not throw.
   */
  private val isLeafAdapter: s_2<Boolean> = moshi.c(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isLeaf")

  private val cliqueAdapter: s_2<List<String>> =
      moshi.c(j0_2.e(List::class.java, String::class.java), emptySet(),
      "clique")

  /**
   * A capacity of 58 covers the 54 characters of
   * GeneratedJsonAdapter(StateConfiguration.ObservedState).
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("StateConfiguration.ObservedState").append(')') }

  override fun a(reader: x): StateConfiguration.ObservedState {
    var name: String? = null
    var isLeaf: Boolean? = null
    var clique: List<String>? = null
    reader.c()
    while (reader.j()) {
      when (reader.X(options)) {
        // An explicit null for any of the three keys throws at once through b_2.n.
        0 -> name = nameAdapter.a(reader) ?: throw b_2.n("name", "name", reader)
        1 -> isLeaf = isLeafAdapter.a(reader) ?: throw b_2.n("isLeaf", "is_leaf",
            reader)
        2 -> clique = cliqueAdapter.a(reader) ?: throw b_2.n("clique", "clique",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.Z()
          reader.g0()
        }
      }
    }
    reader.h()
    // A key that never appeared throws through b_2.g; for example, an object with only name and
    // clique fails on isLeaf.
    return StateConfiguration.ObservedState(
        name = name ?: throw b_2.g("name", "name", reader),
        isLeaf = isLeaf ?: throw b_2.g("isLeaf", "is_leaf", reader),
        clique = clique ?: throw b_2.g("clique", "clique", reader)
    )
  }

  override fun f(writer: c0_2, value: StateConfiguration.ObservedState?) {
    // A null value is rejected instead of being written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.n("name")
    nameAdapter.f(writer, value.name)
    writer.n("is_leaf")
    isLeafAdapter.f(writer, value.isLeaf)
    writer.n("clique")
    cliqueAdapter.f(writer, value.clique)
    writer.j()
  }
}
