/*
 * Holds app-wide static helpers. init stores the context, loads typefaces, creates folders on
 * external storage, copies bundled database and zip assets, sets a progress dialog's maximum, then
 * builds the two database managers. Most other members read the static context, so init must run
 * first. Each queryWeb encodes a URL and fetches it in an AsyncTask. One overload records success
 * in shared preferences; the other closes the dialog opened by ShowCustomProgress and passes the
 * body to a Handler.
 */
package Calsavo.SMSNoroz;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;

public class Services {

	private static ProgressDialog pDialog;
	public static DBManager MainDBManager;
	public static Context context;
	public static Typeface fontBKoodak;
	public static Typeface fontMjTwo;
	public static Typeface fontBKamran;
	public static Typeface fontBYekan;
	public static Typeface fontBEsfehan;
	public static boolean sw_Moon = true;

	public static DBManagertemp dbManagertemp;

	private static final int SUCCESS = 1;
	private static final int ERROR = 0;
	private static final int NETWORK_ERROR = -1;
	/**
	 * The handler overload resets this to SUCCESS at the start of each background run.
	 * onPostExecute reads its own parameter of the same name instead.
	 */
	static int result = SUCCESS;
	private static String defaultname = "exampledev";
	/**
	 * Each queryWeb call overwrites this, which is why each task copies it into its own link
	 * field.
	 */
	static String url;

	public static String GetDefaultbtnExamImageURL() {
		return GetDefaultappdir() + "btn_Image/";
	}

	public static String GetDefaultQuestionImageURL() {
		return GetDefaultappdir() + "Question/";
	}

	public static String GetDefaultAnswerURL() {
		return GetDefaultappdir() + "Answer/";
	}

	/**
	 * getIdentifier returns 0 when no drawable has that name. This needs the context set by init.
	 */
	public static int getresourceidbyname(String name) {
		int drawableResourceId = context.getResources().getIdentifier(name, "drawable",
				context.getPackageName());
		return drawableResourceId;
	}

	public static String GetDefaultdir() {
		// Both paths end in "/", so folder and file names are appended directly.
		return Environment.getExternalStorageDirectory() + "/" + defaultname + "/";
	}

	public static String GetDefaultappdir() {
		return Environment.getExternalStorageDirectory() + "/" + defaultname
				+ "/torkifood/";
	}

	public static void init(Context _context, ProgressDialog dialog) {

		// These hold the file counts of the Question and Answer folders. They stay 0 when the
		// folder was just created.
		int editExam = 0;
		int editQuestion = 0;
		try {
			context = _context;
			fontBKoodak = Typeface.createFromAsset(context.getAssets(), "fonts/BKoodak.ttf");
			fontBKamran = Typeface.createFromAsset(context.getAssets(), "fonts/BKAMRAN.TTF");
			fontBYekan = Typeface.createFromAsset(context.getAssets(), "fonts/BYEKAN.TTF");
			fontBEsfehan = Typeface.createFromAsset(context.getAssets(),"fonts/BESFHNBD.TTF");

			File f = new File(GetDefaultdir());
			// mkdir makes only one level, so parent folders must be created before their children,
			// in this order.
			if (!f.exists())
				f.mkdir();
			f = new File(GetDefaultappdir());
			if (!f.exists()) {
				f.mkdir();
			}

			f = new File(GetDefaultbtnExamImageURL());
			if (!f.exists()) {
				f.mkdir();
			}

			f = new File(GetDefaultQuestionImageURL());
			if (!f.exists()) {
				f.mkdir();
			} else {
				String[] ListFile = f.list();
				editQuestion = ListFile.length;
			}

			File f1 = new File(GetDefaultAnswerURL());
			if (!f1.exists()) {
				f1.mkdir();
			} else {
				String[] ListFile = f1.list();
				editExam = ListFile.length;
			}

			// Removing the file name from dbtemp.db's path gives the database folder; data.db then
			// goes into that same folder.
			String path = context.getDatabasePath("dbtemp.db").toString()
					.replace("dbtemp.db", "");
			File sd = new File(path);
			if (!sd.exists())
				sd.mkdir();
			path = context.getDatabasePath("dbtemp.db").toString()
					.replace("dbtemp.db", "data.db");

			// This runs on every init and overwrites data.db with the bundled asset.
			copyfromasset("Exam_DB.db3", path);

			int i = 0;

			// Each zip is copied unless its folder holds exactly 277 entries. Each copy adds 277
			// to the maximum, so the maximum is 0, 277 or 554; for example, a full Question folder
			// and an empty Answer folder give 277.
			if (editQuestion != 277) {
				copyfromasset("Question.zip", GetDefaultappdir() + "Question.zip");
				i += 277;
			}

			if (editExam != 277) {
				copyfromasset("Answer.zip", GetDefaultappdir() + "Answer.zip");
				i += 277;
			}
			// An exception earlier jumps past these lines, leaving the dialog unchanged.
			dialog.setCancelable(false);
			dialog.setMax(i);

		} catch (Exception e) {

			Log.v("TAG", "ioexeption");
			e.printStackTrace();
		}
		// The managers are built even when the setup above threw.
		MainDBManager = new DBManager(context);
		dbManagertemp = new DBManagertemp(context);
	}

	private static void copyfromasset(String assetfile, String copyfile) {
		OutputStream out;
		try {
			InputStream in = context.getAssets().open(assetfile);

			out = new FileOutputStream(copyfile);
			byte[] bufferbyte = new byte[1024];
			int read;
			// Copies in chunks of up to 1024 bytes until read reports the end of the stream.
			while ((read = in.read(bufferbyte)) > 0) {
				out.write(bufferbyte, 0, read);
			}
			in.close();
			in = null;
			out.close();
			out = null;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			Log.v("TAG", "ioexeption");
			e.printStackTrace();
		}

	}

	/**
	 * Rebuilds the URL so each query value is percent-encoded; "h/p?q=a b" becomes "h/p?q=a%20b".
	 * Every pair needs an "=", or pair[1] throws; "q=" keeps its empty value. Text after a second "?"
	 * is dropped.
	 */
	private static String encodeurel(String URL) {
		String[] parts = URL.split("\\?");
		Uri.Builder uri = Uri.parse(parts[0]).buildUpon();
		if (parts.length > 1) {
			String[] gets = parts[1].split("&");

			for (int i = 0; i < gets.length; i++) {
				String[] pair = gets[i].split("=", -1);
				uri.appendQueryParameter(pair[0], pair[1]);

			}
		}
		return uri.build().toString();
	}

	public static void queryWeb(String _url) {
		url = encodeurel(_url);
		// This overload sets no timeout and reports back only through preferences and a toast.
		class Loadmessage extends AsyncTask<Object, Object, Integer> {
			// Taken when the task is made, so a later call can't replace it before this one runs.
			final String link = url;
			private int number;
			String txt = "";

			@Override
			protected Integer doInBackground(Object... params) {
				number = 0;
				txt = "";
				try {
					URL updateURL = new URL(link);
					URLConnection conn = updateURL.openConnection();
					InputStream is = conn.getInputStream();
					BufferedInputStream bis = new BufferedInputStream(is);
					ByteArrayBuffer baf = new ByteArrayBuffer(50);
					int current = 0;
					while ((current = bis.read()) != -1) {
						baf.append((byte) current);
					}
					bis.close();

					txt = new String(baf.toByteArray());

				} catch (IOException e) {
					e.printStackTrace();
					return ERROR;
				} catch (Exception e) {
					e.printStackTrace();
					return ERROR;
				}

				return SUCCESS;
			}

			@Override
			protected void onCancelled() {
				execute();
			}

			@Override
			protected void onPostExecute(Integer result) {
				if (result == SUCCESS) {
					// Success stores "1" under "emailresult" in the shared "PREF_USER"
					// preferences.
					SetPereference("emailresult", "1");
				}
				if (result == ERROR) {
					// Here both IOException and other failures end as ERROR, so any failure shows
					// this long toast.
					Toast.makeText(context, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644\u0627\u062a\u060c \u0644\u0637\ufffd?\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f",
							Toast.LENGTH_LONG).show();
				}
			}

		}
		Loadmessage load = new Loadmessage();
		load.execute();
	}

	static SharedPreferences pref;

	public static void SetPereference(String Key, String Value) {
		if (pref == null) {
			// Created once and then reused. Both accessors share the "PREF_USER" file, and commit
			// writes it before returning.
			pref = context.getSharedPreferences("PREF_USER", Context.MODE_PRIVATE);
			
		}
		pref.edit().putString(Key, Value).commit();
	}

	public static String Getpereferences(String Key, String Defaultvalue) {
		if (pref == null)
			pref = context.getSharedPreferences("PREF_USER", Context.MODE_PRIVATE);
		
		return pref.getString(Key, Defaultvalue);
	}

	public static void queryWeb(String _url, final Handler handler) {
		url = encodeurel(_url);
		Log.d("url", url);
		class Loadmessage extends AsyncTask<Object, Object, Integer> {
			final String link = url;
			private int number;
			String txt = "";

			@Override
			protected Integer doInBackground(Object... params) {
				number = 0;
				result = SUCCESS;
				txt = "";
				try {
					URL updateURL = new URL(link);

					Log.e("url", link);
					URLConnection conn = updateURL.openConnection();
					// Connecting is limited to 5 seconds, after which an IOException reports
					// NETWORK_ERROR.
					conn.setConnectTimeout(5000);

					InputStream is = conn.getInputStream();
					BufferedInputStream bis = new BufferedInputStream(is);
					ByteArrayBuffer baf = new ByteArrayBuffer(50);
					int current = 0;
					while ((current = bis.read()) != -1) {
						baf.append((byte) current);
					}
					bis.close();

					txt = new String(baf.toByteArray());

				} catch (IOException e) {
					e.printStackTrace();
					// IOException maps to NETWORK_ERROR, so the result code separates network
					// failures from other errors.
					return NETWORK_ERROR;
				} catch (Exception e) {
					e.printStackTrace();
					return ERROR;
				}

				return SUCCESS;
			}

			@Override
			protected void onCancelled() {
				execute();
			}

			@Override
			protected void onPostExecute(Integer result) {
				Message msg = new Message();
				Bundle data = new Bundle();
				// SUCCESS puts the body under "content". ERROR sends an empty bundle.
				// NETWORK_ERROR puts "" while number is below 10; number is reset to 0 in
				// doInBackground, so the first result takes that branch.
				switch (result) {
				case SUCCESS:
					data.putString("content", txt);
					break;
				case ERROR:
					break;
				case NETWORK_ERROR:
					if (number < 10) {
						Log.i("YAAM", "Network unavailable");
						cancel(true);

						data.putString("content", "");
					}
					number++;
					break;
				}
				msg.setData(data);
				// The dialog closes before the message goes out. Whenever a handler is given, it
				// receives a message even on failure, and can tell the outcome by a missing or
				// empty "content".
				disimishdialog();

				if (handler != null)
					handler.sendMessage(msg);

			}

		}
		Loadmessage load = new Loadmessage();

		load.execute();
	}

	public static void ShowCustomProgress(Context act) {
		try {

			// This replaces any earlier dialog in pDialog, so disimishdialog can close only the
			// latest one.
			pDialog = new ProgressDialog(act);
			pDialog.setMessage("\u0644\u0637\ufffd?\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f ..");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	public static void disimishdialog() {
		try {
			if (pDialog != null) {
				pDialog.dismiss();
				// Clearing the field makes repeated calls do nothing.
				pDialog = null;
			}

		} catch (Exception e) {

		}
	}

}
