package app.ar

import app.avatar.SceneLoader

/** The fragment's scene loader, which the loading code reads as its glTF helper. */
internal val ArFragment.gltfHelper: SceneLoader get() = sceneLoader
