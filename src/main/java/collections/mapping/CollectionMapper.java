/*
 * Maps a node, which must be a ParameterDescriptor, to a new list holding the original of each
 * descriptor it overrides, in the order the overridden collection iterates.
 */
package collections.mapping;

import app.norrevel.ParameterDescriptor;

import listutil.Iterables;

import traversal.NodeMapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class CollectionMapper implements NodeMapper {
    /**
     * The mapper holds no state, so this one shared instance can serve every caller.
     */
    public static final CollectionMapper INSTANCE = new CollectionMapper();

    @Override
    public final Iterable map(Object node) {
        ParameterDescriptor descriptor = (ParameterDescriptor) node;
        int i = OverrideUtils.marker;
        Collection<ParameterDescriptor> overridden = descriptor.getOverridden();
        // The capacity comes from Iterables.sizeOrDefault, with 10 passed as the fallback.
        ArrayList list = new ArrayList(Iterables.sizeOrDefault(overridden, 10));
        Iterator<ParameterDescriptor> it = overridden.iterator();
        while (it.hasNext()) {
            list.add(it.next().getOriginal());
        }
        return list;
    }
}
