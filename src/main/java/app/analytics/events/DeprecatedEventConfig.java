/*
 * Pairs an event name with its parameter list, which the deprecated-event loader can replace after
 * construction.
 */
package app.analytics.events;

import java.util.ArrayList;
import java.util.List;

public final class DeprecatedEventConfig {
    public final String name;
    public List params;


    public DeprecatedEventConfig(String name, ArrayList params) {
        this.name = name;
        this.params = params;
    }
}
