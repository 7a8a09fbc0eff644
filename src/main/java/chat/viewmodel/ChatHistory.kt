package chat.viewmodel

import app.chat.GarmeRiaRepository
import app.message.ChatMessage
import com.calsara.keemojikeyboard.keyboard.R

/** Keeps only the three seeded rows (welcome, hint, intro). */
internal suspend fun clearHistory(repository: GarmeRiaRepository) = repository.database.dao().trimMessages()

/** Stores the hint picked by the hint animation in the hint row. */
internal suspend fun setHint(repository: GarmeRiaRepository, hint: String) =
    repository.database.dao().updateLastMessageText(hint)

/** The hint row, with the hint last stored by setHint. */
internal suspend fun loadLatestMessage(repository: GarmeRiaRepository): ChatMessage =
    repository.database.dao().getLastMessage()!!

/** The third seeded row, a bot intro stored after the hint once the list is first expanded. */
internal suspend fun loadNextMessage(repository: GarmeRiaRepository): ChatMessage =
    ChatMessage.create(
        repository.topicModel.currentTopicId(),
        1,
        repository.resourceResolver.context.getString(R.string.jalbedor_text_intro),
    ).also { repository.database.dao().insertMessage(it) }

internal fun List<ChatItem>.messages(): List<ChatItem.MessageItem> = filterIsInstance<ChatItem.MessageItem>()

