/*
 * Supplies at most one package fragment per fully qualified name, creating it on first request and
 * reusing the cached instance afterwards. Every lookup goes through getPackageFragment, which
 * checks that the components' finder is set and then asks the cache for that name's entry. The
 * list, collect and subpackage methods each wrap that single fragment, and isEmpty reports false
 * for every name.
 */
package lazy.java.resolve;

import fragments.PackageFragment;

import com.google.android.gms.internal.ads.fs1;

import storage.ComputingCache;
import storage.LockingStorageManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.keys.PackageFragmentProvider;

import analytics.core.SoundHolder;

import collections.EmptyList;

import holders.LazyValue;

import lists.Lists;

import names.FqName;

import reflect.ReflectPackage;

import resolution.ResolverContext;

import functions.ClickCallback;

import app.collection.detail.SwitchLambda;

public final class LazyPackageProvider implements PackageFragmentProvider {
    public final ResolverContext context;
    public final ComputingCache packageFragments;

    public LazyPackageProvider(ResolverComponents resolverComponents) {
        this.context = new ResolverContext(resolverComponents, fs1.c, new LazyValue(null));
        LockingStorageManager storageManager = (LockingStorageManager) this.context.getStorageManager();
        // getClass() only serves to throw NullPointerException if the storage manager is null.
        storageManager.getClass();
        // Backing map tuned for few entries: initial capacity 3, load factor 1.0, concurrency
        // level 2.
        this.packageFragments = new ComputingCache(storageManager, new ConcurrentHashMap(3, 1.0f, 2));
    }

    public final PackageFragment getPackageFragment(FqName fqName) {
        // fails fast when no class finder is configured
        ((ResolverComponents) this.context.resolverComponents).finder.getClass();
        Intrinsics.checkNotNull(fqName, "fqName");
        // The lambda and ReflectPackage are built on every call, even for a cached name; the
        // lambda runs only when no entry exists yet.
        return (PackageFragment) this.packageFragments.computeIfAbsent(fqName, new SwitchLambda(this, 14, new ReflectPackage(fqName)));
    }

    @Override
    public final List getPackageFragments(FqName fqName) {
        // An empty list if the fragment is null, otherwise a one-element list.
        return Lists.listOfNotNull(getPackageFragment(fqName));
    }

    @Override
    public final void collectPackageFragments(FqName fqName, ArrayList fragments) {
        SoundHolder.addIfNotNull(getPackageFragment(fqName), fragments);
    }

    @Override
    public final boolean isEmpty(FqName fqName) {
        ((ResolverComponents) this.context.resolverComponents).finder.getClass();
        return false;
    }

    @Override
    public final Collection getSubPackagesOf(FqName fqName, ClickCallback nameFilter) {
        Intrinsics.checkNotNull(fqName, "fqName");
        Intrinsics.checkNotNull(nameFilter, "nameFilter");
        PackageFragment fragment = getPackageFragment(fqName);
        List list = (List) fragment.subPackages.invoke();
        // A null from subPackages becomes the shared empty list.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        return (Collection) list;
    }

    @Override
    public final String toString() {
        return "LazyJavaPackageFragmentProvider of module " + ((ResolverComponents) this.context.resolverComponents).module;
    }
}
