/*
 * Shows a screen of fourteen tappable rows, each bound to one application package, that open that
 * package's store page. onCreate inflates the layout, wires every row's click listener through
 * initListeners, and then enlarges the row titles when getSizeName reports a large-class screen. A
 * click goes to linkToApp, which builds a view intent from the shop_url string plus the package
 * name and starts it. An analytics event is recorded only when that start succeeds. The row fields
 * are filled during onCreate, so they are null before it runs.
 */
package pl.weldevo.memoryanimals;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;

import pl.weldevo.memoryanimals.activities.AnimatedActivity;

import utils.AnalyticsTrackers;

public class OtherApps extends AnimatedActivity{

	 /**
	  * Row containers set by initListeners; each one gets a listener that opens one fixed package.
	  */
	 LinearLayout app1;
	 LinearLayout app2;
	 LinearLayout app3;
	 LinearLayout app4;
	 LinearLayout app5;
	 LinearLayout app6;
	 LinearLayout app7;
	 LinearLayout app8;
	 LinearLayout app9;
	 LinearLayout app10;
	 LinearLayout app11;
	 LinearLayout app12;
	 LinearLayout app13;
	 LinearLayout app14;
	/**
	 * Handle to the private "settings" preferences, assigned in onCreate.
	 */
	public SharedPreferences appPrefs;

	/**
	 * Static so it can be called with any Context; it reads the configuration at call time, so a
	 * later configuration change shows only on a new call.
	 */
	public static String getSizeName(Context context) { 
		String sizeName; 
		// Masking keeps only the size bits of screenLayout and drops the other layout flags packed
		// into the same int.
		int screenLayout = context.getResources().getConfiguration().screenLayout; 
		screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK; 

		switch (screenLayout) { 
		case Configuration.SCREENLAYOUT_SIZE_SMALL: 
			sizeName = "small"; 
			break; 
		case Configuration.SCREENLAYOUT_SIZE_NORMAL: 
			sizeName = "normal"; 
			break; 
		case Configuration.SCREENLAYOUT_SIZE_LARGE: 
			sizeName = "large"; 
			break; 
		case Configuration.SCREENLAYOUT_SIZE_XLARGE: 
			sizeName = "xlarge"; 
			break; 
		// A masked value of 5 is reported as "xxlarge"; any value not matched, such as the
		// undefined size, falls to the default and yields "undefined".
		case 5:
			sizeName = "xxlarge"; 
			break; 
		default: 
			sizeName = "undefined"; 
		} 

		return(sizeName); 
	} 


	/**
	 * The order here matters: window feature, then layout, then view lookups and listeners, then
	 * text sizing.
	 */
	@Override
	public void onCreate(Bundle poprzednia) {
		super.onCreate(poprzednia);
		// The no-title feature must be requested before setContentView, because Android rejects
		// the request once content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.otherapps_layout);

		appPrefs = this.getSharedPreferences("settings", MODE_PRIVATE);

		TextView title = (TextView) this.findViewById(R.id.id_otherapps_top);
		TextView tit1 = (TextView) this.findViewById(R.id.oters_title1);
		TextView tit2 = (TextView) this.findViewById(R.id.oters_title2);
		TextView tit3 = (TextView) this.findViewById(R.id.oters_title3);
		TextView tit4 = (TextView) this.findViewById(R.id.oters_title4);
		TextView tit5 = (TextView) this.findViewById(R.id.oters_title5);
		TextView tit6 = (TextView) this.findViewById(R.id.oters_title6);
		TextView tit7 = (TextView) this.findViewById(R.id.oters_title7);
		TextView tit8 = (TextView) this.findViewById(R.id.oters_title8);
		TextView tit9 = (TextView) this.findViewById(R.id.oters_title9);
		TextView tit10 = (TextView) this.findViewById(R.id.oters_title10);
		TextView tit11 = (TextView) this.findViewById(R.id.oters_title11);
		TextView tit12 = (TextView) this.findViewById(R.id.oters_title12);
		TextView tit13 = (TextView) this.findViewById(R.id.oters_title13);
		TextView tit14 = (TextView) this.findViewById(R.id.oters_title14);

		// Must follow setContentView, because findViewById finds views only in the inflated
		// layout.
		initListeners();
		// The size name is read once and shared by all fourteen title calls.
		String mySize = getSizeName(this);
		setDispStyle(mySize, tit1);
		setDispStyle(mySize, tit2);
		setDispStyle(mySize, tit3);
		setDispStyle(mySize, tit4);
		setDispStyle(mySize, tit5);
		setDispStyle(mySize, tit6);
		setDispStyle(mySize, tit7);
		setDispStyle(mySize, tit8);
		setDispStyle(mySize, tit9);
		setDispStyle(mySize, tit10);
		setDispStyle(mySize, tit11);
		setDispStyle(mySize, tit12);
		setDispStyle(mySize, tit13);
		setDispStyle(mySize, tit14);
	}
	 
	private void initListeners() {
		app1 = (LinearLayout) findViewById(R.id.app1); 
		 app2 = (LinearLayout) findViewById(R.id.app2); 
		 app3 = (LinearLayout) findViewById(R.id.app3); 
		 app4 = (LinearLayout) findViewById(R.id.app4); 
		 app5 = (LinearLayout) findViewById(R.id.app5); 
		 app6 = (LinearLayout) findViewById(R.id.app6); 
		 app7 = (LinearLayout) findViewById(R.id.app7); 
		 app8 = (LinearLayout) findViewById(R.id.app8); 
		 app9 = (LinearLayout) findViewById(R.id.app9); 
		 app10 = (LinearLayout) findViewById(R.id.app10); 
		 app11 = (LinearLayout) findViewById(R.id.app11); 
		 app12 = (LinearLayout) findViewById(R.id.app12); 
		 app13 = (LinearLayout) findViewById(R.id.app13); 
		 app14 = (LinearLayout) findViewById(R.id.app14); 
	
		// Each listener differs only in the package string it passes to linkToApp.
		app1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				linkToApp("pl.weldevo.hangthepirateen");

			}
		});
		app2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				linkToApp("pl.weldevo.bestpianocats");
			}
		});
		app3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				linkToApp("pl.weldevo.sudoku");
			}
		});
		app4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				linkToApp("pl.weldevo.bestanimalworld");
			}
		});
		app5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				linkToApp("com.weldevo.pianokids");
			}
		});
		app6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				linkToApp("pl.weldevo.puzzle");
			}
		});
		app7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				linkToApp("pl.weldevo.bestwarsounds");
			}
		});
		app8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				linkToApp("pl.weldevo.russianroulette");
			}
		});
		app9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				linkToApp("com.weldevo.bestmachinegun");
			}
		});
		app10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				linkToApp("pl.weldevo.dots");
			}
		});
		app11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				linkToApp("pl.weldevo.memorycars");
			}
		});
		app12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				linkToApp("pl.weldevo.memoryfruits");
			}
		});
		app13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				linkToApp("pl.weldevo.besthornsounds");
			}
		});
		app14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				linkToApp("pl.weldevo.pianolessonskids");
			}
		});
	}

	/**
	 * The store URL is the shop_url string followed directly by the package name. For example,
	 * "pl.weldevo.sudoku" is appended as is, so shop_url must end with the query or path
	 * separator.
	 */
	private void linkToApp(String packageStr) {
		String shop = getString(R.string.shop_url);
		String url = shop + packageStr;

		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri u = Uri.parse(url);
		intent.setData(u);
		// The analytics event is sent after startActivity returns, so a failed launch records
		// nothing.
		try {
			startActivity(intent);
			// The event is labelled with the full URL, so clicks on different target packages can
			// be told apart.
			AnalyticsTrackers.getInstance(this).get().send(new HitBuilders.EventBuilder()
			.setCategory("Link")
			.setAction("Kliknieto \"nasze aplikacje\"")
			.setLabel(url)
			.build());
		} catch (ActivityNotFoundException e) {
			// No installed app handles the view intent for this URL, so the user sees a short
			// message instead.
			Toast.makeText(getBaseContext(), getString(R.string.msg_browsernotfound),
					Toast.LENGTH_SHORT).show();
		}
	}

	private void setDispStyle(String mySize, TextView myText) {
		// Substring match: "large", "xlarge" and "xxlarge" all get size 20, while "normal",
		// "small" and "undefined" keep the layout's size.
		if(mySize.contains("large")){
			// The one-argument setTextSize uses scaled pixels, so 20 follows the user's font
			// scale.
			myText.setTextSize(20);
		}
	}
}
