/*
 * Value holder for a list of screen types whose default selection is fixed to Home. Equality and
 * hashing combine the items and that default in that order.
 */
package app.ui2

import core.ScreenType

class Configuration(
  val items: List<ScreenType>
) {
  /**
   * This is not a constructor parameter, so every instance carries Home and it never tells two
   * configurations apart.
   */
  val defaultSelectedType: ScreenType = ScreenType.Home

  override fun toString(): String {
    return "Configuration(" +
        "items=$items, " +
        "defaultSelectedType=$defaultSelectedType" +
        ")"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Configuration) return false

    if (items != other.items) return false
    if (defaultSelectedType != other.defaultSelectedType) return false

    return true
  }

  override fun hashCode(): Int {
    var result = items.hashCode()
    result = 31 * result + defaultSelectedType.hashCode()
    return result
  }
}
