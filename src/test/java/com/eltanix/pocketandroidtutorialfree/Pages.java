/*
 * Assertion helpers shared by the page tests, each taking an activity, popup or text view the test
 * has already opened. The popup helpers find views by fixed ids inside the popup's content view:
 * fullimage2 for text, fullimage for an image and dismiss for the close button. The private child
 * lookup lets the toolbar checks reach the title text and the up button, which have no ids.
 */
package com.eltanix.pocketandroidtutorialfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import org.robolectric.shadows.ShadowToast;

/** What both pages' tests check: their toolbar, their popups and the copy of a code text. */
final class Pages
{
static void assertToolbar(AppCompatActivity page, String title)
{
	Toolbar toolbar = page.findViewById(R.id.my_toolbar);
	assertEquals(title, page.getSupportActionBar().getTitle());
	// The title is read twice, from the action bar and from the toolbar's own TextView, so both
	// must carry it and the shown one must be white.
	TextView shown = child(toolbar, TextView.class);
	assertEquals(title, shown.getText().toString());
	assertEquals(Color.WHITE, shown.getCurrentTextColor());
	assertNotNull("up arrow", toolbar.getNavigationIcon());
}

static void pressUp(AppCompatActivity page)
{
	child((ViewGroup) page.findViewById(R.id.my_toolbar), ImageButton.class).performClick();
}

static String popupText(PopupWindow popup)
{
	// Asserting that it is showing first makes a closed popup fail here instead of returning its
	// old text.
	assertTrue(popup.isShowing());
	return ((TextView) popup.getContentView().findViewById(R.id.fullimage2)).getText().toString();
}

static void assertImage(PopupWindow popup, int drawable)
{
	assertTrue(popup.isShowing());
	ImageView image = popup.getContentView().findViewById(R.id.fullimage);
	// Robolectric's shadow records which resource id the drawable was made from, and that id is
	// compared with the expected one.
	assertEquals(drawable, shadowOf(image.getDrawable()).getCreatedFromResId());
}

static void assertDismissCloses(PopupWindow popup)
{
	popup.getContentView().findViewById(R.id.dismiss).performClick();
	assertFalse(popup.isShowing());
}

static void assertCopies(TextView text)
{
	text.performClick();
	ClipboardManager clipboard = (ClipboardManager) text.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
	assertEquals(text.getText().toString(), clipboard.getText().toString());
	assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
}

private static <T extends View> T child(ViewGroup group, Class<T> type)
{
	for (int i = 0; i < group.getChildCount(); i++)
	{
		if (type.isInstance(group.getChildAt(i))) return type.cast(group.getChildAt(i));
	}
	// Only direct children are searched and the first match wins, so a view nested deeper ends
	// here as a failure.
	throw new AssertionError("no " + type.getSimpleName() + " in " + group);
}
}
