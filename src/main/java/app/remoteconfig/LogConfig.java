package app.remoteconfig;

/** Debug switches of the ad code; all off. testMode and useTestAds swap in the networks' test ad units. */
public final class LogConfig {
    public static final LogConfig instance = new LogConfig();

    public boolean debugLogging;
    public boolean loggingEnabled;
    public boolean testMode;
    public boolean useTestAds;
    /** Set from the config debugger (VeltelixConfigDebuggerActivity). */
    public boolean showViewBound;
}
