/*
 * Names six kinds of identifier: a device id, an advertising id, an installation id and three
 * cookie kinds.
 */
package analytics.core;

public enum IdentifierType {
    DeviceId,
    AndroidAdvertisingId,
    AndroidInstallationId,
    a1Cookie,
    a3Cookie,
    bCookie
}
