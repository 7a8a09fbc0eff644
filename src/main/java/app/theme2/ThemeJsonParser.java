/*
 * Turns a theme JSON object into a KeyboardTheme. Every entry of its styles object is parsed by
 * the owning repository's parseConfigurations, with a value reader and property factory chosen by
 * the entry's type, and kept under its key. A style that throws is logged and skipped, while a
 * missing styles object or id fails the whole call.
 */
package app.theme2;

import app.image.GifByteBufferHelper;
import app.theme.KeyboardTheme;
import app.ui.Log2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ThemeJsonParser implements fa.m_2 {
    public final DownloadableThemesRepo owner;

    public ThemeJsonParser(DownloadableThemesRepo downloadableThemesRepo) {
        this.owner = downloadableThemesRepo;
    }

    @Override
    public final Object a(JsonElement element) {
        DownloadableThemesRepo downloadableThemesRepo = this.owner;
        GifByteBufferHelper.requireNonNullParam(downloadableThemesRepo, "this$0");
        JsonObject root = element.getAsJsonObject();
        // LinkedHashMap keeps the styles in their JSON order.
        Map<String, ThemeProperty> styles = new LinkedHashMap<>();
        // A missing "styles" member gives null here and throws outside the per-style try, so the
        // whole parse fails.
        for (Map.Entry<String, JsonElement> entry : root.get("styles").getAsJsonObject().entrySet()) {
            try {
                ThemeProperty themeProperty = null;
                JsonObject style = entry.getValue().getAsJsonObject();
                // A style without a type throws NullPointerException from getAsString, which the
                // catch below logs.
                String type = style.get("type").getAsString();
                if (type != null) {
                    // An unknown type leaves themeProperty null, so that style is dropped without
                    // a log line.
                    switch (type) {
                        // png and svg share the same reader and factory.
                        case "png":
                            themeProperty = downloadableThemesRepo.parseConfigurations(style, StringValueReader.INSTANCE, ImagePropertyFactory.INSTANCE);
                            break;
                        case "svg":
                            themeProperty = downloadableThemesRepo.parseConfigurations(style, StringValueReader.INSTANCE, ImagePropertyFactory.INSTANCE);
                            break;
                        case "font":
                            themeProperty = downloadableThemesRepo.parseConfigurations(style, StringValueMapper.INSTANCE, FontPropertyFactory.INSTANCE);
                            break;
                        case "alpha":
                            themeProperty = downloadableThemesRepo.parseConfigurations(style, NumberValueMapper.INSTANCE, OpacityPropertyFactory.INSTANCE);
                            break;
                        case "color":
                            themeProperty = downloadableThemesRepo.parseConfigurations(style, ColorParser.INSTANCE, ColorPropertyFactory.INSTANCE);
                            break;
                        case "shape":
                            themeProperty = downloadableThemesRepo.parseConfigurations(style, ShapeParser.INSTANCE, ShapePropertyFactory.INSTANCE);
                            break;
                    }
                }
                if (themeProperty != null) {
                    GifByteBufferHelper.requireNonNullNamed(entry.getKey(), "key");
                    styles.put(entry.getKey(), themeProperty);
                }
            } catch (Throwable th) {
                th.printStackTrace();
                Log2.INSTANCE.getRootLogger().logInfo("Unable to parse theme parameter: " + ((String) entry.getKey()));
            }
        }
        String id = root.get("id").getAsString();
        GifByteBufferHelper.requireNonNullNamed(id, "id");
        return new KeyboardTheme(id, new KeyboardTheme2(id, styles));
    }
}
