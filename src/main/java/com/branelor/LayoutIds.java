package com.branelor;

/**
 * Integer ids for layouts, one literal per name, pinned to the same numbers in res/values/public.xml.
 */
public final class LayoutIds {

	/**
	 * Change these only together with public.xml, or inflate finds another layout or none.
	 */
	public static final int floating_navigation_frame_with_logo = 2131558401;

	public static final int floating_navigation_frame_without_logo = 2131558402;

	public static final int native_ad_item = 2131558403;

	public static final int navigation_item = 2131558404;

}
