package app.challenge2

import app.model.item.Superpower

/**
 * Concrete subclass keeps the Superpower list type available at runtime.
 */
class ItemListToken: ap.a_2<List<Superpower>>()
