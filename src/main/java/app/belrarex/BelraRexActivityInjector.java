package app.belrarex;

import com.rensafen.tfc.components.home.profile.userprofile.belrarex.MainBelraRexActivity;

/**
 * Registered from the MainBelraRexBaseActivity constructor; the cast below works only when the
 * activity is a MainBelraRexActivity.
 */
public final class BelraRexActivityInjector implements c.b_2 {
      public final MainBelraRexBaseActivity activity;

      public BelraRexActivityInjector(MainBelraRexBaseActivity baseActivity) {

          activity = baseActivity;
      }

      @Override
      public final void a() {
          var activityInjector = activity;
          // The flag keeps repeated callbacks from injecting twice.
          if (!activityInjector.injected) {
              activityInjector.injected = true;
              var component = (BelraRexActivityComponent) activity.M3();
              component.injectActivity((MainBelraRexActivity) activity);
          }
      }
}
