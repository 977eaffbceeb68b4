/*
 * Combines TypeNode and Element and adds one accessor returning a TypeProjectionResult for the key
 * source.
 */
package app.security;

import elements.Element;
import types.TypeNode;
import types.TypeProjectionResult;

public interface KeySource extends TypeNode, Element {
   TypeProjectionResult getKeySource();
}
