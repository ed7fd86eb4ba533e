/*
 * Tests the static Services helpers and the database managers after the start screen has run
 * Services.init. Before each test, a local HttpServer answers every path with 200 and the body
 * "hello" and records the raw query of the last request. It is stopped after each test. waitFor
 * lets a test wait for work that finishes on another thread and posts back to the paused main
 * looper.
 */
package Calsavo.SMSNoroz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

	PatternActivity start;
	HttpServer server;
	String query;

	@Before
	public void launch() throws Exception {
		start = Robolectric.setupActivity(PatternActivity.class);
		// Port 0 lets the system pick a free port, and url reads back the one chosen.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The raw query keeps percent-encoding, so tests can see how the client encoded
			// spaces.
			query = exchange.getRequestURI().getRawQuery();
			byte[] body = "hello".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		// Polls at most 500 times, 10 ms apart (about 5 s). Each round idles the main looper so
		// posted handler messages run, and the final assert fails if the condition never held.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void startCopiesTheExamStoreAndMakesTheFolders() {
		assertEquals(2, DatabaseUtils.longForQuery(Services.MainDBManager.getReadableDatabase(),
				"select count(*) from sqlite_master where name in ('tblquestion','Classified')", null));
		assertTrue(new File(Services.GetDefaultQuestionImageURL()).isDirectory());
		assertTrue(new File(Services.GetDefaultAnswerURL()).isDirectory());
		assertTrue(new File(Services.GetDefaultappdir() + "Answer.zip").isFile());
		assertEquals(554, start.dialog.getMax());
	}

	@Test
	public void examStoreTimesAnswersCountsAndFavourites() {
		DBManager exam = Services.MainDBManager;
		assertTrue(exam.RunCommand("insert into Classified (id, Test_time) values (1, 45)"));
		// A stored Test_time of 45 gives 2700, which is 45 × 60. Ids 0 and 2 have no row and both
		// give 4200.
		assertEquals(2700, exam.GetTimebyclassid(1));
		assertEquals(4200, exam.GetTimebyclassid(0));
		assertEquals(4200, exam.GetTimebyclassid(2));
		// A failing statement is reported as false, not thrown.
		assertFalse(exam.RunCommand("insert into nothere values (1)"));

		for (int id = 1; id <= 4; id++)
			exam.RunCommand("insert into tblquestion (id, correct_option) values (" + id + ", 'a')");
		// Question 1 gets its correct option, 2 a wrong one, 3 an empty answer, and 4 is never
		// answered. The quote in "it's b" is stored intact.
		exam.SetResponse("a", 1);
		exam.SetResponse("it's b", 2);
		exam.SetResponse("", 3);
		assertEquals("it's b", DatabaseUtils.stringForQuery(exam.getReadableDatabase(),
				"select User_Answer from tblquestion where id=2", null));
		Cursor result = exam.getresult();
		result.moveToFirst();
		assertEquals(2, result.getInt(0));
		assertEquals(1, result.getInt(1));
		assertEquals(1, result.getInt(2));
		result.close();

		String favorite = "select Favorite from tblquestion where id=4";
		exam.SetFavorit(true, 4);
		assertEquals(1, DatabaseUtils.longForQuery(exam.getReadableDatabase(), favorite, null));
		exam.SetFavorit(false, 4);
		assertEquals(0, DatabaseUtils.longForQuery(exam.getReadableDatabase(), favorite, null));
	}

	@Test
	public void messageOfTheMomentIsTheStoredRow() {
		assertEquals("هوش سیاه", Services.dbManagertemp.getrandmsg());
	}

	@Test
	public void queryWebHandsTheBodyToTheHandlerAndDismissesTheDialog() throws Exception {
		final Bundle[] got = new Bundle[1];
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				got[0] = msg.getData();
			}
		};
		// The dialog is shown first so the test can see queryWeb dismiss it.
		Services.ShowCustomProgress(start);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The space must reach the server as %20, and the empty parameter must survive as
		// "empty=".
		Services.queryWeb(url("/msg?name=a b&empty="), handler);
		waitFor(() -> got[0] != null);
		assertEquals("hello", got[0].getString("content"));
		assertEquals("name=a%20b&empty=", query);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		int closed;
		// Binding port 0 and then closing the socket leaves a port with nothing listening. The
		// handler must still get a message, with empty content.
		try (ServerSocket s = new ServerSocket(0)) {
			closed = s.getLocalPort();
		}
		got[0] = null;
		Services.queryWeb("http://127.0.0.1:" + closed + "/msg", handler);
		waitFor(() -> got[0] != null);
		assertEquals("", got[0].getString("content"));
	}

	@Test
	public void queryWebRecordsSuccessAndEncodesTheQuery() throws Exception {
		// This form takes no handler. Success appears as "1" under the emailresult preference, so
		// the test polls for it.
		Services.queryWeb(url("/mail?name=a b"));
		waitFor(() -> "1".equals(Services.Getpereferences("emailresult", null)));
		assertEquals("name=a%20b", query);
	}

	@Test
	public void preferencesAndDrawablesByName() {
		Services.SetPereference("user", "reza");
		assertEquals("reza", Services.Getpereferences("user", "none"));
		assertEquals("none", Services.Getpereferences("missing", "none"));
		assertEquals(R.drawable.makefav, Services.getresourceidbyname("makefav"));
		// An unknown drawable name gives 0.
		assertEquals(0, Services.getresourceidbyname("nothere"));
	}

	@Test
	public void favouriteRowsBecomeObjectsWithTheirMenuText() {
		DBAdapter db = DBAdapter.getDBAdapter(start);
		// createDatabase is called before any favourite is written.
		db.createDatabase(start);
		db.SetFavorit(1, 115);
		db.SetFavorit(1, 190);
		ArrayList<ObjectTable> rows = ObjectTable.ConverttoObject(db.ReturnRowsOfFavorit());
		assertEquals(2, rows.size());
		assertEquals(115, rows.get(0).getMenuList_ID());
		// Each favourite carries the menu text of Model item MenuList_ID minus 100, so 115 gives
		// item 15 and 190 gives item 90.
		assertEquals(Model.GetbyId_a(15).Name, rows.get(0).MenuList_Text);
		assertEquals(190, rows.get(1).getMenuList_ID());
		assertEquals(Model.GetbyId_a(90).Name, rows.get(1).MenuList_Text);
		// An empty search string returns all 90 rows here.
		assertEquals(90, ObjectTable.ConverttoObject(db.ReturnRowsOfSearch("")).size());
	}
}
