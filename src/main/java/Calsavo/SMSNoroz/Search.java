/*
 * Runs a live search screen. Each edit to the text box reruns a database query and rebuilds the
 * list. Tapping a row puts its values in public static fields and opens ListDescriptionClass.
 * fn_setAdapter fills the static Items_Search list and the MenuList_ID_Search array side by side,
 * both numbered from 1, so a row's id plus one finds its stored value.
 */
package Calsavo.SMSNoroz;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

public class Search extends Activity {
	
	
	/**
	 * Static, so the tapped row's values outlive this activity. obj_ListID holds id+1 as text, and
	 * obj_ListID_Search holds that row's column-5 value.
	 */
	public static String obj_ListID_Search;
	public static String obj_ListID;
	/**
	 * The 1000-slot size only lasts until the first search; fn_setAdapter replaces the array with
	 * one sized row count plus one.
	 */
	String[] MenuList_ID_Search = new String[1000];

	LinearLayout line;
	EditText txt;
	ListView listView;

	Cursor c;
	SQLiteDatabase db;
	public static ArrayList<ItemListBox> Items_Search;

	private static Cursor cursorSearch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.search);

		line = (LinearLayout) findViewById(R.id.linearLayoutSearch);

		txt = (EditText) findViewById(R.id.editTextSearch);
		txt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// This runs after every edit, so each keystroke reopens the database and rebuilds
				// the adapter.
				fn_setAdapter(txt.getText().toString());
			}
		});

		listView = (ListView) findViewById(R.id.listViewSearch);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View v,
					int position, long id) {

				Search.obj_ListID = String.valueOf(id + 1);
				try {

					// id+1 matches the filled slots when id counts rows from zero. An out-of-range
					// index is caught here, so the next screen is not started, but obj_ListID is
					// already set.
					Search.obj_ListID_Search = MenuList_ID_Search[(int) (id + 1)];

					Intent x = new Intent(Search.this, ListDescriptionClass.class);
					startActivity(x);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		});

	}

	public void fn_setAdapter(String txtSearch) {
		try {
			Items_Search = new ArrayList<ItemListBox>();
			DBAdapter db = DBAdapter.getDBAdapter(getApplicationContext());
			// The database is created first if it is absent, so openDatabase always has a file to
			// open.
			if (!db.checkDatabase())
				db.createDatabase(getApplicationContext());
			db.openDatabase();

			int i = 1;

			// Null or empty text sends the literal string "null" to the query, not an empty
			// string.
			if (TextUtils.isEmpty(txtSearch)) {
				cursorSearch = db.ReturnRowsOfSearch("null");
			} else {
				cursorSearch = db.ReturnRowsOfSearch(txtSearch);
			}

			// For example, 3 rows give length 4; slots 1 to 3 are filled and slot 0 stays null.
			MenuList_ID_Search = new String[cursorSearch.getCount() + 1];
			if (cursorSearch.moveToFirst()) {
				do {
					Items_Search
							.add(new ItemListBox(
									i,
									String.valueOf(cursorSearch.getString(2)) + ".jpg",
									cursorSearch.getString(1)));
					// Slot 0 is never written; the array has one slot more than the rows.
					MenuList_ID_Search[i] = String.valueOf(cursorSearch
							.getString(5));
					i++;
				} while (cursorSearch.moveToNext());
			}
			cursorSearch.close();

			db.close();
			// The adapter gets only the labels "1" to "n"; for example, 3 items give "1","2","3".
			String[] values = new String[Items_Search.size()];

			for (int j = 0; j < values.length; j++) {
				values[j] = Integer.toString((j + 1));
			}
			ItemAdapter AdapterSearch = new ItemAdapter(Search.this, R.layout.formrow,values);
			listView.setAdapter(AdapterSearch);
			// Any exception above skips this line and the adapter swap, leaving the previous list
			// showing.
			line.setBackgroundResource(R.drawable.headerserach);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
