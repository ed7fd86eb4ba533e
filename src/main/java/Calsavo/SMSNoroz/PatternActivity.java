/*
 * Builds the start screen, hands a new progress dialog and the application context to
 * Services.init, and wires three buttons. Each button writes a mode into a static field and then
 * starts the next screen. startActivity only queues the launch, so the new screen is created after
 * the field already holds the new mode.
 */
package Calsavo.SMSNoroz;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

/**
 * The launcher and main menu. Each button sets obj_Tag_Button, which the other screens read: 1
 * messages, 10 favourites, 12 search.
 */
public class PatternActivity extends Activity {

	/**
	 * Static, so one value is shared by every screen in the process and is never reset here. It
	 * stays 0 until a button is pressed, and ItemAdapter treats 0 like mode 1.
	 */
	public static int obj_Tag_Button;
	ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.maingrid);

		// Kept in a field so that other code, such as ServicesTest, can read the dialog after
		// Services.init has used it.
		dialog = new ProgressDialog(this);
		Services.init(getApplicationContext(), dialog);

		Button btnMessages = (Button) findViewById(R.id.Button1);
		btnMessages.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				obj_Tag_Button = 1;
				startActivity(new Intent(PatternActivity.this, ShowMenuList.class));
			}
		});
		Button btnFavorite = (Button) findViewById(R.id.ButtonFavorite);
		btnFavorite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				obj_Tag_Button = 10;
				startActivity(new Intent(PatternActivity.this, ShowMenuList.class));
			}
		});
		Button btnSearch = (Button) findViewById(R.id.ButtonSearch);
		btnSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				obj_Tag_Button = 12;
				startActivity(new Intent(PatternActivity.this, Search.class));
			}
		});
	}
}
