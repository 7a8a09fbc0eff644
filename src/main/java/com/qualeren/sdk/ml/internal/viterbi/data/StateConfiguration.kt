/*
 * Describes a hidden-state configuration read from JSON: hidden state names, observed states with
 * their cliques, a category map and two optional version strings. Construction checks that every
 * clique entry of every observed state names a hidden state. Any instance, including one built by
 * the JSON adapter, has therefore passed that check.
 */
package com.qualeren.sdk.ml.internal.viterbi.data

import ie.q_2
import ie.t_2

@t_2(generateAdapter = true)
data class StateConfiguration(
  @q_2(name = "hidden_states") val hiddenStates: List<String>,
  @q_2(name = "observed_states") val observedStates: List<ObservedState>,
  @q_2(name = "hidden_state_categories") val hiddenStateCategories: Map<String,String>,
  @q_2(name = "categories_version") val categoriesVersion: String?,
  @q_2(name = "format_version") val formatVersion: String?
) {

  @t_2(generateAdapter = true)
  data class ObservedState(
    @q_2(name = "name") val name: String,
    @q_2(name = "is_leaf") val isLeaf: Boolean,
    @q_2(name = "clique") val clique: List<String>,
  ) {
    init {
      if (clique.contains("none") && clique.size > 1) {
      }
    }

    /**
     * Only the name is printed, so two states that differ only in clique or isLeaf print the same.
     */
    override fun toString(): String {
      return "$name"
    }
  }

  /**
   * With hiddenStates [a, b], an observed state X whose clique is [c] throws "c attached to X not
   * found in hidden states."; an empty clique passes.
   */
  init {
    observedStates.forEach { observedState ->
      observedState.clique.forEach { clique ->
        if (!hiddenStates.contains(clique)) {
          throw IllegalStateException(
            "$clique attached to ${observedState.name} not found in hidden states."
          )
        }
      }
    }
  }
}
