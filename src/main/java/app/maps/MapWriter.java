/*
 * Serialises a Map through JsonGenerator, handing each value to JsonWriter.writeValue.
 */
package app.maps;

import java.util.Map;

import app.json.JsonGenerator;
import app.serializer.JsonWriter;
import app.serializer.ValueWriter;

/** Writes a map as a JSON object, one member per entry. */
public final class MapWriter implements ValueWriter {
  @Override
  public void write(JsonGenerator generator, JsonWriter writer, Object value) {
    generator.writeStartObject();
    // value must be a Map. Anything else fails with ClassCastException after the object has been
    // started but before any member is written.
    writeEntries((Map<?, ?>)value, generator, writer);
    generator.writeEndObject();
  }

  /** Writes the entries as members of an object already started. */
  public void writeEntries(Map<?, ?> map, JsonGenerator generator, JsonWriter writer) {
    for (Map.Entry<?, ?> entry : map.entrySet()) {
      // Keys become names through String.valueOf, so a null key is written as "null". Members
      // follow the map's iteration order.
      generator.writeFieldName(String.valueOf(entry.getKey()));
      writer.writeValue(generator, entry.getValue());
    }
  }
}
