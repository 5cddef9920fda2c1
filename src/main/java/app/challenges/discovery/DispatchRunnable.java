/*
 * Runs one deferred action, chosen by index, against a target and an argument given to the
 * constructor. The four actions are queueing an adapter step, filling a purchased-coins row,
 * completing a one-shot provider, or recording a CPU metric reading. run switches on index, and
 * each branch casts target and argument to the types it needs, so mismatched pairs throw
 * ClassCastException. Any index other than 0, 1 or 2 takes the CPU metric branch.
 */
package app.challenges.discovery;

import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.ui.binding.PlayerControlsBinding;

import com.rensafen.tfc.R;
import com.google.firebase.perf.v1.CpuMetricReading;

import app.braralor.EldeLinItem;
import app.braralor.PurchasedCoinsViewHolder;
import shop.synenia.SyneNia;
import hj.NumberFormatter;
import rs.Intrinsics;
import wm.DeferredProvider;
import vn.Future2;
import vn.Futures;
import no.CpuMetricCollector;
import po.TraceContext;
import io.Logger;

/**
 * Runs one of several deferred actions on a target and an argument, chosen by {@code index}.
 */
public final class DispatchRunnable implements Runnable {

    public final int index;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(Object target, int index, Object argument) {
        this.index = index;
        this.target = target;
        this.argument = argument;
    }

    private void runIndex0()
    {
        DiscoveryChallengeAdapter adapter = (DiscoveryChallengeAdapter)target;
        Runnable runnable = (Runnable)argument;
        Intrinsics.f("this$0", adapter);
        // post only enqueues the SwitchingRunnable for the handler's thread, so it does not run
        // inside this call. The argument runnable, when non-null, runs right here.
        adapter.mainHandler.post(new SwitchingRunnable(0, adapter));
        if (runnable != null) {
            runnable.run();
        }
    }

    private void runIndex1()
    {
        PurchasedCoinsViewHolder eldeLinPlayerViewHolder = (PurchasedCoinsViewHolder)target;
        EldeLinItem.EldeLinTopUpPurchased eldeLinTopUpPurchased = (EldeLinItem.EldeLinTopUpPurchased)argument;
        int defaultValue = PurchasedCoinsViewHolder.DEFAULT_VALUE;

        Intrinsics.f("this$0", eldeLinPlayerViewHolder);
        Intrinsics.f("$item", eldeLinTopUpPurchased);

        PlayerControlsBinding binding = eldeLinPlayerViewHolder.binding;
        // 8 is View.GONE and 0 is View.VISIBLE, so the avatar is hidden and the header group is
        // shown.
        binding.avatar.setVisibility(8);
        ((Group)binding.groupHeader).setVisibility(0);
        SyneNia syneNia = eldeLinTopUpPurchased.syneNia;
        binding.subtitle.setText(syneNia.getName());
        // The bonus format is used only for a non-null, non-zero bonus. For example, 500 coins
        // with a bonus of 50 fill the two-number string, while a bonus of 0 or null leaves only
        // the formatted coin count set below.
        if (syneNia.getBonusCoins() != null)
        {
            Integer bonusCoins = syneNia.getBonusCoins();
            if (bonusCoins == null || bonusCoins.intValue() != 0)
            {
                TextView badge = binding.badge;
                badge.setText(badge.getContext()
                        .getString(R.string.text_coin_shop_value_with_bonus_coins,
                        NumberFormatter.format(Integer.valueOf(syneNia.getCoins())),
                        NumberFormatter.format(syneNia.getBonusCoins())));
                return;
            }
        }
        binding.badge.setText(NumberFormatter.format(Integer.valueOf(syneNia.getCoins())));
    }

    private void runIndex2()
    {
        DeferredProvider deferredProvider = ((DeferredProvider)target);
        Future2 provider = (Future2)argument;

        // A repeated call finds value already set and is rejected before it touches pending.
        if (deferredProvider.value != DeferredProvider.UNSET) {
            throw new IllegalStateException("provide() can be called only once.");
        }

        Futures.Completer completer;
        // Under the provider's monitor the pending completer is swapped out and the value stored
        // together; the completer is called only after the monitor is released.
        synchronized (deferredProvider) {
            completer = deferredProvider.pending;

            deferredProvider.pending = null;
            deferredProvider.value = provider;
        }

        completer.set(provider);
    }

    private void runIndex3() {
        CpuMetricCollector cpuMetricCollector = (CpuMetricCollector)target;
        TraceContext traceContext = (TraceContext)argument;
        Logger logger = CpuMetricCollector.logger;
        CpuMetricReading reading = cpuMetricCollector.readMetric(traceContext);
        // readMetric may return null, in which case nothing is added to readings.
        if (reading != null) {
            cpuMetricCollector.readings.add(reading);
        }
    }

    public void run(){
        switch (index) {
            case 0: runIndex0();return;
            case 1: runIndex1();return;
            case 2: runIndex2();return;
            default: runIndex3();return;
        }
    }
}
