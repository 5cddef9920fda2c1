// Stand-in for ExoPlayer 2's MediaPeriodId as the shrinker named it (its shrunk members are not in
// the ExoPlayer on the class path): a the period uid, a() whether it is an ad.
package oh;

public abstract class p_2 {
    public Object a;

    public abstract boolean a();
}
