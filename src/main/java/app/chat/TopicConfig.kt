package app.chat

/**
 * Settings of the chat topics, given to [TopicModel] by the app graph.
 */
class TopicConfig
