package app.lineup.selectplayer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Pushes player slot updates to the adapter while the fragment's view is resumed.
internal class PlayerSlotUpdateCollector(
    private val fragment: SelectPlayerMainFragment,
) {
    public suspend fun invokeSuspend() {
        // Collection starts each time the view reaches RESUMED and is cancelled when it drops
        // below, so the adapter is never updated while paused.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.playerSlotMapper.slots.collect { list ->
                        fragment.adapter.submitList(list)
                        return@collect Unit
            }
        }
    }

}
