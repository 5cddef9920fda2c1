/*
 * The JsonWriter argument gives access to writeValue and reportProblem.
 */
package app.serializer;

import app.json.JsonGenerator;

/** Writes one value as JSON. */
public interface ValueWriter {
  void write(JsonGenerator generator, JsonWriter writer, Object value);
}
