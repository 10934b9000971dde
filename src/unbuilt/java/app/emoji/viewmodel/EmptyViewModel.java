package app.emoji.viewmodel;

import androidx.lifecycle.z0_2;

/**
 * Declares no state or behaviour beyond its base class.
 */
public final class EmptyViewModel extends z0_2 {
}
