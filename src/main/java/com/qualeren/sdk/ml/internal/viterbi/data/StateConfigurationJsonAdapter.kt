/*
 * Converts StateConfiguration to and from JSON through the read method a and the write method f.
 * Reading matches each key against options and hands its value to a field adapter created once in
 * the constructor. After the loop it builds the object, and at that point the StateConfiguration
 * init check runs. Writing emits all five keys in a fixed order.
 */
package com.qualeren.sdk.ml.internal.viterbi.data

import com.qualeren.sdk.ml.internal.viterbi.data.StateConfiguration.ObservedState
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
class StateConfigurationJsonAdapter(moshi: f0_2) :
    s_2<StateConfiguration>() {
  /**
   * The position of each key here is the index that reader.X returns, so the when branches 0 to 4
   * must follow this order; a key that is not listed gives -1.
   */
  private val options: x.a_2 = x.a_2.a("hidden_states",
      "observed_states", "hidden_state_categories", "categories_version", "format_version")

  private val hiddenStatesAdapter: s_2<List<String>> =
      moshi.c(j0_2.e(List::class.java, String::class.java), emptySet(), "hiddenStates")

  private val observedStatesAdapter: s_2<List<ObservedState>> =
      moshi.c(j0_2.e(List::class.java, ObservedState::class.java), emptySet(),
      "observedStates")

  private val hiddenStateCategoriesAdapter: s_2<Map<String, String>> =
      moshi.c(j0_2.e(Map::class.java, String::class.java,
      String::class.java), emptySet(), "hiddenStateCategories")

  /**
   * This one String adapter serves both categoriesVersion and formatVersion.
   */
  private val stringAdapter: s_2<String> = moshi.c(String::class.java, emptySet(),
      "categoriesVersion")

  /**
   * A capacity of 40 is exactly the length of GeneratedJsonAdapter(StateConfiguration).
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("StateConfiguration").append(')') }

  override fun a(reader: x): StateConfiguration {
    // Each field starts as null so that a missing key can be detected after the loop; a key
    // repeated in the input overwrites the earlier value.
    var hiddenStates: List<String>? = null
    var observedStates: List<ObservedState>? = null
    var hiddenStateCategories: Map<String, String>? = null
    var categoriesVersion: String? = null
    var formatVersion: String? = null
    reader.c()
    while (reader.j()) {
      when (reader.X(options)) {
        // For the three required fields, a key whose value decodes to null throws at once through
        // b_2.n.
        0 -> hiddenStates = hiddenStatesAdapter.a(reader) ?: throw b_2.n("hiddenStates",
            "hidden_states", reader)
        1 -> observedStates = observedStatesAdapter.a(reader) ?: throw
            b_2.n("observedStates", "observed_states", reader)
        2 -> hiddenStateCategories = hiddenStateCategoriesAdapter.a(reader) ?:
            throw b_2.n("hiddenStateCategories",
            "hidden_state_categories", reader)
        // Both version strings may be null or absent, and either case passes through as null.
        3 -> categoriesVersion = stringAdapter.a(reader)
        4 -> formatVersion = stringAdapter.a(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.Z()
          reader.g0()
        }
      }
    }
    reader.h()
    // A required key that never appeared throws through b_2.g; input with only hidden_states and
    // observed_states fails on hidden_state_categories. The constructor can also throw
    // IllegalStateException from the clique check.
    return StateConfiguration(
        hiddenStates = hiddenStates ?: throw b_2.g("hiddenStates", "hidden_states", reader),
        observedStates = observedStates ?: throw b_2.g("observedStates", "observed_states", reader),
        hiddenStateCategories = hiddenStateCategories ?: throw
            b_2.g("hiddenStateCategories", "hidden_state_categories", reader),
        categoriesVersion = categoriesVersion,
        formatVersion = formatVersion
    )
  }

  override fun f(writer: c0_2, value: StateConfiguration?) {
    // A null value is rejected here instead of being written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.n("hidden_states")
    hiddenStatesAdapter.f(writer, value.hiddenStates)
    writer.n("observed_states")
    observedStatesAdapter.f(writer, value.observedStates)
    writer.n("hidden_state_categories")
    hiddenStateCategoriesAdapter.f(writer, value.hiddenStateCategories)
    writer.n("categories_version")
    stringAdapter.f(writer, value.categoriesVersion)
    writer.n("format_version")
    stringAdapter.f(writer, value.formatVersion)
    writer.j()
  }
}
