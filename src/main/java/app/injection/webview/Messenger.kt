/*
 * Exposes a flow of item lists; an implementation that does not override messages emits nothing
 * and completes at once.
 */
package app.injection.webview

import app.model.item.NftDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Pushes lists of items to a screen that collects them; EmptyWebViewPresenter is the source that
 * pushes none.
 */
interface Messenger {
    val messages: Flow<List<NftDto>>
        get() = emptyFlow()
}
