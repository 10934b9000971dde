/* Stand-in for Google UMP's ConsentDebugSettings (not served): empty; the stand-in has no debug geography. */
package com.google.android.ump;

public class ConsentDebugSettings {
    private final boolean standIn = true;

    public ConsentDebugSettings() {
    }
}
