/*
 * Bridges an MvxFragment to a managed .NET peer that creates its view. Loading the class registers
 * the onCreateView handler with the Mono runtime, and constructing a direct instance activates the
 * peer with no arguments. Each onCreateView call passes the inflater, parent container and saved
 * state to the native method and returns its result to Android unchanged.
 */
package lanledex.droid.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cirrious.mvvmcross.droid.fragging.fragments.MvxFragment;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class PremiumCalculatorMedicalFragment extends MvxFragment implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Binds the overridden methods to their managed handlers
    static {
        // n_onCreateView is the only entry, and its name matches the private native method
        // declared below.
        __md_methods = "n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n";
        mono.android.Runtime.register("LanleDex.Droid.Views.Fragment.PremiumCalculatorMedicalFragment, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                PremiumCalculatorMedicalFragment.class, __md_methods);
    }

    public PremiumCalculatorMedicalFragment() throws Throwable {
        // Subclasses activate their own managed peer
        if (getClass() == PremiumCalculatorMedicalFragment.class) {
            TypeManager.Activate("LanleDex.Droid.Views.Fragment.PremiumCalculatorMedicalFragment, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return n_onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void monodroidAddReference(Object o) {
        if (refList == null) {
            // The list is created lazily on the first reference. Entries stay until
            // monodroidClearReferences, which empties the list but keeps it.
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

    /**
     * This method is declared native with no Java body; the registration string ties it to the
     * managed handler.
     */
    private native View n_onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
