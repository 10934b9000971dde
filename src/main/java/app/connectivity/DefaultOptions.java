package app.connectivity;

import androidx.lifecycle.s0_2;

import org.koin.core.module.Module;

public abstract class DefaultOptions {
    public static final Module expandedSpec;
    public static final Module compactSpec;
    public static final Module mediumSpec;

    static {
        // Each Module is filled by its initializer before the field is assigned. Code reading
        // these fields after class init never sees an empty module.
        s0_2 compactInit = s0_2.s;
        Module compactDefFactory = new Module(false);
        compactInit.invoke(compactDefFactory);
        compactSpec = compactDefFactory;

        s0_2 expandedInit = s0_2.u;
        Module expandedDefFactory = new Module(false);
        expandedInit.invoke(expandedDefFactory);
        expandedSpec = expandedDefFactory;

        s0_2 mediumInit = s0_2.t;
        Module mediumDefFactory = new Module(false);
        mediumInit.invoke(mediumDefFactory);
        mediumSpec = mediumDefFactory;
    }
}
