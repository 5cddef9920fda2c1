/*
 * Context-available listener that injects its StadiumActivityBase owner once. It sets the owner's
 * injected flag first, then casts the generated component to StadiumComponent and the owner to
 * StadiumActivity; either cast throws ClassCastException if the type does not match.
 */
package app.stadium;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.home.challenges.stadium.StadiumActivity;

public final class StadiumInjectCallback implements OnContextAvailableListener {
    public final StadiumActivityBase owner;

    public StadiumInjectCallback(StadiumActivityBase stadiumActivityBase) {
        this.owner = stadiumActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        StadiumActivityBase stadiumActivityBase = this.owner;
        if (stadiumActivityBase.injected) {
            return;
        }
        stadiumActivityBase.injected = true;
        ((StadiumComponent) stadiumActivityBase.generatedComponent()).injectStadiumActivity((StadiumActivity) stadiumActivityBase);
    }
}
