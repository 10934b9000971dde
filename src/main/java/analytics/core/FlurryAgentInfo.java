/*
 * Holds agent identification strings behind a lazily created, synchronized singleton. The
 * constructor fills only agentName, and only when mode is not 1; getInstance builds its instance
 * with mode 0, so that instance gets the formatted name, with empty strings in both trailing %s
 * slots.
 */
package analytics.core;

import java.util.Locale;

public final class FlurryAgentInfo {
    public static FlurryAgentInfo instance;

    public String agentName;
    public String buildName;
    public String version;

    public FlurryAgentInfo(int mode) {
        if (mode != 1) {
            this.agentName = String.format(Locale.getDefault(), "Flurry_Android_%d_%d.%d.%d%s%s", Integer.valueOf(343), Integer.valueOf(14), Integer.valueOf(3), Integer.valueOf(0), "", "");
        }
    }

    public static synchronized FlurryAgentInfo getInstance() {
        if (instance == null) {
            instance = new FlurryAgentInfo(0);
        }
        return instance;
    }
}
