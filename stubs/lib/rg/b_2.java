// Stand-in for ExoPlayer 2's DRM session manager as the shrinker named it (its inner classes are
// private in the ExoPlayer on the class path): n lists the pre-acquired session references, d_2 is
// one of them (this$0 its manager, A its event dispatcher, B its session, G whether it was released).
package rg;

import java.util.List;

public abstract class b_2 {
    public List<Object> n;

    public static final class d_2 {
        public b_2 this$0;
        public Object A;
        public e_2 B;
        public boolean G;
    }
}
