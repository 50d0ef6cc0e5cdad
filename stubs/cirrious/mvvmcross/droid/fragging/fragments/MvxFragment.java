// Stand-in for MvvmCross's Java peer of its MvxFragment: a support fragment, nothing more.
package cirrious.mvvmcross.droid.fragging.fragments;

import android.support.v4.app.Fragment;

public class MvxFragment extends Fragment {
}
