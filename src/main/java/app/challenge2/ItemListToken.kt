/*
 * Keeps List<Superpower> as a runtime generic type for Gson.
 */
package app.challenge2

import app.model.item.Superpower

class ItemListToken: com.google.gson.reflect.TypeToken<List<Superpower>>()
