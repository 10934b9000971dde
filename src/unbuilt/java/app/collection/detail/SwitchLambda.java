/*
 * Packs many unrelated zero-argument computations into one callable object, picking the behaviour
 * by the integer kind and casting target and payload to whatever types that kind expects. invoke
 * switches on kind and hands some kinds to run, typeArguments, defaultType or withAnnotations,
 * which switch on the same kind again. Kind 10, and any kind that invoke has no case for, falls
 * through to run's default branch, which registers a Listener. Results include view-model extras
 * and factories, a resolved callable descriptor, type-projection lists, built-in descriptors and
 * lazy Java classes. One branch also handles a permission-request result by updating a
 * PermissionFragment's PermissionState and deciding whether its task finishes. All three fields
 * are final and set once, so each instance always repeats the same computation on the same
 * operands.
 */
package app.collection.detail;

import androidx.core.app.j_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.g1_2;

import annotations.Annotations;

import base.BaseLambda;

import builtins.BuiltIns;
import builtins.ReflectionTypes;

import checker.CapturedConstructor;
import checker.Refiner;
import checker.TypeChecker;

import collections.Collections;
import collections.Defaults;
import collections.ListConstants;
import collections.ListUtils;

import com.google.android.gms.internal.ads.l41;

import common.Checks;
import common.Session;
import common.TypeFactory;

import context.ResolverContext;

import contexts.DeserializationContext;

import core.Lazy;
import core.LazyMode;
import core.UnitValue;

import deserialization.DeserializationComponents;
import deserialization.ErrorReporter;
import deserialization.ScopeHolder;

import deserialized.DeserializedClass;

import descriptors.AnnotatedClass;
import descriptors.CallableDescriptor;
import descriptors.ClassDescriptor;
import descriptors.Declaration;
import descriptors.Modality;
import descriptors.ModuleDescriptor;
import descriptors.ModuleScope;

import factories.LazyFactory;

import lazy.java.resolve.ClassFinder;

import functions.OneArgFunction;
import functions.ZeroArgFunction;

import app.gamehelper.StoragePermissionHelper;

import impl.BuiltInsModule;
import impl.ConstructorDescriptor;

import incremental.LookupTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javacomponents.Components;
import javacomponents.ModuleClassResolver;
import javacomponents.PackageFragmentProvider;
import javacomponents.ResolverSettings;
import javacomponents.TypeParameterResolver;

import javaload.ClassIdentifier;
import javaload.InitializerEvaluator;
import javaload.SignaturePropagator;

import javamodel.JavaClass;

import javastructure.JavaPackage;

import jvmbuiltins.BuiltInsPackageFragment;
import jvmbuiltins.InterfaceScope;
import jvmbuiltins.ModuleHolder;
import jvmbuiltins.PlatformBuiltIns;

import kotlinclass.DescriptorResolver;
import kotlinclass.KotlinClassFinder;
import kotlinclass.PackagePartProvider;

import lazyjava.LazyClass;
import lazyjava.LazyPackageFragment;
import lazyjava.PackageScope;

import listeners.Listener;

import markers.TypeMarker;

import modules.ModuleResolver;

import names.FqName;
import names.Name;

import naming.NameResolver;

import notfound.TypeSubstitution;

import permissions.PermissionFragment;
import permissions.PermissionState;
import permissions.PermissionTask;

import proto.ClassName;
import proto.ProtoDeclaration;

import qualifiers.ClassesTracker;
import qualifiers.EnhancementState;
import qualifiers.QualifierResolver;
import qualifiers.TypeQualifiers;

import reflect.ClassReference;
import reflect.TypeProjection;
import reflect.Variance;

import reflection.DescriptorHelper;
import reflection.FunctionLookup;
import reflection.LazyTypeWrapper;
import reflection.MemberContainer;
import reflection.ProjectionLambda;
import reflection.Transformer;
import reflection.TypeArgumentsLambda;

import registry.ListenerRegistry;

import resolution.TypeResolver;

import sam.SamConversionResolver;

import sessions.SessionHolder;

import sources.SourceElementFactory;

import storage.StorageManager;

import support.CollectionSupport;
import support.SignatureEnhancement;

import types.KotlinType;
import types.LazyWrappedType;
import types.RefinableType;
import types.SimpleType;
import types.TypeArgument;
import types.TypeConstructor;
import types.UnwrappedType;

import viewmodels.EmptyViewModelExtras;
import viewmodels.ViewModelExtras;

public final class SwitchLambda extends BaseLambda implements ZeroArgFunction {
    /**
     * Selects the branch in every switch; it must agree with the runtime types of target and
     * payload, because each branch casts them without checking, and a mismatch ends in
     * ClassCastException.
     */
    public final int kind;
    /**
     * First operand, cast per kind: for example a PermissionFragment for kind 2, a FunctionLookup
     * for kind 3, an annotation Class for kind 5, or the java-type producer for kind 4, which may
     * be null there.
     */
    public final Object target;
    /**
     * Second operand, cast per kind: for example the grant-result map for kind 2, the function
     * name for kind 3, the LazyTypeWrapper for kind 4, or a StorageManager for kinds 6, 7 and 8.
     */
    public final Object payload;

    /**
     * Parameters come in the order target, kind, payload, which differs from the field order, so
     * callers must pass the kind second.
     */
    public SwitchLambda(Object target, int kind, Object payload) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Used by invoke for kinds 8 and 11. Kind 8 looks up ModuleHolder.CLONEABLE_ID in the package
     * fragment's module. Every other kind reads the builtins class named by a ClassIdentifier from
     * the resolver context's module and returns its default type.
     */
    public final SimpleType defaultType() {
        switch (this.kind) {
            case 8: {
                BuiltInsPackageFragment fragment = (BuiltInsPackageFragment) this.target;
                ModuleDescriptor module = fragment.getSettings().module;
                // fragment.getSettings() is read twice: once for the module passed to findClass
                // and once for the module inside the TypeSubstitution built from the payload
                // StorageManager.
                return TypeFactory.findClass(module, ModuleHolder.CLONEABLE_ID, new TypeSubstitution((StorageManager) this.payload, fragment.getSettings().module)).getDefaultType();
            }
            default: {
                ResolverContext resolverContext = (ResolverContext) this.target;
                ClassIdentifier fqName = (ClassIdentifier) this.payload;
                SimpleType type = resolverContext.getModule().getBuiltIns().getClassByFqName(fqName.fqName).getDefaultType();
                Checks.checkValue(type, "c.module.builtIns.getBui\u2026qName(fqName).defaultType");
                return type;
            }
        }
    }

    /**
     * Used by invoke for kinds 12 and 13. Both branches merge the context's default qualifiers
     * with extra annotations through the components' qualifierResolver. Kind 12 takes the
     * annotations from an AnnotatedClass payload, while any other kind takes the payload itself as
     * Annotations.
     */
    public final TypeQualifiers withAnnotations() {
        switch (this.kind) {
            case 12: {
                ResolverContext context = (ResolverContext) this.target;
                Annotations additionalClassAnnotations = ((AnnotatedClass) this.payload).getAnnotations();
                Checks.checkParam(context, "<this>");
                Checks.checkParam(additionalClassAnnotations, "additionalAnnotations");
                // Calling getValue on defaultQualifiers computes that Lazy the first time this
                // branch runs for the context.
                return ((Components) context.components).qualifierResolver.merge((TypeQualifiers) ((Lazy) context.defaultQualifiers).getValue(), additionalClassAnnotations);
            }
            default: {
                ResolverContext resolverContext = (ResolverContext) this.target;
                Annotations annotationsWithAdditionalAnnotations = (Annotations) this.payload;
                Checks.checkParam(resolverContext, "<this>");
                Checks.checkParam(annotationsWithAdditionalAnnotations, "additionalAnnotations");
                return ((Components) resolverContext.components).qualifierResolver.merge((TypeQualifiers) ((Lazy) resolverContext.defaultQualifiers).getValue(), annotationsWithAdditionalAnnotations);
            }
        }
    }

    /**
     * Handles kind 2 (a permission result), kind 22 (creating a session once) and, by default,
     * listener registration. invoke reaches it for kinds 2 and 22 and for any kind it has no case
     * for, and then returns UnitValue.INSTANCE.
     */
    public final void run() {
        switch (this.kind) {
            case 2: {
                PermissionFragment fragment = (PermissionFragment) this.target;
                Map<String, Boolean> result = (Map<String, Boolean>) this.payload;
                Checks.checkValue(result, "grantResults");
                // When fragment.isReady() is false, the whole result is ignored: no state changes
                // and the task is not finished.
                if (fragment.isReady()) {
                    // Each read of pb and task below repeats this check. An unset field goes to
                    // throwUninitialized, and the following throw null is reached only if that
                    // call returns normally.
                    PermissionState permissionState = fragment.pb;
                    if (permissionState == null) {
                        Checks.throwUninitialized("pb");
                        throw null;
                    }
                    // granted is cleared first and then refilled only from this result and from
                    // the recheck below.
                    permissionState.granted.clear();
                    // These two lists collect only this round's refusals. The denied and
                    // permanentlyDenied sets in the state keep their entries across rounds.
                    ArrayList deniedNow = new ArrayList();
                    ArrayList permanentlyDeniedNow = new ArrayList();
                    // Each permission lands in exactly one bucket. A grant adds it to granted and
                    // removes it from both denied sets. A refusal with a rationale adds it to
                    // denied. Any other refusal adds it to permanentlyDenied and removes it from
                    // denied. Example: {A=true, B=false with rationale} puts A in granted and B in
                    // denied and deniedNow.
                    for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                        String permission = entry.getKey();
                        boolean isGranted = entry.getValue().booleanValue();
                        if (isGranted) {
                            PermissionState permissionState2 = fragment.pb;
                            if (permissionState2 == null) {
                                Checks.throwUninitialized("pb");
                                throw null;
                            }
                            permissionState2.granted.add(permission);
                            PermissionState permissionState3 = fragment.pb;
                            if (permissionState3 == null) {
                                Checks.throwUninitialized("pb");
                                throw null;
                            }
                            permissionState3.denied.remove(permission);
                            PermissionState permissionState4 = fragment.pb;
                            if (permissionState4 == null) {
                                Checks.throwUninitialized("pb");
                                throw null;
                            }
                            permissionState4.permanentlyDenied.remove(permission);
                        } else if (fragment.shouldShowRequestPermissionRationale(permission)) {
                            deniedNow.add(permission);
                            PermissionState permissionState5 = fragment.pb;
                            if (permissionState5 == null) {
                                Checks.throwUninitialized("pb");
                                throw null;
                            }
                            permissionState5.denied.add(permission);
                        } else {
                            permanentlyDeniedNow.add(permission);
                            PermissionState permissionState6 = fragment.pb;
                            if (permissionState6 == null) {
                                Checks.throwUninitialized("pb");
                                throw null;
                            }
                            permissionState6.permanentlyDenied.add(permission);
                            PermissionState permissionState7 = fragment.pb;
                            if (permissionState7 == null) {
                                Checks.throwUninitialized("pb");
                                throw null;
                            }
                            permissionState7.denied.remove(permission);
                        }
                    }
                    // The recheck iterates over a merged copy, so removing entries from
                    // state.denied inside the loop does not disturb the iteration.
                    ArrayList deniedCopy = new ArrayList();
                    PermissionState permissionState8 = fragment.pb;
                    if (permissionState8 == null) {
                        Checks.throwUninitialized("pb");
                        throw null;
                    }
                    deniedCopy.addAll(permissionState8.denied);
                    PermissionState permissionState9 = fragment.pb;
                    if (permissionState9 == null) {
                        Checks.throwUninitialized("pb");
                        throw null;
                    }
                    deniedCopy.addAll(permissionState9.permanentlyDenied);
                    Iterator it = deniedCopy.iterator();
                    while (it.hasNext()) {
                        String permission2 = (String) it.next();
                        // A denied or permanently denied permission for which j_2.a returns 0 with
                        // the fragment's context is removed from denied and added to granted.
                        if (j_2.a(fragment.requireContext(), permission2) == 0) {
                            PermissionState permissionState10 = fragment.pb;
                            if (permissionState10 == null) {
                                Checks.throwUninitialized("pb");
                                throw null;
                            }
                            permissionState10.denied.remove(permission2);
                            PermissionState permissionState11 = fragment.pb;
                            if (permissionState11 == null) {
                                Checks.throwUninitialized("pb");
                                throw null;
                            }
                            permissionState11.granted.add(permission2);
                        }
                    }
                    PermissionState permissionState12 = fragment.pb;
                    if (permissionState12 == null) {
                        Checks.throwUninitialized("pb");
                        throw null;
                    }
                    // Completion compares counts only. With three requested permissions, three
                    // granted entries finish the task, while two send the request on to the
                    // callbacks below.
                    int size = permissionState12.granted.size();
                    PermissionState permissionState13 = fragment.pb;
                    if (permissionState13 == null) {
                        Checks.throwUninitialized("pb");
                        throw null;
                    }
                    if (size == permissionState13.permissions.size()) {
                        PermissionTask permissionTask = fragment.task;
                        if (permissionTask == null) {
                            Checks.throwUninitialized("task");
                            throw null;
                        }
                        permissionTask.finish();
                    } else {
                        // true once one of the callbacks has been handed the remaining permissions
                        boolean callbackInvoked = true;
                        PermissionState permissionState14 = fragment.pb;
                        if (permissionState14 == null) {
                            Checks.throwUninitialized("pb");
                            throw null;
                        }
                        // The explain callback takes priority and runs only when a permission was
                        // refused with a rationale in this round. It receives a copy of every
                        // accumulated denied permission, and this round's permanent refusals are
                        // queued in forwardPermissions for a later forward call.
                        if (permissionState14.explainCallback != null && !deniedNow.isEmpty()) {
                            PermissionState permissionState15 = fragment.pb;
                            if (permissionState15 == null) {
                                Checks.throwUninitialized("pb");
                                throw null;
                            }
                            StoragePermissionHelper storagePermissionHelper = permissionState15.explainCallback;
                            Checks.checkNotNull(storagePermissionHelper);
                            PermissionTask permissionTask2 = fragment.task;
                            if (permissionTask2 == null) {
                                Checks.throwUninitialized("task");
                                throw null;
                            }
                            PermissionState permissionState16 = fragment.pb;
                            if (permissionState16 == null) {
                                Checks.throwUninitialized("pb");
                                throw null;
                            }
                            storagePermissionHelper.onExplain(permissionTask2.explainScope, new ArrayList(permissionState16.denied));
                            PermissionState permissionState17 = fragment.pb;
                            if (permissionState17 == null) {
                                Checks.throwUninitialized("pb");
                                throw null;
                            }
                            permissionState17.forwardPermissions.addAll(permanentlyDeniedNow);
                        } else {
                            PermissionState permissionState18 = fragment.pb;
                            if (permissionState18 == null) {
                                Checks.throwUninitialized("pb");
                                throw null;
                            }
                            // Forwarding needs a forwardCallback plus either new permanent
                            // refusals in this round or refusals queued by an earlier explain
                            // round. For example, with a callback set, no new permanent refusals
                            // and an empty queue, forward stays false.
                            boolean forward = false;
                            if (permissionState18.forwardCallback != null) {
                                if (!permanentlyDeniedNow.isEmpty()) {
                                    forward = true;
                                } else {
                                    PermissionState permissionState19 = fragment.pb;
                                    if (permissionState19 == null) {
                                        Checks.throwUninitialized("pb");
                                        throw null;
                                    }
                                    forward = !permissionState19.forwardPermissions.isEmpty();
                                }
                            }
                            if (forward) {
                                PermissionState permissionState20 = fragment.pb;
                                if (permissionState20 == null) {
                                    Checks.throwUninitialized("pb");
                                    throw null;
                                }
                                // The queue is cleared before the callback runs, and onForward
                                // receives a copy of the whole permanentlyDenied set.
                                permissionState20.forwardPermissions.clear();
                                PermissionState permissionState21 = fragment.pb;
                                if (permissionState21 == null) {
                                    Checks.throwUninitialized("pb");
                                    throw null;
                                }
                                StoragePermissionHelper storagePermissionHelper2 = permissionState21.forwardCallback;
                                Checks.checkNotNull(storagePermissionHelper2);
                                PermissionTask permissionTask3 = fragment.task;
                                if (permissionTask3 == null) {
                                    Checks.throwUninitialized("task");
                                    throw null;
                                }
                                PermissionState permissionState22 = fragment.pb;
                                if (permissionState22 == null) {
                                    Checks.throwUninitialized("pb");
                                    throw null;
                                }
                                storagePermissionHelper2.onForward(permissionTask3.forwardScope, new ArrayList(permissionState22.permanentlyDenied));
                            } else {
                                callbackInvoked = false;
                            }
                        }
                        // The task finishes unless a callback ran and awaitingResult was set. When
                        // no callback runs, the task always finishes.
                        boolean skipFinish = false;
                        if (callbackInvoked) {
                            PermissionState permissionState23 = fragment.pb;
                            if (permissionState23 == null) {
                                Checks.throwUninitialized("pb");
                                throw null;
                            }
                            skipFinish = permissionState23.awaitingResult;
                        }
                        if (!skipFinish) {
                            PermissionTask permissionTask4 = fragment.task;
                            if (permissionTask4 == null) {
                                Checks.throwUninitialized("task");
                                throw null;
                            }
                            permissionTask4.finish();
                        }
                        PermissionState permissionState24 = fragment.pb;
                        if (permissionState24 == null) {
                            Checks.throwUninitialized("pb");
                            throw null;
                        }
                        // awaitingResult is reset after each handled result that reaches this
                        // point, so the flag has to be set again to keep the task open after a
                        // later round.
                        permissionState24.awaitingResult = false;
                    }
                }
                return;
            }
            case 22: {
                SessionHolder holder = (SessionHolder) this.target;
                // The session is created only while the holder has none; later runs leave an
                // existing session untouched.
                if (holder.session == null) {
                    holder.session = holder.create((Session) this.payload);
                }
                return;
            }
            default: {
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.target;
                Listener listener = (Listener) this.payload;
                // addFirst puts the newest listener ahead of all earlier ones in the registry's
                // listeners.
                listenerRegistry.listeners.addFirst(listener);
                return;
            }
        }
    }

    /**
     * Used by invoke for kinds 4, 16, 17, 18 and 20. The shared ListConstants.EMPTY is returned
     * where no list is built, for example for an argument-free type in kind 4.
     */
    public final List typeArguments() {
        List list = ListConstants.EMPTY;
        switch (this.kind) {
            case 4: {
                // Turns each argument of the wrapped type into a TypeProjection. Star arguments
                // become TypeProjection.STAR, and every other argument's type is wrapped in a
                // LazyTypeWrapper with its variance kept.
                LazyTypeWrapper arguments = (LazyTypeWrapper) this.payload;
                List erasedArguments = arguments.type.getArguments();
                if (!erasedArguments.isEmpty()) {
                    // Built once for the whole list and shared by every per-argument
                    // ProjectionLambda created below.
                    Lazy parameterizedTypeArguments = LazyFactory.create(LazyMode.PUBLICATION, new TypeArgumentsLambda(arguments, 0));
                    ZeroArgFunction zeroArgFunction = (ZeroArgFunction) this.target;
                    ArrayList projections = new ArrayList<>(ListUtils.sizeOrDefault(erasedArguments));
                    int index = 0;
                    for (Object element : erasedArguments) {
                        int next = index + 1;
                        // index becomes negative only after an int overflow past Integer.MAX_VALUE
                        // elements; the check throws in that case.
                        if (index < 0) {
                            CollectionSupport.throwIndexOverflow();
                            throw null;
                        }
                        TypeArgument typeArgument = (TypeArgument) element;
                        TypeProjection projection;
                        if (typeArgument.isStar()) {
                            projection = TypeProjection.STAR;
                        } else {
                            KotlinType type = typeArgument.getType();
                            Checks.checkValue(type, "typeProjection.type");
                            // A null target means there is no java-type producer, so each wrapped
                            // argument gets a null computation instead of a ProjectionLambda.
                            ProjectionLambda javaType = zeroArgFunction == null ? null : new ProjectionLambda(arguments, index, parameterizedTypeArguments);
                            LazyTypeWrapper wrappedType = new LazyTypeWrapper(type, javaType);
                            // Variance ordinals 0, 1 and 2 map to INVARIANT, IN and OUT; any other
                            // ordinal throws. Example: an argument whose variance has ordinal 1
                            // becomes new TypeProjection(Variance.IN, wrappedType).
                            int ordinal = typeArgument.getVariance().ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        throw new androidx.fragment.app.b0_2(null);
                                    }
                                    projection = new TypeProjection(Variance.OUT, wrappedType);
                                } else {
                                    projection = new TypeProjection(Variance.IN, wrappedType);
                                }
                            } else {
                                projection = new TypeProjection(Variance.INVARIANT, wrappedType);
                            }
                        }
                        projections.add(projection);
                        index = next;
                    }
                    list = projections;
                }
                return list;
            }
            case 16: {
                // Loads the annotations of the payload ClassName through the annotation loader of
                // the scope holder's deserialization context, using that context's name resolver.
                DeserializationContext context = ((ScopeHolder) this.target).context;
                ClassName classifier = (ClassName) this.payload;
                NameResolver nameResolver = (NameResolver) context.nameResolver;
                return ((DeserializationComponents) context.components).annotationLoader.loadClassAnnotations(classifier, nameResolver);
            }
            case 17: {
                DeserializedClass deserializedClass = (DeserializedClass) this.target;
                // Loads the annotations of the proto declaration within the class's container and
                // copies them into a List.
                return Collections.toList((Iterable) ((DeserializationComponents) deserializedClass.context.components).annotationLoader.loadAnnotations(deserializedClass.container, (ProtoDeclaration) this.payload));
            }
            case 18: {
                ((RefinableType) this.target).getClass();
                ((TypeConstructor) this.payload).getSupertypes();
                Checks.checkParam(null, "<this>");
                throw null;
            }
            default: {
                // Kind 20: each supertype of the captured constructor is refined with the payload
                // Refiner. A null supertypes value counts as the empty list and yields an empty
                // result.
                List supertypes = (List) ((CapturedConstructor) this.target).supertypes.getValue();
                if (supertypes == null) {
                    supertypes = list;
                }
                Refiner refiner = (Refiner) this.payload;
                ArrayList refined = new ArrayList(ListUtils.sizeOrDefault(supertypes));
                for (UnwrappedType unwrappedType : (Iterable<UnwrappedType>) supertypes) {
                    refined.add(unwrappedType.refine(refiner));
                }
                return refined;
            }
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Extras come from the optional producer first. If the producer is null or returns
                // null, the default creation extras of the lazily obtained owner are used when the
                // owner is an androidx.lifecycle.j_2, and otherwise EmptyViewModelExtras.INSTANCE.
                ZeroArgFunction extrasProducer = (ZeroArgFunction) this.target;
                ViewModelExtras extras;
                if (extrasProducer != null) {
                    extras = (ViewModelExtras) extrasProducer.invoke();
                    if (extras != null) {
                        return extras;
                    }
                }
                // The owner Lazy is resolved only on this fallback path, so it is not touched when
                // the producer supplies extras.
                g1_2 owner = (g1_2) ((Lazy) this.payload).getValue();
                androidx.lifecycle.j_2 factoryOwner = null;
                if (owner instanceof androidx.lifecycle.j_2) {
                    factoryOwner = (androidx.lifecycle.j_2) owner;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                } else {
                    extras = EmptyViewModelExtras.INSTANCE;
                }
                return extras;
            }
            case 1: {
                // The owner's default factory is used when the owner is an androidx.lifecycle.j_2
                // and returns a non-null factory. Otherwise the target Fragment's own default
                // factory is returned.
                g1_2 owner = (g1_2) ((Lazy) this.payload).getValue();
                androidx.lifecycle.j_2 factoryOwner = null;
                if (owner instanceof androidx.lifecycle.j_2) {
                    factoryOwner = (androidx.lifecycle.j_2) owner;
                }
                c1_2 factory;
                if (factoryOwner != null) {
                    factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                factory = ((Fragment) this.target).getDefaultViewModelProviderFactory();
                Checks.checkValue(factory, "defaultViewModelProviderFactory");
                return factory;
            }
            case 2:
            case 22:
                run();
                return UnitValue.INSTANCE;
            case 3: {
                // Resolves one callable in the container by name and JVM signature string. The
                // name "<init>" searches the constructors, and any other name searches the
                // functions with that Name. Exactly one match is returned; zero or several matches
                // raise an l41 whose message lists the candidates.
                FunctionLookup lookup = (FunctionLookup) this.target;
                MemberContainer container = lookup.container;
                String name = (String) this.payload;
                container.getClass();
                Checks.checkParam(name, "name");
                String signature = lookup.signature;
                Checks.checkParam(signature, "signature");
                Collection candidates = Checks.areEqual(name, "<init>") ? (Collection) Collections.toList((Iterable) container.getConstructors()) : (Collection) container.getFunctions(Name.of(name));
                ArrayList matches = new ArrayList();
                for (Object member : candidates) {
                    if (Checks.areEqual(DescriptorHelper.signatureOf((CallableDescriptor) member).asString(), signature)) {
                        matches.add(member);
                    }
                }
                // Example: candidates f(I)V and f(J)V with requested signature f(I)V leave one
                // match, which is returned. If two candidates rendered the same signature, the
                // size would be 2 and the error path would run.
                if (matches.size() == 1) {
                    return (CallableDescriptor) Collections.single(matches);
                }
                String candidateList = Collections.joinToString(candidates, "\n", null, null, Transformer.RENDER_DESCRIPTOR, 30);
                StringBuilder message = com.applovin.exoplayer2.h.b0_2.q("Function '", name, "' (JVM signature: ", signature, ") not resolved in ");
                message.append(container);
                message.append(':');
                // An empty candidate rendering is replaced by " no members found"; otherwise the
                // candidates start on a new line after the colon.
                if (candidateList.length() == 0) {
                    candidateList = " no members found";
                } else {
                    candidateList = "\n".concat(candidateList);
                }
                message.append(candidateList);
                throw new l41(message.toString(), 3);
            }
            case 4:
                return typeArguments();
            case 5: {
                // Renders an annotation as text: '@' and the canonical class name, followed by the
                // payload map's entries joined with ", " between "(" and ")", each entry rendered
                // by Transformer.RENDER_ENTRY.
                Class annotationClass = (Class) this.target;
                Map arguments = (Map) this.payload;
                StringBuilder sb = new StringBuilder();
                sb.append('@');
                sb.append(annotationClass.getCanonicalName());
                Collections.joinTo((Iterable) arguments.entrySet(), sb, ", ", "(", ")", Transformer.RENDER_ENTRY, 48);
                String rendered = sb.toString();
                Checks.checkValue(rendered, "StringBuilder().apply(builderAction).toString()");
                return rendered;
            }
            case 6: {
                // Builds an abstract descriptor named ModuleHolder.CLONEABLE_NAME inside the
                // declaration that the holder's containerFactory returns for its module. The
                // builtins Any type is its only listed type.
                ModuleHolder factory = (ModuleHolder) this.target;
                OneArgFunction containerFactory = factory.containerFactory;
                ModuleDescriptor module = factory.module;
                Declaration containingDeclaration = (Declaration) containerFactory.invoke(module);
                Name cloneableName = ModuleHolder.CLONEABLE_NAME;
                Modality modality = Modality.ABSTRACT;
                Collection parameterTypes = (Collection) CollectionSupport.listOf(module.getBuiltIns().getAnyType());
                StorageManager storageManager = (StorageManager) this.payload;
                ConstructorDescriptor descriptor = new ConstructorDescriptor(containingDeclaration, cloneableName, modality, 2, parameterTypes, storageManager);
                // initialize runs after construction because the InterfaceScope is built around
                // the finished descriptor; the scope and an empty set are installed together.
                descriptor.initialize(new InterfaceScope(storageManager, descriptor), Defaults.EMPTY_SET, null);
                return descriptor;
            }
            case 7: {
                // Creates a package fragment over the platform builtins' module and the payload
                // StorageManager. Its settings computation is a ProducerLambda of kind 26 over the
                // same builtins.
                BuiltIns builtIns = (PlatformBuiltIns) this.target;
                BuiltInsModule builtInsModule = builtIns.getBuiltInsModule();
                Checks.checkValue(builtInsModule, "builtInsModule");
                StorageManager storageManager = (StorageManager) this.payload;
                ProducerLambda settingsComputation = new ProducerLambda(builtIns, 26);
                return new BuiltInsPackageFragment(builtInsModule, storageManager, settingsComputation);
            }
            case 8:
                return defaultType();
            case 9: {
                // Returns a new LazyClass for the payload scope class. It gets a fresh Components
                // holding the same component values field by field, a fresh ResolverContext
                // sharing the old type parameter resolver and qualifiers Lazy, and the original
                // containing declaration and Java class.
                LazyClass lazyClass = (LazyClass) this.target;
                ClassDescriptor scopeClass = (ClassDescriptor) this.payload;
                lazyClass.getClass();
                ResolverContext context = lazyClass.context;
                Components components = (Components) context.components;
                components.getClass();
                StorageManager storageManager = components.storageManager;
                ClassFinder finder = components.finder;
                KotlinClassFinder kotlinClassFinder = components.kotlinClassFinder;
                DescriptorResolver descriptorResolver = components.descriptorResolver;
                SignaturePropagator signaturePropagator = components.signaturePropagator;
                ErrorReporter errorReporter = components.errorReporter;
                InitializerEvaluator initializerEvaluator = components.initializerEvaluator;
                SamConversionResolver samConversionResolver = components.samConversionResolver;
                SourceElementFactory sourceElementFactory = components.sourceElementFactory;
                ModuleClassResolver moduleClassResolver = components.moduleClassResolver;
                PackagePartProvider packagePartProvider = components.packagePartProvider;
                ModuleScope moduleScope = components.moduleScope;
                LookupTracker lookupTracker = components.lookupTracker;
                ModuleDescriptor module = components.module;
                ReflectionTypes reflectionTypes = components.reflectionTypes;
                QualifierResolver qualifierResolver = components.qualifierResolver;
                SignatureEnhancement signatureEnhancement = components.signatureEnhancement;
                ClassesTracker classesTracker = components.classesTracker;
                ResolverSettings settings = components.settings;
                TypeChecker typeChecker = components.typeChecker;
                EnhancementState enhancementState = components.enhancementState;
                ModuleResolver moduleResolver = components.moduleResolver;
                // The 22 values are passed in the Components constructor's parameter order;
                // reordering them would silently swap components of the same type.
                Components componentsCopy = new Components(storageManager, finder, kotlinClassFinder, descriptorResolver, signaturePropagator, errorReporter, initializerEvaluator, samConversionResolver, sourceElementFactory, moduleClassResolver, packagePartProvider, moduleScope, lookupTracker, module, reflectionTypes, qualifierResolver, signatureEnhancement, classesTracker, settings, typeChecker, enhancementState, moduleResolver);
                TypeParameterResolver typeParameterResolver = (TypeParameterResolver) context.typeParameterResolver;
                Lazy qualifiersLazy = (Lazy) context.qualifiersLazy;
                ResolverContext contextCopy = new ResolverContext(componentsCopy, typeParameterResolver, qualifiersLazy);
                Declaration containingDeclaration = lazyClass.getContainingDeclaration();
                Checks.checkValue(containingDeclaration, "containingDeclaration");
                JavaClass jClass = lazyClass.jClass;
                return new LazyClass(contextCopy, containingDeclaration, jClass, scopeClass);
            }
            case 11:
                return defaultType();
            case 12:
            case 13:
                return withAnnotations();
            case 14: {
                // Each call creates a new lazy package fragment for the payload Java package,
                // bound to the provider's context.
                ResolverContext context = ((PackageFragmentProvider) this.target).context;
                JavaPackage javaPackage = (JavaPackage) this.payload;
                return new LazyPackageFragment(context, javaPackage);
            }
            case 15: {
                ClassFinder finder = ((Components) ((ResolverContext) this.target).components).finder;
                FqName packageFqName = ((PackageScope) this.payload).javaPackage.fqName;
                finder.getClass();
                Checks.checkParam(packageFqName, "packageFqName");
                return null;
            }
            case 16:
                return typeArguments();
            case 17:
                return typeArguments();
            case 18:
                return typeArguments();
            case 19:
                // Runs the wrapped type's computation again on every call and refines the result
                // with the target Refiner.
                return ((Refiner) this.target).refine((TypeMarker) ((LazyWrappedType) this.payload).computation.invoke());
            case 20:
                return typeArguments();
            case 21:
                // Delegates to TypeResolver.resolve with the target resolver and the payload class
                // reference.
                return TypeResolver.resolve((TypeResolver) this.target, (ClassReference) this.payload);
            default:
                // Kind 10 and any kind without its own case arrive here and run run's default
                // branch, which registers the payload Listener.
                run();
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Fixes the kind at 4 for the type-argument computation. computeJavaType becomes the target
     * and may be null, in which case the projections get no java-type computation.
     */
    public SwitchLambda(LazyTypeWrapper wrapper, ZeroArgFunction computeJavaType) {
        super(0);
        this.kind = 4;
        this.payload = wrapper;
        this.target = computeJavaType;
    }
}
