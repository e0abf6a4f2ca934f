/*
 * Builds and controls a floating navigation overlay: a floating action button and a grid menu of
 * configured navigation items, both styled from App.appConfig. The singleton keeps the last
 * created button, layout and adapter so other code can fetch them until clearViews drops them.
 * createFloatingButton and setupNavigationMenu each build fresh views and add them to the given
 * parent. toggleMenu and hideMenu act on whatever menu and button the caller passes.
 */
package com.branelor.navigation

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.branelor.App
import com.branelor.LayoutIds
import com.branelor.ViewIds
import com.branelor.util.ViewUtils

object FloatingNavigation {
    fun getFloatingButton() = floatingButton
    fun getNavigationLayout() = navigationLayout
    fun getNavigationAdapter() = navigationAdapter

    private var floatingButton: FloatingActionButton? = null
    private var navigationLayout: ConstraintLayout? = null
    private var navigationAdapter: NavigationItemAdapter? = null

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as hidden, so toggleMenu shows the menu in
     * either case.
     */
    private fun isVisible(visibility: Int): Boolean = (visibility == View.VISIBLE)

    @JvmStatic
    fun toggleMenu(menu: ViewGroup, fab: FloatingActionButton) {
        if (isVisible(menu.visibility)) {
            hideMenu(menu, fab)
        } else {
            showMenu(menu, fab)
        }
    }

    @JvmStatic
    fun hideMenu(menu: ViewGroup, fab: FloatingActionButton) {
        // INVISIBLE keeps the menu's space in the layout; the button gets back the configured
        // color that showMenu removed.
        menu.visibility = View.INVISIBLE
        fab.backgroundTintList =
            ColorStateList.valueOf(App.appConfig.navigationSettings.floatingButtonColor)
    }

    private fun showMenu(group: ViewGroup, button: FloatingActionButton) {
        group.visibility = View.VISIBLE
        // Clearing the tint list drops the configured color while the menu is open.
        button.backgroundTintList = null
    }

    fun clearViews(){
        // Dropping the references stops the singleton from holding these views, and through them
        // their Context; the getters return null from then on.
        floatingButton = null
        navigationLayout= null
        navigationAdapter = null
    }

    @JvmStatic
    fun createFloatingButton(context: Context, rootView: ViewGroup) {
        // Each call makes a new button and overwrites the stored one; an earlier button is not
        // removed from its parent.
        floatingButton = FloatingActionButton(context)
        var params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // Margins of 16dp on each side and bottom-end gravity are FrameLayout parameters, which
        // place the button in the lower end corner when the parent is a FrameLayout.
        val margin = ViewUtils.dpToPx(context, 16f)
        params.setMargins(margin, margin, margin, margin)
        params.gravity = Gravity.BOTTOM or Gravity.END
        floatingButton?.layoutParams = params
        floatingButton?.size = FloatingActionButton.SIZE_NORMAL
        floatingButton?.backgroundTintList =
            ColorStateList.valueOf(App.appConfig.navigationSettings.floatingButtonColor)
        val requestBuilder = Glide.with(context)
            .load(App.getResourcePath(App.appConfig.navigationSettings.floatingButtonIcon))
        // floatingButton was just assigned, so this block runs; Glide loads the configured icon
        // into the button as an ImageView.
        floatingButton?.let {
            requestBuilder.into(it)
            rootView.addView(floatingButton)
        }
    }

    @JvmStatic
    fun setupNavigationMenu(context: Context, viewGroup: ViewGroup) {
        val appConfig = App.appConfig
        val isLogoEnabled = appConfig.navigationSettings.isLogoEnabled

        val layoutInflater = LayoutInflater.from(context)

        // Inflated with no parent, so the layout's own root params are not applied; each branch
        // below sets layoutParams itself.
        navigationLayout = layoutInflater.inflate(
            if (isLogoEnabled) LayoutIds.floating_navigation_frame_with_logo
            else LayoutIds.floating_navigation_frame_without_logo,
            null
        ) as ConstraintLayout

        val navigationItems = appConfig.navigationItems
        navigationAdapter = NavigationItemAdapter(navigationItems, context)
        // Three columns by default; only the no-logo landscape case switches to four.
        var recyclerViewGrid =
            GridLayoutManager(context, 3)

        viewGroup.addView(navigationLayout)

        navigationLayout?.let {
            // This reads the same setting as isLogoEnabled, so the branch matches the inflated
            // layout: the logo branch uses rvNavigationItems and ivLogo, the other uses
            // rvNavigationItemsWithoutLogo.
            if (App.appConfig.navigationSettings.isLogoEnabled) {
                val dimens = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
                navigationLayout?.layoutParams = dimens
                val orientation = context.resources.configuration.orientation
                // Spacing differs by orientation: landscape passes 0, 16dp and 16dp to
                // SpacingItemDecoration, while portrait passes 0, 32dp and 8dp.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    it.findViewById<RecyclerView>(ViewIds.rvNavigationItems).addItemDecoration(
                        SpacingItemDecoration(
                            0,
                            ViewUtils.dpToPx(context, 16f),
                            ViewUtils.dpToPx(context, 16f)
                        )
                    )
                } else {
                    it.findViewById<RecyclerView>(ViewIds.rvNavigationItems).addItemDecoration(
                        SpacingItemDecoration(
                            0,
                            ViewUtils.dpToPx(context, 32f),
                            ViewUtils.dpToPx(context, 8f)
                        )
                    )
                }

                it.findViewById<RecyclerView>(ViewIds.rvNavigationItems).layoutManager =
                    recyclerViewGrid
                it.findViewById<RecyclerView>(ViewIds.rvNavigationItems).setHasFixedSize(true)
                it.findViewById<RecyclerView>(ViewIds.rvNavigationItems).adapter = navigationAdapter
                Glide.with(context).load(App.getResourcePath(App.appConfig.navigationSettings.logoImage))
                    .into(it.findViewById<ImageView>(ViewIds.ivLogo))
            } else {
                val itemDecorator: RecyclerView.ItemDecoration
                val orientation = context.resources.configuration.orientation
                // Without a logo, landscape fills the parent with a four-column grid, while
                // portrait keeps three columns in a panel 400dp tall pinned to the bottom; both
                // use 0, 32dp and 16dp spacing.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    recyclerViewGrid =
                        GridLayoutManager(context, 4)
                    val dimens =
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT)
                    navigationLayout?.layoutParams = dimens
                    itemDecorator = SpacingItemDecoration(
                        0,
                        ViewUtils.dpToPx(context, 32f),
                        ViewUtils.dpToPx(context, 16f)
                    )
                    it.findViewById<RecyclerView>(ViewIds.rvNavigationItemsWithoutLogo)
                        .addItemDecoration(itemDecorator)
                } else {
                    val dimens =
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewUtils.dpToPx(context, 400f))
                    dimens.gravity = Gravity.BOTTOM
                    navigationLayout?.layoutParams = dimens
                    itemDecorator = SpacingItemDecoration(
                        0,
                        ViewUtils.dpToPx(context, 32f),
                        ViewUtils.dpToPx(context, 16f)
                    )
                    it.findViewById<RecyclerView>(ViewIds.rvNavigationItemsWithoutLogo)
                        .addItemDecoration(itemDecorator)
                }

                // Assigned after the if/else so it picks up the four-column manager when landscape
                // replaced it.
                it.findViewById<RecyclerView>(ViewIds.rvNavigationItemsWithoutLogo).layoutManager =
                    recyclerViewGrid
                it.findViewById<RecyclerView>(ViewIds.rvNavigationItemsWithoutLogo)
                    .setHasFixedSize(true)
                it.findViewById<RecyclerView>(ViewIds.rvNavigationItemsWithoutLogo).adapter =
                    navigationAdapter
            }
        }
    }


}
