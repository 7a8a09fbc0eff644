/*
 * Keeps the list of downloaded theme ids as JSON in named preferences. It turns each id's unpacked
 * theme.json into a KeyboardTheme through a mapper whose KeyboardTheme adapter is given this repo.
 * The id list and parsed themes are cached in memory; removeTheme drops an id and deletes its
 * files, while saveDownloadedThemes persists a new list. On construction, a stored format marker
 * other than "3" makes it clear the list and delete every listed theme's files in the background.
 * themesSubject publishes the catalog that updateThemes reads from the SDK, and
 * parseConfigurations turns a versions array into qualified values.
 */
package app.theme2

import android.content.Context
import androidx.core.content.edit
import app.theme.DownloadableKeyboardTheme
import app.theme.KeyboardTheme as KeyboardTheme2
import app.ui.DualProvider
import app.ui.Log2
import app.reactive.impl.CreatedCompletable
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import functions.Callbacks
import handlers.ErrorHandler
import handlers.InitialValue
import handlers.NextHandler
import hf.ValueStream
import jsontree.*
import observers.CallbackObserver
import operators.IterableStream
import operators.MappedStream
import subjects.StateSubject
import util.typetoken.TypeToken
import java.io.IOException
import java.io.StringWriter

class DownloadableThemesRepo(
    context: Context,
    @JvmField val themeResources: DownloadableThemeResources,
    schedulers: DualProvider,
) {

    private val prefs = SdkPreferences.getNamedPreferences(context, "DownloadableThemesRepo", Context.MODE_PRIVATE)
    private val json = JsonMapperBuilder()
        .apply { registerAdapter(KeyboardTheme2::class.java, ThemeJsonParser(this@DownloadableThemesRepo)) }
        .build()
    /**
     * getOrPut treats a stored null as absent, so a theme that failed to load is parsed again on
     * every getTheme call.
     */
    private val themeCache = mutableMapOf<String, KeyboardTheme2?>()

    val themesSubject = StateSubject<List<DownloadableKeyboardTheme>>(InitialValue)

    /**
     * Filled lazily by getDownloadedThemes; null means the next read goes to prefs.
     */
    private var downloadedThemeIds: List<String>? = null

    init {
        // A missing marker counts as "2", so installs that never wrote it are also migrated.
        if (prefs.getString("downloaded_themes_version", "2") != "3") {
            // Ids are read before prefs are cleared so their folders can still be deleted.
            val downloadedThemes = getDownloadedThemes()
            // Drops the cache that getDownloadedThemes just filled, so the next read sees the
            // emptied prefs.
            downloadedThemeIds = null
            prefs.edit {
                putString("downloaded_themes", null)
                putString("downloaded_themes_version", "3")
            }

            // Each listed id's directory is deleted on schedulers.second and the results are
            // observed on schedulers.first.
            MappedStream(IterableStream(downloadedThemes)) { themeId ->
                themeResources.delete(themeId)
                themeId
            }
                .subscribeOn(schedulers.second)
                .observeOn(schedulers.first)
                .subscribe(CallbackObserver(NextHandler, ErrorHandler, Callbacks.NO_OP))
        }
    }

    /**
     * Read or parse failures are reported and yield null; the cast fails, and so gives null, when
     * theme.json's top level is not an object.
     */
    fun getTheme(id: String) = themeCache.getOrPut(id) {
        runCatching {
            val themeJson = JsonTreeParser.parse(themeResources.readThemeJson(id)) as JsonObjectNode
            json.fromTree(themeJson, KeyboardTheme2::class.java)
        }
            .onFailure { Log2.report(it) }
            .getOrNull()
    }

    /**
     * Returns the cache when set; otherwise it parses the stored JSON array, and an absent entry
     * gives an empty list, which is cached too.
     */
    fun getDownloadedThemes(): List<String> = downloadedThemeIds ?: prefs
        .getString("downloaded_themes", null)
        ?.let<String, List<String>> { json.fromJson(it, DownloadedThemesType().runtimeType) }
        .orEmpty()
        .also { downloadedThemeIds = it }

    fun getDownloadProgress(id: String, url: String, checksum: String): ValueStream<Float> =
        CreatedCompletable(ThemeInstallTask(this, id, url, checksum))

    /** Takes the SDK's synced keyboard themes as the downloadable list; not on the main thread. */
    fun updateThemes() = themesSubject.onNext(MochaSdk.KeyboardThemes().getAllKeyboardThemes().map {
        DownloadableKeyboardTheme(it.uid, it.urls.iconImageUrl, it.urls.previewImageUrl, it.urls.borderedPreviewImageUrl, it.urls.themeUrl, it.checksum, it.createdAt, it.name)
    })

    /**
     * Ids whose theme cannot be read are left out.
     */
    fun getThemes(): List<KeyboardTheme2> = getDownloadedThemes().mapNotNull { getTheme(it) }

    /**
     * Each versions entry becomes a Version of its recognised configurations and the mapped value;
     * an entry whose mapper returns null is dropped. E.g. configurations
     * ["DPI_320","LANGUAGE-de","FOO"] give [HdpiDensity, Language("de")], and FOO is skipped.
     */
    inline fun <T, V> parseConfigurations(
        node: JsonNode,
        mapper: (JsonNode) -> T,
        finish: (List<ThemeQualifier.Version<T>>) -> V,
    ): V {
        return finish(
            node.asObject()
                .get("versions")
                .asArray()
                .mapNotNull { element ->
                    val versionJson = element.asObject()
                    val version = versionJson.get("version")

                    val qualifiers = versionJson
                        .get("configurations")
                        .asArray()
                        .mapNotNull { configuration ->
                            val conf = configuration.asString()
                            // The prefix picks the qualifier kind, and an unknown value under a
                            // known prefix becomes the Any variant.
                            when {
                                conf.startsWith("ORIENTATION") -> when (conf) {
                                    "ORIENTATION_PORTRAIT" -> ThemeQualifier.Orientation.PortraitOrientation
                                    "ORIENTATION_LANDSCAPE" -> ThemeQualifier.Orientation.LandscapeOrientation
                                    else -> ThemeQualifier.Orientation.AnyOrientation
                                }
                                conf.startsWith("DPI") -> when (conf) {
                                    "DPI_160" -> ThemeQualifier.Density.LdpiDensity
                                    "DPI_240" -> ThemeQualifier.Density.MdpiDensity
                                    "DPI_320" -> ThemeQualifier.Density.HdpiDensity
                                    "DPI_480" -> ThemeQualifier.Density.XhdpiDensity
                                    "DPI_640" -> ThemeQualifier.Density.XxhdpiDensity
                                    else -> ThemeQualifier.Density.AnyDensity
                                }
                                conf.startsWith("LANGUAGE") -> {
                                    // Without the "LANGUAGE-" prefix the string is kept whole,
                                    // e.g. "LANGUAGE_de" becomes the language "LANGUAGE_de"; "ANY"
                                    // maps to "any".
                                    when (val languageValue = conf.removePrefix("LANGUAGE-")) {
                                        "ANY" -> ThemeQualifier.Language("any")
                                        else -> ThemeQualifier.Language(languageValue)
                                    }
                                }
                                else -> null
                            }
                        }

                    mapper(version)
                        ?.let { ThemeQualifier.Version(qualifiers, it) }

                }
        )
    }

    fun removeTheme(id: String) {
        themeCache.remove(id)
        // Only the in-memory list changes, and it stays null if it was never loaded; prefs change
        // only through saveDownloadedThemes.
        downloadedThemeIds = downloadedThemeIds
            ?.toMutableList()
            ?.apply { remove(id) }
        themeResources.delete(id)
    }

    fun saveDownloadedThemes(list: List<String>) {
        prefs.edit {
            val writer = StringWriter()
            try {
                json.writeJson(list, list.javaClass, json.newWriter(writer))
            } catch (e: IOException) {
                // Rethrowing here skips putString and ends the edit block before it is applied, so
                // prefs and the cache keep their old values.
                throw JsonWriteException(e)
            }
            putString(
                "downloaded_themes",
                writer.toString(),
            )
        }
        downloadedThemeIds = list
    }

    /**
     * The subclass captures List<String> so fromJson gets the full generic type despite erasure.
     */
    class DownloadedThemesType : TypeToken<List<String>>()
}
