/*
 * Shows one description record with its image, title and text, and lets the user resize the text,
 * mark it as a favorite, share it and switch between a light and a dark look. onCreate loads fonts
 * into Services, then calls SelectFromDB, which fills the static descriptions list through
 * DBAdapter, and only then FillObject, which reads element 0 of that list, so this order matters.
 * The handlers wired in FillObject read and write shared static state in Services and read the
 * selection kept in PatternActivity.
 */
package Calsavo.SMSNoroz;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ListDescriptionClass extends Activity {
	boolean  effectchange=true;	
	/**
	 * Static, so it keeps the last loaded rows across instances; SelectFromDB leaves it unchanged
	 * when no branch matches.
	 */
	static ArrayList<ObjectTable> descriptions;
	ToggleButton btnfav;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.listdescription);	
		
		// FillObject reads fontBYekan and fontMjTwo from these static fields, so they must be set
		// before it runs.
		Services.fontBYekan = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/BYEKAN.TTF");
		Services.fontBEsfehan = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/BESFHNBD.TTF");
		Services.fontMjTwo = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/MjTwo.ttf");
		this.SelectFromDB();
		this.FillObject();		
		 final SeekBar sk=(SeekBar) findViewById(R.id.seekBar1);  
		 final TextView txtDesc= (TextView)findViewById(R.id.textViewDescription);
		 sk.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			 
				// Tracks the last progress value so that releasing the bar can snap small sizes
				// back. Example: dragging to 20 sets the text size to 20, then on release p is
				// below 30, so the progress is set to 12 and the size drops to 12; dragging to 35
				// keeps 35.
				int p=12;
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					if (p<30) {
						p=12;
				        sk.setProgress(p);
					}
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}
				
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					p=progress;
					 txtDesc.setTextSize(p);
				}
			});
	}
	 
	
    
   	public void FillObject ()
   	{
		try{
			TextView txtDesc= (TextView)findViewById(R.id.textViewDescription);
			final TextView Title= (TextView)findViewById(R.id.textViewTitleDescription);
			
    		txtDesc.setTypeface(Services.fontBYekan);
    		txtDesc.setTextSize(20);
    		Title.setTypeface(Services.fontMjTwo);
    		Title.setTextSize(25);
    		// Requires SelectFromDB to have loaded at least one row; an empty list makes get(0)
    		// throw IndexOutOfBoundsException, which the IOException catch below does not handle.
    		txtDesc.setText(descriptions.get(0).getListDesc_Text2());
    		Title.setText(descriptions.get(0).getTopics());	
			
			//Favorites Button Functionality
			final ImageButton imgfav = (ImageButton) findViewById(R.id.btnfav);			
			// A Favorite value of 0 shows the makefav icon; any other value shows setfav.
			Integer  obj_Fav=descriptions.get(0).getFavorite();
			if (obj_Fav==0)
			{
				imgfav.setBackgroundResource(R.drawable.makefav);
			}
			
			else	
				imgfav.setBackgroundResource(R.drawable.setfav);
			imgfav.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reloads the rows so the toggle works from the stored flag rather than the
					// value read when the screen opened.
					ListDescriptionClass.this.SelectFromDB();
					Integer  obj_Fav=descriptions.get(0).getFavorite();			
					DBAdapter db=DBAdapter.getDBAdapter(getApplicationContext());
					if(!db.checkDatabase())
					{
						db.createDatabase(getApplicationContext());	
					}			
					db.openDatabase();				
					if (obj_Fav==0)
					{
						// SetFavorit filters on MenuList_ID, so every ListDesc row sharing that id
						// gets the new flag. Example: stored 0 becomes 1 and the icon switches to
						// setfav; stored 1 becomes 0 and the icon switches to makefav.
						db.SetFavorit(1,descriptions.get(0).getMenuList_ID());	
						imgfav.setBackgroundResource(R.drawable.setfav);	
					}
					else
					{
						db.SetFavorit(0,descriptions.get(0).getMenuList_ID());
						imgfav.setBackgroundResource(R.drawable.makefav);
					}
				}
			});		
			//IMAGE Buttons Functionality
			ImageButton btnShare = (ImageButton) findViewById(R.id.btnShare);  
			btnShare.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {		    	
			        // Sends the current title as the subject and the shown text as the body
			        // through the system chooser, so the user picks the target app.
			        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			        sharingIntent.setType("text/plain");  
			        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			        	sharingIntent.putExtra(Intent.EXTRA_SUBJECT, Title.getText());
			        	sharingIntent.putExtra(Intent.EXTRA_TEXT, txtDesc.getText());
					    startActivity(Intent.createChooser(sharingIntent, "Share Text"));		      
				}
			});
			final ImageButton  imgMoon= (ImageButton) findViewById(R.id.btnmoonsun);		
			final LinearLayout linear = (LinearLayout)findViewById(R.id.linearLayoutDescriptionMain);
			final ScrollView scroll=(ScrollView)findViewById(R.id.scrollViewListDescription);
		
			// Services.sw_Moon is static, so the chosen look carries across screens: true gives
			// the moon icon with black text on the page background, false gives the sun icon with
			// white text on black.
			if (Services.sw_Moon)
			{
				imgMoon.setBackgroundResource(R.drawable.moon);
				txtDesc.setTextColor(getResources().getColor(R.color.black));
				scroll.setBackgroundResource(R.drawable.page);
				linear.setBackgroundResource(R.color.brown);
			}
			else
			{
				imgMoon.setBackgroundResource(R.drawable.sun);
				txtDesc.setTextColor(getResources().getColor(R.color.whiteFull));
				scroll.setBackgroundResource(R.color.black);
				linear.setBackgroundResource(R.color.black);
			}				
			//Click Event
			imgMoon.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {			
					// Flips the look and writes the new state back to Services.sw_Moon so the next
					// screen opens with it.
					if (Services.sw_Moon)
					{	
						imgMoon.setBackgroundResource(R.drawable.sun);
						txtDesc.setTextColor(getResources().getColor(R.color.whiteFull));
						scroll.setBackgroundResource(R.color.black);
						linear.setBackgroundResource(R.color.black);
						Services.sw_Moon=false;
					}
					else{
						imgMoon.setBackgroundResource(R.drawable.moon);
						txtDesc.setTextColor(getResources().getColor(R.color.black));
						scroll.setBackgroundResource(R.drawable.page);
						linear.setBackgroundResource(R.color.brown);
						Services.sw_Moon=true;
					}
				}
			});		
			AssetManager mngr = getAssets();
			// The asset name is the ListDesc_Image value plus ".jpg"; a missing asset throws
			// IOException, caught below, leaving no image while the listeners above stay wired.
			InputStream is = mngr.open(descriptions.get(0).getListDesc_Image()+".jpg");
        	Bitmap bitmap = BitmapFactory.decodeStream(is);
        	is.close();
        	ImageView img = (ImageView) findViewById(R.id.imageViewDescription);
        	img.setImageBitmap(bitmap);			
			}	catch (IOException e) { 
			e.printStackTrace();
		}
			}
			public void SelectFromDB ()
   	{
   			// When checkDatabase fails, the database is copied from the assets first; openDatabase
   			// must then run because getDescription reads the static handle it sets.
   			DBAdapter  db=DBAdapter.getDBAdapter(getApplicationContext());
			if(!db.checkDatabase()) {db.createDatabase(getApplicationContext());}			
			db.openDatabase();		
			//Check clicked Button to select the right descriptions from DB
			if (PatternActivity.obj_Tag_Button==1)
			{					
				// The id is built by text concatenation, not addition: tag 3 followed by a list id
				// of 7 gives "37". Tags 1 to 6 all use this same form.
				descriptions= db.getDescription (String.valueOf(PatternActivity.obj_Tag_Button)+ShowMenuList.obj_ListID);				
			}
			if (PatternActivity.obj_Tag_Button==2)
			{	
				descriptions= db.getDescription  (String.valueOf(PatternActivity.obj_Tag_Button)+ShowMenuList.obj_ListID);				
			}
			if (PatternActivity.obj_Tag_Button==3)
			{								
				descriptions= db.getDescription  (String.valueOf(PatternActivity.obj_Tag_Button)+ShowMenuList.obj_ListID);		
			}
			if (PatternActivity.obj_Tag_Button==4)
			{				
				descriptions= db.getDescription  (String.valueOf(PatternActivity.obj_Tag_Button)+ShowMenuList.obj_ListID);
			}
			if (PatternActivity.obj_Tag_Button==5)
			{								
				descriptions= db.getDescription  (String.valueOf(PatternActivity.obj_Tag_Button)+ShowMenuList.obj_ListID);
			}
			if (PatternActivity.obj_Tag_Button==6)
			{	
				descriptions= db.getDescription  (String.valueOf(PatternActivity.obj_Tag_Button)+ShowMenuList.obj_ListID);				
			}
			// Tag 10 takes the id chosen in the favorites list and tag 12 the id from the search;
			// when that id is null, descriptions keeps its earlier rows.
			if (PatternActivity.obj_Tag_Button==10)
			{	
				if(ShowMenuList.obj_ListID_fav!=null){descriptions= db.getDescription (ShowMenuList.obj_ListID_fav);	}			
			}
			if (PatternActivity.obj_Tag_Button==12)
			{	
				if(Search.obj_ListID_Search!=null){descriptions= db.getDescription (Search.obj_ListID_Search);	}			
			}			
				
   	}  
}
