/*
 * Supplies the Context held by a PlayerStats instance, passing it to b1.c_2.m0 before returning
 * it.
 */
package app.update;

import android.content.Context;

import ql.x_2;

public final class ContextProvider implements x_2 {
    public final PlayerStats contextHolder;

    @Override // ql.x_2
    public final Object provideContext() {
        Context context = (Context) this.contextHolder.context;
        b1.c_2.m0(context);
        return context;
    }

    public ContextProvider(PlayerStats playerStats) {
        this.contextHolder = playerStats;
    }
}
