/*
 * Hosts a web page by handing the generic web view base activity a Hilt-injected web view
 * fragment.
 */
package com.rensafen.tfc.components.webview

import androidx.fragment.app.Fragment
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.injection.webview.WebViewFragment
import app.injection.webview.WebViewHostBase

@AndroidEntryPoint
class WebViewActivity : WebViewHostBase<Fragment>() {

    /**
     * Hilt injects this field in onCreate, and reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var lazyFragment: Lazy<WebViewFragment>

    override fun createFragment(): Fragment {
        return lazyFragment.get()
    }
}
