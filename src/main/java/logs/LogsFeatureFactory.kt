/*
 * Builds the pieces of the "logs" feature for the shared FeatureFactory flow. init registers the
 * feature under that name, createComponent wires a LogsEndpoint from shared AppComponents values,
 * and createSettings builds a LogsExporter from the feature's settings name and the shared API
 * credentials and client.
 */
package logs

import android.content.Context
import app.batch.BatchEndpoint
import config.Configuration.Settings
import config.Configuration.Settings.LogsSettings
import core.AppComponents
import core.FeatureFactory
import app.logging.LogConfig
import logsstorage.LogsEndpoint
import logsupload.LogsExporter
import upload.Settings as ExporterSettings

object LogsFeatureFactory : FeatureFactory() {

    override fun init(context: Context) {
        initFeature(context, "logs", LogConfig.logger)
    }

    override fun createComponent(context: Context, settings: Settings): BatchEndpoint {
        // The cast throws ClassCastException unless the caller passes LogsSettings, and it lets
        // settings.mapper be read below.
        settings as LogsSettings
        return LogsEndpoint(
            AppComponents.client,
            context,
            AppComponents.executor(),
            LogConfig.logger,
            settings.mapper,
            AppComponents.byteArrayPair,
        )
    }

    /**
     * The result is a LogsExporter, returned as the upload Settings type.
     */
    override fun createSettings(settings: Settings): ExporterSettings {
        settings as LogsSettings
        return LogsExporter(
            settings.name,
            AppComponents.baseUrl,
            AppComponents.apiKey,
            AppComponents.secret,
            AppComponents.apiClient(),
            LogConfig.logger,
        )
    }
}
