package app.di;

import androidx.lifecycle.s0_2;

import org.koin.core.module.Module;

public abstract class KoinModules {
    public static final Module viewModelModule;
    public static final Module repositoryModule;
    public static final Module databaseModule;

    static {
        // Each Module is filled by its initializer before the field is assigned. Code reading
        // these fields after class init never sees an empty module.
        s0_2 repositoryInit = s0_2.s;
        Module repositoryDefinitions = new Module(false);
        repositoryInit.invoke(repositoryDefinitions);
        repositoryModule = repositoryDefinitions;

        s0_2 viewModelInit = s0_2.u;
        Module viewModelDefinitions = new Module(false);
        viewModelInit.invoke(viewModelDefinitions);
        viewModelModule = viewModelDefinitions;

        s0_2 databaseInit = s0_2.t;
        Module databaseDefinitions = new Module(false);
        databaseInit.invoke(databaseDefinitions);
        databaseModule = databaseDefinitions;
    }
}
