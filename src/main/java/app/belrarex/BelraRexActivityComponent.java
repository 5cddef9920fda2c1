package app.belrarex;

import com.rensafen.tfc.components.home.profile.userprofile.belrarex.MainBelraRexActivity;

/**
 * Activity injection entry point; MainBelraRexBaseActivity's component is cast to this.
 */
public interface BelraRexActivityComponent {
       void injectActivity(MainBelraRexActivity activity);
 }
