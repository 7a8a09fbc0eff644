/*
 * Samples at a fixed rate using a lazily created SecureRandom.
 */
package app.sampling

import java.security.SecureRandom

class RandomSampler(private val sampleRate: Float) : Sampler {
    /**
     * Because this is lazy, rates of exactly 0 or 1 never construct it.
     */
    private val secureRandom by lazy {
        SecureRandom()
    }

    override fun shouldSample(): Boolean = when {
        sampleRate == 0F -> false
        sampleRate == 1F -> true
        else -> secureRandom.nextFloat() <= sampleRate
    }
}
