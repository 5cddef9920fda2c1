/*
 * Mutable pair of doubles; obtain always builds a new instance, so nothing is pooled or shared.
 */
package chart;

/**
 * A point in chart values or pixels.
 */
public final class Point2D {
    public double x;
    public double y;

    private Point2D(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static Point2D obtain(double x, double y) {
        return new Point2D(x, y);
    }
}
