/*
 * Serializes one of four kinds of report data into the JSON object from the frame superclass, with
 * the kind set by a type code. Code 0 nests a map of maps under fl.session.property, code 1
 * converts a map under fl.device.properties, and code 2 writes non-empty referrer lists under
 * fl.referrer.map. Any other code writes a timezone string. The timezone constructor always uses
 * code 3, while the map constructor copies the map for every code except 2.
 */
package analytics.core;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportParameter extends frame.Frame {

    /**
     * Selects the toJson branch and must match the runtime type of value, or the casts there throw
     * ClassCastException.
     */
    public final int type;
    public final Object value;

    /**
     * A null timezone becomes an empty string, which toJson then leaves out.
     */
    public ReportParameter(String timezone) {
        super(1);
        type = 3;
        value = timezone == null ? "" : timezone;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject result = null;
        switch(this.type) {
            case 0: {
                JSONObject json2 = super.toJson();
                Map<String, Map<String, String>> sessionProperties = (Map<String, Map<String, String>>) this.value;
                JSONObject jo = new JSONObject();
                JSONObject jsonObj = new JSONObject();

                // An empty outer map still writes an empty object under the key.
                if (sessionProperties != null) {
                    Iterator entries = sessionProperties.entrySet().iterator();

                    while (entries.hasNext()) {
                        Map.Entry e = (Map.Entry) entries.next();
                        // Each outer key gets its own object holding that key's inner entries, so
                        // {"a":{"x":"1"}} is written as {"a":{"x":"1"}}.
                        jsonObj = new JSONObject();

                        Iterator innerEntries = ((Map) e.getValue()).entrySet().iterator();

                        while (innerEntries.hasNext()) {
                            Map.Entry inner = (Map.Entry) innerEntries.next();
                            jsonObj.put((String) inner.getKey(), inner.getValue());
                        }

                        jo.put((String) e.getKey(), jsonObj);
                    }
                }

                json2.put("fl.session.property", jo);
                result = json2;
                break;
            }

            case 1: {
                JSONObject json1 = super.toJson();
                json1.put("fl.device.properties", com.bumptech.glide.c_2.a((Map) this.value));
                result = json1;
                break;
            }

            case 2: {
                JSONObject json = super.toJson();
                JSONObject referrers = new JSONObject();
                for (Map.Entry<String, List<String>> entry : ((Map<String, List<String>>) this.value).entrySet()) {
                    JSONArray values = new JSONArray();

                    for (String referrer : entry.getValue()) {
                        // TextUtils.isEmpty treats null as empty, so null and "" referrers are
                        // skipped.
                        if (!TextUtils.isEmpty(referrer)) {
                            values.put(referrer);
                        }
                    }

                    // Keys whose lists end empty are dropped, and the whole map key is omitted if
                    // none survive; {"a":["","x"],"b":[""]} yields {"a":["x"]}.
                    if (values.length() > 0) {
                        referrers.put(entry.getKey(), values);
                    }
                }
                if (referrers.length() > 0) {
                    json.put("fl.referrer.map", referrers);
                }
                result = json;
                break;
            }

            default: {
                JSONObject json3 = super.toJson();
                // This branch casts value to String, which matches what the timezone constructor
                // stores.
                String str = (String) this.value;

                if (!TextUtils.isEmpty(str)) {
                    json3.put("fl.timezone.value", str);
                }
                result = json3;
            }
        }

        return result;
    }

    public ReportParameter(Map map, int type) {
        super(1);
        this.type = type;
        // Codes other than 2 take a HashMap copy so later changes to the caller's map don't alter
        // the report; code 2 keeps the caller's map and reads it at serialization time.
        this.value = type == 2 ? map : new HashMap(map);
    }
}
