/*
 * JSON frame built with argument 1 whose toJson adds no fields and returns the base class's object
 * unchanged.
 */
package analytics.core;

import org.json.JSONException;
import org.json.JSONObject;

import shared.JsonFrame;

public final class EmptyJsonReport extends JsonFrame {
    public EmptyJsonReport() {
        super(1);
    }

    @Override // shared.JsonFrame
    public final JSONObject toJson() throws JSONException {
        return super.toJson();
    }
}
