/*
 * Pairs an accessor's name with a function that reads its value from a bean; getValue applies that
 * function to whatever bean is passed.
 */
package app.introspect;

import java.util.function.Function;

/**
 * A bean's "any-getter": the named accessor whose returned map is written as extra properties of
 * the bean.
 */
public final class AnyGetterDescriptor {
  private final String name;
  private final Function<Object, Object> getter;

  public AnyGetterDescriptor(String name, Function<Object, Object> getter) {
    this.name = name;
    this.getter = getter;
  }

  public String getName() {
    return this.name;
  }

  public Object getValue(Object bean) {
    return this.getter.apply(bean);
  }
}
