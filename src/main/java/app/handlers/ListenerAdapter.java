/*
 * Adapts four callback interfaces to a single target object. The target's type depends on which
 * callback the instance is registered for, and a wrong pairing fails with ClassCastException. a
 * forwards a picked Country to the KycInformationFragment presenter, apply runs the SQL string
 * held as target through w on a k4.a_2, invoke passes state to a listener, and b hands an
 * exception to RemoteConfigManager.b.
 */
package app.handlers;

import com.google.firebase.perf.config.RemoteConfigManager;

import app.injection.kyc.KycInformationFragment;
import app.user3.Country;
import mg.t0_2;
import mg.v0_2;

public final class ListenerAdapter implements n.a_2, androidx.activity.result.b_2, mi.m_2.a_2, bk.e_2 {
    public final int mode;
    public final Object target;

    public ListenerAdapter(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    public final void a(Object obj) {
        KycInformationFragment fragment = (KycInformationFragment) this.target;
        Country country = (Country) obj;
        int i = KycInformationFragment.REQUEST_CODE;
        rs.j_2.f("this$0", fragment);
        fragment.getPresenter().selectCountry(country);
    }

    public final Object apply(Object obj) {
        String sql = (String) this.target;
        ((k4.a_2) obj).w(sql);
        return null;
    }

    public final void invoke(Object obj) {
        int i = this.mode;
        // Mode 3 expects a t0_2 target and passes its f to the listener's j. Every other mode
        // expects an mg.x_2 target and passes its B to u.
        if (i == 3) {
            t0_2 info = (t0_2) this.target;
            ((v0_2.b_2) obj).j(info.f);
            return;
        }
        mg.x_2 source = (mg.x_2) this.target;
        ((v0_2.b_2) obj).u(source.B);
    }

    public final void b(Exception exc) {
        RemoteConfigManager.b((RemoteConfigManager) this.target, exc);
    }
}
