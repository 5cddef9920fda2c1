// Stand-in for the RLP serialization library's annotation of fields left out of serialization (the
// library is not on the class path).
package rlp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RLPIgnored {
}
