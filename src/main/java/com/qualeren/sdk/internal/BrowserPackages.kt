/*
 * Fixed package-name lists: one set of browser apps and a short list of excluded apps.
 */
package com.qualeren.sdk.internal

object BrowserPackages {

    /**
     * Set lookups match whole strings exactly, case included, so each beta, dev, lite or snapshot
     * build is its own entry and com.UCMobile.intl must keep its capitals.
     */
    val browserPackages: Set<String> = setOf(
        "acr.browser.barebones",
        "com.android.chrome",
        "com.apusapps.browser",
        "com.brave.browser",
        "com.cake.browser",
        "com.chrome.beta",
        "com.chrome.canary",
        "com.chrome.dev",
        "com.cloudmosa.puffinFree",
        "com.duckduckgo.mobile.android",
        "com.google.android.apps.searchlite",
        "com.google.android.googlequicksearchbox",
        "com.hsv.freeadblockerbrowser",
        "com.huawei.search",
        "com.kiwibrowser.browser",
        "com.ksmobile.cb",
        "com.mi.globalbrowser.mini",
        "com.microsoft.bing",
        "com.microsoft.emmx",
        "com.mx.browser",
        "com.noxgroup.app.browser",
        "com.opera.browser",
        "com.opera.browser.beta",
        "com.opera.gx",
        "com.opera.mini.android",
        "com.opera.mini.native",
        "com.opera.mini.native.beta",
        "com.opera.touch",
        "com.oppo.quicksearchbox",
        "com.sec.android.app.sbrowser",
        "com.transsion.phoenix",
        "com.UCMobile.intl",
        "com.ucturbo",
        "com.vivaldi.browser",
        "com.vivaldi.browser.snapshot",
        "com.yandex.browser",
        "com.yandex.browser.lite",
        "mark.via.gp",
        "mobi.mgeek.TunnyBrowser",
        "org.mozilla.firefox",
        "org.mozilla.firefox_beta",
        "org.mozilla.focus",
    )

    /**
     * Kept as a List, not a Set; neither entry appears in browserPackages.
     */
    val excludedPackages: List<String> = listOf(
        "com.beatport.mobile",
        "com.glovo",
    )
}
