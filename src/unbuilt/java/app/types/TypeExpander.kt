/*
 * Overrides e, ignoring state, to pass type through typeContext.X, then typeProjector.i with
 * INVARIANT, then typeContext.e; it throws if the last call returns null.
 */
package app.types

import eg.c_2
import eg.e0_2
import eg.h1_2
import eg.m1_2
import eg.v0_2
import app.types.b_2
import hg.f_2
import hg.g_2

class TypeExpander(
    val typeContext: b_2,
    val typeProjector: h1_2
) : c_2() {

    override fun e(state: v0_2, type: f_2): g_2 {
        val expanded = typeContext.X(type) as e0_2
        return typeContext.e(typeProjector.i(expanded, m1_2.INVARIANT))!!
    }
}
