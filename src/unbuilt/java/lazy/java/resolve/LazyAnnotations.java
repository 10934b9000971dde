/*
 * Presents a Java element's annotations as resolved descriptors. Each raw JavaAnnotation is
 * converted to an AnnotationDescriptor by one function created by the storage manager, and that
 * function is shared by lookup and iteration. Both paths also consult AnnotationMapper for
 * built-in mapped annotations, so the deprecated marker can appear even when the owner holds no
 * raw annotation for it.
 */
package lazy.java.resolve;

import androidx.fragment.app.j_2;

import annotations.AnnotationDescriptor;
import annotations.Annotations;

import builtins.BuiltInNames;

import collections.Iterables;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import iterators.SequenceIterator;

import mapping.AnnotationMapper;

import names.FqName;
import names.Name;

import predicates.Predicates;

import resolution.ResolverContext;

import sequences.FilteringSequence;
import sequences.FlatteningSequence;
import sequences.Sequences;
import sequences.TransformingSequence;

import storage.LockingStorageManager;
import storage.MemoizedFunction;

import structure.AnnotationOwner;
import structure.JavaAnnotation;

public final class LazyAnnotations implements Annotations {
    public final ResolverContext context;
    public final AnnotationOwner annotationOwner;
    /**
     * Holds the constructor's includeInheritance argument unchanged.
     */
    public final boolean skipInheritance;
    public final MemoizedFunction annotationMapper;

    public LazyAnnotations(ResolverContext c, AnnotationOwner annotationOwner, boolean includeInheritance) {
        Intrinsics.checkNotNull(c, "c");
        Intrinsics.checkNotNull(annotationOwner, "annotationOwner");
        this.context = c;
        this.annotationOwner = annotationOwner;
        this.skipInheritance = includeInheritance;
        j_2 mappingFunction = new j_2(this, 17);
        // The casts require the context's components to be ResolverComponents and their storage
        // manager a LockingStorageManager; otherwise a ClassCastException is thrown here.
        this.annotationMapper = ((LockingStorageManager) ((ResolverComponents) c.resolverComponents).storageManager).createMemoizedFunction(mappingFunction);
    }

    @Override
    public AnnotationDescriptor findAnnotation(FqName fqName) {
        Intrinsics.checkNotNull(fqName, "fqName");
        JavaAnnotation annotation = this.annotationOwner.findAnnotation(fqName);
        // Only an annotation found on the owner is mapped; a missing annotation or a null mapping
        // both fall through to the AnnotationMapper lookup for the same name.
        AnnotationDescriptor mappedAnnotation = annotation != null ? (AnnotationDescriptor) this.annotationMapper.invoke(annotation) : null;
        return mappedAnnotation != null ? mappedAnnotation : AnnotationMapper.findMappedAnnotation(fqName, this.annotationOwner, this.context);
    }

    @Override
    public boolean hasAnnotation(FqName fqName) {
        return com.facebook.applinks.b_2.w(this, fqName);
    }

    @Override
    public boolean isEmpty() {
        // True only when the owner has no raw annotations and is not deprecated, which iterator
        // would add.
        if (this.annotationOwner.getAnnotations().isEmpty()) {
            return !this.annotationOwner.isDeprecated();
        }
        return false;
    }

    @Override
    public Iterator iterator() {
        TransformingSequence mapped = Sequences.map(Iterables.asSequence(this.annotationOwner.getAnnotations()), this.annotationMapper);
        Name mapperName = AnnotationMapper.NAME;
        // Appends the built-in deprecated mapping after the mapped raw annotations, so it comes
        // last in iteration order.
        FlatteningSequence applicableBuiltInAnnotations = Sequences.plus(mapped, AnnotationMapper.findMappedAnnotation(BuiltInNames.DEPRECATED, this.annotationOwner, this.context));
        // With false and IS_NULL the filter keeps the elements the predicate rejects, dropping
        // null results from both the mapping and the deprecated lookup.
        return new SequenceIterator(new FilteringSequence(applicableBuiltInAnnotations, false, Predicates.IS_NULL));
    }
}
