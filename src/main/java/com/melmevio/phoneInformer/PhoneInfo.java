/*
 * Activity that gathers facts about the device (OS build, installed and running apps, screen,
 * storage, message and contact counts, cameras, battery, sensors and radios), shows them as a list
 * and shares them by mail or as plain text. A background task calls the collectors in a fixed
 * order. Each collector writes one label and value into the same slot of two 25-element arrays,
 * and adds flattened pairs to two parallel lists. The field no_phone, set while reading the phone
 * number, moves every later slot up by one. The list adapter, the click handler and the HTML
 * export all depend on that slot layout. Separately, onResume paces banner and interstitial ads
 * using two counts taken from the launch intent.
 */
package com.melmevio.phoneInformer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * The activity is also the custom menu's selection listener and the ad listener, so menu picks and
 * ad events come back into its own methods.
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class PhoneInfo extends Activity implements CustomMenu.OnMenuItemSelectedListener,AdListener {
/**
 * info_text and info_value are parallel arrays indexed by row slot: slot k of one is the label and
 * slot k of the other is the value shown beside it. running_app_names holds the short activity
 * names built by runningApps.
 */
String[] info_text,info_value,running_app_names;
	
	TextView contact;
	TextView resolution;
	Button mDialogFacebookButton,mDialogEmailButton;
	ImageButton share ; 
	 OutputStreamWriter myOutWriter;
	 ListView list1;
	 /**
	  * These view fields are declared but are only used if other code assigns them.
	  */
	 TextView battery,nfc,wifi,sms,version,s_camera,p_camera,gps;
	 BroadcastReceiver batteryReceiver ; 
	String share1="";
	/**
	 * app_labels holds one label per installed package, in the same order as the icons in
	 * drawable_list.
	 */
	String[] app_labels,running_app;
	 int running_size;
	 int size;
	 /**
	  * Becomes 1 when no phone number could be read. Every slot from GSM onward then moves down by
	  * one index, and the list shows one row fewer.
	  */
	 int no_phone;
/**
 * Dialog entries for showListDialog: index 0 builds the HTML mail attachment and index 1 shares
 * plain text.
 */
String[] items = new String[] { "Mail","Other"};
Camera camera;	
RelativeLayout layout1;
/**
 * Static, so ad1 keeps counting resumes across instances of this activity until onResume resets
 * it.
 */
static int ad,ad1;
/**
 * Ids passed to the custom menu items and matched again in MenuItemSelectedEvent.
 */
public static final int MENU_ITEM_1 = 1;
public static final int MENU_ITEM_2 = 2;
public static final int MENU_ITEM_3 = 3;

/**
 * Static list of app icons, filled by installedApps in package order. It is reset in each
 * onCreate, so a new instance starts from an empty list.
 */
static List<Drawable> drawable_list;
private InterstitialAd interstitial;
private CustomMenu mMenu;
private AdView adView;
ImageView transparent_image;
URL url;
URLConnection connection;
BufferedReader br;
String str2="";
String dataShare;
/**
 * count0 turns the banner on when above zero. count1 is the number of resumes allowed before an
 * interstitial is loaded. Both come from the launch intent.
 */
int count0,count1; 
/**
 * Flattened label/value pairs for sharing. They are synchronized because the background task and
 * the battery receiver on the main thread both append to them.
 */
List<String> share_text,share_value;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_info);
		
		layout1 = (RelativeLayout)findViewById(R.id.banner);
		
		drawable_list = new ArrayList<Drawable>();
		share_text = Collections.synchronizedList(new ArrayList<String>());
		share_value = Collections.synchronizedList(new ArrayList<String>());
		transparent_image = (ImageView)findViewById(R.id.transparent_image);
    	list1 = (ListView)findViewById(R.id.list);
		list1.setSelector(android.R.color.transparent);
			share = (ImageButton)findViewById(R.id.share); 
		// getExtras() must not be null, so the launcher has to supply the extras. A missing key
		// reads as 0: with count1 = 0 an interstitial loads on every resume, and with count0 = 0
		// no banner is shown.
		count0 = getIntent().getExtras().getInt("count0");
		count1 = getIntent().getExtras().getInt("count1");

	System.out.println("this is onCreate");
		
// The menu is built before loadMenuItems, because that method calls mMenu.isShowing and
// setMenuItems.
mMenu = new CustomMenu(this, this, getLayoutInflater());
		
		mMenu.setHideOnSelect(true);
		mMenu.setItemsPerLineInPortraitOrientation(4);
		
		mMenu.setItemsPerLineInLandscapeOrientation(8);
		loadMenuItems();
		share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				showListDialog();

			
			}
		});

       // The camera is opened here, before the task starts, because isp_camera reads its
       // parameters. onDestroy releases it.
       camera = Camera.open();

    // There are 25 slots, indices 0 to 24. When no_phone is 1, the last one filled is 23.
    info_text = new String[25];		
    info_value = new String[25];		
    
    // The collectors run off the main thread, and the list adapter is set only in onPostExecute.
    new RetrieveInfoTask().execute("");

    list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Rows 5 (installed apps) and 6 (running apps) are the only clickable ones, matching
			// the rows where the adapter shows an image. They pass the name arrays and counts
			// filled by the collectors.
			if(position == 5){
			Intent i=new Intent(getApplicationContext(),All_Apps.class);
			i.putExtra("installed", app_labels);
			i.putExtra("size", size);
			startActivity(i);
			}
if(position == 6){
	Intent i=new Intent(getApplicationContext(),Running_Apps.class);
	i.putExtra("installed", running_app_names);
	i.putExtra("size", running_size);
	startActivity(i);
	}
		}
    });

	
	}
	
	/**
	 * Slots 0 to 4 come straight from android.os.Build constants, so they can't fail and don't
	 * depend on permissions.
	 */
	public void version() {
		  String myOsVersion = String.valueOf(Build.VERSION.RELEASE);
		  System.out.println(myOsVersion);
		  info_text[0] = "OS VERSION";
		  info_value[0] = myOsVersion;
		  share_text.add(info_text[0]);
		  share_value.add(myOsVersion);
		}
	public void modelno() {
		  String myDeviceModel = Build.MODEL;
		 
		  System.out.println(myDeviceModel);
		  info_text[1] = "MODEL";
		  info_value[1] = myDeviceModel;
		  share_text.add(info_text[1]);
		  share_value.add(myDeviceModel);
		}
	public void brand() {
		  String myDeviceBrand = Build.BRAND;
		 
		  System.out.println(myDeviceBrand);
		  info_text[2] = "BRAND";
		  info_value[2] = myDeviceBrand;
		  share_text.add(info_text[2]);
		  share_value.add(myDeviceBrand);
		}
	public void manufacturer() {
		  String myDeviceManufacturer = Build.MANUFACTURER;
		 
		  System.out.println(myDeviceManufacturer);
		  info_text[3] = "MENUFACTURER";  
		  info_value[3] = myDeviceManufacturer;
		  share_text.add(info_text[3]);
		  share_value.add(myDeviceManufacturer);
		}
	public void buildno() {
		  String myBuildFingerprint = Build.FINGERPRINT;
		 
		  System.out.println(myBuildFingerprint);
		  info_text[4] = "BUILD NO";
		  info_value[4] = myBuildFingerprint;
		  share_text.add(info_text[4]);
		  share_value.add(myBuildFingerprint);
		}
	/**
	 * Takes the label and icon of every installed package together, so app_labels[i] and
	 * drawable_list entry i describe the same app. The slot value is the package count.
	 */
	public void installedApps(){
		//get a list of installed apps.
		List<PackageInfo> packs = getPackageManager().getInstalledPackages(0); 
		try{
		app_labels = new String[packs.size()];
		}catch(Exception e){
		
		}
		size = packs.size();
		for (int i=0; i < packs.size(); i++) { 
		    PackageInfo p = packs.get(i); 
		        String appName = p.applicationInfo.loadLabel(getPackageManager()).toString(); 
		        app_labels[i] = appName;
		        
		        drawable_list.add(p.applicationInfo.loadIcon(getPackageManager()));
		    				}
		info_text[5] =  "TOTAL APPLICATIONS";
		info_value[5] = String.valueOf(packs.size());
		share_text.add(info_text[5]);
		share_value.add(String.valueOf(packs.size()));
	}
	/**
	 * Asks for up to Integer.MAX_VALUE running tasks, which in practice means all of them. Each
	 * task's base activity is reduced to its class name.
	 */
	public void runningApps(){
				ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE); 
		
				List<ActivityManager.RunningTaskInfo> recentTasks = am.getRunningTasks(Integer.MAX_VALUE); 
				running_app = new String[recentTasks.size()];
				
				running_app_names = new String[recentTasks.size()];
				int j ;
				running_size = recentTasks.size();
			    for (int i=0; i < recentTasks.size(); i++){
			    	
			    	running_app[i] = recentTasks.get(i).baseActivity.toShortString();
			    	// find the last '.' to keep only the class name
			    	 j = running_app[i].length()-1 ;
			    	 while (j > 0 && running_app[i].charAt(j) != '.')
			    		{
			    		 
			    		    j--;
			    		    }
			    	
			    	running_app_names[i] = running_app[i].substring(j+1, running_app[i].length()-1);
			    }
			    // The slot shows the number of tasks, not the number of distinct apps.
			    info_text[6] =  "RUNNING APPLICATIONS";
				info_value[6] = String.valueOf(recentTasks.size());
				share_text.add(info_text[6]);
				share_value.add(String.valueOf(recentTasks.size()));
	}

	
	/**
	 * Pixel size of the default display in its current orientation, written as "width x height".
	 */
	public void resolution(){
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		int width = dm.widthPixels;
		int height = dm.heightPixels;
		info_text[7] =  "SCREEN RESOLUTION" ;
		info_value[7] = String.valueOf(width)+ " x " + String.valueOf(height);
		share_text.add(info_text[7]);
		share_value.add(info_value[7]);
	}
	
	
	/**
	 * Total and free bytes are divided by 1048576 to give whole MB. For example, 1,000,000 blocks
	 * of 4096 bytes is 4,096,000,000 bytes, which comes out as 3906 MB. The label and value each
	 * hold three lines, and these line up in the list row.
	 */
	public void internalMemory(){
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		long availableBlocks = stat.getAvailableBlocks();
		
		long result1 = ((totalBlocks * blockSize) / 1048576);
		long result2 = ((availableBlocks * blockSize) / 1048576);
		 info_text[8] =  "INTERNAL MEMORY" + "\n\tTotal Memory"+ "\n\tAvailable Memory" ;
		 info_value[8] = "\n" + String.valueOf(result1)+" MB\n"+String.valueOf(result2)+" MB";
		 share_text.add("INTERNAL MEMORY");
		 share_value.add("");
		 share_text.add("  Total Memory");
		 share_value.add(String.valueOf(result1)+" MB");
		 share_text.add("  Available Memeory");
		 share_value.add(String.valueOf(result2)+" MB");
		 
	}
	public void sdCardMemory(){
		
		try{
		File  phoneFiles = Environment.getExternalStorageDirectory();
		System.out.println(phoneFiles.getPath());
		StatFs stat = new StatFs(phoneFiles.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		long availableBlocks = stat.getAvailableBlocks();
		
		// A total of 0 MB, or any exception below, means no storage was found. Both paths write
		// the same single-line row.
		long result1 = ((totalBlocks * blockSize) / 1048576);
		long result2 = ((availableBlocks * blockSize) / 1048576);
		 
		if(result1 == 0){
			info_text[9] =  "SD CARD MEMORY";
			info_value[9] = "No SD Card found";
			share_text.add(info_text[9]);
			 share_value.add(info_value[9]);
		}else{
			 info_text[9] =  "SD CARD MEMORY" +"\n\tTotal Memory"+"\n\tAvailable Memory";
			 info_value[9] = "\n" + String.valueOf(result1)+" MB\n"+String.valueOf(result2)+" MB";
			 share_text.add("SD CARD MEMORY");
			 share_value.add("");
			 share_text.add("  Total Memory");
			 share_value.add(String.valueOf(result1)+" MB");
			 share_text.add("  Available Memeory");
			 share_value.add(String.valueOf(result2)+" MB");
			 
		}
		}
		catch(Exception e){
			 info_text[9] =  "SD CARD MEMORY";
			info_value[9] = "No SD Card found";
			share_text.add(info_text[9]);
			 share_value.add(info_value[9]);
		}
	}
	/**
	 * Counts the rows returned by the inbox and sent message providers. The list row puts both
	 * counts under one heading. The share lists get a heading with an empty value, then one pair
	 * per count.
	 */
	public void sms_count(){
		
		Uri sms_content = Uri.parse("content://sms//inbox");
		Cursor c =getContentResolver().query(sms_content, null, null, null, null);  
		Uri sms_content1 = Uri.parse("content://sms//sent");
		Cursor c1 =getContentResolver().query(sms_content1, null, null, null, null);
		
		System.out.println(c.getCount());
		info_text[10] = "SMS COUNT" + "\n\tInbox" + "\n\tSent";
		info_value[10] = "\n"+String.valueOf(c.getCount()) + "\n" + String.valueOf(c1.getCount());
		share_text.add("SMS COUNT");
		share_value.add("");
		share_text.add("  Inbox");
		share_value.add(String.valueOf(c.getCount()));
		share_text.add("  Sent");
		share_value.add(String.valueOf(c1.getCount()));
		c.close();
		c1.close();
		
	}
	/**
	 * Counts rows of phone-number data, so a contact with two numbers adds two. managedQuery ties
	 * the cursor to this activity's lifecycle, so it is not closed here.
	 */
	public void contacts_count(){

		Cursor c =managedQuery(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
		System.out.println(c.getCount());
		info_text[11] = "TOTAL CONTACTS";
		info_value[11] = String.valueOf(c.getCount());
		share_text.add(info_text[11]);
		 share_value.add(info_value[11]);
    	}
	/**
	 * When a camera feature exists, zoom support and the maximum zoom index are read from the
	 * camera opened in onCreate. Any exception leaves slot 12 empty and adds no share pairs.
	 */
	public void isp_camera(){
	try{
		boolean hasp_camera = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
		if(hasp_camera){
			 String pc = "Yes";
			   
			      Camera.Parameters p = camera.getParameters();

			        boolean zoom = p.isZoomSupported();
			        String isZoom ;
			        if(zoom)
			        	isZoom = "Yes";
			        else
			        	isZoom = "No";
			        int max = p.getMaxZoom();
			        info_text[12] = "PRIMARY CAMERA"+"\n\tIs Zoom Supported"+"\n\tMaximum Zoom";
					info_value[12] = pc+"\n"+isZoom+"\n"+String.valueOf(max);
					share_text.add("PRIMRY CAMERA");
					 share_value.add(pc);
					share_text.add("  Is Zoom Supported");
					 share_value.add(isZoom);
					share_text.add("  Maximum Zoom");
					 share_value.add(String.valueOf(max));
		}else {
        	 String pc = "No";
			System.out.println(hasp_camera);
			 info_text[12] = "PRIMARY CAMERA";
			 info_value[12] = pc;
			 share_text.add(info_text[12]);
			 share_value.add(info_value[12]);
    	
        }
	}catch(Exception e){
		
	}
	}
	public void iss_camera(){
		try{
	// Checks the front-facing camera by its feature string. An exception leaves slot 13 unset.
	boolean hass_camera = getPackageManager().hasSystemFeature("android.hardware.camera.front");
	String sc;
if(hass_camera){
	sc = "Yes";
}else {
	sc = "No";
    }
System.out.println(hass_camera);
info_text[13] = "SECONDRY CAMERA";
info_value[13] = sc;

share_text.add(info_text[13]);
 share_value.add(info_value[13]);	
		}catch(Exception e){
	
		}
	}
	/**
	 * The receiver is registered here, but onReceive runs later on the main thread, possibly after
	 * the list is already shown. The adapter reads the same array when it binds a row, so a new
	 * level appears the next time row 14 is drawn.
	 */
	public void remainBattery(){
		  
		  batteryReceiver = new BroadcastReceiver() {
		        int scale = -1;
		        int level = -1;
		        int voltage = -1;
		        int temp = -1;

		        @Override
		        public void onReceive(Context context, Intent intent) {
		            level = intent.getIntExtra("level", -1);
		            scale = intent.getIntExtra("scale", -1);
		            temp = intent.getIntExtra("temperature", -1);
		            voltage = intent.getIntExtra("voltage", -1);
		            info_text[14] = "REMAINING BATTERY";
					 info_value[14] = String.valueOf(level)+" %";
					 // ACTION_BATTERY_CHANGED is sticky and repeats on every change. The check
					 // adds the battery pair to the share lists only once, while slot 14 keeps the
					 // latest level.
					 if (!share_text.contains(info_text[14])) {
					 share_text.add(info_text[14]);
					 share_value.add(info_value[14]);
					 }
		        }
		    };
		    IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		    registerReceiver(batteryReceiver, filter);
		  
	}
	/**
	 * Checks five sensor features and packs them into one row of six lines: a heading plus one Yes
	 * or No per sensor. The share lists get the heading with an empty value and then the five
	 * pairs, in the same order.
	 */
	public void getSensors(){
	    PackageManager pm = this.getPackageManager();
	    boolean hasAcc = pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER);
	    String acc;
	    if(hasAcc)
	    	acc = "Yes";
	    else
	    	acc = "No";
	    boolean hasGyro = pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE);
	    String gyro;
	    if(hasGyro)
	    	gyro = "Yes";
	    else
	    	gyro = "No";
	    boolean hasProx = pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_PROXIMITY);
	    String prox;
	    if(hasProx)
	    	prox = "Yes";
	    else
	    	prox = "No";
	    boolean hasCom = pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS);
	    String comp;
	    if(hasCom)
	    	comp = "Yes";
	    else
	    	comp = "No";
	    boolean hasBaro = pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_BAROMETER);
	    String baro;
	    if(hasBaro)
	    	baro = "Yes";
	    else
	    	baro = "No";
	    info_text[15] = "SENSORS"+"\n\tAccelerometer"+"\n\tGyroscope"+"\n\tProximity"+"\n\tCompass"+"\n\tBarometer";
		info_value[15] = "\n"+acc+"\n"+gyro+"\n"+prox+"\n"+comp+"\n"+baro;
		share_text.add("SENSORS");
		share_text.add("  Accelerometer");
		share_text.add("  Gyroscope");
		share_text.add("  Proximity");
		share_text.add("  Compass");
		share_text.add("  Barometer");
		 share_value.add("");
		 share_value.add(acc);
		 share_value.add(gyro);
		 share_value.add(prox);
		 share_value.add(comp);
		 share_value.add(baro);
}
	public void isBluetooth(){
	    boolean hasBluetooth = getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);
	    String bt;
	    if(hasBluetooth) 
	    	bt = "Yes";
	    else
	    	bt = "No";
	    System.out.println(hasBluetooth);
		info_text[16] = "BLUETOOTH";
		 info_value[16] = bt;
		 share_text.add(info_text[16]);
		 share_value.add(info_value[16]);
	}
	public void isTouchScreen(){
		 boolean hasTS= getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
		 String ts ;
		    if(hasTS)
		    	ts = "Yes";
		    else
		    	ts = "No";
		    System.out.println(hasTS);
			info_text[17] = "TOUCHSCREEN";
			 info_value[17] = ts;
			 share_text.add(info_text[17]);
			 share_value.add(info_value[17]);
		
	}
	/**
	 * Must run before isGSM to isnfc, because it sets no_phone, which decides their slots. An
	 * empty number, or a null one (equals then throws), sets no_phone to 1. Slot 19 is then left
	 * for GSM to take.
	 */
	public void imeino(){
		try{
	TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE));
		String deviceID = telephonyManager.getDeviceId();
		info_text[18] = "IMEI NO";
		 info_value[18] = deviceID;
		 share_text.add(info_text[18]);
		 share_value.add(info_value[18]);
		System.out.println(deviceID);
		String mPhoneNumber = telephonyManager.getLine1Number();
		if(mPhoneNumber.equals("")){
			// no phone number: the following rows shift up by one
			System.out
			.println("ssssssssss");
			no_phone=1;
		}
		else
		{
			System.out
			.println("ssssssssss");
			info_text[19] = "PHONE NO";
			 info_value[19] = mPhoneNumber;
			 share_text.add(info_text[19]);
			 share_value.add(info_value[19]);
		}
		}catch(Exception e){
			no_phone=1;
		}
	}
	
	public void isGSM(){
		boolean  hasGSM = getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM);
	    String gsm;
	    if(hasGSM)
	    	gsm = "Yes";
	    else
	    	gsm = "No";
	    System.out.println(hasGSM);
		// With a phone number this writes slot 20. Without one, no_phone is 1 and it writes slot
		// 19. The same one-step shift applies to CDMA, GPS, Wi-Fi and NFC in the methods below.
		info_text[20-no_phone] = "GSM";
		 info_value[20-no_phone] = gsm;
		 share_text.add(info_text[20-no_phone]);
		 share_value.add(info_value[20-no_phone]);
	}
	public void isCDMA(){
		boolean  hasCDMA = getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY_CDMA);
	    String cdma;
	    if(hasCDMA)
	    	cdma = "Yes";
	    else
	    	cdma = "No";
	    System.out.println(hasCDMA);
	    System.out.println("value of no_phone="+no_phone);
		info_text[21-no_phone] = "CDMA";
		info_value[21-no_phone] = cdma;
		 share_text.add(info_text[21-no_phone]);
		 share_value.add(info_value[21-no_phone]);
		
	}
	public void isGPS(){
		boolean hasGPS = getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
	    String gp;
	    if(hasGPS)
	    	gp = "Yes";
	    else
	    	gp = "No";
	    System.out.println("value of no_phone="+no_phone);
		info_text[22-no_phone] = "GPS";
		info_value[22-no_phone] = gp;
		 share_text.add(info_text[22-no_phone]);
		 share_value.add(info_value[22-no_phone]);
	}
	
	public void isWifi(){
		boolean hasWifi = getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI);
	    String wf;
	    if(hasWifi)
	    	wf = "Yes";
	    else
	    	wf= "No";
	    System.out.println(hasWifi);
		info_text[23-no_phone] = "WIFI";
		info_value[23-no_phone] = wf;
		 share_text.add(info_text[23-no_phone]);
		 share_value.add(info_value[23-no_phone]);
	}
	public void isnfc(){

		boolean hasnfc = getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
	    String nf;
	    if(hasnfc)
	    	nf = "Yes";
	    else
	    	nf= "No";
	    System.out.println(hasnfc);
		// The last slot: 24 with a phone number, 23 without. In the second case slot 24 stays
		// unset, and both the adapter count and the HTML export leave it out.
		info_text[24-no_phone] = "NFC";
		 info_value[24-no_phone] = nf;
		 share_text.add(info_text[24-no_phone]);
		 share_value.add(info_value[24-no_phone]);
	}
	
	@Override
	protected void onDestroy() {
	    // Each check covers a resource that may not have been created yet if the activity closes
	    // early.
	    if (batteryReceiver != null) unregisterReceiver(batteryReceiver);
	    if (camera != null) camera.release();
		if (adView != null) adView.destroy();
		super.onDestroy();
	}
	/**
	 * Replaces the framework menu item views with ones this inflater creates itself, then sets
	 * their background. LayoutInflater allows only one factory, so a second call on the same
	 * inflater throws. Returning null for other names lets normal inflation continue.
	 */
	protected void setMenuBackground(){
        getLayoutInflater().setFactory( new LayoutInflater.Factory() {
              @Override
              public View onCreateView( String name, Context context, AttributeSet attrs) {
                   if ( name.equalsIgnoreCase( "com.android.internal.view.menu.IconMenuItemView" )|| name.equalsIgnoreCase( "com.android.internal.view.menu.ListMenuItemView") ) {
                        System.out.println("ssss");
                        try {                                        // Ask our inflater to create the view
                             LayoutInflater f = getLayoutInflater();
                             System.out.println("ssss");
                             final View view = f.createView( name, null, attrs );
                             System.out.println("ssss");
                             // apply the custom background once the item view has been set up
                             new  Handler().post( new  Runnable() {
                                  @Override
                                  public  void  run () {
                                       // Posting defers the background change to a later turn of
                                       // the main loop.
                                       view.setBackgroundResource( R.drawable.tab_bar_bg );
                                  }
                             } );
                             return  view;
                        }
                        catch ( InflateException e) {
                             e.printStackTrace();
                       }
                        catch ( ClassNotFoundException e) {
                             e.printStackTrace();
                       }
                  }
                  return  null ;
             }
        } );
   }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent evt) {
		boolean result;
		
		// The hardware menu key toggles the custom menu instead of the system options menu, and
		// consumes the event.
		if(keyCode == KeyEvent.KEYCODE_MENU) {
			doMenu();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, evt);				
		}
		
		return result;
	}

	/**
	 * Builds three entries, Home, About and Contact us, with ids 1 to 3. They are installed only
	 * while the menu is hidden. If setMenuItems throws, its message is shown in an alert instead
	 * of crashing.
	 */
	private void loadMenuItems() {
		ArrayList<CustomMenuItem> menuItems = new ArrayList<CustomMenuItem>();
		
		CustomMenuItem cmi = new CustomMenuItem();
		cmi.setCaption("Home");
cmi.setImageResourceId(R.drawable.home_icon);

		cmi.setId(MENU_ITEM_1);
		menuItems.add(cmi);
		cmi = new CustomMenuItem();
		cmi.setCaption("About");
		cmi.setImageResourceId(R.drawable.about_icon);
		cmi.setId(MENU_ITEM_2);
		menuItems.add(cmi);
		
	
		cmi = new CustomMenuItem();
		cmi.setCaption("Contact us");
			cmi.setImageResourceId(R.drawable.contact_icon);
		cmi.setId(MENU_ITEM_3);
		menuItems.add(cmi);

		cmi = new CustomMenuItem();
		
		// if menu is shown then don't set the menuItems again
		if (!mMenu.isShowing()) {
			try {
				mMenu.setMenuItems(menuItems);
			} catch (Exception e) {
				AlertDialog.Builder alert = new AlertDialog.Builder(this);
				alert.setTitle("Egads!");
				alert.setMessage(e.getMessage());
				alert.show();
			}
		}
	}
	
	/**
	 * transparent_image is shown and hidden together with the menu so it acts as a backdrop. Every
	 * path that closes the menu also hides it.
	 */
	private void doMenu() {
		if (mMenu.isShowing()) {
			//menu is shown so hide it
			mMenu.hide();
			transparent_image.setVisibility(View.GONE);
		} else {
			//show the menu anchored to the title view
			mMenu.show(findViewById(R.id.title));	
			transparent_image.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void MenuItemSelectedEvent(CustomMenuItem selection) {
		// Home launches the system home screen. About and Contact us open this app's screens. Each
		// choice clears the backdrop image.
		if (selection.getId() == MENU_ITEM_1){
			Intent i = new Intent(Intent.ACTION_MAIN);
			 i.addCategory(Intent.CATEGORY_HOME);
			 startActivity(i);
			 transparent_image.setVisibility(View.GONE); 

		}else if (selection.getId() == MENU_ITEM_2){
		Intent myintent = new Intent(getApplicationContext(), com.melmevio.phoneInformer.About_Info.class);
		 startActivity(myintent); 
		 transparent_image.setVisibility(View.GONE); 
		 }else if (selection.getId() == MENU_ITEM_3){
		Intent myintent = new Intent(getApplicationContext(), com.melmevio.phoneInformer.WebView.class);
		 startActivity(myintent);  
		 transparent_image.setVisibility(View.GONE); 
		}	 
	}
	@Override

	public void onBackPressed() {
		// Back closes an open menu first. Otherwise this activity finishes and ExtraImage is
		// started.
		if (mMenu.isShowing()) {
			//menu is shown so hide it
			mMenu.hide();
			transparent_image.setVisibility(View.GONE);
		} else {
			finish(); 
			Intent i = new Intent(this , ExtraImage.class); 
	 		startActivity(i);
		}
		
		
	}
	@Override
	protected void onResume() {
		 // ad1 counts resumes since the last interstitial. With count1 = 2, resumes 1 and 2 load
		 // nothing, resume 3 (ad1 = 3) loads one and resets ad1 to 0.
		 ad++;ad1++;
	        if(ad1>count1) 
	        {           
	            interstitial=new InterstitialAd(this, "YOUR_AD_UNIT_ID");
	       
	        // Create ad request.
	        AdRequest adRequest = new AdRequest();
	        interstitial.loadAd(adRequest);


	        // The listener is set after loadAd. Only onReceiveAd does anything, and it shows the
	        // ad once loading finishes.
	        interstitial.setAdListener(this);
	        

	        ad1 = 0 ;
	        }	
	     
	        if(count0>0) 
	        {
				// A fresh banner is built on each resume, so the previous one is removed and
				// destroyed first. Otherwise banners would pile up in layout1.
				if (adView != null) { layout1.removeView(adView); adView.destroy(); }
				adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");
				
			AdRequest adRequest = new AdRequest();
			adRequest.addTestDevice("6.2.1");
			
		    layout1.addView(adView);
			adView.loadAd(adRequest);}
System.out.println("this is onResume");
		super.onResume();
	}
	@Override
	public void onDismissScreen(Ad arg0) {
		
	}
	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
		
	}
	@Override
	public void onLeaveApplication(Ad arg0) {
		
	} 
	@Override
	public void onPresentScreen(Ad arg0) {
		
	}
	@Override
	public void onReceiveAd(Ad ad) {
		// The banner also reports here, so the identity check keeps show() for the interstitial
		// only.
		if (ad == interstitial) {
			interstitial.show();
		}
		
	}

		/**
		 * Performs blocking network I/O on the calling thread. It reads the whole response, takes
		 * the "Android" object, and parses its "BannerAds" and "interstitialAds" strings into
		 * count0 and count1. Both are saved under keys with the same names. Any failure is printed
		 * and stops the rest. For example, if count1 fails to parse, count0 has already changed
		 * but nothing is saved.
		 */
		public void parseJSon(){
	    	
	        try{

	              url=new URL("http://ads-config.example/blackberry/AdsControl.php");
	                   connection =url.openConnection();           
	              br=new BufferedReader(new InputStreamReader(connection.getInputStream())); 
	                
	             System.out.println("good");
	             StringBuffer buffer=new StringBuffer(""); 

	             String line;
	             while((line=br.readLine())!=null){

	                     buffer.append(line);

	            }
	             br.close();

	             
	           String str = buffer.toString();
	         
                      JSONObject obj1=new JSONObject(str).getJSONObject("Android");
	      			count0=Integer.parseInt(obj1.getString("BannerAds")); 
	      			System.out.println(count0);
			      	count1=Integer.parseInt(obj1.getString("interstitialAds"));
			      	System.out.println(count1);
					
	      			SharedPreferences settings = getSharedPreferences("save",MODE_PRIVATE ); 
	      			SharedPreferences.Editor editor = settings.edit(); 
	      			editor.putInt("count0", count0);
							      			editor.putInt("count1", count1);
	      			editor.commit();
	             

	            }
	            catch(Exception e){
	                    e.printStackTrace();
	            }
	        
	        
	    }
		/**
		 * Builds an HTML table with one row per slot from 0 to 23, plus slot 24 only when no_phone
		 * is 0. String concatenation shows any unset slot as the text "null". Newlines in packed
		 * rows become <br>, so multi-line entries such as memory or sensors stay on separate
		 * lines.
		 */
		public String dataToShare(){
		dataShare = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">"
				+"<html xmlns=\"http://www.w3.org/1999/xhtml\">"
				+"<head>"
				+"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
				+"<title>Phone Informer</title>"
				+"</head>"
				
				+"<style type=\"text/css\">"
				+"\ttable td:first-child {font-weight:bold; color:#333;}"
				+"</style>"
				
				+"<body>"
				
				+"<table width=\"100%\" border=\"1\">"
				+" <div style=\"width:100%; margin:0 auto; position:relative; background:#0e87b9; text-align:center\"><img src=\"lst.png\" /></div> "
				+" <tr>"
				+"    <td>"+info_text[0]+"</td>"
				+"    <td>"+info_value[0]+"</td>"
				+"  </tr>"
				+"  <tr>"
				+"    <td>"+info_text[1]+"</td>"
				+"    <td>"+info_value[1]+"</td>"
				+"  </tr>"
				+"  <tr>"
				+"    <td>"+info_text[2]+"</td>"
				+"    <td>"+info_value[2]+"</td>"
				+"  </tr>"
				+"  <tr>"
				+"    <td>"+info_text[3]+"</td>"
				+"    <td>"+info_value[3]+"</td>"
				+"  </tr>"
				+"<tr>"
				+"    <td>"+info_text[4]+"</td>"
				+"    <td>"+info_value[4]+"</td>"
				+"  </tr>"
				+"<tr>"
				+"    <td>"+info_text[5]+"</td>"
				+"    <td>"+info_value[5]+"</td>"
				+"  </tr>"
				+"<tr>"
				+"    <td>"+info_text[6]+"</td>"
				+"    <td>"+info_value[6]+"</td>"
				+"  </tr>"
				+"<tr>"
				+"    <td>"+info_text[7]+"</td>"
				+"    <td>"+info_value[7]+"</td>"
				+"  </tr>"
				+"<tr>"
				+"    <td>"+info_text[8]+"</td>"
				+"    <td>"+info_value[8]+"</td>"
				+"  </tr>"
				+"<tr>"
				+"    <td>"+info_text[9]+"</td>"
				+"    <td>"+info_value[9]+"</td>"
				+"  </tr>"
				+"<tr>"
				+"    <td>"+info_text[10]+"</td>"
				+"    <td>"+info_value[10]+"</td>"
				+"  </tr>"
				+"<tr>"
				+"    <td>"+info_text[11]+"</td>"
				+"    <td>"+info_value[11]+"</td>"
				+"  </tr>"
				+"<tr>"
				+"    <td>"+info_text[12]+"</td>"
				+"    <td>"+info_value[12]+"</td>"
				+"  </tr>"
				+"<tr>"
				+"    <td>"+info_text[13]+"</td>"
				+"    <td>"+info_value[13]+"</td>"
				+"  </tr>"
				+"<tr>"
				+"    <td>"+info_text[14]+"</td>"
				+"    <td>"+info_value[14]+"</td>"
				+"  </tr>"
				+"<tr>"
				+"    <td>"+info_text[15]+"</td>"
				+"    <td>"+info_value[15]+"</td>"
				+"  </tr>"
				+"<tr>"
				+"    <td>"+info_text[16]+"</td>"
				+"    <td>"+info_value[16]+"</td>"
				+"  </tr>"
				+"<tr>"
				+"    <td>"+info_text[17]+"</td>"
				+"    <td>"+info_value[17]+"</td>"
				+"  </tr>"
				+"<tr>"
				+"    <td>"+info_text[18]+"</td>"
				+"    <td>"+info_value[18]+"</td>"
				+"  </tr>"
				+"<tr>"
				+"    <td>"+info_text[19]+"</td>"
				+"    <td>"+info_value[19]+"</td>"
				+"  </tr>"
				+"<tr>"
				+"    <td>"+info_text[20]+"</td>"
				+"    <td>"+info_value[20]+"</td>"
				+"  </tr>"

			+"<tr>"
				+"    <td>"+info_text[21]+"</td>"
				+"    <td>"+info_value[21]+"</td>"
				+"  </tr>"
				+"<tr>"
				+"    <td>"+info_text[22]+"</td>"
				+"    <td>"+info_value[22]+"</td>"
				+"  </tr><tr>"
				+"    <td>"+info_text[23]+"</td>"
				+"    <td>"+info_value[23]+"</td>"
				+"  </tr>"+(no_phone==0 ? "<tr>    <td>"+info_text[24]+"</td>    <td>"+info_value[24]+"</td>  </tr>" : "")
				+"</table>"
				+"<div style=\"width:100%; margin:25px auto 0 auto; position:relative; text-align:center\">Designed & Developed - <a href=\"http://www.northwind-soft.example\" target=\"_blank\" style=\"text-decoration:none; color:#0e87b9;\">Northwind Softworks</a></div>"
				+"</body>"
				+"</html>";
		System.out.println("data to be shared"+dataShare);
		String datawithbr = dataShare.replace("\n", "<br>");
		return datawithbr;
	}
	
	
	/**
	 * Mail writes the HTML and the header image to external storage and attaches both. Other
	 * shares a fixed text line. The chooser opens either way, even after a failed write.
	 */
	public void showListDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Share Details").setItems(items, new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		    	if(which==0){
		    	
		    	  String str = dataToShare();
					try{
						File myFile = new File("/sdcard/info.html");
					 myFile.createNewFile(); 
					 // createNewFile returns false once the file exists. FileOutputStream
					 // truncates it anyway, so an earlier export is overwritten.
					 System.out.println(myFile.createNewFile());
				FileOutputStream fOut = new FileOutputStream(myFile);
				myOutWriter = new OutputStreamWriter(fOut);
				myOutWriter.append(str);
				myOutWriter.close();
				fOut.close();
				
				// copy the header image next to the html file
				InputStream is = getAssets().open("lst.png");
			    File myFile1 = new File("/sdcard/lst.png");
			    OutputStream os = new FileOutputStream(myFile1);
			    BufferedInputStream bis = new BufferedInputStream(is);
			    BufferedOutputStream bos = new BufferedOutputStream(os);
			    int n;
			    int o=0;
			    byte[] buf = new byte[1024];
			    // Copies the asset in chunks of up to 1024 bytes, writing exactly the n bytes read
			    // each time until read returns -1.
			    while((n=bis.read(buf,o,buf.length))!=-1){
			        		   bos.write(buf,0,n);
			    }
			    bis.close();
			    bos.close();
				 
				 }
					catch (Exception e) {
						e.printStackTrace();
						
						Context context = PhoneInfo.this;
						CharSequence text = "Insert SD Card to take backup";
						int duration = Toast.LENGTH_LONG;

						Toast toast = Toast.makeText(context, text, duration);
						toast.show();
						}
		    		    // The two paths match the files written above. They are turned into file
		    		    // URIs so a mail app can attach both through EXTRA_STREAM.
		    		    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
		    		    emailIntent.setType("text/html");
		    		    ArrayList<Uri> uris = new ArrayList<Uri>();
		    		    //convert from paths to Android friendly Parcelable Uri's
		    		    String[] filePaths =new String[] {"/sdcard/info.html","/sdcard/lst.png"};
		    		    for (String file : filePaths)
		    		    {
		    		        File fileIn = new File(file);
		    		        Uri u = Uri.fromFile(fileIn);
		    		        uris.add(u);
		    		    }
		    		    emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
		    		   
		    		    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "My Device Information");
		    		    startActivity(Intent.createChooser(emailIntent,"Share Details"));
		    		
		    
		    	}
	    	else {
	            Intent share = new Intent(Intent.ACTION_SEND);
	            share.setType("text/plain");
	            share.putExtra(android.content.Intent.EXTRA_TEXT, "http://www.northwind-soft.example/PhoneInformer.html");
	          
	            startActivity(Intent.createChooser(share,"Share Details"));
	    	}
		        
		}
		        });	
		
				      
				builder.create();
				builder.show();
				
	}
		



/**
 * Shows a progress dialog, runs every collector in order on a worker thread, then binds the list
 * on the UI thread.
 */
private class RetrieveInfoTask extends AsyncTask<String, Void, Void> {
    private ProgressDialog progressDialog = new ProgressDialog(PhoneInfo.this);



@Override
    protected void onPreExecute() {
       progressDialog = ProgressDialog.show(PhoneInfo.this, null,"Loading...",true);
    }


@Override
    protected Void doInBackground(String... params) {
        // The order matters: slots 0 to 18 are fixed, and imeino must run before isGSM to isnfc,
        // which read no_phone.
        version();
 modelno();
 brand();
 manufacturer();
 buildno();
 installedApps(); 
 runningApps();
 resolution();
 internalMemory();
 sdCardMemory();
 sms_count();
		contacts_count(); 
		 isp_camera();  
		 iss_camera();
		 remainBattery();
		 getSensors();
		 isBluetooth();
  		 isTouchScreen();
  		 imeino();
  		 
  		 isGSM();
  		 isCDMA();
  		 isGPS();
  		 isWifi();
  		 isnfc(); 
        return null;
    }


@Override
    protected void onProgressUpdate(Void... values){
    }


@Override
    protected void onPostExecute(Void result) {
               //stop progress here
		if(!isFinishing()){
        if (progressDialog != null && progressDialog.isShowing()) {
           progressDialog.dismiss();
        }
       
    // The adapter gets the activity's own arrays, not copies, so later writes (for example from
    // the battery receiver) show when rows are rebound.
    list1.setAdapter(new MyCustomAdapter(PhoneInfo.this,R.layout.custom_row,info_text,info_value));
    
	}
    }


}  

/**
 * Inner adapter that binds slot pairs from the two arrays. It reads no_phone and the inflater from
 * the enclosing activity. It is built with no backing items, so getCount decides the row count.
 */
public class MyCustomAdapter extends ArrayAdapter<String> {
    String[] info_text,info_value;
    
    
    public MyCustomAdapter(Context context,int textViewResourceId,String[] info_text,String[] info_value) {
            super(context, textViewResourceId);
            this.info_text = info_text;
            this.info_value = info_value;
           
    }
    @Override
    public int getCount() {  
                 
        // With a phone number this is 25 rows. Without one it is 24, which hides slot 24: the
        // shift leaves that slot unset.
        return info_text.length-no_phone;  
       
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            if (row == null) {
                // Inflates a row only when there is no recycled view to reuse.
                row = getLayoutInflater().inflate(R.layout.custom_row, parent, false);
            }
           
            TextView text = (TextView)row.findViewById(R.id.text);
            text.setText(info_text[position]);
            TextView value = (TextView)row.findViewById(R.id.value);
            value.setText(info_value[position]);
            ImageView image = (ImageView)row.findViewById(R.id.image);
            // The image marks rows 5 and 6 as clickable, matching the list click handler. It is
            // set in both branches because recycled rows may carry the previous row's visibility.
            if(position == 5 || position == 6)
            image.setVisibility(View.VISIBLE);
            else
            	image.setVisibility(View.GONE);
            return row;
    }
    
    	}
}
