/*
 * Resolves the activity's SignalViewModel through Koin when invoked, passing the activity's
 * ViewModelStore, its default creation extras and its Koin scope. Because the lookup goes through
 * the activity's own store, the view model's lifetime is tied to that store rather than to this
 * call.
 */
package app.connectivity;

import ads.util.Lambda;
import ads.util.Reflection;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;
import app.util.Checks;

import app.emoji.viewmodel.SignalViewModel;

import extensions.AppExtensions;
import functions.Function0;
import reflect.KClass;
import scope.Scope;

public final class ViewModelFactory extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelFactory(final ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ComponentActivity owner = activity;
        ViewModelStore store = owner.getViewModelStore();
        CreationExtras extras = owner.getDefaultViewModelCreationExtras();
        // Platform results are null-checked before use; a null throws with the checked
        // expression's text in the message.
        Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        Scope scope = AppExtensions.getKoinScope(owner);
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return Checks.getViewModel((KClass) Reflection.getOrCreateKotlinClass(SignalViewModel.class), store, extras, null, scope, null);
    }
}
