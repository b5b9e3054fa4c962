/*
 * Rewards the user when certain other apps are found installed. On each broadcast it receives,
 * onReceive stores the context and asks the package manager about nine package names. It compares
 * each answer with a per-app flag kept under the key "true" in that app's own preferences file.
 * For an installed app whose flag is still false, it commits the flag as true and calls bonus,
 * which adds 50 to the "bonus" counter in Pref_bonus and shows a toast. The flags make each app
 * pay out once, and AppsBonus and AppsBonusAdapter read the same files to mark apps already
 * counted.
 */
package ru.pelveno.items;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.widget.Toast;

public class AppListener extends BroadcastReceiver {
    /**
     * Set at the start of every onReceive. The lookup helpers and bonus read it, so they work only
     * after that assignment.
     */
    Context context;
    @Override
    public void onReceive(Context context, Intent intent) {
    	this.context=context;    	
	    // The seven helper methods do the same lookup, so which helper checks which package does
	    // not change the result.
	    boolean instalFon= appFonaric("ru.ex.fonarikb");
		boolean instalVictorina= appVictorina("ru.ex.victorina");
		boolean instalRelax= appRelax("ru.sound.relaxb");
		boolean instalCompress= appCompress("ru.ex.foto");
		boolean instalFrames= appFrames("com.ex.fotoframe");
		boolean instalGlasse= appGlasse("com.ex.fotoglasses");
		boolean instalBeard= appBeard("com.ex.fotobeard");
		boolean instalFind= appGlasse("ru.pelveno.kats");
		boolean instalFind2= appBeard("ru.pelveno.animal");
		
    	// All nine flags are read before any is written, so each decision below uses the value
    	// stored when the broadcast arrived. A missing file or key reads as false, meaning not yet
    	// rewarded.
    	SharedPreferences PrefFonarik=context.getSharedPreferences("Pref_fonarik",Context.MODE_PRIVATE);
		boolean fonarik = PrefFonarik.getBoolean("true", false);
		SharedPreferences PrefVictorina=context.getSharedPreferences("Pref_victorina",Context.MODE_PRIVATE);
		boolean victorina = PrefVictorina.getBoolean("true", false);
		SharedPreferences PrefRelax=context.getSharedPreferences("Pref_relax",Context.MODE_PRIVATE);
		boolean relax = PrefRelax.getBoolean("true", false);		
		SharedPreferences PrefCompress=context.getSharedPreferences("Pref_compress",Context.MODE_PRIVATE);
		boolean compress = PrefCompress.getBoolean("true", false);
		SharedPreferences PrefFrames=context.getSharedPreferences("Pref_frames",Context.MODE_PRIVATE);
		boolean frames = PrefFrames.getBoolean("true", false);
		SharedPreferences PrefGlass=context.getSharedPreferences("Pref_glass",Context.MODE_PRIVATE);
		boolean glass = PrefGlass.getBoolean("true", false);
		SharedPreferences PrefBeard=context.getSharedPreferences("Pref_beard",Context.MODE_PRIVATE);
		boolean beard = PrefBeard.getBoolean("true", false);
		SharedPreferences PrefFind=context.getSharedPreferences("Pref_find",Context.MODE_PRIVATE);
		boolean find = PrefFind.getBoolean("true", false);
		SharedPreferences PrefFind2=context.getSharedPreferences("Pref_finds",Context.MODE_PRIVATE);
		boolean find2 = PrefFind2.getBoolean("true", false);
		
        // Pays out only when the flag is false and the package is present. Once the flag is
        // committed as true, later broadcasts skip this app even if it is removed and installed
        // again. The nine blocks below follow the same pattern, and their order does not change
        // the total.
        if(!find2){
        	if(instalFind2){
        		SharedPreferences.Editor editor = PrefFind2.edit();
        		editor.putBoolean("true", true);
        		// commit writes synchronously before bonus runs, so the flag is already stored
        		// when the counter is raised.
        		editor.commit();
        		// Each newly found app calls bonus once. For example, two apps found in one
        		// broadcast raise the counter 0 + 50 + 50 = 100 and show two toasts.
        		bonus();}
        }
        if(!find){
        	if(instalFind){
        		SharedPreferences.Editor editor = PrefFind.edit();
        		editor.putBoolean("true", true);
        		editor.commit();
        		bonus();}
        } 
        if(!beard){
        	if(instalBeard){
        		SharedPreferences.Editor editor = PrefBeard.edit();
        		editor.putBoolean("true", true);
        		editor.commit();
        		bonus();}
        }
        if(!glass){
        	if(instalGlasse){
        		SharedPreferences.Editor editor = PrefGlass.edit();
	    		editor.putBoolean("true", true);
	    		editor.commit();
	    		bonus();}
	    }
        if(!frames){
        	if(instalFrames){
        		SharedPreferences.Editor editor = PrefFrames.edit();
	    		editor.putBoolean("true", true);
	    		editor.commit();
	    		bonus();}
        }
        if(!compress){
        	if(instalCompress){
        		SharedPreferences.Editor editor = PrefCompress.edit();
        		editor.putBoolean("true", true);
        		editor.commit();
        		bonus();}
        }
        if(!relax){
        	if(instalRelax){
        		SharedPreferences.Editor editor = PrefRelax.edit();
        		editor.putBoolean("true", true);
        		editor.commit();
        		bonus();}
        }
        if(!victorina){
        	if(instalVictorina){
        		SharedPreferences.Editor editor = PrefVictorina.edit();
        		editor.putBoolean("true", true);
        		editor.commit();
        		bonus();}
        }
        if(!fonarik){
        	if(instalFon){
        		SharedPreferences.Editor editor = PrefFonarik.edit();
        		editor.putBoolean("true", true);
        		editor.commit();
        		bonus();}
        } 
    
    }
	/**
	 * Only whether getPackageInfo throws matters; the returned info is discarded.
	 * NameNotFoundException means the name is not installed, so the result is false.
	 */
	private boolean appBeard(String uri) {
	    PackageManager pm =context.getPackageManager();
	    boolean app_installed = false;
	    try {
	        pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
	        app_installed = true;
	    }
	    catch (PackageManager.NameNotFoundException e) {
	        app_installed = false;
	    }
	    return app_installed;
	}
	/**
	 * Same package lookup as appBeard: true when the package is present.
	 */
	private boolean appGlasse(String uri) {
	    PackageManager pm =context.getPackageManager();
	    boolean app_installed = false;
	    try {
	        pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
	        app_installed = true;
	    }
	    catch (PackageManager.NameNotFoundException e) {
	        app_installed = false;
	    }
	    return app_installed;
	}
	/**
	 * Same package lookup as appBeard: true when the package is present.
	 */
	private boolean appFrames(String uri) {
	    PackageManager pm =context.getPackageManager();
	    boolean app_installed = false;
	    try {
	        pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
	        app_installed = true;
	    }
	    catch (PackageManager.NameNotFoundException e) {
	        app_installed = false;
	    }
	    return app_installed;
	}
	/**
	 * Same package lookup as appBeard: true when the package is present.
	 */
	private boolean appCompress(String uri) {
	    PackageManager pm =context.getPackageManager();
	    boolean app_installed = false;
	    try {
	        pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
	        app_installed = true;
	    }
	    catch (PackageManager.NameNotFoundException e) {
	        app_installed = false;
	    }
	    return app_installed;
	}
	/**
	 * Same package lookup as appBeard: true when the package is present.
	 */
	private boolean appRelax(String uri) {
	    PackageManager pm =context.getPackageManager();
	    boolean app_installed = false;
	    try {
	        pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
	        app_installed = true;
	    }
	    catch (PackageManager.NameNotFoundException e) {
	        app_installed = false;
	    }
	    return app_installed;
	}
	/**
	 * Same package lookup as appBeard: true when the package is present.
	 */
	private boolean appVictorina(String uri) {
	    PackageManager pm =context.getPackageManager();
	    boolean app_installed = false;
	    try {
	        pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
	        app_installed = true;
	    }
	    catch (PackageManager.NameNotFoundException e) {
	        app_installed = false;
	    }
	    return app_installed;
	}
	/**
	 * Same package lookup as appBeard: true when the package is present.
	 */
	private boolean appFonaric(String uri) {
	    PackageManager pm =context.getPackageManager();
	    boolean app_installed = false;
	    try {
	        pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
	        app_installed = true;
	    }
	    catch (PackageManager.NameNotFoundException e) {
	        app_installed = false;
	    }
	    return app_installed;
	}
	/**
	 * Reads the current total (0 when none is stored), adds 50 and commits it, so repeated calls
	 * in one broadcast accumulate. The toast shows entry 0 of R.array.seting; AppsBonus and the
	 * adapter use entries 1 and 2 of the same array.
	 */
	public void bonus(){
    	String[] NAME =context.getResources().getStringArray(R.array.seting);
    	SharedPreferences PrefBonus=context.getSharedPreferences("Pref_bonus",Context.MODE_PRIVATE);
    	int	bonus = PrefBonus.getInt("bonus", 0);
    	SharedPreferences.Editor editor = PrefBonus.edit();
    	editor.putInt("bonus", bonus+50);
		editor.commit();
		Toast.makeText(context, NAME[0], Toast.LENGTH_LONG).show();
	}
}
