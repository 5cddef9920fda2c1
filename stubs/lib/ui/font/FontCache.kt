// Stand-in for Compose's font cache types (internal to Compose), under the name
// app.util.map.HashArrayMap imports: the key and entry types its put takes.
package ui.font

class FontCache {
    class Key

    class Entry
}
