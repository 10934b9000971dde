/*
 * Holds a lookup table sized to StateCodes.ALL and fills slots 0 to 4 with the values 1 to 5 in a
 * fixed order; all other slots stay 0.
 */
package analytics.core;

public abstract class ResultCodeMap {

	public static final int mapping[];

	static {
		mapping = new int[StateCodes.ALL.clone().length];
		try {
			// Each write has its own NoSuchFieldError catch, so a failed write leaves only that
			// slot at 0.
			mapping[0] = 1;
		} catch (NoSuchFieldError nosuchfielderror) { }
		try {
			mapping[4] = 2;
		} catch (NoSuchFieldError nosuchfielderror1) { }
		try {
			mapping[1] = 3;
		} catch (NoSuchFieldError nosuchfielderror2) { }
		try {
			mapping[2] = 4;
		} catch (NoSuchFieldError nosuchfielderror3) { }
		try {
			mapping[3] = 5;
		} catch (NoSuchFieldError nosuchfielderror4) { }
	}
}
