package wardrobe

import app.model.item.NftDto
import app.util.ActivityLauncher

/**
 * The texture url a model file names, for the male or female body: [ActivityLauncher.resolveGltfItem]
 * with the wardrobe's male flag.
 */
internal fun ActivityLauncher.resolveUri(items: List<NftDto>, key: String, uri: String, isMale: Boolean): String =
    resolveGltfItem(items, key, uri, if (isMale) "MALE" else "FEMALE")
