package app.emoji.viewmodel;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.z0_2;

import concurrent.Dispatchers;
import data.EmojiStore;

public final class RefreshViewModel extends z0_2 {
    public final EmojiStore repository;
    public final f0_2 result;

    public RefreshViewModel(EmojiStore repository) {
        this.repository = repository;
        this.result = new f0_2();
        // Loading starts as soon as the view model is built, on the IO dispatcher, so result fills
        // in after construction.
        com.facebook.applinks.b_2.D(com.bumptech.glide.e_2.v(this), Dispatchers.IO, new RefreshCoroutine(this, null), 2);
    }
}
