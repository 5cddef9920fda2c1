/*
 * Builder implements it as an immutable name and type pair, fixed by the constructor and returned
 * unchanged by the getters.
 */
package app.serializer;

/** The property being written: its name and declared type. */
public interface ResponseContext {
  String getName();

  Class<?> getType();

  final class Builder implements ResponseContext {
    private final String name;
    private final Class<?> type;

    public Builder(String name, Class<?> type) {
      this.name = name;
      this.type = type;
    }

    @Override
    public String getName() {
      return this.name;
    }

    @Override
    public Class<?> getType() {
      return this.type;
    }
  }
}
