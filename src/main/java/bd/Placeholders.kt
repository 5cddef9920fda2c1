package bd

/**
 * Replaces every occurrence of each key with its value, in map order.
 */
fun String.replacePlaceholders(values: Map<String, String>): String =
    values.entries.fold(this) { text, (placeholder, value) -> text.replace(placeholder, value) }
