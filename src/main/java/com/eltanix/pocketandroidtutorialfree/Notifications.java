/*
 * Shows a tutorial screen about notifications. Four TextViews are filled with sample builder code,
 * and each copies its own current text to the clipboard when tapped. Another TextView lists the
 * properties a builder needs, and a button opens a popup with a fixed image. As on the other
 * tutorial screens, the popup is stored in one field that back presses dismiss before leaving and
 * that onDestroy dismisses. tv is the popup anchor, so it is found in onCreate before the button
 * can be tapped.
 */
package com.eltanix.pocketandroidtutorialfree;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

public class Notifications extends AppCompatActivity
{
/**
 * These are fields rather than locals so the anonymous click listeners can read them; tv is used
 * only as the popup anchor.
 */
TextView tv, java, java2, java3, java4, set;
 Button notification;

@Override
protected void onCreate(Bundle savedInstanceState) 
{
	super.onCreate(savedInstanceState);
	setContentView(R.layout.notifications);

    final Toolbar toolbar =  (Toolbar)findViewById(R.id.my_toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    });
    this.getSupportActionBar().setTitle("Android - Notifications");
    toolbar.setTitleTextColor(this.getResources().getColor(R.color.white));

    
    tv=(TextView)findViewById(R.id.textView110);
    set=(TextView)findViewById(R.id.textView117);
	
	java=(TextView)findViewById(R.id.tvJavaCode);
	java2=(TextView)findViewById(R.id.tvJavaCode2);
	java3=(TextView)findViewById(R.id.tvJavaCode3);
	java4=(TextView)findViewById(R.id.tvJavaCode4);

	// The snippet is only displayed; the listener below copies whatever java shows at click time.
	java.setText("NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);");
	java.setOnClickListener(new OnClickListener() 
	{
		@Override
		public void onClick(View view) 
		{
		    ClipboardManager cm = (ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
			cm.setText(java.getText());
			Toast.makeText(getBaseContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
		}
	});
	// Three builder calls in one string, separated by \n so each shows on its own line.
	java2.setText("mBuilder.setSmallIcon(R.drawable.notification_icon);\nmBuilder.setContentTitle(\"Notification Alert, Click Me!\");\nmBuilder.setContentText(\"Hi, This is Android Notification Detail!\");");
	java2.setOnClickListener(new OnClickListener() 
	{
		@Override
		public void onClick(View view) 
		{
		    ClipboardManager cm = (ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
			cm.setText(java2.getText());
			Toast.makeText(getBaseContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
		}
	});
	// Sample for the tap action of the notification; a blank line separates the comment inside it.
	java3.setText("Intent resultIntent = new Intent(this, ResultActivity.class);\nTaskStackBuilder stackBuilder = TaskStackBuilder.create(this);\nstackBuilder.addParentStack(ResultActivity.class);\n\n// Adds the Intent that starts the Activity to the top of the stack\nstackBuilder.addNextIntent(resultIntent);\nPendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT);\nmBuilder.setContentIntent(resultPendingIntent);\n");
	java3.setOnClickListener(new OnClickListener() 
	{
		@Override
		public void onClick(View view) 
		{
		    ClipboardManager cm = (ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
			cm.setText(java3.getText());
			Toast.makeText(getBaseContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
		}
	});
	// notificationID is left as written in the sample text and is not defined anywhere in this
	// class.
	java4.setText("NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);\n    \n// notificationID allows you to update the notification later on.\nmNotificationManager.notify(notificationID, mBuilder.build());");
	java4.setOnClickListener(new OnClickListener() 
	{
		@Override
		public void onClick(View view) 
		{
		    ClipboardManager cm = (ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
			cm.setText(java4.getText());
			Toast.makeText(getBaseContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
		}
	});
	
	set.setText("Once you have Builder object, you can set its Notification properties using Builder object as per your requirement. But this is mandatory to set at least following \u2212\n\n" +
			"\u2022  A small icon, set by setSmallIcon()\n\n" +
			"\n\u2022  A title, set by setContentTitle()\n\n" +
			"\n\u2022  Detail text, set by setContentText()\n\n");
	
	notification =(Button) findViewById(R.id.btnNotification);
	notification.setOnClickListener(new OnClickListener()
	{
		@Override
		public void onClick(View v) 
		{
			showPopup();
		}
	});
}

/**
 * Null until the first button tap; the same single-slot rule as on the location screen applies,
 * with only the newest popup stored.
 */
PopupWindow popupWindow;

/**
 * Same steps as the image overload on the location screen, but the drawable is fixed to
 * notification_detail.
 */
private void showPopup() 
{
	View popupView = ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup, null);
	ImageView iv = (ImageView) popupView.findViewById(R.id.fullimage);
	iv.setImageResource(R.drawable.notification_detail);
	popupWindow = new PopupWindow(popupView,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	// Final copy so the dismiss button closes this window even if the field is later reassigned.
	final PopupWindow popup = popupWindow;
	popupWindow.setAnimationStyle(android.R.style.Animation_Toast); // to set animation......
	ImageButton btnDismiss = (ImageButton) popupView.findViewById(R.id.dismiss);
	btnDismiss.setOnClickListener(new OnClickListener() 
	{
		@Override
		public void onClick(View v) 
		{
			popup.dismiss();
		}
	});
	
	// Anchored to tv for its window token and centered with zero offsets.
	popupWindow.showAtLocation(tv, Gravity.CENTER, 0, 0);
}
@Override
public void onBackPressed() 
{ 
	// The null check covers a back press before the button was ever tapped.
	if (popupWindow != null && popupWindow.isShowing())
	{
	   popupWindow.dismiss();
	}
	else
	{
	    super.onBackPressed();
	}
}
@Override
protected void onDestroy() 
{
	// A popup still showing would leak this activity's window.
	if (popupWindow != null)
	{
	   popupWindow.dismiss();
	}
	super.onDestroy();
}
}
