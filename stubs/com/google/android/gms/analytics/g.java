/* Stand-in for Google Analytics' screen view hit builder (obfuscated name kept). */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class g {
	public Map<String, String> build() {
		Map<String, String> hit = new HashMap<String, String>();
		hit.put("&t", "screenview");
		return hit;
	}
}
