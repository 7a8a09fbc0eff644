/*
 * Pairs a news feed with the private SharedPreferences file "news_trigger" opened from the given
 * context.
 */
package app.content

import android.content.Context
import android.content.SharedPreferences
import news.NewsFeed

class NewsTriggerStore(
    context: Context,
    val triggerSource : NewsFeed
) {
    val prefs: SharedPreferences = context.getSharedPreferences(
        "news_trigger",
        Context.MODE_PRIVATE
    )
}
