package stadiumdetails;

import androidx.fragment.app.Fragment;

import app.stadium.details.InjectedFragment;

/**
 * The stadium details activity's Hilt base under the name the activity uses; the work is done by
 * InjectedFragment.
 */
public abstract class StadiumDetailsActivityBase extends InjectedFragment<Fragment> {
}
