/*
 * Shows the list of apps that can earn a bonus and sends the user to each app's store page.
 * onCreate reads the nine per-app flags that AppListener writes and fills a ListView through
 * AppsBonusAdapter with titles from R.array.installTitle. It then attaches a click handler that
 * opens a market: link for an app whose flag is false, or shows a toast for one already counted.
 * It also adds a banner ad into the AdMobADV layout and starts loading an interstitial, which
 * onDestroy shows when the screen is being left.
 */
package ru.pelveno.items;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AppsBonus extends Activity {
	/**
	 * Filled in onCreate from resources. OPI[2] is the text shown for an app whose bonus was
	 * already given, the same entry the adapter uses for those rows.
	 */
	public static String[] OPI, CONTENT;	
	/**
	 * Created in onCreate and attached in code, so onDestroy destroys this reference rather than
	 * looking the view up.
	 */
	private AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bonus);
		// Flags are read once here into final locals that the click handler captures. A flag that
		// AppListener commits while this screen is open is not seen by clicks until the activity
		// is created again. The adapter, by contrast, rereads the files for each row it draws.
		SharedPreferences PrefFonarik=getSharedPreferences("Pref_fonarik",MODE_PRIVATE);
		final boolean fonarik = PrefFonarik.getBoolean("true", false);
		SharedPreferences PrefVictorina=getSharedPreferences("Pref_victorina",MODE_PRIVATE);
		final boolean victorina = PrefVictorina.getBoolean("true", false);
		SharedPreferences PrefRelax=getSharedPreferences("Pref_relax",MODE_PRIVATE);
		final boolean relax = PrefRelax.getBoolean("true", false);
		
		SharedPreferences PrefCompress=getSharedPreferences("Pref_compress",MODE_PRIVATE);
		final boolean compress = PrefCompress.getBoolean("true", false);
		SharedPreferences PrefFrames=getSharedPreferences("Pref_frames",MODE_PRIVATE);
		final boolean frames = PrefFrames.getBoolean("true", false);
		SharedPreferences PrefGlass=getSharedPreferences("Pref_glass",MODE_PRIVATE);
		final boolean glass = PrefGlass.getBoolean("true", false);
		SharedPreferences PrefBeard=getSharedPreferences("Pref_beard",MODE_PRIVATE);
		final boolean beard = PrefBeard.getBoolean("true", false);
		SharedPreferences PrefFind=getSharedPreferences("Pref_find",MODE_PRIVATE);
		final boolean find = PrefFind.getBoolean("true", false);
		SharedPreferences PrefFind2=getSharedPreferences("Pref_finds",MODE_PRIVATE);
		final boolean find2 = PrefFind2.getBoolean("true", false);
		
		OPI =getResources().getStringArray(R.array.seting);
		CONTENT =getResources().getStringArray(R.array.installTitle);
		ListView lv = findViewById(R.id.bonus);
		 // The adapter's row count is fixed at nine by its icon table, and it indexes CONTENT by
		 // position, so installTitle needs at least nine entries.
		 AppsBonusAdapter adapter = new AppsBonusAdapter(this,CONTENT);
        lv.setAdapter(adapter);
     
     // Нажатие на приложение: открыть его в маркете или сообщить, что бонус уже получен
        lv.setOnItemClickListener(new OnItemClickListener() {public void onItemClick(AdapterView<?> parent, View view,
             int position, long id) {
          
        	 // Positions must match the ICONS order in AppsBonusAdapter and the order of
        	 // R.array.installTitle: 0 fonarik, 1 victorina, 2 relax, 3 compress, 4 frames, 5
        	 // glass, 6 beard, 7 find, 8 find2. Any other position matches no case and does
        	 // nothing. Without an app for the market: scheme, a toast says so.
        	 try {
        	 // Each case opens the store only when its flag is false and otherwise toasts OPI[2].
        	 // The else covers only the toast, so the break after it ends the case in both
        	 // branches.
        	 switch (position) {
        	 	// For example, tapping row 7 while find is false opens the store page for
        	 	// ru.pelveno.kats, the same package AppListener checks for this flag.
        	 	case 7:
        	 		if(!find){
            			 Intent i=new Intent("android.intent.action.VIEW");
      					i.setData(Uri.parse("market://details?id=ru.pelveno.kats"));
      					startActivity(i);
            		 }else
						 Toast.makeText(AppsBonus.this, OPI[2], Toast.LENGTH_LONG).show();
						break;
        	 	case 8:
        	 		if(!find2){
            			 Intent i=new Intent("android.intent.action.VIEW");
      					i.setData(Uri.parse("market://details?id=ru.pelveno.animal"));
      					startActivity(i);
            		 }else
						 Toast.makeText(AppsBonus.this, OPI[2], Toast.LENGTH_LONG).show();
						break;
        	 	case 0:
        	 		if(!fonarik){
            			 Intent i=new Intent("android.intent.action.VIEW");
      					i.setData(Uri.parse("market://details?id=ru.ex.fonarikb"));
      					startActivity(i);
            		 }else
						 Toast.makeText(AppsBonus.this, OPI[2], Toast.LENGTH_LONG).show();
						break;
        	 	case 1:
        	 		if(!victorina){
            			 Intent i=new Intent("android.intent.action.VIEW");
      					i.setData(Uri.parse("market://details?id=ru.ex.victorina"));
      					startActivity(i);
            		 }else
						 Toast.makeText(AppsBonus.this, OPI[2], Toast.LENGTH_LONG).show();
						break;
        	 	case 2:
        	 		if(!relax){
            			 Intent i=new Intent("android.intent.action.VIEW");
      					i.setData(Uri.parse("market://details?id=ru.sound.relaxb"));
      					startActivity(i);
            		 }else
						 Toast.makeText(AppsBonus.this, OPI[2], Toast.LENGTH_LONG).show();
						break;	
        	 	case 3:
        	 		if(!compress){
           			 Intent i=new Intent("android.intent.action.VIEW");
     					i.setData(Uri.parse("market://details?id=ru.ex.foto"));
     					startActivity(i);
           		 }else
						 Toast.makeText(AppsBonus.this, OPI[2], Toast.LENGTH_LONG).show();
						break;
        	 	case 4:
        	 		if(!frames){
          			 Intent i=new Intent("android.intent.action.VIEW");
    					i.setData(Uri.parse("market://details?id=com.ex.fotoframe"));
    					startActivity(i);
          		 }else
						 Toast.makeText(AppsBonus.this, OPI[2], Toast.LENGTH_LONG).show();
						break;
        	 	case 5:
        	 		if(!glass){
       			 Intent i=new Intent("android.intent.action.VIEW");
					i.setData(Uri.parse("market://details?id=com.ex.fotoglasses"));
					startActivity(i);
       		 }else
					 Toast.makeText(AppsBonus.this, OPI[2], Toast.LENGTH_LONG).show();
					break;
        	 	case 6:
        	 		if(!beard){
          			 Intent i=new Intent("android.intent.action.VIEW");
    					i.setData(Uri.parse("market://details?id=com.ex.fotobeard"));
    					startActivity(i);
          		 }else
						 Toast.makeText(AppsBonus.this, OPI[2], Toast.LENGTH_LONG).show();
						break;
        	 
        	 }
        	 } catch (ActivityNotFoundException e) {
        		 Toast.makeText(AppsBonus.this, R.string.no_store, Toast.LENGTH_LONG).show();
        	 }
          
         }});
	     // Built in code rather than taken from the layout. Its unit id and size are set before it
	     // is attached and loaded.
	     adView = new AdView(this);
	        // Задаем рекламный блок
	        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
	        // Устанавливаем размер рекламного баннера
	        adView.setAdSize(AdSize.BANNER);
	         // Находим LinearLayout, в который будет вставлен рекламный блок
	        LinearLayout layout = findViewById(R.id.AdMobADV);  
	        // Добавляем adView
	        layout.addView(adView);
	        // Инициируем запрос к AdMob для получения рекламного объявления
	        AdRequest adRequest = new AdRequest.Builder().build();
	        // Загружаем баннер
	        adView.loadAd(adRequest);
	        // Создаем межстраничное объявление
	        interstitial = new InterstitialAd(this);
	        // Loading only starts here. The ad is shown later from onDestroy, and only if loading
	        // has completed by then.
	        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
	            
	        // Создаем объект запроса к AdMob для межстраничного объявления
	        AdRequest adRequesti = new AdRequest.Builder().build();
	       
	        // Загружаем межстраничное объявление
	        interstitial.loadAd(adRequesti);
	}
	/**
	 * Each instance creates its own in onCreate, with itself as the context.
	 */
	private InterstitialAd interstitial;
	@Override
    public void onDestroy() {
        // Runs on every destroy, including recreation, and before super.onDestroy.
        adView.destroy();
        super.onDestroy();
        if (!isFinishing()) return;
        finish();
        // Called after super.onDestroy(), only when the screen is left and not when it is
        // recreated, e.g. on rotation. The ad appears only if loading finished before the
        // activity was destroyed.
        displayInterstitial();
    }
	/**
	 * Relies on the interstitial created in onCreate. When the ad has not finished loading,
	 * nothing is shown and nothing retries.
	 */
	public void displayInterstitial() {
        // Если межстраничное объявление загружено, отображаем его.
        if (interstitial.isLoaded()) {
    
          interstitial.show();}}}
