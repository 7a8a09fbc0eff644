/*
 * Builds a feature's batch endpoint and its configuration from a FeatureSpec.Config. Shared values
 * such as the executor, HTTP client, credentials and logger come from SdkCore and LogConfig. Both
 * methods expect the config to be the Details subtype.
 */
package features

import android.content.Context
import app.batch.BatchEndpoint
import app.logging.LogConfig
import config.ConfigurationImpl
import core.BaseFeatureFactory
import core.SdkCore
import endpoint.BatchEndpointImpl
import settings.Configuration
import spec.FeatureSpec

object FeatureFactory : BaseFeatureFactory<FeatureSpec.Config>() {

    /**
     * Creates the batch endpoint of this feature.
     * @return the BatchEndpoint instance.
     */
    override fun createFeature(context: Context, config: FeatureSpec.Config): BatchEndpoint {
        val details: FeatureSpec.Config.Details = config as FeatureSpec.Config.Details
        return BatchEndpointImpl(
            sdkConfig = SdkCore.sdkConfig,
            context = context,
            executor = SdkCore.getExecutor(),
            logger = LogConfig.logger,
            bytes = SdkCore.bytes
        )

    }

    /**
     * @return the Configuration for this feature.
     */
    override fun createConfiguration(config: FeatureSpec.Config): Configuration {
        // The cast throws ClassCastException for any other FeatureSpec.Config subtype. Only the
        // endpoint comes from the details; every other value is process-wide SdkCore state.
        val details: FeatureSpec.Config.Details = config as FeatureSpec.Config.Details
        return ConfigurationImpl(
            endpoint = details.endpoint,
            clientToken = SdkCore.clientToken,
            applicationId = SdkCore.applicationId,
            serviceName = SdkCore.serviceName,
            httpClient = SdkCore.getHttpClient(),
            logger = LogConfig.logger
        )

    }
}
