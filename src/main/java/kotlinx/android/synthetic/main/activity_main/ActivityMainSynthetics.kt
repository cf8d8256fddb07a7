/*
 * Extension properties on any Activity that give typed access to the activity_main views. Each
 * read runs findViewById again, with no caching.
 */
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.customview.CCIconButtonBadges
import vn.com.cyretro.qlnh.obnodex.customview.MISAViewPager

// Views of activity_main that MainActivity reads as properties, looked up by id.

val Activity.drawerLayout: DrawerLayout get() = findViewById<DrawerLayout>(R.id.drawerLayout)!!
/**
 * Every property here asserts non-null with !!. Reading one on an activity whose content lacks the
 * id throws NullPointerException.
 */
val Activity.ibbChangeOrderView: CCIconButtonBadges get() = findViewById<CCIconButtonBadges>(R.id.ibbChangeOrderView)!!
val Activity.ibbHelp: CCIconButtonBadges get() = findViewById<CCIconButtonBadges>(R.id.ibbHelp)!!
val Activity.ibbNotification: CCIconButtonBadges get() = findViewById<CCIconButtonBadges>(R.id.ibbNotification)!!
val Activity.ibbSyncCloud: CCIconButtonBadges get() = findViewById<CCIconButtonBadges>(R.id.ibbSyncCloud)!!
/**
 * The declared type is applied at the call site, so a view of another class under this id throws
 * ClassCastException.
 */
val Activity.ivMenu: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.ivMenu)!!
val Activity.navView: NavigationView get() = findViewById<NavigationView>(R.id.navView)!!
val Activity.pagerMainContent: MISAViewPager get() = findViewById<MISAViewPager>(R.id.pagerMainContent)!!
/**
 * A read in a loop repeats the lookup each time; keep the result in a local if it is used often.
 */
val Activity.tabLayout: TabLayout get() = findViewById<TabLayout>(R.id.tabLayout)!!
