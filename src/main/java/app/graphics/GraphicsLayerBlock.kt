/*
 * Copies a LayerProperties onto a GraphicsLayerScope by calling one setter per set field. The
 * pairs d/e and l/m are written together: if either field of a pair is set, both setters run, and
 * the unset one gets a default.
 */
package app.graphics

import fj.ViewFinder
import l2.LayerProperties
import w0.GraphicsLayerScope

// Applies only the layer properties that are set; NaN marks an unset value.
class GraphicsLayerBlock(private val layerProperties: LayerProperties) :
    Function1<GraphicsLayerScope, Unit> {
    override fun invoke(bloc: GraphicsLayerScope) {
        with(bloc) {
            // If only one of d and e is set, the other falls back to 0.5f, so d=0.2 with e unset
            // sends (0.2, 0.5) through ViewFinder.f to a0.
            if (!layerProperties.d.isNaN() || !layerProperties.e.isNaN()) {
                a0(
                    ViewFinder.f(
                        if (layerProperties.d.isNaN()) 0.5f else layerProperties.d,
                        if (layerProperties.e.isNaN()) 0.5f else layerProperties.e
                    )
                )
            }
            if (!layerProperties.f.isNaN()) k(layerProperties.f)
            if (!layerProperties.g.isNaN()) m(layerProperties.g)
            if (!layerProperties.h.isNaN()) o(layerProperties.h)
            if (!layerProperties.i.isNaN()) s(layerProperties.i)
            if (!layerProperties.j.isNaN()) e(layerProperties.j)
            if (!layerProperties.k.isNaN()) i0(layerProperties.k)
            // The l and m pair defaults to 1f: l=2 with m unset calls g(2f) and then p(1f).
            if (!layerProperties.l.isNaN() || !layerProperties.m.isNaN()) {
                g(if (layerProperties.l.isNaN()) 1f else layerProperties.l)
                p(if (layerProperties.m.isNaN()) 1f else layerProperties.m)
            }
            if (!layerProperties.n.isNaN()) d(layerProperties.n)
        }
    }
}
