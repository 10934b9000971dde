/*
 * Glide's slot for the module its annotation processor would generate from the app's @GlideModule: it runs
 * the app's image.EmojiGlideModule first, as the generated class does, then hooks in the stand-in for the
 * image servers, server/EmojiKitchenServer.java.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

import image.EmojiGlideModule;
import server.EmojiKitchenServer;

final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final EmojiGlideModule appGlideModule = new EmojiGlideModule();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
        registry.prepend(GlideUrl.class, InputStream.class, new EmojiKitchenServer());
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
