/*
 * Models the rows of a chat list as a sealed hierarchy of topic rows and message rows. Each row
 * carries a list index, a version and an animated flag. Equality and hash codes compare all four
 * fields, so rows that differ only in version or animated are unequal. The string forms are short
 * labels.
 */
package chat.viewmodel

import app.message.ChatMessage

sealed class ChatItem(open val index: Int) {
  class TopicItem(
      override val index: Int,
      val version: Int,
      val topicId: String,
      val animated: Boolean
  ) : ChatItem(index) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ChatItem.TopicItem) return false
      if (index != other.index) return false
      if (version != other.version) return false
      if (topicId != other.topicId) return false
      if (animated != other.animated) return false
      return true
    }

    override fun hashCode(): Int {
      var result = index
      result = 31 * result + version
      result = 31 * result + topicId.hashCode()
      result = 31 * result + (if (animated) 1 else 0)
      return result
    }

    override fun toString(): String {
      // Only the topic id is printed; index, version and animated are left out.
      return "topic:[$topicId]"
    }
  }

  data class MessageItem(
      override val index: Int,
      val version: Int,
      val message: ChatMessage,
      val animated: Boolean
  ) : ChatItem(index) {

    /**
     * A message whose index is Int.MIN_VALUE counts as loading, and toString then prints it with
     * an empty sender and the text LOADING.
     */
    val isLoading get() = message.index == Int.MIN_VALUE

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ChatItem.MessageItem) return false
      if (index != other.index) return false
      if (version != other.version) return false
      if (message != other.message) return false
      if (animated != other.animated) return false
      return true
    }

    override fun hashCode(): Int {
      var result = index
      result = 31 * result + version
      result = 31 * result + message.hashCode()
      result = 31 * result + (if (animated) 1 else 0)
      return result
    }

    override fun toString(): String {
      return if (isLoading) "msg-%s:'%s'".format("", "LOADING")
      else {
        // Only user and bot senders map to a label; any other sender makes toString throw
        // NoWhenBranchMatchedException.
        val who = when (message.sender) {
          ChatMessage.SENDER_USER -> "usr"
          ChatMessage.SENDER_BOT -> "bot"
          else -> throw NoWhenBranchMatchedException()
        }
        "msg-%s:'%s'".format(who, message.text)
      }
    }
  }
}
