/*
 * Navigation component navigator registered as "keep_state_fragment" that switches fragment
 * destinations without recreating them. It detaches the current primary fragment, reuses a
 * fragment found by tag (the destination label) by attaching it, and otherwise builds one through
 * the manager's FragmentFactory. The fragment and firstFragment fields live in the companion
 * object, so every instance shares them.
 */
package com.teldetro.relaxingsounds.view.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

@Navigator.Name("keep_state_fragment")
class KeepStateNavigator(private val context: Context,
                         private val manager: FragmentManager,
                         private val containerId: Int) : FragmentNavigator(context, manager, containerId) {
    /**
     * Returns the destination only when no primary fragment existed; later switches return null,
     * which tells the NavController that its back stack is unchanged.
     */
    override fun navigate(destination: Destination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?): NavDestination? {
        // Destinations with the same label map to the same fragment tag and therefore share one
        // fragment.
        val tag = destination.label.toString()
        val transaction = manager.beginTransaction()

        var initialNavigate = false
        var currentFragment = manager.primaryNavigationFragment
        if (currentFragment != null) {
            transaction.detach(currentFragment)
        } else {
            initialNavigate = true
        }

        fragment = manager.findFragmentByTag(tag)
        if (fragment == null) {
            val className = destination.className
            fragment = manager.fragmentFactory.instantiate(context.classLoader,className)
            // a new fragment is added only on an initial navigation after the first one; otherwise it replaces the container
            if (!initialNavigate || firstFragment) {
                transaction.replace(containerId, fragment!!, tag)
            } else {
                transaction.add(containerId, fragment!!, tag)
            }
        } else {
            // only attach while the manager's state is not saved
            if (!manager.isStateSaved) {
                transaction.attach(fragment!!)
            }
        }

        // Marking the fragment as primary lets the next call find it and detach it.
        transaction.setPrimaryNavigationFragment(fragment)
        transaction.setReorderingAllowed(true)

        // Both branches commit; the first commit also clears firstFragment, so later initial
        // navigations add rather than replace.
        if (firstFragment){
            transaction.commit()
            firstFragment = false
        }else{
            transaction.commit()
        }

        return if (initialNavigate) destination else null
    }

    companion object{
        /**
         * Static, so the value persists across navigator instances for the life of the process.
         */
        var fragment: Fragment? = null
        var firstFragment: Boolean = true
    }
}
