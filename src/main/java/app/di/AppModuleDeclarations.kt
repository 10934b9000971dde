/*
 * Fills a Koin module with definitions chosen by the kind given at construction. Kind 0 registers
 * the repository and its implementation as singletons, and kind 1 the database, DAO and emoji
 * store. Any other kind registers the view models, which Koin builds per owner. KoinModules
 * invokes each of the three companion instances once, on a fresh Module, during its static
 * initialisation.
 */
package app.di

import app.emoji.viewmodel.Game1LevelViewModel
import app.emoji.viewmodel.Game2LevelViewModel
import app.emoji.viewmodel.KitchenViewModel
import app.emoji.viewmodel.MixerViewModel
import app.emoji.viewmodel.RefreshViewModel
import app.emoji.viewmodel.SignalViewModel
import com.ixlefen.merge.makeover.diy.mixer.funny.data.EmojiKitchenDatabase
import dao.EmojiKitchenDao
import data.EmojiRepository
import data.EmojiRepositoryImpl
import data.EmojiStore
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import viewmodel.GeneratingViewModel
import viewmodel.HomeViewModel
import viewmodel.MixDoneViewModel
import viewmodel.SoundTrackViewModel
import w9.CharacterMixViewModel
import w9.IapViewModel

/**
 * The module declarations that fill KoinModules' modules with AppModule's definitions: dataSource
 * declares the data source (0, 1), database the database and the collection (2-4), viewModels the view
 * models (5-10, then those of the other versions' screens).
 */
class AppModuleDeclarations(private val kind: Int) : (Module) -> Unit {

    override fun invoke(module: Module) {
        when (kind) {
            0 -> {
                // Each definition delegates to AppModule and casts to the type Koin registers it
                // under, so a wrong cast fails only when that dependency is first resolved.
                module.single { AppModule.repositoryImplDefinition(this, it) as EmojiRepositoryImpl }
                module.single { AppModule.repositoryDefinition(this, it) as EmojiRepository }
            }
            1 -> {
                module.single { AppModule.databaseDefinition(this, it) as EmojiKitchenDatabase }
                module.single { AppModule.daoDefinition(this, it) as EmojiKitchenDao }
                module.single { AppModule.emojiStoreDefinition(this, it) as EmojiStore }
            }
            else -> {
                // The first six view models come from AppModule definitions; the six after them
                // are built here directly.
                module.viewModel { AppModule.signalViewModelDefinition(this, it) as SignalViewModel }
                module.viewModel { AppModule.mixerViewModelDefinition(this, it) as MixerViewModel }
                module.viewModel { AppModule.refreshViewModelDefinition(this, it) as RefreshViewModel }
                module.viewModel { AppModule.game1LevelViewModelDefinition(this, it) as Game1LevelViewModel }
                module.viewModel { AppModule.game2LevelViewModelDefinition(this, it) as Game2LevelViewModel }
                module.viewModel { AppModule.kitchenViewModelDefinition(this, it) as KitchenViewModel }
                // HomeViewModel is the one that takes a constructor argument, the Android
                // application, which androidApplication() reads from the Koin context and which
                // fails if Koin was started without one.
                module.viewModel { HomeViewModel(androidApplication()) }
                module.viewModel { IapViewModel() }
                module.viewModel { CharacterMixViewModel() }
                module.viewModel { GeneratingViewModel() }
                module.viewModel { MixDoneViewModel() }
                module.viewModel { SoundTrackViewModel() }
            }
        }
    }

    /**
     * One shared instance per kind; viewModels, with kind 2, is the one that reaches the else
     * branch.
     */
    companion object {
        @JvmField
        val dataSource = AppModuleDeclarations(0)

        @JvmField
        val database = AppModuleDeclarations(1)

        @JvmField
        val viewModels = AppModuleDeclarations(2)
    }
}
