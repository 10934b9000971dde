/*
 * Builds a JSON event with one integer under one of two keys chosen by kind: kind 0 writes
 * "fl.error.count" and any other kind writes "fl.app.orientation".
 */
package analytics.core;

import events.JsonEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class CountParamEvent extends JsonEvent
{

    public CountParamEvent(int number, int eventKind)
    {
    	super(1);
        kind = eventKind;
		if (eventKind != 1) {
			value = number;
			return;
		}
		// Only kind 1 clamps negative values, so new CountParamEvent(-3, 1) stores 0, while kind 0
		// keeps -3.
		if (number < 0)
		{
			number = 0;
		}
		value = number;
    }

    @Override
    public final JSONObject toJson()
        throws JSONException
    {
		int type = kind;
		int number = value;
		switch (type)
		{
		case 0:
			JSONObject jsonobject = super.toJson();
			jsonobject.put("fl.error.count", number);
			return jsonobject;

		default:
			JSONObject jsonobject2 = super.toJson();
			jsonobject2.put("fl.app.orientation", number);
			return jsonobject2;
		}
    }
    public final int kind;
	public final int value;
}
