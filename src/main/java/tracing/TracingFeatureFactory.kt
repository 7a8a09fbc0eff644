/*
 * Builds the pieces of the "tracing" feature for the shared FeatureFactory flow. createComponent
 * wires a TracingEndpoint from shared AppComponents values, namely the client, executor, tracing
 * config and store, user info, service name and byte-array pair, along with the logger and the
 * settings mapper. createSettings builds a SpanExporter from the settings name and the shared API
 * credentials and client.
 */
package tracing

import android.content.Context
import app.batch.BatchEndpoint
import config.Configuration.Settings
import config.Configuration.Settings.TracingSettings
import core.AppComponents
import core.FeatureFactory
import app.logging.LogConfig
import tracestorage.TracingEndpoint
import app.tracing.SpanExporter
import upload.Settings as ExporterSettings

object TracingFeatureFactory : FeatureFactory() {

    override fun init(context: Context) {
        initFeature(context, "tracing", LogConfig.logger)
    }

    override fun createComponent(context: Context, settings: Settings): BatchEndpoint {
        // The cast throws ClassCastException unless the settings are TracingSettings, and it lets
        // settings.mapper be read.
        settings as TracingSettings
        return TracingEndpoint(
            AppComponents.client,
            context,
            AppComponents.executor(),
            AppComponents.tracingConfig,
            AppComponents.tracingStore,
            AppComponents.userInfoStore,
            AppComponents.serviceName,
            LogConfig.logger,
            settings.mapper,
            AppComponents.byteArrayPair,
        )
    }

    override fun createSettings(settings: Settings): ExporterSettings {
        settings as TracingSettings
        // A fresh API client comes from AppComponents.apiClient() for this exporter.
        val client = AppComponents.apiClient()
        return SpanExporter(
            settings.name,
            AppComponents.baseUrl,
            AppComponents.apiKey,
            AppComponents.secret,
            client,
        )
    }
}
