package app.sampling

/**
 * Decides, on each call, whether an item is kept.
 */
interface Sampler {
    fun shouldSample(): Boolean
}
