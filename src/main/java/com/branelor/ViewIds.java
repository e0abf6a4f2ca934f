package com.branelor;

/**
 * Integer ids for views, one literal per name, pinned to the same numbers in res/values/public.xml.
 */
public final class ViewIds {

	/**
	 * Edit these together with public.xml, because layouts and findViewById calls match on these
	 * numbers.
	 */
	public static final int advertiser = 2131361793;

	public static final int body = 2131361794;

	public static final int call_to_action = 2131361795;

	public static final int headline = 2131361796;

	public static final int icon = 2131361797;

	public static final int ivItemIcon = 2131361798;

	public static final int ivLogo = 2131361799;

	public static final int media_view = 2131361800;

	public static final int native_ad_view = 2131361801;

	/**
	 * Only the with-logo frame holds this list; the logo-less frame holds the next one instead.
	 */
	public static final int rvNavigationItems = 2131361802;

	public static final int rvNavigationItemsWithoutLogo = 2131361803;

	public static final int tvItemTitle = 2131361804;

}
