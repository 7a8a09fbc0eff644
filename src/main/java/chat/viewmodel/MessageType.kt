package chat.viewmodel

import app.message.ChatMessage

/** Who wrote a chat message; stored in [ChatMessage.sender] as 1 (robot) or 2 (user). */
enum class MessageType { ROBOT, USER }

val ChatMessage.type: MessageType
    get() = if (sender == ChatMessage.SENDER_BOT) MessageType.ROBOT else MessageType.USER
