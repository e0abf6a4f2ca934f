/*
 * Binds each configured NavigationItem to an inflated navigation_item cell: its title as text, its
 * icon loaded by Glide from the assets path, and a click handler. The handler reaches the shared
 * menu views through FloatingNavigation's getters, so those views must exist whenever a cell is
 * tapped.
 */
package com.branelor.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.branelor.App
import com.branelor.LayoutIds
import com.branelor.NavigationItem
import com.branelor.ViewIds

/**
 * One cell per configured item. A tap closes the menu, then opens the item's url.
 */
class NavigationItemAdapter(
    private val items: List<NavigationItem>,
    private val context: Context
) : RecyclerView.Adapter<NavigationItemAdapter.ViewHolder>() {

    /**
     * Looks up the two child views once per inflated cell, so rebinding does not search the view
     * tree again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(ViewIds.ivItemIcon)
        val title: TextView = view.findViewById(ViewIds.tvItemTitle)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(LayoutIds.navigation_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        Glide.with(context).load(App.getResourcePath(item.icon)).into(holder.icon)
        holder.itemView.setOnClickListener {
            // The menu is hidden before the link opens, so it is closed when the user comes back.
            // FloatingNavigationTest checks both the hiding and the opened link.
            FloatingNavigation.hideMenu(
                FloatingNavigation.getNavigationLayout()!!,
                FloatingNavigation.getFloatingButton()!!
            )
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)))
        }
    }
}
