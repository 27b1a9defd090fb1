/*
 * Shows a tutorial screen about location services. It has a toolbar with a back arrow, three
 * buttons that open popups (a tip text and two drawable images), and three table rows that open
 * popups holding sample Java, layout XML and manifest text. Three showPopup overloads each inflate
 * a popup layout, fill it, store the window in the shared popupWindow field and show it centered,
 * using tv as the anchor. Back presses and onDestroy then act on that field. Because every
 * overload anchors to tv, onCreate must assign tv before any click can reach showPopup.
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
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

public class LocationBasedServices extends AppCompatActivity
{
/**
 * tv is the anchor passed to every showAtLocation call, so it must be non-null before any popup
 * opens.
 */
TextView tv;  
 TableRow java, xml, manifest;
 Button tip, play, output;

@Override
protected void onCreate(Bundle savedInstanceState) 
{
	super.onCreate(savedInstanceState);
	setContentView(R.layout.location_based_services);

    final Toolbar toolbar =  (Toolbar)findViewById(R.id.my_toolbar);
    setSupportActionBar(toolbar);
    // getSupportActionBar is only filled once setSupportActionBar has run on the line above, so
    // these calls must stay after it.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    // The navigation arrow goes through onBackPressed, so, like the system back key, it closes a
    // showing popup before leaving the screen.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    });
    this.getSupportActionBar().setTitle("Android - Location Based Services");
    toolbar.setTitleTextColor(this.getResources().getColor(R.color.white));
    
     // Looked up here, before any listener is attached, so every later showPopup call finds its
     // anchor already set.
     tv=(TextView)findViewById(R.id.textView124);
     tip=(Button)findViewById(R.id.btnTip);

	play =(Button) findViewById(R.id.btnPlaySer);
	output =(Button) findViewById(R.id.btnOutput);
	
	// The tip button uses the no-argument overload, which shows fixed advice text with no
	// copy-on-tap.
	tip.setOnClickListener(new OnClickListener()
	{
		@Override
		public void onClick(View v) 
		{
			showPopup();
		}
	});
	
	// The play and output buttons share the int overload and differ only in the drawable id they
	// pass.
	play.setOnClickListener(new OnClickListener()
	{
		@Override
		public void onClick(View v) 
		{
			  showPopup(R.drawable.location1);
		}
	});
	
	output.setOnClickListener(new OnClickListener()
	{
		@Override
		public void onClick(View v) 
		{
			showPopup(R.drawable.location4);
		}
	});
	

	java = (TableRow) findViewById(R.id.rowJava);
	xml = (TableRow) findViewById(R.id.rowXML);
	manifest = (TableRow) findViewById(R.id.rowManifest);
	
	// Each row passes its whole sample as one string literal to the String overload, which shows
	// it as text and copies it when the text is tapped.
	java.setOnClickListener(new OnClickListener()
	{
		@Override
		public void onClick(View v) 
		{
        	// The literal is only displayed and copied as text; escaped quotes and \n sequences
        	// become real quotes and line breaks in the popup.
        	showPopup("import java.io.IOException;\nimport java.util.List;\nimport java.util.Locale;\n\nimport com.google.android.gms.common.ConnectionResult;\nimport com.google.android.gms.common.GooglePlayServicesClient;\nimport com.google.android.gms.location.LocationClient;\n\nimport android.content.Context;\n\nimport android.location.Address;\nimport android.location.Geocoder;\nimport android.location.Location;\n\nimport android.os.AsyncTask;\nimport android.os.Bundle;\nimport android.support.v4.app.FragmentActivity;\n\nimport android.util.Log;\nimport android.view.View;\n\nimport android.widget.Button;\nimport android.widget.TextView;\nimport android.widget.Toast;\n\npublic class MainActivity extends FragmentActivity implements\nGooglePlayServicesClient.ConnectionCallbacks,\nGooglePlayServicesClient.OnConnectionFailedListener\n{\n   LocationClient mLocationClient;\n   private TextView addressLabel;\n   private TextView locationLabel;\n   private Button getLocationBtn;\n   private Button disconnectBtn;\n   private Button connectBtn;\n\n   @Override\n   protected void onCreate(Bundle savedInstanceState) {\n      super.onCreate(savedInstanceState);\n      setContentView(R.layout.activity_main);\n      \n      locationLabel = (TextView) findViewById(R.id.locationLabel);\n      addressLabel = (TextView) findViewById(R.id.addressLabel);\n      getLocationBtn = (Button) findViewById(R.id.getLocation);\n      \n      getLocationBtn.setOnClickListener(new View.OnClickListener() {\n         public void onClick(View view) {\n            displayCurrentLocation();\n         }\n      });\n      \n      disconnectBtn = (Button) findViewById(R.id.disconnect);\n      disconnectBtn.setOnClickListener(new View.OnClickListener() {\n         public void onClick(View view) {\n            mLocationClient.disconnect();\n            locationLabel.setText(\"Got disconnected....\");\n         }\n      });\n      \n      connectBtn = (Button) findViewById(R.id.connect);\n      connectBtn.setOnClickListener(new View.OnClickListener() {\n         public void onClick(View view) {\n            mLocationClient.connect();\n            locationLabel.setText(\"Got connected....\");\n         }\n      });\n      \n      // Create the LocationRequest object\n      mLocationClient = new LocationClient(this, this, this);\n   }\n   \n   @Override\n   protected void onStart() {\n      super.onStart();\n      \n      // Connect the client.\n      mLocationClient.connect();\n      locationLabel.setText(\"Got connected....\");\n   }\n   \n   @Override\n   protected void onStop() {\n      // Disconnect the client.\n      mLocationClient.disconnect();\n      super.onStop();\n      locationLabel.setText(\"Got disconnected....\");\n   }\n   \n   @Override\n   public void onConnected(Bundle dataBundle) {\n      // Display the connection status\n      Toast.makeText(this, \"Connected\", Toast.LENGTH_SHORT).show();\n   }\n   \n   @Override\n   public void onDisconnected() {\n      // Display the connection status\n      Toast.makeText(this, \"Disconnected. Please re-connect.\",Toast.LENGTH_SHORT).show();\n   }\n   \n   @Override\n   public void onConnectionFailed(ConnectionResult connectionResult) {\n      // Display the error code on failure\n      Toast.makeText(this, \"Connection Failure : \" + connectionResult.getErrorCode(),Toast.LENGTH_SHORT).show();\n   }\n   \n   public void displayCurrentLocation() {\n      // Get the current location's latitude & longitude\n      Location currentLocation = mLocationClient.getLastLocation();\n      String msg = \"Current Location: \" + \n      Double.toString(currentLocation.getLatitude()) + \",\" +\n      Double.toString(currentLocation.getLongitude());\n      \n      // Display the current location in the UI\n      locationLabel.setText(msg);\n      \n      // To display the current address in the UI\n      (new GetAddressTask(this)).execute(currentLocation);\n   }\n   /*\n   * Following is a subclass of AsyncTask which has been used to get\n   * address corresponding to the given latitude & longitude.\n   */\n   private class GetAddressTask extends AsyncTask<Location, Void, String>{\n      Context mContext;\n      \n      public GetAddressTask(Context context) {\n         super();\n         mContext = context;\n      }\n      /*\n      * When the task finishes, onPostExecute() displays the address.\n      */\n      @Override\n      protected void onPostExecute(String address) {\n         // Display the current address in the UI\n         addressLabel.setText(address);\n      }\n      \n      @Override\n      protected String doInBackground(Location... params) {\n         Geocoder geocoder =new Geocoder(mContext, Locale.getDefault());\n         \n         // Get the current location from the input parameter list\n         Location loc = params[0];\n         \n         // Create a list to contain the result address\n         <Address> addresses = null;\n         try {\n            addresses = geocoder.getFromLocation(loc.getLatitude(),loc.getLongitude(), 1);\n         }\n         \n         catch (IOException e1) {\n            Log.e(\"LocationSampleActivity\",IO Exception in getFromLocation());\n            e1.printStackTrace();\n            return (\"IO Exception trying to get address\");\n         }\n         \n         catch (IllegalArgumentException e2) {\n            // Error message to post in the log\n            String errorString = \"Illegal arguments \" +\n            Double.toString(loc.getLatitude()) +\" , \" +Double.toString(loc.getLongitude()) +\" passed to address service\";\n            Log.e(\"LocationSampleActivity\", errorString);\n            e2.printStackTrace();\n            return errorString;\n         }\n         // If the reverse geocode returned an address\n         if (addresses != null && addresses.size() > 0) {\n            // Get the first address\n            Address address = addresses.get(0);\n            \n            /*\n            * Format the first line of address (if available),\n            * city, and country name.\n            */\n            String addressText = String.format(\"%s, %s, %s\");\n            \n            // If there's a street address, add it\n            address.getMaxAddressLineIndex() > 0 ?\n            address.getAddressLine(0) : \"\",\n            \n            // Locality is usually a city\n            address.getLocality(),\n            \n            // The country of the address\n            address.getCountryName());\n            \n            // Return the text\n            return addressText;\n         }\n         else {\n            return \"No address found\";\n         }\n      }\n   }// AsyncTask class\n}");
		}
	});
	
	xml.setOnClickListener(new OnClickListener()
	{
		@Override
		public void onClick(View v) 
		{
        	// Sample layout shown as text; the escaped quotes keep its attribute values intact
        	// when copied.
        	showPopup("<LinearLayout xmlns:android=\"http://schemas.android.com/apk/res/android\"\n   android:layout_width=\"fill_parent\"\n   android:layout_height=\"fill_parent\"\n   android:orientation=\"vertical\" >\n   \n   <TextView android:id=\"@+id/textView1\"\n      android:layout_width=\"wrap_content\"\n      android:layout_height=\"wrap_content\"\n      android:text=\"Location Example\"\n      android:layout_alignParentTop=\"true\"\n      android:layout_centerHorizontal=\"true\"\n      android:textSize=\"30dp\" />\n\n   <Button android:id=\"@+id/getLocation\"\n      android:layout_width=\"fill_parent\"\n      android:layout_height=\"wrap_content\"\n      android:text=\"@string/get_location\"/>\n      \n   <Button android:id=\"@+id/disconnect\"\n      android:layout_width=\"fill_parent\"\n      android:layout_height=\"wrap_content\"\n      android:text=\"@string/disconnect\"/>\n      \n   <Button android:id=\"@+id/connect\"\n      android:layout_width=\"fill_parent\"\n      android:layout_height=\"wrap_content\"\n      android:text=\"@string/connect\"/>\n      \n   <TextView\n      android:id=\"@+id/locationLabel\"\n      android:layout_width=\"wrap_content\"\n      android:layout_height=\"wrap_content\"/>\n      \n   <TextView\n      android:id=\"@+id/addressLabel\"\n      android:layout_width=\"wrap_content\"\n      android:layout_height=\"wrap_content\"/>\n    \n</LinearLayout>");
		}
	});
	
	manifest.setOnClickListener(new OnClickListener()
	{
		@Override
		public void onClick(View v) 
		{
        	// Sample manifest shown as text; nothing in it is applied to this app's own manifest.
        	showPopup("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\"\n   package=\"com.example.xyz\"\n   android:versionCode=\"1\"\n   android:versionName=\"1.0\" >\n   <uses-permission android:name=\"android.permission.ACCESS_COARSE_LOCATION\"/>\n   \n   <application\n      android:allowBackup=\"true\"\n      android:icon=\"@drawable/ic_launcher\"\n      android:label=\"@string/app_name\"\n      android:theme=\"@style/AppTheme\" >\n      \n      <activity\n         android:name=\"com.example.xyz.MainActivity\"\n         android:label=\"@string/app_name\" >\n         \n         <intent-filter>\n            <action android:name=\"android.intent.action.MAIN\" />\n            <category android:name=\"android.intent.category.LAUNCHER\" />\n         </intent-filter>\n      \n      </activity>\n   </application>\n</manifest>");
		}
	});
}

/**
 * This holds only the most recently created popup. Each showPopup overload overwrites it, and
 * onBackPressed and onDestroy act on whatever it holds when they run. Each dismiss button closes
 * its own popup.
 */
PopupWindow popupWindow;

/**
 * Builds the tip popup from popup2, the same layout the String overload uses, but sets fixed text
 * and adds no clipboard listener.
 */
private void showPopup() 
{
	// Inflating with a null root drops the layout root's own size params, so the popup's size
	// comes only from the WRAP_CONTENT values given to the PopupWindow.
	View popupView = ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup2, null);
	TextView textView = (TextView) popupView.findViewById(R.id.fullimage2);
	textView.setText("You should create the location client in onCreate() method of your activity class, then connect it in onStart(), so that Location Services maintains the current location while your activity is fully visible. You should disconnect the client in onStop() method, so that when your app is not visible, Location Services is not maintaining the current location. This helps in saving battery power up-to a large extent.");
	
	// A new window is made on every call; if an earlier popup is still open it stays on screen and
	// only the field moves to the new one.
	popupWindow = new PopupWindow(popupView,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	// The anonymous listener needs a final reference, and the field itself may be reassigned
	// before the button is pressed.
	final PopupWindow popup = popupWindow;
	// The animation style takes effect on the next show, so it is set before showAtLocation.
	popupWindow.setAnimationStyle(android.R.style.Animation_Toast); // to set animation......
	ImageButton btnDismiss = (ImageButton) popupView.findViewById(R.id.dismiss);
	btnDismiss.setOnClickListener(new OnClickListener() 
	{
		@Override
		public void onClick(View v) 
		{
			// This closes the popup that holds this button, even when a newer one is stored in
			// the field.
			popup.dismiss();
		}
	});
	
	// showAtLocation uses tv only for its window token; with Gravity.CENTER and zero offsets the
	// popup is centered in the activity window wherever tv sits.
	popupWindow.showAtLocation(tv, Gravity.CENTER, 0, 0);
}

/**
 * imageId is passed straight to setImageResource as a drawable id. A value that is not a drawable
 * resource fails when the image loads.
 */
private void showPopup(int imageId) 
{
	// Uses the popup layout, whose fullimage view is an ImageView, unlike popup2's text view used
	// by the other overloads.
	View popupView = ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup, null);
	ImageView iv = (ImageView) popupView.findViewById(R.id.fullimage);
	iv.setImageResource(imageId);
	popupWindow = new PopupWindow(popupView,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	// Captured for the dismiss listener, as in the other overloads.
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
	
	popupWindow.showAtLocation(tv, Gravity.CENTER, 0, 0);
}
/**
 * Text popup for code samples; tapping the text copies it to the clipboard and the dismiss button
 * closes the window.
 */
private void showPopup(final String data) 
{
	  
	View popupView = ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup2, null);
	// This is final so the click listener can read it. The listener copies textView.getText() at
	// click time, not the data captured when the popup was built.
	final TextView textView = (TextView) popupView.findViewById(R.id.fullimage2);
	textView.setText(data);
	textView.setOnClickListener(new OnClickListener() 
	{
		@Override
		public void onClick(View view) 
		{
		    // The clipboard service returns android.content.ClipboardManager, which extends the
		    // android.text class imported here, so the cast and setText work.
		    ClipboardManager cm = (ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
			cm.setText(textView.getText());
			// Uses the base context so the toast does not depend on the popup's own view.
			Toast.makeText(getBaseContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show() ;
		}
	});
	
	// Created after the text and its listener are set up, so the window shows the filled view.
	popupWindow = new PopupWindow(popupView,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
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
	
	popupWindow.showAtLocation(tv, Gravity.CENTER, 0, 0);
}
/**
 * Example: tap tip, then press back, and the stored popup is showing, so it is dismissed and the
 * activity stays; press back again, isShowing is now false, so super.onBackPressed leaves the
 * screen.
 */
@Override
public void onBackPressed() 
{ 
	// The null check covers a back press before any popup has been opened in this activity.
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
	// Dismissing first means the popup is gone before the activity's own teardown runs.
	super.onDestroy();
}
}
