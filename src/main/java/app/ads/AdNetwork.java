package app.ads;

public enum AdNetwork {
    ADMOB,
    AD_MANAGER,
    IRONSOURCE;

    /** The network an ads config entry names ("admob", "ad_manager", "ironsource"), or null. */
    public static AdNetwork from(String name) {
        for (AdNetwork network : values()) {
            if (network.name().equalsIgnoreCase(name)) {
                return network;
            }
        }
        return null;
    }
}
