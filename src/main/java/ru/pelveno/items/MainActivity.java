/*
 * Shows the stored bonus total on the main screen. onCreate reads the integer under "bonus" from
 * the private Pref_bonus preferences and formats it into the textBonus view through the bonus
 * string resource.
 */
package ru.pelveno.items;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Main screen. It shows the bonus total that AppListener stores in Pref_bonus.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		
		SharedPreferences PrefBonus=getSharedPreferences("Pref_bonus",MODE_PRIVATE);
		TextView textBonus = findViewById(R.id.textBonus);
		// The default 0 covers a fresh device where no install has been paid yet.
		textBonus.setText(getString(R.string.bonus, PrefBonus.getInt("bonus", 0)));
	}
}
