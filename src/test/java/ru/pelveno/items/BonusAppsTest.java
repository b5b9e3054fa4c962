/*
 * Robolectric tests for paying bonuses on installs and for the AppsBonus screen. install()
 * registers fake packages with the shadow package manager, then broadcasts ACTION_PACKAGE_ADDED
 * and drains the main looper so the receiver has finished before any assertion. bonus() reads the
 * running total back from Pref_bonus. The tests check that each listed package pays 50 once, the
 * title, icon and status of each list row, what a tap on a row does, and that the interstitial
 * shows only when the screen is left.
 */
package ru.pelveno.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** AppListener pays for installs through its manifest registration; AppsBonus lists and opens the apps. */
@RunWith(RobolectricTestRunner.class)
public class BonusAppsTest {
	/** The nine apps in the order of the bonus list, with the preferences file of each one's flag. */
	private static final String[] PACKAGES = { "ru.ex.fonarikb", "ru.ex.victorina", "ru.sound.relaxb", "ru.ex.foto",
			"com.ex.fotoframe", "com.ex.fotoglasses", "com.ex.fotobeard", "ru.pelveno.kats", "ru.pelveno.animal" };
	/**
	 * Parallel to PACKAGES by index: PREFS[i] must be the flag file of PACKAGES[i], or
	 * installOfEachListedAppPaysFifty checks the wrong flag.
	 */
	private static final String[] PREFS = { "Pref_fonarik", "Pref_victorina", "Pref_relax", "Pref_compress",
			"Pref_frames", "Pref_glass", "Pref_beard", "Pref_find", "Pref_finds" };

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * As the assertions use it, index 0 is the toast after a payment, 1 is the status of an app
	 * that is not yet installed, and 2 is the status, or the toast on tapping, of an app that is
	 * already paid.
	 */
	private final String[] seting = app.getResources().getStringArray(R.array.seting);

	/** Installs the packages, then sends the broadcast that a device sends after an install. */
	private void install(String... packageNames) {
		for (String packageName : packageNames) {
			PackageInfo info = new PackageInfo();
			info.packageName = packageName;
			shadowOf(app.getPackageManager()).installPackage(info);
		}
		// The intent names no package, so the assertions expect payment to follow from the set of
		// packages installed at broadcast time.
		app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED));
		ShadowLooper.idleMainLooper();
	}

	private int bonus() {
		return app.getSharedPreferences("Pref_bonus", Context.MODE_PRIVATE).getInt("bonus", 0);
	}

	@Test
	public void installOfEachListedAppPaysFifty() {
		for (int i = 0; i < PACKAGES.length; i++) {
			install(PACKAGES[i]);
			// Installed apps stay installed between rounds, so the total grows by 50 each time;
			// for example after i = 2 it is 50 × 3 = 150.
			assertEquals(PACKAGES[i], 50 * (i + 1), bonus());
			// The flag is stored under the literal key "true".
			assertTrue(PACKAGES[i], app.getSharedPreferences(PREFS[i], Context.MODE_PRIVATE).getBoolean("true", false));
			assertEquals(seting[0], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void paysOncePerListedPackageOnly() {
		install("ru.ex.foto");
		// With no arguments this only re-sends the broadcast; ru.ex.foto is already flagged, so
		// the total stays 50.
		install();
		assertEquals("a paid package pays nothing on a later broadcast", 50, bonus());
		install("com.ex.fotoframe", "ru.pelveno.kats");
		assertEquals("two new packages pay 100", 150, bonus());
		// Three toasts in all: one for ru.ex.foto and one for each of the two new packages. The
		// empty broadcast adds none.
		assertEquals("with two toasts", 3, ShadowToast.shownToastCount());
		install("com.example.other");
		assertEquals("an unlisted package pays nothing", 150, bonus());
	}

	@Test
	public void listShowsEachAppAndItsStatus() {
		install("com.ex.fotoglasses");
		AppsBonus bonusApps = Robolectric.buildActivity(AppsBonus.class).setup().get();
		ListView list = bonusApps.findViewById(R.id.bonus);
		String[] titles = app.getResources().getStringArray(R.array.installTitle);
		assertEquals(9, list.getAdapter().getCount());
		for (int i = 0; i < 9; i++) {
			View row = list.getAdapter().getView(i, null, list);
			TextView opis = row.findViewById(R.id.opis);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
			// Compares each drawable's resource id with AppsBonusAdapter.ICONS[i], so ICONS must
			// follow the same order as PACKAGES.
			assertEquals(AppsBonusAdapter.ICONS[i], shadowOf(((ImageView) row.findViewById(R.id.imgView)).getDrawable()).getCreatedFromResId());
			// Row 5 is com.ex.fotoglasses, the only installed app, so it alone shows seting[2] in
			// red.
			assertEquals(i == 5 ? seting[2] : seting[1], opis.getText().toString());
			assertEquals(i == 5, opis.getCurrentTextColor() == Color.RED);
		}
	}

	@Test
	public void tapOpensStorePageOrSaysPaid() {
		install("ru.pelveno.animal");
		AppsBonus bonusApps = Robolectric.buildActivity(AppsBonus.class).setup().get();
		ListView list = bonusApps.findViewById(R.id.bonus);
		for (int i = 0; i < 8; i++) {
			// Rows 0 to 7 are not installed, so each tap should start a market details intent for
			// its package.
			list.performItemClick(null, i, i);
			Intent intent = shadowOf(bonusApps).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("market://details?id=" + PACKAGES[i], intent.getDataString());
		}
		// Row 8 is ru.pelveno.animal, which is installed: no activity starts and a toast reports
		// it as paid.
		list.performItemClick(null, 8, 8);
		assertNull(shadowOf(bonusApps).getNextStartedActivity());
		assertEquals(seting[2], ShadowToast.getTextOfLatestToast());
		// With activity checking on, startActivity fails when nothing resolves the intent, which
		// drives the no-store toast path.
		shadowOf(app).checkActivities(true);
		list.performItemClick(null, 0, 0);
		assertEquals("with no store app, a toast says so", app.getString(R.string.no_store), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void interstitialShowsOnLeavingNotOnRotation() {
		ActivityController<AppsBonus> controller = Robolectric.buildActivity(AppsBonus.class).setup();
		// recreate() simulates a configuration change such as a rotation, which must not show the
		// ad.
		controller.recreate();
		assertTrue("no ad on rotation", ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
		// finish() comes before the teardown so that isFinishing() is true while it runs;
		// InterstitialAd.show() logs under the InterstitialAd tag, so one log entry means one
		// show.
		controller.get().finish();
		controller.pause().stop().destroy();
		assertEquals("one ad on leaving", 1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}
}
