/*
 * Robolectric tests for the notifications page: four copyable code snippets, a properties text and
 * an example button that opens an image popup. The snippet ids sit in one array so the fill check
 * and the copy check cover the same four views. Popups are read from the page's popupWindow field
 * and closed through the Pages helpers.
 */
package com.eltanix.pocketandroidtutorialfree;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest
{
private final Notifications page = Robolectric.buildActivity(Notifications.class).setup().get();
private final int[] snippets = {R.id.tvJavaCode, R.id.tvJavaCode2, R.id.tvJavaCode3, R.id.tvJavaCode4};

@Test
public void opensWithItsToolbarSnippetsAndProperties()
{
	Pages.assertToolbar(page, "Android - Notifications");
	TextView first = page.findViewById(R.id.tvJavaCode);
	TextView properties = page.findViewById(R.id.textView117);
	assertTrue(first.getText().toString().startsWith("NotificationCompat.Builder mBuilder"));
	assertTrue(properties.getText().toString().contains("A small icon, set by setSmallIcon()"));
	// Only checks that each snippet is non-empty, since the first one's exact start is checked
	// above.
	for (int snippet : snippets) assertTrue(((TextView) page.findViewById(snippet)).getText().length() > 0);
	assertTrue(page.findViewById(R.id.btnNotification).isShown());
}

@Test
public void eachSnippetCopiesItsText()
{
	for (int snippet : snippets) Pages.assertCopies((TextView) page.findViewById(snippet));
}

@Test
public void exampleButtonShowsTheNotificationImage()
{
	page.findViewById(R.id.btnNotification).performClick();
	// Clicking twice opens a second popup, so the first is kept here so that both can be closed at
	// the end.
	PopupWindow first = page.popupWindow;
	page.findViewById(R.id.btnNotification).performClick();
	Pages.assertImage(page.popupWindow, R.drawable.notification_detail);
	Pages.assertDismissCloses(first);
	Pages.assertDismissCloses(page.popupWindow);
}

@Test
public void backAndUpCloseAPopupFirstThenThePage()
{
	page.findViewById(R.id.btnNotification).performClick();
	Pages.pressUp(page);
	assertFalse(page.popupWindow.isShowing());
	assertFalse(page.isFinishing());
	page.findViewById(R.id.btnNotification).performClick();
	page.onBackPressed();
	assertFalse(page.popupWindow.isShowing());
	assertFalse(page.isFinishing());
	// No popup is left open, so this Back press finishes the page.
	page.onBackPressed();
	assertTrue(page.isFinishing());
}
}
