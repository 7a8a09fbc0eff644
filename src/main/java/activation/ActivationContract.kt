package activation

/**
 * Marks the activities and fragments that get their members injected when they are created.
 */
interface ActivationContract
