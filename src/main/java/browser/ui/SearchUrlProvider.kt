/*
 * Supplies the search URL format from the given properties, which may be null.
 */
package browser.ui

import com.qualeren.sdk.MochaSdkProperties

class SearchUrlProvider(val properties: MochaSdkProperties) : () -> String? {
    override fun invoke(): String? {
        return properties.getIkbSearchUrlFormat()
    }
}
