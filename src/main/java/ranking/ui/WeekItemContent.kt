package ranking.ui

import com.rensafen.tfc.R

/**
 * Draws one gameweek row from a pair of week number and start-date text, highlighted when its
 * index equals selectedIndex.
 */
class WeekItemContent(
    private val weeks: List<*>,
    private val onPeriodSelected: PeriodSelectHandler,
    private val selectedIndex: Int,
) : (x.f_2, Int, g0.g, Int) -> Unit {
    override fun invoke(
        itemScope: x.f_2,
        index: Int,
        composer: g0.g,
        changed: Int,
    ) {
        // Bit 0xe holds itemScope's change state and bit 0x70 the index's; each is probed only
        // when the caller left it unknown.
        var flags =
            if ((changed and 0xe) == 0) {
                (if (composer.I(itemScope)) 4 else 2) or changed
            } else {
                changed
            }
        if ((changed and 0x70) == 0) {
            flags = flags or if (composer.d(index)) 32 else 16
        }
        if ((flags and 0x2db) == 146 && composer.j()) {
            composer.D()
        } else {
            val item = weeks[index]
            val itemFlags = flags and 0x70 or (flags and 0xe)
            // Each week entry must be a Pair; anything else throws ClassCastException.
            val week = item as Pair<*, *>
            var weekFlags =
                if ((itemFlags and 0x70) == 0) {
                    (if (!composer.d(index)) 16 else 32) or itemFlags
                } else {
                    itemFlags
                }
            if ((itemFlags and 0x380) == 0) {
                weekFlags = weekFlags or if (composer.I(week)) 256 else 128
            }
            if ((weekFlags and 0x16d1) == 1168 && composer.j()) {
                composer.D()
            } else {
                // The week number fills the gameweek placeholder; the second element must be a
                // String.
                val title = e.a_2.S(R.string.text_placeholder_gameweek, arrayOf<Any?>(week.first), composer)
                val subtitle = week.second as String
                val modifierCompanion = r0.h_2.a_2.A
                val boxedIndex: Int? = index
                composer.w(511388516)
                // The click action is rebuilt only when the index or handler changed; otherwise
                // the remembered one is reused.
                val handlerChanged = composer.I(onPeriodSelected)
                val anyChanged = composer.I(boxedIndex) or handlerChanged
                var onClick = composer.x()
                if (anyChanged || onClick == g0.g.a_2.a) {
                    onClick = PeriodClickAction(index, onPeriodSelected)
                    composer.p(onClick)
                }
                composer.H()
                PeriodItem.content(
                    title,
                    subtitle,
                    t.s_2.d(modifierCompanion, onClick as () -> Unit),
                    selectedIndex == index,
                    composer,
                    0,
                    0,
                )
            }
        }
    }
}
