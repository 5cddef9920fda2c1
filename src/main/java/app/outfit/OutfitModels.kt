/*
 * Turns outfit items into the model list the renderer loads and resolves resource names inside
 * those models to links. "FEMALE" selects the female files; any other value selects the male ones.
 */
package app.outfit

import app.avatar.ArSceneRenderer
import app.model.item.NftDto

/**
 * The 3-D model of each outfit item for the body type ("MALE" or "FEMALE", male when unset) as
 * (asset key, model url); items without such a model are left out. The key is the item id.
 */
fun List<NftDto>.buildItems(bodyType: String?): List<Pair<String, String>> = mapNotNull { item ->
    val link = if (bodyType == "FEMALE") item.gltfFileFemaleLinkAndroid else item.gltfFileMaleLinkAndroid
    link?.let { item.id.toString() to it }
}

/**
 * The url of a resource that the model of item key names: the item's UV map of that name for the
 * body type, else the name itself.
 */
fun List<NftDto>.buildItem(key: String, uri: String, bodyType: String?): String {
    val item = firstOrNull { it.id.toString() == key } ?: return uri
    val maps = if (bodyType == "FEMALE") item.mapFilesFemales else item.mapFilesMales
    // Key "12" with the name "skin.png" gives the link of item 12's map named skin.png. If item
    // 12, its maps for that body type, or that name is missing, "skin.png" itself comes back.
    return maps?.firstOrNull { it.name == uri }?.link ?: uri
}

/** Frees the source data of the models once the renderer has loaded them. */
fun List<NftDto>.release(renderer: ArSceneRenderer) {
    // Frees the source data of every asset the renderer holds, so it must run only after loading
    // has finished.
    renderer.getAssets().forEach { it.releaseSourceData() }
}
