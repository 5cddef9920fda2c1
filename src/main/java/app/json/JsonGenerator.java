/*
 * Writes JSON text straight to an Appendable, token by token, without checking that the tokens
 * nest validly. needsComma records whether the last token finished a value. Every writer except
 * writeEndObject calls separate first, and object starts and field names clear the flag, so the
 * first member and the value after a name get no comma. I/O errors are rethrown unchecked.
 */
package app.json;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Writes JSON tokens to an Appendable; commas between members and elements are added as needed.
 */
public final class JsonGenerator {
  private final Appendable out;
  private boolean needsComma;

  public JsonGenerator(Appendable out) {
    this.out = out;
  }

  public void writeStartObject() {
    separate();
    append("{");
    this.needsComma = false;
  }

  public void writeEndObject() {
    append("}");
    this.needsComma = true;
  }

  public void writeFieldName(String name) {
    separate();
    writeQuoted(name);
    append(":");
    this.needsComma = false;
  }

  public void writeString(String value) {
    separate();
    writeQuoted(value);
    this.needsComma = true;
  }

  /** Numbers, booleans and null are written as their literal text. */
  public void writeLiteral(String literal) {
    separate();
    append(literal);
    this.needsComma = true;
  }

  /**
   * Example: start object, name a, literal 1, name b, string x, end object gives {"a":1,"b":"x"}.
   */
  private void separate() {
    if (this.needsComma)
      append(",");
  }

  private void writeQuoted(String text) {
    StringBuilder builder = new StringBuilder(text.length() + 2).append('"');
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '"':
          builder.append("\\\"");
          break;
        case '\\':
          builder.append("\\\\");
          break;
        case '\n':
          builder.append("\\n");
          break;
        case '\r':
          builder.append("\\r");
          break;
        case '\t':
          builder.append("\\t");
          break;
        default:
          if (c < 0x20) {
            builder.append(String.format("\\u%04x", (int)c));
          } else {
            builder.append(c);
          }
      }
    }
    append(builder.append('"').toString());
  }

  private void append(String text) {
    try {
      this.out.append(text);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
