/*
 * Wraps an AnalyticsSink and exposes it unchanged as the delegate property.
 */
package sdk

import app.analytics2.AnalyticsSink

class SdkHolder(val delegate: AnalyticsSink)
