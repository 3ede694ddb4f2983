package com.zennolix.ids;

/**
 * Four consecutive id constants; each value is one above the previous.
 */
public final class ImageResourceIds {

	public static final int iconIdFirst = 2131230782;
	public static final int iconIdSecond = 2131230783;
	public static final int iconIdThird = 2131230784;
	public static final int iconIdFourth = 2131230785;
	

}
