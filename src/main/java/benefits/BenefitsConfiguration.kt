/*
 * Holds the slides for the benefits screen and their switch interval. Construction checks that
 * there is at least one slide, that the interval is not negative and that each resource id is
 * nonzero.
 */
package benefits

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calsara.keemojikeyboard.keyboard.R

data class BenefitsConfiguration(
    val slides: List<Slide> = defaultSlides,
    val slideSwitchInterval: Long = 2500L,
) {

    data class Slide(
        @DrawableRes
        val imageResource: Int,
        @StringRes
        val titleResource: Int,
        @StringRes
        val descriptionResource: Int,
    ) {

        /**
         * Runs on every Slide construction, including the default slides. A zero id therefore
         * throws IllegalStateException at once.
         */
        init {
            checkResource(imageResource, "imageResource")
            checkResource(titleResource, "titleResource")
            checkResource(descriptionResource, "descriptionResource")
        }

        /**
         * Zero is the only rejected value. For example, 0 as titleResource throws with a message
         * naming titleResource.
         */
        fun checkResource(resource: Int, name: String) {
            val error = "BenefitsConfiguration.Slide.$name should be a valid resource"
            check(resource != 0) { error }
        }
    }

    init {
        val emptySlidesError = "BenefitsConfiguration.slides cannot be empty"
        check(slides.isNotEmpty()) { emptySlidesError }

        val timeIntervalError = "BenefitsConfiguration.slideSwitchInterval cannot be negative"
        // Zero passes; only values such as -1 throw.
        check(slideSwitchInterval >= 0) { timeIntervalError }
    }

    companion object {

        /**
         * Built when the companion object first loads, so each default slide's checks run then.
         */
        val defaultSlides = listOf(
            Slide(
                imageResource = R.drawable.mocha_ac_1_image,
                titleResource = R.string.mocha_benefits_slides_1_title,
                descriptionResource = R.string.mocha_benefits_slides_1_description,
            ),
            Slide(
                imageResource = R.drawable.mocha_ac_2_image,
                titleResource = R.string.mocha_benefits_slides_2_title,
                descriptionResource = R.string.mocha_benefits_slides_2_description,
            ),
            Slide(
                imageResource = R.drawable.mocha_ac_3_image,
                titleResource = R.string.mocha_benefits_slides_3_title,
                descriptionResource = R.string.mocha_benefits_slides_3_description,
            ),
        )
    }
}
