/*
 * Builds the rows of the bonus list. Each row shows a title from the array passed in, an icon from
 * ICONS, and a description: OPI[2] in red when that app's flag is set, otherwise OPI[1]. getView
 * rereads the nine flag files written by AppListener each time it draws a row, so a redrawn row
 * follows the stored state. Row positions must match the order of ICONS, the titles and the cases
 * in AppsBonus.
 */
package ru.pelveno.items;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class AppsBonusAdapter extends ArrayAdapter<String> {
	private final Context context;
	private final String[] values;
	 /**
	  * OPI is reassigned from R.array.seting on every getView call.
	  */
	 public static String[] TIT, OPI;	 
	 /**
	  * Fixes both the row order and, through getCount, the number of rows: nine.
	  */
	 public static final int[] ICONS = new int[] { R.drawable.fonarik, R.drawable.victorina, R.drawable.relax, R.drawable.compress, R.drawable.frames, R.drawable.glasse,R.drawable.beard,  R.drawable.find, R.drawable.find2};
     int backColor;
	/**
	 * values supplies the row titles by position and needs at least nine entries, because getCount
	 * ignores its length.
	 */
	public AppsBonusAdapter(Context context,  String[] values) {
		super(context, R.layout.bonusadapter, values);
		this.context = context;
		this.values = values;
		
	}
	@Override
	 public int getCount() { return ICONS.length;}
	@SuppressLint("ViewHolder") 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Flags are reread from storage for every row drawn.
		SharedPreferences PrefFonarik=context.getSharedPreferences("Pref_fonarik",Context.MODE_PRIVATE);
		final boolean fonarik = PrefFonarik.getBoolean("true", false);
		SharedPreferences PrefVictorina=context.getSharedPreferences("Pref_victorina",Context.MODE_PRIVATE);
		final boolean victorina = PrefVictorina.getBoolean("true", false);
		SharedPreferences PrefRelax=context.getSharedPreferences("Pref_relax",Context.MODE_PRIVATE);
		final boolean relax = PrefRelax.getBoolean("true", false);
		SharedPreferences PrefCompress=context.getSharedPreferences("Pref_compress",Context.MODE_PRIVATE);
		final boolean compress = PrefCompress.getBoolean("true", false);
		SharedPreferences PrefFrames=context.getSharedPreferences("Pref_frames",Context.MODE_PRIVATE);
		final boolean frames = PrefFrames.getBoolean("true", false);
		SharedPreferences PrefGlass=context.getSharedPreferences("Pref_glass",Context.MODE_PRIVATE);
		final boolean glass = PrefGlass.getBoolean("true", false);
		SharedPreferences PrefBeard=context.getSharedPreferences("Pref_beard",Context.MODE_PRIVATE);
		final boolean beard = PrefBeard.getBoolean("true", false);
		SharedPreferences PrefFind=context.getSharedPreferences("Pref_find",Context.MODE_PRIVATE);
		final boolean find = PrefFind.getBoolean("true", false);
		SharedPreferences PrefFind2=context.getSharedPreferences("Pref_finds",Context.MODE_PRIVATE);
		final boolean find2 = PrefFind2.getBoolean("true", false);
		
		OPI =context.getResources().getStringArray(R.array.seting);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		
		 
		// A fresh view is inflated on each call and convertView is never reused, which the
		// ViewHolder lint suppression above covers. Every row therefore starts with the layout's
		// default text color and needs no reset.
		View myView = inflater.inflate(R.layout.bonusadapter, parent, false);
		TextView title = myView.findViewById(R.id.title);
		TextView opis = myView.findViewById(R.id.opis);		
		ImageView imgView = myView.findViewById(R.id.imgView);
		title.setText(values[position]);
		imgView.setImageResource(ICONS[position]);
		
		// Default text for rows whose app is not yet counted.
		opis.setText(OPI[1]);
		
				// At most one of these blocks matches a given position. For example, with relax
				// true and the others false, row 2 shows OPI[2] in red while rows 0–1 and 3–8 keep
				// OPI[1].
				if (fonarik){
					if(position == 0){
						opis.setTextColor(Color.RED);
						 opis.setText(OPI[2]);}}
				if (victorina){
					if(position == 1){
						opis.setTextColor(Color.RED);
						 opis.setText(OPI[2]);}}
				if (relax){
					if(position == 2){
						opis.setTextColor(Color.RED);
						 opis.setText(OPI[2]);}}
				if (compress){
					if(position == 3){
						opis.setTextColor(Color.RED);
						 opis.setText(OPI[2]);}}
				if (frames){
					if(position == 4){
						opis.setTextColor(Color.RED);
						 opis.setText(OPI[2]);}}
				if (glass){
					if(position == 5){
						opis.setTextColor(Color.RED);
						 opis.setText(OPI[2]);}}
				if (beard){
					if(position == 6){
						opis.setTextColor(Color.RED);
						 opis.setText(OPI[2]);}}
				if (find){
					if(position == 7){
						opis.setTextColor(Color.RED);
						 opis.setText(OPI[2]);}}
				if (find2){
					if(position == 8){
						opis.setTextColor(Color.RED);
						 opis.setText(OPI[2]);}}
				 
				  
				 
		
		return myView;
	}
}
