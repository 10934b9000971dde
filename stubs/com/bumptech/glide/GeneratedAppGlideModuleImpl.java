/*
 * Glide's slot for the module its annotation processor would generate (the app declares none). Here it
 * only hooks in the stand-in for the Emoji Kitchen image server, server/EmojiKitchenServer.java.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

import server.EmojiKitchenServer;

final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.prepend(GlideUrl.class, InputStream.class, new EmojiKitchenServer());
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
