/*
 * Shows the total size of the app's data directory on a clickable row. Clicks go to
 * ClearDataClickListener together with that TextView.
 */
package com.zennolix.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.zennolix.operose.R;

import java.io.File;
import java.text.DecimalFormat;

public class ClearData extends BaseActivity {
	
	// Formats a size of zero bytes.
	static String formatEmptySize() {
		return formatByteSize(0L);
	}
	
	/**
	 * Picks the largest unit whose value is strictly above 1 and prints it with two decimals.
	 * Exactly 1024 bytes gives kb 1.0, so it prints "1024.00 Bytes", while 1536 prints "1.50 KB".
	 */
	static String formatByteSize(final long byteSize) {
		   double bytes = byteSize;
		   double kb = bytes / 1024;
		   double mb = kb / 1024;
		   double gb = mb / 1024;
		   double tb = gb / 1024;
		   final DecimalFormat df = new DecimalFormat("0.00");
		   if (tb > 1)
		    return df.format(tb).concat(" TB");
		   else if (gb  > 1)
		    return df.format(gb).concat(" GB");
		   else if (mb > 1)
		    return df.format(mb).concat(" MB");
		   else if (kb > 1)
		    return df.format(kb).concat(" KB");
		   else
		    return df.format(bytes).concat(" Bytes");
		  }

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clear_data);
		
		long dataSize=0L;
		
		final String parentPath=getApplicationInfo().dataDir;
		final File parentDir=new File(parentPath);
		
		// Only the direct entries of the data directory are summed. File.length does not recurse,
		// so files inside subdirectories are not counted.
		final File[] children= parentDir.listFiles();
		for(File f: children){
			dataSize +=f.length();
		}
		
		TextView tv=(TextView)findViewById(R.id.clear_data);
		tv.setOnClickListener(new ClearDataClickListener(this, tv));
		tv.setText(TextUtils.concat(Html.fromHtml("<font color='#000000'><strong> Clear Data </strong></font>"), "\n" +formatByteSize(dataSize)));
	}
	
	

}
