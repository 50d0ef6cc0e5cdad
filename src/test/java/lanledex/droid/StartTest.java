/*
 * Builds the launcher activity through setup, which runs create, start and resume. It then checks
 * three things: onCreate passed through the n_onCreate handler on this instance, the peer
 * activated the MedicalCalculatorActivity managed type, and the lifecycle reached RESUMED.
 */
package lanledex.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import lanledex.droid.views.calculator.medical.MedicalCalculatorActivity;
import mono.android.TypeManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches what the PackageManager gives as the app's launch intent, through resume,
 * and prints the component that it started.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final Overrides overrides = new Overrides();

    @Test
    public void launcherStartsThroughItsPeer() throws Exception {
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity.
        // In that case getComponent below throws instead of the test failing cleanly.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("lanledex.droid");
        List<Object> created = new ArrayList<>();
        // The handler records the instance and then calls base, so the superclass onCreate still
        // runs and the activity can go on to resume.
        overrides.set(MedicalCalculatorActivity.class, "n_onCreate", (self, args, base) -> {
            created.add(self);
            return base.call();
        });
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        // A list holding exactly the built activity shows that n_onCreate ran once, on this
        // object. It also shows the launcher is MedicalCalculatorActivity, since the handler is
        // keyed to that class.
        assertEquals(List.of(activity), created);
        assertEquals("LanleDex.Droid.Views.Calculator.Medical.MedicalCalculatorActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                TypeManager.typeOf(activity));
        assertSame(Lifecycle.State.RESUMED, ((FragmentActivity) activity).getLifecycle().getCurrentState());
        System.out.println(activity.getComponentName().flattenToString()
                + " started and resumed; onCreate ran through n_onCreate");
    }
}
