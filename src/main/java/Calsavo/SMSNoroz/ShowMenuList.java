/*
 * Shows a numbered list chosen by the shared PatternActivity.obj_Tag_Button value and opens
 * ListDescriptionClass for a tapped row. onCreate reads that tag once and passes it to
 * fn_setAdapter, which fills the list either from Model's button-A items (tag 1) or from the
 * database's favorite rows (tag 10). The tapped row's 1-based number and the matching stored
 * favorite id are left in public static fields for the next activity to read.
 */
package Calsavo.SMSNoroz;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

public class ShowMenuList extends Activity {

	ListView listView;

	public static String obj_ListID;
	public static String obj_ListID_fav;
	LinearLayout line;
	Cursor c;
	SQLiteDatabase db;
	public static ArrayList<ItemListBox> Items_bargozideh;
	private static Cursor cursorfav;
	/**
	 * Favorite ids are stored from slot 1 so that slot id + 1 of a tapped row lines up; slot 0
	 * stays unused.
	 */
	String[] MenuList_ID_Favorite = new String[1000];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.menulist);

		listView = (ListView) findViewById(R.id.listView1);

		line = (LinearLayout) findViewById(R.id.linearLayoutTitleMenuList);
		fn_setAdapter(PatternActivity.obj_Tag_Button);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// The row number is 1-based, so id 3 stores "4".
				obj_ListID = String.valueOf(id + 1);
				try {
					// Both static fields are set before startActivity so ListDescriptionClass can
					// read them.
					obj_ListID_fav = MenuList_ID_Favorite[(int) (id+1)];
					Intent x = new Intent(ShowMenuList.this,
							ListDescriptionClass.class);
					startActivity(x);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	// for loading items to be showed
	public void fn_setAdapter(int obj_Tag_Button) {
		// Only tags 1 and 10 set an adapter; any other tag leaves the list without one.
		if (obj_Tag_Button == 1) {
			Model.LoadModel_Button_A();
			// Rows carry only their numbers, so three items give the values "1", "2" and "3".
			String[] values = new String[Model.Items_a.size()];
			for (int i = 0; i < values.length; i++) {
				values[i] = Integer.toString(i + 1);
			}
			ItemAdapter adapter = new ItemAdapter(this, R.layout.formrow,
					values);
			listView.setAdapter(adapter);
			line.setBackgroundResource(R.drawable.headera);
		}

		if (obj_Tag_Button == 10) {
			try {
				Items_bargozideh = new ArrayList<ItemListBox>();
				DBAdapter db = DBAdapter.getDBAdapter(getApplicationContext());
				// The database is created on first use, before it is opened.
				if (!db.checkDatabase()) {
					db.createDatabase(getApplicationContext());
				}
				db.openDatabase();
				cursorfav = db.ReturnRowsOfFavorit();
				int Index = 1;
				if (cursorfav.moveToFirst()) {
					do {
						// Index starts at 1 and rises once per favorite row, numbering the items
						// and filling MenuList_ID_Favorite in the same order: column 9 plus ".jpg"
						// and column 8 feed the item, and column 5 supplies the id.
						Items_bargozideh.add(new ItemListBox(Index, cursorfav
								.getString(9) + ".jpg", cursorfav.getString(8)));
						MenuList_ID_Favorite[Index] = String.valueOf (cursorfav.getString(5));
						Index++;

					} while (cursorfav.moveToNext());
				}
				// The cursor and database are closed before the adapter is built, since the data
				// now lives in the static list and array.
				cursorfav.close();
				db.close();

				String[] values = new String[Items_bargozideh.size()];
				for (int i = 0; i < values.length; i++) {
					values[i] = Integer.toString(i + 1);
				}
				ItemAdapter adapter = new ItemAdapter(this, R.layout.formrow,values);
				listView.setAdapter(adapter);
				line.setBackgroundResource(R.drawable.headerbargozideh);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
}
