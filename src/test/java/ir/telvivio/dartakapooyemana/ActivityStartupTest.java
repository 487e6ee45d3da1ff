/*
 * Robolectric test of app launch: it checks that the application is G, that the launcher intent
 * targets ActivityStartup, that ActivityStartup shows its own layout, and that exactly 2000 ms of
 * main-looper time pass before it starts ActivityMain and finishes. Time only advances when the
 * test idles the main looper, so the delay is measured to the millisecond.
 */
package ir.telvivio.dartakapooyemana;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityStartupTest {

	/**
	 * Returns the layout resource that inflated the first child of the content frame, which is
	 * what setContentView placed there; a content frame with no child would fail here.
	 */
	private static int layoutOf(Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		return content.getChildAt(0).getSourceLayoutResId();
	}

	@Test
	public void launcherShowsStartupThenMainScreenAfter2000ms() {
		Context app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof G);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(ActivityStartup.class.getName(), launch.getComponent().getClassName());

		ActivityStartup startup = Robolectric.buildActivity(ActivityStartup.class, launch).create().get();
		assertEquals(R.layout.activity_startup, layoutOf(startup));

		// At 1999 ms nothing may have started yet, which proves the delay is no shorter than 2000
		// ms.
		shadowOf(getMainLooper()).idleFor(1999, MILLISECONDS);
		assertNull(shadowOf(startup).getNextStartedActivity());
		assertFalse(startup.isFinishing());

		// One more millisecond reaches 2000 ms, so the delayed start must now have run.
		shadowOf(getMainLooper()).idleFor(1, MILLISECONDS);
		Intent started = shadowOf(startup).getNextStartedActivity();
		assertEquals(ActivityMain.class.getName(), started.getComponent().getClassName());
		assertTrue(startup.isFinishing());

		// setup() drives the created activity through its lifecycle so its layout can be checked.
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class, started).setup().get();
		assertEquals(R.layout.activity_main, layoutOf(main));
	}
}
