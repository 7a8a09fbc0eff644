package app.vibes4

/**
 * Source of the emoji search databases; EmojiVibesRepository needs the EmojiSearchDatabaseLoader
 * behind it.
 */
interface EmojiSearchSource
