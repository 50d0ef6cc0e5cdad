/*
 * Supplies the dialog for an MvxDialogFragment by forwarding onCreateDialog to a managed .NET
 * peer. The static block registers that single handler with the Mono runtime at class load, and
 * the constructor activates the peer only when the instance is exactly this class.
 */
package lanledex.droid.views.fragment;

import android.app.Dialog;
import android.os.Bundle;

import cirrious.mvvmcross.droid.fragging.fragments.MvxDialogFragment;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class DatePickerDialogFragment extends MvxDialogFragment implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Binds the overridden methods to their managed handlers
    static {
        // The one entry, n_onCreateDialog, takes the saved-state Bundle and returns an
        // android.app.Dialog, with the named handler on the managed side.
        __md_methods = "n_onCreateDialog:(Landroid/os/Bundle;)Landroid/app/Dialog;:GetOnCreateDialog_Landroid_os_Bundle_Handler\n";
        mono.android.Runtime.register("LanleDex.Droid.Views.Fragment.DatePickerDialogFragment, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                DatePickerDialogFragment.class, __md_methods);
    }

    public DatePickerDialogFragment() throws Throwable {
        // Subclasses activate their own managed peer
        if (getClass() == DatePickerDialogFragment.class) {
            TypeManager.Activate("LanleDex.Droid.Views.Fragment.DatePickerDialogFragment, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // savedInstanceState is passed through as received, so it can be null on a first creation.
        return n_onCreateDialog(savedInstanceState);
    }

    @Override
    public void monodroidAddReference(Object o) {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(o);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }

    private native Dialog n_onCreateDialog(Bundle savedInstanceState);
}
