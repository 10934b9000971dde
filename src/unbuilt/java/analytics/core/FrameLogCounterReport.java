/*
 * JSON frame that carries one fixed counter value, written as fl.frame.log.counter on top of the
 * object the base frame produces.
 */
package analytics.core;

import org.json.JSONException;
import org.json.JSONObject;

import shared.JsonFrame;

public final class FrameLogCounterReport extends JsonFrame {
    public FrameLogCounterReport(long frameCounter) {
        super(1);
        this.frameCounter = frameCounter;
    }

    public final long frameCounter;

    @Override // shared.JsonFrame
    public final JSONObject toJson() throws JSONException {
        JSONObject jsonParams = super.toJson();
        jsonParams.put("fl.frame.log.counter", this.frameCounter);
        return jsonParams;
    }
}
