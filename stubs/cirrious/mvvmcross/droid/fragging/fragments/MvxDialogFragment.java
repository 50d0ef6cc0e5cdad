// Stand-in for MvvmCross's Java peer of its MvxDialogFragment: a support dialog fragment, nothing
// more.
package cirrious.mvvmcross.droid.fragging.fragments;

import android.support.v4.app.DialogFragment;

public class MvxDialogFragment extends DialogFragment {
}
