/*
 * JSON frame for a flush that adds the given code and reason to the base object under
 * fl.flush.frame.code and fl.flush.frame.reason. The field initializers are replaced by whatever
 * the constructor receives.
 */
package analytics.core;

import org.json.JSONException;
import org.json.JSONObject;

import shared.JsonFrame;

public final class FlushFrameReport extends JsonFrame {
    public int frameCode = 0;
    public String frameReason = "Unknown";

    public FlushFrameReport(int frameCode, String frameReason) {
        super(1);
        this.frameCode = frameCode;
        this.frameReason = frameReason;
    }

    @Override // shared.JsonFrame
    public final JSONObject toJson() throws JSONException {
        // Starts from the base frame's object, so its fields are kept and the two flush keys are
        // added beside them.
        JSONObject jsonParams = super.toJson();
        jsonParams.put("fl.flush.frame.code", this.frameCode);
        jsonParams.put("fl.flush.frame.reason", this.frameReason);
        return jsonParams;
    }
}
