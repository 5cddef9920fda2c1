/*
 * Sets Glide's app-wide defaults so that every request decodes bitmaps and GIFs as RGB_565, and
 * adds an OkHttp-backed loader for GlideUrl to InputStream. Glide calls applyOptions while it
 * builds its instance and calls registerComponents while it wires loaders. The nested Hilt entry
 * point exists because Glide builds this module itself instead of through injection.
 */
package com.rensafen.tfc.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import java.io.InputStream

@GlideModule
class TFCGlideAppModule : AppGlideModule() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface OkHttpClientProvider {
        fun getOkHttpClient(): OkHttpClient
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // RGB_565 decoding for both bitmaps and GIFs
        val requestOptions = RequestOptions()
            .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
            .set(
                GifOptions.DECODE_FORMAT,
                DecodeFormat.PREFER_RGB_565
            )
        // With PREFER_RGB_565 each pixel takes 2 bytes instead of 4, so a 1000x1000 image uses
        // about 2 MB instead of 4 MB. Glide may still use ARGB_8888 for images that have alpha.
        builder.setDefaultRequestOptions(requestOptions)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // fromApplication needs the application context, so it is taken from the given context.
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            OkHttpClientProvider::class.java
        )
        val client: OkHttpClient = hiltEntryPoint.getOkHttpClient()
        registry.append(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(OkHttpClient()))
    }
}
