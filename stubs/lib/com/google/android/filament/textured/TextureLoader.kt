// Stand-in for Filament's sample texture loader (com.google.android.filament.textured, native
// renderer code that cannot run on the JVM): returns an empty texture.
package com.google.android.filament.textured

import android.content.res.Resources
import com.google.android.filament.Engine
import com.google.android.filament.Texture

enum class TextureType { COLOR, NORMAL, DATA }

fun loadTexture(engine: Engine, resources: Resources, resourceId: Int, type: TextureType): Texture =
    Texture.Builder().build(engine)
