package app.emoji.viewmodel;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.z0_2;

import app.connectivity.StackTraceHandler;
import concurrent.Dispatchers;
import data.EmojiRepository;

public final class KitchenViewModel extends z0_2 {
    public final EmojiRepository repository;
    public final f0_2 result;

    public KitchenViewModel(EmojiRepository repository) {
        this.repository = repository;
        this.result = new f0_2();
        // Loading starts at construction on the IO dispatcher. Unlike RefreshViewModel, a
        // StackTraceHandler is combined into the context here.
        com.facebook.applinks.b_2.D(com.bumptech.glide.e_2.v(this), com.bumptech.glide.f_2.N(Dispatchers.IO, new StackTraceHandler(2)), new LoadKitchenItemsCoroutine(this, null), 2);
    }
}
