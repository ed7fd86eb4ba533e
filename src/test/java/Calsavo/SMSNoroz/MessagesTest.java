/*
 * Drives the app from the start screen through Robolectric and checks browsing, text sizing,
 * colour mode, sharing, favourites and search. open clicks a menu button, tap clicks a list row,
 * and next turns the recorded intent into a live screen. Together they take a test from the start
 * screen to a message's detail screen. Expected titles come from the Model lookups, and stored
 * favourites are read straight from the mydb.db3 file.
 */
package Calsavo.SMSNoroz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

	PatternActivity start;

	@Before
	public void launch() {
		// Set before each launch because the colour test expects the moon icon and black text on
		// the first message it opens.
		Services.sw_Moon = true;
		start = Robolectric.setupActivity(PatternActivity.class);
	}

	static <T extends Activity> T next(Activity from, Class<T> screen) {
		// Pops the most recent recorded start, so a second call for the same click would not see
		// it again. The same intent is then used to build the screen, so its extras reach the new
		// activity.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static ListView list(Activity screen) {
		// The Search screen holds its results in a differently named list view.
		return (ListView) screen.findViewById(screen instanceof Search ? R.id.listViewSearch : R.id.listView1);
	}

	static String rowText(ListView list, int position) {
		// A null convertView forces a fresh inflate, so the text read belongs to this position and
		// not to a recycled row.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.id.textView)).getText().toString();
	}

	static ListDescriptionClass tap(Activity screen, int position) {
		ListView list = list(screen);
		// The row id is passed along because ItemAdapter keeps ids equal to positions.
		list.performItemClick(null, position, list.getItemIdAtPosition(position));
		return next(screen, ListDescriptionClass.class);
	}

	ShowMenuList open(int button) {
		start.findViewById(button).performClick();
		return next(start, ShowMenuList.class);
	}

	ListDescriptionClass message(int n) {
		// Message numbers start at 1, so message n is row n-1.
		return tap(open(R.id.Button1), n - 1);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static int background(Activity screen, int id) {
		return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
	}

	int favorite(int menuListId) {
		// Opens a separate read-only connection so the stored Favorite value is checked directly,
		// not through the app.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(start.getDatabasePath("mydb.db3").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		long fav = DatabaseUtils.longForQuery(db, "select Favorite from ListDesc where MenuList_ID=?",
				new String[] { String.valueOf(menuListId) });
		db.close();
		return (int) fav;
	}

	@Test
	public void browseListsTheNinetyMessagesAndOpensTheOneTapped() {
		ShowMenuList menu = open(R.id.Button1);
		ListView list = list(menu);
		assertEquals(90, list.getAdapter().getCount());
		assertEquals(Model.GetbyId_a(1).Name, rowText(list, 0));
		assertEquals(Model.GetbyId_a(90).Name, rowText(list, 89));

		// Row index 4 is the fifth message.
		ListDescriptionClass message = tap(menu, 4);
		assertEquals(15, ListDescriptionClass.descriptions.get(0).getMenuList_ID());
		assertEquals(Model.GetbyId_a(5).Name, text(message, R.id.textViewTitleDescription));
		assertEquals(Model.GetbyId_a(5).Name, text(message, R.id.textViewDescription));
	}

	@Test
	public void seekBarSizesTheBodyAndSnapsBackBelowThirty() {
		ListDescriptionClass message = message(3);
		SeekBar bar = (SeekBar) message.findViewById(R.id.seekBar1);
		TextView body = (TextView) message.findViewById(R.id.textViewDescription);
		bar.setProgress(40);
		// Called by hand because setProgress only fires the progress-changed callback, and the
		// size is applied when tracking stops.
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		assertEquals(40f, body.getTextSize(), 0.01);
		// 25 is below 30, so the bar is pushed back to 12 and the text is sized to 12.
		bar.setProgress(25);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		assertEquals(12, bar.getProgress());
		assertEquals(12f, body.getTextSize(), 0.01);
	}

	@Test
	public void moonSunSwapsColoursAndTheNextMessageKeepsTheChoice() {
		ListDescriptionClass message = message(1);
		TextView body = (TextView) message.findViewById(R.id.textViewDescription);
		assertEquals(R.drawable.moon, background(message, R.id.btnmoonsun));
		assertEquals(0xFF000000, body.getCurrentTextColor());
		assertEquals(R.drawable.page, background(message, R.id.scrollViewListDescription));

		// One click switches to white text on black, covering the scroll view and the main layout.
		message.findViewById(R.id.btnmoonsun).performClick();
		assertEquals(R.drawable.sun, background(message, R.id.btnmoonsun));
		assertEquals(0xFFFFFFFF, body.getCurrentTextColor());
		assertEquals(0xFF000000, ((ColorDrawable) message.findViewById(R.id.scrollViewListDescription).getBackground()).getColor());
		assertEquals(0xFF000000, ((ColorDrawable) message.findViewById(R.id.linearLayoutDescriptionMain).getBackground()).getColor());

		// A freshly opened message already shows the sun and white text, so the colour choice
		// outlives the screen it was made on.
		ListDescriptionClass other = message(2);
		assertEquals(R.drawable.sun, background(other, R.id.btnmoonsun));
		assertEquals(0xFFFFFFFF, ((TextView) other.findViewById(R.id.textViewDescription)).getCurrentTextColor());
	}

	@Test
	public void shareSendsTitleAndBodyThroughTheChooser() {
		ListDescriptionClass message = message(7);
		message.findViewById(R.id.btnShare).performClick();
		Intent chooser = shadowOf(message).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(Model.GetbyId_a(7).Name, send.getCharSequenceExtra(Intent.EXTRA_SUBJECT).toString());
		assertEquals(Model.GetbyId_a(7).Name, send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
	}

	@Test
	public void heartFlipsTheStoredFavouriteAndItsIcon() {
		ListDescriptionClass message = message(12);
		assertEquals(R.drawable.makefav, background(message, R.id.btnfav));
		message.findViewById(R.id.btnfav).performClick();
		// Message 12 is stored under MenuList_ID 112. Two clicks take the value 0, then 1, then
		// back to 0.
		assertEquals(1, favorite(112));
		assertEquals(R.drawable.setfav, background(message, R.id.btnfav));
		message.findViewById(R.id.btnfav).performClick();
		assertEquals(0, favorite(112));
		assertEquals(R.drawable.makefav, background(message, R.id.btnfav));
	}

	@Test
	public void favouritesListShowsTheMarkedMessagesAndOpensThem() {
		// Nothing is marked yet, so the favourites list starts empty.
		assertEquals(0, list(open(R.id.ButtonFavorite)).getAdapter().getCount());

		message(3).findViewById(R.id.btnfav).performClick();
		message(20).findViewById(R.id.btnfav).performClick();
		ShowMenuList favourites = open(R.id.ButtonFavorite);
		ListView list = list(favourites);
		assertEquals(2, list.getAdapter().getCount());
		// Rows appear in the order 3 then 20, so row 1 opens message 20, whose MenuList_ID is 120.
		assertEquals(Model.GetbyId_a(3).Name, rowText(list, 0));
		assertEquals(Model.GetbyId_a(20).Name, rowText(list, 1));

		ListDescriptionClass message = tap(favourites, 1);
		assertEquals(120, ListDescriptionClass.descriptions.get(0).getMenuList_ID());
		assertEquals(Model.GetbyId_a(20).Name, text(message, R.id.textViewTitleDescription));
	}

	@Test
	public void searchListsTheMatchingTitlesAndOpensTheOneTapped() {
		start.findViewById(R.id.ButtonSearch).performClick();
		Search search = next(start, Search.class);
		EditText box = (EditText) search.findViewById(R.id.editTextSearch);

		// Typing alone triggers the search, with no button press. The expected count is rebuilt
		// from Items_a after LoadModel_Button_A fills it.
		box.setText("نوروز");
		Model.LoadModel_Button_A();
		int matches = 0;
		for (ItemListBox item : Model.Items_a)
			if (item.Name.contains("نوروز"))
				matches++;
		ListView list = list(search);
		assertTrue(matches > 1);
		assertEquals(matches, list.getAdapter().getCount());
		String first = rowText(list, 0);
		assertTrue(first.contains("نوروز"));
		assertEquals(first, text(tap(search, 0), R.id.textViewTitleDescription));

		box.setText("zzz");
		assertEquals(0, list.getAdapter().getCount());
		SQLiteDatabase db = SQLiteDatabase.openDatabase(start.getDatabasePath("mydb.db3").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		// A recursive query inserts 1000 rows titled 'many', checking that every match is listed
		// without a cap.
		db.execSQL("with recursive n(x) as (select 1 union all select x+1 from n where x<1000)"
				+ " insert into ListDesc (Topics, ListDesc_Image, MenuList_ID, Favorite) select 'many', 'msg', 101, 0 from n");
		db.close();
		box.setText("many");
		assertEquals(1000, list.getAdapter().getCount());
		// Empty text lists nothing, and the screen stays open.
		box.setText("");
		assertEquals(0, list.getAdapter().getCount());
		assertFalse(search.isFinishing());
	}
}
