// Stand-in for MPAndroidChart's axis (YAxis, as the shrinker named it; the x axis shares it here):
// q whether grid lines draw, o whether the axis line draws, p whether labels draw; a_2 the side a
// y axis stands on.
package of;

public class j_2 {
    public enum a_2 {
        LEFT,
        RIGHT
    }

    public boolean q = true;
    public boolean o = true;
    public boolean p = true;
}
