/*
 * Robolectric tests for the location page: its toolbar, its three code rows and its Tip, Play and
 * Output buttons, each of which opens a popup. Every check goes through the helpers in Pages and
 * reads the popup the page opened last from its popupWindow field. JUnit builds a new instance for
 * each test method, so each test starts from a freshly set-up page.
 */
package com.eltanix.pocketandroidtutorialfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationBasedServicesTest
{
private final LocationBasedServices page = Robolectric.buildActivity(LocationBasedServices.class).setup().get();

@Test
public void opensWithItsToolbarRowsAndButtons()
{
	Pages.assertToolbar(page, "Android - Location Based Services");
	for (int row : new int[] {R.id.rowJava, R.id.rowXML, R.id.rowManifest}) assertTrue(page.findViewById(row).isShown());
	assertEquals("Tip", ((Button) page.findViewById(R.id.btnTip)).getText().toString());
	assertEquals("Play", ((Button) page.findViewById(R.id.btnPlaySer)).getText().toString());
	assertEquals("Output", ((Button) page.findViewById(R.id.btnOutput)).getText().toString());
}

@Test
public void tipShowsTheConnectTip()
{
	page.findViewById(R.id.btnTip).performClick();
	assertTrue(Pages.popupText(page.popupWindow).startsWith("You should create the location client in onCreate()"));
	Pages.assertDismissCloses(page.popupWindow);
}

@Test
public void playAndOutputShowTheirImages()
{
	page.findViewById(R.id.btnPlaySer).performClick();
	// Kept because the Output click replaces page.popupWindow, and this first popup must still be
	// closed on its own at the end.
	PopupWindow play = page.popupWindow;
	Pages.assertImage(play, R.drawable.location1);
	page.findViewById(R.id.btnOutput).performClick();
	Pages.assertImage(page.popupWindow, R.drawable.location4);
	Pages.assertDismissCloses(play);
	Pages.assertDismissCloses(page.popupWindow);
}

@Test
public void rowsShowTheirSamplesAndCopyThemWhole()
{
	int[] rows = {R.id.rowJava, R.id.rowXML, R.id.rowManifest};
	// Paired by index with rows: the Java row's popup must start with the import line, the XML
	// row's with the layout tag and the manifest row's with the XML declaration.
	String[] starts = {"import java.io.IOException;", "<LinearLayout", "<?xml version=\"1.0\""};
	for (int i = 0; i < rows.length; i++)
	{
		page.findViewById(rows[i]).performClick();
		assertTrue(Pages.popupText(page.popupWindow).startsWith(starts[i]));
		Pages.assertCopies((TextView) page.popupWindow.getContentView().findViewById(R.id.fullimage2));
		Pages.assertDismissCloses(page.popupWindow);
	}
}

@Test
public void backAndUpCloseAPopupFirstThenThePage()
{
	page.findViewById(R.id.btnTip).performClick();
	// With a popup open, Back only closes it, and the page must not start finishing.
	page.onBackPressed();
	assertFalse(page.popupWindow.isShowing());
	assertFalse(page.isFinishing());
	page.findViewById(R.id.btnPlaySer).performClick();
	Pages.pressUp(page);
	assertFalse(page.popupWindow.isShowing());
	assertFalse(page.isFinishing());
	// This second Up press has no popup left to close, so it finishes the page.
	Pages.pressUp(page);
	assertTrue(page.isFinishing());
}
}
