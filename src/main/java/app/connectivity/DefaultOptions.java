package app.connectivity;

import org.koin.core.module.Module;

public abstract class DefaultOptions {
    public static final Module expandedSpec;
    public static final Module compactSpec;
    public static final Module mediumSpec;

    static {
        // Each Module is filled by its initializer before the field is assigned. Code reading
        // these fields after class init never sees an empty module.
        AppModuleDeclarations compactInit = AppModuleDeclarations.dataSource;
        Module compactDefFactory = new Module(false);
        compactInit.invoke(compactDefFactory);
        compactSpec = compactDefFactory;

        AppModuleDeclarations expandedInit = AppModuleDeclarations.viewModels;
        Module expandedDefFactory = new Module(false);
        expandedInit.invoke(expandedDefFactory);
        expandedSpec = expandedDefFactory;

        AppModuleDeclarations mediumInit = AppModuleDeclarations.database;
        Module mediumDefFactory = new Module(false);
        mediumInit.invoke(mediumDefFactory);
        mediumSpec = mediumDefFactory;
    }
}
