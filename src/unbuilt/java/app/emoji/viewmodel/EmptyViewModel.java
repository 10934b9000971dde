package app.emoji.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Declares no state or behaviour beyond its base class.
 */
public final class EmptyViewModel extends ViewModel {
}
