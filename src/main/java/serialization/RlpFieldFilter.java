package serialization;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.function.Predicate;

import rlp.RLP;
import rlp.RLPIgnored;
import rlp.RlpCache;

/**
 * Predicate whose check depends on classId: 0 tests a Gesture, any other value tests a
 * reflected Field.
 */
public final class RlpFieldFilter implements Predicate {
  // picks which check test() runs
  public final int classId;

  public RlpFieldFilter(int i) {
    this.classId = i;
  }

  @Override // java.util.function.Predicate
  public final boolean test(Object obj) {
    // Any classId other than 0 falls to the Field check, so a wrong id shows up as a
    // ClassCastException, not a silent false.
    switch (this.classId) {
      case 0:
        Gesture it = (Gesture) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // True for finished gestures, which the recognizer then drops.
        return it.finished;
      default:
        Field it2 = (Field) obj;
        // reading the field makes sure RlpCache is initialized
        HashMap hashMap = RlpCache.cache;
        boolean z = false;
        // Returns true only for fields without @RLP, and throws if a field carries both @RLP and
        // @RLPIgnored.
        if (it2.isAnnotationPresent(RLP.class)) {
          if (!it2.isAnnotationPresent(RLPIgnored.class)) {
            z = false;
          } else {
            throw new RuntimeException(it2.getName() + " is both annotated with @RLP and @RLPIgnored");
          }
        } else {
          z = true;
        }
        return z;
    }
  }
}
