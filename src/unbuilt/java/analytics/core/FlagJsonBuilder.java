/*
 * Adds one boolean to the JSON object built by the JsonBase parent, under one of two keys chosen
 * by mode.
 */
package analytics.core;

import org.json.JSONException;
import org.json.JSONObject;

import json.JsonBase;

public final class FlagJsonBuilder extends JsonBase {
    public final int mode;
    public final boolean flag;

    public FlagJsonBuilder(boolean flag, int mode) {
        super(1);
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject object = super.toJson();
        // Mode 0 writes the opt-out key. Every other mode, for example 1 or -1, writes the
        // previous-report-success key.
        switch(this.mode) {
            case 0: {
                object.put("fl.ccpa.optout", this.flag);
                break;
            }
            default: {
                object.put("fl.report.previous.success", this.flag);
                break;
            }
        }

        return object;
    }
}
