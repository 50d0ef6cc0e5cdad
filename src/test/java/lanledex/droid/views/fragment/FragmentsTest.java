/*
 * Tests the fragment peers, the pager adapter and the contract every peer shares. Handlers from
 * the Overrides rule supply dialogs, fragment views, page counts, pages and titles in place of
 * managed code. The last two tests build every peer directly. They check that each TypeManager
 * activation names the peer's own class, and that refList follows the add and clear rules.
 */
package lanledex.droid.views.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import lanledex.droid.Overrides;
import lanledex.droid.views.BaseActivity;
import lanledex.droid.views.aboutus.AboutUsActivity;
import lanledex.droid.views.adapters.MvxViewPagerFragmentAdapter;
import lanledex.droid.views.calculator.PremiumCalculatorResultView;
import lanledex.droid.views.calculator.PremiumCalculatorSummaryView;
import lanledex.droid.views.calculator.medical.MedicalCalculatorActivity;
import mono.android.IGCUserPeer;
import mono.android.TypeManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The fragments, the pager adapter, and what every peer does: activation and GC references. */
@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {
    private static final List<Class<? extends Fragment>> VIEWS = List.of(PlanSearchFragment.class,
            HealthPlanMemberFragment.class, PremiumCalculatorCommissionFragment.class,
            PremiumCalculatorMaturityFragment.class, PremiumCalculatorMedicalFragment.class);

    /**
     * JUnit makes a new test instance for each test, so each test gets a freshly resumed activity
     * and its own FragmentManager.
     */
    private final PremiumCalculatorSummaryView activity = Robolectric.setupActivity(PremiumCalculatorSummaryView.class);
    private final FragmentManager manager = activity.getSupportFragmentManager();

    @Rule
    public final Overrides overrides = new Overrides();

    @Test
    public void datePickerShowsTheDialogThatTheManagedSideBuilds() throws Throwable {
        // The handler replaces the base dialog outright. getYear later reads back the year passed
        // here.
        overrides.set(DatePickerDialogFragment.class, "n_onCreateDialog", (self, args, base) ->
                new DatePickerDialog(((Fragment) self).getActivity(), null, 2030, 0, 15));
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();

        fragment.show(manager, "date");
        // show only commits the transaction. Executing pending transactions creates and shows the
        // dialog before the checks.
        manager.executePendingTransactions();

        DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals(2030, dialog.getDatePicker().getYear());
    }

    @Test
    public void fragmentViewsComeFromTheManagedSide() throws Exception {
        for (Class<? extends Fragment> type : VIEWS) {
            List<Object> received = new ArrayList<>();
            // A new view for each type, so assertSame proves each fragment got its own handler's
            // view.
            TextView view = new TextView(activity);
            overrides.set(type, "n_onCreateView", (self, args, base) -> {
                // args are the inflater, the container and the saved state. A null state is
                // recorded as a marker string because List.of rejects null elements.
                received.addAll(List.of(args[0], args[1]));
                received.add(args[2] == null ? "no state" : args[2]);
                return view;
            });
            Fragment fragment = type.getConstructor().newInstance();

            // commitNow attaches synchronously into the content frame, so that frame is the
            // container passed to onCreateView.
            manager.beginTransaction().add(android.R.id.content, fragment).commitNow();

            assertSame(view, fragment.getView());
            assertEquals(List.of(fragment.getLayoutInflater(), activity.findViewById(android.R.id.content), "no state"), received);
        }
    }

    @Test
    public void pagerTakesItsPagesAndTitlesFromTheManagedSide() throws Throwable {
        MvxViewPagerFragmentAdapter adapter = new MvxViewPagerFragmentAdapter(manager);
        // Three distinct instances, so the current page and both of its neighbours can be attached
        // at once.
        List<Fragment> pages = List.of(new PlanSearchFragment(), new PlanSearchFragment(), new PlanSearchFragment());
        overrides.set(PlanSearchFragment.class, "n_onCreateView", (self, args, base) ->
                new TextView(((LayoutInflater) args[0]).getContext()));
        // base is never called in these three handlers, so the adapter's own count, item and title
        // methods do not run.
        overrides.set(MvxViewPagerFragmentAdapter.class, "n_getCount", (self, args, base) -> pages.size());
        overrides.set(MvxViewPagerFragmentAdapter.class, "n_getItem", (self, args, base) -> pages.get((Integer) args[0]));
        overrides.set(MvxViewPagerFragmentAdapter.class, "n_getPageTitle", (self, args, base) -> "Page " + args[0]);
        ViewPager pager = new ViewPager(activity);
        // FragmentPagerAdapter builds each page's fragment tag from the container id, so the pager
        // needs a real id.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);

        pager.setAdapter(adapter);
        // Page 1 becomes the primary item, so its user-visible hint is set to true. Pages 0 and 2
        // are created as offscreen neighbours.
        pager.setCurrentItem(1);
        // Runs any work the pager posted to the main looper before its pages are checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The adapter's activation carries one argument, the manager, whereas the activities
        // activate with none.
        assertArrayEquals(new Object[]{manager}, TypeManager.argumentsOf(adapter));
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(pages.get(1).getUserVisibleHint());
        // The handler's TextView is the fragment's view, so the pager is its direct parent.
        assertSame(pager, pages.get(1).getView().getParent());
        // The current position is 1, so the handler's title is "Page " + 1.
        assertEquals("Page 1", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    }

    /**
     * Every peer is built with a plain constructor outside any lifecycle, so only activation and
     * reference handling are exercised.
     */
    private List<IGCUserPeer> peers() throws Throwable {
        return List.of(new BaseActivity(), new AboutUsActivity(), new PremiumCalculatorResultView(),
                new PremiumCalculatorSummaryView(), new MedicalCalculatorActivity(), new PlanSearchFragment(),
                new HealthPlanMemberFragment(), new PremiumCalculatorCommissionFragment(),
                new PremiumCalculatorMaturityFragment(), new PremiumCalculatorMedicalFragment(),
                new DatePickerDialogFragment(), new MvxViewPagerFragmentAdapter(manager));
    }

    @Test
    public void eachPeerActivatesOnlyItsOwnManagedType() throws Throwable {
        for (IGCUserPeer peer : peers()) {
            // Compares the class name with the managed type name up to its first comma, ignoring
            // case. For example, lanledex.droid.views.BaseActivity matches
            // LanleDex.Droid.Views.BaseActivity.
            assertTrue(peer.getClass().getName(), peer.getClass().getName().equalsIgnoreCase(TypeManager.typeOf(peer).split(",")[0]));
        }
        // An anonymous subclass is a different class from the peer. A constructor that activates
        // only when getClass() is exactly its own class, as BaseActivity's does, therefore records
        // nothing.
        assertNull(TypeManager.typeOf(new PlanSearchFragment() {
        }));
    }

    @Test
    public void eachPeerKeepsItsReferencesUntilCleared() throws Throwable {
        for (IGCUserPeer peer : peers()) {
            // getDeclaredField does not look at superclasses, so every peer class must declare its
            // own refList field or this throws NoSuchFieldException.
            Field refList = peer.getClass().getDeclaredField("refList");
            refList.setAccessible(true);
            // Clearing before any add leaves the field null, since the list is made only on the
            // first add.
            peer.monodroidClearReferences();
            assertNull(refList.get(peer));

            peer.monodroidAddReference("first");
            // A peer may hold itself as a reference, and the list keeps the order of adds.
            peer.monodroidAddReference(peer);
            assertEquals(List.of("first", peer), refList.get(peer));
            peer.monodroidClearReferences();
            // Clearing empties the list but keeps it, so the field does not go back to null.
            assertEquals(List.of(), refList.get(peer));
        }
    }
}
