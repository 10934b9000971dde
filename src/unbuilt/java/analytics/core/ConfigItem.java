/*
 * Reads a JSON config entry's type field and reads its value as a string or object for the known
 * types; a type other than string, localizedString or tombstone is logged at level 6.
 */
package analytics.core;

import logging.Logger;

import org.json.JSONObject;

public final class ConfigItem {

    public ConfigItem(JSONObject jsonObject) {
        String type = jsonObject.optString("type");
        switch (type) {
            case "string":
                jsonObject.optString("value");
                break;

            case "localizedString":
                jsonObject.optJSONObject("value");
                break;

            case "tombstone":
                break;

            default:
                Logger.log(6, "Unknown ConfigItem type: " + type);
                break;
        }
    }
}
