/*
 * Maps a member descriptor to the collection of descriptors it overrides. When parentFirst is set,
 * it reads them from the descriptor's original instead of the descriptor itself, and it returns
 * the shared empty list instead of null.
 */
package collections.mapping;

import descriptors.MemberDescriptor;

import listutil.EmptyList;

import traversal.NodeMapper;

import java.util.Collection;

public final class ParentCollectionMapper implements NodeMapper {
    public final boolean parentFirst;

    public ParentCollectionMapper(boolean parentFirst) {
        this.parentFirst = parentFirst;
    }

    @Override
    public final Iterable map(Object node) {
        MemberDescriptor item = (MemberDescriptor) node;
        // A null item stays null on either branch, so it ends in the empty list rather than a
        // NullPointerException.
        MemberDescriptor collection = parentFirst ? item == null ? null : item.getOriginal() : item;
        Collection collection2 = collection == null ? null : collection.getOverridden();
        return collection2 == null ? EmptyList.INSTANCE : (Iterable) collection2;
    }
}
