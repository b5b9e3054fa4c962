package ru.pelveno.items;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Start screen with buttons for the main screen, settings and a store link. It also loads a banner
 * and an interstitial ad.
 */
public class GlavActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		//Убирам заколовок
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//Убирам статус бар
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.glav_main);
		
		// The banner's ad unit and size come from R.layout.glav_main, since this code sets
		// neither.
		AdView mAdView = findViewById(R.id.adView);		 
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();		 
		mAdView.loadAd(adRequestBuilder.build());
		
		// Создаем межстраничное объявление
				interstitial = new InterstitialAd(this);
				interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");			
		      
		        // Создаем объект запроса к AdMob для межстраничного объявления
		       AdRequest adRequesti = new AdRequest.Builder().build();
		        
		        // Загружаем межстраничное объявление
		       interstitial.loadAd(adRequesti);
	}
	public void onMain(View view){
        // The start is posted to the view's queue, so it runs after the click handling returns.
        view.post(new Runnable() {public void run() {
                Intent intent = new Intent(GlavActivity.this,MainActivity.class);
                startActivity(intent);
        }});
}
	public void onSeting(View view){
		view.post(new Runnable() {public void run() {
			Intent intent = new Intent(GlavActivity.this,  SetingActivity.class);
			startActivity(intent);
		}});
	}
	public void onPod(View view){
        view.post(new Runnable() {
               @Override
               public void run() {
            	 Intent i=new Intent("android.intent.action.VIEW");
            	 // Opens the store page through the market: scheme. Without an app that handles that
            	 // scheme, a toast says so.
            	 i.setData(Uri.parse("market://details?id=ru.pelveno.findintems2"));
            	 try {
            	 startActivity(i);  
            	 } catch (ActivityNotFoundException e) {
            		 Toast.makeText(GlavActivity.this, R.string.no_store, Toast.LENGTH_LONG).show();
            	 }
               }
              });
	}
	/**
	 * Each instance creates its own in onCreate, with itself as the context.
	 */
	private InterstitialAd interstitial;
	@Override
    public void onDestroy() {
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
        // Only when the screen is left, not when it is recreated, e.g. on rotation.
        if (!isFinishing()) return;
        finish();
        displayInterstitial();
    }
	public void displayInterstitial() {
        // Если межстраничное объявление загружено, отображаем его.
        if (interstitial.isLoaded()) {
          interstitial.show();
        }
    }
}
