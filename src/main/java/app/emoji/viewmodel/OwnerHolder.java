/*
 * Wraps a MixerViewModel so a request listener can reach it.
 */
package app.emoji.viewmodel;

public final class OwnerHolder {
    public final MixerViewModel owner;

    public OwnerHolder(MixerViewModel mixerViewModel) {
        this.owner = mixerViewModel;
    }
}
