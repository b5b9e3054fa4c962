/*
 * Robolectric tests for GlavActivity's three buttons. click() performs a click, idles the main
 * looper so posted work runs, and returns the next intent the activity started, or null if none.
 * The tests follow play to MainActivity with a stored bonus, settings through SetingActivity to
 * AppsBonus, and the store button to a market page, including the case where no store app can open
 * it.
 */
package ru.pelveno.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GlavActivityTest {
	/**
	 * JUnit creates a new test instance per method, so each test gets its own fresh GlavActivity.
	 */
	private final GlavActivity glav = Robolectric.buildActivity(GlavActivity.class).setup().get();

	private static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Without this, a startActivity posted through view.post, as in SetingActivity.onBonus,
		// would not have run yet and the result would be null.
		ShadowLooper.idleMainLooper();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void playOpensMainScreenWithStoredBonus() {
		// commit() writes synchronously, so the value 100 is in place before MainActivity reads
		// it.
		RuntimeEnvironment.getApplication().getSharedPreferences("Pref_bonus", Context.MODE_PRIVATE).edit().putInt("bonus", 100).commit();
		Intent intent = click(glav, R.id.play);
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		assertEquals(main.getString(R.string.bonus, 100), ((TextView) main.findViewById(R.id.textBonus)).getText().toString());
	}

	@Test
	public void settingsOpensBonusApps() {
		Intent intent = click(glav, R.id.seting);
		assertEquals(SetingActivity.class.getName(), intent.getComponent().getClassName());
		SetingActivity seting = Robolectric.buildActivity(SetingActivity.class, intent).setup().get();
		assertEquals(AppsBonus.class.getName(), click(seting, R.id.bonusApps).getComponent().getClassName());
	}

	@Test
	public void storeOpensMarketPage() {
		Intent intent = click(glav, R.id.pod);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=ru.pelveno.findintems2", intent.getDataString());
		// From here on, startActivity fails for intents that no activity can handle, so the second
		// tap starts nothing and shows the no_store toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertNull("with no store app, nothing opens", click(glav, R.id.pod));
		assertEquals(glav.getString(R.string.no_store), ShadowToast.getTextOfLatestToast());
	}
}
