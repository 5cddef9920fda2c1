// Stand-in for the RLP serialization library's field annotation (the library is not on the class
// path): marks a field that is serialized, at the given position.
package rlp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RLP {
    int value() default 0;
}
