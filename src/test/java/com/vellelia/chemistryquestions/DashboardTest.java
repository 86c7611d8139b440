package com.vellelia.chemistryquestions;

import static com.vellelia.chemistryquestions.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

	@Test
	public void dashboardListsTheFourSectionsWithTheirIcons() {
		ListView list = (ListView) Screens.dashboard().findViewById(R.id.dashboard_row);
		ListAdapter rows = list.getAdapter();
		String[] titles = { "Chemistry Theory Questions", "Chemistry Quiz Questions",
				"Chemistry Dictionary", "Complete Chemistry App" };
		int[] icons = { R.drawable.dashboardiconone, R.drawable.dashboardicontwo,
				R.drawable.dashboardiconfour, R.drawable.dashboardiconthree };
		assertEquals(4, rows.getCount());
		for (int i = 0; i < 4; i++) {
			View row = rows.getView(i, null, list);
			assertEquals(titles[i], text(row, R.id.header_title));
			// Descriptions are compared with DashboardActivity's own static array, so only the
			// titles and icons are pinned down by this test.
			assertEquals(DashboardActivity.descriptions[i], text(row, R.id.body_content));
			ImageView icon = (ImageView) row.findViewById(R.id.image_icon);
			// getCreatedFromResId gives the resource id the drawable was loaded from, so the icon
			// is checked without comparing pixels.
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void completeAppRowSendsTheUserToTheStoreAndCloses() {
		DashboardActivity dashboard = Screens.dashboard();
		Screens.clickRow(dashboard, R.id.dashboard_row, 3);
		MoreAppActivity moreApp = Screens.opened(dashboard, MoreAppActivity.class);

		// MoreAppActivity starts the store Intent in onCreate, so it is already queued once
		// setup() has returned.
		Intent store = shadowOf(moreApp).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(moreApp.getString(R.string.complete_app_url), store.getDataString());
		assertTrue(store.getDataString().startsWith("market://"));
		assertTrue(moreApp.isFinishing());
	}
}
