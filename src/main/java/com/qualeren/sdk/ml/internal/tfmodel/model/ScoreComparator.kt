/*
 * Orders scored items by value from highest to lowest.
 */
package com.qualeren.sdk.ml.internal.tfmodel.model

import gg.x
import java.util.Comparator

class ScoreComparator : Comparator<x<Double>> {
  override fun compare(x1: x<Double>, x2: x<Double>): Int {
    // Comparing x2 against x1 reverses the natural order, so 0.9 sorts before 0.2, and
    // Double.compareTo puts NaN first.
    return x2.value.compareTo(x1.value)
  }
}
