package app.chat

class CanClearHistoryCheck(private val repository: GarmeRiaRepository) {

    /**
     * Allows clearing only when more than three messages are stored.
     */
    suspend operator fun invoke(): Boolean {
        // This counts every stored message, not one topic's. Exactly three returns false.
        return repository.database.dao().countAllMessages() > 3
    }
}
