/*
 * Renders the upgrade confirmation screen for its presenter. It inflates the layout, routes the
 * start and close buttons to the presenter, and fills in the item when the presenter reports it
 * ready. View references live only between onCreateView and onDestroyView. The presenter callbacks
 * use safe calls, so they do nothing once the view is gone.
 */
package talnotor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.model.item.NftDto
import app.platform.ImageLoader
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import javax.inject.Inject

/**
 * Shows the item an upgrade produced: the reveal button uncovers it, the close button or a drag
 * dismisses the screen.
 */
class UpgradeConfirmationFragment : TalnoTorFragmentBase<UpgradeView, UpgradePresenter>(), UpgradeView {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    @Inject
    override lateinit var presenter: UpgradePresenter

    @Inject
    lateinit var networkImageLoader: ImageLoader

    private var rootLayout: ElasticDragDismissFrameLayout? = null
    private var topView: View? = null
    private var imageNft: ImageView? = null
    private var textName: TextView? = null
    private var buttonStart: View? = null
    private var progressBar: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_upgrade_confirmation, container, false)
        // The layout's root must be the drag-dismiss layout, or this cast throws.
        rootLayout = view as ElasticDragDismissFrameLayout
        topView = view.findViewById(R.id.view_top)
        imageNft = view.findViewById(R.id.image_nft)
        textName = view.findViewById(R.id.text_name)
        progressBar = view.findViewById(R.id.progress_bar)
        buttonStart = view.findViewById<View>(R.id.button_start).apply {
            setOnClickListener { presenter.onUpgradeStarted() }
        }
        view.findViewById<View>(R.id.image_close).setOnClickListener { presenter.onCloseRequested() }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that no views are held after the view is destroyed.
        rootLayout = null
        topView = null
        imageNft = null
        textName = null
        buttonStart = null
        progressBar = null
    }

    override fun getResizeTargetView(): View? = topView

    /**
     * Valid only while the view exists; after onDestroyView the null reference throws.
     */
    override fun getDismissLayout(): ElasticDragDismissFrameLayout = rootLayout!!

    override fun getContentView(): View? = progressBar

    override fun showUpgradeReady(nft: NftDto) {
        imageNft?.let { networkImageLoader.loadImage(it, nft.imageUrl, null) }
        textName?.text = nft.name
        // The start button is enabled only once an item has arrived, because the presenter can
        // reveal only a stored item.
        buttonStart?.isEnabled = true
    }

    override fun revealItem(nft: NftDto) {
        // Shows the image and name, and removes the start button so the reveal cannot be started
        // again from the screen.
        imageNft?.visibility = View.VISIBLE
        textName?.visibility = View.VISIBLE
        buttonStart?.visibility = View.GONE
    }

    override fun close() {
        activity?.finish()
    }
}
