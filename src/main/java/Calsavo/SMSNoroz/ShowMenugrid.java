/*
 * Grid screen whose taps are routed on PatternActivity.obj_Tag_Button: in mode 3 a tap opens
 * ShowMenuList, otherwise ListDescriptionClass, after the tapped cell's 1-based number is stored
 * in obj_GridID. Tag 30 marks that a list was opened from the grid, and onStart turns it back to 3
 * when this screen shows again.
 */
package Calsavo.SMSNoroz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

public class ShowMenugrid extends Activity {

	GridView grid;
	public static String obj_GridID;
	LinearLayout line;
	@Override
	protected void onStart() {
	   // returning from the list opened by this grid: restore grid mode
	   if (PatternActivity.obj_Tag_Button == 30)
	   {
		   PatternActivity.obj_Tag_Button =3;
	   }
		super.onStart();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.menugrid);

			grid = (GridView) findViewById(R.id.gridView);
			line = (LinearLayout) findViewById(R.id.linearLayoutTitleMenuGrid);
			fn_setAdapter(PatternActivity.obj_Tag_Button);
			grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {
					if (PatternActivity.obj_Tag_Button==3) {
						// Switching to 30 before starting the list lets onStart recognize the
						// return from it.
						PatternActivity.obj_Tag_Button=30;
						obj_GridID = String.valueOf(id + 1);						
						Intent x = new Intent(ShowMenugrid.this,
								ShowMenuList.class);					
						startActivity(x);
					} 
					else {
						// Any mode other than 3 becomes 2 before the description opens.
						PatternActivity.obj_Tag_Button=2;
						obj_GridID = String.valueOf(id + 1);						
						Intent x = new Intent(ShowMenugrid.this,
								ListDescriptionClass.class);
						startActivity(x);
					}
				}
			});
		} catch (Exception e) {
			// Any failure while building the screen is shown as a long toast with the exception
			// message.
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * The body is empty, so the grid gets no adapter here.
	 */
	public void fn_setAdapter(int obj_Tag_Button) {
	}
}
