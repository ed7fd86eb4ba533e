/*
 * Checks that each start-screen button stores its mode in the shared static field and starts the
 * matching screen, and that the grid screen inflates its grid. One activity serves all three
 * clicks, since popping the recorded intent leaves each iteration only its own start.
 */
package Calsavo.SMSNoroz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void eachButtonSetsItsModeAndOpensItsScreen() {
		PatternActivity start = Robolectric.setupActivity(PatternActivity.class);
		int[] buttons = { R.id.Button1, R.id.ButtonFavorite, R.id.ButtonSearch };
		// These three arrays are read by the same index, so button i must pair with mode i and
		// screen i.
		int[] modes = { 1, 10, 12 };
		Class<?>[] screens = { ShowMenuList.class, ShowMenuList.class, Search.class };
		for (int i = 0; i < buttons.length; i++) {
			start.findViewById(buttons[i]).performClick();
			Intent opened = shadowOf(start).getNextStartedActivity();
			// The field is read after the click, so it must already hold the new mode when the
			// next screen is launched.
			assertEquals(modes[i], PatternActivity.obj_Tag_Button);
			assertEquals(screens[i].getName(), opened.getComponent().getClassName());
		}
	}

	@Test
	public void menuGridOpens() {
		ShowMenugrid grid = Robolectric.setupActivity(ShowMenugrid.class);
		assertNotNull(grid.findViewById(R.id.gridView));
	}
}
