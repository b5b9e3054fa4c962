/*
 * Settings screen whose only action, onBonus, opens the AppsBonus list. onCreate just sets up a
 * title-less window that keeps the screen on and loads the seting layout.
 */
package ru.pelveno.items;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Settings screen with a button that opens the bonus apps list.
 */
public class SetingActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.seting);
	}
	/**
	 * Public, returning void and taking one View, which is the shape Android needs for a handler
	 * named in a layout's onClick attribute.
	 */
	public void onBonus(View view){
		// Posting delays startActivity until the current click has been handled, so tests must
		// idle the main looper before they look for the intent.
		view.post(new Runnable() {public void run() {
			Intent intent = new Intent(SetingActivity.this,  AppsBonus.class);
			startActivity(intent);
		}});
	}
}
