/*
 * Holds a mutable permission scope in a public field named resolverContext.
 */
package lazy.java.resolve;

import permissions.PermissionScope;

public final class ResolverHolder {

    public PermissionScope resolverContext;

}
