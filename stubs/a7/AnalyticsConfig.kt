/* Stand-in for the Slack message client (not served): the client that messages go through. */
package a7

import c7.AnalyticsClient

object AnalyticsConfig {
    var client: AnalyticsClient? = null
}
