/*
 * Builds three Koin modules once, when the class loads: each starts as a new empty Module, one of
 * the AppModuleDeclarations entries fills it through invoke, and the filled module is then stored
 * in its static field.
 */
package app.di;

import org.koin.core.module.Module;

public abstract class KoinModules {
    public static final Module viewModelModule;
    public static final Module repositoryModule;
    public static final Module databaseModule;

    static {
        // A field is set only after its invoke returns, so a declaration that throws fails class
        // loading instead of leaving a half-filled module.
        AppModuleDeclarations repositoryInit = AppModuleDeclarations.dataSource;
        Module repositoryDefinitions = new Module(false);
        repositoryInit.invoke(repositoryDefinitions);
        repositoryModule = repositoryDefinitions;

        AppModuleDeclarations viewModelInit = AppModuleDeclarations.viewModels;
        Module viewModelDefinitions = new Module(false);
        viewModelInit.invoke(viewModelDefinitions);
        viewModelModule = viewModelDefinitions;

        AppModuleDeclarations databaseInit = AppModuleDeclarations.database;
        Module databaseDefinitions = new Module(false);
        databaseInit.invoke(databaseDefinitions);
        databaseModule = databaseDefinitions;
    }
}
