/*
 * Forwards onCreateView of an MvxFragment to a managed .NET peer, so the fragment's layout is
 * produced on the managed side. Static initialisation runs before any constructor, so the class is
 * registered with the Mono runtime by the time the constructor activates the peer.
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

public class PremiumCalculatorMaturityFragment extends MvxFragment implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Binds the overridden methods to their managed handlers
    static {
        // The format of each entry is the Java method name, a colon, the JNI signature, a colon
        // and the handler name, followed by a newline.
        __md_methods = "n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n";
        mono.android.Runtime.register("LanleDex.Droid.Views.Fragment.PremiumCalculatorMaturityFragment, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                PremiumCalculatorMaturityFragment.class, __md_methods);
    }

    public PremiumCalculatorMaturityFragment() throws Throwable {
        // Subclasses activate their own managed peer
        if (getClass() == PremiumCalculatorMaturityFragment.class) {
            TypeManager.Activate("LanleDex.Droid.Views.Fragment.PremiumCalculatorMaturityFragment, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // There is no Java-side fallback, so the fragment shows whatever View the native method
        // returns, possibly null.
        return n_onCreateView(inflater, container, savedInstanceState);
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
            // Guarding on null keeps a clear before any addition from throwing.
            refList.clear();
        }
    }

    private native View n_onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
