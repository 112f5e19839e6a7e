/*
 * A contract for showing dialogs and for placing, adding, popping and querying fragments in
 * containers identified by integer ids. It declares only signatures, so how the overloads relate
 * and what each Boolean result means are left to implementations.
 */
package com.lorbetor.navigation.base

import androidx.annotation.AnimRes
import androidx.fragment.app.Fragment
import unnamed.BaseDialog
import unnamed.ScreensTransitions

interface Navigator {

    fun go(dialog: BaseDialog)

    fun go(dialog: BaseDialog, addToBackStack: Boolean)

    fun go(
        containerId: Int,
        screen: Fragment
    )

    fun go(
        containerId: Int,
        screen: Fragment,
        addToBackStack: Boolean
    )

    fun go(
        containerId: Int,
        screen: Fragment,
        addToBackStack: Boolean,
        screensTransitions: ScreensTransitions
    )

    fun single(
        containerId: Int,
        screen: Fragment,
    )

    fun single(
        containerId: Int,
        screen: Fragment,
        addToBackStack: Boolean
    )

    fun add(
        containerId: Int,
        fragment: Fragment,
        addToBackStack: Boolean,
        isDialog: Boolean,
        @AnimRes enter: Int,
        @AnimRes exit: Int
    )

    fun back(): Boolean

    fun backTo(type: Class<out Fragment>): Boolean

    fun exit()

    fun backToState(name: String, inclusive: Boolean)

    fun displayDetailView(
        detailContainerId: Int,
        detail: Fragment
    )

    fun isFragmentOnTop(type: Class<out Fragment>): Boolean

    /**
     * The type parameter ties the returned instance to the requested class, and null is an allowed
     * result.
     */
    fun <T : Fragment> getFragmentByClass(type: Class<T>): T?
    fun top(): Fragment?
    fun pop()
    fun screenCount(): Int
    fun hasDialogOnBackstack(): Boolean
}
