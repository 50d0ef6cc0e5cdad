/*
 * Backs a view pager with a FragmentPagerAdapter whose page count, fragments and titles all come
 * from a managed .NET peer. Registration in the static block runs once at class load, before any
 * constructor. The type is therefore known to the Mono runtime when the constructor activates its
 * peer with the same FragmentManager passed to the superclass. Each of the three pager callbacks
 * forwards its argument straight to a native counterpart.
 */
package lanledex.droid.views.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MvxViewPagerFragmentAdapter extends FragmentPagerAdapter implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Binds the overridden methods to their managed handlers
    static {
        // There are three entries, one per line: n_getCount returns an int (I), n_getItem takes an
        // int position and returns a Fragment, and n_getPageTitle returns a CharSequence.
        __md_methods = "n_getCount:()I:GetGetCountHandler\nn_getItem:(I)Landroid/support/v4/app/Fragment;:GetGetItem_IHandler\nn_getPageTitle:(I)Ljava/lang/CharSequence;:GetGetPageTitle_IHandler\n";
        mono.android.Runtime.register("LanleDex.Droid.Views.Adapters.MvxViewPagerFragmentAdapter, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                MvxViewPagerFragmentAdapter.class, __md_methods);
    }

    public MvxViewPagerFragmentAdapter(FragmentManager manager) throws Throwable {
        super(manager);
        // Subclasses activate their own managed peer
        if (getClass() == MvxViewPagerFragmentAdapter.class) {
            // The second string names the managed parameter type, matching the one-element
            // argument array that holds manager.
            TypeManager.Activate("LanleDex.Droid.Views.Adapters.MvxViewPagerFragmentAdapter, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "Android.Support.V4.App.FragmentManager, Xamarin.Android.Support.v4, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    this, new Object[]{manager});
        }
    }

    @Override
    public int getCount() {
        return n_getCount();
    }

    @Override
    public Fragment getItem(int position) {
        return n_getItem(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return n_getPageTitle(position);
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

    private native int n_getCount();

    private native Fragment n_getItem(int position);

    private native CharSequence n_getPageTitle(int position);
}
