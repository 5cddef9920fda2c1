/*
 * Walks a value recursively. A map becomes an object whose keys are String.valueOf of each key and
 * whose values go back through writeValue; any other unrecognised type is written with writeString
 * of its toString.
 */
package app.serializer;

import java.util.Map;

import app.json.JsonGenerator;

/** Writes plain values (null, numbers, booleans, maps, else text) and reports bad definitions. */
public class JsonWriter {
  public void writeValue(JsonGenerator generator, Object value) {
    if (value == null) {
      generator.writeLiteral("null");
    } else if (value instanceof Number || value instanceof Boolean) {
      // Numbers and booleans go out as bare literals from toString, for example 3.5 or true.
      generator.writeLiteral(value.toString());
    } else if (value instanceof Map) {
      generator.writeStartObject();
      for (Map.Entry<?, ?> entry : ((Map<?, ?>)value).entrySet()) {
        generator.writeFieldName(String.valueOf(entry.getKey()));
        writeValue(generator, entry.getValue());
      }
      generator.writeEndObject();
    } else {
      generator.writeString(value.toString());
    }
  }

  /** A definition that cannot be written: always throws. */
  public void reportProblem(Class<?> type, String message) {
    throw new IllegalArgumentException("Invalid definition for type " + (type == null ? "null" : type.getName()) + ": " + message);
  }
}
