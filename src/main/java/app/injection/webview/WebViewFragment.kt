/*
 * Hosts a WebView in a fragment. onCreateView inflates the layout and wraps the WebView in a
 * binding, and the presenter calls loadUrl2 to load a page into it.
 */
package app.injection.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ItemDropTextDividerAltBinding
import com.rensafen.tfc.R
import javax.inject.Inject

class WebViewFragment : WebViewFragmentBase<WebViewView, WebViewPresenter>(), WebViewView {

    @Inject
    override lateinit var presenter: WebViewPresenter

    /**
     * Its needsUnlockedVideoDivider field holds the WebView, which loadUrl2 and onFinish cast back
     * before use.
     */
    private var binding: ItemDropTextDividerAltBinding? = null

    fun providePresenter() = presenter

    override fun loadUrl2(url: String) {
        (binding!!.needsUnlockedVideoDivider as WebView).loadUrl(url)
    }

    override fun onFinish() {
        (binding!!.needsUnlockedVideoDivider as WebView).webViewClient = WebViewClient()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.fragment_web_view, null, false)
        // If the layout lacks R.id.webview, view creation fails with an exception naming that id.
        val webView = layout.findViewById<WebView>(R.id.webview)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.webview))
        binding = ItemDropTextDividerAltBinding(
            root = layout as ConstraintLayout,
            id = 1,
            needsUnlockedVideoDivider = webView,
        )
        return layout
    }
}
