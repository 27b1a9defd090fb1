package com.eltanix.pocketandroidtutorialfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would, with Robolectric as the Android host: each launcher activity of
 * this package is started and its name and action-bar title are printed. Not part of the test run;
 * the README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
@Test
public void launch() throws Exception
{
	Context context = RuntimeEnvironment.getApplication();
	Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
	for (ResolveInfo info : context.getPackageManager().queryIntentActivities(launcher, 0))
	{
		Class<? extends Activity> page = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		Intent intent = new Intent(launcher).setClassName(context, info.activityInfo.name);
		AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(page, intent).setup().get();
		System.out.println(info.activityInfo.name + ": " + activity.getSupportActionBar().getTitle());
	}
}
}
