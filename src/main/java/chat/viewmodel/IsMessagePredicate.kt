package chat.viewmodel

import jalbedor.animation.AnimationItem

object IsMessagePredicate : (Any?) -> Boolean {

  /**
   * True only for AnimationItem instances; null gives false.
   */
  override fun invoke(obj: Any?): Boolean = obj is AnimationItem
}
