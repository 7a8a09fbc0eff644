package chat.viewmodel

object IsMessagePredicate : (Any?) -> Boolean {

  /**
   * True only for message items; null gives false.
   */
  override fun invoke(obj: Any?): Boolean = obj is ChatItem.MessageItem
}
