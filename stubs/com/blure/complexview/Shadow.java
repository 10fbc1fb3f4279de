// Stand-in for the ComplexView library (com.blure.complexview), which no registry serves: the
// shadow description a ComplexView draws behind its content.
package com.blure.complexview;

public class Shadow {
    final int spread;
    final int alpha;
    final String color;
    final int shape;
    final float[] radii;
    final int position;

    public Shadow(int spread, int alpha, String color, int shape, float[] radii, int position) {
        this.spread = spread;
        this.alpha = alpha;
        this.color = color;
        this.shape = shape;
        this.radii = radii;
        this.position = position;
    }
}
