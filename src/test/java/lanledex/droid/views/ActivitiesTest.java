/*
 * Drives each activity peer while Overrides handlers play the managed side. Each handler gets the
 * peer, the Java arguments and a base callable. Calling base runs the superclass method, and
 * leaving it out replaces that method. The tests cover the saved-state bundle reaching onCreate,
 * activation with no arguments, options menus built and answered by handlers, and dialogs created
 * per id.
 */
package lanledex.droid.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import lanledex.droid.Overrides;
import lanledex.droid.views.aboutus.AboutUsActivity;
import lanledex.droid.views.calculator.PremiumCalculatorResultView;
import lanledex.droid.views.calculator.PremiumCalculatorSummaryView;
import lanledex.droid.views.calculator.medical.MedicalCalculatorActivity;
import mono.android.TypeManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app's screens, with the managed side played through Runtime.override. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    @Rule
    public final Overrides overrides = new Overrides();

    @Test
    public void aboutUsGetsItsSavedStateInTheManagedOnCreate() {
        Bundle saved = new Bundle();
        saved.putString("section", "team");
        List<Object> received = new ArrayList<>();
        // args[0] is the Bundle passed to create. Bundle does not override equals, so the
        // assertion below holds only for the same object.
        overrides.set(AboutUsActivity.class, "n_onCreate", (self, args, base) -> {
            received.add(args[0]);
            return base.call();
        });

        // create(saved) runs only onCreate, with the given bundle as its saved state.
        Robolectric.buildActivity(AboutUsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class)).create(saved);

        assertEquals(List.of(saved), received);
    }

    @Test
    public void summaryActivatesItsTypeWithNoArguments() {
        PremiumCalculatorSummaryView activity = Robolectric.setupActivity(PremiumCalculatorSummaryView.class);

        assertEquals("LanleDex.Droid.Views.Calculator.PremiumCalculatorSummaryView, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                TypeManager.typeOf(activity));
        assertEquals(0, TypeManager.argumentsOf(activity).length);
        assertSame(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
    }

    @Test
    public void optionsMenusAreBuiltAndAnsweredByTheManagedSide() {
        // Handlers are keyed by class and method name, so the pair set for the second type leaves
        // the first type's pair in place until the rule removes both.
        for (Class<? extends BaseActivity> type : List.of(PremiumCalculatorResultView.class, MedicalCalculatorActivity.class)) {
            // A one-element array lets the lambda read a value that the test changes later. The
            // handler's return value becomes onCreateOptionsMenu's result, and false hides the
            // menu.
            boolean[] show = {true};
            overrides.set(type, "n_onCreateOptionsMenu", (self, args, base) -> {
                // base runs first so that the superclass can add its own items before item 7 is
                // added.
                base.call();
                ((Menu) args[0]).add(Menu.NONE, 7, Menu.NONE, "Recalculate").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                return show[0];
            });
            // base is never called here. Returning true only for id 7 makes clickMenuItem(7) true
            // and clickMenuItem(8) false.
            overrides.set(type, "n_onOptionsItemSelected", (self, args, base) -> ((MenuItem) args[0]).getItemId() == 7);
            BaseActivity activity = Robolectric.setupActivity(type);

            assertEquals("Recalculate", shadowOf(activity).getOptionsMenu().findItem(7).getTitle());
            assertEquals(1, shownItems(activity));
            assertTrue(shadowOf(activity).clickMenuItem(7));
            assertFalse(shadowOf(activity).clickMenuItem(8));

            // After invalidation the menu is rebuilt. The handler then returns false, so the
            // action bar drops the item and the count falls from 1 to 0. The type name labels a
            // failure.
            show[0] = false;
            activity.invalidateOptionsMenu();
            assertEquals(type.getName(), 0, shownItems(activity));
        }
    }

    // The views that show the item in the action bar, once the menu is prepared
    private static int shownItems(BaseActivity activity) {
        // Runs work posted to the main looper, such as the menu rebuild after
        // invalidateOptionsMenu, before views are counted.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> shown = new ArrayList<>();
        // Counts only views whose text matches the item title, that is, the item as drawn in the
        // action bar.
        activity.getWindow().getDecorView().findViewsWithText(shown, "Recalculate", View.FIND_VIEWS_WITH_TEXT);
        return shown.size();
    }

    @Test
    public void medicalCalculatorShowsTheDialogThatTheManagedSideGivesForAnId() {
        // Only id 3 gets a dialog. Returning null for any other id makes showDialog(int, Bundle)
        // return false and show nothing.
        overrides.set(MedicalCalculatorActivity.class, "n_onCreateDialog", (self, args, base) ->
                (Integer) args[0] == 3 ? new AlertDialog.Builder((Context) self).setMessage("Age").create() : null);
        MedicalCalculatorActivity activity = Robolectric.setupActivity(MedicalCalculatorActivity.class);

        assertFalse(activity.showDialog(4, null));
        assertNull(ShadowDialog.getLatestDialog());

        // The one-argument form returns nothing, so the dialog is read back as the latest one that
        // Robolectric recorded.
        activity.showDialog(3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Age", shadowOf((AlertDialog) dialog).getMessage());
    }
}
