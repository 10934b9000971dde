/*
 * Combines three providers into one factory: each get() asks all three for a value and bundles the
 * results, with a fixed tag, into a new TaggedTriple.
 */
package app.util;

public final class CompositeProvider implements Factory {

    public final Provider first;

    public final Provider second;

    public final Provider third;

    public CompositeProvider(Provider first, NestedFactory second, Provider third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final shared.TaggedTriple get() {
        // Each value is cast to its expected type, so a provider yielding another type fails here
        // with ClassCastException.
        return new shared.TaggedTriple((PrimaryDependency) this.first.get(), ((NestedFactory) this.second).get(), (SecondaryDependency) this.third.get(), 27);
    }
}
