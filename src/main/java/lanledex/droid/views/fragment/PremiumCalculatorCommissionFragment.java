/*
 * Lets a managed .NET peer build the view for this MvxFragment. The static block registers the
 * onCreateView handler with the Mono runtime at class load, and the no-argument constructor
 * activates the peer when the instance's class is exactly this one. onCreateView hands its three
 * arguments to the native method and returns its View.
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

public class PremiumCalculatorCommissionFragment extends MvxFragment implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Binds the overridden methods to their managed handlers
    static {
        __md_methods = "n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n";
        mono.android.Runtime.register("LanleDex.Droid.Views.Fragment.PremiumCalculatorCommissionFragment, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                PremiumCalculatorCommissionFragment.class, __md_methods);
    }

    public PremiumCalculatorCommissionFragment() throws Throwable {
        // Subclasses activate their own managed peer
        if (getClass() == PremiumCalculatorCommissionFragment.class) {
            // An empty signature string and an empty argument array select the peer's
            // parameterless constructor, unlike the pager adapter, which passes its
            // FragmentManager.
            TypeManager.Activate("LanleDex.Droid.Views.Fragment.PremiumCalculatorCommissionFragment, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return n_onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void monodroidAddReference(Object o) {
        // The first call creates the list and later calls append to it, so adding the same object
        // twice stores it twice.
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

    private native View n_onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
