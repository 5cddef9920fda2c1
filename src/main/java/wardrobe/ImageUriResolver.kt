/*
 * A (String, String) -> String function, the type the glTF loader takes, that answers each call
 * through ActivityLauncher.resolveUri over the outfit's items.
 */
package wardrobe

import app.model.item.Outfit
import app.util.ActivityLauncher

class ImageUriResolver(outfit: Outfit, useCachedModel: Boolean) : (String, String) -> String {
    private val outfit = outfit
    private val useCachedModel = useCachedModel

    override fun invoke(key: String, uri: String): String {
        return ActivityLauncher.resolveUri(outfit.items, key, uri, useCachedModel)
    }
}
